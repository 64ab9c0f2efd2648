/*
 * Forwards UserAnalyticsTracker calls to the static Bloodhound API. The update methods pass
 * merchant, user, location and referral values to Bloodhound's update calls. The track and log
 * methods build a Widget, and sometimes a WidgetContent, and create one event per call. Fragments
 * and activities become page names through TrackingPageNameConverter, then pass through trackPage
 * before reaching trackInit.
 */
package com.velronor.merchant.shared.tracking

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.velronor.merchant.domain.models.Merchant
import com.velronor.metrics.Metrics
import com.velronor.metrics.bloodhound.Bloodhound
import com.velronor.metrics.bloodhound.data.Widget
import com.velronor.metrics.bloodhound.data.WidgetContent
import javax.inject.Singleton

/**
 * User analytics on Bloodhound, which is set up when this tracker is created. Pages become
 * tracking inits; clicks, scrolls and push events become events on a widget named by the caller.
 */
@Singleton
class BloodhoundTracker(application: Application) : UserAnalyticsTracker {

    init {
        // This runs inside the constructor, so every Bloodhound call made through this tracker
        // comes after it.
        Metrics.initMetrics(application)
    }

    override fun updateMerchant(merchant: Merchant?) {
        // A null merchant sends null for both the id and the permalink.
        Bloodhound.updateMerchantId(merchant?.uuid)
        Bloodhound.updatePermanentLink(merchant?.permalink)
    }

    override fun updateUserId(userId: String?) {
        Bloodhound.updateUser(userId)
    }

    override fun updateLocation(location: String) {
        // Only the location is passed; the second argument is always null from this tracker.
        Bloodhound.updateLocation(location, null)
    }

    override fun clearSessionReferral() {
        Bloodhound.updateSessionReferral(null, null)
    }

    override fun trackInit(page: UserAnalyticsTracker.TrackablePage) {
        Bloodhound.createTrackingInit(page)
    }

    override fun trackClick(axis: String, target: String, vararg meta: KeyValue) {
        // The axis names the widget and the target names the content, with each meta pair added as
        // data. For example, trackClick("abc_banner", "open") sends a click on widget abc_banner
        // with content open.
        Bloodhound.createEvent(CLICK, Widget(axis), content(target, *meta))
    }

    /**
     * Pages mapped to DONT_TRACK are skipped.
     */
    override fun trackFragment(fragment: Fragment) {
        trackPage(TrackingPageNameConverter.convertName(fragment))
    }

    override fun trackActivity(activity: Activity) {
        trackPage(TrackingPageNameConverter.convertName(activity))
    }

    override fun trackPushShown(userId: String) {
        Bloodhound.createEvent(PUSH_SHOWN, Widget(userId))
    }

    override fun trackPushOpened(userId: String) {
        Bloodhound.createEvent(PUSH_OPENED, Widget(userId))
    }

    /**
     * The channel stays set for the pages tracked after this push.
     */
    override fun trackPushOpened(channel: String, userId: String, vararg meta: KeyValue) {
        Bloodhound.updateCurrentChannel(channel)
        // Unlike the two-argument overload, this one also sends content named after the user id,
        // carrying the meta pairs.
        Bloodhound.createEvent(PUSH_OPENED, Widget(userId), content(userId, *meta))
    }

    override fun trackUgcPushOpened(pushType: String, userId: String) {
        // Here the widget is named after the push type, and the user id becomes the content name.
        Bloodhound.createEvent(PUSH_OPENED, Widget(pushType), content(userId))
    }

    override fun trackScroll(screenName: String) {
        Bloodhound.createEvent(SCROLL, Widget(screenName))
    }

    /**
     * The event's values are always sent; its trigger and screen only with implicit data.
     */
    override fun log(activity: Activity, event: AnalyticsEvent, includeImplicitData: Boolean) {
        val content = WidgetContent(event.name)
        event.getValues().forEach { (key, value) -> content.updateData(key, value) }
        if (includeImplicitData) {
            content.updateData(TRIGGER, event.trigger)
            content.updateData(SCREEN, event.screen)
        }
        // The event name serves as both the event type and the content name, and the widget is
        // named after the event's screen.
        Bloodhound.createEvent(event.name, Widget(event.screen), content)
    }

    /**
     * Bloodhound has no user properties: nothing is sent.
     */
    override fun setProperty(name: String, value: String?) {
    }

    private fun trackPage(name: String) {
        if (name != DONT_TRACK) {
            trackInit(UserAnalyticsTracker.TrackablePage(name))
        }
    }

    private fun content(name: String, vararg meta: KeyValue): WidgetContent {
        val content = WidgetContent(name)
        // Pairs are added in the order given; with no meta, the content carries only its name.
        meta.forEach { content.updateData(it.key, it.value) }
        return content
    }

    private companion object {
        const val DONT_TRACK = "DONT_TRACK"
        const val CLICK = "click"
        const val SCROLL = "scroll"
        const val PUSH_SHOWN = "push_shown"
        const val PUSH_OPENED = "push_opened"
        const val TRIGGER = "trigger"
        const val SCREEN = "screen"
    }
}
