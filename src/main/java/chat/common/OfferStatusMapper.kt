package chat.common

import android.content.Context
import app.chat.di.ChatScreen
import chat.usecases.ContextWrapperHook

/**
 * Sets a chat surface's context to the host app's language: the chat's own activities
 * (LocalizedActivity) and the chat sheet shown over a host screen (ChatSheetFragment).
 */
object OfferStatusMapper {

    /**
     * Puts the configuration of the app's ContextWrapperHook (the wrap LocalizedActivity's
     * attachBaseContext uses, which also makes its locale the process default) into [context]'s
     * resources, so text loaded through this context follows the app's language. Every [purpose]
     * follows the same app language.
     */
    fun configure(context: Context, purpose: ChatScreen) {
        val configuration = (context.applicationContext as ContextWrapperHook).wrapContext(context)
            .resources.configuration
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
