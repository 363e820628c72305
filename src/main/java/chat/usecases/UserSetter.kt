package chat.usecases

import chat.repository.ChatRepository
import chat.session.ChatUser

class UserSetter(
    private val repository: ChatRepository
) {
    /**
     * Setting the user calls connect, so it starts a connection with them.
     */
    fun setUser(user: ChatUser) {
        repository.connect(user)
    }
}
