/*
 * A dialog asks the user for one more value and posts the answer on the event bus. When the
 * customer code argument is null or empty, it asks for a customer code and posts a
 * CustomerCodeChangeEvent. Otherwise it asks for a deal id and posts a DealIdChangeEvent that
 * carries both codes. The send button and the keyboard's send action both end in reportResult.
 * Cancelling the dialog posts a failed VoucherValidationEvent instead, so listeners receive a
 * result either way.
 */
package com.velronor.merchant.redeem.by_code;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.f2prateek.dart.InjectExtra;
import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.events.CustomerCodeChangeEvent;
import com.velronor.merchant.domain.events.DealIdChangeEvent;
import com.velronor.merchant.domain.events.VoucherValidationEvent;
import com.velronor.merchant.shared.inject.base.InjectedDialogFragment;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class CodeDetailsDialogFragment extends InjectedDialogFragment {

    private static final String SECURITY_CODE_KEY = "SECURITY_CODE";
    private static final String CUSTOMER_CODE_KEY = "CUSTOMER_CODE";

    @Inject EventBus eventBus;
    @InjectExtra(CUSTOMER_CODE_KEY) String customerCode;
    /**
     * The duplicated code the answer belongs to; it travels with the posted event.
     */
    @Nullable @InjectExtra(SECURITY_CODE_KEY) String securityCode;
    @BindView(android.R.id.text1) TextView message;
    @BindView(android.R.id.input) EditText value;

    /**
     * Use this factory instead of the constructor, because the codes must travel in the arguments
     * bundle under the same keys the extra injector reads.
     */
    public static CodeDetailsDialogFragment create(final String securityCode, final String customerCode) {
        final CodeDetailsDialogFragment fragment = new CodeDetailsDialogFragment();
        fragment.setArguments(getAsArguments(securityCode, customerCode));
        return fragment;
    }

    private static Bundle getAsArguments(final String securityCode, final String customerCode) {
        final Bundle result = new Bundle();
        // A customerCode of "" still counts as present for injection, and it selects the
        // customer-code question in getMessage.
        result.putString(SECURITY_CODE_KEY, securityCode);
        result.putString(CUSTOMER_CODE_KEY, customerCode);
        return result;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog result = super.onCreateDialog(savedInstanceState);
        result.setTitle(R.string.general_error_general_error_duplicated_code);
        return result;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        message.setText(getMessage());
        // A non-null bundle means the dialog is being restored, so the keyboard is forced open
        // only the first time the dialog appears.
        if (savedInstanceState == null) {
            showSoftkeyboardAutomatically();
        }
    }

    /**
     * Keep this test identical to the one in reportToActivity so the prompt matches the event that
     * gets posted. For example, customerCode null or "" asks for a customer code, while "123" asks
     * for a deal id.
     */
    private int getMessage() {
        if (StringUtils.nullOrEmpty(customerCode)) {
            return R.string.redemption_redemption_enter_customer_code;
        }
        return R.string.redemption_redemption_enter_deal_id;
    }

    /**
     * Focuses the input and asks the dialog's window to show the soft keyboard; getDialog() must
     * already return the dialog built in onCreateDialog.
     */
    private void showSoftkeyboardAutomatically() {
        value.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @OnClick(R.id.inputSend)
    public void onSubmitClicked() {
        reportResult();
    }

    /**
     * Only IME_ACTION_SEND is consumed. Returning false for any other action leaves it to the
     * editor's default handling.
     */
    @OnEditorAction(android.R.id.input)
    public boolean onEditorAction(@SuppressWarnings("unused") final TextView view, final int actionId, @SuppressWarnings("unused") final KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            reportResult();
            return true;
        }
        return false;
    }

    private void reportResult() {
        // The state-loss variant lets a submit made after onSaveInstanceState still close the
        // dialog instead of throwing. Dismissed first, so the removal is queued before the answer's
        // validation can ask the next question under the same tag.
        dismissAllowingStateLoss();
        reportToActivity();
    }

    private void reportToActivity() {
        // With no customer code, the typed text becomes the customer code. Otherwise the typed
        // text is the deal id for the known customer code, and the security code rides along in
        // both cases.
        if (StringUtils.nullOrEmpty(customerCode)){
            eventBus.post(new CustomerCodeChangeEvent(this.value.getText().toString(), securityCode));
        }else {
            eventBus.post(new DealIdChangeEvent(this.value.getText().toString(), customerCode, securityCode));
        }
    }

    /**
     * Fires on back press or a touch outside the dialog, not on the dismissal in reportResult.
     * Listeners of VoucherValidationEvent therefore receive a BackendException failure instead of
     * an answer.
     */
    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        eventBus.post(new VoucherValidationEvent(new BackendException("Error validating voucher")));
    }
}
