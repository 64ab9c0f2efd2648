/*
 * Starts a local HTTP collector on a free port that queues every request body sent to /tracky,
 * then points Bloodhound at it. It creates one event and checks the uploaded body. The queue is
 * filled on the server's thread and read on the test thread. The test thread alternately idles the
 * main looper and waits on the queue until a body arrives.
 */
package com.velronor.metrics.bloodhound;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velronor.metrics.bloodhound.data.Widget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BloodhoundTest {
    /**
     * A thread-safe queue hands bodies from the server's handler thread to the test.
     */
    private final BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void startCollector() throws Exception {
        // Port 0 asks the system for any free port, and the chosen one is read back when the
        // endpoint is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tracky", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                body.transferTo(out);
                uploads.add(out.toString(StandardCharsets.UTF_8));
            }
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopCollector() {
        server.stop(0);
    }

    @Test
    public void anEventIsUploadedAsJsonToTheEndpoint() throws Exception {
        Bloodhound.init(RuntimeEnvironment.getApplication());
        Bloodhound.setEndpoint("http://127.0.0.1:" + server.getAddress().getPort() + "/tracky");

        Bloodhound.createEvent("redeem_click", new Widget("redeem_button"));

        String upload = null;
        // Up to 100 rounds of idling plus a 100 ms wait give the upload about ten seconds to
        // arrive.
        for (int i = 0; i < 100 && upload == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            upload = uploads.poll(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("nothing reached the endpoint", upload);
        // The body must be a JSON array holding the event name, and the widget name is checked
        // separately below.
        assertTrue(upload, upload.startsWith("[") && upload.contains("redeem_click"));
        assertTrue(upload, upload.contains("redeem_button"));
    }
}
