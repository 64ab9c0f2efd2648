/*
 * Unit tests of CustomerNamesDuplicationFinder.sortByNames: codes are grouped by customer name,
 * namesakes with different ids share one entry while each keeps its own codes, entries come in
 * name-key order, and an empty input gives an empty list.
 */
package com.velronor.merchant.redeem.by_name;

import static org.junit.Assert.*;

import com.velronor.merchant.domain.models.*;

import org.junit.Test;

import java.util.*;

public class CustomerNamesDuplicationFinderTest {

    private static NamedVoucherCodes code(Customer customer, String securityCode) {
        // Both codes are built from the same string; only the customer and which code it is matter
        // here.
        return new NamedVoucherCodes(customer, new VoucherCodes(securityCode, securityCode));
    }

    @Test
    public void namesakesShareOneEntryInNameKeyOrderEachCustomerKeepingItsCodes() {
        Customer ann = new Customer("1", "Ann", "Lee", "a***@x.test", "ann lee");
        // Same names and name key but a different id makes this a second customer under the same
        // name.
        Customer otherAnn = new Customer("2", "Ann", "Lee", "b***@x.test", "ann lee");
        Customer bob = new Customer("3", "Bob", "Ray", "c***@x.test", "bob ray");
        // Codes go in out of order, Bob first; the result still puts "ann lee" before "bob ray",
        // and each Ann keeps her codes in input order, 100 then 101.
        NamedVoucherCodes bob1 = code(bob, "300"), ann1 = code(ann, "100"), ann2 = code(ann, "101"),
                otherAnn1 = code(otherAnn, "200");

        List<VoucherCodesByCustomerName> names = new CustomerNamesDuplicationFinder()
                .sortByNames(Arrays.asList(bob1, ann1, otherAnn1, ann2));

        assertEquals(2, names.size());
        VoucherCodesByCustomerName anns = names.get(0);
        assertEquals("Ann Lee", anns.getName());
        assertTrue(anns.hasMultipleCustomers());
        assertEquals(Arrays.asList(ann1, ann2), anns.getVouchersFor(ann));
        assertEquals(Collections.singletonList(otherAnn1), anns.getVouchersFor(otherAnn));
        assertEquals("Bob Ray", names.get(1).getName());
        assertFalse(names.get(1).hasMultipleCustomers());
        assertEquals(Collections.singletonList(bob1), names.get(1).getFirstCustomersCodes());
    }

    @Test
    public void noCodesGiveNoNames() {
        assertTrue(new CustomerNamesDuplicationFinder().sortByNames(Collections.emptyList()).isEmpty());
    }
}
