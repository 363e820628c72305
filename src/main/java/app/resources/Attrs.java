package app.resources;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Attrs {

    private Attrs() {
    }

    public static final int primaryButton = ge.bog.businessbank.R.drawable.primary_button;
    public static final int simpleButton = ge.bog.businessbank.R.drawable.simple_button;
}
