package res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringResources {

    private StringResources() {
    }

    public static final int ADDITIONAL_TEXT = ge.bog.businessbank.R.string.additional_text;
    public static final int EMPTY_PAGE_TITLE = ge.bog.businessbank.R.string.empty_page_title;
    public static final int currenciesTitle = ge.bog.businessbank.R.string.currencies_title;
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int loanApplication = ge.bog.businessbank.R.string.loan_application;
    public static final int redirectDescription = ge.bog.businessbank.R.string.redirect_description;
    public static final int redirectTitle = ge.bog.businessbank.R.string.redirect_title;
}
