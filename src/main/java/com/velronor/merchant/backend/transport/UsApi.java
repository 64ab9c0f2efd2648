/*
 * Declares a Retrofit interface whose methods each map to one HTTP call on the merchant API and
 * return the parsed JSON as the declared type. Retrofit puts the identifiers that callers pass
 * into the {placeholders} of each path. Query values, form fields or a JSON body are added as each
 * method's annotations require. Deal reads return JsonDeal, JsonDealsWrapper or analytics
 * wrappers, while voucher redemption and password reset send JsonRedemptionBody or
 * JsonPasswordRequest bodies. Only getUserInfoForMe and getPlaces take the Authorization header as
 * an argument.
 */
package com.velronor.merchant.backend.transport;

import com.velronor.merchant.backend.transport.global.JsonMerchantUserInfoLegacy;
import com.velronor.merchant.backend.transport.global.JsonPasswordForgot;
import com.velronor.merchant.backend.transport.global.JsonPasswordRequest;
import com.velronor.merchant.backend.transport.global.JsonPlacesWrapper;
import com.velronor.merchant.backend.transport.global.JsonRedemptionBody;
import com.velronor.merchant.backend.transport.global.JsonRedemptionWarningOrError;
import com.velronor.merchant.backend.transport.us.DealAnalyticsWrapper;
import com.velronor.merchant.backend.transport.us.JsonDeal;
import com.velronor.merchant.backend.transport.us.JsonDealSales;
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

public interface UsApi {

    /**
     * Uses PUT on the same redemption path that redeem posts to, with the same body and response
     * types, and is marked deprecated.
     */
    @PUT("/v2/merchant_vouchers/vouchers/{voucherUuid}/redemption")
    @Deprecated
    JsonRedemptionWarningOrError updateRedemption(@Path("voucherUuid") String voucherUuid, @Body JsonRedemptionBody bodyNew);

    /**
     * The merchant, deal and product ids fill the three path segments in that order, and the cap
     * travels as the form field option_cap in a URL-encoded body.
     */
    @FormUrlEncoded
    @PUT("/v2/merchants/{merchant}/deals/{deal}/option/{product}/cap?subversion=1")
    NoResponse setDealCap(@Path("merchant") String merchantUuid,@Path("deal") String dealId,
                          @Path("product") String productId,@Field("option_cap") long cap) throws Exception;

    /**
     * The fixed show list asks for divisions, cap, counts, expiration, fine print, stats and
     * earnings in one response.
     */
    @GET("/v2/merchants/{merchant}/deals/{uuid}?subversion=1&show=divisions,cap,counts,expiration,fineprint,stats,earnings")
    JsonDeal getDeal(@Path("merchant") String merchantUuid, @Path("uuid") String dealId) throws Exception;

    @GET("/v2/merchant_accounts/me")
    JsonMerchantUserInfoLegacy getUserInfoForMe(@Header("Authorization") String authHeader) throws Exception;


    @GET("/v2/merchants/{merchant}/deal_sales_summary")
    JsonDealSales getDealSales(@Path("merchant") String merchantUuid,
                               @Query("aggregate_by") String aggregateBy,
                               @Query("filter_type") String filterType,
                               @Query("start_date") String startDate,
                               @Query("end_date") String endDate) throws Exception;

    @GET("/v2/merchants/{merchant}/places")
    JsonPlacesWrapper getPlaces(@Header("Authorization") String authHeader, @Path("merchant") String merchantId,
                                @Query("includeSource") String includeSource) throws Exception;

    /**
     * The filters are fixed: launched deals that can raise their cap, page 1 only, 100 per page.
     */
    @GET("/v2/merchants/{merchant}/deals?subversion=1&deal_status=launched&can_raise_cap=true&page=1&per_page=100&show=counts&show=cap")
    JsonDealsWrapper getDealsThatSellOutSoon(@Path("merchant") String merchantUuid) throws Exception;

    @GET("/v2/merchants/{merchant}/deals/{deal_id}/analytics")
    DealAnalyticsWrapper getDealAnalytics(@Path("merchant") String merchantUuid, @Path("deal_id") String dealId) throws Exception;

    @POST("/v2/merchant_accounts/password_reset")
    JsonPasswordForgot resetPassword(@Body JsonPasswordRequest jsonPasswordRequest) throws Exception;

    @POST("/v2/merchant_vouchers/vouchers/{voucherUuid}/redemption")
    JsonRedemptionWarningOrError redeem(@Path("voucherUuid") String voucherUuid, @Body JsonRedemptionBody bodyNew);
}
