/*
 * Defines a conversion from a possibly null network model into another type.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel

abstract class JsonTransformer<S : JsonNetworkModel<*>, out T> {
    abstract fun convert(model: S?): T
}
