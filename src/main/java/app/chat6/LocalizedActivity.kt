/*
 * Base activity for the chat screens. It wraps its context through the application's
 * ContextWrapperHook before attaching. In onCreate it injects its dependencies, applies a theme if
 * one was set, and configures OfferStatusMapper for ChatScreen.CHAT. Each user interaction is
 * forwarded to an optional listener.
 */
package app.chat6

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.chat.di.ChatScreen
import app.chat.di.ChatSdk
import chat.usecases.ContextWrapperHook
import chat.usecases.QueueSizeProvider
import chat.common.OfferStatusMapper
import chat.presentation.UserInteractionListener

abstract class LocalizedActivity : AppCompatActivity() {

    private var chatTheme: QueueSizeProvider? = null

    fun setChatTheme(chatTheme: QueueSizeProvider?) {
        this.chatTheme = chatTheme
    }

    private var interactionListener: UserInteractionListener? = null

    override fun attachBaseContext(newBase: Context) {
        // The application context must implement ContextWrapperHook, or this cast throws
        // ClassCastException.
        super.attachBaseContext((newBase.applicationContext as ContextWrapperHook).wrapContext(newBase))
    }

    fun setInteractionListener(interactionListener: UserInteractionListener?) {
        this.interactionListener = interactionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When ChatSdk.component is null, injection is skipped and the theme step below does
        // nothing unless setChatTheme was already called.
        ChatSdk.component?.injectChatActivity(this)
        chatTheme?.let {
            // The value from getQueueSize is passed straight to setTheme, so it must be a valid
            // style resource id.
            setTheme(
                it.getQueueSize()
            )
        }
        OfferStatusMapper.configure(
            context = this,
            purpose = ChatScreen.CHAT
        )
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        interactionListener?.notifyInteraction(javaClass)
    }
}
