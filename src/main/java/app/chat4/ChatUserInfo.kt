package app.chat4

/**
 * Only participant is required; the identifiers may be null.
 */
data class ChatUserInfo(
    val chatUserId: String?,
    val conversationId: Int?,
    val participantId: Int?,
    val nickname: String?,
    val participant: ParticipantRole,
)
