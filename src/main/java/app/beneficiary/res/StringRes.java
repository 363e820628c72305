package app.beneficiary.res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int beneficiaryAccountsTitle = ge.bog.businessbank.R.string.beneficiary_accounts_title;
}
