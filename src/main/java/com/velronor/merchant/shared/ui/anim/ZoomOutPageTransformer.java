/*
 * ViewPager page transformer that shrinks and shifts pages as they scroll. For each position at
 * most 1, it computes a scale between 0.85 and 1 and translates the page horizontally by margins
 * derived from that scale. It then applies the scale to both axes. Pages at positions above 1 are
 * left unchanged.
 */
package com.velronor.merchant.shared.ui.anim;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import de.jodamob.android.logging.Log;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    @SuppressWarnings("PMD.TooFewBranchesForASwitchStatement")
    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        Log.d("TransformPage", "position is: " + position + " view is:" + page.hashCode());

        // Positions above 1 skip all changes, so such a page keeps its last scale and translation.
        if (position <= 1) {

            float scaleFactor = modifySlideTransition(page, position, pageWidth, pageHeight);

            scaleDown(page, scaleFactor);
        }
    }

    private float modifySlideTransition(View page, float position, int pageWidth, int pageHeight) {
        if (position == pageMaxWidth) {

            position = 0;
        }
        // modify the default slide transition to shrink the page as well
        float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
        // Example: position -0.5 on a 1000x2000 page gives scaleFactor max(0.85, 0.5) = 0.85,
        // vertMargin 2000*0.15/2 = 150 and horzMargin 1000*0.15/2 = 75.
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;
        float[] halfPage = { horzMargin, vertMargin };

        setTranslation(page, position, halfPage[0], halfPage[1]);
        return scaleFactor;
    }

    private void setTranslation(View page, float position, float horzMargin, float vertMargin) {
        if (position < 0) {

            // Pages to the left get horzMargin - vertMargin/2; with the numbers above that is 75 -
            // 75 = 0. Pages to the right get the negated value.
            page.setTranslationX(horzMargin - vertMargin / 2);

        } else {

            page.setTranslationX(-horzMargin + vertMargin / 2);
        }
    }

    private void scaleDown(View view, float scaleFactor) {
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
    }

    private float pageMaxWidth = 0;
}
