/*
 * Value type whose equality and hash depend only on the message of its nested resources object.
 * NotificationAction delegates both to NotificationActionResources, which delegates to its
 * CharSequence message. Both hashCode methods dereference their field, so they throw
 * NullPointerException while it is null.
 */
package com.velronor.merchant.sync.push;

public class NotificationAction {

    private NotificationActionResources actionResources;

    public int hashCode() {
        return actionResources.hashCode();
    }

    public boolean equals(Object obj) {

        if (obj instanceof NotificationAction) {
            NotificationAction other = (NotificationAction) obj;
            return other.actionResources.equals(actionResources);
        }
        return false;
    }

    public static class NotificationActionResources {
        private CharSequence message;

        public int hashCode() {
            return message.hashCode();
        }

        public boolean equals(Object obj) {

            if (obj instanceof NotificationActionResources) {
                NotificationActionResources other = (NotificationActionResources) obj;
                // Equality uses the message class's own equals; a String and a StringBuilder
                // holding the same text are not equal.
                return other.message.equals(message);
            }
            return false;
        }
    }
}
