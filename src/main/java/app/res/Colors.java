package app.res;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class Colors {

    private Colors() {
    }

    public static final int deactivate = ge.bog.businessbank.R.color.deactivate;
    public static final int refresh = ge.bog.businessbank.R.color.refresh;
}
