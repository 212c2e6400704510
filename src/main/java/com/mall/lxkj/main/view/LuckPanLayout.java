/*
 * Paints a red disc with sixteen lamps behind a lottery wheel and starts that wheel's spin on
 * request. rotate finds a RotatePan among its own descendants or else in its parent, asks it to
 * turn to the given prize, and passes the index to the listener when the spin ends. The rim
 * appears only when a wheel sits inside this layout.
 */
package com.mall.lxkj.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Frame of the lottery wheel: a red rim with lamps around the RotatePan it holds. rotate spins
 * the wheel (its own child, or else the RotatePan beside it) to a prize and reports the end to the
 * AnimationEndListener.
 */
public class LuckPanLayout extends FrameLayout {
    /**
     * Lamps are spaced evenly, 360 / 16 = 22.5 degrees apart, starting at the top.
     */
    private static final int LAMPS = 16;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimationEndListener animationEndListener;

    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckPanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw unless told otherwise; children are drawn after onDraw, so
        // the wheel covers the middle of the rim.
        setWillNotDraw(false);
        rimPaint.setColor(Color.parseColor("#E8382F"));
        lampPaint.setColor(Color.parseColor("#FFE37A"));
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        animationEndListener = listener;
    }

    /**
     * Spins the wheel so that prize index stops under the pointer, starting after delay ms.
     */
    public void rotate(final int index, int delay) {
        // Its own descendants are searched first, then the parent's, which covers a wheel placed
        // beside this layout.
        RotatePan pan = findPan(this);
        if (pan == null && getParent() instanceof ViewGroup) {
            pan = findPan((ViewGroup) getParent());
        }
        // Without a wheel, the listener still receives the index at once, so a caller waiting for
        // the end is not left hanging.
        if (pan == null) {
            end(index);
            return;
        }
        // A negative delay is treated as zero.
        pan.startRotate(index, Math.max(0, delay), new Runnable() {
            @Override
            public void run() {
                end(index);
            }
        });
    }

    private void end(int index) {
        if (animationEndListener != null) {
            animationEndListener.endAnimation(index);
        }
    }

    /**
     * A depth-first search that returns the first wheel found. Nested LuckPanLayouts are skipped,
     * so a search from the parent also passes over this layout, which was already searched.
     */
    private static RotatePan findPan(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RotatePan) {
                return (RotatePan) child;
            }
            if (child instanceof LuckPanLayout) {
                continue;
            }
            if (child instanceof ViewGroup) {
                RotatePan pan = findPan((ViewGroup) child);
                if (pan != null) {
                    return pan;
                }
            }
        }
        return null;
    }

    // the rim is drawn only around a wheel held inside
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (findPan(this) == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, rimPaint);
        // For a 600 px square view the radius is 300, each lamp has radius 10 and the lamp ring
        // sits 270 px from the centre, inside the rim's edge.
        float lampRadius = radius / 30f;
        float ring = radius - lampRadius * 3;
        for (int i = 0; i < LAMPS; i++) {
            double a = Math.toRadians(360.0 * i / LAMPS);
            // Lamp i lies i * 22.5 degrees clockwise from the top: sin gives the x offset, and
            // minus cos moves the first lamp straight up.
            canvas.drawCircle(cx + (float) (ring * Math.sin(a)), cy - (float) (ring * Math.cos(a)), lampRadius, lampPaint);
        }
    }
}
