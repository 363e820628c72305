package app.resources;

/**
 * Resource ids (dimen) used by the code of this package, as constants of the generated R.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int dividerSpacing = ge.bog.businessbank.R.dimen.divider_spacing;
    public static final int simpleButtonIcon = ge.bog.businessbank.R.dimen.simple_button_icon;
}
