package app.resources;

/**
 * Resource ids (attr) used by the code of this package, as constants of the generated R.
 */
public final class ThemeAttrs {

    private ThemeAttrs() {
    }

    public static final int descriptionEndColor = ge.bog.businessbank.R.attr.descriptionEndColor;
}
