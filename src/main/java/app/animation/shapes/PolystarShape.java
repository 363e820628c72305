package app.animation.shapes;

import android.graphics.PointF;

/**
 * Holds polystar parameters read-only. Each a() call wraps this object in new content for the
 * given layer, without the timeline.
 */
public class PolystarShape implements o2.c_2 {

    private final String name;
    private final PolystarType type;
    private final n2.b_2 points;
    private final n2.m_2<PointF, PointF> position;
    private final n2.b_2 rotation;
    private final n2.b_2 outerRadius;
    private final n2.b_2 outerRoundedness;
    private final n2.b_2 innerRadius;
    private final n2.b_2 innerRoundedness;
    private final boolean hidden;
    private final boolean reversed;

    /**
     * Six arguments share type n2.b_2, followed by two booleans, so a swapped pair still compiles.
     * Keep call sites in this exact order.
     */
    public PolystarShape(String name, PolystarType type, n2.b_2 points, n2.m_2<PointF, PointF> position, n2.b_2 rotation, n2.b_2 outerRadius, n2.b_2 outerRoundedness, n2.b_2 innerRadius, n2.b_2 innerRoundedness, boolean hidden, boolean reversed) {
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
    public j2.c_2 a(com.airbnb.lottie.n_2 lottie, h2.h_2 timeline, p2.b_2 layer) {
        return new j2.n_2(lottie, layer, this);
    }

    public n2.b_2 getOuterRadius() {
        return outerRadius;
    }

    public n2.b_2 getInnerRadius() {
        return innerRadius;
    }

    public String getName() {
        return name;
    }

    public n2.b_2 getOuterRoundedness() {
        return outerRoundedness;
    }

    public n2.b_2 getInnerRoundedness() {
        return innerRoundedness;
    }

    public n2.b_2 getPoints() {
        return points;
    }

    public n2.m_2<PointF, PointF> getPosition() {
        return position;
    }

    public n2.b_2 getRotation() {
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

        private final int value;

        PolystarType(int value) {
            this.value = value;
        }

        /**
         * A linear scan over both constants: 1 gives STAR and 2 gives POLYGON. Any other value,
         * for example 0 or 3, returns null, so callers must check the result before use.
         */
        public static PolystarType fromValue(int value) {
            for (PolystarType t : PolystarType.values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }
}
