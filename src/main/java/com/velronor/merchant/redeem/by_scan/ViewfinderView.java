/*
 * Paints the scan overlay: a mask outside the camera framing rectangle and, while scanning, a
 * pulsing laser line plus candidate result points scaled from preview to screen coordinates. Once
 * drawResultBitmap supplies a captured image, it is painted over the frame and the periodic
 * refresh stops. drawViewfinder discards that image and resumes scanning mode. Point lists are
 * locked on the list object so additions and drawing do not interleave.
 */
package com.velronor.merchant.redeem.by_scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.velronor.merchant.redeem.by_scan.camera.CameraManager;
import com.velronor.redemption.R;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {

    private static final int MAX_RESULT_POINTS = 20;
    /**
     * The laser alpha steps through these eight values, one per frame, rising to full and falling
     * back.
     */
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};

    private CameraManager cameraManager;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int maskColor = ContextCompat.getColor(getContext(), R.color.viewfinder_mask);

    private final int resultColor = ContextCompat.getColor(getContext(), R.color.result_view);

    private final int laserColor = ContextCompat.getColor(getContext(), R.color.viewfinder_laser);

    private final int resultPointColor = ContextCompat.getColor(getContext(), R.color.possible_result_points);
    private int scannerAlpha = 0;

    /**
     * New points collect here; drawPoints hands the list over to lastPossibleResultPoints and
     * starts a fresh one.
     */
    private List<ResultPoint> possibleResultPoints;
    private List<ResultPoint> lastPossibleResultPoints;
    private Bitmap resultBitmap;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = null;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn in the layout editor, or until the camera manager supplies both framing
        // rectangles.
        if (isInEditMode()) {
            return;
        }
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        Rect previewFrame = cameraManager.getFramingRectInPreview();
        if (frame == null || previewFrame == null) {
            return;
        } else {
            draw(canvas, frame, previewFrame);
        }
    }

    private void draw(Canvas canvas, Rect frame, Rect previewFrame) {
        draw(canvas, frame, previewFrame, canvas.getWidth(), canvas.getHeight());
    }

    private void draw(Canvas canvas, Rect frame, Rect previewFrame, int canvasWidth, int canvasHeight) {
        drawDarkExterior(canvas, frame, canvasWidth, canvasHeight);

        if (resultBitmap != null) {
            drawOpaqueResultOverScanRectangle(canvas, frame);
        } else {
            //we are scanning
            drawLaser(canvas, frame, previewFrame);
            //no need for full redraw of (half) transparent areas
            requestUpdateForLaserOnly(frame);
        }
    }

    /**
     * The invalidated area is the frame widened by 6 pixels on each side, enough for the radius-6
     * point circles at its edges; the 80 ms delay sets the laser animation rate.
     */
    private void requestUpdateForLaserOnly(Rect frame) {
        // Request another update at the animation interval, but only
        // repaint the laser line,
        // not the entire viewfinder mask.
        postInvalidateDelayed(80L, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
    }

    private void drawLaser(Canvas canvas, Rect frame, Rect previewFrame) {
        prepare(canvas, frame);

        // Points are in preview coordinates: with a 600-pixel frame over a 300-pixel preview,
        // scaleX is 2.0 and a point at x 50 lands at frame.left plus 100.
        float scaleX = frame.width() / (float) previewFrame.width();
        float scaleY = frame.height() / (float) previewFrame.height();

        drawLaser(canvas, scaleX, scaleY, frame.left, frame.top);
    }

    private void drawLaser(Canvas canvas, float scaleX, float scaleY, int frameLeft, int frameTop) {
        // If no new points arrived, the previous set is dropped. Otherwise the new set is drawn at
        // radius 6 and, now being the last set, again at radius 3.
        if (possibleResultPoints.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            drawPoints(canvas, scaleX, scaleY, frameLeft, frameTop);
        }

        if (lastPossibleResultPoints != null) {
            drawLastPoint(canvas, scaleX, scaleY, frameLeft, frameTop);
        }
    }

    private void prepare(Canvas canvas, Rect frame) {
        paint.setColor(laserColor);
        paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
        // Wraps to 0 after the eighth value.
        scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
        // For a frame with top 100 and height 200, middle is 200 and the line spans rows 199 to
        // 202.
        int middle = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
    }

    private void drawLastPoint(Canvas canvas, float scaleX, float scaleY, int frameLeft, int frameTop) {
        paint.setAlpha(80);
        paint.setColor(resultPointColor);
        synchronized (lastPossibleResultPoints) {
            for (ResultPoint point : lastPossibleResultPoints) {
                canvas.drawCircle((int) (point.getX() * scaleX) + frameLeft, (int) (point.getY() * scaleY) + frameTop,
                        3.0f, paint);
            }
        }
    }

    private void drawPoints(Canvas canvas, float scaleX, float scaleY, int frameLeft, int frameTop) {
        lastPossibleResultPoints = possibleResultPoints;
        possibleResultPoints = new ArrayList<>(5);

        paint.setAlpha(160);
        paint.setColor(resultPointColor);
        synchronized (lastPossibleResultPoints) {
            for (ResultPoint point : lastPossibleResultPoints) {
                canvas.drawCircle((int) (point.getX() * scaleX) + frameLeft, (int) (point.getY() * scaleY) + frameTop,
                        6.0f, paint);
            }
        }
    }

    private void drawOpaqueResultOverScanRectangle(Canvas canvas, Rect frame) {
        paint.setAlpha(160);
        canvas.drawBitmap(resultBitmap, null, frame, paint);
    }

    private void drawDarkExterior(Canvas canvas, Rect frame, int canvasWidth, int canvasHeight) {
        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // The four bands cover the areas above, left of, right of and below the frame; the +1
        // offsets leave column frame.right and row frame.bottom unmasked.
        canvas.drawRect(0, 0, canvasWidth, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, canvasWidth, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, canvasWidth, canvasHeight, paint);
    }

    public void drawViewfinder() {
        // The bitmap is recycled, so it must not be used elsewhere after this call; the redraw
        // returns the view to laser mode.
        Bitmap resultBitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        invalidate();
    }

    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // The lock is taken on the list captured here, so a swap by drawPoints in between still
        // leaves add and trim on one list.
        List<ResultPoint> points = possibleResultPoints;
        synchronized (points) {
            points.add(point);
            int size = points.size();
            if (size > MAX_RESULT_POINTS) {
                // Once a 21st point arrives the oldest 11 are removed, keeping the newest 10.
                points.subList(0, size - MAX_RESULT_POINTS / 2).clear();
            }
        }
    }


}
