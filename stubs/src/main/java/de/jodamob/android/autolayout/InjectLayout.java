// Small replacement for the autolayout library (not served here): names the layout resource of an
// activity or fragment explicitly, instead of deriving it from the class name.
package de.jodamob.android.autolayout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectLayout {
    /**
     * The layout resource id, e.g. R.layout.tab_fragment.
     */
    int value();
}
