package app.res;

/**
 * Resource ids (menu) used by the code of this package, as constants of the generated R.
 */
public final class MenuResources {

    private MenuResources() {
    }

    public static final int account_details = ge.bog.businessbank.R.menu.other_bank_account_details;
}
