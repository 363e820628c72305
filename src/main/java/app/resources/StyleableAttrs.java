package app.resources;

/**
 * Styled attribute sets of the card slider, joined to the generated R of this package.
 */
public final class StyleableAttrs {

    public static final int[] CardSliderView = R.styleable.CardSliderView;
    public static final int CardSliderView_sliderStyle = R.styleable.CardSliderView_sliderStyle;
    public static final int CardSliderView_sliderType = R.styleable.CardSliderView_sliderType;

    private StyleableAttrs() {
    }
}
