/*
 * Times each OkHttp call and records it with Bloodhound. A start split is added before the call
 * proceeds, and after the response arrives a response split carrying the duration is added. Then a
 * network log entry with method, URL, start date, duration, body sizes and status is added. The
 * response is returned to the caller unchanged.
 */
package com.velronor.metrics.okhttp;

import android.os.SystemClock;

import com.velronor.metrics.bloodhound.Bloodhound;
import com.velronor.metrics.bloodhound.data.timing.NetworkLogEntry;
import com.velronor.metrics.bloodhound.data.timing.Split;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.Date;

import okio.Buffer;
import okio.BufferedSource;

public class NetworkMetricsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // elapsedRealtime measures the duration, unaffected by clock changes; the Date only stamps
        // the start.
        long start = SystemClock.elapsedRealtime();
        Date date = new Date();

        // May be null; both splits then carry null, and the log entry ID becomes "okhttp-null".
        String requestId = request.header("x-request-id");

        Split networkStartSplit = Bloodhound.addTimingSplit("networkStart", request.urlString());
        networkStartSplit.setRequestId(requestId);

        Response response = chain.proceed(request);

        // Taken before the body sizes are read, so the time covers until chain.proceed returns and
        // excludes reading the response body.
        long executionTime = SystemClock.elapsedRealtime() - start;
        Integer requestLength = getRequestLength(request);
        Integer responseLength = getResponseLength(response);

        Split networkResponseSplit = Bloodhound.addTimingSplit("networkResponse", request.urlString());
        networkResponseSplit.setRequestId(requestId);
        networkResponseSplit.setDuration(executionTime);

        Bloodhound.addNetworkCall(new NetworkLogEntry(request.method(), request.urlString(), date, executionTime, requestLength, responseLength, response.code(), "okhttp-" + requestId, null, null));

        return response;
    }

    private static int getRequestLength(Request request) throws IOException {
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return 0;
        }
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        // Counts by writing the whole body into a buffer.
        return buffer.readByteArray().length;
    }

    private static int getResponseLength(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return 0;
        }
        // Buffers the whole body, then reads a clone of the buffered bytes, so the caller can still
        // consume the body.
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        return source.buffer().clone().readByteArray().length;
    }
}
