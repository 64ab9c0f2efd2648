/*
 * Turns "nativeNavigation" method-channel calls into Android screen changes. "navigate" selects a
 * route by name, parses its JSON params with Gson into the matching message type, and hands it to
 * MessagesInteractor or FabInteractor. "navigateEmbedded" opens EmbeddedWebViewActivity with the
 * given URL and title. Both paths throw RouteNotFound inside the evaluate block when a route is
 * not known or required arguments are missing, and other method names get notImplemented.
 */
package com.velronor.merchant.dashboard.flutter.channels.method

import android.app.Activity

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velronor.merchant.domain.models.DealCapMessage
import com.velronor.merchant.domain.models.UnpauseMessage
import com.velronor.merchant.embedding.EmbeddedWebViewActivity
import com.velronor.merchant.messages.MessagesInteractor
import com.velronor.merchant.navigation.menu.FabInteractor

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import javax.inject.Singleton

@Singleton
class NavigationChannelHandler(
    private val fabInteractor: FabInteractor,
    private val messagesInteractor: MessagesInteractor
) : ChannelHandler {
    override val name: String = "nativeNavigation"

    /**
     * Gson is created only on the first route that parses params.
     */
    private val gson: Gson by lazy { Gson() }

    override fun invoke(context: Activity, call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "navigate" -> result.evaluate {
                // Both values may be null here, and navigate sends a null route to its
                // RouteNotFound branch.
                val route  = call.get<String>("route")
                val params = call.get<String>("params")

                navigate(context, route, params)
            }
            "navigateEmbedded" -> result.evaluate {
                val route  = call.get<String>("route")
                val title = call.get<String>("title")

                navigateEmbedded(context, route, title)
            }
            else -> result.notImplemented()
        }
    }

    private fun navigateEmbedded(activity: Activity, route: String?, title: String?) {
        // Both values are required, so route "x" with no title throws "Route x or title null was
        // not found".
        if (route == null || title == null) {
            throw RouteNotFound("Route $route or title $title was not found")
        }

        activity.startActivity(
            EmbeddedWebViewActivity.getIntent(
                context = activity,
                url = route,
                title = title
            )
        )
    }

    /**
     * Each known route expects params shaped for it, while "redemption" ignores params.
     */
    private fun navigate(activity: Activity, route: String?, params: String?) {
        when (route) {
            "deal_cap_inapp_message" -> {
                gson.fromJson(params, DealCapMessage::class.java)
                    .also {
                        messagesInteractor.acknowledgeAndMoveToDealCap(
                            message = it,
                            applicationContext = activity
                        )
                    }
            }
            "deal_cap" -> {
                // Params must be a JSON object with an "id" field, so {"id":"42"} opens the deal
                // cap screen for "42".
                gson.fromJson(params, JsonObject::class.java).get("id").asString
                    .also {
                        messagesInteractor.showDealCapScreen(
                            dealId = it,
                            applicationContext = activity
                        )
                    }
            }
            "redemption" -> fabInteractor.moveToRedeem(activity)
            "unpause_deal" -> {
                gson.fromJson(params, UnpauseMessage::class.java)
                    .also {
                        messagesInteractor.trackAndMoveToUnpause(
                            context = activity,
                            message = it
                        )
                    }
            }
            else -> throw RouteNotFound("Route $route was not found")
        }
    }
}
