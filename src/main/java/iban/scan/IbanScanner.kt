/*
 * Wraps a result launcher that starts the scanner activity and passes its outcome to a Callback.
 * The Builder picks a fragment or activity host and collects an optional hint and callback. The
 * launcher is registered as soon as build() constructs the scanner. launch() sends the hint as
 * input, and dispatchResult routes the returned IBANScannerResult by result code to onSuccess,
 * onCancelled or onError.
 */
package iban.scan

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.common.IntroHost
import ge.bog.ibanscanner.IBANScannerException

class IbanScanner private constructor(
    target: IntroHost,
    private val inputHint: String?,
    private val callback: Callback?,
) {

    /**
     * Registered in the constructor, so each built IbanScanner holds its own launcher bound to the
     * host.
     */
    private val launcher: ActivityResultLauncher<String> =
        target.registerResultLauncher(ScanContract()) { result -> onActivityResult(result) }

    private fun dispatchResult(result: IBANScannerResult) {
        // A result code other than these three produces no callback.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A RESULT_OK without scanned text, or any result with no callback set, reaches
                // nobody.
                result.scanningResult?.let { callback?.onSuccess(it) }
            }
            Activity.RESULT_CANCELED -> {
                callback?.onCancelled()
            }
            // Result code the scanner activity reports on failure
            2 -> {
                result.scannerException?.let { callback?.onError(it) }
            }
        }
    }

    private fun onActivityResult(result: IBANScannerResult) {
        dispatchResult(result)
    }

    fun launch() {
        // ScanContract puts this hint into the intent as the confirm_input_hint extra.
        launcher.launch(inputHint)
    }

    class Builder {
        private val target: IntroHost
        private var hint: String? = null
        private var callback: Callback? = null

        constructor(fragment: Fragment) {
            target = IntroHost.FragmentTarget(fragment)
        }

        constructor(activity: FragmentActivity) {
            target = IntroHost.ActivityIntroHost(activity)
        }

        fun build(): IbanScanner {
            return IbanScanner(target, hint, callback)
        }

        fun setHint(hint: String): Builder {
            this.hint = hint
            return this
        }

        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }
    }

    interface Callback {
        fun onCancelled()
        fun onError(exception: IBANScannerException)
        fun onSuccess(result: String)
    }
}
