package app.animation.shapes;

/**
 * Carries only a name and a corner radius. Each a() call builds new content for the layer, without
 * the timeline.
 */
public class RoundedCornersShape implements o2.c_2 {

    private final String name;
    private final n2.m_2<Float, Float> cornerRadius;

    public RoundedCornersShape(String name, n2.m_2<Float, Float> cornerRadius) {
        this.name = name;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public j2.c_2 a(com.airbnb.lottie.n_2 lottie, h2.h_2 timeline, p2.b_2 layer) {
        return new j2.q_2(lottie, layer, this);
    }

    public n2.m_2<Float, Float> getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }
}
