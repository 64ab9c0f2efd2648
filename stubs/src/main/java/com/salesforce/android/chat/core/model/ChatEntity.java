// Stand-in for the Salesforce chat SDK (not served here): a Salesforce record tied to the chat, built by Builder.
package com.salesforce.android.chat.core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatEntity {

    private final String salesforceObjectType;
    private final boolean showOnCreate;
    private final String linkToTranscriptField;
    private final Map<ChatEntity, String> linkedObjects;
    private final List<ChatEntityField> fields;

    private ChatEntity(String salesforceObjectType, Builder builder) {
        this.salesforceObjectType = salesforceObjectType;
        this.showOnCreate = builder.showOnCreate;
        this.linkToTranscriptField = builder.linkToTranscriptField;
        this.linkedObjects = Collections.unmodifiableMap(new HashMap<>(builder.linkedObjects));
        this.fields = Collections.unmodifiableList(new ArrayList<>(builder.fields));
    }

    public static class Builder {

        private boolean showOnCreate;
        private String linkToTranscriptField;
        private final Map<ChatEntity, String> linkedObjects = new HashMap<>();
        private final List<ChatEntityField> fields = new ArrayList<>();

        public Builder showOnCreate(boolean showOnCreate) {
            this.showOnCreate = showOnCreate;
            return this;
        }

        public Builder linkToTranscriptField(String transcriptFieldName) {
            this.linkToTranscriptField = transcriptFieldName;
            return this;
        }

        public Builder linkToAnotherSalesforceObject(ChatEntity chatEntity, String fieldName) {
            linkedObjects.put(chatEntity, fieldName);
            return this;
        }

        public Builder addChatEntityField(ChatEntityField field) {
            fields.add(field);
            return this;
        }

        public ChatEntity build(String salesforceObjectType) {
            return new ChatEntity(salesforceObjectType, this);
        }
    }
}
