/*
 * Draws a text label at the center of the pie. PieGraph calls prepare on every draw to set
 * anti-aliasing and a gray color, then calls draw, which takes the text size from PieAttributes
 * and centers the text on the Circle.
 */
package com.velronor.merchant.shared.ui.views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.velronor.redemption.R;

class CenterLabelPainter {
    private final Paint paint = new Paint();

    public void prepare(Context context) {
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, R.color.groupon_medium_gray));
    }

    public void draw(Canvas canvas, Circle circle, String centerLabel, PieAttributes pieAttributes) {
        // TextUtils.isEmpty covers both null and empty labels, so either one draws nothing.
        if (TextUtils.isEmpty(centerLabel)) {
            return;
        }

        if (pieAttributes.isHideCenterLabel()){
            return;
        }

        paint.setTextSize(pieAttributes.getTextSize());
        float textWidth = paint.measureText(centerLabel);

        // x moves left by half the measured text width and the baseline moves down by half the
        // text size; e.g. midX 100 and width 40 give x 80.
        canvas.drawText(centerLabel,
                circle.getMidX() - textWidth / 2,
                circle.getMidY() + pieAttributes.getTextSize() / 2,
                paint);
    }
}
