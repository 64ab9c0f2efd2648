/*
 * Retrofit interface for the non-US merchant endpoints; every path begins with the country code,
 * and most calls also name the merchant by UUID. RestApiFactory turns it into a live proxy bound
 * to the country's server. It hands that proxy to ApiDecorator.from together with its
 * preconditions, which by default include the empty-path-element check.
 */
package com.velronor.merchant.backend.transport;

import com.velronor.merchant.backend.transport.global.JsonDealSales;
import com.velronor.merchant.backend.transport.global.JsonFeaturesWrapper;
import com.velronor.merchant.backend.transport.global.JsonMerchantUserInfoLegacy;
import com.velronor.merchant.backend.transport.global.JsonPasswordForgot;
import com.velronor.merchant.backend.transport.global.JsonPasswordRequest;
import com.velronor.merchant.backend.transport.global.JsonPlacesWrapper;
import com.velronor.merchant.backend.transport.global.JsonRedemptionBody;
import com.velronor.merchant.backend.transport.global.JsonRedemptionWarningOrError;
import com.velronor.merchant.backend.transport.us.JsonDeal;
import com.velronor.merchant.backend.transport.us.JsonDealsWrapper;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface EmeaApi {
    /**
     * The show list and subversion are fixed in the URL; callers supply only the three path
     * values.
     */
    @GET("/v2/{country}/merchants/{merchant}/deals/{uuid}?subversion=1&show=divisions,cap,counts,expiration,fineprint,stats,earnings")
    JsonDeal getDeal(
        @Path("country") final String country,
        @Path("merchant") final String merchantUuid,
        @Path("uuid") final String dealUuid) throws Exception;

    /**
     * Hard-coded filters ask for launched deals whose cap can be raised, first page only, with up
     * to 100 results, so larger sets are cut off.
     */
    @GET("/v2/{country}/merchants/{merchant}/deals?subversion=1&deal_status=launched&can_raise_cap=true&page=1&per_page=100&show=counts&show=cap")
    JsonDealsWrapper getDealsThatSellOutSoon(
        @Path("country") final String country,
        @Path("merchant") final String merchantUuid) throws Exception;

    /**
     * Form-encoded PUT; the new cap travels as the option_cap field, and the empty NoResponse type
     * marks that the body is not used.
     */
    @PUT("/v2/{country}/merchants/{merchant}/deals/{deal}/option/{product}/cap?subversion=1")
    @FormUrlEncoded
    NoResponse setDealCap(
        @Path("country") final String country,
        @Path("merchant") final String merchantUuid,
        @Path("deal") final String dealUuid,
        @Path("product") final String productUuid,
        @Field(value = "option_cap") final long newCap) throws Exception;

    /**
     * Authorization is passed explicitly here, in addition to any header DefaultHeaderProvider
     * adds when the API was built with auth.
     */
    @GET("/v2/{country}/merchants/{merchant}/places")
    JsonPlacesWrapper getPlaces(
        @Header("Authorization") final String accessToken,
        @Path("country") final String country,
        @Path("merchant") final String merchantUuid,
        @Query("includeSource") final String includeSource) throws Exception;

    @GET("/v2/{country}/merchant_accounts/me")
    JsonMerchantUserInfoLegacy getUserInfo(
        @Path("country") final String country,
        @Header("Authorization") final String accessToken) throws Exception;

    /**
     * The request object is written as JSON by the Gson converter from GsonFactory.
     */
    @POST("/v2/{country}/merchant_accounts/password_reset")
    JsonPasswordForgot resetPassword(
        @Path("country") final String country,
         @Body final JsonPasswordRequest request) throws Exception;

    /**
     * The encrypted security code goes in the query string. The redemption details go in the JSON
     * body, written by the JsonRedemptionBody adapter registered in GsonFactory.
     */
    @POST("/v2/{country}/merchant_vouchers/vouchers/{voucherUuid}/redemption")
    JsonRedemptionWarningOrError redeemVoucher(
        @Path("country") final String country,
        @Path("voucherUuid") final String voucherUuid,
        @Query("security_code") final String encryptedSecurityCode,
        @Body final JsonRedemptionBody redemptionBody) throws Exception;

    /**
     * Unlike the other methods, this one declares no checked exception.
     */
    @GET("/v2/{country}/merchants/{merchant}/features")
    JsonFeaturesWrapper getFeatures(
        @Path("country") String country,
        @Path("merchant") final String merchantUuid);
    
    /**
     * Identifies the merchant by permalink rather than UUID; the four query values select
     * aggregation, filter and date range.
     */
    @GET("/v2/{country}/merchants/{merchantPermalink}/redemption_summary")
    JsonDealSales getDealSales(
        @Path("country") final String country,
        @Path("merchantPermalink") final String merchantPermalink,
        @Query("aggregate_by") final String aggregateBy,
        @Query("filter_type") final String filterType,
        @Query("start_date") final String startDate,
        @Query("end_date") final String endDate) throws Exception;

}
