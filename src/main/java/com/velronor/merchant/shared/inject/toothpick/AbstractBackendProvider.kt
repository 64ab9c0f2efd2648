package com.velronor.merchant.shared.inject.toothpick

/**
 * This parent class handles generating the same class once and using it for as long as possible.
 */
abstract class AbstractBackendProvider<T> : AbstractProvider<T>() {
    /**
     * Set by AbstractBackendProvider$$MemberInjector after the inherited AbstractProvider fields.
     */
    lateinit var usApiProvider: Retrofit2ApiUsProvider
    lateinit var emeaApiProvider: Retrofit2ApiEmeaProvider
}
