/*
 * Converts a response's voucher list into NamedVoucherCodes models. It keeps only the vouchers
 * whose isValid check passes and preserves their original order.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.backend.jsonmodels.JsonNetworkModel;
import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.shared.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class JsonVouchersForRbN implements JsonNetworkModel<List<NamedVoucherCodes>> {

  @SuppressWarnings({ "UnusedDeclaration" })
  List<JsonVoucherForRbN> vouchers;

  @Override
  public List<NamedVoucherCodes> asModel() {
    List<JsonVoucherForRbN> nonNullVouchers = ListUtils.asNonNull(vouchers);
    // The list is presized to the input count. Skipped invalid entries make the result shorter
    // than the input, e.g. three vouchers with one blank code give two models.
    List<NamedVoucherCodes> modelVouchers = new ArrayList<NamedVoucherCodes>(nonNullVouchers.size());

    for (JsonVoucherForRbN voucher : nonNullVouchers) {
      if (voucher.isValid()) {
        modelVouchers.add(voucher.asModel());
      }
    }

    return modelVouchers;
  }
}
