package app.res.ids;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int description_icon_tint = ge.bog.businessbank.R.color.description_icon_tint;
    public static final int icon_tint = ge.bog.businessbank.R.color.icon_tint;
    public static final int info_bubble_tint = ge.bog.businessbank.R.color.info_bubble_tint;
}
