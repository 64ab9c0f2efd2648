// Stand-in for the Salesforce chat SDK (not served here): no chat service can be reached here, so every
// check answers at once that no agents are available.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.service.common.utilities.control.Async;

public class AgentAvailabilityClient {

    private final ChatConfiguration configuration;

    AgentAvailabilityClient(ChatConfiguration configuration) {
        this.configuration = configuration;
    }

    public Async<AvailabilityState> check() {
        return Async.completed(new AvailabilityState(AvailabilityState.Status.NoAgentsAvailable));
    }
}
