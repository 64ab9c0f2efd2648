/*
 * Keeps deeplink progress in the injected Persistance store under two keys taken from string
 * resources: one for the pending deeplink and one for a handled flag.
 */
package com.velronor.merchant.deeplinks

import com.velronor.merchant.shared.utils.Persistance
import com.velronor.redemption.R

import javax.inject.Singleton

@Singleton
class DeeplinkPersister(private val persister: Persistance){

    companion object {
        private val ID_PENDING_DEEPLINK = R.string.pref_pending_deeplink
        private val ID_WAS_DEEPLINK_HANDLED = R.string.pref_was_deeplink_handled
    }

    fun removePendingDeeplink() {
        persister.remove(ID_PENDING_DEEPLINK)
    }

    fun setWasDeeplinkHandled(handled: Boolean) {
        persister.set(ID_WAS_DEEPLINK_HANDLED, handled)
    }

    /**
     * Removes the pending link, then sets the flag to true; DeeplinksHandlerImpl calls this on
     * every logged-in path before it returns a state.
     */
    fun onDeeplinkHandled(){
        removePendingDeeplink()
        setWasDeeplinkHandled(true)
    }

}
