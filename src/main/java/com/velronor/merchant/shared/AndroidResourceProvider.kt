package com.velronor.merchant.shared

import android.content.Context

/**
 * Reads strings from the injected Context, in its current locale.
 */
class AndroidResourceProvider(private val context: Context) : ResourceProvider {

    override fun getString(id: Int): String = context.getString(id)

}
