/*
 * Launches LoanEvvaViaActivity through the Activity Result API from a request plus an activation
 * flag, and turns what the activity hands back into a nullable Boolean for the caller.
 */
package ge.bog.loans.presentation.financiallimit.evvavia

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.loan7.EvvaVia

class LoanEvvaViaResultContract : ActivityResultContract<LoanEvvaViaResultContract.Input, Boolean?>() {
    data class Input(val loanEvvaViaRequest: EvvaVia, val canActivateLoan: Boolean)

    override fun createIntent(context: Context, input: Input) =
        LoanEvvaViaActivity.createIntent(context, input.loanEvvaViaRequest, input.canActivateLoan).apply {
            putExtra("returnResult", true)
        }

    override fun parseResult(resultCode: Int, intent: Intent?) =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getBooleanExtra("signingResult", false)
        } else {
            null
        }
}
