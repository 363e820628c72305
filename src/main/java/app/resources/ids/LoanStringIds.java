package app.resources.ids;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class LoanStringIds {

    private LoanStringIds() {
    }

    public static final int loanStatusTitle = ge.bog.businessbank.R.string.loan_status_title;
}
