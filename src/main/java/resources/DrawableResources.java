/*
 * Collects drawable resource ids for placeholders and fallbacks, copy, info and warning icons,
 * included and not-included markers, and a set of ic_ icons for applications, language,
 * currencies, documents, logout and other entries. Every field copies one R.drawable id when the
 * class loads, and the class has no instances or behaviour.
 */
package resources;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DrawableResources {

    /**
     * Private constructor, because only the static fields are used.
     */
    private DrawableResources() {
    }

    /**
     * cardPlaceholder, fallbackIcon and placeholderDrawable each point to a different drawable, so
     * replacing the image of one does not change the others.
     */
    public static final int cardPlaceholder = ge.bog.businessbank.R.drawable.card_placeholder;
    public static final int copyIcon = ge.bog.businessbank.R.drawable.copy_icon;
    public static final int defaultBenefitIcon = ge.bog.businessbank.R.drawable.default_benefit_icon;
    public static final int fallbackIcon = ge.bog.businessbank.R.drawable.fallback_icon;
    public static final int ic_applications = ge.bog.businessbank.R.drawable.ic_applications;
    public static final int ic_change_language = ge.bog.businessbank.R.drawable.ic_change_language;
    public static final int ic_currencies = ge.bog.businessbank.R.drawable.ic_currencies;
    public static final int ic_documents = ge.bog.businessbank.R.drawable.ic_documents;
    public static final int ic_logout = ge.bog.businessbank.R.drawable.ic_logout;
    public static final int ic_merchants = ge.bog.businessbank.R.drawable.ic_merchants;
    public static final int ic_notifications = ge.bog.businessbank.R.drawable.ic_notifications;
    public static final int ic_offers = ge.bog.businessbank.R.drawable.ic_offers;
    public static final int ic_packages = ge.bog.businessbank.R.drawable.ic_packages;
    public static final int ic_parameters = ge.bog.businessbank.R.drawable.ic_parameters;
    public static final int ic_sca_verification = ge.bog.businessbank.R.drawable.ic_sca_verification;
    public static final int ic_security_parameters = ge.bog.businessbank.R.drawable.ic_security_parameters;
    public static final int imageIcon = ge.bog.businessbank.R.drawable.image_icon;
    /**
     * includedIcon and notIncludedIcon are two distinct ids, so the included and not-included
     * states each show their own image.
     */
    public static final int includedIcon = ge.bog.businessbank.R.drawable.included_icon;
    public static final int infoIcon = ge.bog.businessbank.R.drawable.info_icon;
    /**
     * Same R.drawable.list_divider id as DividerRes.listDivider, Drawables.list_divider and
     * Dimens.listDivider.
     */
    public static final int listDivider = ge.bog.businessbank.R.drawable.list_divider;
    public static final int notIncludedIcon = ge.bog.businessbank.R.drawable.not_included_icon;
    public static final int placeholderDrawable = ge.bog.businessbank.R.drawable.placeholder_drawable;
    public static final int warningIcon = ge.bog.businessbank.R.drawable.warning_icon;
}
