package ge.bog.chat.data.entitiy

import androidx.annotation.Keep

/**
 * What the client asks of the chat server over the socket (ChatRequestApiModel.operation).
 */
@Keep
enum class Operation {
    START_CHAT,
    SEND_MESSAGE,
    START_TYPING,
    STOP_TYPING,
    RESET_CHAT,
    END_CHAT
}
