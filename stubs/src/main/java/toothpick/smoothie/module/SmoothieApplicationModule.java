// Stand-in for Toothpick's smoothie module (not served here): binds the Application and the android
// objects the project injects that no project module binds (Resources, SharedPreferences,
// AccountManager, WindowManager, InputMethodManager). System services are looked up when first asked for.
package toothpick.smoothie.module;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Provider;

import toothpick.config.Module;

public class SmoothieApplicationModule extends Module {

    public SmoothieApplicationModule(final Application application) {
        bind(Application.class).toInstance(application);
        bind(Resources.class).toInstance(application.getResources());
        bind(SharedPreferences.class).toProviderInstance(new Provider<SharedPreferences>() {
            @Override
            public SharedPreferences get() {
                return PreferenceManager.getDefaultSharedPreferences(application);
            }
        });
        bind(AccountManager.class).toProviderInstance(new Provider<AccountManager>() {
            @Override
            public AccountManager get() {
                return AccountManager.get(application);
            }
        });
        bind(WindowManager.class).toProviderInstance(new Provider<WindowManager>() {
            @Override
            public WindowManager get() {
                return (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
            }
        });
        bind(InputMethodManager.class).toProviderInstance(new Provider<InputMethodManager>() {
            @Override
            public InputMethodManager get() {
                return (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        });
    }
}
