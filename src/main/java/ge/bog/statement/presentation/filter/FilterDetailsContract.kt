/*
 * Opens the operations filter screen with the current filter and reads the edited filter back from
 * the result intent.
 */
package ge.bog.statement.presentation.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import activity.contract.ResultContract

class FilterDetailsContract : ResultContract<FilterDetailsArguments?, FilterDetailsArguments?>() {

    override fun createIntent(context: Context, input: FilterDetailsArguments?): Intent {
        return Intent(context, OperationsFilterActivity::class.java).apply {
            // parseResult reads the same extra key, so both places must change together.
            putExtra("savedFilterDetails", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): FilterDetailsArguments? {

        // A cancelled screen or a missing intent yields null, and so does an intent that lacks the
        // extra.
        if (resultCode != Activity.RESULT_OK || intent == null)
            return null

        val filterDetails = intent.getParcelableExtra<FilterDetailsArguments>("savedFilterDetails")

        return filterDetails
    }
}
