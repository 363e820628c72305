package xw;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DrawableResources {

    private DrawableResources() {
    }

    public static final int divider = ge.bog.businessbank.R.drawable.xw_drawable_divider;
}
