/*
 * Each field holds the same int as one field of the app's R.string, with no logic or state. Most
 * fields point at resources named with the operation_details_ prefix. Six do not: additional_info,
 * amount, currency, swift_code, title_conversion and title_transfer point at resources without
 * that prefix.
 */
package strings;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R: the
 * section titles and row labels of the operation details screen.
 */
public final class ErrorMessages {

    /**
     * Private and empty, so the class is never instantiated and the fields are only read
     * statically.
     */
    private ErrorMessages() {
    }

    /**
     * Field names drop the operation_details_ prefix of their resource, so the name alone does not
     * show which resource is meant; check the right-hand side before renaming anything. If a
     * resource is renamed or removed, its R field disappears and the matching line here stops
     * compiling.
     */
    public static final int account_label = ge.bog.businessbank.R.string.operation_details_account_label;
    public static final int account_not_specified = ge.bog.businessbank.R.string.operation_details_account_not_specified;
    /**
     * Points at an unprefixed resource, so editing that text changes it wherever else the same
     * resource id is used.
     */
    public static final int additional_info = ge.bog.businessbank.R.string.additional_info;
    public static final int address_city = ge.bog.businessbank.R.string.operation_details_address_city;
    public static final int address_postal_code = ge.bog.businessbank.R.string.operation_details_address_postal_code;
    public static final int address_street = ge.bog.businessbank.R.string.operation_details_address_street;
    public static final int amount = ge.bog.businessbank.R.string.amount;
    public static final int bank_code = ge.bog.businessbank.R.string.operation_details_bank_code;
    /**
     * Each _extended id is a resource of its own, separate from its plain counterpart on the line
     * above; editing one text leaves the other unchanged.
     */
    public static final int bank_code_extended = ge.bog.businessbank.R.string.operation_details_bank_code_extended;
    public static final int bank_name = ge.bog.businessbank.R.string.operation_details_bank_name;
    public static final int bank_name_extended = ge.bog.businessbank.R.string.operation_details_bank_name_extended;
    public static final int branch_code = ge.bog.businessbank.R.string.operation_details_branch_code;
    public static final int branch_name = ge.bog.businessbank.R.string.operation_details_branch_name;
    public static final int cash_in_payee_name = ge.bog.businessbank.R.string.operation_details_cash_in_payee_name;
    public static final int channel = ge.bog.businessbank.R.string.operation_details_channel;
    public static final int comment = ge.bog.businessbank.R.string.operation_details_comment;
    public static final int conversion_amount_from = ge.bog.businessbank.R.string.operation_details_conversion_amount_from;
    public static final int conversion_amount_to = ge.bog.businessbank.R.string.operation_details_conversion_amount_to;
    public static final int conversion_counterparty = ge.bog.businessbank.R.string.operation_details_conversion_counterparty;
    public static final int conversion_currency_from = ge.bog.businessbank.R.string.operation_details_conversion_currency_from;
    public static final int conversion_currency_to = ge.bog.businessbank.R.string.operation_details_conversion_currency_to;
    public static final int conversion_note = ge.bog.businessbank.R.string.operation_details_conversion_note;
    public static final int currency = ge.bog.businessbank.R.string.currency;
    public static final int date = ge.bog.businessbank.R.string.operation_details_date;
    public static final int description = ge.bog.businessbank.R.string.operation_details_description;
    public static final int document_number = ge.bog.businessbank.R.string.operation_details_document_number;
    public static final int equivalent_amount = ge.bog.businessbank.R.string.operation_details_equivalent_amount;
    public static final int operation_code = ge.bog.businessbank.R.string.operation_details_operation_code;
    public static final int payee_name = ge.bog.businessbank.R.string.operation_details_payee_name;
    public static final int payer_account = ge.bog.businessbank.R.string.operation_details_payer_account;
    public static final int payer_name = ge.bog.businessbank.R.string.operation_details_payer_name;
    /**
     * The same pairing with _localized: payer_name and payer_name_localized are two independent
     * resources, as are the localized title entries below.
     */
    public static final int payer_name_localized = ge.bog.businessbank.R.string.operation_details_payer_name_localized;
    public static final int payment_purpose = ge.bog.businessbank.R.string.operation_details_payment_purpose;
    public static final int payment_purpose_extended = ge.bog.businessbank.R.string.operation_details_payment_purpose_extended;
    public static final int receiver_account = ge.bog.businessbank.R.string.operation_details_receiver_account;
    public static final int receiver_account_extended = ge.bog.businessbank.R.string.operation_details_receiver_account_extended;
    /**
     * reference, reference_number and reference_number_extended are three distinct resources.
     */
    public static final int reference = ge.bog.businessbank.R.string.operation_details_reference;
    public static final int reference_number = ge.bog.businessbank.R.string.operation_details_reference_number;
    public static final int reference_number_extended = ge.bog.businessbank.R.string.operation_details_reference_number_extended;
    public static final int region = ge.bog.businessbank.R.string.operation_details_region;
    public static final int sender_account = ge.bog.businessbank.R.string.operation_details_sender_account;
    public static final int swift_code = ge.bog.businessbank.R.string.swift_code;
    /**
     * Section titles share the title_ prefix; title_cash_in and its _localized and _transit forms
     * are three distinct resources, as are the matching title_summary_ entries below.
     */
    public static final int title_cash_in = ge.bog.businessbank.R.string.operation_details_title_cash_in;
    public static final int title_cash_in_localized = ge.bog.businessbank.R.string.operation_details_title_cash_in_localized;
    public static final int title_cash_in_transit = ge.bog.businessbank.R.string.operation_details_title_cash_in_transit;
    /**
     * Points at title_conversion without the operation_details_ prefix, unlike most of its
     * neighbouring titles; title_transfer below does the same.
     */
    public static final int title_conversion = ge.bog.businessbank.R.string.title_conversion;
    public static final int title_parties = ge.bog.businessbank.R.string.operation_details_title_parties;
    public static final int title_parties_localized = ge.bog.businessbank.R.string.operation_details_title_parties_localized;
    public static final int title_statement_entry = ge.bog.businessbank.R.string.operation_details_title_statement_entry;
    public static final int title_summary = ge.bog.businessbank.R.string.operation_details_title_summary;
    public static final int title_summary_cash_in = ge.bog.businessbank.R.string.operation_details_title_summary_cash_in;
    public static final int title_summary_cash_in_localized = ge.bog.businessbank.R.string.operation_details_title_summary_cash_in_localized;
    public static final int title_summary_cash_in_transit = ge.bog.businessbank.R.string.operation_details_title_summary_cash_in_transit;
    public static final int title_summary_extended = ge.bog.businessbank.R.string.operation_details_title_summary_extended;
    public static final int title_transfer = ge.bog.businessbank.R.string.title_transfer;
    public static final int title_transfer_contact = ge.bog.businessbank.R.string.operation_details_title_transfer_contact;
    public static final int title_transfer_extended = ge.bog.businessbank.R.string.operation_details_title_transfer_extended;
    /**
     * Fields are listed in alphabetical order of name, ending with this one.
     */
    public static final int transit_payer_name = ge.bog.businessbank.R.string.operation_details_transit_payer_name;
}
