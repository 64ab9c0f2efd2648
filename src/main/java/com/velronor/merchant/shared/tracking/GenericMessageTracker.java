package com.velronor.merchant.shared.tracking;

import javax.inject.Inject;

/**
 * User analytics for in-app messages: the banner shown over a screen and the landing screen it
 * opens. Widgets are named after the message template, e.g. template abc gives abc_banner and
 * abc_landing.
 */
public class GenericMessageTracker {

    private static final String BANNER = "_banner";
    private static final String LANDING = "_landing";

    private final UserAnalyticsTracker userAnalyticsTracker;

    /**
     * The landing page tracked last by this instance; scrolls and the close are reported on it.
     */
    private String landingWidget = "";

    @Inject
    public GenericMessageTracker(UserAnalyticsTracker userAnalyticsTracker) {
        this.userAnalyticsTracker = userAnalyticsTracker;
    }

    public void trackPage(String templateId) {
        landingWidget = widget(LANDING, templateId);
        userAnalyticsTracker.trackInit(new UserAnalyticsTracker.TrackablePage(landingWidget));
    }

    public void trackScroll() {
        userAnalyticsTracker.trackScroll(landingWidget);
    }

    public void trackGoToScreen(String templateId, String deeplink) {
        userAnalyticsTracker.trackClick(widget(LANDING, templateId), "go_to_screen",
                new KeyValue("template_id", templateId),
                new KeyValue("action_link", deeplink));
    }

    public void trackClose() {
        userAnalyticsTracker.trackClick(landingWidget, "close");
    }

    public void trackBannerShown(String templateId) {
        userAnalyticsTracker.trackPushShown(widget(BANNER, templateId));
    }

    /**
     * Without a deeplink only the widget is sent; otherwise the template id and link are added.
     */
    public void trackBannerOpened(String templateId, String deeplink) {
        final String widget = widget(BANNER, templateId);
        if (deeplink == null) {
            userAnalyticsTracker.trackClick(widget, "open");
        } else {
            userAnalyticsTracker.trackClick(widget, "open",
                    new KeyValue("template_id", templateId),
                    new KeyValue("action_link", deeplink));
        }
    }

    private static String widget(String suffix, String templateId) {
        return templateId + suffix;
    }
}
