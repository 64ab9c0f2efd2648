/*
 * Iterable list of Message objects. The constructor copies the given list, so later changes to the
 * caller's list do not show here, and NONE wraps an empty list. Equality compares the lists, and
 * the hash is the list size, which equal lists share.
 */
package com.velronor.merchant.domain.models;

import com.velronor.merchant.mlsnotifications.models.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Messages implements Iterable<Message> {

    public static final Messages NONE = new Messages();

    private final List<Message> messages;

    public Messages(List<Message> messages) {
        this.messages = new ArrayList<>(messages);
    }

    private Messages() {
        this(Collections.<Message>emptyList());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Messages && ((Messages)o).messages.equals(messages);
    }

    @Override
    public int hashCode() {
        return messages.size();
    }

    @Override
    public Iterator<Message> iterator() {
        return messages.iterator();
    }
}
