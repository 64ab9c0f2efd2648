// Stand-in for the Salesforce chat UI SDK (not served here): no chat service can be reached here, so
// starting a session only logs it and shows nothing.
package com.salesforce.android.chat.ui;

import android.app.Activity;
import android.util.Log;

public class ChatUIClient {

    private static final String TAG = "ChatUIClient";

    private final ChatUIConfiguration configuration;
    private boolean sessionActive;

    ChatUIClient(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public void startChatSession(Activity activity) {
        sessionActive = true;
        Log.d(TAG, "chat session started (stand-in, nothing shown)");
    }

    public void endChatSession() {
        if (sessionActive) {
            sessionActive = false;
            Log.d(TAG, "chat session ended");
        }
    }
}
