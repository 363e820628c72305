/*
 * Full-screen QR camera screen that hands scanning to the barcode library's CaptureManager and
 * forwards lifecycle, permission and key events to it. onCreate inflates the binding, sets up
 * vibrate-only feedback, configures the capture manager from the launching intent and starts
 * decoding. A decoded result goes back to the caller through the library's returnResult. The
 * binding exists only between onCreate and onDestroy. If the camera cannot be used, a
 * non-cancelable dialog replaces the library's own error message and closes the screen.
 */
package ge.bog.qrauthorization.presentation.scanner

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import javax.inject.Inject
import app.zalbetia.ZalbetiaHelper
import ov.R
import binding.screens.ScannerBinding
import dialogs.ConfirmationDialog
import app.di4.ComponentLocator
import app.ui.ext.showDialogSafely
import app.common.ScreenFlagsHelper

class QrScannerActivity : QrScannerBaseActivity() {

    private var binding: ScannerBinding? = null
    /**
     * This throws if used before onCreate or after onDestroy, because binding is null outside that
     * span.
     */
    private val mBinding get() = binding!!
    private val scanner: DecoratedBarcodeView get() = mBinding.scannerView

    private lateinit var captureManager: CaptureManager
    private lateinit var beepManager: BeepManager

    @Inject
    lateinit var viewModelFactory: ZalbetiaHelper

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped with the resolved component's dependencies before the
        // activity uses it.
        super.attachBaseContext(ComponentLocator.resolve(newBase).dependencies.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is kept on so it does not dim while the user aims the camera.
        ScreenFlagsHelper.applyFullscreen(this, keepScreenOn = true)
        binding = ScannerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.actionButton.setOnClickListener { onBackPressed() }
        // With beep off and vibrate on, playBeepSoundAndVibrate only vibrates on a successful
        // scan.
        beepManager = BeepManager(this).apply {
            setBeepEnabled(false)
            setVibrateEnabled(true)
        }
        captureManager = object : CaptureManager(this, scanner) {
            // Feedback runs first, because the superclass call hands the result back and ends the
            // scan.
            override fun returnResult(rawResult: BarcodeResult?) {
                beepManager.playBeepSoundAndVibrate()
                super.returnResult(rawResult)
            }

            // This replaces the library's default failure message with the app's own error dialog.
            override fun displayFrameworkBugMessageAndExit(message: String?) {
                showErrorDialog()
            }
        }.also {
            // Options from the launching intent must be applied before decode starts scanning.
            it.initializeFromIntent(intent, savedInstanceState)
            it.setShowMissingCameraPermissionDialog(true)
            it.decode()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The capture manager is released before the binding is dropped, since scanner is read
        // through the binding.
        captureManager.onDestroy()
        binding = null
    }

    /**
     * The scanner view handles key events first. Only keys it does not consume reach the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        scanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded so the capture manager can open the camera once access
        // is granted, or show its missing-permission dialog.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    private fun showErrorDialog() {
        val confirmationDialog = ConfirmationDialog().apply {
            // The dialog cannot be cancelled, so the only way out is the button, which also closes
            // the scanner.
            isCancelable = false
            setTitle(this@QrScannerActivity.getString(R.string.qr_scanner_error_title))
            setMessage(this@QrScannerActivity.getString(R.string.qr_scanner_error_message))
            setDialogType(ConfirmationDialog.DialogType.TITLE_SINGLE_BUTTON)
            setPositiveButtonText(this@QrScannerActivity.getString(R.string.qr_scanner_error_button))
            setOnPositiveButtonClick { _ ->
                dismiss()
                finish()
            }
        }
        confirmationDialog.showDialogSafely(supportFragmentManager, null)
    }
}
