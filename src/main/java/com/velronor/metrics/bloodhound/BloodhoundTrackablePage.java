package com.velronor.metrics.bloodhound;

/**
 * A screen that can be tracked as a page. The page name is the type, followed by "/" and the
 * postfix when the postfix is not empty.
 */
public interface BloodhoundTrackablePage {

    String getPageType();

    /**
     * May return null or "" when the page has no postfix.
     */
    String getPageUrlPostFix();
}
