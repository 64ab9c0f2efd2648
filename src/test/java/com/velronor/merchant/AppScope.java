package com.velronor.merchant;

import android.app.*;

import com.google.gson.*;
import com.velronor.merchant.dashboard.flutter.channels.method.AccountChannelHandler;
import com.velronor.merchant.shared.inject.*;
import com.velronor.merchant.shared.utils.Foreground;

import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import io.flutter.plugin.common.*;
import toothpick.*;

/**
 * The app's injection as InjectionApplication starts it, on the test's fresh Application (Toothpick
 * scopes and Foreground are process-wide, so what an earlier test left is dropped first), and a login
 * the way the Flutter module does it: OAuth on the backend replacement (port 8080, the app's
 * settings), then the "account" channel.
 */
public final class AppScope {
    private AppScope() {
    }

    public static Scope open(Application app) {
        Toothpick.reset();
        ReflectionHelpers.setStaticField(Foreground.class, "instance", null);
        Foreground.get(app);
        Dependencies.setWith(ToothpickInjection.createFor(app), new ViewBinderWithButterknife(), new ExtraBinderWithDart());
        return Toothpick.openScope("DEFAULT_SCOPE");
    }

    /** Logs a US seed user in; returns the OAuth token. */
    public static String logIn(Scope scope, Activity activity, String email, String password) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:8080/v2/merchant_oauth/access_token").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", email);
        credentials.addProperty("password", password);
        JsonObject request = credentials.deepCopy();
        request.add("show", JsonParser.parseString("[\"user\"]"));
        http.getOutputStream().write(request.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject login = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        String token = login.get("token").getAsString();
        JsonObject user = login.getAsJsonObject("user");
        JsonObject merchant = user.getAsJsonArray("merchants").get(0).getAsJsonObject();
        merchant.addProperty("accessLevel", merchant.getAsJsonObject("roles").getAsJsonArray("merchantCenter").get(0).getAsString());

        AccountChannelHandler account = scope.getInstance(AccountChannelHandler.class);
        call(account, activity, "updateUser", "user", user.toString(), "credentials", credentials.toString(), "token", token, "country", "US");
        call(account, activity, "updateAccount", "merchant", merchant.toString(),
                "features", "{\"features\":{},\"hasDealInInventoryServices\":[]}");
        return token;
    }

    private static void call(AccountChannelHandler handler, Activity activity, String method, String... keyValues) {
        Map<String, String> arguments = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) arguments.put(keyValues[i], keyValues[i + 1]);
        handler.invoke(activity, new MethodCall(method, arguments), new MethodChannel.Result() {
            public void success(Object result) { }
            public void error(String code, String message, Object details) { throw new AssertionError(method + ": " + message); }
            public void notImplemented() { throw new AssertionError(method); }
        });
    }
}
