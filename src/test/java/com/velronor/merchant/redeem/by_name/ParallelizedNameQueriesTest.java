/*
 * Tests ParallelizedNameQueries.querySync against a stub VoucherBackend holding three fixed
 * customers, whose search returns the codes whose customer name contains a word, ignoring case.
 * The query looks up each word on its own and keeps only codes matched by every word.
 * NoResultsForName events travel on a private EventBus to a NotFound subscriber, which records
 * each query reported as not found.
 */
package com.velronor.merchant.redeem.by_name;

import static org.junit.Assert.*;

import android.app.Application;

import com.velronor.merchant.backend.VoucherBackend;
import com.velronor.merchant.domain.events.NoResultsForName;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.shared.tracking.RbNTracker;
import com.petertackage.kotlinoptions.Option;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import io.reactivex.Single;

/** The phone's name search: each word looked up on its own, merged, and "not found" for a whole name only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParallelizedNameQueriesTest {

    /**
     * EventBus subscriber keyed by its onEvent method; the list tolerates being appended to from
     * whichever thread posts.
     */
    public static class NotFound {
        public final List<String> queries = new CopyOnWriteArrayList<>();

        public void onEvent(NoResultsForName event) { queries.add(event.getQuery()); }
    }

    /**
     * Ann Lee, Ann Ray and Bob Lee: "ann" and "lee" each match two customers but only one customer
     * matches both.
     */
    private static final List<NamedVoucherCodes> CODES = Arrays.asList(
            named("1", "Ann", "Lee", "100"), named("2", "Ann", "Ray", "200"), named("3", "Bob", "Lee", "300"));
    private final NotFound notFound = new NotFound();

    private static NamedVoucherCodes named(String id, String first, String last, String code) {
        // The name key is first and last name joined without a space; the email is left empty.
        return new NamedVoucherCodes(new Customer(id, first, last, "", first + last), new VoucherCodes(code, code));
    }

    /** The search backend: codes whose customer name holds the word. */
    private ParallelizedNameQueries queries() {
        VoucherBackend backend = new VoucherBackend() {
            @Override
            public Single<Option<Deal>> validateVoucher(VoucherCodes codes, Date date) { throw new AssertionError(); }

            @Override
            public Single<List<NamedVoucherCodes>> searchVoucherListByName(String word) {
                List<NamedVoucherCodes> found = new ArrayList<>();
                for (NamedVoucherCodes code : CODES) {
                    // Both sides are lower-cased with Locale.ROOT, so "LEE" and "lee" match alike.
                    if (code.getCustomer().getName().toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) found.add(code);
                }
                return Single.just(found);
            }
        };
        EventBus bus = new EventBus();
        // Each queries() call builds a new bus but registers the test's one NotFound, so all
        // reports in a test collect in one list.
        bus.register(notFound);
        return new ParallelizedNameQueries(new RedeemByNamePhoneController(bus, backend), RbNTracker.NONE,
                RuntimeEnvironment.getApplication().getResources());
    }

    @Test
    public void codesMatchEveryWordOfTheName() {
        // "ann" finds codes 0 and 1, "LEE" finds 0 and 2; only code 0 is in both.
        assertEquals(Collections.singletonList(CODES.get(0)), queries().querySync("ann LEE"));
        // A single word returns every code it matches, in CODES order.
        assertEquals(Arrays.asList(CODES.get(0), CODES.get(2)), queries().querySync("Lee"));
        assertTrue(notFound.queries.isEmpty());
    }

    @Test
    public void wholeNameWithoutCodesIsReportedNotFound() {
        // "Ann" matches two codes but "Zed" none, so nothing matches both; the whole query "Ann
        // Zed" is reported once.
        assertTrue(queries().querySync("Ann Zed").isEmpty());
        assertEquals(Collections.singletonList("Ann Zed"), notFound.queries);
    }

    @Test
    public void singleWordWithoutCodesIsNotReported() {
        // A single word with no matches returns empty without a not-found event.
        assertTrue(queries().querySync("Zed").isEmpty());
        assertTrue(notFound.queries.isEmpty());
    }
}
