package strings;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    private StringIds() {
    }

    public static final int paymentDocumentsTitle = ge.bog.businessbank.R.string.payment_documents_title;
}
