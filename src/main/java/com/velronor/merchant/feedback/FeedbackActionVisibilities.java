/*
 * Decides which actions to offer for a piece of customer feedback. Share and tweet both depend on
 * whether the customer would recommend. Reply depends on whether the feedback can be replied to.
 */
package com.velronor.merchant.feedback;

import com.velronor.merchant.domain.models.CustomerFeedback;

final class FeedbackActionVisibilities {

    public static boolean showReplyAction(CustomerFeedback item) {
        return item.isReplyable();
    }

    public static boolean showShare(CustomerFeedback item) {
        return item.wouldRecommend();
    }

    public static boolean showTweet(CustomerFeedback item) {
        return item.wouldRecommend();
    }

    public static boolean showAnyAction(CustomerFeedback item) {
        // True if at least one of the three actions would be shown.
        return showShare(item) || showReplyAction(item) || showTweet(item);
    }

    private FeedbackActionVisibilities() {
    }

}
