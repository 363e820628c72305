package app.chat.di

/**
 * The chat surfaces whose context the chat sets up (see chat.common.OfferStatusMapper.configure).
 */
enum class ChatScreen {
    CHAT,
}
