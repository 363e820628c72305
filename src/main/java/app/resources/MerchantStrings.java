/*
 * Supplies string ids for the labels and section titles of a merchant operation details screen,
 * plus failed_pages_call_to_action and statement_item_details_template, each copied from R.string.
 * The field names repeat the R entry names exactly, double underscore included, so a field can be
 * found from its resource name and back. The values are ids, so the text comes from getString at
 * display time, which picks the translation for the current locale.
 */
package app.resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class MerchantStrings {

    /**
     * Private to stop instantiation; only the static ids are meant to be read.
     */
    private MerchantStrings() {
    }

    public static final int failed_pages_call_to_action = ge.bog.businessbank.R.string.failed_pages_call_to_action;
    /**
     * Every merchant_merchant_operations_details__ id from here to time_label is one label or
     * section title, listed in alphabetical order rather than screen order. The general details
     * and payment details titles sit among the labels, not at the head of a group.
     */
    public static final int merchant_merchant_operations_details__additional_info_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__additional_info_label;
    public static final int merchant_merchant_operations_details__amount_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__amount_label;
    public static final int merchant_merchant_operations_details__authorization_no_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__authorization_no_label;
    public static final int merchant_merchant_operations_details__blocked_amount_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__blocked_amount_label;
    public static final int merchant_merchant_operations_details__card_number_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__card_number_label;
    public static final int merchant_merchant_operations_details__card_type_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__card_type_label;
    public static final int merchant_merchant_operations_details__contract_initials_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__contract_initials_label;
    public static final int merchant_merchant_operations_details__copy_description = ge.bog.businessbank.R.string.merchant_merchant_operations_details__copy_description;
    public static final int merchant_merchant_operations_details__feedback_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__feedback_label;
    public static final int merchant_merchant_operations_details__general_details_title = ge.bog.businessbank.R.string.merchant_merchant_operations_details__general_details_title;
    public static final int merchant_merchant_operations_details__loan_no_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__loan_no_label;
    public static final int merchant_merchant_operations_details__merchant_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__merchant_label;
    public static final int merchant_merchant_operations_details__order_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__order_label;
    public static final int merchant_merchant_operations_details__payment_details_title = ge.bog.businessbank.R.string.merchant_merchant_operations_details__payment_details_title;
    public static final int merchant_merchant_operations_details__payment_method_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__payment_method_label;
    public static final int merchant_merchant_operations_details__points_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__points_label;
    /**
     * refunded_amount_label and blocked_amount_label are separate ids from amount_label, so each
     * kind of amount has its own label text.
     */
    public static final int merchant_merchant_operations_details__refunded_amount_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__refunded_amount_label;
    public static final int merchant_merchant_operations_details__revert_date_time_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__revert_date_time_label;
    public static final int merchant_merchant_operations_details__revert_reason_code_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__revert_reason_code_label;
    public static final int merchant_merchant_operations_details__terminal_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__terminal_label;
    public static final int merchant_merchant_operations_details__time_label = ge.bog.businessbank.R.string.merchant_merchant_operations_details__time_label;
    /**
     * statement_item_details_template and failed_pages_call_to_action are the two ids here outside
     * the merchant_merchant_operations_details__ group. Their texts come from R.string like the
     * rest.
     */
    public static final int statement_item_details_template = ge.bog.businessbank.R.string.statement_item_details_template;
}
