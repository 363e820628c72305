package chatsdk;

/**
 * Resource ids (color, drawable) used by the code of this package, as constants of the generated R.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int solo_logo = ge.bog.businessbank.R.drawable.solo_logo;
    public static final int tooltip_arrow = ge.bog.businessbank.R.color.tooltip_arrow;
}
