/*
 * Setting the user connects the ChatSession with that ChatUser through connect.
 */
package chat.usecases

import app.chat5.ChatSession
import chat.session.ChatUser

class UserSetter(
    private val repository: ChatSession
) {
    fun setUser(user: ChatUser) {
        repository.connect(user)
    }
}
