package resources;

/**
 * Resource ids (color, drawable) used by the code of this package, as constants of the generated R.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int app_bar_background = ge.bog.businessbank.R.drawable.app_bar_background;
    public static final int app_bar_background_details = ge.bog.businessbank.R.drawable.app_bar_background_details;
    public static final int widgetBackground = ge.bog.businessbank.R.color.widget_background;
}
