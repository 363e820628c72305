/*
 * Hosts the digital loan application flow. A caller passes only a loan type, which start wraps in
 * a GarreZoRequest and stores as an intent extra. The first form reads that extra back and shows a
 * loan calculator fragment under the calculate title.
 */
package ge.bog.loans.presentation.digital

import android.content.Context
import android.content.Intent
import android.os.Build
import app.common.FormConfig
import garrezo.GarreZoRequest
import kotlin.jvm.JvmStatic
import app.di3.LoanCalculatorFragment
import loanresources.R

class GarreZoFormActivity : GarreZoFormHostActivity() {

    /**
     * The extra is parsed again on every access. API 33 and later use the typed overload, earlier
     * versions use the deprecated one, and a missing extra throws IllegalArgumentException.
     */
    private val loanRequest: GarreZoRequest
        get() {
            val intent: Intent = intent
            val parcelableExtra: GarreZoRequest?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcelableExtra = intent.getParcelableExtra(EXTRA_DIGITAL_LOAN_REQUEST, GarreZoRequest::class.java)
            } else {
                @Suppress("DEPRECATION") parcelableExtra = intent.getParcelableExtra(EXTRA_DIGITAL_LOAN_REQUEST)
            }
            return requireNotNull(parcelableExtra) { "loan request == null" }
        }

    override fun createFirstForm(): FormConfig =
        FormConfig(R.string.digital_loan_title_calculate) {
            // The request is read inside the lambda given to FormConfig, so the extra is parsed
            // when that lambda runs, not when the config is built.
            LoanCalculatorFragment.newInstance(loanRequest)
        }

    companion object {

        private const val EXTRA_DIGITAL_LOAN_REQUEST = "extra_digital_loan_request"

        /**
         * Starts an activity for a digital loan application.
         *
         * @param context the context.
         * @param loanType the loan type.
         */
        @JvmStatic
        fun start(context: Context, loanType: String) {
            // loanRequest reads the extra under this same key, so the two must stay in step.
            context.startActivity(
                    Intent(context, GarreZoFormActivity::class.java)
                            .putExtra(EXTRA_DIGITAL_LOAN_REQUEST, GarreZoRequest(loanType)))
        }
    }
}
