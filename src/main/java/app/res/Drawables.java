package app.res;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int deactivate = ge.bog.businessbank.R.drawable.deactivate;
    public static final int divider = ge.bog.businessbank.R.drawable.divider;
    public static final int refresh = ge.bog.businessbank.R.drawable.refresh;
}
