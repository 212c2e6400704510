/*
 * Draws a faint full-circle track with an arc over it that starts at 12 o'clock and sweeps as
 * progress goes from 0 to 1. start builds a linear ValueAnimator over duration. Each frame stores
 * the value in progress and redraws, and the end of the animation calls the listener. setDuration
 * must come before start to take effect, and pause and resume do nothing until start has been
 * called once.
 */
package com.mall.lxkj.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ring that fills clockwise over a set duration and then calls its OnFinishListener; it can be
 * paused and resumed.
 */
public class CountDownProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private int duration;
    /**
     * May be null, in which case finishing is silent.
     */
    private OnFinishListener listener;
    /**
     * Fraction of the ring filled, written only by the animator; it keeps its last value while
     * paused or after finishing.
     */
    private float progress;

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#66FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF5A26"));
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * duration in milliseconds; takes effect at the next start.
     */
    public void setDuration(int duration, OnFinishListener listener) {
        this.duration = duration;
        this.listener = listener;
    }

    /**
     * Starts filling from empty (restarting if already running).
     */
    public void start() {
        if (animator != null) {
            // Listeners are removed before cancel because cancelling ends the animation and would
            // otherwise fire onAnimationEnd, calling onFinish for the abandoned run.
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        // Negative durations are clamped because ValueAnimator rejects them; with 0 the ring fills
        // at once and onFinish follows.
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width so the stroke, centred on the oval's edge,
        // stays inside the padded area; a 9px stroke moves each edge in 4.5px.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 starts at the top, since 0 degrees is 3 o'clock; progress 0.25 sweeps 90 degrees
        // clockwise to 3 o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, progressPaint);
    }
}
