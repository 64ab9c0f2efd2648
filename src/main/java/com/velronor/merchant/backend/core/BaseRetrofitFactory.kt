/*
 * Builds Retrofit service clients: createService points a client at the country's API server, and
 * subclasses can call createRetrofitClient with their own interceptors. Each client gets a freshly
 * configured OkHttpClient with Gson conversion and RxJava2 call adapters. One shared flag, the
 * configured proxy's isEnabled, switches the proxy selector, the socket factory and the hostname
 * verifier together, so they are always on or off as a set.
 */
package com.velronor.merchant.backend.core

import com.velronor.merchant.backend.transport.GsonFactory
import com.velronor.merchant.backend.transport.ProxyAwareSocketFactory
import com.velronor.merchant.domain.models.Country
import com.velronor.merchant.settings.ServerConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

abstract class BaseRetrofitFactory(private val serverConfiguration: ServerConfiguration) {

    /**
     * Creates the service against the API server of the country, without further interceptors.
     */
    open fun <S : Any> createService(country: Country, serviceClass: Class<S>): S {
        // No interceptors are passed here, so requests go out exactly as the service interface
        // builds them.
        return createRetrofitClient(country.server.apiUrl).create(serviceClass)
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so apiUrl and any URL a
     * subclass passes must end with one.
     */
    protected fun createRetrofitClient(baseUrl: String, vararg interceptors: Interceptor): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
                .client(createOkHttp(interceptors.asList()))
                .build()
    }

    /**
     * Read and connect timeouts are 30 seconds each; the write timeout keeps the OkHttp default.
     */
    private fun createOkHttp(list: List<Interceptor>): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptors(list)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .enableProxy(serverConfiguration.proxy.isEnabled)
                .enableSslSocketFactory(serverConfiguration.proxy.isEnabled)
                .enableLogging(false)
                .overrideHostnameVerifier(serverConfiguration.proxy.isEnabled)
                .build()
    }

    private fun OkHttpClient.Builder.addInterceptors(list: List<Interceptor>): OkHttpClient.Builder {
        // Interceptors are added in list order, and OkHttp runs application interceptors in that
        // same order on each call.
        return list.fold(this, { builder, interceptor ->
            builder.addInterceptor(interceptor)
            builder
        })
    }

    private fun OkHttpClient.Builder.enableLogging(enabled: Boolean): OkHttpClient.Builder {
        if (enabled) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            addInterceptor(loggingInterceptor)
        }
        return this
    }

    // Only used while traffic goes through the debug proxy
    private fun OkHttpClient.Builder.overrideHostnameVerifier(enabled: Boolean): OkHttpClient.Builder {
        if (enabled) {
            hostnameVerifier { _, _ -> true }
        }
        return this
    }

    private fun OkHttpClient.Builder.enableSslSocketFactory(enabled: Boolean): OkHttpClient.Builder {
        if (enabled) {
            sslSocketFactory(ProxyAwareSocketFactory.getInstance().socketFactory,
                    ProxyAwareSocketFactory.getInstance().trustManager)
        }
        return this
    }

    private fun OkHttpClient.Builder.enableProxy(enabled: Boolean): OkHttpClient.Builder {
        if (enabled) {
            // Every URI is sent to the single configured proxy; connectFailed is empty, so a
            // failed connection gets no fallback route.
            proxySelector(object : ProxySelector() {
                override fun select(uri: URI): MutableList<Proxy> {
                    return mutableListOf(serverConfiguration.proxy.asJavaProxy())
                }

                override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
            })
        }
        return this
    }
}
