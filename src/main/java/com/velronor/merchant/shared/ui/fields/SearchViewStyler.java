/*
 * Styles an android.widget.SearchView. setCollapsedIcon replaces the image of the search-button
 * view found by a DynamicAndroidIds id. setExpandedIcon sets the inner auto-complete field's text
 * size and replaces its hint with a spannable that shows the icon inline before the hint text.
 * Both paths set content descriptions from resources. The expanded path calls getTextSize and
 * setHint by reflection on SearchView$SearchAutoComplete. setExpandedIcon catches any exception
 * from that path and logs it with Log.wtf instead of passing it on.
 */
package com.velronor.merchant.shared.ui.fields;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.velronor.merchant.shared.utils.DynamicAndroidIds;
import com.velronor.redemption.R;

import de.jodamob.android.logging.Log;

import java.lang.reflect.InvocationTargetException;

public class SearchViewStyler {
    private final DynamicAndroidIds ids;
    private final Resources resources;

    public SearchViewStyler(final DynamicAndroidIds ids, final Resources resources) {
        this.ids = ids;
        this.resources = resources;
    }

    public void setExpandedIcon(SearchView searchView, int iconResId, int hintResId) {
        try {
            trySettingExpandedIcon(searchView, iconResId, hintResId);
        } catch (Exception e) {
            Log.wtf(e);
        }
    }

    public void setCollapsedIcon(SearchView searchView, int iconResId) {
        ImageView v = (ImageView) searchView.findViewById(ids.getSearch());
        // If the id resolves to no view, the icon and description are left as they are.
        if (v != null) {
            v.setImageDrawable(AppCompatResources.getDrawable(searchView.getContext(), iconResId));
            v.setContentDescription(resources.getString(R.string.automation_voucher_list_search));
        }
    }

    private void trySettingExpandedIcon(SearchView searchView, int iconResId, int hintResId) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        final TextView view = getAutoCompleteView(searchView);

        if (view != null) {
            // The text size is set in pixels before the icon is built, because calculateTextSize
            // reads it back to size the icon.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.small_text_18));
            // Class.forName throws ClassNotFoundException if that nested class is absent;
            // setExpandedIcon catches and logs it.
            setIconAndText(iconResId, hintResId, view, Class.forName("android.widget.SearchView$SearchAutoComplete"));
        }
    }

    private void setIconAndText(int iconResId, int hintResId, View view, Class<?> textViewClass) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        final SpannableStringBuilder ssb = buildSpannable(hintResId);

        addIconAsSpannable(iconResId, view, textViewClass, ssb);
        setNewHint(view, textViewClass, ssb);
    }

    private SpannableStringBuilder buildSpannable(int hintResId) {
        // Three spaces lead the hint, and the image span covers index 1, leaving a space on each
        // side. Example: hint "Code" gives "   Code" with the image drawn over the second
        // character.
        final SpannableStringBuilder ssb = new SpannableStringBuilder("   ");

        ssb.append(getString(hintResId));

        return ssb;
    }

    private CharSequence getString(int hintResId) {
        return resources.getString(hintResId);
    }

    private TextView getAutoCompleteView(SearchView searchView) {
        final TextView view = (TextView) searchView.findViewById(ids.getInnerSearch());
        // If the id resolves to no view, this call throws a NullPointerException, which the catch
        // in setExpandedIcon logs.
        view.setContentDescription(resources.getString(R.string.automation_voucher_list_search_by_code));
        return view;
    }

    private void addIconAsSpannable(int iconResId, View view, Class<?> textViewClass, SpannableStringBuilder ssb) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Drawable iconDrawable = AppCompatResources.getDrawable(view.getContext(), iconResId);
        addIconAsSpannable(view, textViewClass, ssb, iconDrawable);
    }

    private void addIconAsSpannable(View view, Class<?> textViewClass, SpannableStringBuilder ssb, Drawable iconDrawable) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        int textSize = calculateTextSize(view, textViewClass);

        // The bounds are square with side equal to the text size. Example: a text size of 36 px
        // gives bounds 0,0,36,36, so the icon matches the hint's size.
        iconDrawable.setBounds(0, 0, textSize, textSize);

        ImageSpan imageSpan = new ImageSpan(iconDrawable);

        int placeHolderPosition = 1;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span out of it.
        ssb.setSpan(imageSpan, placeHolderPosition, placeHolderPosition + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private int calculateTextSize(View view, Class<?> textViewClass) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The Float is truncated to an int, so 36.7 px becomes 36.
        return (int) ((Float) textViewClass.getMethod("getTextSize").invoke(view)).floatValue();
    }

    private void setNewHint(View view, Class<?> textViewClass, SpannableStringBuilder ssb) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // setHint is looked up with a CharSequence parameter, so the spannable is passed as the
        // hint with its image span.
        textViewClass.getMethod("setHint", CharSequence.class).invoke(view, ssb);
    }
}
