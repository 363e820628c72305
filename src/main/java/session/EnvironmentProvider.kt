package session

import auth.flow.AuthNavigator
import chat.usecases.ChatGetToken

class EnvironmentProvider : ChatGetToken {

    /**
     * Read on every access, so it follows the signed-in session's current access token.
     */
    override fun getToken(): String? = AuthNavigator.getAccessToken()
}
