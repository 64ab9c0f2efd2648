/*
 * Fills a feedback row from a CustomerFeedback. It writes the text, option title, name, date and
 * rating into a FeedbackViewHolder. Views that the holder lacks (null) are skipped, except
 * textView, which is always written. Rating is shown as a bar or as thumbs depending on the data
 * and the layout.
 */
package com.velronor.merchant.feedback;

import android.view.View;
import android.widget.TextView;

import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.shared.i8n.DateFormatUtil;
import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.merchant.shared.utils.StringUtils;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

public class FeedbackItemUi {

    void updateText(CustomerFeedback feedback, TextView textView) {
        textView.setText(feedback.getText());
    }

    void updateName(CustomerFeedback feedback, TextView nameView) {
        nameView.setText(feedback.getUserName());
    }

    void updateDate(CustomerFeedback feedback, TextView dateView) {
        dateView.setText(getDateText(feedback, dateView));
    }

    public CharSequence getDateText(CustomerFeedback feedback, TextView dateView) {
        // When a user name is present, the date goes into the formatted_date phrase under the
        // "date" key. Without one, the bare formatted date is returned.
        if (feedback.hasUserName()) {
            return SafePhrase
                    .from(dateView.getContext(), R.string.formatted_date)
                    .put("date", DateFormatUtil.formatMonthDateWithTodayYesterday(feedback.getReviewDate(), dateView.getContext().getResources()))
                    .format();
        } else {
            return DateFormatUtil.formatMonthDateWithTodayYesterday(feedback.getReviewDate(), dateView.getContext().getResources());
        }
    }

    private void updateRating(CustomerFeedback feedback, FeedbackViewHolder holder) {
        // The bar needs both a ratingBar in the layout and a rating on the item. If either is
        // missing, thumbs are shown instead.
        if (shouldShowRatingBar(feedback, holder)) {
            updateRatingBar(feedback, holder);
        } else {
            updateRatingAsThumbs(feedback, holder);
        }
    }

    private void updateRatingBar(CustomerFeedback item, FeedbackViewHolder holder) {
        holder.updateRatingBar(item);
    }

    private void updateRatingAsThumbs(CustomerFeedback item, FeedbackViewHolder holder) {
        holder.updateRatingAsThumbs(item);

    }

    private boolean shouldShowRatingBar(CustomerFeedback item, FeedbackViewHolder holder) {
        return holder.ratingBar != null && item.hasRating();
    }

    private void updateOptionTitle(CustomerFeedback item, TextView optionTitle) {
        // An empty title removes the view from its layout, but the text is still set afterwards on
        // the detached view.
        if (StringUtils.isEmpty(item.getOptionTitle())) {
            ViewUtils.removeView(optionTitle);
        }
        optionTitle.setText(item.getOptionTitle());
    }

    /**
     * Only textView is written without a null check, so every layout used here must include it.
     */
    void update(CustomerFeedback feedback, FeedbackViewHolder holder) {
        updateText(feedback, holder.textView);
        if (holder.optionTitle != null) {
            updateOptionTitle(feedback, holder.optionTitle);
        }
        if (holder.nameView != null) {
            updateName(feedback, holder.nameView);
        }
        if (holder.dateView != null) {
            updateDate(feedback, holder.dateView);
        }
        updateRating(feedback, holder);
    }

    public void update(CustomerFeedback item, View view) {
        // Builds a holder from a raw row view, for callers that do not keep one.
        FeedbackViewHolder holder = FeedbackViewHolder.createFrom(view);
        update(item, holder);
    }
}
