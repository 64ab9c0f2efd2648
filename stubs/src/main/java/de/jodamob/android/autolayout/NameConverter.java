// Small replacement for the autolayout library (not served here): finds the layout or menu resource
// of an object from its @InjectLayout annotation or from its class name.
package de.jodamob.android.autolayout;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A class name is turned into a resource name by writing it in lower case with an underscore at
 * each word boundary: RedeemDirectlyActivity becomes redeem_directly_activity,
 * LoggedInUserActionPopup becomes logged_in_user_action_popup. If that resource does not exist,
 * the name without a trailing "_activity" or "_fragment" is tried (startup_activity, then
 * startup). A class that has neither walks up to its superclass (WelcomeActivityForNonPayments
 * falls back to welcome_activity), stopping at framework and library classes. For layouts, an
 * {@link InjectLayout} annotation met on the way wins over the names of that class and of its
 * superclasses.
 */
public final class NameConverter {

    private static final String TYPE_LAYOUT = "layout";
    private static final String TYPE_MENU = "menu";

    private static final String[] STRIPPED_SUFFIXES = {"_activity", "_fragment"};

    private static final String[] LIBRARY_PREFIXES = {
            "java.", "javax.", "kotlin.", "android.", "androidx.", "com.google.android.material.",
            "de.jodamob.android.autolayout."
    };

    private NameConverter() {
    }

    /**
     * Layout id for an activity, fragment or view, or 0 when none is found or the object has no
     * context yet (a fragment that is not attached).
     */
    public static int convertToResourceLayoutId(Object object) {
        final Context context = contextOf(object);
        if (context == null) {
            return 0;
        }
        return findResourceId(context, object.getClass(), TYPE_LAYOUT);
    }

    /**
     * Menu id named after the class of the object, or 0 when there is no such menu.
     */
    public static int convertToResourceMenuId(Context context, Object object) {
        return findResourceId(context, object.getClass(), TYPE_MENU);
    }

    /**
     * Like convertToResourceLayoutId, but fails with a message naming what was looked for, for the
     * base classes that cannot work without a layout.
     */
    static int requireLayoutId(Object object) {
        final int layoutId = convertToResourceLayoutId(object);
        if (layoutId == 0) {
            throw new IllegalStateException("No layout for " + object.getClass().getName()
                    + ": add @InjectLayout or one of the layouts " + candidateNames(object.getClass()));
        }
        return layoutId;
    }

    private static Context contextOf(Object object) {
        if (object instanceof Context) {
            return (Context) object;
        }
        if (object instanceof Fragment) {
            return ((Fragment) object).getContext();
        }
        if (object instanceof View) {
            return ((View) object).getContext();
        }
        return null;
    }

    private static int findResourceId(Context context, Class<?> type, String resourceType) {
        final String packageName = context.getPackageName();
        for (Class<?> current = type; current != null && !isLibraryClass(current); current = current.getSuperclass()) {
            if (TYPE_LAYOUT.equals(resourceType)) {
                final InjectLayout injectLayout = current.getAnnotation(InjectLayout.class);
                if (injectLayout != null && injectLayout.value() != 0) {
                    return injectLayout.value();
                }
            }
            for (String name : namesOf(current)) {
                final int id = context.getResources().getIdentifier(name, resourceType, packageName);
                if (id != 0) {
                    return id;
                }
            }
        }
        return 0;
    }

    private static List<String> candidateNames(Class<?> type) {
        final List<String> names = new ArrayList<>();
        for (Class<?> current = type; current != null && !isLibraryClass(current); current = current.getSuperclass()) {
            names.addAll(namesOf(current));
        }
        return names;
    }

    private static List<String> namesOf(Class<?> type) {
        final List<String> names = new ArrayList<>();
        final String name = toResourceName(type.getSimpleName());
        // Anonymous classes have no simple name; their superclass names the resource.
        if (name.isEmpty()) {
            return names;
        }
        names.add(name);
        for (String suffix : STRIPPED_SUFFIXES) {
            if (name.endsWith(suffix) && name.length() > suffix.length()) {
                names.add(name.substring(0, name.length() - suffix.length()));
            }
        }
        return names;
    }

    private static boolean isLibraryClass(Class<?> type) {
        final String name = type.getName();
        for (String prefix : LIBRARY_PREFIXES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * CamelCase to snake_case: an underscore goes before an upper case letter that follows a lower
     * case letter or a digit, and before the last capital of an acronym that starts a new word
     * (URLFragment becomes url_fragment).
     */
    static String toResourceName(String className) {
        final StringBuilder result = new StringBuilder(className.length() + 8);
        for (int i = 0; i < className.length(); i++) {
            final char c = className.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    final char previous = className.charAt(i - 1);
                    final boolean wordAfterLower = Character.isLowerCase(previous) || Character.isDigit(previous);
                    final boolean wordAfterAcronym = Character.isUpperCase(previous)
                            && i + 1 < className.length() && Character.isLowerCase(className.charAt(i + 1));
                    if (wordAfterLower || wordAfterAcronym) {
                        result.append('_');
                    }
                }
                result.append(Character.toLowerCase(c));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
