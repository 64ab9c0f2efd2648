/*
 * Sets up Toothpick once at construction, then injects targets into named scopes. createFor picks
 * a phone or tablet subclass based on the UI flavor. The constructor switches Toothpick to
 * reflection-free mode with the generated registries and opens the root DEFAULT_SCOPE with
 * application modules, and the subclass then adds its layout module to that scope. Each inject
 * call resolves a scope by name: DEFAULT_SCOPE itself, or a child scope opened beneath it.
 */
package com.velronor.merchant.shared.inject;

import android.app.Application;

import com.velronor.merchant.FactoryRegistry;
import com.velronor.merchant.MemberInjectorRegistry;
import com.velronor.merchant.shared.UiFlavors;
import com.velronor.merchant.shared.inject.toothpick.BaseModule;
import com.velronor.merchant.shared.inject.toothpick.UiFlavorPhoneModule;
import com.velronor.merchant.shared.inject.toothpick.UiFlavorTabletModule;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.configuration.Configuration;
import toothpick.registries.FactoryRegistryLocator;
import toothpick.registries.MemberInjectorRegistryLocator;
import toothpick.smoothie.module.SmoothieApplicationModule;

public abstract class ToothpickInjection implements Dependencies.Injection {
    /**
     * The root DEFAULT_SCOPE, under which every named scope is opened.
     */
    protected final Scope scope;

    public static ToothpickInjection createFor(Application application) {

        UiFlavors uiFlavors = new UiFlavors(application.getResources());

        if (uiFlavors.isTabletLayout()) {
            return new ToothpickInjection.ToothpickInjectionForTablet(application);
        }

        return new ToothpickInjection.ToothpickInjectionForPhone(application);
    }

    private static class ToothpickInjectionForTablet extends
            ToothpickInjection {

        ToothpickInjectionForTablet(Application application) {
            super(application);
            // Runs after the base constructor, so the tablet module joins a scope that already
            // holds the application modules.
            scope.installModules(new UiFlavorTabletModule());
        }

        @Override
        protected void addScopeModules(Scope scope, String scopeName) {
            super.addScopeModules(scope, scopeName);
        }

    }

    private static class ToothpickInjectionForPhone extends
            ToothpickInjection {

        ToothpickInjectionForPhone(Application application) {
            super(application);
            scope.installModules(new UiFlavorPhoneModule());
        }

        @Override
        protected void addScopeModules(Scope scope, String scopeName) {
            super.addScopeModules(scope, scopeName);
        }
    }

    private ToothpickInjection(Application application) {
        // Runs first so that the scope opened next uses the reflection-free configuration and the
        // generated registries.
        setupReflectionFreeConfiguration();
        this.scope = setupBaseScope(application);
    }

    @Override
    public void inject(Object target) {
        inject(target, "DEFAULT_SCOPE");
    }

    @Override
    public void inject(Object target, String scopeName) {
        Scope scope = getScope(scopeName);
        Toothpick.inject(target, scope);
    }

    private Scope setupBaseScope(Application application) {
        // Set up the base scope with the application modules, so modules have the application instance at hand.
        Scope scope = Toothpick.openScope("DEFAULT_SCOPE");
        scope.installModules(new BaseModule(application));
        scope.installModules(new SmoothieApplicationModule(application));
        return scope;
    }

    private void setupReflectionFreeConfiguration() {
        // Disable reflection and use the generated registries instead.
        Toothpick.setConfiguration(Configuration.forProduction().disableReflection());
        FactoryRegistryLocator.setRootRegistry(new FactoryRegistry());
        MemberInjectorRegistryLocator.setRootRegistry(new MemberInjectorRegistry());
    }

    private Scope getScope(String scopeName) {
        final Scope scope;
        // Toothpick.openScope returns the scope already open under that name, so this path reuses
        // the root built at construction.
        if ("DEFAULT_SCOPE".equals(scopeName)) {
            scope = Toothpick.openScope("DEFAULT_SCOPE");
        } else {
            // For any other name, for example SETTINGS_SCOPE, a child of DEFAULT_SCOPE is opened,
            // and addScopeModules runs on every such call.
            scope = Toothpick.openScopes("DEFAULT_SCOPE", scopeName);
            addScopeModules(scope, scopeName);
        }
        return scope;
    }

    /**
     * Hook for subclasses to install modules into a named child scope. It is empty here, and both
     * subclasses only delegate to it.
     */
    protected void addScopeModules(Scope scope, String scopeName) {
    }
}
