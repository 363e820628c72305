/*
 * Launches BusinessOffersFilterActivity with the current filter in the "savedFilter" extra and
 * reads the chosen filter back from that same extra. The key must match on both sides.
 */
package ge.bog.offers.presentation.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.business.offer.BusinessOfferFilterOptions

class BusinessOffersFilterContract :
    ActivityResultContract<BusinessOfferFilterOptions?, BusinessOfferFilterOptions?>() {

    override fun createIntent(
        context: Context,
        input: BusinessOfferFilterOptions?,
    ): Intent {
        return Intent(
            context,
            BusinessOffersFilterActivity::class.java
        ).putExtra("savedFilter", input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): BusinessOfferFilterOptions? {
        // A missing intent or a non-OK result code, as on cancel, yields null. Callers cannot tell
        // a cancel from an OK result that carried no filter.
        return intent?.takeIf {
            resultCode == Activity.RESULT_OK
        }?.getParcelableExtra("savedFilter")
    }
}
