package app.resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class AccountDetailsStrings {

    private AccountDetailsStrings() {
    }

    public static final int bogTabTitle = ge.bog.businessbank.R.string.bog_tab_title;
    public static final int otherTabTitle = ge.bog.businessbank.R.string.other_tab_title;
    public static final int summary_accounts = ge.bog.businessbank.R.string.summary_accounts;
    public static final int summary_agreements = ge.bog.businessbank.R.string.summary_agreements;
    public static final int summary_deposit_certificate = ge.bog.businessbank.R.string.summary_deposit_certificate;
    public static final int summary_gen_limits = ge.bog.businessbank.R.string.summary_gen_limits;
    public static final int summary_loans = ge.bog.businessbank.R.string.summary_loans;
}
