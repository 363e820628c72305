package reply

import app.chat4.ScaRequest
import app.chat5.ChatSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * SCA (strong customer authentication) requests the chat server sends; the session's null, which
 * means no request is pending, is skipped.
 */
class ScaRequestReceiver(
    private val repository: ChatSession
) {
    fun observe(): Flow<ScaRequest> = repository.observeScaRequest().filterNotNull()
}
