/*
 * Records the consent choice and its channel through ChatSession.setAgreed, and the channel may be
 * null.
 */
package chat.usecases

import app.chat5.ChatSession

class ChatConsentUpdater(
    private val repository: ChatSession
) {
    fun updateConsent(agreed: Boolean, channel: String?) {
        repository.setAgreed(agreed, channel)
    }
}
