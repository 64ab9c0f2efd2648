/*
 * Fills every @Inject field of a MainActivity from a Toothpick scope, with one getInstance lookup
 * per field type, in the order the fields are declared. The MainActivity factory creates and uses
 * this injector. Its work must be complete before MainActivity.configureFlutterEngine reads these
 * fields to build its channels.
 */
package com.velronor.merchant.dashboard

import com.velronor.merchant.dashboard.flutter.channels.async.ChatAsyncHandler
import com.velronor.merchant.dashboard.flutter.channels.async.InAppAsyncHandler
import com.velronor.merchant.dashboard.flutter.channels.async.PersistentIdAsyncHandler
import com.velronor.merchant.dashboard.flutter.channels.message.CommunicationMessageHandler
import com.velronor.merchant.dashboard.flutter.channels.message.PersistenceMessageHandler
import com.velronor.merchant.dashboard.flutter.channels.method.AccountChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.AnalyticsMethodHandler
import com.velronor.merchant.dashboard.flutter.channels.method.CrashlyticsChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.FeatureFlagMethodHandler
import com.velronor.merchant.dashboard.flutter.channels.method.NavigationChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.NotificationsEnabledChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.ReadOnlyPersistenceChannelHandler
import com.velronor.merchant.dashboard.flutter.channels.method.SurveyMethodHandler
import com.velronor.merchant.dashboard.flutter.channels.method.TelephonyChannelHandler
import com.velronor.merchant.shared.DisplayOptions
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.utils.TimeProvider
import toothpick.MemberInjector
import toothpick.Scope

class `MainActivity$$MemberInjector` : MemberInjector<MainActivity> {
    /**
     * Both arguments are nullable in the signature but are dereferenced with !!, so a null
     * activity or scope throws NullPointerException before any field is set.
     */
    override fun inject(activity: MainActivity?, scope: Scope?) {
        // Each lookup asks the scope for an instance bound to that class; if a lookup throws, the
        // fields after it stay uninitialized lateinit values.
        activity!!.timeProvider = scope!!.getInstance(TimeProvider::class.java)
        activity.displayOptions = scope.getInstance(DisplayOptions::class.java)
        activity.schedulerProvider = scope.getInstance(SchedulerProvider::class.java)
        // The next nine handlers back method channels in MainActivity, the two after them message
        // channels, and the last three async channels.
        activity.navigation = scope.getInstance(NavigationChannelHandler::class.java)
        activity.account = scope.getInstance(AccountChannelHandler::class.java)
        activity.crashlytics = scope.getInstance(CrashlyticsChannelHandler::class.java)
        activity.readOnlyPersistence = scope.getInstance(ReadOnlyPersistenceChannelHandler::class.java)
        activity.telephony = scope.getInstance(TelephonyChannelHandler::class.java)
        activity.featureFlag = scope.getInstance(FeatureFlagMethodHandler::class.java)
        activity.survey = scope.getInstance(SurveyMethodHandler::class.java)
        activity.analytics = scope.getInstance(AnalyticsMethodHandler::class.java)
        activity.notificationsEnabled = scope.getInstance(NotificationsEnabledChannelHandler::class.java)
        activity.communication = scope.getInstance(CommunicationMessageHandler::class.java)
        activity.persistence = scope.getInstance(PersistenceMessageHandler::class.java)
        activity.chat = scope.getInstance(ChatAsyncHandler::class.java)
        activity.inApp = scope.getInstance(InAppAsyncHandler::class.java)
        activity.persistentId = scope.getInstance(PersistentIdAsyncHandler::class.java)
    }
}
