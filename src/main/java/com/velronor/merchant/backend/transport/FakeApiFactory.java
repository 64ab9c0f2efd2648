/*
 * RestApiFactory variant whose US API is an in-memory stub instead of a network proxy. getUsAPI
 * returns a MyUsApi that fabricates one launched deal, acknowledges cap changes and answers null
 * everywhere else. getEmeaAPI is inherited unchanged, so EMEA calls still build a real Retrofit
 * proxy.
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
import com.velronor.merchant.backend.transport.us.JsonDealStatus;
import com.velronor.merchant.backend.transport.us.JsonDealsWrapper;
import com.velronor.merchant.backend.transport.us.JsonProduct;
import com.velronor.merchant.backend.transport.utils.UserAgent;
import com.velronor.merchant.settings.AppConfiguration;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.settings.MerchantConfiguration;
import com.velronor.merchant.settings.ServerConfiguration;

import java.util.Arrays;
import java.util.List;

import retrofit.http.Body;
import retrofit.http.Path;

public class FakeApiFactory extends RestApiFactory {

    public FakeApiFactory(final UserAgent userAgent, final AppConfiguration app, final ServerConfiguration serverConfiguration, final MerchantConfiguration merchantConfiguration, final CountryConfiguration countryConfiguration) {
        // Reorders the arguments for the parent's public constructor. That constructor also wires
        // the default client builder, Gson converter and empty-path check, though the stub never
        // uses them.
        super(app, serverConfiguration, merchantConfiguration, countryConfiguration, userAgent);
    }

    @Override
    public UsApi getUsAPI(final boolean withAuth) {
        return new MyUsApi();
    }

    /**
     * The stub holds no state, so separate instances behave identically.
     */
    private static class MyUsApi implements UsApi {

        @Override
        public JsonDeal getDeal(final String merchantId, final String pitchInfoId) throws Exception {
            List<JsonProduct> options = Arrays.asList(new JsonProduct("1", "fake deal"));
            return new JsonDeal("1", "", options, JsonDealStatus.LAUNCHED);
        }

        /**
         * Callers of the stub must cope with null from this method and from the other query
         * methods below.
         */
        @Override
        public JsonDealsWrapper getDealsThatSellOutSoon(final String merchantUuid) throws Exception {
            return null;
        }

        @Override
        public NoResponse setDealCap(final String merchant, final String deal, final String product, final long newCap) throws Exception {
            // Returns an empty acknowledgement without storing newCap, so a following getDeal
            // shows no change.
            return new NoResponse();
        }

        @Override
        public DealAnalyticsWrapper getDealAnalytics(final String type, final String merchantUuid) throws Exception {
            return null;
        }

        @Override
        public JsonDealSales getDealSales(final String type, final String merchantUuid, final String startDate, final String timePeriod, final String endDate) throws Exception {
            return null;
        }

        @Override
        public JsonPlacesWrapper getPlaces(final String type, final String accessToken, final String merchantUuid) throws Exception {
            return null;
        }

        @Override
        public JsonMerchantUserInfoLegacy getUserInfoForMe(final String authCode) throws Exception {
            return null;
        }

        @Override
        public JsonPasswordForgot resetPassword(final JsonPasswordRequest request) throws Exception {
            return null;
        }

        @Override
        public JsonRedemptionWarningOrError redeem(final String voucherUuid, final JsonRedemptionBody body) {
            return null;
        }

        /**
         * The Retrofit annotations here have no effect, because this class is never handed to a
         * RestAdapter.
         */
        @Override
        public JsonRedemptionWarningOrError updateRedemption(@Path("voucherUuid") final String voucherUuid, @Body final JsonRedemptionBody body) {
            return null;
        }
    }
}
