/*
 * Immutable Lottie content model for a gradient fill: the gradient kind, the path fill rule, an
 * animatable color ramp, an animatable opacity, animatable start and end points, and two
 * animatable highlight values. toContent hands the model to GradientFillContent, which receives
 * the composition as well as the drawable and layer. Every field is final and set once by the
 * constructor, so the model never changes after it is built.
 */
package app.animation.shapes;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientType;

import android.graphics.Path;

public class GradientFill implements ContentModel {

    private final GradientType gradientType;
    private final Path.FillType fillType;
    private final AnimatableGradientColorValue gradientColor;
    private final AnimatableIntegerValue opacity;
    private final AnimatablePointValue startPoint;
    private final AnimatablePointValue endPoint;
    private final String name;
    private final AnimatableFloatValue highlightLength;
    private final AnimatableFloatValue highlightAngle;
    private final boolean hidden;

    /**
     * Arguments are stored as given with no null checks; name comes first here but is declared
     * seventh among the fields, so match call-site arguments by position and type with care.
     */
    public GradientFill(String name, GradientType gradientType, Path.FillType fillType, AnimatableGradientColorValue gradientColor, AnimatableIntegerValue opacity, AnimatablePointValue startPoint, AnimatablePointValue endPoint, AnimatableFloatValue highlightLength, AnimatableFloatValue highlightAngle, boolean hidden) {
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
    public com.airbnb.lottie.animation.content.Content toContent(com.airbnb.lottie.LottieDrawable lottie, com.airbnb.lottie.LottieComposition timeline, com.airbnb.lottie.model.layer.BaseLayer layer) {
        // Unlike the circle, rectangle and polystar models in this package, this factory passes
        // the composition through to the content object.
        return new com.airbnb.lottie.animation.content.GradientFillContent(lottie, timeline, layer, this);
    }

    public AnimatablePointValue getEndPoint() {
        return endPoint;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatableGradientColorValue getGradientColor() {
        return gradientColor;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public String getName() {
        return name;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatablePointValue getStartPoint() {
        return startPoint;
    }

    public boolean isHidden() {
        return hidden;
    }
}
