/*
 * Checks how BackendHttpErrorHandler turns a throwable into a BackendException. With the fake
 * network reported as down, even a 500 becomes OfflineException. Otherwise a BackendException is
 * returned as the same instance. A Retrofit HTTP error maps by its JSON error message, or else
 * keeps its status code. A wrapping InvocationTargetException is looked through to the
 * HttpException inside it. Any other failure becomes a plain BackendException with the original as
 * its cause. Each HTTP case builds its input with httpError.
 */
package com.velronor.merchant.backend.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.velronor.merchant.backend.FakeUsServer;
import com.velronor.merchant.domain.errors.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import okhttp3.*;
import retrofit2.*;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendHttpErrorHandlerTest {
    /**
     * Handler over a fake network passed true, shared by every test that expects the connected
     * mapping; the offline test builds its own with false.
     */
    private final BackendHttpErrorHandler online = new BackendHttpErrorHandler(FakeUsServer.network(true));

    private static HttpException httpError(int code, String body) {
        // Retrofit's Response.error rejects codes below 400, so callers only pass error statuses;
        // the body is sent as JSON text.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void anyFailureWhileOfflineIsOffline() {
        BackendHttpErrorHandler offline = new BackendHttpErrorHandler(FakeUsServer.network(false));
        // Compares exact classes, so a subclass of OfflineException would fail; the status and the
        // body play no part once the network is down.
        assertEquals(OfflineException.class, offline.convert(httpError(500, "{}")).getClass());
    }

    @Test
    public void backendExceptionsPassUnchanged() {
        BackendException original = new InvalidEmailFormatException();
        // Identity, not equality: the handler must hand back the very object it was given.
        assertSame(original, online.convert(original));
    }

    @Test
    public void invalidEmailBodyIsInvalidEmailFormat() {
        // The text under error.message selects the specific exception type, not the generic
        // status-code one.
        BackendException e = online.convert(httpError(400, "{\"error\":{\"message\":\"Invalid email format.\"}}"));
        assertEquals(InvalidEmailFormatException.class, e.getClass());
    }

    @Test
    public void httpErrorKeepsItsStatusCode() {
        BackendException e = online.convert(httpError(503, "{\"error\":{\"message\":\"busy\"}}"));
        // The cast itself is part of the check; any other result type fails with
        // ClassCastException before the code is compared.
        assertEquals(503, ((HttpStatusCodeException) e).getStatusCode());
    }

    @Test
    public void decoratedErrorsAreUnwrapped() {
        // An empty body with 404 inside InvocationTargetException still comes out as a 404
        // status-code exception.
        BackendException e = online.convert(new InvocationTargetException(httpError(404, "")));
        assertEquals(404, ((HttpStatusCodeException) e).getStatusCode());
    }

    @Test
    public void otherFailuresBecomeBackendExceptions() {
        IOException cause = new IOException("reset");
        BackendException e = online.convert(cause);
        assertEquals(BackendException.class, e.getClass());
        // The IOException must be kept as the cause, not just its message.
        assertSame(cause, e.getCause());
    }
}
