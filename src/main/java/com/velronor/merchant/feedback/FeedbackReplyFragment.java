/*
 * Shows one customer feedback item with a text box for writing a reply, and sends that reply
 * through FeedbackController. After injection, onActivityCreated first attaches a text watcher and
 * renders the item, then picks the mode: an item that already has replies shows its reply text in
 * a disabled field. The send button's enabled state and icon are recomputed on each text change. A
 * click builds a FeedbackText from the message, the current time and the public checkbox. The item
 * is read from the hosting FeedbackReplyActivity.
 */
package com.velronor.merchant.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.domain.models.FeedbackText;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.inject.base.InjectedFragment;
import com.velronor.merchant.shared.tracking.FeedbackTracker;
import com.velronor.redemption.R;

import java.util.Date;

import javax.inject.Inject;

public class FeedbackReplyFragment extends InjectedFragment {

    @Inject
    FeedbackItemUi itemUi;

    @Inject
    FeedbackController controller;

    @Inject
    FeedbackTracker tracker;

    @BindView(R.id.button_send)
    AppCompatImageView sendButton;

    @BindView(R.id.message)
    EditText messageView;

    @BindView(R.id.make_response_public)
    CheckedTextView publicReply;

    @OnClick(R.id.button_send)
    public void onSendClicked(){
        // Sends only while the button view is enabled. The empty-text and read-only states clear
        // this flag along with the drawable.
        if(sendButton.isEnabled()){
            sendReply();
        }
    }

    @OnClick(R.id.make_response_public)
    public void onPublicReplyClicked(){
        publicReply.toggle();
    }

    @Override
    protected Unbinder injectButExtras(View view) {
        return Dependencies.injectWithCustomerFeedback(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // fillUi must run before checkForMode. That way the watcher it adds is already attached
        // when read-only mode calls setText, so that text change also goes through
        // setSendButtonDrawable.
        fillUi();
        checkForMode();
    }

    private void checkForMode() {
        if (getItem().hasReplies()){
            updateForReadOnlyMode();
        }
        // Runs even when no text change has fired, so the starting state follows the same rule;
        // for example, an empty field on an item with no replies gives a disabled button.
        setSendButtonDrawable(messageView.getText());
        showKeyboardIfNeeded();
    }

    private void setSendButtonDrawable(Editable messageText){
        // An empty or null text, or an item that already has a reply, disables the button and gives
        // the disabled icon; otherwise any character, even a space, gives the active one.
        boolean canSend = !TextUtils.isEmpty(messageText) && !getItem().hasReplies();
        sendButton.setEnabled(canSend);
        sendButton.setImageDrawable(AppCompatResources.getDrawable(getActivity(),
                canSend ? R.drawable.ic_send : R.drawable.ic_send_disabled));
    }

    private void showKeyboardIfNeeded(){
        // Focus goes to the message field only in reply mode; a read-only item leaves focus where
        // it is.
        if(!getItem().hasReplies()) {
            messageView.requestFocus();
        }
    }

    private void fillUi() {
        messageView.addTextChangedListener(new MessageTextWatcher());
        itemUi.update(getItem(), this.getView());
    }

    private void updateForReadOnlyMode(){
        // Called only when hasReplies() is true. The stored reply text fills the field, and
        // disabling the field blocks further edits.
        messageView.setText(getItem().getReply().getText());
        messageView.setEnabled(false);
        // setSendButtonDrawable sets this drawable again right afterwards in checkForMode and also
        // disables the button itself, so onSendClicked cannot send in this mode.
        sendButton.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_send_disabled));
    }

    private void sendReply() {
        // Tracks the send before handing off. controller.send gets the activity's fragment
        // manager, the current item and a new reply model built from the UI.
        tracker.onReplySend();
        controller.send(getActivity().getSupportFragmentManager(), getItem(), createNewModelFromUi());
    }

    private FeedbackText createNewModelFromUi() {
        // The timestamp is taken at click time and the public flag is the checkbox state toggled
        // in onPublicReplyClicked. The text is taken as typed, so spaces-only text is sent
        // unchanged.
        return new FeedbackText(messageView.getText().toString(), new Date(), publicReply.isChecked());
    }

    private CustomerFeedback getItem(){
        // Throws ClassCastException if any other activity hosts the fragment, and a null item
        // fails at the first hasReplies() call. The activity's item must therefore be set before
        // onActivityCreated.
        return ((FeedbackReplyActivity)getActivity()).item;
    }

    private class MessageTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //unused
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //unused
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit re-evaluates the send button from the full current text.
            setSendButtonDrawable(s);
        }
    }
}
