package com.velronor.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.*;
import com.velronor.merchant.auth.DeviceKeyStore;
import com.velronor.merchant.dashboard.flutter.channels.method.AccountChannelHandler;
import com.velronor.merchant.shared.inject.*;
import com.velronor.merchant.shared.utils.Foreground;
import com.velronor.merchant.startup.StartupActivity;

import de.greenrobot.event.EventBus;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.*;

import merchantbackend.MerchantBackend;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import timber.log.Timber;

import toothpick.Scope;
import toothpick.Toothpick;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Consumer;

/**
 * Plays Android and the Flutter module for the end-to-end tests: starts the backend replacement on the
 * port the app's settings name, launches the app from its launcher intent, and sends the channel calls
 * the Dart side sends after doing the HTTP calls it does. Each test starts and ends as a process of its own
 * (see freshProcess and endProcess): {@code @Rule public final AppDriver app = new AppDriver();}, or
 * {@code new AppDriver()} in @Before and {@code stop()} in @After.
 */
public final class AppDriver implements TestRule {

    /** The password the login without the server stores. */
    public static final String PASSWORD = "sunrise-1";

    /** The seed data the backend replacement serves. */
    public static final Path SEED = Paths.get("stubs/backend/data.json");

    /** The backend replacement serving now, or null while the server is away. */
    public MerchantBackend backend;

