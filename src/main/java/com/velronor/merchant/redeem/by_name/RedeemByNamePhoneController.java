/*
 * Controller that, after a query's results are merged, posts a NoResultsForName event with the
 * query text on the EventBus when nothing matched and the query counts as a name.
 */
package com.velronor.merchant.redeem.by_name;

import com.velronor.merchant.backend.VoucherBackend;
import com.velronor.merchant.domain.events.NoResultsForName;
import com.velronor.merchant.domain.models.NamedVoucherCodes;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RedeemByNamePhoneController extends RedeemByNameController {

    private final EventBus eventbus;

    public RedeemByNamePhoneController(EventBus eventbus, VoucherBackend voucherBackend) {
        super(voucherBackend);
        this.eventbus = eventbus;
    }

    /**
     * Gets the merged codes of the whole typed query, not of its single words. Only multi-word
     * queries post the event.
     */
    @Override
    public void onQueryResult(CharSequence query, List<NamedVoucherCodes> voucherCodesByName) {
        if (hasNoCodesForValidName(query, voucherCodesByName)) {
            sendNoResultsEvent(query.toString(), eventbus);
        }
    }

    private void sendNoResultsEvent(String name, EventBus eventbus) {
        eventbus.post(new NoResultsForName(name));
    }

    private boolean hasNoCodesForValidName(CharSequence query, List<NamedVoucherCodes> voucherCodesByName) {
        // Example: "Ann Lee" with no codes posts the event, while "Ann" or "Ann " with no codes
        // does not, because neither contains a space after trimming.
        return voucherCodesByName.isEmpty() && RbNDetector.isNameForSure(query);
    }
}
