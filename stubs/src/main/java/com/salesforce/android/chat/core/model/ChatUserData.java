// Stand-in for the Salesforce chat SDK (not served here): one labelled value about the chat user.
package com.salesforce.android.chat.core.model;

public class ChatUserData {

    private final String agentLabel;
    private final Object value;
    private final boolean displayToAgent;

    public ChatUserData(String agentLabel, Object value, boolean displayToAgent) {
        this.agentLabel = agentLabel;
        this.value = value;
        this.displayToAgent = displayToAgent;
    }

    public String getAgentLabel() {
        return agentLabel;
    }
}
