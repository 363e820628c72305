/*
 * Reports chat availability as the ChatSession's current isConnected result, read again on each
 * call.
 */
package chat.usecases

import app.chat5.ChatSession

class IsChatAvailableUseCase(
    private val repository: ChatSession
) {
    fun isAvailable(): Boolean {
        return repository.isConnected()
    }
}
