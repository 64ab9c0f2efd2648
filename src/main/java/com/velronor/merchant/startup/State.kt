/*
 * Models startup navigation outcomes as a sealed hierarchy. Each ActionableState carries an
 * Intent, and most variants expose only a companion create factory that builds a MainActivity
 * intent for a route string plus optional parameters. Most factories return that intent wrapped in
 * Flutter rather than an instance of their own class, so callers mostly receive Flutter,
 * EmbeddedScreen, Login or Booking. Booking alone targets EmbeddedWebViewActivity instead of
 * MainActivity. The four objects at the end hold no intent at all.
 */
package com.velronor.merchant.startup

import android.content.Context
import android.content.Intent

import com.velronor.merchant.dashboard.MainActivity
import com.velronor.merchant.dashboard.ParameterKey
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.embedding.EmbeddedWebViewActivity
import com.velronor.merchant.feedback.FeedbackType
import com.velronor.redemption.R

import java.util.Collections

/**
 * Sealed, so a when over State is exhaustive across the ActionableState branch and the four
 * intent-less objects.
 */
sealed class State {

    sealed class ActionableState : State() {
        /**
         * Nullable here, but Flutter, EmbeddedScreen, Login and Booking narrow it to a non-null
         * Intent through their public constructors.
         */
        abstract val intent: Intent?

        class Flutter(override val intent: Intent) : ActionableState() {
            companion object
        }

