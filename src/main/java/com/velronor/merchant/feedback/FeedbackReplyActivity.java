/*
 * Reply screen for one piece of customer feedback. getIntent puts the feedback under "ITEM", and
 * injection fills item from it. The title uses the customer's name, and closing the screen posts
 * FeedbackReplyCompleted on the event bus. Dependencies are injected under the
 * "CUSTOMER_FEEDBACK_SCOPE" scope.
 */
package com.velronor.merchant.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velronor.merchant.domain.events.FeedbackReplyCompleted;
import com.velronor.merchant.domain.models.CustomerFeedback;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.inject.Unbinder;
import com.velronor.merchant.shared.inject.base.InjectedEventBusActivity;
import com.velronor.merchant.shared.ui.TitleUtil;
import com.velronor.merchant.shared.utils.SafePhrase;
import com.velronor.redemption.R;

public class FeedbackReplyActivity extends InjectedEventBusActivity {

    CustomerFeedback item;

    public static Intent getIntent(Context context, CustomerFeedback item) {
        Intent intent = new Intent(context, FeedbackReplyActivity.class);
        // The key must stay "ITEM" to match the extra injector, which throws if it is absent.
        intent.putExtra("ITEM", item);
        return intent;
    }

    @Override
    protected Unbinder inject() {
        return Dependencies.inject(this, "CUSTOMER_FEEDBACK_SCOPE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads item after super.onCreate, so the field must be filled by then. A null item here
        // throws.
        TitleUtil.setTitle(this, SafePhrase.from(this, R.string.feedback_reply_screen_title).put("user", item.getUserName()).format());
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, while the activity's event bus is still in use.
        eventbus.post(new FeedbackReplyCompleted());
        super.onDestroy();
    }
}
