/*
 * Represents one animated segment from a start value to an end value, plus the frame range it
 * covers within a composition. Values can be eased by one shared interpolator or by separate x and
 * y interpolators. getStartProgress and getEndProgress turn the frame range into fractions of the
 * composition's frame span and compute each fraction lazily on first use. isStatic reports when no
 * interpolator is set at all.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;

public class Keyframe<T> {
    public final Composition composition;
    /**
     * endProgress and startProgress start at Float.MIN_VALUE, which the progress getters treat as
     * "not yet computed".
     */
    public float endProgress;
    public T endValue;
    public Float endFrame;
    public float endValueFloat = -3.9876458E6f;
    public int endValueInt = 784923401;
    public PointF endValuePoint = null;

    public float startProgress;
    public final T startValue;
    public float startValueFloat = -3.9876458E6f;

    public int startValueInt = 784923401;
    public PointF startValuePoint = null;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;

    public final Interpolator interpolator;

    /**
     * Single-interpolator form. xInterpolator and yInterpolator stay null, so isStatic is false
     * only when the interpolator passed in is non-null.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split-axis form with no end frame. Because endFrame is null, getEndProgress returns 1.0 when
     * a composition is set, so the segment always runs to the end of the composition.
     */
    @SuppressWarnings("unchecked")
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Sets every interpolator slot at once. isStatic is true only if all three passed in are null.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe holding one value for all time. The composition is null, so progress is
     * always 0 to 1, and with no interpolators isStatic is true.
     */
    public Keyframe(T value) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * Maps startFrame into the composition's frame span. For example, a composition running from
     * frame 0 to 100 with startFrame 25 gives (25 - 0) / (100 - 0) = 0.25.
     */
    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        // The result is cached, so later changes to the composition's frames do not change it.
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.startFrame) / (this.composition.endFrame - this.composition.startFrame);
        }
        return this.startProgress;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        // Adds the segment's length as a fraction to the start fraction. With the composition
        // spanning 0 to 100, startFrame 25 and endFrame 75, the result is 0.25 + 50/100 = 0.75.
        if (this.endProgress == Float.MIN_VALUE) {
            this.endProgress = this.endFrame == null ? 1.0f : getStartProgress() + ((this.endFrame - this.startFrame) / (this.composition.endFrame - this.composition.startFrame));
        }
        return this.endProgress;
    }

    @Override
    public final String toString() {
        // Leaves out the progress fields and the x and y interpolators.
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
