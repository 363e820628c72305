package app.resourceids;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class AppStrings {

    private AppStrings() {
    }

    public static final int currencyListTitle = ge.bog.businessbank.R.string.currency_list_title;
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
}
