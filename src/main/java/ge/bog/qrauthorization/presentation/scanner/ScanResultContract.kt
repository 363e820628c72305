package ge.bog.qrauthorization.presentation.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import activity.contract.a_2
import fd.p_2
import fd.q_2

/**
 * Launches the custom scanner activity and returns the parsed result.
 */
class ScanResultContract : a_2<q_2, p_2?>() {

    override fun a(context: Context, input: q_2): Intent {
        return input.h(
            QrScannerActivity::class.java
        )
            .i("QR_CODE")
            .g(false)
            .c(context)
    }

    override fun c(resultCode: Int, intent: Intent?): p_2? {
        // Cancellation and any other non-OK code yield null instead of a result.
        return when (resultCode) {
            Activity.RESULT_OK -> p_2.b(resultCode, intent)
            else -> null
        }
    }
}
