/*
 * Shows the in-progress layout while a reply is being sent. It turns the result, which arrives as
 * an event-bus event on the main thread, into a FeedbackController.sendResult call. A
 * CustomerFeedback event is the success path and also passes the activity; a BackendException is
 * the failure path, and only the fragment manager goes with it.
 */
package com.velronor.merchant.feedback;

import android.view.View;

import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.inject.base.InjectedEventBusFragment;
import com.velronor.redemption.R;

import de.jodamob.android.autolayout.InjectLayout;

import javax.inject.Inject;

@InjectLayout(R.layout.transaction_in_progress)
public class FeedbackReplyProgressFragment extends InjectedEventBusFragment {

    @Inject
    FeedbackController controller;

    @Override
    protected Unbinder injectButExtras(View view) {
        return Dependencies.injectWithCustomerFeedback(this, view);
    }

    public void onEventMainThread(CustomerFeedback feedback){
        controller.sendResult(getActivity().getSupportFragmentManager(), feedback, getActivity());
    }

    public void onEventMainThread(BackendException exception){
        controller.sendResult(getActivity().getSupportFragmentManager(), exception);
    }
}
