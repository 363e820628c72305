/*
 * Gathers string resource ids for detail screens, copy actions, deposit-goal flows, amount
 * validation and status labels, each as a static int alias. Nothing is computed: every field takes
 * its value from one R.string entry when the class is initialized, and the class is never
 * instantiated.
 */
package res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    /**
     * Private so the holder cannot be created, because only the static fields are meant for use.
     */
    private StringRes() {
    }

    /**
     * Field names mix snake_case and camelCase, and a field name need not match its resource name,
     * as maxAmountError shows. To trace a text, search by the R.string entry.
     */
    public static final int basic_details_title = ge.bog.businessbank.R.string.basic_details_title;
    public static final int close = ge.bog.businessbank.R.string.close;
    public static final int confirm = ge.bog.businessbank.R.string.confirm;
    public static final int copied_to_clipboard = ge.bog.businessbank.R.string.copied_to_clipboard;
    public static final int copy_label = ge.bog.businessbank.R.string.copy_label;
    /**
     * copy_operation_in and copy_operation_out are distinct ids, so incoming and outgoing
     * operations each have their own text resource.
     */
    public static final int copy_operation_in = ge.bog.businessbank.R.string.copy_operation_in;
    public static final int copy_operation_out = ge.bog.businessbank.R.string.copy_operation_out;
    public static final int default_title = ge.bog.businessbank.R.string.default_title;
    /**
     * The deposit-goal ids cover add, edit, save, delete and decline actions plus their result
     * messages. Each is its own resource, so changing one string leaves the others untouched.
     */
    public static final int deposit_goal_add_title = ge.bog.businessbank.R.string.deposit_goal_add_title;
    public static final int deposit_goal_added = ge.bog.businessbank.R.string.deposit_goal_added;
    public static final int deposit_goal_decline = ge.bog.businessbank.R.string.deposit_goal_decline;
    public static final int deposit_goal_default_success = ge.bog.businessbank.R.string.deposit_goal_default_success;
    public static final int deposit_goal_delete = ge.bog.businessbank.R.string.deposit_goal_delete;
    public static final int deposit_goal_deleted = ge.bog.businessbank.R.string.deposit_goal_deleted;
    public static final int deposit_goal_edit_title = ge.bog.businessbank.R.string.deposit_goal_edit_title;
    public static final int deposit_goal_empty_description = ge.bog.businessbank.R.string.deposit_goal_empty_description;
    public static final int deposit_goal_empty_title = ge.bog.businessbank.R.string.deposit_goal_empty_title;
    public static final int deposit_goal_offer_confirm = ge.bog.businessbank.R.string.deposit_goal_offer_confirm;
    public static final int deposit_goal_offer_title = ge.bog.businessbank.R.string.deposit_goal_offer_title;
    public static final int deposit_goal_progress_message = ge.bog.businessbank.R.string.deposit_goal_progress_message;
    public static final int deposit_goal_save = ge.bog.businessbank.R.string.deposit_goal_save;
    public static final int deposit_goal_updated = ge.bog.businessbank.R.string.deposit_goal_updated;
    public static final int deposit_name_successful_message = ge.bog.businessbank.R.string.deposit_name_successful_message;
    public static final int description_file_name = ge.bog.businessbank.R.string.description_file_name;
    public static final int details_share_check = ge.bog.businessbank.R.string.details_share_check;
    public static final int details_title = ge.bog.businessbank.R.string.details_title;
    public static final int empty_page_error_text = ge.bog.businessbank.R.string.empty_page_error_text;
    /**
     * The camelCase fields map to the snake_case resources max_amount_error and min_amount_error,
     * and only that R entry fixes the text shown.
     */
    public static final int maxAmountError = ge.bog.businessbank.R.string.max_amount_error;
    public static final int minAmountError = ge.bog.businessbank.R.string.min_amount_error;
    public static final int save_as_template = ge.bog.businessbank.R.string.save_as_template;
    public static final int share_check_title = ge.bog.businessbank.R.string.share_check_title;
    /**
     * The four status ids form a set for error, info, pending and success. A new status needs its
     * own string resource plus a field here.
     */
    public static final int status_error = ge.bog.businessbank.R.string.status_error;
    public static final int status_info = ge.bog.businessbank.R.string.status_info;
    public static final int status_pending = ge.bog.businessbank.R.string.status_pending;
    public static final int status_success = ge.bog.businessbank.R.string.status_success;
    public static final int subtitle_file_name = ge.bog.businessbank.R.string.subtitle_file_name;
    public static final int typeSheetTitle = ge.bog.businessbank.R.string.type_sheet_title;
}
