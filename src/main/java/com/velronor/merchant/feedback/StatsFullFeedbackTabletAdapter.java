/*
 * Binds customer feedback rows for the single-column list using the list_item_feedback layout,
 * adding a date line, an optional reply block and an overflow menu. onPostBinding shows or hides
 * the reply section and sets the review date. updateShareIcons shows the more button when actions
 * apply and wires it to a popup. A click on the more button records the row position in
 * contextMenuPosition, and the popup's item click reads that shared field to pick the feedback to
 * tweet, share or reply to.
 */
package com.velronor.merchant.feedback;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.domain.models.CustomerFeedbacks;
import com.velronor.merchant.domain.models.FeedbackText;
import com.velronor.merchant.shared.i8n.DateFormatUtil;
import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

import de.jodamob.android.logging.Log;

public class StatsFullFeedbackTabletAdapter extends StatsFullFeedbackAdapterBase implements PopupMenu.OnMenuItemClickListener {
    /**
     * Position of the row whose popup was opened last; it is meaningful only between a more-button
     * click and the menu item click that follows.
     */
    private int contextMenuPosition;

    public StatsFullFeedbackTabletAdapter(CustomerFeedbacks customerFeedbacks, FeedbackItemUi feedbackItemUi, FeedbackActions feedbackActions, Activity activity) {
        super(R.layout.list_item_feedback, customerFeedbacks, feedbackItemUi, feedbackActions, activity);
    }

    @Override
    protected void onPostBinding(final CustomerFeedback customerFeedback, final FeedbackViewHolder holder) {
        // When the holder has no reply container, reply binding is skipped entirely and only the
        // date is set.
        if (holder.replyContainer != null) {
            showReplyContainer(customerFeedback, holder);
        }
        holder.dateView.setText(formatDate(customerFeedback, holder.dateView));
    }

    private CharSequence formatDate(CustomerFeedback customerFeedback, TextView textView) {
        // With a user name, the date is placed into the formatted_date template. Without one, only
        // the bare formatted date is shown.
        if (customerFeedback.hasUserName()) {
            return SafePhrase.from(textView.getContext(), R.string.formatted_date)
                    .put("date", DateFormatUtil.formatMonthDateWithTodayYesterday(customerFeedback.getReviewDate(), textView.getContext().getResources()))
                    .format();
        } else {
            return DateFormatUtil.formatMonthDateWithTodayYesterday(customerFeedback.getReviewDate(), textView.getContext().getResources());
        }
    }

    private CharSequence formatReplyDate(CustomerFeedback customerFeedback, TextView textView) {
        return SafePhrase.from(textView.getContext(), R.string.feedback_reply_title)
                .put("date", DateFormatUtil.formatMonthDateWithTodayYesterday(customerFeedback.getReply().getDate(), textView.getContext().getResources()))
                .format();
    }

    private CharSequence formatPrivateReply(CustomerFeedback customerFeedback, TextView textView) {
        // Uses the template that names the user when a name exists, and otherwise a fixed string
        // without a name.
        if (customerFeedback.hasUserName()) {
            return SafePhrase.from(textView.getContext(), R.string.feedback_private_reply)
                    .put("user", customerFeedback.getUserName())
                    .format();
        } else {
            return textView.getContext().getString(R.string.feedback_private_reply_no_user);
        }
    }

    @Override
    protected void updateShareIcons(final FeedbackViewHolder holder, final CustomerFeedback customerFeedback) {
        ViewUtils.showOrHide(isShowActions(customerFeedback), holder.moreView);
        holder.moreView.setOnClickListener(createPopupMenuListener(holder));
    }

    private View.OnClickListener createPopupMenuListener(final FeedbackViewHolder holder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so a recycled holder
                // reports the row it shows now.
                contextMenuPosition = holder.getPosition();
                CustomerFeedback feedback = getItem(holder.getPosition());
                // The popup is anchored to the more button's parent view, and this adapter
                // receives its item clicks.
                FeedbackPopupMenu.show(holder.moreView.getContext(), (View) holder.moreView.getParent(), feedback, StatsFullFeedbackTabletAdapter.this);
            }
        };
    }

    private void showReplyContainer(final CustomerFeedback customerFeedback, final FeedbackViewHolder holder) {
        // Compares by identity with the NONE sentinel, so any other reply object shows the block,
        // even one whose text is empty.
        if (customerFeedback.getReply() == FeedbackText.NONE) {
            holder.replyContainer.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the separator's space in the row.
            holder.separator.setVisibility(View.INVISIBLE);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
            holder.replyContainer.setVisibility(View.VISIBLE);
            holder.replyDateView.setText(formatReplyDate(customerFeedback, holder.replyDateView));
            holder.replyTextView.setText(customerFeedback.getReply().getText());
            // The private-reply note is visible only for replies that are not public, but its text
            // is set in both cases.
            holder.privateReply.setVisibility(customerFeedback.getReply().isPublicReply() ? View.GONE : View.VISIBLE);
            holder.privateReply.setText(formatPrivateReply(customerFeedback, holder.privateReply));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        executeAction(item, getItem(contextMenuPosition));
        // Returns true for every item, unknown ids included, so the click always counts as
        // handled.
        return true;
    }

    private void executeAction(MenuItem item, CustomerFeedback feedback) {
        switch (item.getItemId()) {
            case R.id.menu_twitter: {
                executeTweetAction(feedback);
                break;
            }
            case R.id.menu_share: {
                executeShareAction(feedback);
                break;
            }
            case R.id.menu_reply: {
                executeReplyAction(feedback);
                break;
            }
            default: {
                // An unknown menu id is only logged, and no action runs.
                Log.wtf("", "Menu id not handled");
                break;
            }
        }
    }
}
