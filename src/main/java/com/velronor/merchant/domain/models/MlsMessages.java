/*
 * Iterable holder of MlsMessage objects that copies the given list on construction, so the
 * caller's later changes are not seen. NONE holds an empty list. equals compares the lists element
 * by element and hashCode returns the size, so equal holders hash alike.
 */
package com.velronor.merchant.domain.models;

import com.velronor.merchant.mlsnotifications.models.MlsMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MlsMessages implements Iterable<MlsMessage> {

    public static final MlsMessages NONE = new MlsMessages();

    private final List<MlsMessage> messages;

    public MlsMessages(List<MlsMessage> messages) {
        this.messages = new ArrayList<>(messages);
    }

    private MlsMessages() {
        this(Collections.<MlsMessage>emptyList());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MlsMessages && ((MlsMessages)o).messages.equals(messages);
    }

    @Override
    public int hashCode() {
        return messages.size();
    }

    @Override
    public Iterator<MlsMessage> iterator() {
        return messages.iterator();
    }
}
