package session

import auth.flow.AuthNavigator
import chat.usecases.ChatGetToken

class EnvironmentProvider : ChatGetToken {

    /**
     * Read on every access, so it follows changes to the navigator's base URL.
     */
    override val baseUrl: String
        get() = AuthNavigator.baseUrl
}
