/*
 * Drawer listener that turns the toolbar's navigation icon by setting the drawable level in
 * proportion to how far the drawer has slid, and resets the level to zero when the drawer closes.
 */
package com.velronor.merchant.navigation.drawer;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

class DrawerIconRotator extends MultiActionDrawerListener.BaseDrawerListener {

    @Override
    public void onDrawerSlide(Toolbar toolbar, float slideOffset) {
        setIconRotation(toolbar, slideOffset);
    }

    @Override
    public void onDrawerClosed(Toolbar toolbar) {
        resetIconRotation(toolbar);
    }

    private void resetIconRotation(Toolbar toolbar) {
        setIconRotation(toolbar, 0);
    }

    private void setIconRotation(Toolbar toolbar, float slideOffset) {
        Drawable navIcon = toolbar.getNavigationIcon();
        setIconRotation(slideOffset, navIcon);
    }

    private void setIconRotation(float slideOffset, Drawable navIcon) {
        // Toolbars without a navigation icon are skipped.
        if (navIcon != null) {
            navIcon.setLevel(getRotationAsLevel(slideOffset));
        }
    }

    private int getRotationAsLevel(float slideOffset) {
        final int MAX_DRAWABLE_ANGLE = 8000;
        // For example, an offset of 0.5 gives level 4000 and a fully open drawer at 1.0 gives
        // 8000; intValue drops any fraction.
        Float rotation = slideOffset * MAX_DRAWABLE_ANGLE;
        return rotation.intValue();
    }
}
