package com.velronor.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.*;
import com.velronor.merchant.startup.StartupActivity;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.*;

import merchantbackend.MerchantBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.*;

/**
 * Plays Android and the Flutter module for the end-to-end tests: starts the backend replacement on the
 * port the app's settings name, launches the app from its launcher intent, and sends the channel calls
 * the Dart side sends after doing the HTTP calls it does.
 */
public final class AppDriver {

    public final MerchantBackend backend;

    public AppDriver() throws IOException {
        backend = MerchantBackend.start(8080, Paths.get("stubs/backend/data.json"));
    }

    public void stop() {
        backend.stop();
    }

    /** Runs the main looper until the app starts the next activity; returns its intent or null. */
    public static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** Starts the app as the launcher does and returns the activity the start chain opens. */
    public static Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), StartupActivity.class.getName());
        Robolectric.buildActivity(StartupActivity.class, launcher).setup();
        return open(nextStarted());
    }

    /** Creates and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What the login screen does: the OAuth call, then "updateUser" and "updateAccount" on the account channel. */
    public JsonObject logIn(FlutterActivity dashboard, String email, String password, String country) throws Exception {
        String base = "US".equals(country) ? "/v2/" : "/api/v2/" + country.toLowerCase(Locale.ROOT) + "/";
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.add("show", new Gson().toJsonTree(Collections.singletonList("user")));
        JsonObject reply = http("POST", base + "merchant_oauth/access_token", body.toString(), null).getAsJsonObject();
        JsonObject user = reply.getAsJsonObject("user");
        JsonObject merchant = user.getAsJsonArray("merchants").get(0).getAsJsonObject();
        merchant.addProperty("accessLevel", merchant.getAsJsonObject("roles").getAsJsonArray("merchantCenter").get(0).getAsString());
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", email);
        credentials.addProperty("password", password);
        Map<String, Object> args = new HashMap<>();
        args.put("user", user.toString());
        args.put("credentials", credentials.toString());
        args.put("token", reply.get("token").getAsString());
        args.put("country", country);
        call(dashboard, "account", "updateUser", args);
        JsonObject features = new JsonObject();
        features.addProperty("isPaymentsMerchant", merchant.has("isPaymentsMerchant") && merchant.get("isPaymentsMerchant").getAsBoolean());
        features.addProperty("isRedeemByName", "US".equals(country));
        JsonObject wrapper = new JsonObject();
        wrapper.add("features", features);
        wrapper.add("hasDealInInventoryServices", new JsonArray());
        args = new HashMap<>();
        args.put("features", wrapper.toString());
        args.put("merchant", merchant.toString());
        call(dashboard, "account", "updateAccount", args);
        return reply;
    }

    /** Sends a method call on a channel of the activity's engine; returns the reply, rethrowing an error reply. */
    public static Object call(FlutterActivity activity, String channel, String method, Object arguments) throws Exception {
        Object[] answer = new Object[1];
        boolean[] done = new boolean[1];
        new MethodChannel(activity.getFlutterEngine().getDartExecutor(), channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { answer[0] = result; done[0] = true; }
            @Override public void error(String code, String message, Object details) { answer[0] = new FlutterException(code, message, details); done[0] = true; }
            @Override public void notImplemented() { answer[0] = "notImplemented"; done[0] = true; }
        });
        for (int i = 0; i < 400 && !done[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (answer[0] instanceof Exception) throw (Exception) answer[0];
        return answer[0];
    }

    /** Sends a text message on a message channel of the activity's engine and returns the reply. */
    public static String message(FlutterActivity activity, String channel, String message) {
        String[] answer = new String[1];
        new BasicMessageChannel<>(activity.getFlutterEngine().getDartExecutor(), channel, StringCodec.INSTANCE)
                .send(message, reply -> answer[0] = reply);
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    /** An HTTP call to the backend replacement, as the Dart side makes it. */
    public static JsonElement http(String method, String path, String body, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8080" + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "OAuth " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }
}
