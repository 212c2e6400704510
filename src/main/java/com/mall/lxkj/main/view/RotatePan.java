package com.mall.lxkj.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The lottery wheel: one sector per prize name, prize 0 at the top and the others clockwise,
 * under a fixed pointer at the top. LuckPanLayout spins it so that a given prize stops under the
 * pointer.
 */
public class RotatePan extends View {
    private static final int[] SECTOR_COLORS = {Color.parseColor("#FFF4D6"), Color.parseColor("#FFD36E")};
    private static final int TURNS = 6;
    private static final long DURATION = 4000;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();

    private String[] strs = {"", "", "", "", "", "", "", ""};
    // clockwise rotation of the wheel in degrees
    private float angle;
    private ValueAnimator animator;

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatePan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.parseColor("#E8382F"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        pointerPaint.setColor(Color.parseColor("#E8382F"));
    }

    /**
     * The prize names, in the order of the indexes the server draws.
     */
    public void setStr(String[] strs) {
        this.strs = strs;
        invalidate();
    }

    private float sweep() {
        return 360f / strs.length;
    }

    /**
     * Spins clockwise for a few turns and stops with prize index under the pointer; end runs
     * then. A spin still running is replaced and does not report its end.
     */
    void startRotate(final int index, long delay, final Runnable end) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // prize i sits at i * sweep clockwise from the top, so the wheel must stand at -i * sweep
        float target = ((360 - index * sweep()) % 360 + 360) % 360;
        float from = angle % 360;
        float to = 360 * TURNS + target;
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.setStartDelay(delay);
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                angle = angle % 360;
                animator = null;
                end.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float pointerSize = Math.min(getWidth(), getHeight()) / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - pointerSize / 2;
        if (radius <= 0) {
            return;
        }
        float sweep = sweep();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < strs.length; i++) {
            sectorPaint.setColor(SECTOR_COLORS[i % 2]);
            // sector i is centred on i * sweep clockwise from the top (-90 in canvas angles)
            canvas.drawArc(oval, -90 + i * sweep - sweep / 2, sweep, true, sectorPaint);
        }
        for (int i = 0; i < strs.length; i++) {
            if (strs[i] == null || strs[i].isEmpty()) {
                continue;
            }
            canvas.save();
            canvas.rotate(i * sweep, cx, cy);
            canvas.drawText(fit(strs[i], radius * 0.9f), cx, cy - radius * 0.65f, textPaint);
            canvas.restore();
        }
        canvas.restore();

        // fixed pointer at the top, pointing into the wheel
        pointer.reset();
        pointer.moveTo(cx - pointerSize / 2, cy - radius - pointerSize / 2);
        pointer.lineTo(cx + pointerSize / 2, cy - radius - pointerSize / 2);
        pointer.lineTo(cx, cy - radius + pointerSize);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
        canvas.drawCircle(cx, cy, pointerSize / 2, pointerPaint);
    }

    // shortens a name that is wider than the sector
    private String fit(String text, float width) {
        if (textPaint.measureText(text) <= width) {
            return text;
        }
        int n = textPaint.breakText(text, true, width - textPaint.measureText("…"), null);
        return text.substring(0, Math.max(0, n)) + "…";
    }
}
