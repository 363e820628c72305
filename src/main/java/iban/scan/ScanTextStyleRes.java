package iban.scan;

/**
 * Resource ids (style) used by the code of this package, as constants of the generated R.
 */
public final class ScanTextStyleRes {

    private ScanTextStyleRes() {
    }

    public static final int scan_result_text = ge.bog.businessbank.R.style.scan_result_text;
}
