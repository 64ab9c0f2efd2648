/*
 * Checks that EvictingFifoMap, at capacity two, evicts by first insertion and that replacing a
 * value keeps the key's original slot.
 */
package com.velronor.merchant.redeem.by_name;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.*;

public class EvictingFifoMapTest {

    private static List<String> values(EvictingFifoMap<String, String> map) {
        List<String> values = new ArrayList<>();
        map.forEach(values::add);
        return values;
    }

    @Test
    public void beyondCapacityTheFirstInsertedKeyGoesEvenIfReplacedSince() {
        EvictingFifoMap<String, String> map = new EvictingFifoMap<>(2);
        map.add("ann", "a1");
        map.add("lee", "l1");
        map.add("ann", "a2");
        // Replacing ann's value leaves it in first place: a2 comes before l1.
        assertEquals(Arrays.asList("a2", "l1"), values(map));

        // A third key evicts ann, the first inserted, even though its value was replaced last.
        map.add("bob", "b1");
        assertFalse(map.has("ann"));
        assertTrue(map.has("lee"));
        assertEquals(Arrays.asList("l1", "b1"), values(map));
    }
}
