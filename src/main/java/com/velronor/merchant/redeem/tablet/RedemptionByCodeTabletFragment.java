/*
 * Tablet screen for redeeming a voucher by typed code. The code field reaches validate through its
 * own validate listener or through the keyboard's send action. validate hides the keyboard, drops
 * focus and asks RedemptionSearchInteractor to show results under request code 8002. When a result
 * for 8002 returns, RedemptionResultHandler decides whether to clear the field and then renders
 * the outcome into resultView, and any later edit moves it on to the next event.
 */
package com.velronor.merchant.redeem.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.redeem.by_code.ToggleKeyboardFieldTablet;
import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.merchant.shared.tracking.RedemptionTracker;
import com.velronor.merchant.shared.utils.SoftKeyboard;
import com.velronor.redemption.R;

import javax.inject.Inject;

public class RedemptionByCodeTabletFragment extends InjectedFragment implements ToggleKeyboardFieldTablet.OnValidateCodeListener, TrackableFragment {

    @BindView(R.id.redemption_code) ToggleKeyboardFieldTablet codeField;
    @BindView(R.id.result_view) RedemptionResultView resultView;

    @Inject RedemptionSearchInteractor interactor;
    @Inject SoftKeyboard keyboard;
    /**
     * The default keeps tracker non-null until injection replaces it.
     */
    @Inject RedemptionTracker tracker = RedemptionTracker.NONE;
    @Inject RedemptionResultHandler redemptionResultHandler;

    @OnTextChanged(value = R.id.redemption_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextEntered(CharSequence text) {
        // Runs after every change to the code field, including the reset made by clearCodeField.
        redemptionResultHandler.handleNextEvent(resultView);
    }

    @OnEditorAction(R.id.redemption_code)
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the send action validates and consumes the event; any other action returns false so
        // the field's default handling runs.
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            onValidateCode(view.getText().toString());
            return true;
        }
        return false;

    }

    public static RedemptionByCodeTabletFragment create() {
        return new RedemptionByCodeTabletFragment();
    }

    @Override
    public void trackSelected() {
        tracker.onCodeModeClicked();
    }

    @Override
    protected void onAfterInjection(Bundle inState) {
        // Routes the field's own validation callback to onValidateCode.
        codeField.setOnValidateCodeListener(this);
    }

    @Override
    public void onValidateCode(String code) {
        validate(code);
    }

    private void validate(String code) {
        // The typed code is wrapped with an empty second value.
        VoucherCodes voucherCodes = new VoucherCodes(code, "");
        validate(voucherCodes);
    }

    private void validate(VoucherCodes voucherCodes) {
        keyboard.hideKeyboard(codeField);
        codeField.clearFocus();
        codeField.cancelLongPress();
        // 8002 must match the check in onActivityResult, or the returned result is ignored.
        interactor.showResultsForVoucherCodes(this, getActivity(), voucherCodes, 8002, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (8002 == requestCode) {
            if (redemptionResultHandler.shouldClearInputField(resultCode)) {
                clearCodeField();
            }
            redemptionResultHandler.handle(resultCode, data, resultView);
        }
    }

    private void clearCodeField() {
        codeField.setText("");
    }

}
