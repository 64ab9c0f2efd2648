/*
 * Runs FeedbackController inside a LoggedInSession and collects everything it posts on the default
 * EventBus. Each page request is tagged with a caller id. The page helper clears the collected
 * events, makes the request, waits for the EventResult matching that id and reads its
 * CustomerFeedbacks. Reply tests drive FeedbackReplyActivity, then either merge its result intent
 * into a copied list or check that a blank reply keeps the screen open with the general error
 * toast. They reload page 1 to see what the backend stored.
 */
package com.velronor.merchant.feedback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.widget.EditText;

import com.velronor.merchant.backend.LoggedInSession;
import com.velronor.merchant.domain.events.EventResult;
import com.velronor.merchant.domain.models.*;
import com.velronor.redemption.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

/** Review pages of the logged-in merchant and the result of a reply, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackControllerTest {
    private LoggedInSession session;
    private FeedbackController controller;
    private final Posted posted = new Posted();

    /**
     * greenrobot EventBus finds subscriber methods named onEvent by parameter type, so
     * onEvent(Object) receives every posted event. The copy-on-write list lets the waiting test
     * stream over events while others are added.
     */
    public static class Posted {
        final List<Object> events = new CopyOnWriteArrayList<>();
        public void onEvent(Object event) { events.add(event); }
    }

    @Before
    public void setUp() throws Exception {
        session = new LoggedInSession(seed -> { });
        controller = session.get(FeedbackController.class);
        // The default bus is static; unregistering in tearDown keeps a previous test's subscriber
        // from collecting events.
        EventBus.getDefault().register(posted);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(posted);
        session.close();
    }

    private List<CustomerFeedback> page(CustomerFeedbacks.TYPES type, int page) {
        // Ids such as "ALL/1" differ per type and page, so a result for another request is not
        // taken.
        String callerId = type + "/" + page;
        // Clearing before the request makes the first match belong to this call.
        posted.events.clear();
        controller.loadCustomerFeedbackForPage(callerId, type, page);
        // The supplier returns null until a matching EventResult has arrived.
        EventResult<?> result = LoggedInSession.await(() -> posted.events.stream()
                .filter(e -> e instanceof EventResult && ((EventResult<?>) e).matches(callerId))
                .map(e -> (EventResult<?>) e).findFirst().orElse(null));
        // The cast fails if the result's data is not a CustomerFeedbacks.
        return ((CustomerFeedbacks) result.getData()).asList();
    }

    private static List<String> ids(List<CustomerFeedback> feedbacks) {
        List<String> ids = new ArrayList<>();
        for (CustomerFeedback feedback : feedbacks) ids.add(feedback.getId());
        return ids;
    }

    @Test
    public void pagesAreFilteredByTypeAndTaggedWithTheCaller() {
        // The seeded reviews are all four on page 1: positive r-us-1, r-us-2 and r-us-4, negative
        // r-us-3. Page 2 is empty.
        assertEquals(Arrays.asList("r-us-1", "r-us-2", "r-us-3", "r-us-4"), ids(page(CustomerFeedbacks.TYPES.ALL, 1)));
        assertEquals(Arrays.asList("r-us-1", "r-us-2", "r-us-4"), ids(page(CustomerFeedbacks.TYPES.POSITIVE, 1)));
        assertEquals(Collections.singletonList("r-us-3"), ids(page(CustomerFeedbacks.TYPES.NEGATIVE, 1)));
        assertEquals(Collections.emptyList(), ids(page(CustomerFeedbacks.TYPES.ALL, 2)));
    }

    /**
     * setup() runs the full lifecycle before the text is typed and send is tapped.
     */
    private FeedbackReplyActivity replyTo(CustomerFeedback item, String text) {
        FeedbackReplyActivity activity = Robolectric.buildActivity(FeedbackReplyActivity.class,
                FeedbackReplyActivity.getIntent(session.app, item)).setup().get();
        ((EditText) activity.findViewById(R.id.message)).setText(text);
        activity.findViewById(R.id.button_send).performClick();
        return activity;
    }

    @Test
    public void sentReplyIsReturnedToTheListAndStored() {
        List<CustomerFeedback> list = page(CustomerFeedbacks.TYPES.ALL, 1);
        assertFalse(list.get(1).hasReplies());

        FeedbackReplyActivity activity = replyTo(list.get(1), "Thanks, John!");
        LoggedInSession.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // A copy is passed so the original list stays available for comparing ids. Order and ids
        // are kept; only item 1 gains the reply, and item 2 stays without one.
        List<CustomerFeedback> updated = controller.updateListFromReply(result, new ArrayList<>(list));
        assertEquals(ids(list), ids(updated));
        assertEquals("Thanks, John!", updated.get(1).getReply().getText());
        assertFalse(updated.get(2).hasReplies());

        // Reloading from the backend shows the reply was stored on r-us-2.
        CustomerFeedback stored = page(CustomerFeedbacks.TYPES.ALL, 1).get(1);
        assertEquals("r-us-2", stored.getId());
        assertEquals("Thanks, John!", stored.getReply().getText());
    }

    @Test
    public void refusedReplyShowsAnErrorAndKeepsTheScreen() {
        // A single space is the blank reply that ends in the general error toast.
        FeedbackReplyActivity activity = replyTo(page(CustomerFeedbacks.TYPES.ALL, 1).get(1), " ");
        String error = session.app.getString(R.string.general_error_general_error);
        LoggedInSession.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        // The refused reply left nothing stored on that review.
        assertFalse(page(CustomerFeedbacks.TYPES.ALL, 1).get(1).hasReplies());
    }
}
