package res;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ViewRes {

    private ViewRes() {
    }

    public static final int accent_color = ge.bog.businessbank.R.color.accent_color;
}
