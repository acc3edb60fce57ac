package com.lormevio.app.libs.androidbootstrap;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.anim.ProgressAnimListener;

/**
 * A rounded horizontal progress bar (0 to 100) that animates its fill to each new progress.
 */
public class BootstrapProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private float drawnProgress;
    private ValueAnimator animator;

    public BootstrapProgressBar(Context context) {
        this(context, null);
    }

    public BootstrapProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BootstrapProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        fillPaint.setColor(Color.parseColor("#337AB7"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(final int progress) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> setProgress(progress));
            return;
        }
        this.progress = Math.max(0, Math.min(100, progress));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(drawnProgress, this.progress);
        animator.setDuration(300);
        animator.addUpdateListener(new ProgressAnimListener(this, 0));
        animator.start();
    }

    public static void applyAnimationUpdate(BootstrapProgressBar bar, ValueAnimator animator) {
        bar.drawnProgress = (Float) animator.getAnimatedValue();
        bar.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (20 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMeasuredWidth(), Math.min(height, MeasureSpec.getSize(heightMeasureSpec)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float fill = getWidth() * drawnProgress / 100f;
        if (fill > 0) {
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                rect.set(getWidth() - fill, 0, getWidth(), getHeight());
            } else {
                rect.set(0, 0, fill, getHeight());
            }
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
    }
}
