package app.chat.presentation

import kotlinx.coroutines.CoroutineDispatcher
import reply.ReplyStateProvider

/**
 * The chat's suspend runner over the dispatcher ChatModule provides (Dispatchers.IO).
 */
class ChatDispatcherProvider(
    val dispatcher: CoroutineDispatcher
) : ReplyStateProvider
