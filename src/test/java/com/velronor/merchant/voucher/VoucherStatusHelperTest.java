/*
 * Checks that VoucherStatusHelper derives a voucher's title, screen title, icon and redeemability
 * from its state, expiry and region. Vouchers are built with VoucherBuilder, wrapped in a live
 * deal and judged against a fixed instant, so expiry never depends on the real clock. A new helper
 * is built for each assertion over a CountryConfiguration whose region comes from the mutable
 * region field. A test can therefore switch region before asserting.
 */
package com.velronor.merchant.voucher;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velronor.merchant.domain.errors.VoucherError;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.settings.CountryConfiguration;
import com.velronor.merchant.shared.i8n.CountryCurrencyFormatter;
import com.velronor.redemption.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoucherStatusHelperTest {
    /**
     * Fixed instant passed to every helper call; PAST and FUTURE lie one day (86,400,000 ms) on
     * either side of it.
     */
    private static final Date NOW = new Date(1_800_000_000_000L);
    private static final ExpirationDate PAST = ExpirationDate.asUs(new ParcelableDate(NOW.getTime() - 86_400_000L));
    private static final ExpirationDate FUTURE = ExpirationDate.asUs(new ParcelableDate(NOW.getTime() + 86_400_000L));
    /**
     * Read on each getCountry call, so changing it before assertStatus changes the region the
     * helper sees.
     */
    private Country.Region region = Country.Region.US;

    private VoucherStatusHelper helper() {
        // getCountry is overridden to return a minimal country in which only the region varies.
        CountryConfiguration country = new CountryConfiguration(null, null, null) {
            @Override
            public synchronized Country getCountry() {
                return new Country("xx", "", new Server(""), "", "", "", region, Country.Name.OTHER,
                        Collections.emptyList(), null, null);
            }
        };
        // The same configuration also backs the currency formatter.
        return new VoucherStatusHelper(RuntimeEnvironment.getApplication().getResources(), country,
                new CountryCurrencyFormatter(country));
    }

    private static VoucherBuilder voucher(ExpirationDate expiration) {
        return VoucherBuilder.forDeal("deal", "option").withExpiration(expiration);
    }

    /** Title, screen title, icon and whether it may be redeemed. */
    private void assertStatus(Voucher voucher, int title, int screenTitle, int icon, boolean redeemable) {
        // The deal is always LIVE with no print details or amounts, so only the voucher varies
        // between assertions.
        Deal deal = Deal.createDealForRedemption(DealStatus.LIVE, DealPrintDetails.NONE, DealAmounts.NONE, voucher);
        VoucherStatusHelper helper = helper();
        // The title's text is used as the failure message, which names the case that failed.
        String text = RuntimeEnvironment.getApplication().getString(title);
        assertEquals(text, title, helper.getAsStatusStringTitle(deal, NOW));
        assertEquals(text, screenTitle, helper.getAsStatusStringScreenTitle(deal, NOW));
        assertEquals(text, icon, helper.getDrawableForStatus(deal, NOW));
        assertEquals(text, redeemable, helper.isRedeemable(deal, NOW));
    }

    @Test
    public void eachVoucherStateHasItsStatus() {
        int invalid = R.string.redemption_navigation_invalid, sad = R.drawable.icon_voucher_sadface;
        assertStatus(voucher(FUTURE).asRedeemable(true), R.string.redemption_valid_groupon,
                R.string.voucher_voucher_status_valid, R.drawable.icon_voucher_validvoucher, true);
        assertStatus(voucher(FUTURE).asRedeemed(), R.string.redemption_used_groupon_title,
                R.string.voucher_voucher_status_used, sad, false);
        assertStatus(voucher(PAST).asRedeemable(false), R.string.voucher_voucher_voucher_expired_short,
                R.string.voucher_voucher_voucher_expired_short, sad, false);
        // An expired voucher that is still redeemable stays redeemable with the info icon, and in
        // the US its title is not the expired text.
        assertStatus(voucher(PAST).asRedeemable(true), R.string.redemption_alchemy_groupon_title,
                R.string.voucher_voucher_voucher_expired_short, R.drawable.icon_voucher_info, true);
        assertStatus(voucher(FUTURE).asError(new VoucherError.RefundedVoucher()),
                R.string.dashboard_dashboard_transactions_refunded_item, invalid, sad, false);
        assertStatus(voucher(FUTURE).asError(new VoucherError.PendingVoucher()),
                R.string.voucher_voucher_status_pending, invalid, sad, false);
        assertStatus(voucher(FUTURE).asError(new VoucherError.RejectedVoucher()),
                R.string.voucher_voucher_status_rejected, invalid, sad, false);
        assertStatus(voucher(FUTURE).asPovNotViewed(new VoucherError.VoucherPovNotViewed()),
                R.string.voucher_search_not_viewed, invalid, sad, false);
        // An unknown error falls back to the invalid text for both titles.
        assertStatus(voucher(FUTURE).asError(new VoucherError.VoucherUnknown()), invalid, invalid, sad, false);
    }

    @Test
    public void redeemedOutranksExpiryWhichOutranksRefundAndNotViewed() {
        int expired = R.string.voucher_voucher_voucher_expired_short, sad = R.drawable.icon_voucher_sadface;
        // Redeemed wins over expiry, so a past voucher that was redeemed is titled used, not
        // expired.
        assertStatus(voucher(PAST).asRedeemed(), R.string.redemption_used_groupon_title,
                R.string.voucher_voucher_status_used, sad, false);
        // Expiry wins over the refunded and PovNotViewed errors: both show the expired text for
        // both titles.
        assertStatus(voucher(PAST).asError(new VoucherError.RefundedVoucher()), expired, expired, sad, false);
        assertStatus(voucher(PAST).asPovNotViewed(new VoucherError.VoucherPovNotViewed()), expired, expired, sad, false);
    }

    @Test
    public void expiredButRedeemableIsTitledExpiredOutsideUs() {
        // In the EMEA region, the same expired but redeemable voucher gets the expired title while
        // keeping the info icon and redeemability.
        region = Country.Region.EMEA;
        assertStatus(voucher(PAST).asRedeemable(true), R.string.voucher_voucher_voucher_expired_short,
                R.string.voucher_voucher_voucher_expired_short, R.drawable.icon_voucher_info, true);
    }
}
