package res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class OffersStrings {

    private OffersStrings() {
    }

    public static final int offers_dashboard_categories = ge.bog.businessbank.R.string.offers_dashboard_categories;
    public static final int offers_dashboard_closing_offers = ge.bog.businessbank.R.string.offers_dashboard_closing_offers;
    public static final int offers_dashboard_error = ge.bog.businessbank.R.string.offers_dashboard_error;
    public static final int offers_dashboard_new_offers = ge.bog.businessbank.R.string.offers_dashboard_new_offers;
    public static final int offers_dashboard_popular_offers = ge.bog.businessbank.R.string.offers_dashboard_popular_offers;
    public static final int offers_dashboard_types = ge.bog.businessbank.R.string.offers_dashboard_types;
}
