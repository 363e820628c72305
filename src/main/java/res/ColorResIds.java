package res;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ColorResIds {

    private ColorResIds() {
    }

    public static final int goal_card_background = ge.bog.businessbank.R.color.goal_card_background;
    public static final int goal_card_icon_tint = ge.bog.businessbank.R.color.goal_card_icon_tint;
    public static final int purpose_card_image_background = ge.bog.businessbank.R.color.purpose_card_image_background;
}
