/*
 * Clears a canvas to white and then stretches a bitmap over the whole canvas, smoothing it as it
 * scales.
 */
package com.bravavan.lwmorelink.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a page image into one of the {@link Pager}'s page canvases, filling it.
 */
public class PagerFactory {

    /**
     * Bitmap filtering smooths the image when it is scaled up or down.
     */
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Reused on each draw instead of allocating a new Rect.
     */
    private final Rect mRect = new Rect();

    public PagerFactory(Context context) {
    }

    public void onDraw(Canvas canvas, Bitmap bitmap) {
        canvas.drawColor(Color.WHITE);
        // A null or recycled bitmap leaves just the white page, since drawing a recycled bitmap
        // throws.
        if (bitmap != null && !bitmap.isRecycled()) {
            // The aspect ratio is not kept: a 540x960 bitmap on a 1080x1920 canvas doubles both
            // ways, but on a 1080x1080 canvas it is squashed.
            mRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawBitmap(bitmap, null, mRect, mPaint);
        }
    }
}
