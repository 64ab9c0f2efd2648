package com.velronor.merchant.shared.inject;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Dependencies holds the mechanisms used for dependency injection, view binding and extras binding.
 */
public final class Dependencies {
    /**
     * Set only by setWith. Every method except inject(Service) uses them unchecked, so setWith
     * must run before any other call.
     */
    private static ExtraBinder extraBinder;
    private static ViewBinder viewBinder;
    private static Injection injector;

    public interface Injection {

        void inject(Object target);

        void inject(Object target, String scopeName);
    }

    public static void setWith(Injection injector, ViewBinder viewBinder, ExtraBinder extraBinder) {
        Dependencies.injector = injector;
        Dependencies.viewBinder = viewBinder;
        Dependencies.extraBinder = extraBinder;
    }

    /**
     * Activities bind in the default scope. Dependencies come first, then extras, then views.
     */
    public static Unbinder inject(@NonNull AppCompatActivity activity) {
        return inject(activity, "DEFAULT_SCOPE");
    }

    public static Unbinder inject(@NonNull Activity activity, String scopeName) {
        return bindAllTheThings(activity, scopeName);
    }

    public static void inject(@NonNull Service service) {
        // A service may start before the injector is set up; skip injection in that case.
        if(injector == null) { return; }
        injector.inject(service, "DEFAULT_SCOPE");
    }

    public static void inject(@NonNull Application application) {
        // Unlike services, there is no null check here, so the injector must already be set.
        injector.inject(application, "DEFAULT_SCOPE");
    }

    public static void inject(@NonNull BroadcastReceiver broadcastReceiver) {
        injector.inject(broadcastReceiver, "DEFAULT_SCOPE");
    }

    public static void injectExtras(@NonNull Fragment fragment) {
        extraBinder.injectExtras(fragment);
    }

    /**
     * In edit mode this returns NO_UNBINDER, whose unBind does nothing, so callers can still call
     * it.
     */
    public static Unbinder injectWithUnbinder(@NonNull View view) {
        // Avoid instantiating the dependency injection when in edit mode,
        // otherwise this will prevent any preview to be generated in Android Studio.
        if(view.isInEditMode()) {
            return Unbinder.NO_UNBINDER;
        } else {
            return bindComponentsAndViews(view, "DEFAULT_SCOPE");
        }
    }

    /**
     * Only inject view dependencies with ButterKnife
     *
     * @param view
     */
    public static Unbinder injectViewsWithForUnbinder(@NonNull View view) {
        // The view is both the target whose fields are filled and the root searched for child ids.
        return viewBinder.injectViewWithUnbinder(view, view);
    }

    /**
     * Only inject view dependencies with ButterKnife
     *
     * @param target the target for which ButterKnife will fill the view fields marked with @BindView annotation
     * @param view the view from to pick up the viewIds to populate the fields of the target
     */
    public static Unbinder injectViewsWithForUnbinder(@NonNull Object target, @NonNull View view) {
        return viewBinder.injectViewWithUnbinder(target, view);
    }

    /**
     *
     * @param root Fragment for which Binder needs to be injected
     * @param view View where the actions from Root Fragment needs to be bound
     * @return Using the unbinder you have the ability to null out any references in your classes at any time to avoid leaking Views
     */
    public static Unbinder injectWithSettings(@NonNull Fragment root, @NonNull View view) {
        return bindAllTheThings(root, view, "SETTINGS_SCOPE");
    }

    /**
     * Same order as bindAllTheThings, but fragment arguments are not bound.
     */
    public static Unbinder injectButExtras(@NonNull Fragment root, @NonNull View view, String scopeName) {
        // Inject dependencies
        injector.inject(root, scopeName);

        // Inject view dependencies
        return viewBinder.injectViewWithUnbinder(root, view);
    }


    /**
     * Uses the injector's default scope. No extras or views are bound.
     */
    public static void injectButViews(Object root) {
        injector.inject(root);
    }

    /**
     *
     * @param root Fragment for which Binder needs to be injected
     * @param view View where the actions from Root Fragment needs to be bound
     * @return Using the unbinder you have the ability to null out any references in your classes at any time to avoid leaking Views
     */
    public static Unbinder inject(@NonNull Fragment root, @NonNull View view) {
        return bindAllTheThings(root, view, "DEFAULT_SCOPE");
    }

    public static Unbinder injectWithCustomerFeedback(@NonNull Fragment root, @NonNull View view) {
        return bindAllTheThings(root, view, "CUSTOMER_FEEDBACK_SCOPE");
    }

    /**
     * Runs in order: dependencies, then extras from the fragment arguments, then views. The caller
     * keeps the Unbinder to release view references later.
     */
    private static Unbinder bindAllTheThings(@NonNull Fragment root, @NonNull View view, String scopeName) {
        // Inject dependencies
        injector.inject(root, scopeName);

        // Inject extras
        extraBinder.injectExtras(root);

        return viewBinder.injectViewWithUnbinder(root, view);
    }

    /**
     * Views have no extras, so only dependencies and child views are bound.
     */
    private static Unbinder bindComponentsAndViews(@NonNull View view, String scopeName) {
        // Inject dependencies
        injector.inject(view, scopeName);

        // Inject view dependencies
        return viewBinder.injectViewWithUnbinder(view);
    }

    private static Unbinder bindAllTheThings(Activity activity, String scopeName) {
        // Inject dependencies
        injector.inject(activity, scopeName);

        // Inject extras
        extraBinder.injectExtras(activity);

        return viewBinder.injectViewWithUnbinder(activity);
    }
}
