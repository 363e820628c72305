package res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class DepositStrings {

    private DepositStrings() {
    }

    public static final int depositCardItemText = ge.bog.businessbank.R.string.deposit_card_item_text;
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
}
