// Stand-in for the Salesforce chat SDK (not served here): the entry point for availability checks.
package com.salesforce.android.chat.core;

public final class ChatCore {

    private ChatCore() {
    }

    public static AgentAvailabilityClient configureAgentAvailability(ChatConfiguration configuration) {
        return new AgentAvailabilityClient(configuration);
    }
}
