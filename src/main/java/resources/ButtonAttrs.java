package resources;

/**
 * Resource ids (attr, drawable) used by the code of this package, as constants of the generated R.
 */
public final class ButtonAttrs {

    private ButtonAttrs() {
    }

    public static final int baseButton = ge.bog.businessbank.R.drawable.base_button;
    public static final int defaultButton = ge.bog.businessbank.R.attr.defaultButton;
}
