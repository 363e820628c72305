/*
 * Immutable Lottie content model for a star or regular polygon: it keeps the kind, an animatable
 * point count, center position and rotation, animatable outer and inner radius and roundedness,
 * and hidden and reversed flags. toContent wraps it in a PolystarContent built from the drawable,
 * the layer and this model. The nested PolystarType turns a numeric kind code into an enum
 * constant through fromValue.
 */
package app.animation.shapes;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;

import android.graphics.PointF;

public class PolystarShape implements ContentModel {

    private final String name;
    private final PolystarType type;
    private final AnimatableFloatValue points;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableFloatValue rotation;
    private final AnimatableFloatValue outerRadius;
    private final AnimatableFloatValue outerRoundedness;
    private final AnimatableFloatValue innerRadius;
    private final AnimatableFloatValue innerRoundedness;
    private final boolean hidden;
    private final boolean reversed;

    /**
     * Arguments are stored unchanged with no validation; unlike CircleShape, hidden and reversed
     * come here in the same order as their fields.
     */
    public PolystarShape(String name, PolystarType type, AnimatableFloatValue points, AnimatableValue<PointF, PointF> position, AnimatableFloatValue rotation, AnimatableFloatValue outerRadius, AnimatableFloatValue outerRoundedness, AnimatableFloatValue innerRadius, AnimatableFloatValue innerRoundedness, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.outerRadius = outerRadius;
        this.outerRoundedness = outerRoundedness;
        this.innerRadius = innerRadius;
        this.innerRoundedness = innerRoundedness;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public com.airbnb.lottie.animation.content.Content toContent(com.airbnb.lottie.LottieDrawable lottie, com.airbnb.lottie.LottieComposition timeline, com.airbnb.lottie.model.layer.BaseLayer layer) {
        return new com.airbnb.lottie.animation.content.PolystarContent(lottie, layer, this);
    }

    public AnimatableFloatValue getOuterRadius() {
        return outerRadius;
    }

    public AnimatableFloatValue getInnerRadius() {
        return innerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableFloatValue getOuterRoundedness() {
        return outerRoundedness;
    }

    public AnimatableFloatValue getInnerRoundedness() {
        return innerRoundedness;
    }

    public AnimatableFloatValue getPoints() {
        return points;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public PolystarType getType() {
        return type;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Kind of polystar, matched by its numeric value.
     */
    public enum PolystarType {
        STAR(1),
        POLYGON(2);

        /**
         * Numeric code for the kind; the two constants use distinct codes, so fromValue can match
         * at most one.
         */
        private final int value;

        PolystarType(int value) {
            this.value = value;
        }

        /**
         * Scans values() in declaration order and returns the constant whose code equals the
         * argument: fromValue(1) gives STAR, fromValue(2) gives POLYGON, and any other number,
         * such as 0 or 3, runs through the whole loop without a match.
         */
        public static PolystarType fromValue(int value) {
            for (PolystarType t : PolystarType.values()) {
                if (t.value == value) {
                    return t;
                }
            }
            // Unknown codes yield null rather than an exception, so callers must check the result
            // before using it.
            return null;
        }
    }
}
