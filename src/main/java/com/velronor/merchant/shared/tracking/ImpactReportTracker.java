/*
 * Tracks the enhanced impact report through two backends. Time-frame and explanation clicks go
 * both to Tracking under ENHANCED_IMPACT_REPORT and to UserAnalyticsTracker against the
 * enhanced_impact_report widget. Page init and scroll go only to UserAnalyticsTracker.
 */
package com.velronor.merchant.shared.tracking;

import com.velronor.merchant.impactreport.models.Channel;
import com.velronor.merchant.impactreport.models.ReportTime;
import com.velronor.merchant.shared.utils.StringUtils;

import javax.inject.Inject;

public class ImpactReportTracker extends BaseTracker {

    private final UserAnalyticsTracker userAnalyticsTracker;

    @Inject
    public ImpactReportTracker(Tracking tracking, UserAnalyticsTracker userAnalyticsTracker) {
        super("ENHANCED_IMPACT_REPORT", tracking);
        this.userAnalyticsTracker = userAnalyticsTracker;
    }

    public void trackPageChange(ReportTime reportTime) {
        // The day count is sent to Tracking as a string label and to user analytics as a days
        // key-value pair on a timeframe click.
        trackForegroundEvent("SELECT_TIME", String.valueOf(reportTime.days()));
        userAnalyticsTracker.trackClick(getWidget(), "timeframe", new KeyValue("days", reportTime.days()));
    }

    public void trackTooltipShown(String tooltipKey) {
        // A null or empty key skips both calls, so neither backend records an explanation click.
        if (StringUtils.notNullOrEmpty(tooltipKey)) {
            trackForegroundEvent("CLICK_EXPLANATION", tooltipKey);
            userAnalyticsTracker.trackClick(getWidget(), "explanation", new KeyValue("item", tooltipKey));
        }
    }

    public static String viewsFor(Channel channel) {
        // Lower-cases the channel's toString value, so a channel printing as SEARCH yields
        // views_for_search.
        return "views_for_" + channel.toString().toLowerCase();
    }

    public static String viewsForPlatform() {
        return "views_for_platforms";
    }

    public static String clicksForChannels() {
        return "clicks_for_channels";
    }

    public void trackScroll() {
        userAnalyticsTracker.trackScroll(getWidget());
    }

    public void trackPage() {
        // Wraps the widget name in a TrackablePage so that user analytics records the report page
        // as initialised.
        userAnalyticsTracker.trackInit(new UserAnalyticsTracker.TrackablePage(getWidget()));
    }

    private String getWidget() {
        return "enhanced_impact_report";
    }

}
