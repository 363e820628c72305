/*
 * Gives the sizes this package's layouts and views use a second, Java-side name. Each field holds
 * the int id of one entry in the app's generated R, not a measured size. Most fields point at
 * dimen entries, which a caller turns into pixels through Resources. A few point at theme
 * attributes and have to be resolved against a Theme instead. Every field is static final and
 * copies an R field, so it is a compile-time constant whenever that R field is one; callers then
 * inline the number and must be rebuilt when R changes.
 */
package app.resources;

/**
 * Resource ids (attr, dimen) used by the code of this package, as constants of the generated R.
 */
public final class DimenAttrs {

    /**
     * Private so other classes cannot create an instance; the class only carries static ids.
     */
    private DimenAttrs() {
    }

    /**
     * ButtonDrawableStartPadding and ButtonHeight start with a capital letter but are ordinary int
     * fields like the rest. ButtonHeight and buttonHeight below read different R entries, so the
     * case of the first letter decides which size a caller gets.
     */
    public static final int ButtonDrawableStartPadding = ge.bog.businessbank.R.dimen.ButtonDrawableStartPadding;
    public static final int ButtonHeight = ge.bog.businessbank.R.dimen.ButtonHeight;
    public static final int a0 = ge.bog.businessbank.R.dimen.a0;
    public static final int actionTypeIconSize = ge.bog.businessbank.R.dimen.actionTypeIconSize;
    public static final int amountButtonCornerRadius = ge.bog.businessbank.R.dimen.amountButtonCornerRadius;
    public static final int b0 = ge.bog.businessbank.R.dimen.b0;
    public static final int badgeHeight = ge.bog.businessbank.R.dimen.badge_height;
    public static final int badgeLeftTextEndMargin = ge.bog.businessbank.R.dimen.badge_left_text_end_margin;
    /**
     * baseButtonHeight, buttonHeight and ButtonHeight are three separate dimen ids. All are plain
     * ints, so putting one in place of another changes the size without any compile error.
     */
    public static final int baseButtonHeight = ge.bog.businessbank.R.dimen.baseButtonHeight;
    public static final int buttonHeight = ge.bog.businessbank.R.dimen.buttonHeight;
    public static final int cardCornerRadius = ge.bog.businessbank.R.dimen.card_corner_radius;
    public static final int cardSliderPageMargin = ge.bog.businessbank.R.dimen.card_slider_page_margin;
    /**
     * card_image_corner_radius keeps the underscore spelling of its R entry. cardCornerRadius
     * above renames card_corner_radius into camel case instead.
     */
    public static final int card_image_corner_radius = ge.bog.businessbank.R.dimen.card_image_corner_radius;
    public static final int chipIconSize = ge.bog.businessbank.R.dimen.chipIconSize;
    public static final int chipIconSizeWithTitle = ge.bog.businessbank.R.dimen.chipIconSizeWithTitle;
    /**
     * The compact and regular groups each come in Small, Big and ExtraLarge steps, with one Badge
     * and one Container size per step. Each is an independent id, so nothing in this class ties a
     * badge size to the container size of the same step and group.
     */
    public static final int compactBigBadgeSize = ge.bog.businessbank.R.dimen.compactBigBadgeSize;
    public static final int compactBigContainerSize = ge.bog.businessbank.R.dimen.compactBigContainerSize;
    public static final int compactButtonPadding = ge.bog.businessbank.R.dimen.compactButtonPadding;
    public static final int compactExtraLargeBadgeSize = ge.bog.businessbank.R.dimen.compactExtraLargeBadgeSize;
    public static final int compactExtraLargeContainerSize = ge.bog.businessbank.R.dimen.compactExtraLargeContainerSize;
    public static final int compactSmallBadgeSize = ge.bog.businessbank.R.dimen.compactSmallBadgeSize;
    public static final int compactSmallContainerSize = ge.bog.businessbank.R.dimen.compactSmallContainerSize;
    public static final int contentStateHeight = ge.bog.businessbank.R.dimen.contentStateHeight;
    public static final int currencyTextMarginStart = ge.bog.businessbank.R.dimen.currency_text_margin_start;
    public static final int currencyTextMarginStartNoFlag = ge.bog.businessbank.R.dimen.currency_text_margin_start_no_flag;
    /**
     * Unlike the dimen ids around it, this one points at R.attr, so it names a theme attribute.
     * Its value comes from resolving it against the current theme, for example with
     * Theme.resolveAttribute into a TypedValue. Passing it to Resources as a dimen id does not
     * yield a size.
     */
    public static final int defaultButtonHeight = ge.bog.businessbank.R.attr.defaultButtonHeight;
    public static final int defaultImagePadding = ge.bog.businessbank.R.dimen.default_image_padding;
    public static final int deleteIconPadding = ge.bog.businessbank.R.dimen.deleteIconPadding;
    public static final int deleteIconSize = ge.bog.businessbank.R.dimen.deleteIconSize;
    public static final int hiddenStateHeight = ge.bog.businessbank.R.dimen.hiddenStateHeight;
    public static final int hubMinWidth = ge.bog.businessbank.R.dimen.hubMinWidth;
    public static final int iconButtonBackground = ge.bog.businessbank.R.dimen.iconButtonBackground;
    public static final int iconButtonCompoundDrawablePadding = ge.bog.businessbank.R.dimen.iconButtonCompoundDrawablePadding;
    public static final int iconButtonCornerRadius = ge.bog.businessbank.R.dimen.iconButtonCornerRadius;
    public static final int iconButtonRegularSize = ge.bog.businessbank.R.dimen.iconButtonRegularSize;
    public static final int iconButtonSmallSize = ge.bog.businessbank.R.dimen.iconButtonSmallSize;
    public static final int iconTextMinHeight = ge.bog.businessbank.R.dimen.iconTextMinHeight;
    public static final int iconTintButtonHeight = ge.bog.businessbank.R.dimen.iconTintButtonHeight;
    public static final int logoButtonCornerRadius = ge.bog.businessbank.R.dimen.logoButtonCornerRadius;
    public static final int navigationMenuHeight = ge.bog.businessbank.R.dimen.navigation_menu_height;
    public static final int outlineButtonPadding = ge.bog.businessbank.R.dimen.outlineButtonPadding;
    public static final int ovalIconContainerPadding = ge.bog.businessbank.R.dimen.oval_icon_container_padding;
    public static final int ovalIconImagePadding = ge.bog.businessbank.R.dimen.oval_icon_image_padding;
    public static final int paddingLarge = ge.bog.businessbank.R.dimen.padding_large;
    public static final int paddingSmall = ge.bog.businessbank.R.dimen.padding_small;
    public static final int pageMargin = ge.bog.businessbank.R.dimen.page_margin;
    public static final int plainButtonCornerRadius = ge.bog.businessbank.R.dimen.plainButtonCornerRadius;
    public static final int primaryButtonCompoundDrawablePadding = ge.bog.businessbank.R.dimen.primaryButtonCompoundDrawablePadding;
    public static final int regularBigBadgeSize = ge.bog.businessbank.R.dimen.regularBigBadgeSize;
    public static final int regularBigContainerSize = ge.bog.businessbank.R.dimen.regularBigContainerSize;
    public static final int regularExtraLargeBadgeSize = ge.bog.businessbank.R.dimen.regularExtraLargeBadgeSize;
    public static final int regularExtraLargeContainerSize = ge.bog.businessbank.R.dimen.regularExtraLargeContainerSize;
    public static final int regularSmallBadgeSize = ge.bog.businessbank.R.dimen.regularSmallBadgeSize;
    public static final int regularSmallContainerSize = ge.bog.businessbank.R.dimen.regularSmallContainerSize;
    public static final int singleLineSmallItemHeight = ge.bog.businessbank.R.dimen.single_line_small_item_height;
    public static final int summaryBottomPadding = ge.bog.businessbank.R.dimen.summary_bottom_padding;
    public static final int textButtonLargeSize = ge.bog.businessbank.R.dimen.textButtonLargeSize;
    public static final int textButtonRegularSize = ge.bog.businessbank.R.dimen.textButtonRegularSize;
    /**
     * thickStrokeThickness and thinStrokeThickness are theme attribute ids as well. Like
     * defaultButtonHeight, they are resolved through the theme rather than read as dimen
     * resources.
     */
    public static final int thickStrokeThickness = ge.bog.businessbank.R.attr.thickStrokeThickness;
    public static final int thinStrokeThickness = ge.bog.businessbank.R.attr.thinStrokeThickness;
    public static final int titleStateHeight = ge.bog.businessbank.R.dimen.titleStateHeight;
}
