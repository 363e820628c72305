package auth.flow

import android.content.ComponentName
import android.content.Context
import android.content.Intent

class EvleRixContract : d.a_2<ComponentName, AuthOutcome>() {
    override fun a(context: Context, input: ComponentName): Intent {
        return Intent().apply {
            component = input
            // QR_AUTH mode makes Sign In finish with codes 6, 7 or 8 instead of opening home.
            setAuthMode(AuthMode.QR_AUTH)
        }
    }

    // 6: success, 7: success with another user
    override fun c(resultCode: Int, intent: Intent?): AuthOutcome? = when (resultCode) {
        6 -> AuthOutcome.SUCCESS
        7 -> AuthOutcome.SUCCESS_USER_CHANGED
        else -> null
    }
}
