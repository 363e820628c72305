/*
 * Opens SigningFilterActivity with FilterArgs under ARG_FILTER and turns its result into
 * FilterParams.
 */
package app.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.signing.FilterParams
import ge.bog.signing.presentation.filter.SigningFilterActivity

class SigningFilterContract : ActivityResultContract<FilterArgs, FilterParams?>() {

    override fun createIntent(context: Context, value: FilterArgs): Intent {
        return Intent(context, SigningFilterActivity::class.java).putExtra(
            ARG_FILTER,
            value
        )
    }

    /**
     * Only RESULT_OK yields parameters, and then the extra must be present or requireNotNull
     * throws IllegalArgumentException; cancel or any other code gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): FilterParams? {
        return if (resultCode == Activity.RESULT_OK) {
            requireNotNull(intent?.getParcelableExtra<FilterParams>("activity_success_intent_arg"))
        } else null
    }

    companion object {
        const val ARG_FILTER = "signing_filter_args"
    }
}
