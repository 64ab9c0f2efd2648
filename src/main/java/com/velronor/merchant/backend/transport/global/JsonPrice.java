/*
 * Holds an amount string and a currency code and converts them to Money.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.backend.transport.ResultModel;
import com.velronor.merchant.domain.models.Money;
import com.velronor.merchant.domain.models.MoneyFactory;
import com.velronor.merchant.shared.i8n.CurrencyUtil;
import com.velronor.merchant.shared.utils.StringUtils;

@SuppressWarnings({"unused"})
public class JsonPrice implements ResultModel<Money> {
    String amount;
    String currencyCode;

    public JsonPrice(String amount, String currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    public Money asModel() {
        // If the nullOrEmpty check on amount and currency holds, the result is Money.NO_PRICE.
        // Otherwise CurrencyUtil.fromApiValue converts the amount before MoneyFactory pairs it
        // with the code.
        return StringUtils.nullOrEmpty(amount, currencyCode) ? Money.NO_PRICE : MoneyFactory.create(CurrencyUtil.fromApiValue(amount), currencyCode);
    }

}
