package signing.res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int tab_applications = ge.bog.businessbank.R.string.tab_applications;
    public static final int tab_bulk_transfers = ge.bog.businessbank.R.string.tab_bulk_transfers;
    public static final int tab_payments = ge.bog.businessbank.R.string.tab_payments;
    public static final int tab_transfers = ge.bog.businessbank.R.string.tab_transfers;
}
