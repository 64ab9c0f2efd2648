package com.velronor.merchant.shared.inject;

import android.app.Activity;
import android.app.Application;

import com.velronor.merchant.dashboard.flutter.channels.method.AccountChannelHandler;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import toothpick.Scope;
import toothpick.Toothpick;

/** The app's injection as InjectionApplication.startInjection sets it up, and the login the Dart side performs. */
public final class AppScope {
    public static final String PASSWORD = "sunrise-1";

    private AppScope() {
    }

    /** A fresh DEFAULT_SCOPE (as a new process would have) built from the app's modules. */
    public static Scope start(Application app) {
        Toothpick.reset();
        Dependencies.setWith(ToothpickInjection.createFor(app), new ViewBinderWithButterknife(), new ExtraBinderWithDart());
        return Toothpick.openScope("DEFAULT_SCOPE");
    }

    /** The account-channel calls of a Dart login: updateUser, then updateAccount (accessLevel full_access or redemption_only). */
    public static void logIn(Scope scope, Activity activity, String email, String accessLevel, String countryId) {
        AccountChannelHandler handler = scope.getInstance(AccountChannelHandler.class);
        Map<String, Object> user = new HashMap<>();
        user.put("user", "{\"id\":\"u-1\",\"firstName\":\"Ana\",\"lastName\":\"Baker\"}");
        user.put("credentials", "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}");
        user.put("token", "token-" + email);
        user.put("country", countryId);
        call(handler, activity, "updateUser", user);
        Map<String, Object> account = new HashMap<>();
        account.put("features", "{\"features\":{},\"hasDealInInventoryServices\":[\"g2\"]}");
        account.put("merchant", "{\"uuid\":\"m-1\",\"name\":\"Sunrise Bakery\",\"permalink\":\"sunrise-bakery\","
                + "\"featureCountry\":\"" + countryId + "\",\"accessLevel\":\"" + accessLevel + "\"}");
        call(handler, activity, "updateAccount", account);
    }

    private static void call(AccountChannelHandler handler, Activity activity, String method, Map<String, Object> args) {
        handler.invoke(activity, new MethodCall(method, args), new MethodChannel.Result() {
            @Override public void success(Object result) { }
            @Override public void error(String code, String message, Object details) { throw new AssertionError(method + ": " + message); }
            @Override public void notImplemented() { throw new AssertionError(method); }
        });
    }
}
