/*
 * Collects theme attribute, colour and drawable ids for the package's code, each set from the
 * app's generated R. The three kinds are used differently: an attr id names a slot whose value the
 * current theme supplies and must be resolved first, for example with Theme.resolveAttribute,
 * while a color id goes straight to ContextCompat.getColor or getColorStateList and a drawable id
 * to getDrawable. Check each field's R section before using it, since the field names do not show
 * the kind.
 */
package app.resources;

/**
 * Resource ids (attr, color, drawable) used by the code of this package, as constants of the generated R.
 */
public final class AttrIds {

    /**
     * Never instantiated; the class only carries static ids.
     */
    private AttrIds() {
    }

    /**
     * The ALTERNATE_ and DEFAULT_ BACKGROUND and STROKE fields are attr ids, resolved through the
     * theme.
     */
    public static final int ALTERNATE_BACKGROUND = ge.bog.businessbank.R.attr.ALTERNATE_BACKGROUND;
    public static final int ALTERNATE_STROKE = ge.bog.businessbank.R.attr.ALTERNATE_STROKE;
    public static final int B = ge.bog.businessbank.R.attr.B;
    public static final int DEFAULT_BACKGROUND = ge.bog.businessbank.R.attr.DEFAULT_BACKGROUND;
    public static final int DEFAULT_STROKE = ge.bog.businessbank.R.attr.DEFAULT_STROKE;
    public static final int I = ge.bog.businessbank.R.attr.I;
    public static final int X = ge.bog.businessbank.R.color.x;
    public static final int Y = ge.bog.businessbank.R.color.y;
    /**
     * activeBadgeColor, inactiveBadgeColor and the three badge fields are color ids, usable
     * without a theme lookup.
     */
    public static final int activeBadgeColor = ge.bog.businessbank.R.color.active_badge_color;
    public static final int badgeAccent = ge.bog.businessbank.R.color.badge_accent;
    public static final int badgeBackground = ge.bog.businessbank.R.color.badge_background;
    public static final int badgeContrastContent = ge.bog.businessbank.R.color.badge_contrast_content;
    /**
     * cardPressedBackground is the one drawable id in this class.
     */
    public static final int cardPressedBackground = ge.bog.businessbank.R.drawable.card_pressed_background;
    public static final int coloredText = ge.bog.businessbank.R.color.colored_text;
    /**
     * compactBackground and compactTint are attr ids, so their values change with the active
     * theme.
     */
    public static final int compactBackground = ge.bog.businessbank.R.attr.compactBackground;
    public static final int compactTint = ge.bog.businessbank.R.attr.compactTint;
    public static final int descriptionStartColor = ge.bog.businessbank.R.color.description_start_color;
    public static final int downloadIconTint = ge.bog.businessbank.R.attr.downloadIconTint;
    public static final int drilldownTextAppearance = ge.bog.businessbank.R.attr.drilldownTextAppearance;
    public static final int iconButtonIconTint = ge.bog.businessbank.R.color.icon_button_icon_tint;
    /**
     * These two tint fields point at color resources whose names are camel case, unlike the
     * snake_case names around them.
     */
    public static final int iconTextDisabledIconTint = ge.bog.businessbank.R.color.iconTextDisabledIconTint;
    public static final int iconTextEnabledIconTint = ge.bog.businessbank.R.color.iconTextEnabledIconTint;
    public static final int iconTextIconTint = ge.bog.businessbank.R.color.icon_text_icon_tint;
    public static final int inactiveBadgeColor = ge.bog.businessbank.R.color.inactive_badge_color;
    public static final int negativeBackground = ge.bog.businessbank.R.attr.negativeBackground;
    /**
     * negativeIconColor and its positive and neutral counterparts carry the same attr ids as the
     * equal-named fields of ColorResources.
     */
    public static final int negativeIconColor = ge.bog.businessbank.R.attr.negativeIconColor;
    public static final int negativeIconTint = ge.bog.businessbank.R.attr.negativeIconTint;
    /**
     * The progress backgrounds for negative, pending, positive and primary are attr ids, each
     * resolved from the theme.
     */
    public static final int negativeProgressBackground = ge.bog.businessbank.R.attr.negativeProgressBackground;
    public static final int neutralIconColor = ge.bog.businessbank.R.attr.neutralIconColor;
    public static final int normalBackground = ge.bog.businessbank.R.attr.normalBackground;
    public static final int o0 = ge.bog.businessbank.R.color.o0;
    public static final int pendingIconColor = ge.bog.businessbank.R.attr.pendingIconColor;
    public static final int pendingProgressBackground = ge.bog.businessbank.R.attr.pendingProgressBackground;
    public static final int positiveBackground = ge.bog.businessbank.R.attr.positiveBackground;
    public static final int positiveIconColor = ge.bog.businessbank.R.attr.positiveIconColor;
    public static final int positiveIconTint = ge.bog.businessbank.R.attr.positiveIconTint;
    public static final int positiveProgressBackground = ge.bog.businessbank.R.attr.positiveProgressBackground;
    public static final int primaryBackground = ge.bog.businessbank.R.attr.primaryBackground;
    /**
     * primaryButtonIconTint, swipeButtonIconTint and textButtonIconTint are color ids, so they can
     * be loaded as colour state lists directly.
     */
    public static final int primaryButtonIconTint = ge.bog.businessbank.R.color.primary_button_icon_tint;
    public static final int primaryProgressBackground = ge.bog.businessbank.R.attr.primaryProgressBackground;
    public static final int primaryTint = ge.bog.businessbank.R.attr.primaryTint;
    public static final int secondaryBackground = ge.bog.businessbank.R.attr.secondaryBackground;
    public static final int secondaryTint = ge.bog.businessbank.R.attr.secondaryTint;
    public static final int swipeButtonIconTint = ge.bog.businessbank.R.color.swipe_button_icon_tint;
    public static final int tabsStyle = ge.bog.businessbank.R.attr.tabsStyle;
    public static final int tertiaryBackground = ge.bog.businessbank.R.attr.tertiaryBackground;
    public static final int tertiaryTint = ge.bog.businessbank.R.attr.tertiaryTint;
    public static final int textButtonIconTint = ge.bog.businessbank.R.color.text_button_icon_tint;
}
