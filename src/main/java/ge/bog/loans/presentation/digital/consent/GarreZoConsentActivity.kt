package ge.bog.loans.presentation.digital.consent

import android.content.Context
import android.content.Intent
import app.common.FormConfig
import app.hilt.ConsentMode
import app.hilt.GarreZoConsentFragment
import app.loan7.CheckBoxItem
import ge.bog.loans.presentation.digital.GarreZoFormHostActivity
import kotlin.jvm.JvmStatic
import loanresources.R

/**
 * Hosts the consent step of a digital loan application opened on its own (from the
 * DIGITAL_LOAN_CONSENT launcher), for the application [appKey] of the loan type.
 */
class GarreZoConsentActivity : GarreZoFormHostActivity() {

    /**
     * The consent page shows the application's details as (name, link) pairs.
     */
    private val detailItems: List<Pair<String, String>>?
        get() {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val items = intent.getSerializableExtra(EXTRA_DETAIL_ITEMS) as? List<CheckBoxItem>
            return items?.map { it.name.orEmpty() to it.link.orEmpty() }
        }

    // Opened on its own, the consent page closes without the warning the application flow asks
    // for.
    override fun createFirstForm(): FormConfig =
        FormConfig(R.string.digital_loan_fast_loan) {
            GarreZoConsentFragment.create(
                intent.getStringExtra(EXTRA_LOAN_TYPE),
                intent.getLongExtra(EXTRA_APP_KEY, -1L),
                ConsentMode.DISMISS,
                detailItems
            )
        }

    /**
     * The result goes back to the caller (GarreZoConsentContract reads its "finishAffinity" flag).
     */
    override fun cancelForm(finishAffinity: Boolean, result: Intent?) {
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {

        private const val EXTRA_LOAN_TYPE = "extra_loan_type"
        private const val EXTRA_APP_KEY = "extra_app_key"
        private const val EXTRA_DETAIL_ITEMS = "extra_detail_items"

        /**
         * The intent for the consent of application [appKey]; [detailItems] are the application's
         * details shown with it.
         */
        fun createIntent(context: Context, loanType: String?, appKey: Long, detailItems: List<CheckBoxItem>?): Intent =
            Intent(context, GarreZoConsentActivity::class.java)
                .putExtra(EXTRA_LOAN_TYPE, loanType)
                .putExtra(EXTRA_APP_KEY, appKey)
                .putExtra(EXTRA_DETAIL_ITEMS, detailItems?.let(::ArrayList))

        @JvmStatic
        fun start(context: Context, loanType: String?, appKey: Long, detailItems: List<CheckBoxItem>?) {
            context.startActivity(createIntent(context, loanType, appKey, detailItems))
        }
    }
}
