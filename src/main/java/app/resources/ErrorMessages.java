package app.resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R: the
 * titles of the statement export's file formats and languages, and the statement filter sheet's
 * titles and messages.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static final int FILE_FORMAT_PDF = ge.bog.businessbank.R.string.statement_file_format_pdf;
    public static final int FILE_FORMAT_XLSX = ge.bog.businessbank.R.string.statement_file_format_xlsx;
    public static final int FILE_FORMAT_XLSX_DESCRIPTION = ge.bog.businessbank.R.string.statement_file_format_xlsx_description;
    public static final int FILE_FORMAT_XLSXS = ge.bog.businessbank.R.string.statement_file_format_xlsxs;
    public static final int FILE_FORMAT_XLSXS_DESCRIPTION = ge.bog.businessbank.R.string.statement_file_format_xlsxs_description;
    public static final int FILE_FORMAT_CSV = ge.bog.businessbank.R.string.statement_file_format_csv;
    public static final int FILE_LANGUAGE_ENGLISH = ge.bog.businessbank.R.string.misc_language_english;
    public static final int FILE_LANGUAGE_GEORGIAN = ge.bog.businessbank.R.string.misc_language_georgian;
    public static final int FILTER_TITLE = ge.bog.businessbank.R.string.statement_filter_sheet_title;
    public static final int TRANSACTIONS_TITLE = ge.bog.businessbank.R.string.transactions_title;
    public static final int ACCOUNT_NOT_FOUND = ge.bog.businessbank.R.string.statement_filter_account_not_found;
}
