/*
 * Re-exposes eight string resource ids from the app's R class as int constants of this package.
 * Code here can then refer to them without importing that class.
 */
package app.strings;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringResources {

    /**
     * Private and empty, because the class only holds constants and is never instantiated.
     */
    private StringResources() {
    }

    public static final int application_created_text = ge.bog.businessbank.R.string.application_created_text;
    public static final int application_sign_required_text = ge.bog.businessbank.R.string.application_sign_required_text;
    public static final int cancel_button_text = ge.bog.businessbank.R.string.cancel_button_text;
    public static final int continue_button_text = ge.bog.businessbank.R.string.continue_button_text;
    public static final int create_error_occurred = ge.bog.businessbank.R.string.create_error_occurred;
    public static final int select_insurance_text = ge.bog.businessbank.R.string.select_insurance_text;
    public static final int terms_and_agreements_leading_text = ge.bog.businessbank.R.string.terms_and_agreements_leading_text;
    public static final int terms_and_agreements_link_text = ge.bog.businessbank.R.string.terms_and_agreements_link_text;
}
