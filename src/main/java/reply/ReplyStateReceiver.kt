package reply

import app.chat5.ChatSession
import kotlinx.coroutines.flow.Flow

/**
 * The reply target of the message being typed, as it changes.
 */
class ReplyStateReceiver(
    private val repository: ChatSession
) {
    fun observe(): Flow<ReplyState> = repository.observeReplyState()
}
