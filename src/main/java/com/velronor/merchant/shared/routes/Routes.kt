/*
 * Declares route namespaces as sealed classes nested in Routes, each holding only an empty
 * companion object. Sealed classes are abstract, and none has subclasses here, so none can be
 * instantiated.
 */
package com.velronor.merchant.shared.routes

sealed class Routes {

    /**
     * The empty companion gives extension members a receiver to attach to, written as
     * Routes.Login.Companion.
     */
    sealed class Login {
        companion object
    }

    sealed class Settings {
        companion object
    }

    sealed class Business {
        companion object
    }

    sealed class Feedback {
        companion object
    }

    sealed class Support {
        companion object
    }

    sealed class Payments {
        companion object
    }

    sealed class EmbeddedWebView {
        companion object
    }

    sealed class Deals {
        companion object
    }

    sealed class PushNotification {
        companion object
    }

    sealed class ImpactReport {
        companion object
    }

    sealed class RateApp {
        companion object
    }

    sealed class GrouponDashboard {
        companion object
    }
}
