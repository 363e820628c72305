package reply

import app.chat5.ChatSession

/**
 * Holds a repository reference only, like `chat.usecases.ChatActionHolder`: the chat view model
 * takes it but calls no member of it.
 */
class ScaResponseSender(
    private val repository: ChatSession
)
