/*
 * Disconnecting here calls ChatSession.resetChat and does no other work.
 */
package chat.usecases

import app.chat5.ChatSession

class DisconnectUseCase(
    private val repository: ChatSession
) {
    fun disconnect() {
        repository.resetChat()
    }
}
