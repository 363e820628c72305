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
) {
    /** The participant's role, read as a message author's role. */
    val role: ParticipantRole get() = participant
}
