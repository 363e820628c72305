/*
 * Collects string ids for many screens, each read from the generated R.string class: empty and
 * error states, card ordering and delivery, accounts, confirmations and open banking messages.
 * UPPER_CASE, camelCase and snake_case names appear side by side, but each still reads the
 * snake_case resource matching its words. The right-hand R name is the reliable key when searching
 * XML. Several ids here also appear in other holders of this package, and those pairs compare
 * equal because they read the same R field.
 */
package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringResources {

    /**
     * With this private constructor and the final class, outside code can only read the static
     * ids.
     */
    private StringResources() {
    }

    public static final int ACCOUNT_NUMBER_COPIED = ge.bog.businessbank.R.string.account_number_copied;
    /**
     * ACCOUNT_NUMBER_TITLE reads the same resource as LoanStrings.accountNumberTitle, so both hold
     * one id and show the same text.
     */
    public static final int ACCOUNT_NUMBER_TITLE = ge.bog.businessbank.R.string.account_number_title;
    public static final int CARD_HOLDER_CURRENT_USER = ge.bog.businessbank.R.string.card_holder_current_user;
    public static final int CARD_HOLDER_OTHER_USER = ge.bog.businessbank.R.string.card_holder_other_user;
    public static final int CARD_HOLDER_TITLE = ge.bog.businessbank.R.string.card_holder_title;
    public static final int EMPTY_TEXT = ge.bog.businessbank.R.string.empty_text;
    public static final int EMPTY_TITLE = ge.bog.businessbank.R.string.empty_title;
    public static final int ERROR_TEXT = ge.bog.businessbank.R.string.error_text;
    /**
     * ERROR_TITLE and errorTitle further down both read R.string.error_title and are equal. Either
     * works, and they only diverge if one of them is repointed to a different resource.
     */
    public static final int ERROR_TITLE = ge.bog.businessbank.R.string.error_title;
    public static final int NO_DATA_PLACEHOLDER = ge.bog.businessbank.R.string.no_data_placeholder;
    public static final int accountAgreementLink = ge.bog.businessbank.R.string.account_agreement_link;
    public static final int accountAgreementPrefix = ge.bog.businessbank.R.string.account_agreement_prefix;
    public static final int accountOpened = ge.bog.businessbank.R.string.account_opened;
    public static final int accountOpenedSignRequired = ge.bog.businessbank.R.string.account_opened_sign_required;
    public static final int addNewBankTitle = ge.bog.businessbank.R.string.add_new_bank_title;
    public static final int additionalActionText = ge.bog.businessbank.R.string.additional_action_text;
    public static final int amount = ge.bog.businessbank.R.string.amount;
    public static final int application_details_title = ge.bog.businessbank.R.string.application_details_title;
    public static final int application_done_button = ge.bog.businessbank.R.string.application_done_button;
    public static final int application_result_success_title = ge.bog.businessbank.R.string.application_result_success_title;
    public static final int application_sign_button = ge.bog.businessbank.R.string.application_sign_button;
    public static final int branch_title = ge.bog.businessbank.R.string.branch_title;
    public static final int card_account_title = ge.bog.businessbank.R.string.card_account_title;
    public static final int card_branch_title = ge.bog.businessbank.R.string.card_branch_title;
    public static final int card_currency_title = ge.bog.businessbank.R.string.card_currency_title;
    public static final int card_delivery_info = ge.bog.businessbank.R.string.card_delivery_info;
    public static final int card_delivery_phone_title = ge.bog.businessbank.R.string.card_delivery_phone_title;
    public static final int card_details_title = ge.bog.businessbank.R.string.card_details_title;
    public static final int card_name_on_card_title = ge.bog.businessbank.R.string.card_name_on_card_title;
    public static final int card_name_title = ge.bog.businessbank.R.string.card_name_title;
    public static final int city_title = ge.bog.businessbank.R.string.city_title;
    public static final int clearButtonText = ge.bog.businessbank.R.string.clear_button_text;
    public static final int confirmButtonText = ge.bog.businessbank.R.string.confirm_button_text;
    public static final int confirmationNegativeButton = ge.bog.businessbank.R.string.confirmation_negative_button;
    public static final int confirmationPositiveButton = ge.bog.businessbank.R.string.confirmation_positive_button;
    public static final int copied_to_clipboard_format = ge.bog.businessbank.R.string.copied_to_clipboard_format;
    public static final int createErrorOccurred = ge.bog.businessbank.R.string.create_error_occurred;
    public static final int deactivateConfirmationText = ge.bog.businessbank.R.string.deactivate_confirmation_text;
    public static final int deactivateConfirmationTitle = ge.bog.businessbank.R.string.deactivate_confirmation_title;
    public static final int delivery_address_title = ge.bog.businessbank.R.string.delivery_address_title;
    public static final int delivery_city_title = ge.bog.businessbank.R.string.delivery_city_title;
    public static final int delivery_code_title = ge.bog.businessbank.R.string.delivery_code_title;
    public static final int delivery_contact_title = ge.bog.businessbank.R.string.delivery_contact_title;
    public static final int delivery_details_title = ge.bog.businessbank.R.string.delivery_details_title;
    public static final int delivery_district_title = ge.bog.businessbank.R.string.delivery_district_title;
    public static final int depositTitle = ge.bog.businessbank.R.string.deposit_title;
    /**
     * description and title here are string ids from R.string. ViewIds has fields with the same
     * names that read R.id instead, so they are different resource kinds and not interchangeable.
     * Because both are plain ints, the compiler still accepts either in place of the other.
     */
    public static final int description = ge.bog.businessbank.R.string.description;
    public static final int district_title = ge.bog.businessbank.R.string.district_title;
    public static final int emptyStateFirstOption = ge.bog.businessbank.R.string.empty_state_first_option;
    public static final int emptyStateMessage = ge.bog.businessbank.R.string.empty_state_message;
    public static final int emptyStateSecondOption = ge.bog.businessbank.R.string.empty_state_second_option;
    public static final int emptyStateThirdOption = ge.bog.businessbank.R.string.empty_state_third_option;
    /**
     * errorMessage reads R.string.error_message, like StringRes.errorMessage, so both constants
     * hold the same id.
     */
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int errorTitle = ge.bog.businessbank.R.string.error_title;
    public static final int feeTitleText = ge.bog.businessbank.R.string.fee_title_text;
    public static final int infoTitle = ge.bog.businessbank.R.string.info_title;
    /**
     * loadErrorMessage matches TabTitleRes.loadErrorMessage; both read
     * R.string.load_error_message.
     */
    public static final int loadErrorMessage = ge.bog.businessbank.R.string.load_error_message;
    public static final int openAccountTitle = ge.bog.businessbank.R.string.open_account_title;
    public static final int openBankingErrorDuringAuthorization = ge.bog.businessbank.R.string.open_banking_error_during_authorization;
    public static final int openBankingErrorOnDelete = ge.bog.businessbank.R.string.open_banking_error_on_delete;
    public static final int openBankingErrorOnOptions = ge.bog.businessbank.R.string.open_banking_error_on_options;
    public static final int openBankingRefreshSuccess = ge.bog.businessbank.R.string.open_banking_refresh_success;
    public static final int orderCardTitle = ge.bog.businessbank.R.string.order_card_title;
    public static final int orderTypeTitle = ge.bog.businessbank.R.string.order_type_title;
    public static final int refreshConfirmationText = ge.bog.businessbank.R.string.refresh_confirmation_text;
    public static final int refreshConfirmationTitle = ge.bog.businessbank.R.string.refresh_confirmation_title;
    public static final int registerLoanTitle = ge.bog.businessbank.R.string.register_loan_title;
    public static final int registerPosTitle = ge.bog.businessbank.R.string.register_pos_title;
    public static final int segmentsEmpty = ge.bog.businessbank.R.string.segments_empty;
    public static final int segmentsError = ge.bog.businessbank.R.string.segments_error;
    public static final int segmentsTitle = ge.bog.businessbank.R.string.segments_title;
    public static final int selectPhoneTitle = ge.bog.businessbank.R.string.select_phone_title;
    public static final int sender_beneficiary = ge.bog.businessbank.R.string.sender_beneficiary;
    public static final int title = ge.bog.businessbank.R.string.title;
    public static final int transaction_date = ge.bog.businessbank.R.string.transaction_date;
    public static final int transaction_details_title = ge.bog.businessbank.R.string.transaction_details_title;
    /**
     * warningTitle reads R.string.warning_title, the same field that Strings.warningTitle reads,
     * so the two constants are equal.
     */
    public static final int warningTitle = ge.bog.businessbank.R.string.warning_title;
}
