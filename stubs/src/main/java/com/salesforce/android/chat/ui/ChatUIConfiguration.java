// Stand-in for the Salesforce chat UI SDK (not served here): the chat UI settings, built by Builder.
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

public class ChatUIConfiguration {

    private final ChatConfiguration chatConfiguration;
    private final boolean disablePreChatView;

    private ChatUIConfiguration(Builder builder) {
        this.chatConfiguration = builder.chatConfiguration;
        this.disablePreChatView = builder.disablePreChatView;
    }

    public static class Builder {

        private ChatConfiguration chatConfiguration;
        private boolean disablePreChatView;

        public Builder chatConfiguration(ChatConfiguration chatConfiguration) {
            this.chatConfiguration = chatConfiguration;
            return this;
        }

        public Builder disablePreChatView(boolean disablePreChatView) {
            this.disablePreChatView = disablePreChatView;
            return this;
        }

        public ChatUIConfiguration build() {
            return new ChatUIConfiguration(this);
        }
    }
}
