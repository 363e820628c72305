package iban.scan;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ScanColorRes {

    private ScanColorRes() {
    }

    public static final int scan_found = ge.bog.businessbank.R.color.scan_found;
    public static final int scan_in_progress = ge.bog.businessbank.R.color.scan_in_progress;
    public static final int scan_overlay_background = ge.bog.businessbank.R.color.scan_overlay_background;
}
