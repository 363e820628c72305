/*
 * Cast target of QrScannerBaseActivity's component when it injects a QrScannerActivity.
 */
package ge.bog.qrauthorization.presentation.scanner;

public interface QrScannerInjector {
    void injectQrScanner(QrScannerActivity activity);
}
