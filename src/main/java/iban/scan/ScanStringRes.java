package iban.scan;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ScanStringRes {

    private ScanStringRes() {
    }

    public static final int errorButton = ge.bog.businessbank.R.string.error_button;
    public static final int errorDescription = ge.bog.businessbank.R.string.error_description;
    public static final int errorTitle = ge.bog.businessbank.R.string.error_title;
    public static final int scan_result_found = ge.bog.businessbank.R.string.scan_result_found;
    public static final int title = ge.bog.businessbank.R.string.iban_scanner_confirm_title;
    public static final int scan_result_in_progress = ge.bog.businessbank.R.string.scan_result_in_progress;
}
