package signingresources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int signAmount = ge.bog.businessbank.R.string.sign_amount;
    public static final int transactionsCount = ge.bog.businessbank.R.string.transactions_count;
}
