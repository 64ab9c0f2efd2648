/*
 * Draws the result screen from the options and the screen state the fragment passes in. bind must
 * run first: it binds the views through Dependencies, keeps the resources and click actions, and
 * binds the options list view. Each updateUi call then sets the action button and shows the
 * loading overlay only while IN_PROGRESS. It also fades in a message, coloured red for errors and
 * blue for success, and refreshes the list; unbind releases the views.
 */
package com.velronor.merchant.campaigns.dealcap;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velronor.merchant.campaigns.dealcap.EditDealCapViewModelWithState.State;
import com.velronor.merchant.domain.models.Deal;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DealCapIncreaseResultViewInteractor {

    @BindView(R.id.loading_layout)
    View loadingOverlay;

    @BindView(R.id.action_button)
    Button actionButton;

    @BindView(R.id.deal_options_list)
    DealCapOptionsListView optionsListView;

    @BindView(R.id.message_layout)
    View resultMessageLayout;

    @BindView(R.id.result_messageTop)
    TextView resultMessageTop;

    @BindView(R.id.result_messageUnderTop)
    TextView resultMessageUnderTop;

    /**
     * Last state given to updateUi; the private update steps read this field instead of taking the
     * state as a parameter.
     */
    private State state;

    private Actions actions;
    private Unbinder unbinder = Unbinder.NO_UNBINDER;
    private Resources resources;

    public void bind(Deal deal, EventBus eventbus, List<EditDealCapViewModelWithState> options, View contentView, Actions actions) {
        unbinder = Dependencies.injectViewsWithForUnbinder(this, contentView);
        resources = contentView.getResources();
        this.actions = actions;
        optionsListView.bind(deal, eventbus, options, false);
    }

    public void updateUi(List<EditDealCapViewModelWithState> options, State state) {
        // Stored first, because every step below reads this field.
        this.state = state;
        updateActionButton();
        updateLoadingOverlay();
        showMessages(options);
        updateList(options);
    }

    private void updateList(List<EditDealCapViewModelWithState> options) {
        optionsListView.updateOptions(options);
    }

    private void updateActionButton() {
        switch (state) {
            case IN_PROGRESS:
                setActionButtonToIncreasingCap();
                break;
            case ERROR:
                setActionButtonToRetry();
                break;
            case SUCCESS:
                setActionButtonToDone();
                break;
            // NO_STATE leaves the button as it was laid out.
            default:
                break;
        }
    }

    private void updateLoadingOverlay() {
        ViewUtils.showOrRemove(state == State.IN_PROGRESS, loadingOverlay);
    }

    private void setActionButtonToIncreasingCap() {
        // Disabled while a request runs, so the user cannot send a second one.
        actionButton.setEnabled(false);
        actionButton.setText(R.string.dealcap_increasing_cap);
    }

    private void setActionButtonToRetry() {
        actionButton.setEnabled(true);
        actionButton.setText(R.string.error_request_fail_retry_action);
        // A listener is set only in the ERROR or SUCCESS state, so before a result arrives this
        // code gives the button no click action.
        actionButton.setOnClickListener(actions.getOnRetryAction());
    }

    private void setActionButtonToDone() {
        actionButton.setEnabled(true);
        actionButton.setText(R.string.dealcap_increase_done_action);
        actionButton.setOnClickListener(actions.getOnDoneAction());
    }

    /**
     * Resets the message block to shown and transparent, fills it according to the state, then
     * animates alpha to 1, so each call fades the message in again. In other states, hideMessages
     * removes the layout right after it was shown.
     */
    public void showMessages(List<EditDealCapViewModelWithState> options) {
        initMessagesViews();
        updateMessage(options);
        doSomeAnimationWithMessageView();
    }

    private void updateMessage(List<EditDealCapViewModelWithState> options) {
        switch (state) {
            case ERROR:
                showErrorMessages(options);
                break;
            case SUCCESS:
                showSuccessMessages();
                break;
            default:
                hideMessages();
                break;
        }
    }

    private void hideMessages() {
        ViewUtils.removeViews(resultMessageLayout);
    }

    private void initMessagesViews() {
        // Alpha starts at 0 so the animation below begins from fully transparent.
        resultMessageLayout.setAlpha(0.0f);
        // Shows all three views again, undoing any removal from an earlier call, such as the
        // second line hidden after a total failure.
        ViewUtils.showViews(resultMessageTop, resultMessageUnderTop, resultMessageLayout);
    }

    private void doSomeAnimationWithMessageView() {
        resultMessageLayout.animate().alpha(1f);
    }

    private void showErrorMessages(List<EditDealCapViewModelWithState> options) {
        CharSequence mainMessage = buildMessage(options);
        resultMessageTop.setBackgroundColor(ContextCompat.getColor(resultMessageTop.getContext(),
                R.color.groupon_terminate_red));
        resultMessageUnderTop.setBackgroundColor(ContextCompat.getColor(resultMessageUnderTop.getContext(),
                R.color.groupon_terminate_red));
        resultMessageTop.setText(mainMessage);
        // The second line, about the update taking time, appears only if some option succeeded;
        // with none, it is removed.
        if (atleastOneOptionUpdated(options)) {
            resultMessageUnderTop.setText(R.string.dealcap_update_can_take_time);
        } else {
            ViewUtils.removeViews(resultMessageUnderTop);
        }
    }

    private boolean atleastOneOptionUpdated(List<EditDealCapViewModelWithState> options) {
        for (EditDealCapViewModelWithState option : options) {
            if (option.getState() == State.SUCCESS) {
                return true;
            }
        }
        return false;
    }

    private void showSuccessMessages() {
        resultMessageTop.setText(R.string.dealcap_update_success);
        resultMessageUnderTop.setText(R.string.dealcap_update_can_take_time);
        resultMessageTop.setBackgroundColor(ContextCompat.getColor(resultMessageTop.getContext(),
                R.color.merchant_dark_blue));
        resultMessageUnderTop.setBackgroundColor(ContextCompat.getColor(resultMessageUnderTop.getContext(),
                R.color.merchant_dark_blue));

    }

    /**
     * For a partial failure, where some option is SUCCESS, the text gets the error count: three
     * options with one success and two errors fill count with 2. Otherwise the all-failed text is
     * used.
     */
    private CharSequence buildMessage(List<EditDealCapViewModelWithState> options) {
        if (atleastOneOptionUpdated(options)) {
            return SafePhrase.from(resources, R.string.dealcap_update_failed_some).put("count",
                    String.valueOf(countErrors(options))).format();
        } else {
            return resources.getString(R.string.dealcap_update_failed_all);
        }
    }

    /**
     * Only ERROR options count; SUCCESS and IN_PROGRESS ones are ignored.
     */
    private int countErrors(List<EditDealCapViewModelWithState> options) {
        int amountOfErrors = 0;
        for (EditDealCapViewModelWithState option : options) {
            if (option.getState() == State.ERROR) {
                amountOfErrors++;
            }
        }
        return amountOfErrors;
    }

    public void unbind() {
        // Releases the bound views; the fragment calls this from onDestroyView.
        unbinder.unBind();
    }

    /**
     * Implemented by the fragment. The listeners are fetched each time the button enters the
     * matching state.
     */
    public interface Actions {
        View.OnClickListener getOnRetryAction();

        View.OnClickListener getOnDoneAction();
    }

}
