package com.velronor.merchant.biz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.velronor.merchant.AppDriver;
import com.velronor.merchant.dashboard.MainActivity;
import com.velronor.merchant.shared.inject.*;

import org.robolectric.RuntimeEnvironment;

import toothpick.Toothpick;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the business-screen tests share: logging in, the navigation channel, waiting on the main looper. */
public final class BizScreens {
    private BizScreens() {
    }

    /**
     * Starts the backend for a test. A test run before may have left Toothpick's static scopes filled with objects of
     * its Application (see stop): they are forgotten and the application's injection is set up again, as
     * InjectionApplication.startInjection and MerchantApplication.startServices do in a fresh process.
     */
    public static AppDriver start() throws java.io.IOException {
        Application application = RuntimeEnvironment.getApplication();
        Toothpick.reset();
        Dependencies.setWith(ToothpickInjection.createFor(application), new ViewBinderWithButterknife(), new ExtraBinderWithDart());
        Dependencies.inject(application);
        return new AppDriver();
    }

    /**
     * Ends the test as the process would end: the activities still open are paused, stopped and destroyed (so they
     * leave the default event bus), the backend stops, and Toothpick's static scopes are forgotten (Robolectric gives
     * each test a new Application, but the scopes would keep singletons holding the previous one).
     */
    public static void stop(AppDriver app) {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : monitor.getActivitiesInStage(Stage.RESUMED)) instrumentation.callActivityOnPause(activity);
        for (Stage stage : new Stage[]{Stage.STARTED, Stage.PAUSED}) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) instrumentation.callActivityOnStop(activity);
        }
        for (Stage stage : new Stage[]{Stage.CREATED, Stage.STOPPED}) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) instrumentation.callActivityOnDestroy(activity);
        }
        idle();
        app.stop();
        Toothpick.reset();
    }

    /** Logs in from the fresh app's login route and returns the OAuth token. */
    public static String logIn(AppDriver app, String email, String password, String country) throws Exception {
        return app.logIn((MainActivity) AppDriver.launch(), email, password, country).get("token").getAsString();
    }

    /** Sends "navigate" on the logged-in dashboard's "nativeNavigation" channel and opens the activity it starts. */
    public static Activity navigate(String route, String params) throws Exception {
        MainActivity dashboard = (MainActivity) AppDriver.launch();
        Map<String, Object> args = new HashMap<>();
        args.put("route", route);
        args.put("params", params);
        AppDriver.call(dashboard, "nativeNavigation", "navigate", args);
        return AppDriver.open(AppDriver.nextStarted());
    }

    /** Idles the main looper until the condition holds (background work answers through it), at most ~5 s. */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail(what);
    }

    /** Whether the server holds the merchant's message as acknowledged. */
    public static boolean acknowledged(String token, String merchant, String messageId) {
        try {
            return AppDriver.http("GET", "/v2/merchants/" + merchant + "/messages?acknowledged=true", null, token).toString()
                    .contains("\"id\":\"" + messageId + "\"");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a view in a list row, after laying the list out. */
    public static String text(RecyclerView list, int position, int id) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }
}
