package app.animation.shapes;

import android.graphics.PointF;

/**
 * Holds rectangle parameters read-only. Each a() call wraps this object in new content for the
 * layer, without the timeline.
 */
public class RectangleShape implements o2.c_2 {

    private final String name;
    private final n2.m_2<PointF, PointF> position;
    private final n2.m_2<PointF, PointF> size;
    private final n2.b_2 cornerRadius;
    private final boolean hidden;

    /**
     * position and size share the same type, so swapping them compiles but lays out the rectangle
     * wrongly.
     */
    public RectangleShape(String name, n2.m_2<PointF, PointF> position, n2.m_2<PointF, PointF> size, n2.b_2 cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public j2.c_2 a(com.airbnb.lottie.n_2 lottie, h2.h_2 timeline, p2.b_2 layer) {
        return new j2.o(lottie, layer, this);
    }

    public n2.b_2 getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public n2.m_2<PointF, PointF> getPosition() {
        return position;
    }

    public n2.m_2<PointF, PointF> getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Leaves out name, corner radius and hidden, so two different rectangles can print the same.
     */
    @Override
    public String toString() {
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }
}
