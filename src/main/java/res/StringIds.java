/*
 * Maps short names to string resource ids from the app's generated R class, so code can refer to
 * delete, sign and document-list messages without importing R itself. The class holds only static
 * int fields. Each field is copied once, at class initialization, from the matching R.string
 * entry, and the class has no state or behaviour beyond that.
 */
package res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    /**
     * The private constructor keeps the class from being instantiated, since it only holds static
     * ids.
     */
    private StringIds() {
    }

    /**
     * bulkDeleteResultError is a separate id from deleteDialogResultError below, so a failed bulk
     * delete and a failed dialog delete each have their own message resource.
     */
    public static final int bulkDeleteResultError = ge.bog.businessbank.R.string.bulk_delete_result_error;
    public static final int bulkDeleteResultWarning = ge.bog.businessbank.R.string.bulk_delete_result_warning;
    public static final int common_unknown_error_occurred = ge.bog.businessbank.R.string.common_unknown_error_occurred;
    public static final int deleteDialogCancel = ge.bog.businessbank.R.string.delete_dialog_cancel;
    public static final int deleteDialogConfirm = ge.bog.businessbank.R.string.delete_dialog_confirm;
    /**
     * Single and multiple deletion texts are two separate ids rather than one plural resource, so
     * choosing between them is left to whoever reads these fields.
     */
    public static final int deleteDialogMessageMultiple = ge.bog.businessbank.R.string.delete_dialog_message_multiple;
    public static final int deleteDialogMessageSingle = ge.bog.businessbank.R.string.delete_dialog_message_single;
    public static final int deleteDialogResultError = ge.bog.businessbank.R.string.delete_dialog_result_error;
    public static final int deleteDialogTitle = ge.bog.businessbank.R.string.delete_dialog_title;
    public static final int documentDeletedSuccess = ge.bog.businessbank.R.string.document_deleted_success;
    public static final int documentsDeletedSuccess = ge.bog.businessbank.R.string.documents_deleted_success;
    public static final int documents_empty = ge.bog.businessbank.R.string.documents_empty;
    public static final int documents_load_error = ge.bog.businessbank.R.string.documents_load_error;
    public static final int no_sign_permission = ge.bog.businessbank.R.string.no_sign_permission;
    public static final int no_signable_applications_message = ge.bog.businessbank.R.string.no_signable_applications_message;
    public static final int no_signable_applications_title = ge.bog.businessbank.R.string.no_signable_applications_title;
    public static final int partial_sign_message = ge.bog.businessbank.R.string.partial_sign_message;
    public static final int partial_sign_negative = ge.bog.businessbank.R.string.partial_sign_negative;
    public static final int partial_sign_positive = ge.bog.businessbank.R.string.partial_sign_positive;
    public static final int partial_sign_title = ge.bog.businessbank.R.string.partial_sign_title;
    public static final int sca_config_success = ge.bog.businessbank.R.string.sca_config_success;
    /**
     * Each field is only a resource number. The text, and any format arguments it expects, are
     * defined by the string resource, not by these constants.
     */
    public static final int selected_applications_summary = ge.bog.businessbank.R.string.selected_applications_summary;
    public static final int selected_documents_summary = ge.bog.businessbank.R.string.selected_documents_summary;
    public static final int sign = ge.bog.businessbank.R.string.sign;
    public static final int signButtonText = ge.bog.businessbank.R.string.sign_button_text;
}
