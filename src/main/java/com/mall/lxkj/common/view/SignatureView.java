/*
 * Records a finger-drawn signature. onTouchEvent builds the current stroke as a smoothed Path.
 * onDraw paints the committed bitmap and then the live stroke on top, and lifting the finger burns
 * that stroke into the bitmap through bitmapCanvas. signed records whether any stroke happened
 * since the last clear, and save encodes the bitmap. The bitmap only exists once the view has had
 * a non-zero size, so before that, clear leaves nothing to wipe and save returns false.
 */
package com.mall.lxkj.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: finger strokes are drawn in black on a white bitmap, which save writes as PNG.
 */
public class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Holds committed strokes at the view's size; null until the first onSizeChanged with positive
     * width and height, and bitmapCanvas draws into it.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX;
    private float lastY;
    private boolean signed;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Stroke width is 4dp in pixels, e.g. 12px at density 3.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // On a resize the old picture is copied to the top-left of a fresh white bitmap, so a
        // signature survives the change; anything beyond a smaller new size is cut off.
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.WHITE);
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Quadratic segment with the previous sample as control point and the midpoint as
                // end, which rounds off jagged touch samples; from last (0,0) to now (10,4) the
                // segment ends at (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                signed = true;
                break;
            case MotionEvent.ACTION_UP:
                // Finishes the stroke at the lift point, commits it to the bitmap and empties path
                // so onDraw does not paint it twice; a tap with no move still counts as signed.
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                signed = true;
                break;
            default:
                // Other actions, such as ACTION_CANCEL, are not consumed, and a stroke in progress
                // stays in path uncommitted until the next ACTION_DOWN resets it.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Wipes the pad.
     */
    public void clear() {
        path.reset();
        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(Color.WHITE);
        }
        signed = false;
        invalidate();
    }

    /**
     * Whether anything has been drawn since the last clear.
     */
    public boolean getSigstatus() {
        return signed;
    }

    /**
     * Writes the pad as a PNG to path; false when there is no bitmap yet or encoding fails.
     */
    public boolean save(String path) throws IOException {
        if (bitmap == null) {
            return false;
        }
        // try-with-resources closes the stream even if compress throws; an IOException from
        // opening or closing the file reaches the caller instead of becoming false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
