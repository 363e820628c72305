package resources;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int defaultTitleColor = ge.bog.businessbank.R.color.default_title_color;
    public static final int negativeTitleColor = ge.bog.businessbank.R.color.negative_title_color;
}
