/*
 * Drives RedemptionBackendUSImpl against a new FakeUsServer in each test and checks which
 * BackendException redeemVoucher throws for code "555". Status 404 gives
 * CodeDoesNotExistsException with the code as its message. A 409 with sub-error 30 gives
 * AlreadyRedeemedException carrying the redemption time and source, and sub-error 42 gives
 * VoucherExpiredException. Any other 409, and 500, give HttpStatusCodeException with that status.
 * A 200 whose body reports a 409 with sub-error 30 counts as already redeemed as well.
 */
package com.velronor.merchant.backend;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velronor.merchant.backend.transport.DateParserAndFormatter;
import com.velronor.merchant.domain.errors.*;
import com.velronor.merchant.domain.models.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/** How the US redemption backend maps the server's answers into the app's errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedemptionErrorMappingTest {
    /**
     * This JSON fragment holds the redemption part of a response. Its timestamp and the
     * "merchant-web" source must match what redeemedByWeb builds.
     */
    private static final String REDEEMED_BY_WEB =
            "\"redemption\":{\"redeemedAt\":\"2026-05-04T10:11:12Z\",\"sourceType\":\"merchant-web\"}";
    private FakeUsServer server;
    private RedemptionBackend backend;

    @Before
    public void setUp() throws Exception {
        server = new FakeUsServer();
        backend = FakeUsServer.usRedemptions(server);
    }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Sets the canned answer and returns the thrown BackendException. A success fails the test,
     * and an exception of another type propagates and fails it too.
     */
    private BackendException redeemFails(int status, String body) {
        server.status = status;
        server.body = body;
        try {
            backend.redeemVoucher(FakeUsServer.purchase(RuntimeEnvironment.getApplication().getResources(), "555"));
        } catch (BackendException e) {
            return e;
        }
        throw new AssertionError("redeemVoucher did not fail");
    }

    /**
     * The expected error is compared with equals, so the parsed time and the MERCHANT_WEB source
     * must both match.
     */
    private static VoucherError.AlreadyRedeemed redeemedByWeb() {
        return new VoucherError.AlreadyRedeemed(
                new ParcelableDate(new DateParserAndFormatter().parse("2026-05-04T10:11:12Z")), RedemptionSource.MERCHANT_WEB);
    }

    @Test
    public void notFoundMeansUnknownCode() {
        BackendException e = redeemFails(404, "{}");
        assertEquals(CodeDoesNotExistsException.class, e.getClass());
        assertEquals("555", e.getMessage());
    }

    @Test
    public void conflictWithSubError30MeansAlreadyRedeemedWithDateAndSource() {
        BackendException e = redeemFails(409, "{\"error\":{\"httpCode\":409,\"subErrorCode\":30}," + REDEEMED_BY_WEB + "}");
        // The cast fails with ClassCastException if the mapping produced another exception type.
        assertEquals(redeemedByWeb(), ((AlreadyRedeemedException) e).asError());
    }

    @Test
    public void conflictWithSubError42MeansExpired() {
        BackendException e = redeemFails(409, "{\"error\":{\"httpCode\":409,\"subErrorCode\":42}}");
        assertEquals(VoucherExpiredException.class, e.getClass());
    }

    @Test
    public void conflictWithOtherSubErrorIsAPlainHttpError() {
        BackendException e = redeemFails(409, "{\"error\":{\"httpCode\":409,\"subErrorCode\":7}}");
        assertEquals(409, ((HttpStatusCodeException) e).getStatusCode());
    }

    @Test
    public void otherHttpErrorIsAPlainHttpError() {
        BackendException e = redeemFails(500, "{}");
        assertEquals(500, ((HttpStatusCodeException) e).getStatusCode());
    }

    @Test
    public void conflictReportedInASuccessfulAnswerMeansAlreadyRedeemed() {
        // The HTTP status is 200, but the error block in the body must still produce
        // AlreadyRedeemedException.
        BackendException e = redeemFails(200, "{\"error\":{\"httpCode\":409,\"subErrorCode\":30}," + REDEEMED_BY_WEB + "}");
        assertEquals(redeemedByWeb(), ((AlreadyRedeemedException) e).asError());
    }
}
