/*
 * Shows the context menu for one piece of feedback, with icons. show() inflates the menu, then
 * sets tweet, share and reply visible or hidden using FeedbackActionVisibilities, then displays
 * it. The static entry point catches NoClassDefFoundError while building or showing the menu and
 * logs it with Log.wtf, so the failure does not propagate to the caller.
 */
package com.velronor.merchant.feedback;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.shared.ui.views.AutoLayoutPopupMenuWithIcons;
import com.velronor.redemption.R;

import de.jodamob.android.logging.Log;

public class FeedbackPopupMenu extends AutoLayoutPopupMenuWithIcons {
    /**
     * The feedback whose data decides which items are visible when the menu is shown.
     */
    private final CustomerFeedback answer;

    public static void show(Context context, View button, CustomerFeedback answer, PopupMenu.OnMenuItemClickListener listener) {
        try {
            // If the popup classes cannot be loaded, the error is logged and no menu appears.
            tryShow(context, button, answer, listener);
        } catch (NoClassDefFoundError exception) {
            Log.wtf(exception);
        }
    }

    private static void tryShow(Context context, View button, CustomerFeedback answer, PopupMenu.OnMenuItemClickListener listener) throws NoClassDefFoundError {
        FeedbackPopupMenu popupMenu = new FeedbackPopupMenu(answer, context, button);
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }

    private FeedbackPopupMenu(CustomerFeedback answer, Context context, View button) throws NoClassDefFoundError {
        super(context, button);
        this.answer = answer;
    }

    @Override
    public void show() {
        // Inflation must come before the visibility calls, because findItem only finds items that
        // are already in the menu.
        getMenuInflater().inflate(R.menu.feedback_context_menu, getMenu());
        hideOrShareIcons(answer);
        super.show();
    }

    private void hideOrShareIcons(CustomerFeedback answer) {
        hideOrShowTweetIconIfNeeded(answer);
        hideOrShowShareIconIfNeeded(answer);
        hideOrShowReplyIconIfNeeded(answer);
    }

    /**
     * Tweet and share are both tied to wouldRecommend, so they are always shown or hidden
     * together.
     */
    private void hideOrShowTweetIconIfNeeded(CustomerFeedback answer) {
        getMenu().findItem(R.id.menu_twitter).setVisible(FeedbackActionVisibilities.showTweet(answer));
    }

    private void hideOrShowShareIconIfNeeded(CustomerFeedback answer) {
        getMenu().findItem(R.id.menu_share).setVisible(FeedbackActionVisibilities.showShare(answer));
    }

    private void hideOrShowReplyIconIfNeeded(CustomerFeedback answer) {
        getMenu().findItem(R.id.menu_reply).setVisible(FeedbackActionVisibilities.showReplyAction(answer));
    }


}
