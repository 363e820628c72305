/*
 * Keeps string ids for card, comment validation, SWIFT code, error and transfer comment texts
 * under short Java names. Each is copied from R.string, and callers resolve the text with
 * getString when needed.
 */
package app.resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int card_number = ge.bog.businessbank.R.string.card_number;
    /**
     * cardsCount comes from R.string, not R.plurals. It is a single string resolved with getString
     * rather than getQuantityString, and it has no per-count forms.
     */
    public static final int cardsCount = ge.bog.businessbank.R.string.cards_count;
    public static final int comment_validation_error = ge.bog.businessbank.R.string.comment_validation_error;
    public static final int comment_validation_hint = ge.bog.businessbank.R.string.comment_validation_hint;
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int expired = ge.bog.businessbank.R.string.expired;
    public static final int expires_in = ge.bog.businessbank.R.string.expires_in;
    public static final int inactive = ge.bog.businessbank.R.string.inactive;
    public static final int intermediateSwiftTitle = ge.bog.businessbank.R.string.intermediate_swift_title;
    public static final int noResultsMessage = ge.bog.businessbank.R.string.no_results_message;
    public static final int nominationsTitle = ge.bog.businessbank.R.string.nominations_title;
    public static final int recipientSwiftTitle = ge.bog.businessbank.R.string.recipient_swift_title;
    /**
     * The two SWIFT entries named as formats are plain string ids here. How many arguments their
     * texts take is set by the resource text, not by these fields.
     */
    public static final int swiftCodeSubtitleFormat = ge.bog.businessbank.R.string.swift_code_subtitle_format;
    public static final int swiftCodeTitleFormat = ge.bog.businessbank.R.string.swift_code_title_format;
    public static final int transfer_comment_default = ge.bog.businessbank.R.string.transfer_comment_default;
    public static final int transfer_comment_deposit = ge.bog.businessbank.R.string.transfer_comment_deposit;
    public static final int transfer_comment_personal = ge.bog.businessbank.R.string.transfer_comment_personal;
    public static final int unexpected_error = ge.bog.businessbank.R.string.unexpected_error;
}
