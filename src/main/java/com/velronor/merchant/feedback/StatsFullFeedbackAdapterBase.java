/*
 * Common base for feedback list adapters. Every row uses one layout id and gets a
 * FeedbackViewHolder, and each row is filled in a fixed order: share icons, then the shared item
 * renderer, then a subclass hook. Subclasses decide the icons and the post-binding, and route user
 * actions through the final execute methods to FeedbackActions.
 */
package com.velronor.merchant.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.domain.models.CustomerFeedbacks;
import com.velronor.merchant.shared.ui.list.BaseRecyclerViewAdapter;

abstract class StatsFullFeedbackAdapterBase extends BaseRecyclerViewAdapter<CustomerFeedback, FeedbackViewHolder> {

    private final FeedbackItemUi itemUi;
    private final int layoutId;
    private final FeedbackActions actions;

    StatsFullFeedbackAdapterBase(int layoutId, CustomerFeedbacks items, FeedbackItemUi itemUi, FeedbackActions actions, Context context) {
        // The list is taken from items.asList() once, at construction.
        super(items.asList(), LayoutInflater.from(context));
        this.layoutId = layoutId;
        this.actions = actions;
        this.itemUi = itemUi;
    }

    @Override
    protected final int getItemLayoutId(int viewType) {
        // viewType is ignored, so every row inflates the same layout passed to the constructor.
        return layoutId;
    }

    @Override
    protected final FeedbackViewHolder createViewHolder(View view, int viewType) {
        return FeedbackViewHolder.createFrom(view);
    }

    @Override
    protected final void fillView(int position, FeedbackViewHolder holder) {
        CustomerFeedback item = getItem(position);
        updateShareIcons(holder, item);
        itemUi.update(item, holder);
        // Runs last, so a subclass can override anything that itemUi.update set on the holder.
        onPostBinding(item, holder);
    }

    protected abstract void updateShareIcons(FeedbackViewHolder holder, CustomerFeedback item);

    protected abstract void onPostBinding(CustomerFeedback item, FeedbackViewHolder holder);

    protected final boolean isShowActions(CustomerFeedback item) {
        return FeedbackActionVisibilities.showAnyAction(item);
    }

    /**
     * The execute methods are final one-line delegations, so subclasses trigger tweet, share and
     * reply only through FeedbackActions.
     */
    protected final void executeTweetAction(CustomerFeedback item) {
        actions.tweet(item);
    }

    protected final void executeShareAction(CustomerFeedback item) {
        actions.share(item);
    }

    protected final void executeReplyAction(CustomerFeedback item) {
        actions.reply(item);
    }
}
