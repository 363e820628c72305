package messages

/**
 * What a chat message shows: the session's [app.chat4.ParticipantEventType] kinds, plus
 * [CHAT_ENDED] for the end-of-chat marker the view model adds itself.
 */
enum class AttachmentType {
    TEXT,
    FILE_ATTACHMENT,
    PARTICIPANT_JOINED,
    TYPING,
    PARTICIPANT_LEFT,
    CHAT_ENDED,
}
