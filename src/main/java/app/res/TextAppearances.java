package app.res;

/**
 * Resource ids (style) used by the code of this package, as constants of the generated R.
 */
public final class TextAppearances {

    private TextAppearances() {
    }

    public static final int deactivate = ge.bog.businessbank.R.style.deactivate;
    public static final int refresh = ge.bog.businessbank.R.style.refresh;
}
