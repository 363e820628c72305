package app.resources;

/**
 * Resource ids (style) used by the code of this package, as constants of the generated R.
 */
public final class Styles {

    private Styles() {
    }

    public static final int simpleButton = ge.bog.businessbank.R.style.simpleButton;
}
