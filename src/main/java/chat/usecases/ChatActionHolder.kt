/*
 * Holds a private ChatSession reference but declares no methods, so nothing here reads it.
 */
package chat.usecases

import app.chat5.ChatSession

class ChatActionHolder(
    private val repository: ChatSession
)
