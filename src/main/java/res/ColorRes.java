package res;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int divider = ge.bog.businessbank.R.drawable.divider;
    public static final int goal_empty_image = ge.bog.businessbank.R.drawable.goal_empty_image;
    public static final int goal_image_placeholder = ge.bog.businessbank.R.drawable.goal_image_placeholder;
}
