/*
 * Holds string ids for shortcuts, templates, search results, warnings and loans, read one for one
 * from the generated R.string class under both snake_case and camelCase names. Each name matches
 * the snake_case resource it reads.
 */
package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class Strings {

    /**
     * The private constructor together with the final class allows only static use.
     */
    private Strings() {
    }

    public static final int add_shortcut_info_text = ge.bog.businessbank.R.string.add_shortcut_info_text;
    public static final int add_shortcut_limit_title = ge.bog.businessbank.R.string.add_shortcut_limit_title;
    /**
     * blockingWarningTitle and informationalWarningTitle read their own resources and are separate
     * ids from warningTitle below. Changing one of these texts leaves the others untouched.
     */
    public static final int blockingWarningTitle = ge.bog.businessbank.R.string.blocking_warning_title;
    public static final int edit_shortcut = ge.bog.businessbank.R.string.edit_shortcut;
    public static final int empty_search_state_text = ge.bog.businessbank.R.string.empty_search_state_text;
    public static final int error_dialog_title = ge.bog.businessbank.R.string.error_dialog_title;
    public static final int informationalWarningTitle = ge.bog.businessbank.R.string.informational_warning_title;
    public static final int loan_landing_empty_text = ge.bog.businessbank.R.string.loan_landing_empty_text;
    public static final int loans = ge.bog.businessbank.R.string.loans;
    public static final int no_results_state_text = ge.bog.businessbank.R.string.no_results_state_text;
    public static final int no_results_state_title = ge.bog.businessbank.R.string.no_results_state_title;
    public static final int shortcuts_selected_placeholder = ge.bog.businessbank.R.string.shortcuts_selected_placeholder;
    public static final int templates_empty = ge.bog.businessbank.R.string.templates_empty;
    public static final int templates_load_error = ge.bog.businessbank.R.string.templates_load_error;
    public static final int templates_search_empty = ge.bog.businessbank.R.string.templates_search_empty;
    public static final int transfer_direction_title = ge.bog.businessbank.R.string.transfer_direction_title;
    /**
     * warningTitle reads the same R.string.warning_title as StringResources.warningTitle, so the
     * two constants hold one value.
     */
    public static final int warningTitle = ge.bog.businessbank.R.string.warning_title;
}
