package app.animation.shapes;

import android.graphics.PointF;

/**
 * Holds circle parameters read-only. Each a() call wraps this object in new content for the given
 * layer.
 */
public class CircleShape implements o2.c_2 {

    private final String name;
    private final n2.m_2<PointF, PointF> position;
    private final n2.f_2 size;
    private final boolean reversed;
    private final boolean hidden;


    /**
     * hidden comes before reversed here, the reverse of the field order. Swapped arguments still
     * compile.
     */
    public CircleShape(String name, n2.m_2<PointF, PointF> position, n2.f_2 size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public j2.c_2 a(com.airbnb.lottie.n_2 lottie, h2.h_2 timeline, p2.b_2 layer) {
        return new j2.f_2(lottie, layer, this);
    }

    public String getName() {
        return name;
    }

    public n2.m_2<PointF, PointF> getPosition() {
        return position;
    }

    public n2.f_2 getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
