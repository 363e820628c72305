/*
 * Gathers the app's string ids for amount-format, minimum and maximum amount and length,
 * required-field and zero-amount messages, plus one button label. Each field copies one R.string
 * field; there is no state or logic.
 */
package strings;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class FormStrings {

    /**
     * Private and empty, so the class is only read through its static fields.
     */
    private FormStrings() {
    }

    public static final int amount_format_error = ge.bog.businessbank.R.string.amount_format_error;
    public static final int check_debt_button = ge.bog.businessbank.R.string.check_debt_button;
    public static final int max_amount_error = ge.bog.businessbank.R.string.max_amount_error;
    public static final int max_length_error = ge.bog.businessbank.R.string.max_length_error;
    public static final int min_amount_error = ge.bog.businessbank.R.string.min_amount_error;
    public static final int min_length_error = ge.bog.businessbank.R.string.min_length_error;
    public static final int required_field_error = ge.bog.businessbank.R.string.required_field_error;
    public static final int zero_amount_error = ge.bog.businessbank.R.string.zero_amount_error;
}
