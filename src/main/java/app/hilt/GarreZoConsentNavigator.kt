/*
 * Offers two ways to open GarreZoConsentActivity: a contract for launches that wait for a result,
 * and a direct start that ignores any result. Both read the same bundle keys.
 */
package app.hilt

import android.content.Context
import android.os.Bundle
import app.loan7.CheckBoxItem
import ge.bog.loans.presentation.digital.consent.GarreZoConsentActivity
import ge.bog.shared.navigation.NavigationLauncher

class GarreZoConsentNavigator : NavigationLauncher {
    override val contract: androidx.activity.result.contract.ActivityResultContract<Bundle, *>
        get() = GarreZoConsentContract()

    /**
     * These literal keys must match the companion constants read by GarreZoConsentContract.
     */
    override fun launchFromContext(context: Context, extra: Bundle?) {
        val loanType = extra?.getString("loanType")
        // -1 applies only when extra itself is null; a bundle lacking the key gives 0.
        val appKey = extra?.getLong("appKey") ?: -1L
        val detailItems = extra?.getSerializable("detailItems") as? List<CheckBoxItem>
        GarreZoConsentActivity.start(
            context,
            loanType,
            appKey,
            detailItems,
        )
    }

    companion object {
        const val LOAN_TYPE = "loanType"
        const val APP_KEY = "appKey"
        const val DETAIL_ITEMS = "detailItems"
        const val FINISH_AFFINITY = "finishAffinity"
    }
}
