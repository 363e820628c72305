/*
 * Immutable Lottie content model for an ellipse, holding a name, an animatable center position, an
 * animatable size and hidden and reversed flags. toContent turns it into an EllipseContent built
 * from the drawable, the layer and this model.
 */
package app.animation.shapes;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;

import android.graphics.PointF;

public class CircleShape implements ContentModel {

    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatablePointValue size;
    private final boolean reversed;
    private final boolean hidden;


    /**
     * Argument order puts hidden before reversed, the opposite of the field order, so swapping
     * them at a call site still compiles but flips both flags.
     */
    public CircleShape(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public com.airbnb.lottie.animation.content.Content toContent(com.airbnb.lottie.LottieDrawable lottie, com.airbnb.lottie.LottieComposition timeline, com.airbnb.lottie.model.layer.BaseLayer layer) {
        return new com.airbnb.lottie.animation.content.EllipseContent(lottie, layer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatablePointValue getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
