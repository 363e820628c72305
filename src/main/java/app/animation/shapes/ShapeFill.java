package app.animation.shapes;

import android.graphics.Path;

/**
 * Holds solid fill settings read-only. Each a() call wraps this object in new content for the
 * layer, without the timeline.
 */
public class ShapeFill implements o2.c_2 {

    private final String name;
    private final boolean fillEnabled;
    private final Path.FillType fillType;
    private final n2.a_2 color;
    private final n2.d_2 opacity;
    private final boolean hidden;

    /**
     * fillEnabled and hidden sit at opposite ends of the list. Passing them swapped still
     * compiles.
     */
    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, n2.a_2 color,
                     n2.d_2 opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public j2.c_2 a(com.airbnb.lottie.n_2 lottie, h2.h_2 timeline, p2.b_2 layer) {
        return new j2.g_2(lottie, layer, this);
    }

    public n2.a_2 getColor() {
        return color;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public String getName() {
        return name;
    }

    public n2.d_2 getOpacity() {
        return opacity;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return "ShapeFill{" +
                "color=" +
                ", fillEnabled=" + fillEnabled +
                '}';
    }
}
