package app.chat4

/**
 * The participant currently on the other side of the chat, shown in the chat's title; [name] is
 * null while [role] is [ParticipantRole.NONE].
 */
data class AgentList(
    val name: String?,
    val role: ParticipantRole,
)
