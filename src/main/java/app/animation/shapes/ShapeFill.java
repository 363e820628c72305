/*
 * Immutable Lottie content model for a solid fill: a name, an enabled flag, a path fill rule, an
 * animatable color, an animatable integer opacity and a hidden flag. toContent wraps it in a
 * FillContent built from the drawable, the layer and this model; the composition argument is not
 * passed on.
 */
package app.animation.shapes;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ContentModel;

import android.graphics.Path;

public class ShapeFill implements ContentModel {

    private final String name;
    private final boolean fillEnabled;
    private final Path.FillType fillType;
    private final AnimatableColorValue color;
    private final AnimatableIntegerValue opacity;
    private final boolean hidden;

    /**
     * No argument is checked or copied, so the animatable objects passed in are the very instances
     * the getters later return.
     */
    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, AnimatableColorValue color,
                     AnimatableIntegerValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public com.airbnb.lottie.animation.content.Content toContent(com.airbnb.lottie.LottieDrawable lottie, com.airbnb.lottie.LottieComposition timeline, com.airbnb.lottie.model.layer.BaseLayer layer) {
        return new com.airbnb.lottie.animation.content.FillContent(lottie, layer, this);
    }

    public AnimatableColorValue getColor() {
        return color;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public String getName() {
        return name;
    }

    public AnimatableIntegerValue getOpacity() {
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
