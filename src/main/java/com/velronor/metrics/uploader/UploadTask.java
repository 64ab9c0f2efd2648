package com.velronor.metrics.uploader;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One JSON body to POST to the Bloodhound endpoint. Any 2xx answer is a success; another status,
 * a timeout or no network is a failure, and the same task can be tried again.
 */
public class UploadTask {
    private static final String TAG = "UploadTask";
    private static final int TIMEOUT_MS = 15 * 1000;

    public interface Callback {
        void onSuccess(UploadTask task);

        void onFailure(UploadTask task);
    }

    private final String json;
    private final String endPoint;

    public UploadTask(String json, String endPoint) {
        this.json = json;
        this.endPoint = endPoint;
    }

    /**
     * Uploads on the calling thread and reports the result before returning, so a crash handler
     * can rely on it before the process ends.
     */
    public void execute(Callback callback) {
        if (upload()) {
            callback.onSuccess(this);
        } else {
            callback.onFailure(this);
        }
    }

    boolean upload() {
        HttpURLConnection connection = null;
        try {
            byte[] body = json.getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(endPoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.w(TAG, "upload to " + endPoint + " answered " + code);
                return false;
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "upload to " + endPoint + " failed", e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
