package errors;

/**
 * Messages for the Google Pay status codes the wallet gateway reports, as string resource ids.
 */
public final class ErrorCode {
    public static final int ERROR_SAVE_CARD = ge.bog.businessbank.R.string.error_save_card;
    public static final int ERROR_FLOW_CANCELED = ge.bog.businessbank.R.string.error_flow_canceled;
    public static final int ERROR_NO_ACTIVE_WALLET = ge.bog.businessbank.R.string.error_no_active_wallet;
    public static final int ERROR_TOKENIZATION = ge.bog.businessbank.R.string.error_tokenization;
    public static final int ERROR_ELIGIBILITY = ge.bog.businessbank.R.string.error_eligibility;
    public static final int ERROR_GENERAL = ge.bog.businessbank.R.string.error_general;

    private ErrorCode() {
    }
}
