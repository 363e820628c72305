package app.chat4

/**
 * Delivery state of the client's own message: DEFAULT until the server has it, then SENT.
 */
enum class MessageDeliveryStatus {
    DEFAULT,
    SENT,
}
