/*
 * Asks InAppAsyncHandler directly for "getMessages" in a LoggedInSession and blocks on the
 * returned single for the JSON answer. Every seed acknowledges msg-us-1, and each test adds its
 * own edit to the merchant. Closing both live deals gets the UNPAUSE_DEAL item for msg-us-2.
 * Keeping a live deal gets "{}", and msg-us-2 is later dropped from the server's list. Also making
 * d-us-cake non-unpausable gets "{}".
 */
package com.velronor.merchant.dashboard.flutter.channels.async;

import static org.junit.Assert.*;

import android.app.*;

import com.google.gson.*;
import com.velronor.merchant.backend.LoggedInSession;
import com.velronor.merchant.backend.jsonmodels.JsonMessagesWrapperKt;
import com.velronor.merchant.mlsnotifications.models.Message;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2MessagesBackendProvider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.function.Consumer;

import io.flutter.plugin.common.*;

/**
 * The Dart side asks "inAppMessage"/"getMessages"; the seed's unpause popup (its deal-cap popup
 * already seen) is offered only when the merchant has no live deal and the first unpausable deal
 * can be unpaused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnpauseDecisionTest {
    private LoggedInSession session;

    /**
     * Guarded because session is only set once getMessages runs.
     */
    @After
    public void tearDown() { if (session != null) session.close(); }

    private String getMessages(Consumer<JsonObject> merchantEdit) throws Exception {
        session = new LoggedInSession(seed -> {
            JsonObject merchant = LoggedInSession.merchant(seed);
            // Acknowledges the deal-cap message so it cannot be the item chosen instead of the
            // unpause one.
            LoggedInSession.find(merchant, "messages", "msg-us-1").addProperty("acknowledged", true);
            merchantEdit.accept(merchant);
        });
        // An activity built without setup, only to be passed to invoke.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        return (String) session.get(InAppAsyncHandler.class)
                .invoke(activity, new MethodCall("getMessages", null), new MethodChannel.Result() {
                    @Override public void success(Object result) { }
                    @Override public void error(String code, String message, Object details) { }
                    @Override public void notImplemented() { }
                }).blockingGet();
    }

    /** Closes the seed merchant's two live deals. */
    public static void closeLiveDeals(JsonObject merchant) {
        LoggedInSession.find(merchant, "deals", "d-us-bread").addProperty("status", "closed");
        LoggedInSession.find(merchant, "deals", "d-us-brunch").addProperty("status", "closed");
    }

    @Test
    public void noLiveDealAndAnUnpausableDealOffersTheUnpause() throws Exception {
        JsonObject item = JsonParser.parseString(getMessages(UnpauseDecisionTest::closeLiveDeals)).getAsJsonObject();
        assertEquals("UNPAUSE_DEAL", item.get("action").getAsString());
        assertEquals("msg-us-2", item.getAsJsonObject("payload").get("id").getAsString());
    }

    @Test
    public void liveDealDropsTheUnpauseAndAcknowledgesIt() throws Exception {
        assertEquals("{}", getMessages(merchant -> { }));
        Retrofit2MessagesBackendProvider messages = session.get(Retrofit2MessagesBackendProvider.class);
        // The condition gives null while msg-us-2 is still listed and true once it is gone, so the
        // wait ends only after the server drops it.
        LoggedInSession.await(() -> {
            for (Message message : JsonMessagesWrapperKt.asModel(messages.get().getMessages().blockingGet(), session.app.getResources())) {
                if (message.getId().equals("msg-us-2")) return null;
            }
            return true;
        });
    }

    @Test
    public void noLiveDealAndNoUnpausableDealOffersNothing() throws Exception {
        assertEquals("{}", getMessages(merchant -> {
            closeLiveDeals(merchant);
            // With no live deal but d-us-cake flagged as not unpausable, nothing is offered.
            LoggedInSession.find(merchant, "deals", "d-us-cake").addProperty("canBeUnpaused", false);
        }));
    }
}
