/*
 * Combines a floating action button, a number badge and a text label in one RelativeLayout that is
 * inflated from a layout and has its child views bound in onFinishInflate. After inflation the
 * badge is hidden and the label is fully transparent, so callers have to reveal them.
 * initAsPrimary or initAsSecondary sets the isPrimary flag, the elevation and the background tint.
 * setImageDrawable reads that flag, so it should come after one of them. Click listeners go to the
 * inner button, and rotate turns a RotateDrawable icon by setting its level.
 */
package com.velronor.merchant.navigation.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velronor.merchant.shared.inject.Dependencies;
import com.velronor.merchant.shared.utils.AndroidVersions;
import com.velronor.merchant.shared.utils.ColorUtils;
import com.velronor.merchant.shared.utils.ViewUtils;
import com.velronor.redemption.R;

public class FloatingActionButtonWithBadge extends RelativeLayout {
    @BindView(R.id.button_fab) FloatingActionButton actionButton;
    @BindView(R.id.button_badge_number) TextView numberView;
    @BindView(R.id.label_fab) TextView labelView;

    /**
     * Stays false until initAsPrimary runs, so before that setImageDrawable shows icons untinted.
     */
    private boolean isPrimary;

    /**
     * The cast only works if the layout's root element is this class; with attachToRoot false, the
     * inflated root is returned rather than parent.
     */
    public static FloatingActionButtonWithBadge inflate(LayoutInflater inflater, ViewGroup parent) {
        return (FloatingActionButtonWithBadge) inflater.inflate(R.layout.fab_layout, parent, false);
    }

    public FloatingActionButtonWithBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the bound fields; the badge and label calls below need them set first.
        Dependencies.injectViewsWithForUnbinder(this);
        // In the layout editor preview this is skipped, so the badge and label stay visible there.
        if(!isInEditMode()) {
            ViewUtils.hideView(numberView);
            labelView.setAlpha(0);
        }
    }

    public void setImageDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        Drawable backgroundDrawable = isPrimary ? ColorUtils.forContext(getContext()).tintWithAttribute(drawable, com.karumi.dexter.R.attr.colorPrimary) : drawable;
        actionButton.setImageDrawable(backgroundDrawable);
    }

    public void setBadgeNumber(int notifications) {
        numberView.setText(String.valueOf(notifications));
        // The text is always updated, but the badge is shown only for counts above zero; 0 or
        // negative hides it.
        ViewUtils.showOrHide(notifications > 0, numberView);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        actionButton.setOnClickListener(l);
    }

    @Override
    public boolean hasOnClickListeners() {
        return actionButton.hasOnClickListeners();
    }

    public boolean hasClickable(View view) {
        return actionButton == view;
    }

    public void setBadgeAlpha(float alpha) {
        numberView.setAlpha(alpha);
    }

    @Override
    public void setElevation(float elevation) {
        // Each child gets the elevation, but the layout's own elevation stays unchanged.
        setViewElevation(elevation, numberView);
        setViewElevation(elevation, actionButton);
        setViewElevation(elevation, labelView);
    }

    public void rotate(float progress) {
        final Drawable drawable = actionButton.getDrawable();
        // When the icon is not a RotateDrawable, for example a plain resource set through
        // setImageDrawable, nothing happens.
        if(!(drawable instanceof RotateDrawable)) {
            return;
        }

        final RotateDrawable rotateDrawable = (RotateDrawable) drawable;
        final int maxLevel = 1000;
        // The level is progress times 1000, truncated to an int: 0.5 gives level 500 and 1.0 gives
        // 1000.
        float currentLevel = progress * maxLevel;
        rotateDrawable.setLevel(Float.valueOf(currentLevel).intValue());
    }

    private void setViewElevation(float elevation, View view) {
        // View.setElevation needs Lollipop; the null check skips views that are not bound.
        if(AndroidVersions.isMinLollipop() && view != null) {
            view.setElevation(elevation);
        }
    }

    public void initAsSecondary() {
        isPrimary = false;
        setElevation(0);
        setTintList(ColorUtils.forContext(getContext()).getColor(getContext(), com.karumi.dexter.R.attr.colorPrimary));
    }

    public void initAsPrimary() {
        isPrimary = true;
        setElevation(getResources().getDimensionPixelSize(com.qualaroo.R.dimen.design_fab_elevation));
        setTintList(ColorUtils.forContext(getContext()).getColor(getContext(), com.karumi.dexter.R.attr.colorAccent));
    }

    private void setTintList(int color) {
        // ColorStateList.valueOf uses one colour for every state, so pressed and normal share the
        // tint.
        actionButton.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public void setLabel(CharSequence label) {
        labelView.setText(label);
    }
}
