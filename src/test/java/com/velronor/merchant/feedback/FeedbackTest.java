/*
 * Opens StatsFullFeedbackActivity directly by intent after logging in, waits until all three
 * review tabs have rows, and uses each row's "more" popup menu. A row without a reply offers
 * Tweet, Share and Reply. Share starts an ACTION_SEND with the review text, and Reply starts
 * FeedbackReplyActivity with the review in the "ITEM" extra. The reply test sends a public reply
 * and checks it on the server. It then hands the reply activity's result back to the list screen
 * by hand and checks the row shows it. A review that already has a reply offers no Reply item and
 * opens read-only.
 */
package com.velronor.merchant.feedback;

import com.velronor.merchant.startup.SystemAccountManager;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velronor.merchant.AppDriver;
import com.velronor.merchant.biz.BizScreens;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer feedback (opened by the intent Android delivers to its manifest entry; nothing in the code starts it) and
 * the reply screen its review menu opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemAccountManager.class)
public class FeedbackTest {

    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Token for reading the stored reviews over HTTP.
     */
    private String token;

    @Before
    public void logIn() throws Exception {
        token = BizScreens.logIn(app, "ana@sunrise-bakery.test", "sunrise-1", "US");
    }

    @Test
    public void tabsListTheirReviewsAndTheMenuOffersTweetShareReply() throws Exception {
        StatsFullFeedbackActivity screen = open();
        RecyclerView all = list(screen, 0);
        // Tab counts: four reviews in all, three positive, one negative.
        assertEquals(4, all.getAdapter().getItemCount());
        assertEquals(3, list(screen, 1).getAdapter().getItemCount());
        assertEquals(1, list(screen, 2).getAdapter().getItemCount());
        assertEquals("Bread was sold out when I came.", BizScreens.text(list(screen, 2), 0, android.R.id.text1));

        // Row 1 has no reply; List equality checks the three titles in this order.
        ListView menu = menu(all, 1);
        assertEquals(List.of("Tweet", "Share", "Reply"), titles(menu));
        choose(menu, "Share");
        Intent share = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Lovely cake, the kids loved it.", share.getStringExtra(Intent.EXTRA_TEXT));

        // A fresh popup is opened for the second choice.
        choose(menu(all, 1), "Reply");
        Intent reply = AppDriver.nextStarted();
        assertEquals(FeedbackReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("r-us-2", ((com.velronor.merchant.domain.models.CustomerFeedback) reply.getParcelableExtra("ITEM")).getId());
    }

    @Test
    public void replyIsSentToTheServerAndShownInTheList() throws Exception {
        StatsFullFeedbackActivity screen = open();
        RecyclerView all = list(screen, 0);
        choose(menu(all, 1), "Reply");
        Intent started = AppDriver.nextStarted();
        Activity reply = AppDriver.open(started);
        ((EditText) reply.findViewById(R.id.message)).setText("Thanks, John!");
        // Tapping make_response_public makes the reply public, as publicReply true on the server
        // confirms.
        reply.findViewById(R.id.make_response_public).performClick();
        BizScreens.idle();
        reply.findViewById(R.id.button_send).performClick();
        // The reply activity finishes with RESULT_OK once the send succeeds.
        AppDriver.until("reply sent", reply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());

        // items[1] is the review replied to; its first merchant reply holds the text.
        JsonObject review = AppDriver.http("GET", "/v2/merchants/m-us-bakery/ugc/reviews", null, token).getAsJsonObject()
                .getAsJsonArray("items").get(1).getAsJsonObject();
        JsonObject stored = review.getAsJsonArray("merchantReplies").get(0).getAsJsonObject();
        assertEquals("Thanks, John!", stored.get("text").getAsString());
        assertTrue(stored.get("publicReply").getAsBoolean());

        // Robolectric does not pass a started activity's result back by itself. receiveResult
        // delivers the reply's code and intent to the list screen.
        shadowOf(screen).receiveResult(started, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertEquals("Thanks, John!", BizScreens.text(all, 1, android.R.id.text2));
        // For a public reply, the row hides its private_reply marker.
        assertEquals(View.GONE, all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.private_reply).getVisibility());
    }

    @Test
    public void reviewWithAReplyShowsItReadOnly() throws Exception {
        StatsFullFeedbackActivity screen = open();
        RecyclerView all = list(screen, 0);
        // Row 0 already has a reply, so its menu has no Reply item.
        assertEquals(List.of("Tweet", "Share"), titles(menu(all, 0)));
        // With no Reply item to tap, the reply screen is opened from the adapter's item. It shows
        // the existing reply in a disabled field, with send disabled.
        Activity reply = AppDriver.open(FeedbackReplyActivity.getIntent(screen, ((StatsFullFeedbackTabletAdapter) all.getAdapter()).getItem(0)));
        EditText message = reply.findViewById(R.id.message);
        assertEquals("Thank you, Jane!", message.getText().toString());
        assertFalse(message.isEnabled());
        assertFalse(reply.findViewById(R.id.button_send).isEnabled());
    }

    private static StatsFullFeedbackActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatsFullFeedbackActivity.class);
        StatsFullFeedbackActivity screen = (StatsFullFeedbackActivity) AppDriver.open(intent);
        AppDriver.until("reviews loaded", () -> {
            // Every tab's fragment must exist with a non-empty list. A tab with no reviews would
            // never satisfy this wait.
            for (int tab = 0; tab < 3; tab++) if (fragment(screen, tab) == null || list(screen, tab).getAdapter().getItemCount() == 0) return false;
            return true;
        });
        return screen;
    }

    private static StatsFullFeedbackListFragment fragment(StatsFullFeedbackActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Matches on the fragment's type field and returns null until that tab's fragment is
            // added.
            if (f instanceof StatsFullFeedbackListFragment && ((StatsFullFeedbackListFragment) f).type == type) return (StatsFullFeedbackListFragment) f;
        }
        return null;
    }

    /** The review list of a tab: 0 all, 1 positive, 2 negative. */
    private static RecyclerView list(StatsFullFeedbackActivity screen, int type) {
        // Throws NullPointerException if the fragment is missing, so callers wait first, as open
        // does.
        return fragment(screen, type).getView().findViewById(android.R.id.list);
    }

    /** Taps a row's "more" and returns the list of the popup menu that opens. */
    private static ListView menu(RecyclerView list, int position) {
        BizScreens.text(list, position, android.R.id.text1);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.more).performClick();
        BizScreens.idle();
        // Takes the most recent popup window the app showed, so the tap above must have opened
        // one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return findList(popup.getContentView());
    }

    /**
     * Depth-first search that returns the first ListView found, or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> titles(ListView menu) {
        List<String> titles = new ArrayList<>();
        // The popup's adapter holds MenuItems, and titles are read in adapter order.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) titles.add(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString());
        return titles;
    }

    private static void choose(ListView menu, String title) {
        // A missing title gives -1, and getView(-1) then fails, so only listed titles can be
        // chosen.
        int position = titles(menu).indexOf(title);
        // The row view is built through the adapter, and position and id are passed as a tap on
        // that row would supply them.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, menu.getAdapter().getItemId(position));
        BizScreens.idle();
    }
}
