package res;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DrawableResources {

    private DrawableResources() {
    }

    public static final int ic_conversion = ge.bog.businessbank.R.drawable.ic_conversion;
    public static final int ic_requisites = ge.bog.businessbank.R.drawable.ic_requisites;
    public static final int ic_settings = ge.bog.businessbank.R.drawable.ic_settings;
    public static final int ic_statement = ge.bog.businessbank.R.drawable.ic_statement;
    public static final int ic_transfer = ge.bog.businessbank.R.drawable.ic_transfer;
    public static final int ic_transfer_between_my_accounts = ge.bog.businessbank.R.drawable.ic_transfer_between_my_accounts;
    public static final int ic_treasury = ge.bog.businessbank.R.drawable.ic_treasury;
}
