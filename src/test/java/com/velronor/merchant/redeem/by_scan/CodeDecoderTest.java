/*
 * Tests CodeDecoder's static decoding of scanned text: a QR redeem URL yields its base64url
 * segments as security and customer codes and a plain deal id, QR text without a redeem path is
 * taken as the code itself, a cut base64 segment yields NO_CODES, and an EAN loses its last digit.
 */
package com.velronor.merchant.redeem.by_scan;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velronor.merchant.domain.models.VoucherCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Scanned text into voucher codes: QR redeem URLs, EAN digits, raw text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeDecoderTest {

    private static String b64(String text) {
        // URL-safe base64 without padding, matching the segments the decoder reads from a redeem
        // URL.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void qrRedeemUrlCarriesSecurityCodeCustomerCodeAndDealId() {
        // The non-ASCII letter checks that decoded bytes are read back as UTF-8.
        String url = "https://www.velronor.com/redeem/" + b64("VV-1234-ÄB");
        // With no second segment the customer code comes back as "".
        assertEquals(new VoucherCodes("VV-1234-ÄB", ""), CodeDecoder.decodeQR(url));
        // "~~~" encodes to "fn5-": the URL-safe alphabet
        assertEquals(new VoucherCodes("VV-1234-ÄB", "~~~"), CodeDecoder.decodeQR(url + "/" + b64("~~~")));
        // The third segment is the deal id taken as is, not base64; the host of the URL does not
        // matter.
        assertEquals(new VoucherCodes("VV-1234", "C77", "deal-9"),
                CodeDecoder.decodeQR("https://x.test/redeem/" + b64("VV-1234") + "/" + b64("C77") + "/deal-9"));
    }

    @Test
    public void qrTextWithoutRedeemPathIsTheCodeItself() {
        // Spaces and other characters survive unchanged.
        assertEquals(new VoucherCodes("ABC-123 x", ""), CodeDecoder.decodeQR("ABC-123 x"));
    }

    @Test
    public void qrRedeemUrlWithCutBase64GivesNoCodes() {
        // A single character cannot be a complete base64 group, so the whole URL gives NO_CODES
        // rather than a partial result.
        assertEquals(VoucherCodes.NO_CODES, CodeDecoder.decodeQR("https://x.test/redeem/" + b64("VV-1234") + "/Q"));
    }

    @Test
    public void eanLosesItsCheckDigit() {
        assertEquals(new VoucherCodes("401234567890", ""), CodeDecoder.decodeEAN("4012345678901"));
        // Eight digits work too: 96385074 becomes 9638507.
        assertEquals(new VoucherCodes("9638507", ""), CodeDecoder.decodeEAN("96385074"));
        assertEquals(VoucherCodes.NO_CODES, CodeDecoder.decodeEAN("no digits"));
    }
}
