/*
 * Dialog that shows one Message's subject and text and lets the user act on it. create stores the
 * message under the MESSAGE argument, which Dart later copies into the message field. Toothpick
 * supplies the controller and the configuration, and ButterKnife binds the two text views.
 * Positive acknowledges the message through the controller, negative marks it postponed in the
 * configuration, and both then close the dialog.
 */
package com.velronor.merchant.messages;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.velronor.merchant.mlsnotifications.models.Message;
import com.velronor.merchant.settings.FeatureUsageConfiguration;
import com.velronor.merchant.shared.inject.base.InjectedTitleLessDialogFragment;
import com.velronor.merchant.shared.utils.ArgumentFactory;
import com.velronor.redemption.R;

import javax.inject.Inject;

public class MessageFragment extends InjectedTitleLessDialogFragment {

    @InjectExtra("MESSAGE")
    Message message;

    @BindView(R.id.message_text)
    TextView messageText;

    @BindView(R.id.message_title)
    TextView messageTitle;

    @Inject
    MessagesController controller;

    @Inject
    FeatureUsageConfiguration configuration;

    public static MessageFragment create(Message message) {
        return ArgumentFactory.
                getInstance().set(new MessageFragment(), "MESSAGE", message);
    }

    @OnClick(R.id.positive_button)
    public void onPositiveButtonClicked() {
        controller.acknowledge(message);
        // dismissAllowingStateLoss closes the dialog without throwing, even when the host's state
        // has already been saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.negative_button)
    public void onNegativeButtonClicked() {
        configuration.setMessagePostponed();
        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The views are filled again on each resume, so both message and the bound views must be
        // set before this point.
        updateUi();
    }

    private void updateUi() {
        messageTitle.setText(message.getSubject());
        messageText.setText(message.getMessageText());
    }
}
