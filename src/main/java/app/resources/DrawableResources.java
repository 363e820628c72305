/*
 * Names the drawable ids for a set of icons (clear data, confidentiality, dark theme,
 * notifications), a divider, and product icons for accounts, agreements, deposit certificates and
 * loans. Each is copied from the app's generated R.
 */
package app.resources;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DrawableResources {

    /**
     * The private constructor keeps this holder of static ids from being instantiated by other
     * classes.
     */
    private DrawableResources() {
    }

    public static final int clearDataIcon = ge.bog.businessbank.R.drawable.clear_data_icon;
    public static final int confidentialityIcon = ge.bog.businessbank.R.drawable.confidentiality_icon;
    public static final int darkThemeIcon = ge.bog.businessbank.R.drawable.dark_theme_icon;
    public static final int dividerDrawable = ge.bog.businessbank.R.drawable.divider_drawable;
    public static final int ic_accounts = ge.bog.businessbank.R.drawable.ic_accounts;
    public static final int ic_agreements = ge.bog.businessbank.R.drawable.ic_agreements;
    public static final int ic_deposit_certificate = ge.bog.businessbank.R.drawable.ic_deposit_certificate;
    public static final int ic_loans = ge.bog.businessbank.R.drawable.ic_loans;
    public static final int notificationsIcon = ge.bog.businessbank.R.drawable.notifications_icon;
}
