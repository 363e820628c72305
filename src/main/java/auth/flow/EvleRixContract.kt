/*
 * Launches a sign-in screen in QR auth mode and maps its result code to a nullable AuthOutcome.
 */
package auth.flow

import android.content.ComponentName
import androidx.activity.result.contract.ActivityResultContract
import android.content.Context
import android.content.Intent

class EvleRixContract : ActivityResultContract<ComponentName, AuthOutcome?>() {
    override fun createIntent(context: Context, input: ComponentName): Intent {
        return Intent().apply {
            component = input
            // With this mode the sign-in screen answers with codes 6, 7 or 8 instead of the
            // re-auth codes.
            setAuthMode(AuthMode.QR_AUTH)
        }
    }

    // 6: success, 7: success with another user
    override fun parseResult(resultCode: Int, intent: Intent?): AuthOutcome? = when (resultCode) {
        // Cancel (8) and any other code, such as 0, fall through to null.
        6 -> AuthOutcome.SUCCESS
        7 -> AuthOutcome.SUCCESS_USER_CHANGED
        else -> null
    }
}
