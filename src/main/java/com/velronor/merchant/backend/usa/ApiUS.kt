/*
 * Declares the Retrofit 2 endpoints of the US merchant backend. Retrofit turns each annotated
 * method into an HTTP request. Fixed query parameters written into the path strings are sent
 * together with those passed through @Query. Methods returning Call send nothing until the caller
 * executes or enqueues the call. Methods returning Single or Completable send the request on
 * subscription, which needs an RxJava call adapter on the Retrofit instance. The inventory_service
 * parameter takes a comma-separated list like the one JsonD2InventoryService.getQueryParameter
 * builds.
 */
package com.velronor.merchant.backend.usa

import com.velronor.merchant.backend.jsonmodels.JsonCustomerFeedbacks
import com.velronor.merchant.backend.jsonmodels.JsonCustomerRatings
import com.velronor.merchant.backend.jsonmodels.JsonFeedbackReplyBody
import com.velronor.merchant.backend.jsonmodels.JsonMerchantUnitCounts
import com.velronor.merchant.backend.jsonmodels.JsonMessagesWrapper
import com.velronor.merchant.backend.jsonmodels.JsonMlsMessagesWrapper
import com.velronor.merchant.backend.jsonmodels.JsonNoResponseError
import com.velronor.merchant.backend.transport.global.JsonAuthRequest
import com.velronor.merchant.backend.transport.global.JsonAuthResult
import com.velronor.merchant.backend.transport.global.JsonVouchersForRedemptionValidation
import com.velronor.merchant.backend.transport.us.JsonDealsWrapper
import com.velronor.merchant.backend.transport.us.JsonSearchByNameRequest
import com.velronor.merchant.backend.transport.us.JsonVouchersForRbN
import com.velronor.merchant.backend.usa.jsonmodels.JsonPaginationInfo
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

interface ApiUS {
    @POST("/v2/merchants/{merchant}/deals/{uuid}/unpause?subversion=1")
    fun unpauseDeal(@Path("merchant") merchant: String, @Path("uuid") dealUUID: String): Call<JsonNoResponseError>

    /**
     * Same request as getUnpausableDeals; only the return type differs, a Call for callers that do
     * not use RxJava.
     */
    @GET("/v2/merchants/{merchant}/deals?subversion=1&show=divisions&show=earnings&show=counts&can_be_unpaused=true")
    fun getUnpausableDealsLegacy(@Path("merchant") merchant: String, @Query("inventory_service") inventoryService: String, @Query("page") page: Int, @Query("per_page") maxCount: Int): Call<JsonDealsWrapper>

    @GET("/v2/merchants/{merchant}/deals?subversion=1&show=divisions&show=earnings&show=counts&can_be_unpaused=true")
    fun getUnpausableDeals(@Path("merchant") merchant: String, @Query("inventory_service") inventoryService: String, @Query("page") page: Int, @Query("per_page") maxCount: Int): Single<JsonDealsWrapper>

    @GET("/v2/merchants/{merchantUUID}/unit_counts")
    fun getUnitCounts(@Path("merchantUUID") merchant: String): Single<JsonMerchantUnitCounts>

    /**
     * deal_ids is a single query value, so several deals must already be joined into one string by
     * the caller.
     */
    @GET("/v2/merchants/{merchant_uuid}/deals/performance/bestof?show=clicks&show=impressions&show=merchant_website_referrals&show=deals_shares&show=sold")
    fun getImpactReport(@Path("merchant_uuid") merchant: String, @Query("deal_ids") deals: String): Call<JsonDealsReport>

    /**
     * Same path and parameters as getMlsMessages; only the type the response is parsed into
     * differs.
     */
    @GET("/v2/merchants/{merchant}/messages")
    fun getMessages(
            @Path("merchant") merchant: String, @Query("content_type") includeContentType: String,
            @Query("acknowledged") includeAcknowledged: Boolean, @Query("filter_tags") filterTags: List<String>, @Query("locale") locale: String,
            @Query("page") page: Int, @Query("per_page") count: Int): Single<JsonMessagesWrapper>

    @GET("/v2/merchants/{merchant}/messages")
    fun getMlsMessages(
            @Path("merchant") merchant: String, @Query("content_type") includeContentType: String,
            @Query("acknowledged") includeAcknowledged: Boolean, @Query("filter_tags") filterTags: List<String>, @Query("locale") locale: String,
            @Query("page") page: Int, @Query("per_page") count: Int): Single<JsonMlsMessagesWrapper>