    /** Starts the test's application as a fresh process, then the backend replacement. */
    public AppDriver() {
        freshProcess();
        try {
            serve(SEED);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Ends the test: stops the backend and ends the process (see endProcess). */
    public void stop() {
        stopServer();
        endProcess();
    }

    /** As a rule: stops the driver when the test has run. */
    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    base.evaluate();
                } finally {
                    stop();
                }
            }
        };
    }

    /** Stops the backend replacement: the server goes away mid-test. */
    public void stopServer() {
        if (backend != null) backend.stop();
        backend = null;
    }

    /** A file of the seed data as changed by the test, for serve or MerchantBackend.start. */
    public static Path seed(Consumer<JsonObject> change) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(SEED), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Serves that data from now on (the port the app's settings name). */
    public void serve(Path data) throws IOException {
        stopServer();
        backend = MerchantBackend.start(8080, data);
    }

    /**
     * Robolectric makes a new Application for each test but keeps the statics earlier tests left (Toothpick's scopes
     * with their singletons, the Foreground tracker, the default event bus, WorkManager, remote config defaults, Timber's
     * trees), which a real process start never has. Drops them and starts the test's Application again as a fresh
     * process would: the real app runs its onCreate, a plain Application gets the app's injection as
     * InjectionApplication.startInjection sets it up. Returns the app's scope.
     */
    public static Scope freshProcess() {
        forgetProcess();
        Application application = RuntimeEnvironment.getApplication();
        if (application instanceof MerchantApplication) {
            application.onCreate();
        } else {
            Foreground.get(application);
            Dependencies.setWith(ToothpickInjection.createFor(application), new ViewBinderWithButterknife(), new ExtraBinderWithDart());
        }
        return Toothpick.openScope("DEFAULT_SCOPE");
    }

    /**
     * Ends the test as the process would end: the activities still open are paused, stopped and destroyed (so they
     * leave the default event bus), and the process-wide statics are dropped.
     */
    public static void endProcess() {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : monitor.getActivitiesInStage(Stage.RESUMED)) instrumentation.callActivityOnPause(activity);
        for (Stage stage : new Stage[]{Stage.STARTED, Stage.PAUSED}) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) instrumentation.callActivityOnStop(activity);
        }
        for (Stage stage : new Stage[]{Stage.CREATED, Stage.STOPPED}) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) instrumentation.callActivityOnDestroy(activity);
        }
        shadowOf(Looper.getMainLooper()).idle();
        forgetProcess();
    }

    /**
     * Drops the statics the app keeps process-wide (safe before any Application exists, as in @BeforeClass), and puts
     * the device's key store in place, which Robolectric doesn't have.
     */
    public static void forgetProcess() {
        Toothpick.reset();
        Foreground foreground = ReflectionHelpers.getStaticField(Foreground.class, "instance");
        Application application = RuntimeEnvironment.getApplication();
        if (foreground != null && application != null) application.unregisterActivityLifecycleCallbacks(foreground);
        ReflectionHelpers.setStaticField(Foreground.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        FirebaseRemoteConfig.getInstance().setDefaults(null);
        Timber.uprootAll();
        androidRetrofit();
        DeviceKeyStore.install();
    }

    /**
     * Retrofit 2 answers Call callbacks on the main thread, as the app's legacy requests expect, only on the platform
     * it picks where java.vm.name is Dalvik; on the test JVM they would come on OkHttp's threads. Its platform is
     * set once per class loader (a static final), so it is put in place here.
     */
    private static void androidRetrofit() {
        try {
            Class<?> platform = Class.forName("retrofit2.Platform");
            java.lang.reflect.Field field = platform.getDeclaredField("PLATFORM");
            field.setAccessible(true);
            if (field.get(null).getClass() != platform) return;
            java.lang.reflect.Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
            android.setAccessible(true);
            Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
            java.lang.reflect.Field theUnsafe = unsafeType.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Object base = unsafeType.getMethod("staticFieldBase", java.lang.reflect.Field.class).invoke(unsafe, field);
            long offset = (Long) unsafeType.getMethod("staticFieldOffset", java.lang.reflect.Field.class).invoke(unsafe, field);
            unsafeType.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, android.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds (background work answers through it), at most ~20 s. */
    public static void until(String what, Check condition) throws Exception {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            Thread.sleep(25);
        }
        throw new AssertionError(what);
    }

    public interface Check {
        boolean holds() throws Exception;
    }

    /** Idles the main looper for about half a second of real time, so background work the app started answers. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** Starts the app as the launcher does: StartupActivity from the launcher intent, created and resumed. */
    public static ActivityController<StartupActivity> startApp() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), StartupActivity.class.getName());
        return Robolectric.buildActivity(StartupActivity.class, launcher).setup();
    }

    /** Starts the app as the launcher does and returns the activity the start chain opens. */
    public static Activity launch() throws Exception {
        startApp();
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
        return logIn((method, args) -> call(dashboard, "account", method, args), email, password, country);
    }

    /** The same login with the account channel's calls made on the scope's handler for the activity (no Flutter engine). */
    public static JsonObject logIn(Scope scope, Activity activity, String email, String password, String country) throws Exception {
        return logIn(handler(scope, activity)::call, email, password, country);
    }

    private static JsonObject logIn(Channel<Exception> account, String email, String password, String country) throws Exception {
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
        JsonObject features = new JsonObject();
        features.addProperty("isPaymentsMerchant", merchant.has("isPaymentsMerchant") && merchant.get("isPaymentsMerchant").getAsBoolean());
        features.addProperty("isRedeemByName", "US".equals(country));
        JsonObject wrapper = new JsonObject();
        wrapper.add("features", features);
        wrapper.add("hasDealInInventoryServices", new JsonArray());
        updateUserAndAccount(account, user.toString(), credentials.toString(), reply.get("token").getAsString(), country,
                merchant.toString(), wrapper.toString());
        return reply;
    }

    /** The account channel's calls of a login without the server: a made-up user of that email, PASSWORD, access level and country. */
    public static void logInWithoutServer(Scope scope, Activity activity, String email, String accessLevel, String country) {
        updateUserAndAccount(handler(scope, activity), "{\"id\":\"u-1\",\"firstName\":\"Ana\",\"lastName\":\"Baker\"}",
                "{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}", "token-" + email, country,
                "{\"uuid\":\"m-1\",\"name\":\"Sunrise Bakery\",\"permalink\":\"sunrise-bakery\","
                        + "\"featureCountry\":\"" + country + "\",\"accessLevel\":\"" + accessLevel + "\"}",
                "{\"features\":{},\"hasDealInInventoryServices\":[\"g2\"]}");
    }

    /** Where the account channel's calls go. */
    private interface Channel<E extends Exception> {
        void call(String method, Map<String, Object> arguments) throws E;
    }

    /** The scope's account channel handler, answering for the activity; an error reply fails the test. */
    private static Channel<RuntimeException> handler(Scope scope, Activity activity) {
        AccountChannelHandler handler = scope.getInstance(AccountChannelHandler.class);
        return (method, arguments) -> handler.invoke(activity, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override public void success(Object result) { }
            @Override public void error(String code, String message, Object details) { throw new AssertionError(method + ": " + message); }
            @Override public void notImplemented() { throw new AssertionError(method); }
        });
    }

    /** "updateUser", then "updateAccount", as the Dart side sends them after a login. */
    private static <E extends Exception> void updateUserAndAccount(Channel<E> account, String user, String credentials, String token,
            String country, String merchant, String features) throws E {
        Map<String, Object> args = new HashMap<>();
        args.put("user", user);
        args.put("credentials", credentials);
        args.put("token", token);
        args.put("country", country);
        account.call("updateUser", args);
        args = new HashMap<>();
        args.put("features", features);
        args.put("merchant", merchant);
        account.call("updateAccount", args);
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

    /** The ids of the merchant's messages (path: the country's merchants/{id}/messages) the server holds as acknowledged or not. */
    public static Set<String> messageIds(String path, boolean acknowledged, String token) throws IOException {
        Set<String> ids = new HashSet<>();
        for (JsonElement m : http("GET", path + "?acknowledged=" + acknowledged, null, token)
                .getAsJsonObject().getAsJsonObject("messages").getAsJsonArray("messages")) {
            ids.add(m.getAsJsonObject().get("id").getAsString());
        }
        return ids;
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
