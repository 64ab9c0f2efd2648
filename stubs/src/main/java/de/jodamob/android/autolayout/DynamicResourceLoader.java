// Small replacement for the autolayout library (not served here): looks up a resource id by its
// name at run time.
package de.jodamob.android.autolayout;

import android.content.res.Resources;

public final class DynamicResourceLoader {

    private DynamicResourceLoader() {
    }

    /**
     * Id of the resource of the given type ("string", "layout", ...) and name in the package, or 0
     * when there is none.
     */
    public static int getStringResourceByName(String type, String packageName, Resources resources, String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        return resources.getIdentifier(name, type, packageName);
    }
}
