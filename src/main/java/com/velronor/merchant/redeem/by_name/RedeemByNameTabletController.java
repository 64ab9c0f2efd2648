/*
 * Controller that keeps the base querySync and the empty onQueryResult, so it posts no event.
 */
package com.velronor.merchant.redeem.by_name;

import com.velronor.merchant.backend.VoucherBackend;

public class RedeemByNameTabletController extends RedeemByNameController {

    public RedeemByNameTabletController(VoucherBackend voucherBackend) {
        super(voucherBackend);
    }
}
