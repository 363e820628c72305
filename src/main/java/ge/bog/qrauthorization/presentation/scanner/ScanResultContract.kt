/*
 * Activity-result contract that launches QrScannerActivity restricted to QR codes and turns its
 * reply into a ScanIntentResult. Any result code other than RESULT_OK, such as backing out of the
 * scanner, yields null instead of a parsed result.
 */
package ge.bog.qrauthorization.presentation.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

class ScanResultContract : ActivityResultContract<ScanOptions, ScanIntentResult?>() {

    override fun createIntent(context: Context, input: ScanOptions): Intent {
        return input.setCaptureActivity(
            QrScannerActivity::class.java
        )
            .setDesiredBarcodeFormats("QR_CODE")
            .setBeepEnabled(false)
            .createScanIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ScanIntentResult? {
        return when (resultCode) {
            Activity.RESULT_OK -> ScanIntentResult.parseActivityResult(resultCode, intent)
            else -> null
        }
    }
}
