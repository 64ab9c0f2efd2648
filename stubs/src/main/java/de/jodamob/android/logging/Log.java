// Small replacement for the android-logging library (not served here): static log calls forwarded
// to android.util.Log.
package de.jodamob.android.logging;

/**
 * Calls that take only a message and/or a throwable are tagged with the simple name of the calling
 * class; so are calls whose tag is empty.
 */
public final class Log {

    private static final String DEFAULT_TAG = "Log";

    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag(tag), message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag(tag), message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag(tag), message);
    }

    public static void w(String tag, Throwable throwable) {
        android.util.Log.w(tag(tag), throwable);
    }

    public static void e(Throwable throwable) {
        android.util.Log.e(callerTag(), messageOf(throwable), throwable);
    }

    public static void e(String message) {
        android.util.Log.e(callerTag(), message);
    }

    public static void e(String message, Throwable throwable) {
        android.util.Log.e(callerTag(), message, throwable);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag(tag), message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag(tag), message, throwable);
    }

    public static void wtf(Throwable throwable) {
        android.util.Log.wtf(callerTag(), messageOf(throwable), throwable);
    }

    public static void wtf(String message, Throwable throwable) {
        android.util.Log.wtf(callerTag(), message, throwable);
    }

    public static void wtf(String tag, String message) {
        android.util.Log.wtf(tag(tag), message);
    }

    public static void wtf(String tag, String message, Throwable throwable) {
        android.util.Log.wtf(tag(tag), message, throwable);
    }

    private static String messageOf(Throwable throwable) {
        return throwable == null ? "" : String.valueOf(throwable.getMessage());
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? callerTag() : tag;
    }

    /**
     * Simple name of the first class on the stack outside this one.
     */
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            final String className = element.getClassName();
            if (!className.equals(Log.class.getName())) {
                final String simpleName = className.substring(className.lastIndexOf('.') + 1);
                final int nested = simpleName.indexOf('$');
                return nested > 0 ? simpleName.substring(0, nested) : simpleName;
            }
        }
        return DEFAULT_TAG;
    }
}
