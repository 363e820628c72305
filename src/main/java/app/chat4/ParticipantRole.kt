package app.chat4

/**
 * Who a chat participant is: the client themself, a bank operator, or nobody yet (no operator
 * has joined).
 */
enum class ParticipantRole {
    CLIENT,
    OPERATOR,
    NONE,
}
