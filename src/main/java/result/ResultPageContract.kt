/*
 * Starts the result page with the Input as a parcelable extra and reads back the chosen button
 * type. The result code is ignored, and a missing intent or extra, or one of another type, yields
 * null.
 */
package result

import activity.contract.ResultContract
import android.content.Context
import android.content.Intent
import ge.bog.sharedui.presentation.result.ResultPageActivity

class ResultPageContract : ResultContract<Input, Input.ButtonType?>() {
    override fun createIntent(
        context: Context,
        input: Input
    ): Intent =
        Intent(context, ResultPageActivity::class.java)
            .apply { putExtra("result_input", input) }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Input.ButtonType? =
        intent?.getSerializableExtra("result_action_type") as? Input.ButtonType
}
