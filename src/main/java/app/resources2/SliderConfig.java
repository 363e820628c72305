package app.resources2;

/**
 * Resource ids (style) of the intro's page indicator, as constants of the generated R.
 */
public final class SliderConfig {

    private SliderConfig() {
    }

    public static final int introSlider = ge.bog.businessbank.R.style.introSlider;
}
