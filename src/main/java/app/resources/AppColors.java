package app.resources;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class AppColors {

    private AppColors() {
    }

    public static final int tooltip_background_color = ge.bog.businessbank.R.color.tooltip_background_color;
}
