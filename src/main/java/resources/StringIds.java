/*
 * Holds string ids for page actions, document sharing, signing, and status-change and history
 * labels, each copied from the generated R.string class. Each field reads the snake_case form of
 * its own name; for example, documentShareTitle reads R.string.document_share_title.
 */
package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringIds {

    /**
     * The private constructor and final class restrict this holder to static reads.
     */
    private StringIds() {
    }

    /**
     * close_page and main_action keep the resource's snake_case spelling while most others are
     * camelCase. The spelling changes nothing, since every field is an int id resolved the same
     * way.
     */
    public static final int close_page = ge.bog.businessbank.R.string.close_page;
    public static final int documentShareTitle = ge.bog.businessbank.R.string.document_share_title;
    public static final int fieldCopied = ge.bog.businessbank.R.string.field_copied;
    public static final int historyCreationDate = ge.bog.businessbank.R.string.history_creation_date;
    public static final int historyStatus = ge.bog.businessbank.R.string.history_status;
    public static final int historyTitle = ge.bog.businessbank.R.string.history_title;
    public static final int historyUser = ge.bog.businessbank.R.string.history_user;
    public static final int loanOfferAction = ge.bog.businessbank.R.string.loan_offer_action;
    public static final int main_action = ge.bog.businessbank.R.string.main_action;
    public static final int signing = ge.bog.businessbank.R.string.signing;
    public static final int statusChangeDate = ge.bog.businessbank.R.string.status_change_date;
    public static final int statusChangeLevel = ge.bog.businessbank.R.string.status_change_level;
    public static final int statusChangeSignedBy = ge.bog.businessbank.R.string.status_change_signed_by;
    public static final int statusChangeTitle = ge.bog.businessbank.R.string.status_change_title;
    public static final int statusChangesTitle = ge.bog.businessbank.R.string.status_changes_title;
}
