/*
 * Starts a sign-in screen in re-auth mode and hands back the raw result code.
 */
package auth.flow

import android.content.ComponentName
import androidx.activity.result.contract.ActivityResultContract
import android.content.Context
import android.content.Intent

class ReAuthContract : ActivityResultContract<ComponentName, Int>() {
    override fun createIntent(context: Context, input: ComponentName): Intent {
        return Intent().apply {
            component = input
            setAuthMode(AuthMode.RE_AUTH)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        // No mapping happens here: AuthNavigator.onAuthResult acts on 2, 3 and 5 and ignores any
        // other code.
        return resultCode
    }
}