        class DealList protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                /**
                 * Plain route with no parameters.
                 */
                fun create(context: Context): Flutter =
                    Flutter(MainActivity.getIntent(context, "/deal_list"))
            }
        }

        class DealDetail protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                /**
                 * The deal id travels under ParameterKey.ID, the same key that the inbox, place,
                 * impact report, sales cap and MLS factories use for their own identifiers.
                 */
                fun create(context: Context, dealId: String): Flutter {
                    val intent = MainActivity.getIntent(
                        context,
                        "/deal_detail",
                        Collections.singletonMap(ParameterKey.ID, dealId)
                    )
                    return Flutter(intent)
                }
            }
        }

        class DealCap protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                /**
                 * Uses the "/sales_cap" route despite the class name, keyed by the deal id.
                 */
                fun create(context: Context, dealId: String): Flutter =
                    Flutter(MainActivity.getIntent(context, "/sales_cap", mapOf(ParameterKey.ID to dealId)))
            }
        }

        class CustomerFeedback protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                /**
                 * The tab index is sent as its decimal string, so 2 becomes "2"; when omitted it
                 * is the ordinal of FeedbackType.ALL.
                 */
                fun create(context: Context, tabIndex: Int = FeedbackType.ALL.ordinal): Flutter {
                    val intent = MainActivity.getIntent(
                        context,
                        "/customer_feedback",
                        Collections.singletonMap(ParameterKey.ID, tabIndex.toString())
                    )
                    return Flutter(intent)
                }
            }
        }

        class PaymentSummary protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                fun create(context: Context): Flutter =
                    Flutter(MainActivity.getIntent(context, "/payments"))
            }
        }

        class ImpactReport protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                /**
                 * Same single-ID shape as DealDetail, on the "/impact_report" route.
                 */
                fun create(context: Context, dealId: String): Flutter {
                    val intent = MainActivity.getIntent(
                        context,
                        "/impact_report",
                        Collections.singletonMap(ParameterKey.ID, dealId)
                    )
                    return Flutter(intent)
                }
            }
        }

        class EmbeddedScreen(override val intent: Intent) : ActionableState() {
            companion object {
                /**
                 * Returns its own type rather than Flutter, passing both the page URL and its
                 * title as route parameters of the "/embedded-webview" route.
                 */
                fun create(context: Context, url: String, title: String): EmbeddedScreen =
                    EmbeddedScreen(
                        MainActivity.getIntent(
                            context,
                            "/embedded-webview",
                            mapOf(ParameterKey.URL to url, ParameterKey.TITLE to title)
                        )
                    )
            }
        }

        class MLS protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                /**
                 * The message id goes under ParameterKey.ID on a sub-route of "/g_dashboard".
                 */
                fun create(context: Context, msgId: String): Flutter =
                    Flutter(MainActivity.getIntent(context, "/g_dashboard/mls", mapOf(ParameterKey.ID to msgId)))
            }
        }

        /**
         * An extra sealed level inside ActionableState; Redemption is its only subclass and has no
         * factory.
         */
        sealed class AutomationState : ActionableState() {

            class Redemption protected constructor(override val intent: Intent? = null) : AutomationState() {
                companion object
            }
        }

        class Inbox protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                fun create(context: Context): Flutter =
                    Flutter(MainActivity.getIntent(context, "/inbox"))
            }
        }

        class InboxDetails protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                /**
                 * The id is passed through unchanged under ParameterKey.ID.
                 */
                fun create(context: Context, id: String): Flutter {
                    val intent = MainActivity.getIntent(
                        context,
                        "/inbox_detail",
                        Collections.singletonMap(ParameterKey.ID, id)
                    )
                    return Flutter(intent)
                }
            }
        }

        class BusinessProfile protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                fun create(context: Context): Flutter =
                    Flutter(MainActivity.getIntent(context, "/businessProfile"))
            }
        }

        class CovidSetting protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                /**
                 * A child path of the "/businessProfile" route.
                 */
                fun create(context: Context): Flutter =
                    Flutter(MainActivity.getIntent(context, "/businessProfile/covid_safety"))
            }
        }

        class DeepLink protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                // The route is left at its default; the link itself is passed as a parameter.
                fun create(context: Context, url: String): Flutter {
                    // The named argument skips the route position, and the URL string is handed
                    // over as given, without parsing.
                    val intent = MainActivity.getIntent(
                        context,
                        flutterParameters = Collections.singletonMap(ParameterKey.DEEP_LINK, url)
                    )
                    return Flutter(intent)
                }
            }
        }

        class NewDashboardG2 protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                // Carries the launching intent's action and extras over to the dashboard.
                fun create(context: Context, intent: Intent): ActionableState {
                    val dashboardIntent = MainActivity.getIntent(context, "/g_dashboard")
                    // The action and extras are copied after the dashboard intent is built. If the
                    // launching intent carries an extra with the same key as one the dashboard
                    // intent already holds, the launching value wins.
                    dashboardIntent.action = intent.action
                    dashboardIntent.putExtras(intent)
                    return Flutter(dashboardIntent)
                }
            }
        }

        class OktaLogin protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                fun create(context: Context, country: Country): Flutter {
                    // The Country goes in a separate fourth map as the object itself, not as a
                    // string, and the third map is left empty.
                    val intent = MainActivity.getIntent(
                        context,
                        "/okta",
                        emptyMap(),
                        Collections.singletonMap(ParameterKey.COUNTRY, country)
                    )
                    return Flutter(intent)
                }
            }
        }

        /**
         * Returns its own type, not Flutter, so callers can tell a login outcome apart from other
         * routed screens.
         */
        class Login(override val intent: Intent) : ActionableState() {
            companion object {
                // The launching extras (such as the account manager's response) go along to the
                // login screen.
                fun create(context: Context, intent: Intent): Login =
                    Login(MainActivity.getIntent(context, "/login").putExtras(intent))
            }
        }

        class Booking(override val intent: Intent) : ActionableState() {
            companion object {
                fun create(context: Context, intent: Intent): Booking {
                    // The target URL is read from the launching intent's "url" extra; if that
                    // extra is absent, getStringExtra yields null and that null is passed on as
                    // is. The title comes from a string resource.
                    val bookingIntent = EmbeddedWebViewActivity.getIntent(
                        context,
                        intent.getStringExtra("url"),
                        context.getString(R.string.navigation_navigation_booking)
                    )
                    return Booking(bookingIntent)
                }
            }
        }

        class DashboardGPlus protected constructor(override val intent: Intent? = null) : ActionableState() {
            /**
             * No factory; only the class itself is available to callers.
             */
            companion object
        }

        class PlaceDetails protected constructor(override val intent: Intent? = null) : ActionableState() {
            companion object {
                /**
                 * Same single-ID pattern, on the "/places/details" route.
                 */
                fun create(context: Context, id: String): Flutter {
                    val intent = MainActivity.getIntent(
                        context,
                        "/places/details",
                        Collections.singletonMap(ParameterKey.ID, id)
                    )
                    return Flutter(intent)
                }
            }
        }
    }

    /**
     * Singleton outcomes that carry no intent, used when there is no screen to open.
     */
    object Unknown : State()
    object Finish : State()
    object UnHandledDeepLink : State()
    object NoAccessDeepLink : State()
}
