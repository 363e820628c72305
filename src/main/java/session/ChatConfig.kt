/*
 * Supplies chat service settings taken from the target environment once, at construction, with
 * availability fixed to false.
 */
package session

import app.chat.di.ChatServiceUtils
import ge.bog.shared.TargetEnvironment

class ChatConfig(environment: TargetEnvironment) : ChatServiceUtils {

    override val serviceUrl: String = environment.chatServiceUrl

    override val isServiceAvailable: Boolean = false

    override val serviceLanguage: String = environment.chatSocketUrl
}
