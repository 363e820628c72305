/*
 * Collects drawable ids for button images, placeholders, status backgrounds and icons under Java
 * names, each field copying one R.drawable entry. The values are ids, not Drawable objects. A
 * caller loads the image through Resources or a compat helper, or passes the id to a view setter
 * that accepts a resource id. As static finals copied from R, they become compile-time constants
 * when the R fields are, and users then hold the inlined number.
 */
package app.resources;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class ImageResources {

    /**
     * Private so other classes cannot create an instance; the class is only a namespace for ids.
     */
    private ImageResources() {
    }

    /**
     * PLACEHOLDER and placeholder further down both copy R.drawable.placeholder, so they hold the
     * same id and compare equal. placeholderRes, iconPlaceholder, thumbnailPlaceholder,
     * offerPlaceholder, servicePlaceholder and card_image_placeholder each point at a different
     * drawable.
     */
    public static final int PLACEHOLDER = ge.bog.businessbank.R.drawable.placeholder;
    /**
     * PrimaryButtonImage and SecondaryButtonImage are capitalised like types but are plain int
     * ids.
     */
    public static final int PrimaryButtonImage = ge.bog.businessbank.R.drawable.primary_button_image;
    public static final int SecondaryButtonImage = ge.bog.businessbank.R.drawable.secondary_button_image;
    public static final int badgeRightIcon = ge.bog.businessbank.R.drawable.badge_right_icon;
    public static final int buttonBackground = ge.bog.businessbank.R.drawable.button_background;
    public static final int card_image_placeholder = ge.bog.businessbank.R.drawable.card_image_placeholder;
    public static final int circleImage = ge.bog.businessbank.R.drawable.circle_image;
    public static final int circleImageBigBackground = ge.bog.businessbank.R.drawable.circle_image_big_background;
    public static final int compactIcon = ge.bog.businessbank.R.drawable.compact_icon;
    public static final int currencySelectItemBackground = ge.bog.businessbank.R.drawable.currency_select_item_background;
    public static final int defaultImage = ge.bog.businessbank.R.drawable.default_image;
    public static final int defaultLogo = ge.bog.businessbank.R.drawable.default_logo;
    public static final int defaultSelectedIcon = ge.bog.businessbank.R.drawable.default_selected_icon;
    public static final int downloadIcon = ge.bog.businessbank.R.drawable.download_icon;
    public static final int g0 = ge.bog.businessbank.R.drawable.g0;
    public static final int hubIconDefault = ge.bog.businessbank.R.drawable.hub_icon_default;
    public static final int i0 = ge.bog.businessbank.R.drawable.i0;
    public static final int iconButtonIconStyle = ge.bog.businessbank.R.drawable.icon_button_icon_style;
    public static final int iconInfo = ge.bog.businessbank.R.drawable.icon_info;
    public static final int iconLoadError = ge.bog.businessbank.R.drawable.icon_load_error;
    /**
     * iconNegative and iconPositive read icon_negative and icon_positive, while negativeIcon and
     * positiveIcon below read negative_icon and positive_icon. The two pairs are distinct
     * drawables despite their similar names.
     */
    public static final int iconNegative = ge.bog.businessbank.R.drawable.icon_negative;
    public static final int iconPlaceholder = ge.bog.businessbank.R.drawable.icon_placeholder;
    public static final int iconPositive = ge.bog.businessbank.R.drawable.icon_positive;
    public static final int iconTextPrefixIcon = ge.bog.businessbank.R.drawable.icon_text_prefix_icon;
    public static final int iconWarning = ge.bog.businessbank.R.drawable.icon_warning;
    public static final int navigationMenuDivider = ge.bog.businessbank.R.drawable.navigation_menu_divider;
    public static final int negativeIcon = ge.bog.businessbank.R.drawable.negative_icon;
    public static final int offerPlaceholder = ge.bog.businessbank.R.drawable.offer_placeholder;
    public static final int placeholder = ge.bog.businessbank.R.drawable.placeholder;
    public static final int placeholderRes = ge.bog.businessbank.R.drawable.placeholder_res;
    public static final int positiveIcon = ge.bog.businessbank.R.drawable.positive_icon;
    public static final int primaryButtonIconStyle = ge.bog.businessbank.R.drawable.primary_button_icon_style;
    public static final int secondaryIcon = ge.bog.businessbank.R.drawable.secondary_icon;
    public static final int selectedItemBackground = ge.bog.businessbank.R.drawable.selected_item_background;
    public static final int servicePlaceholder = ge.bog.businessbank.R.drawable.service_placeholder;
    /**
     * These are three distinct ids for the default, error and success backgrounds. Nothing in this
     * class maps a status to one of them, so that choice lies with the caller.
     */
    public static final int statusBackgroundDefault = ge.bog.businessbank.R.drawable.status_background_default;
    public static final int statusBackgroundError = ge.bog.businessbank.R.drawable.status_background_error;
    public static final int statusBackgroundSuccess = ge.bog.businessbank.R.drawable.status_background_success;
    public static final int summaryBackground = ge.bog.businessbank.R.drawable.summary_background;
    public static final int tertiaryIcon = ge.bog.businessbank.R.drawable.tertiary_icon;
    public static final int textButtonImage = ge.bog.businessbank.R.drawable.text_button_image;
    public static final int thumbnailPlaceholder = ge.bog.businessbank.R.drawable.thumbnail_placeholder;
    public static final int thumbnail_1_1 = ge.bog.businessbank.R.drawable.thumbnail_1_1;
}
