/*
 * Runs a full-screen back-camera screen that previews frames and feeds them to an IBAN text
 * processor, then returns the confirmed text to the caller. A view model supplies the camera
 * provider asynchronously. Once the provider is set and camera permission is held, startCamera
 * unbinds everything and binds a preview and an analysis use case to this activity's lifecycle.
 * The processor reports back through the ScanListener callbacks, which either show a confirmation
 * fragment, return the result, or clear the skip flag. Any camera, permission or processing
 * failure shows a dialog whose button finishes the activity with an error result.
 */
package ge.bog.ibanscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.common.MlKitException
import databinding.ActivityIbanScannerBinding
import app.di4.ComponentLocator
import dialogs.ConfirmationDialog
import app.ui.ext.showDialogSafely
import ge.bog.ibanscanner.graphic.GraphicOverlay
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import imagescan.ImageAnalyzer
import iban.scan.IbanScannerFragment
import iban.scan.ScanListener
import iban.scan.ScanStringRes
import app.common.ScreenFlagsHelper
import app.iban.IbanTextProcessor
import viewmodel.CameraViewModel

class IBANScannerActivity :
    AppCompatActivity(),
    ScanListener {
    private var _binding: ActivityIbanScannerBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    /**
     * The same back-lens selector is used for the hasCamera check and for both lifecycle bindings.
     */
    private val scannerOptions by lazy {
        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
    }

    /**
     * Null until the view model delivers a successful result; startCamera and both bind methods
     * return early while it is null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * The same flag object is handed to every processor that bindAnalysisUseCase creates.
     */
    private val isProcessing = AtomicBoolean(false)

    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var imageProcessor: ImageAnalyzer? = null
    /**
     * Set whenever a new analysis use case is built, and cleared once the first frame has sized
     * the overlay.
     */
    private var needsOrientation = false
    /**
     * Null when the launching intent lacks the extra; it is forwarded to the confirmation
     * fragment.
     */
    private val confirmInputHint: String? by lazy { intent?.getStringExtra(CONFIRM_INPUT_HINT) }

    private val graphicOverlay: GraphicOverlay
        get() = binding.graphicOverlay

    private val previewView: PreviewView
        get() = binding.previewView

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ComponentLocator.resolve(newBase).dependencies.wrapContext(newBase))
    }

    override fun onBackPressed() {
        // Reports a cancellation before the activity finishes.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenFlagsHelper.applyFullscreen(this, true)

        _binding = ActivityIbanScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { view -> handleBackClick(view) }
        // The provider may arrive before permission is granted. In that case the camera starts
        // later, from onRequestPermissionsResult or onResume.
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application),
        ).get(CameraViewModel::class.java)
            .processCameraProvider
            .observe(this) { cameraProviderResult ->
                if (cameraProviderResult.isSuccess) {
                    cameraProvider = cameraProviderResult.getOrNull()
                }
                // On failure the provider stays unset, so the startCamera call below returns at
                // once while the dialog shows.
                cameraProviderResult.exceptionOrNull()?.let {
                    showErrorDialog(it)
                }
                if (hasCameraPermissions()) {
                    startCamera()
                }
            }

        if (!hasCameraPermissions()) {
            requestCameraPermissions()
        }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // This call does nothing until the provider is set, and it rebinds both use cases on every
        // resume.
        startCamera()
    }

    override fun onPause() {
        super.onPause()
        // The stopped processor is replaced by a new one when onResume rebinds the analysis use
        // case.
        imageProcessor?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        imageProcessor?.destroy()
    }

    private fun requestCameraPermissions() {
        // Only permissions not yet granted are requested, and nothing is requested when all are
        // held.
        val permissionsToRequest = mutableListOf<String>()
        REQUIRED_PERMISSIONS.forEach {
            if (!isPermissionGranted(this, it)) {
                permissionsToRequest.add(it)
            }
        }

        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                PERMISSION_REQUESTS,
            )
        }
    }

    private fun isPermissionGranted(
        context: Context,
        permission: String,
    ): Boolean {
        return ContextCompat
            .checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun startCamera() {
        val cameraProvider = cameraProvider ?: return
        try {
            // A failed require throws IllegalArgumentException, which the catch below turns into
            // the error dialog.
            require(cameraProvider.hasCamera(scannerOptions)) {
                "Unable to retrieve information about a camera"
            }
            // Repeated calls come from resume, the permission result and the provider arriving.
            // Unbinding first keeps these calls from stacking duplicate use cases.
            cameraProvider.unbindAll()

            bindPreviewUseCase()
            bindAnalysisUseCase()
        } catch (throwable: Throwable) {
            showErrorDialog(throwable)
        }
    }

    private fun hasCameraPermissions(): Boolean {
        // With the single-entry permission array this is just the camera permission check.
        return REQUIRED_PERMISSIONS.all { permission ->
            isPermissionGranted(
                this,
                permission,
            )
        }
    }

    private fun bindAnalysisUseCase() {
        val cameraProvider = cameraProvider ?: return

        // The old use case and processor are released before being replaced.
        analysisUseCase?.let { cameraProvider.unbind(it) }
        imageProcessor?.stop()

        imageProcessor =
            try {
                Logger.log(android.util.Log.DEBUG, "Using IBAN Detector Processor", null)
                IbanTextProcessor(
                    this,
                    this,
                    isProcessing,
                )
            } catch (e: Exception) {
                // If the processor cannot be built, the error is shown and no analysis use case is
                // bound.
                Logger.error(e, "Can not create image processor.")
                showErrorDialog(e)
                return
            }

        analysisUseCase =
            ImageAnalysis
                .Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .apply {
                    // The overlay size is set once from the first frame
                    needsOrientation = true
                    // The analyzer runs on the main thread, so overlay updates and error dialogs
                    // run on the UI thread too.
                    setAnalyzer(ContextCompat.getMainExecutor(this@IBANScannerActivity)) { imageProxy: ImageProxy ->
                        if (needsOrientation) {
                            val rotation = imageProxy.imageInfo.rotationDegrees
                            // For example, a 640x480 frame rotated 90 degrees sets the overlay
                            // size to 480x640.
                            if (rotation == 0 || rotation == 180) {
                                // If image is not rotated, width and height are not changed.
                                graphicOverlay.setImageSize(imageProxy.width, imageProxy.height)
                            } else {
                                graphicOverlay.setImageSize(imageProxy.height, imageProxy.width)
                            }
                            // The focus area is initialised only after the overlay size is known.
                            graphicOverlay.initFocusAreaRectGraphic()
                            needsOrientation = false
                        }

                        try {
                            // imageProcessor is assigned before this use case is built. Only
                            // MlKitException is caught here.
                            imageProcessor!!.analyze(imageProxy, graphicOverlay)
                        } catch (e: MlKitException) {
                            Logger.error(e, "Failed to process image. Error: %s", e.localizedMessage)
                            showErrorDialog(e)
                        }
                    }

                    // Here this is the ImageAnalysis being built, bound alongside the preview.
                    cameraProvider.bindToLifecycle(
                        this@IBANScannerActivity,
                        scannerOptions,
                        this,
                    )
                }
    }

    private fun bindPreviewUseCase() {
        val cameraProvider = cameraProvider ?: return
        previewUseCase?.let {
            cameraProvider.unbind(it)
        }

        previewUseCase =
            Preview
                .Builder()
                .build()
                .apply {
                    // The surface is attached before binding so preview frames have a target.
                    setSurfaceProvider(previewView.surfaceProvider)
                    cameraProvider.bindToLifecycle(this@IBANScannerActivity, scannerOptions, this)
                }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The result arrays are ignored and all permissions are rechecked. A denial shows the
        // dialog, which ends the activity with an error.
        if (hasCameraPermissions()) {
            startCamera()
        } else {
            showErrorDialog(Exception("Permission denied"))
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun finishWithError(e: Throwable) {
        val errorIntent = Intent()
        // The throwable travels as a Serializable extra wrapped in IBANScannerException.
        errorIntent.putExtra(
            SCANNER_EXCEPTION_KEY,
            IBANScannerException("Finishing with error", e),
        )
        setResult(IBAN_SCANNER_ERROR_CODE, errorIntent)
        finish()
    }

    private fun showErrorDialog(e: Throwable) {
        ConfirmationDialog().apply {
            // Because the dialog cannot be cancelled, its button is the only way out, and that
            // button finishes the activity with an error.
            setCancelable(false)
            setTitle(this@IBANScannerActivity.getString(ScanStringRes.errorTitle))
            setMessage(this@IBANScannerActivity.getString(ScanStringRes.errorDescription))
            setDialogType(ConfirmationDialog.DialogType.TITLE_SINGLE_BUTTON)
            setPositiveButtonText(this@IBANScannerActivity.getString(ScanStringRes.errorButton))
            setOnPositiveButtonClick { button ->
                dismiss()
                finishWithError(e)
            }
        }.also { dialog ->
            dialog.showDialogSafely(this.supportFragmentManager, null)
        }
    }

    /**
     * The activity stays open while the fragment shows the detected text with the optional hint.
     */
    override fun onFound(result: String) {
        IbanScannerFragment
            .newInstance(confirmInputHint, result)
            .show(
                supportFragmentManager,
                null,
            )
    }

    /**
     * The caller reads the confirmed text under RESULT_KEY.
     */
    override fun onConfirm(result: String) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(RESULT_KEY, result)
            },
        )
        finish()
    }

    override fun onCancel() {
        // Clears the processor's skip flag after the user declines a result.
        imageProcessor?.setSkipProcessing(false)
    }

    companion object {
        const val RESULT_KEY = "scanning_result"
        const val CONFIRM_INPUT_HINT = "confirm_input_hint"
        const val SCANNER_EXCEPTION_KEY = "scanner_exception"
        private const val PERMISSION_REQUESTS = 1
        /**
         * This code is 2, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can
         * tell a scanner failure apart.
         */
        private const val IBAN_SCANNER_ERROR_CODE = 2

        private val REQUIRED_PERMISSIONS =
            arrayOf(
                android.Manifest.permission.CAMERA,
            )
    }
}
