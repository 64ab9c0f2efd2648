/*
 * Base for server settings: defaults to no proxy, the ground-control string resource and no
 * overridden server, each open for subclasses to replace.
 */
package com.velronor.merchant.settings

import android.content.res.Resources

import com.velronor.merchant.settings.debug.Proxy
import com.velronor.redemption.R

abstract class ServerConfiguration(private val resources: Resources) {

    open val proxy: Proxy
        get() = Proxy.NO_PROXY

    open val groundControlServer: String
        get() = resources.getString(R.string.internals_ground_control)

    open fun hasOverriddenServer(): Boolean {
        return false
    }
}
