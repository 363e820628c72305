package resources;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class MenuColors {

    private MenuColors() {
    }

    public static final int logout_background = ge.bog.businessbank.R.color.logout_background;
    public static final int logout_content = ge.bog.businessbank.R.color.logout_content;
    public static final int row_background = ge.bog.businessbank.R.color.row_background;
    public static final int row_icon = ge.bog.businessbank.R.color.row_icon;
    public static final int row_text = ge.bog.businessbank.R.color.row_text;
}
