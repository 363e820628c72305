package strings;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class PaymentStrings {

    private PaymentStrings() {
    }

    public static final int closeButtonText = ge.bog.businessbank.R.string.close_button_text;
    public static final int copiedValueMessage = ge.bog.businessbank.R.string.copied_value_message;
    public static final int downloadTitle = ge.bog.businessbank.R.string.download_title;
    public static final int paymentDetailsTitle = ge.bog.businessbank.R.string.payment_details_title;
    public static final int paymentResultTitle = ge.bog.businessbank.R.string.payment_result_title;
    public static final int paymentSignedTitle = ge.bog.businessbank.R.string.payment_signed_title;
}