    @FormUrlEncoded
    @PUT("/v2/merchants/{merchant}/messages/{message}")
    fun acknowledgeMessage(
            @Path("merchant") merchant: String, @Path("message") messageId: String,
            @Field("acknowledgement_method") method: String): Completable

    @GET("/v2/merchant_vouchers")
    fun searchVoucher(@Query("impersonate_as_merchant_id") onBehalfOf: String?,
                      @Query("merchant_ids") merchantIds: String,
                      @Query("redemption_code") redemptionCode: String,
                      @Query("redemption_status") redemptionStatus: String?,
                      @Query("page") pageNumber: Int,
                      @Query("per_page") perPage: Int): Single<JsonVouchersForRedemptionValidation>

    /**
     * Repeated deal_status keys act as a list; this call asks for launched and scheduled deals
     * with only the deal section.
     */
    @GET("/v2/merchants/{merchant}/deals?subversion=1&deal_status=launched&deal_status=scheduled&show=deal")
    fun getLiveDeals(@Path("merchant") merchant: String,
                     @Query("inventory_service") inventoryService: String,
                     @Query("page") pageNumber: Int,
                     @Query("per_page") perPage: Int): Single<JsonDealsWrapper>

    /**
     * Adds closed deals and more show sections than getLiveDeals, so each page carries much more
     * data per deal.
     */
    @GET("/v2/merchants/{merchant}/deals?subversion=1&deal_status=scheduled&deal_status=launched&deal_status=closed&show=counts&show=earnings&show=stats&show=cap&show=expiration&show=fineprint&show=divisions")
    fun getDealsList(@Path("merchant") merchant: String,
                     @Query("inventory_service") inventoryService: String,
                     @Query("page") pageNumber: Int,
                     @Query("per_page") perPage: Int): Single<JsonDealsWrapper>

    /**
     * Launched deals only, with counts as the single extra section.
     */
    @GET("/v2/merchants/{merchant}/deals?subversion=1&deal_status=launched&show=counts")
    fun getActiveDeals(@Path("merchant") merchant: String,
                       @Query("inventory_service") inventoryService: String,
                       @Query("page") pageNumber: Int,
                       @Query("per_page") perPage: Int): Single<JsonDealsWrapper>

    @GET("/v2/merchants/{merchant}/ugc/reviews")
    fun getReviews(@Path("merchant") merchant: String,
                   @Query("filter_by") filterBy: String?,
                   @Query("page") pageNumber: Int,
                   @Query("per_page") perPage: Int): Single<JsonCustomerFeedbacks>

    /**
     * Same endpoint as getReviews, but the filter is required, a deal id is added, and the
     * response is parsed only as JsonPaginationInfo.
     */
    @GET("/v2/merchants/{merchant}/ugc/reviews")
    fun getPositiveReviews(@Path("merchant") merchant: String,
                           @Query("filter_by") filterBy: String,
                           @Query("page") pageNumber: Int,
                           @Query("per_page") perPage: Int,
                           @Query("dealId") dealUuid: String): Single<JsonPaginationInfo>

    /**
     * answerId goes in the path and the reply body is serialized by the configured converter.
     */
    @POST("/v2/merchants/{merchant}/ugc/answers/{answerId}/reply")
    fun replyFeedback(@Path("merchant") merchant: String, @Path("answerId") answerId: String, @Body replyBody: JsonFeedbackReplyBody): Completable

    /**
     * The search text travels in the request body rather than the URL.
     */
    @POST("/v2/merchants/{merchant}/vouchers/search?subversion=1")
    fun searchVoucherByName(@Path("merchant") merchant: String, @Body jsonSearchByNameRequest: JsonSearchByNameRequest): Single<JsonVouchersForRbN>

    /**
     * No merchant segment here; the credentials travel in the JsonAuthRequest body.
     */
    @POST("/v2/merchant_oauth/access_token")
    fun authenticate(@Body jsonAuthRequest: JsonAuthRequest): Single<JsonAuthResult>

    /**
     * Totals of the merchant's customer recommendations.
     */
    @GET("/v2/merchants/{merchant}/ugc/ratings")
    fun getCustomerRatings(@Path("merchant") merchant: String): Single<JsonCustomerRatings>
}
