package certificatesres;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class DepositStrings {

    private DepositStrings() {
    }

    public static final int CONTRACT_TITLE = ge.bog.businessbank.R.string.contract_title;
    public static final int ERROR_MESSAGE = ge.bog.businessbank.R.string.error_message;
}
