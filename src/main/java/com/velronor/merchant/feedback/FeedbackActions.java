/*
 * Runs the user's feedback actions: tweet, share, and reply. Each action records a tracking event
 * first and then acts, passing along the feedback text or opening the reply screen. Opening the
 * screen needs the host fragment, reached through getFragment().
 */
package com.velronor.merchant.feedback;

import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.shared.tracking.FeedbackTracker;
import com.velronor.merchant.shared.ui.AttachableFragmentUi;
import com.velronor.merchant.shared.utils.ShareToTwitter;
import com.velronor.merchant.shared.utils.ShareUtil;

public class FeedbackActions extends AttachableFragmentUi {

    private final FeedbackTracker tracker;
    private final ShareToTwitter twitter;
    private final ShareUtil shareUtil;

    public FeedbackActions(FeedbackTracker tracker, ShareToTwitter twitter, ShareUtil shareUtil) {
        this.tracker = tracker;
        this.twitter = twitter;
        this.shareUtil = shareUtil;
    }

    public final void tweet(CustomerFeedback item) {
        tracker.onTweet();
        twitter.tweet(item.getText());
    }

    public final void share(CustomerFeedback item) {
        tracker.onShare();
        shareUtil.share(item.getText());
    }

    /**
     * Tracking runs before the detach check, so the event is recorded even when no screen can be
     * opened.
     */
    public final void reply(CustomerFeedback item) {
        trackReply(item);
        if (isDetached()) {
            return;
        }
        showSurveyReply(item);
    }

    public void showSurveyReply(CustomerFeedback item) {
        // Request code 100 identifies the reply screen's result when it returns to the host
        // fragment.
        getFragment().startActivityForResult(
                FeedbackReplyActivity.getIntent(getFragment().getActivity(), item),
                100);
    }

    private void trackReply(CustomerFeedback item) {
        // Feedback that can be replied to counts as going to reply. Otherwise the user is only
        // viewing an existing reply.
        if (item.isReplyable()) {
            tracker.onGoReply();
        } else {
            tracker.onViewReply();
        }
    }

}
