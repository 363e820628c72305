package app.resources;

/**
 * Resource ids (attr) used by the code of this package, as constants of the generated R.
 */
public final class Attrs {

    private Attrs() {
    }

    public static final int primaryButton = ge.bog.businessbank.R.attr.primaryButton;
    public static final int simpleButton = ge.bog.businessbank.R.attr.simpleButton;
}
