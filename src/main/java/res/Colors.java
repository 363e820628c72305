/*
 * Unlike the snake_case fields of some other res holders, these fields are camelCase forms of the
 * color names. For example, termsFirstIconTint holds R.color.terms_first_icon_tint, and
 * defaultColor holds R.color.default_color.
 */
package res;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class Colors {

    private Colors() {
    }

    public static final int defaultColor = ge.bog.businessbank.R.color.default_color;
    /**
     * The terms colors come as a layer and a tint for each of first to fourth. They are sorted by
     * name, so fourth comes before second.
     */
    public static final int termsFirstIconLayer = ge.bog.businessbank.R.color.terms_first_icon_layer;
    public static final int termsFirstIconTint = ge.bog.businessbank.R.color.terms_first_icon_tint;
    public static final int termsFourthIconLayer = ge.bog.businessbank.R.color.terms_fourth_icon_layer;
    public static final int termsFourthIconTint = ge.bog.businessbank.R.color.terms_fourth_icon_tint;
    public static final int termsSecondIconLayer = ge.bog.businessbank.R.color.terms_second_icon_layer;
    public static final int termsSecondIconTint = ge.bog.businessbank.R.color.terms_second_icon_tint;
    public static final int termsThirdIconLayer = ge.bog.businessbank.R.color.terms_third_icon_layer;
    public static final int termsThirdIconTint = ge.bog.businessbank.R.color.terms_third_icon_tint;
}
