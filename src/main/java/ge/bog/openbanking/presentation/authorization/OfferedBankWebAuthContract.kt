/*
 * Launches OpenBankingOfferedBankWebAuthActivity in Web authorization mode and reports only
 * whether it returned RESULT_OK.
 */
package ge.bog.openbanking.presentation.authorization

import android.app.Activity
import android.content.Context
import android.content.Intent
import auth.flow.AuthorizationMode
import androidx.activity.result.contract.ActivityResultContract

class OfferedBankWebAuthContract : ActivityResultContract<Int?, Boolean>() {

    /**
     * The nullable Int input becomes the sole argument of AuthorizationMode.Web and is passed
     * under the "open_banking_auth_mode" extra.
     */
    override fun createIntent(context: Context, input: Int?): Intent {
        return Intent(context, OpenBankingOfferedBankWebAuthActivity::class.java)
            .putExtra("open_banking_auth_mode", AuthorizationMode.Web(input))
    }

    /**
     * The returned intent is ignored, and any result code other than RESULT_OK reads as false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
