package signingres;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class TabTitleRes {

    private TabTitleRes() {
    }

    public static final int signing_tab_applications = ge.bog.businessbank.R.string.signing_tab_applications;
    public static final int signing_tab_bulk_transfers = ge.bog.businessbank.R.string.signing_tab_bulk_transfers;
    public static final int signing_tab_payments = ge.bog.businessbank.R.string.signing_tab_payments;
    public static final int signing_tab_transfers = ge.bog.businessbank.R.string.signing_tab_transfers;
}
