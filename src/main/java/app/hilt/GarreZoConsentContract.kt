/*
 * Turns a Bundle of launch arguments into an intent for GarreZoConsentActivity and wraps the
 * activity's reply back into a Bundle. Both directions use the key constants from
 * GarreZoConsentNavigator's companion.
 */
package app.hilt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.hilt.GarreZoConsentNavigator.Companion.APP_KEY
import app.hilt.GarreZoConsentNavigator.Companion.DETAIL_ITEMS
import app.hilt.GarreZoConsentNavigator.Companion.FINISH_AFFINITY
import app.hilt.GarreZoConsentNavigator.Companion.LOAN_TYPE
import app.loan7.CheckBoxItem
import ge.bog.loans.presentation.digital.consent.GarreZoConsentActivity

class GarreZoConsentContract : androidx.activity.result.contract.ActivityResultContract<Bundle, Bundle>() {
    override fun createIntent(context: Context, input: Bundle): Intent {
        val loanType = input.getString(LOAN_TYPE)
        // getLong yields 0 here when the key is absent.
        val appKey = input.getLong(APP_KEY)
        val detailItems: List<CheckBoxItem>? =
            input.getSerializable(DETAIL_ITEMS) as? List<CheckBoxItem>
        return GarreZoConsentActivity.createIntent(
            context,
            loanType,
            appKey,
            detailItems,
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle {
        // The result code is ignored, and with no returned intent the bundle holds null under
        // FINISH_AFFINITY rather than false.
        return bundleOf(FINISH_AFFINITY to intent?.getBooleanExtra(FINISH_AFFINITY, false))
    }
}
