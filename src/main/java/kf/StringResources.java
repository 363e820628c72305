/*
 * Gives this package's code string resource ids under local names, each field holding the id of
 * one R.string entry. The class only carries constants, and its private constructor keeps it from
 * being instantiated.
 */
package kf;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringResources {

    private StringResources() {
    }

    /**
     * Field names follow two styles, and some differ from the resource name. For example,
     * applicationTypesTitle holds R.string.application_types_title and genericError holds
     * R.string.generic_error, so look fields up by resource name when renaming either side.
     */
    public static final int agreements_leading_text = ge.bog.businessbank.R.string.agreements_leading_text;
    public static final int agreements_link_text = ge.bog.businessbank.R.string.agreements_link_text;
    public static final int applicationTypesTitle = ge.bog.businessbank.R.string.application_types_title;
    public static final int application_created = ge.bog.businessbank.R.string.application_created;
    public static final int application_created_sign_required = ge.bog.businessbank.R.string.application_created_sign_required;
    public static final int create_error_occurred = ge.bog.businessbank.R.string.create_error_occurred;
    public static final int emptyApplicationTypes = ge.bog.businessbank.R.string.empty_application_types;
    public static final int emptyMessage = ge.bog.businessbank.R.string.empty_message;
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int exit_text = ge.bog.businessbank.R.string.exit_text;
    public static final int general_error = ge.bog.businessbank.R.string.general_error;
    public static final int genericError = ge.bog.businessbank.R.string.generic_error;
    public static final int loading_error_title = ge.bog.businessbank.R.string.loading_error_title;
    public static final int select_account_title = ge.bog.businessbank.R.string.select_account_title;
}
