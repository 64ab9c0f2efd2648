/*
 * Represents one voucher, with an optional consumer and a redemption code, converted into a named
 * voucher model.
 */
package com.velronor.merchant.backend.transport.us;

import com.velronor.merchant.domain.models.NamedVoucherCodes;
import com.velronor.merchant.domain.models.VoucherCodes;
import com.velronor.merchant.shared.utils.StringUtils;

public class JsonVoucherForRbN {

    @SuppressWarnings({ "UnusedDeclaration" })
    JsonConsumer consumer;

    String redemptionCode;

    /**
     * Valid means the redemption code is neither null nor empty.
     */
    public boolean isValid() {
      return StringUtils.notNullOrEmpty(redemptionCode) ;
    }

    public NamedVoucherCodes asModel() {
      // The redemption code fills both VoucherCodes arguments. A null consumer is replaced by an
      // empty JsonConsumer before conversion.
      return new NamedVoucherCodes(asNonNull(consumer).asModel(), new VoucherCodes(redemptionCode, redemptionCode));
    }

    private JsonConsumer asNonNull(JsonConsumer consumer) {
      return consumer == null ? new JsonConsumer() : consumer;
    }
}
