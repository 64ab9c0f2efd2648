/*
 * Subclasses the AndroidX ViewPager without new behavior, passing context and XML attributes
 * straight through.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class UpdateableViewPager extends ViewPager
{
    public UpdateableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
