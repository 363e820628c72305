package ge.bog.qrauthorization.presentation.scanner;

import app.zalbetia.ZalbetiaHelper;

/**
 * Sets the scanner activity's ZalbetiaHelper; the Navigator name does not match the type.
 */
public final class QrScannerInjections {
    public static void setQrScannerNavigator(QrScannerActivity receiver, ZalbetiaHelper zalbetiaHelper) {
        receiver.viewModelFactory = zalbetiaHelper;
    }
}
