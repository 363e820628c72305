package ge.bog.openbanking.presentation.addnewbank.flow

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the open-banking terms and conditions; the result is true only when the user agreed
 * (RESULT_OK).
 */
class AddNewBankContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, OpenBankingTermsAndConditionsActivity::class.java)
    }

    /**
     * Any result code other than RESULT_OK, including a back press, maps to false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
