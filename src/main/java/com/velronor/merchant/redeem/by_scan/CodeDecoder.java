/*
 * Turns scanned barcode text into VoucherCodes. EAN text yields its first digit run minus the
 * checksum digit. QR text containing /redeem/ is split into Base64 URL-safe segments, and any
 * other QR text becomes the voucher whole. Failures map to NO_CODES or, for a missing UTF-8
 * charset, the raw input.
 */
package com.velronor.merchant.redeem.by_scan;

import android.util.Base64;

import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.shared.utils.StringUtils;

import de.jodamob.android.logging.Log;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CodeDecoder {

    /**
     * A nonzero digit followed by at least one more digit, so leading zeros are skipped: in
     * 0012345678905 the match is 12345678905.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("[1-9][0-9]+");

    private CodeDecoder() {
    }

    public static VoucherCodes decodeEAN(String input) {
        return decodeEAN(CODE_PATTERN.matcher(input));
    }

    public static VoucherCodes decodeQR(String input) {
        try {
            return decodeFromUrl(input);
        } catch (IllegalArgumentException e) {
            return VoucherCodes.NO_CODES;
        } catch (UnsupportedEncodingException e) {
            Log.wtf(e);
            return treatAsVoucher(input);
        }
    }

    private static VoucherCodes decodeEAN(Matcher matcher) {
        // For 4006381333931 the match is the whole string, and the voucher becomes 400638133393.
        if (matcher.find()) {
            String code = matcher.group();
            if (StringUtils.notNullOrEmpty(code)) {
                //trim last digit which is checksum
                return treatAsVoucher(code.substring(0, code.length() - 1));
            }
        }
        return VoucherCodes.NO_CODES;
    }

    private static VoucherCodes treatAsVoucher(String code) {
        return new VoucherCodes(code, "");
    }

    private static final String URL_LIKE_KEYWORD = "/redeem/";

    private static VoucherCodes decodeFromUrl(String input) throws UnsupportedEncodingException, IllegalArgumentException {
        int startOfCode = input.indexOf(URL_LIKE_KEYWORD);
        if (startOfCode != -1) {
            startOfCode += URL_LIKE_KEYWORD.length();
            // String.split drops trailing empty pieces, so a trailing slash adds no part; if
            // nothing but slashes follows, no part remains and the whole input is used.
            String[] parts = input.substring(startOfCode).split("/");

            if (parts.length == 1) {
                return treatAsVoucher(decodeToString(parts[0]));
            }

            if (parts.length >= 2) {
                return decodeAsTwoCodesOrMore(parts);
            }
        }
        return treatAsVoucher(input);
    }

    private static VoucherCodes decodeAsTwoCodesOrMore(String[] parts) throws UnsupportedEncodingException {
        if (parts.length >= 3) {
            return decodeAsThreeCodes(parts);
        } else {
            return decodeAsTwoCodes(parts);
        }
    }

    private static VoucherCodes decodeAsTwoCodes(String[] parts) throws UnsupportedEncodingException {
        return new VoucherCodes(decodeToString(parts[0]), decodeToString(parts[1]));
    }

    /**
     * The third segment is kept as written, without Base64 decoding; segments past the third are
     * ignored.
     */
    private static VoucherCodes decodeAsThreeCodes(String[] parts) throws UnsupportedEncodingException {
        return new VoucherCodes(decodeToString(parts[0]), decodeToString(parts[1]), parts[2]);
    }

    private static String decodeToString(String data) throws UnsupportedEncodingException {
        return new String(Base64.decode(data, Base64.URL_SAFE), "UTF-8");
    }
}
