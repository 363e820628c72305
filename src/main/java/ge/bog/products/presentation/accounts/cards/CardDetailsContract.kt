/*
 * Activity result contract that opens the card details screen with optional arguments and reports
 * only whether it ended with RESULT_OK.
 */
package ge.bog.products.presentation.accounts.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CardDetailsContract : ActivityResultContract<CardDetailsArguments?, Boolean>() {

    override fun createIntent(context: Context, input: CardDetailsArguments?): Intent =
        Intent(context, CardDetailsActivity::class.java).apply {
            putExtra("cardDetails", input)
        }

    /**
     * Any other code, including a cancel, gives false; the returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        resultCode == Activity.RESULT_OK
}
