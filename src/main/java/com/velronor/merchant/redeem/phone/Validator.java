/*
 * Declares the validation entry points for voucher codes. Codes can arrive grouped by customer
 * name, as a list of named codes, or as a single code with a by-name flag, and there is a separate
 * quick-redeem path.
 */
package com.velronor.merchant.redeem.phone;

import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.redeem.by_name.VoucherCodesByCustomerName;

import java.util.List;

public interface Validator {
    void validate(VoucherCodesByCustomerName code);

    void validate(List<NamedVoucherCodes> codes);

    void validate(VoucherCodes code, boolean isRedeemByName);

    void quickRedeem(VoucherCodes code);

    /**
     * A shared implementation in which every method does nothing. It can be passed wherever a
     * Validator is required but no validation should happen, so callers need no null checks.
     */
    Validator NONE = new Validator() {
        @Override
        public void validate(VoucherCodesByCustomerName code) {
        }

        @Override
        public void validate(List<NamedVoucherCodes> codes) {
        }

        @Override
        public void validate(VoucherCodes code, boolean isRedeemByName) {
        }

        @Override
        public void quickRedeem(VoucherCodes code) {
        }
    };
}
