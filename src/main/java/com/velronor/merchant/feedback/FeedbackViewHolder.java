/*
 * Holds the views of one feedback list row, bound in the constructor through Dependencies. It
 * switches the rating display between a thumbs icon and a star bar. The two update methods are
 * alternatives: each shows its own view and hides the other, so a reused holder shows only the one
 * last chosen.
 */
package com.velronor.merchant.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.redemption.R;

public class FeedbackViewHolder extends RecyclerView.ViewHolder {
    @BindView(android.R.id.text1)
    TextView textView;
    @BindView(android.R.id.text2)
    TextView replyTextView;
    @BindView(android.R.id.icon1)
    ImageView iconView;
    @BindView(R.id.customer_rating)
    RatingBar ratingBar;
    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.date)
    TextView dateView;
    @BindView(R.id.option_title)
    TextView optionTitle;
    @BindView(R.id.customers_reply_item_layout)
    View replyContainer;
    @BindView(R.id.separator)
    View separator;
    @BindView(R.id.more)
    View moreView;
    @BindView(R.id.reply_date)
    TextView replyDateView;
    @BindView(R.id.private_reply)
    TextView privateReply;

    private FeedbackViewHolder(View itemView){
        super(itemView);
        Dependencies.injectViewsWithForUnbinder(this, itemView);
    }

    /**
     * The constructor is private, so rows are created only through this static factory, which the
     * adapter base calls for every new row.
     */
    static FeedbackViewHolder createFrom(View itemView) {
        return new FeedbackViewHolder(itemView);
    }

    public void updateRatingAsThumbs(CustomerFeedback item){
        // Both update methods use ratingBar, whose binding is optional. The row layout must
        // therefore contain customer_rating before either method is called.
        ratingBar.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        // wouldRecommend() true gives the thumbs-up icon and false gives the thumbs-down icon.
        int iconId = item.wouldRecommend() ? R.drawable.ic_thumbsup : R.drawable.ic_thumbsdown;
        iconView.setImageResource(iconId);
    }

    public void updateRatingBar(CustomerFeedback item){
        iconView.setVisibility(View.GONE);
        ratingBar.setVisibility(View.VISIBLE);
        ratingBar.setRating(item.getRating());
    }
}
