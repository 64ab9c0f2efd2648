/*
 * Base class for the by-name controllers. querySync blocks on the backend's name search and wraps
 * any exception in a BackendException, and onQueryResult is an empty hook that subclasses can
 * override.
 */
package com.velronor.merchant.redeem.by_name;

import com.velronor.merchant.backend.VoucherBackend;
import com.velronor.merchant.domain.errors.BackendException;
import com.velronor.merchant.domain.models.NamedVoucherCodes;

import java.util.List;

public abstract class RedeemByNameController {

    private final VoucherBackend voucherBackend;

    protected RedeemByNameController(VoucherBackend voucherBackend) {
        this.voucherBackend = voucherBackend;
    }

    public List<NamedVoucherCodes> querySync(CharSequence query) throws BackendException {
        try {
            // blockingGet waits on the calling thread, which here is a worker-pool thread running
            // a BackendRunnable.
            return (List) voucherBackend.searchVoucherListByName(query.toString()).blockingGet();
        } catch (Exception e) {
            throw BackendException.createFromException(e);
        }
    }

    /**
     * Called with the merged codes of a whole query once its words were looked up.
     */
    public void onQueryResult(CharSequence query, List<NamedVoucherCodes> result) {
    }
}
