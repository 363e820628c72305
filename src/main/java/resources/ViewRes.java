package resources;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class ViewRes {

    private ViewRes() {
    }

    public static final int spacerBackground = ge.bog.businessbank.R.drawable.spacer_background;
}
