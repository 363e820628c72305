package iban.scan;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class ScanLayouts {

    private ScanLayouts() {
    }

    public static final int screenOverlay = ge.bog.businessbank.R.layout.screen_overlay;
    public static final int screenTwoButton = ge.bog.businessbank.R.layout.screen_two_button;
}
