/*
 * Holds color ids plus one theme attribute id for text, tint, card and placeholder styling, all
 * copied from the generated R when the class loads.
 */
package resources;

/**
 * Resource ids (attr, color) used by the code of this package, as constants of the generated R.
 */
public final class ColorResources {

    private ColorResources() {
    }

    public static final int actionCardColor = ge.bog.businessbank.R.color.action_card_color;
    public static final int cardBackgroundColor = ge.bog.businessbank.R.color.card_background_color;
    public static final int defaultTextColor = ge.bog.businessbank.R.color.default_text_color;
    public static final int defaultTint = ge.bog.businessbank.R.color.default_tint;
    /**
     * Unlike its neighbours this is an R.attr id, not a color id, so it has to be resolved against
     * a theme rather than read directly as a color resource.
     */
    public static final int disabledTextColor = ge.bog.businessbank.R.attr.disabledTextColor;
    public static final int iconTint = ge.bog.businessbank.R.color.icon_tint;
    public static final int placeholderColor = ge.bog.businessbank.R.color.placeholder_color;
    public static final int primaryTextColor = ge.bog.businessbank.R.color.primary_text_color;
    public static final int secondaryTextColor = ge.bog.businessbank.R.color.secondary_text_color;
}
