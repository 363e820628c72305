package iban.scan;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class ScanIds {

    private ScanIds() {
    }

    public static final int overlayButton = ge.bog.businessbank.R.id.overlayButton;
    public static final int overlayOverlay = ge.bog.businessbank.R.id.overlayOverlay;
    public static final int overlayPreview = ge.bog.businessbank.R.id.overlayPreview;
    public static final int twoButtonButton = ge.bog.businessbank.R.id.twoButtonButton;
    public static final int twoButtonInput = ge.bog.businessbank.R.id.twoButtonInput;
}
