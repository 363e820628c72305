package chat.usecases

import app.chat4.CheckPolicy
import chat.repository.ChatRepository
import io.reactivex.Observable

class ChannelInfoLoader(
    private val repository: ChatRepository
) {
    /**
     * Channel may be null and is handed to observeChannel as given.
     */
    fun loadChannelInfo(channel: String?): Observable<CheckPolicy> {
        return repository.observeChannel(channel)
    }
}
