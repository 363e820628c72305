package uimodel

import app.chat4.ParticipantRole

/**
 * Who wrote a chat message: the participant's role and, for people, their nickname.
 */
data class MessageAuthor(
    val role: ParticipantRole,
    val nickname: String? = null,
)
