/*
 * Immutable Lottie content model carrying a name and an animatable float corner radius; toContent
 * wraps it in a RoundedCornersContent.
 */
package app.animation.shapes;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;

public class RoundedCornersShape implements ContentModel {

    private final String name;
    /**
     * Typed as a generic float animation rather than AnimatableFloatValue, so any Float-valued
     * animation fits.
     */
    private final AnimatableValue<Float, Float> cornerRadius;

    public RoundedCornersShape(String name, AnimatableValue<Float, Float> cornerRadius) {
        this.name = name;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public com.airbnb.lottie.animation.content.Content toContent(com.airbnb.lottie.LottieDrawable lottie, com.airbnb.lottie.LottieComposition timeline, com.airbnb.lottie.model.layer.BaseLayer layer) {
        return new com.airbnb.lottie.animation.content.RoundedCornersContent(lottie, layer, this);
    }

    public AnimatableValue<Float, Float> getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }
}
