/*
 * Returns the ChatSession's observeChannel stream of CheckPolicy for a channel, passing a null
 * channel through unchanged.
 */
package chat.usecases

import app.chat4.CheckPolicy
import app.chat5.ChatSession
import io.reactivex.Observable

class ChannelInfoLoader(
    private val repository: ChatSession
) {
    fun loadChannelInfo(channel: String?): Observable<CheckPolicy> {
        return repository.observeChannel(channel)
    }
}
