package app.chat4

/**
 * What a chat message carries: text, a file, a participant joining or leaving, or a typing
 * indicator.
 */
enum class ParticipantEventType {
    TEXT,
    FILE_ATTACHMENT,
    PARTICIPANT_JOINED,
    TYPING,
    PARTICIPANT_LEFT,
}
