package chat.usecases

import chat.repository.ChatRepository

class ChatConsentUpdater(
    private val repository: ChatRepository
) {
    /**
     * Channel may be null; both values go to setAgreed as given.
     */
    fun updateConsent(agreed: Boolean, channel: String?) {
        repository.setAgreed(agreed, channel)
    }
}
