/*
 * Immutable Lottie content model for a rectangle with an animatable center position, an animatable
 * size, an animatable corner radius and a hidden flag; toContent wraps it in a RectangleContent.
 */
package app.animation.shapes;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;

import android.graphics.PointF;

public class RectangleShape implements ContentModel {

    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    /**
     * Size is typed as a generic point animation rather than AnimatablePointValue as in
     * CircleShape, so any point-valued animation can be supplied.
     */
    private final AnimatableValue<PointF, PointF> size;
    private final AnimatableFloatValue cornerRadius;
    private final boolean hidden;

    public RectangleShape(String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size, AnimatableFloatValue cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public com.airbnb.lottie.animation.content.Content toContent(com.airbnb.lottie.LottieDrawable lottie, com.airbnb.lottie.LottieComposition timeline, com.airbnb.lottie.model.layer.BaseLayer layer) {
        return new com.airbnb.lottie.animation.content.RectangleContent(lottie, layer, this);
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        // Only position and size appear in the text; name, corner radius and the hidden flag are
        // left out, so two different shapes can print the same.
        return "RectangleShape{" +
                "position=" + position +
                ", size=" + size +
                '}';
    }
}
