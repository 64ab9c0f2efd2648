/*
 * Checks that eight fixed demo codes are handled by SuperVouchers on the device. The first test
 * wraps the US redemption backend in OfflineRedemptionBackend and uses the server's hit count to
 * show that redeeming and updating those codes sends nothing, while an ordinary code does. The
 * second test validates the codes through a VoucherBackendUs whose provider is not set up, so any
 * answer must come from local handling.
 */
package com.velronor.merchant.backend.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.res.Resources;

import com.velronor.merchant.backend.FakeUsServer;
import com.velronor.merchant.backend.usa.VoucherBackendUs;
import com.velronor.merchant.domain.models.*;
import com.velronor.merchant.shared.inject.toothpick.Retrofit2ApiUsProvider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.util.Date;

/** The demo codes 123456789011..088 are answered locally and never reach the network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuperVouchersTest {
    private static final String[] SUPER_CODES = {"123456789011", "123456789022", "123456789033", "123456789044",
            "123456789055", "123456789066", "123456789077", "123456789088"};
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();
    private FakeUsServer server;

    @Before
    public void setUp() throws Exception { server = new FakeUsServer(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void redeemAndUpdateOfSuperCodesNeverReachTheServer() throws Exception {
        OfflineRedemptionBackend backend = new OfflineRedemptionBackend(FakeUsServer.usRedemptions(server), new SuperVouchers(resources));
        for (String code : SUPER_CODES) {
            Purchase purchase = FakeUsServer.purchase(resources, code);
            // assertSame requires the very Purchase object passed in to come back, not an object
            // rebuilt from a server answer.
            assertSame(purchase, backend.redeemVoucher(purchase));
            assertSame(purchase, backend.updateVoucher(purchase));
        }
        // After the 16 calls (8 redeems and 8 updates), the hit count must still be 0.
        assertEquals(0, server.hits.get());
        // The server answers 200 with "{}" by default. Only the hit count is checked, not the
        // result.
        backend.redeemVoucher(FakeUsServer.purchase(resources, "555"));
        assertEquals("an ordinary code goes to the server", 1, server.hits.get());
    }

    @Test
    public void validationOfSuperCodesIsAnsweredLocally() throws Exception {
        // The provider is not set up, so any call through it fails.
        VoucherBackendUs vouchers = new VoucherBackendUs(new Retrofit2ApiUsProvider(), FakeUsServer.merchant(),
                FakeUsServer.country(), FakeUsServer.app(), new SuperVouchers(resources));
        for (String code : SUPER_CODES) {
            // blockingGet waits for the result. If toNullable gives null, the next line throws
            // NullPointerException and the test fails.
            Deal deal = vouchers.validateVoucher(new VoucherCodes(code, "c", "d1"), new Date()).blockingGet().toNullable();
            // The deal must carry the same security code that was validated.
            assertEquals(code, deal.getVoucherCodes().getSecurityCode());
        }
    }
}
