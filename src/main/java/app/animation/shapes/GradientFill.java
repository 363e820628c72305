package app.animation.shapes;

import android.graphics.Path;

/**
 * Holds gradient fill settings read-only. Each a() call builds new content from this object, the
 * timeline and the layer.
 */
public class GradientFill implements o2.c_2 {

    private final o2.g_2 gradientType;
    private final Path.FillType fillType;
    private final n2.c_2 gradientColor;
    private final n2.d_2 opacity;
    private final n2.f_2 startPoint;
    private final n2.f_2 endPoint;
    private final String name;
    private final n2.b_2 highlightLength;
    private final n2.b_2 highlightAngle;
    private final boolean hidden;

    /**
     * Argument order matters: startPoint and endPoint share type n2.f_2, and both highlight values
     * share n2.b_2. Swapped arguments therefore still compile.
     */
    public GradientFill(String name, o2.g_2 gradientType, Path.FillType fillType, n2.c_2 gradientColor, n2.d_2 opacity, n2.f_2 startPoint, n2.f_2 endPoint, n2.b_2 highlightLength, n2.b_2 highlightAngle, boolean hidden) {
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }

    @Override
    public j2.c_2 a(com.airbnb.lottie.n_2 lottie, h2.h_2 timeline, p2.b_2 layer) {
        return new j2.h_2(lottie, timeline, layer, this);
    }

    public n2.f_2 getEndPoint() {
        return endPoint;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public n2.c_2 getGradientColor() {
        return gradientColor;
    }

    public o2.g_2 getGradientType() {
        return gradientType;
    }

    public String getName() {
        return name;
    }

    public n2.d_2 getOpacity() {
        return opacity;
    }

    public n2.f_2 getStartPoint() {
        return startPoint;
    }

    public boolean isHidden() {
        return hidden;
    }
}
