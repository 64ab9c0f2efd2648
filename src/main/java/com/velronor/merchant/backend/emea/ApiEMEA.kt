/*
 * Declares the Retrofit endpoints used by the EMEA backends: each method's annotations become an
 * HTTP request whose first path segment is the country code, usually followed by the merchant
 * identifier. Most methods return an RxJava Single or Completable, which send the request only
 * when subscribed, so a backend can build a call cheaply and leave running it to the subscriber.
 * getImpactReport returns a plain Retrofit Call instead, which does nothing until it is executed
 * or enqueued. The other classes in this package reach these endpoints through a provider and fill
 * in country and merchant themselves.
 */
package com.velronor.merchant.backend.emea

import com.velronor.merchant.backend.jsonmodels.JsonCustomerFeedbacks
import com.velronor.merchant.backend.jsonmodels.JsonCustomerRatings
import com.velronor.merchant.backend.jsonmodels.JsonFeedbackReplyBody
import com.velronor.merchant.backend.jsonmodels.JsonMerchantUnitCounts
import com.velronor.merchant.backend.jsonmodels.JsonMessagesWrapper
import com.velronor.merchant.backend.jsonmodels.JsonMlsMessagesWrapper
import com.velronor.merchant.backend.transport.global.JsonAuthRequest
import com.velronor.merchant.backend.transport.global.JsonAuthResult
import com.velronor.merchant.backend.transport.global.JsonVouchersForRedemptionValidationEmea
import com.velronor.merchant.backend.transport.us.JsonDealsWrapper
import com.velronor.merchant.impactreport.backend.transport.JsonDealsReport

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiEMEA {

    @GET("/api/v2/{country}/merchants/{merchant}/deals?subversion=1&deal_status=scheduled&deal_status=launched&deal_status=closed&show=counts&show=earnings&show=stats&show=cap&show=expiration&show=fineprint&show=divisions")
    fun getDeals(@Path("country") country: String,
                 @Path("merchant") merchant: String,
                 @Query("inventory_service") inventoryService: String,
                 @Query("page") page: Int,
                 @Query("per_page") perPage: Int): Single<JsonDealsWrapper>

    @POST("/api/v2/{country}/merchant_oauth/access_token")
    fun authenticate(@Path("country") country: String, @Body request: JsonAuthRequest): Single<JsonAuthResult>

    /**
     * impersonateAsMerchantId is nullable; Retrofit leaves out a query parameter whose value is
     * null, so impersonate_as_merchant_id is only sent when a value is given.
     */
    @GET("/api/v2/{country}/merchant_vouchers")
    fun searchVoucher(@Path("country") country: String,
                      @Query("impersonate_as_merchant_id") impersonateAsMerchantId: String?,
                      @Query("merchant_ids") merchant: String,
                      @Query("security_code") securityCode: String,
                      @Query("page") page: Int,
                      @Query("per_page") perPage: Int): Single<JsonVouchersForRedemptionValidationEmea>

    /**
     * A null typeParameter drops filter_by from the request, so the reviews come back unfiltered
     * by that parameter.
     */
    @GET("/api/v2/{country}/merchants/{merchant}/ugc/reviews")
    fun getReviews(@Path("country") country: String,
                   @Path("merchant") merchant: String,
                   @Query("filter_by") typeParameter: String?,
                   @Query("page") page: Int,
                   @Query("per_page") perPage: Int): Single<JsonCustomerFeedbacks>

    @POST("/api/v2/{country}/merchants/{merchant}/ugc/answers/{answerId}/reply")
    fun replyFeedback(@Path("country") country: String,
                      @Path("merchant") merchant: String,
                      @Path("answerId") answerId: String,
                      @Body feedback: JsonFeedbackReplyBody): Completable

    /**
     * Retrofit writes a List query as one filter_tags parameter per element, so an empty list
     * sends no filter_tags at all.
     */
    @GET("/api/v2/{country}/merchants/{merchant}/messages")
    fun getMessages(@Path("country") country: String,
                    @Path("merchant") merchant: String,
                    @Query("content_type") contentType: String,
                    @Query("acknowledged") acknowledged: Boolean,
                    @Query("filter_tags") tags: List<String>,
                    @Query("locale") locale: String,
                    @Query("page") page: Int,
                    @Query("per_page") perPage: Int): Single<JsonMessagesWrapper>

    /**
     * Hits the same URL and query as getMessages; only the type the response body is parsed into
     * differs.
     */
    @GET("/api/v2/{country}/merchants/{merchant}/messages")
    fun getMlsMessages(@Path("country") country: String,
                    @Path("merchant") merchant: String,
                    @Query("content_type") contentType: String,
                    @Query("acknowledged") acknowledged: Boolean,
                    @Query("filter_tags") tags: List<String>,
                    @Query("locale") locale: String,
                    @Query("page") page: Int,
                    @Query("per_page") perPage: Int): Single<JsonMlsMessagesWrapper>

    @FormUrlEncoded()
    @PUT("/api/v2/{country}/merchants/{merchant}/messages/{message}")
    fun acknowledgeMessage(@Path("country") country: String,
                           @Path("merchant") merchant: String,
                           @Path("message") message: String,
                           @Field("acknowledgement_method") acknowledgementMethod: String): Completable

    /**
     * The clicks and impressions show values are fixed in the URL, and dealId fills deal_ids as a
     * single string.
     */
    @GET("/api/v2/{country}/merchants/{merchant_uuid}/deals/performance/bestof?show=clicks&show=impressions")
    fun getImpactReport(@Path("country") country: String,
                        @Path("merchant_uuid") merchantUuid: String,
                        @Query("deal_ids") dealId: String): Call<JsonDealsReport>

    @GET("/api/v2/{country}/merchants/{merchantUUID}/unit_counts")
    fun getUnitCounts(@Path("country") country: String,
                      @Path("merchantUUID") merchantUuid: String): Single<JsonMerchantUnitCounts>

    /**
     * Totals of the merchant's customer recommendations.
     */
    @GET("/api/v2/{country}/merchants/{merchant}/ugc/ratings")
    fun getCustomerRatings(@Path("country") country: String,
                           @Path("merchant") merchant: String): Single<JsonCustomerRatings>

}
