/*
 * Each field holds the R.drawable id whose snake_case name matches it. For example,
 * betweenAccounts holds R.drawable.between_accounts and icLoan holds R.drawable.ic_loan. The
 * values are fixed when the class is initialized.
 */
package res;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int betweenAccounts = ge.bog.businessbank.R.drawable.between_accounts;
    public static final int conversion = ge.bog.businessbank.R.drawable.conversion;
    public static final int icLoan = ge.bog.businessbank.R.drawable.ic_loan;
    public static final int payment = ge.bog.businessbank.R.drawable.payment;
    public static final int placeholder = ge.bog.businessbank.R.drawable.placeholder;
    /**
     * The four terms icons use the same first-to-fourth numbering as the terms colors in Colors
     * and the terms text arrays in Arrays.
     */
    public static final int termsFirstIcon = ge.bog.businessbank.R.drawable.terms_first_icon;
    public static final int termsFourthIcon = ge.bog.businessbank.R.drawable.terms_fourth_icon;
    public static final int termsSecondIcon = ge.bog.businessbank.R.drawable.terms_second_icon;
    public static final int termsThirdIcon = ge.bog.businessbank.R.drawable.terms_third_icon;
    public static final int treasury = ge.bog.businessbank.R.drawable.treasury;
    public static final int withinGeorgia = ge.bog.businessbank.R.drawable.within_georgia;
}
