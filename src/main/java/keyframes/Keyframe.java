/*
 * Holds one segment of an animation: a start and end value, the frames where the segment begins
 * and ends, and either one interpolator for the whole value or separate ones for x and y. On first
 * request, frame positions are converted into fractions of the composition's length and cached.
 * The numeric start and end values are likewise unboxed once and cached. Keyframes without a
 * composition cover the whole progress range from 0 to 1.
 */
package keyframes;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

    private final LottieComposition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator interpolatorX;
    public final Interpolator interpolatorY;

    // Sentinel values mark a cached value that has not been computed yet.
    private float startValueFloat = -3987645.8f;
    private float endValueFloat = -3987645.8f;
    private int startValueInt = 784923401;
    private int endValueInt = 784923401;

    public final float startFrame;
    public Float endFrame;

    /**
     * Float.MIN_VALUE, the smallest positive float, marks a progress that has not been computed
     * yet; the getters replace it on their first call.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public PointF startPoint = null;
    public PointF endPoint = null;


    /**
     * Uses a single interpolator for the whole value; interpolatorX and interpolatorY stay null.
     */
    public Keyframe(@NonNull LottieComposition composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        interpolatorX = null;
        interpolatorY = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Uses separate x and y interpolators; the single interpolator stays null.
     */
    public Keyframe(@NonNull LottieComposition composition, T startValue, T endValue,
                    Interpolator interpolatorX,
                    Interpolator interpolatorY, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(@NonNull LottieComposition timeline, T startValue,
                       T endValue, Interpolator interpolator, Interpolator interpolatorX,
                       Interpolator interpolatorY, float startFrame, Float endFrame) {
        composition = timeline;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Non animated value.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        interpolatorX = null;
        interpolatorY = null;
        // With no composition, the progress getters ignore these frames and return 0 and 1, so the
        // keyframe covers every progress from 0 up to but not including 1.
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    private Keyframe(T startValue, T endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        interpolatorX = null;
        interpolatorY = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Builds a new keyframe from the two values alone; it has no composition and no interpolators,
     * so it spans the full progress range and isHold reports true.
     */
    public Keyframe<T> create(T startValue, T endValue) {
        return new Keyframe<>(startValue, endValue);
    }

    public boolean containsProgress(float progress) {
        // The range is half-open: with start 0.25 and end 0.5, progress 0.25 is inside and 0.5 is
        // not.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: for a composition that starts at frame 0 and lasts 100 frames, a keyframe
            // starting at frame 25 gets 25 / 100 = 0.25.
            startProgress =
                    (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                // A missing end frame makes the keyframe run to the end of the composition's
                // progress.
                endProgress = 1f;
            } else {
                // Continuing the example, an end frame of 50 adds (50 - 25) / 100 = 0.25 to the
                // start, giving 0.5. Because the result is cached, changing endFrame after the
                // first call does not change it.
                endProgress = getStartProgress() + ((endFrame - startFrame)
                        / composition.getDurationFrames());
            }
        }
        return endProgress;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3987645.8f) {
            // The cast unboxes startValue, so it must be a Float; any other type throws
            // ClassCastException and null throws NullPointerException.
            startValueFloat = (float) startValue;
        }
        return startValueFloat;
    }

    @SuppressWarnings("WeakerAccess")
    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            // Uses the same caching as the float getter; here startValue must be an Integer.
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3987645.8f) {
            endValueFloat = (float) endValue;
        }
        return endValueFloat;
    }

    @SuppressWarnings("WeakerAccess")
    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }

    public boolean isHold() {
        // True only when no interpolator of either kind was supplied, which is always the case for
        // the value-only constructors.
        return interpolator == null && interpolatorX == null && interpolatorY == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue +
                ", startFrame=" + startFrame + ", endFrame=" + endFrame +
                ", interpolator=" + interpolator + '}';
    }
}
