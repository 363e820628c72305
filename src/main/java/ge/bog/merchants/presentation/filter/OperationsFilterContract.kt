/*
 * Launches MerchantOperationsFilterActivity with the current filter as a Parcelable extra, and
 * reads an edited filter back from the result intent under the same key.
 */
package ge.bog.merchants.presentation.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import activity.contract.ResultContract

class OperationsFilterContract : ResultContract<OperationsFilter, OperationsFilter?>() {

    override fun createIntent(
        context: Context,
        input: OperationsFilter
    ): Intent {
        return Intent(context, MerchantOperationsFilterActivity::class.java).apply {
            putExtra(INPUT_KEY, input)
        }
    }

    /**
     * Yields null when the activity did not finish with RESULT_OK or returned no intent, so
     * cancelling gives null rather than the input filter.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): OperationsFilter? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getParcelableExtra(INPUT_KEY)
        } else {
            null
        }
    }

    private companion object {

        private const val INPUT_KEY: String = "merchantFilter"
    }
}
