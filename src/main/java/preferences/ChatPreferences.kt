/*
 * Exposes a stored end-chat tooltip flag, defaulting to true, and also serves it as the AuthState
 * enabled flag, so both share one key.
 */
package preferences

import android.content.SharedPreferences
import app.auth.AuthState

class ChatPreferences(private val preferences: SharedPreferences) : AuthState, SharedPreferences by preferences {

    var showEndChatTooltip: Boolean by booleanPreference("SHOW_END_CHAT_TOOLTIP_KEY", true)

    override fun isEnabled(): Boolean = showEndChatTooltip

    override fun setEnabled(isAuthEnabled: Boolean) {
        showEndChatTooltip = isAuthEnabled
    }

    companion object
}
