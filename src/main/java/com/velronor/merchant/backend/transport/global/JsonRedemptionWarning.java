/*
 * Extends the redemption body with a _comment and renders the warning as text. Equality and
 * hashing reuse the parent's three-field rule and ignore the comment.
 */
package com.velronor.merchant.backend.transport.global;

import com.velronor.merchant.shared.utils.StringUtils;

public class JsonRedemptionWarning extends JsonRedemptionBody {
    String _comment;

    protected JsonRedemptionWarning() {
        super(null, null, null, null, null);
    }

    @Override
    public String toString() {
        // The comment comes first with no separator, then each non-empty field followed by a
        // newline. For example, comment "High tip" with totalTip "5" gives "High tip5" and a
        // newline.
        StringBuilder rv = new StringBuilder(StringUtils.asNonNull(_comment));
        addDetails(rv);
        return rv.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonRedemptionWarning
                && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    private void addDetails(StringBuilder rv) {
        addIfSet(rv, currencyCode);
        addIfSet(rv, deviceId);
        addIfSet(rv, notes);
        addIfSet(rv, totalBill);
        addIfSet(rv, totalTip);
    }

    private void addIfSet(StringBuilder rv, String currencyCode) {
        if (StringUtils.notNullOrEmpty(currencyCode)) rv.append(currencyCode).append('\n');
    }
}
