/*
 * Shows a paged, single-column list of customer feedback filtered by a type (all, positive or
 * negative) that arrives as the SHOW_TYPE argument. The factory methods store the type's ordinal
 * in the arguments. The injected controller loads each page under a caller id built from a fixed
 * prefix plus that ordinal, and isValidCallerId accepts only that same id. Feedback actions are
 * attached once the activity exists and detached when the view is destroyed. A successful result
 * from the reply screen is merged into the list by the controller and pushed straight to the
 * adapter.
 */
package com.velronor.merchant.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.domain.models.CustomerFeedbacks;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.tracking.FeedbackTracker;
import com.velronor.merchant.shared.tracking.LoadMoreTracker;
import com.velronor.merchant.shared.ui.list.RefreshableBaseLoadMoreGridFragment;
import com.velronor.redemption.R;

public class StatsFullFeedbackListFragment extends RefreshableBaseLoadMoreGridFragment<CustomerFeedback, CustomerFeedbacks> {
    private static final String CALLER_ID = "com.velronor.merchant.feedback.StatsFullFeedbackListFragment";

    FeedbackController controller;
    FeedbackActions feedbackActions;
    FeedbackItemUi feedbackItemUi;
    FeedbackTracker tracker;

    // set from the "SHOW_TYPE" extra
    int type;

    public static StatsFullFeedbackListFragment create() {
        return withType(CustomerFeedbacks.TYPES.ALL, new StatsFullFeedbackListFragment());
    }
    public static StatsFullFeedbackListFragment createForPositive() {
        return withType(CustomerFeedbacks.TYPES.POSITIVE, new StatsFullFeedbackListFragment());
    }
    public static StatsFullFeedbackListFragment createForNegative() {
        return withType(CustomerFeedbacks.TYPES.NEGATIVE, new StatsFullFeedbackListFragment());
    }


    @Override
    protected RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
      return new StatsFullFeedbackTabletAdapter(new CustomerFeedbacks(), feedbackItemUi, feedbackActions, getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        registerForContextMenu(getListView(view));
        silentReset();
        setEmptyViewForType();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        feedbackActions.attach(this);
    }

    @Override
    public void onDestroyView() {
        feedbackActions.detach();
        super.onDestroyView();
    }

    @Override
    protected Unbinder inject(View view) {
        return Dependencies.injectWithCustomerFeedback(this, view);
    }

    @Override
    protected LoadMoreTracker getTracker() {
        return tracker;
    }

    @Override
    protected boolean isValidCallerId(String callerId) {
        return getCallerId().equals(callerId);
    }

    String getCallerId() {
        // Appending the ordinal gives each type its own id, so an all-feedback fragment and a
        // positive-only fragment never accept each other's pages.
        return CALLER_ID + type;
    }

    @Override
    protected void loadMore(int page) {
        // Turns the stored ordinal back into the enum, so this relies on the same TYPES order that
        // withType used when it wrote the argument.
        controller.loadCustomerFeedbackForPage(getCallerId(), CustomerFeedbacks.TYPES.fromOrdinal(type), page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isReplySuccess(requestCode, resultCode)) {
            onReplySuccess(data);
        }
    }

    private void onReplySuccess(final Intent data) {
        // The controller returns the updated list, which replaces the field before the adapter is
        // refreshed with it.
        list = controller.updateListFromReply(data, this.list);
        updateAdapterDirectly(this.list);
        hideLoadingView();
    }

    private void setEmptyViewForType() {
        setEmptyViewText(getString(R.string.dashboard_dashboard_no_feedback));
    }

    protected void setEmptyViewText(String text) {
        // When emptyView is null the text is skipped. When it is present it must be a TextView, or
        // the cast fails.
        if (emptyView != null) {
            ((TextView) emptyView).setText(text);
        }
    }

    @Override
    protected int getColumnCount() {
        return 1;
    }

    protected static StatsFullFeedbackListFragment withType(CustomerFeedbacks.TYPES type, StatsFullFeedbackListFragment fragment) {
        // Only the ordinal is stored, and loadMore later decodes it with fromOrdinal.
        fragment.setArguments(getArgumentsForType(type.ordinal()));
        return fragment;
    }

    protected static Bundle getArgumentsForType(int type) {
        final Bundle bundle = new Bundle();
        bundle.putInt("SHOW_TYPE", type);
        return bundle;
    }

    // request code 100 is the reply screen
    private boolean isReplySuccess(final int requestCode, final int resultCode) {
        // Cancelled or failed replies, and results for other request codes, leave the list
        // unchanged.
        return requestCode == 100 && resultCode == Activity.RESULT_OK;
    }
}
