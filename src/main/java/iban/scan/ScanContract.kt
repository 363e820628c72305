/*
 * Turns a hint string into an intent for the scanner activity. It also turns the activity's result
 * back into an IBANScannerResult.
 */
package iban.scan

import android.content.Context
import android.content.Intent
import activity.contract.ResultContract
import ge.bog.ibanscanner.IBANScannerActivity
import ge.bog.ibanscanner.IBANScannerException

class ScanContract : ResultContract<String, IBANScannerResult>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, IBANScannerActivity::class.java)
            .putExtra("confirm_input_hint", input)
    }

    /**
     * The result code is always kept. A null intent, or missing or differently typed extras, leave
     * the text and exception null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): IBANScannerResult {
        return IBANScannerResult(
            resultCode = resultCode,
            scanningResult = intent?.getStringExtra("scanning_result"),
            scannerException = intent?.getSerializableExtra("scanner_exception")
                    as? IBANScannerException
        )
    }
}
