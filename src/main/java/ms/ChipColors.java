package ms;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ChipColors {

    private ChipColors() {
    }

    public static final int bgColor = ge.bog.businessbank.R.color.bg_color;
    public static final int textColor = ge.bog.businessbank.R.color.text_color;
    public static final int toolbarControlsDefault = ge.bog.businessbank.R.color.toolbar_controls_default;
    public static final int toolbarControlsOnImage = ge.bog.businessbank.R.color.toolbar_controls_on_image;
}
