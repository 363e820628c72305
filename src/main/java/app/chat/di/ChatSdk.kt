/*
 * Singleton that builds the chat Dagger graph from an Application and a ChatConfig and returns its
 * ChatLauncher.
 */
package app.chat.di

import android.app.Application
import app.chat3.ChatModule

object ChatSdk {

    var component: ChatComponent? = null
        private set

    fun create(application: Application, chatConfig: ChatConfig): ChatLauncher {
        // component has a private setter and is never cleared here, so a second create throws.
        if (component != null) {
            throw IllegalStateException("Chat is already created")
        }

        component = ChatComponentFactory.builder()
            .setApplication(application)
            .setChatModule(ChatModule(chatConfig))
            .build()

        return component!!.chatLauncher
    }
}
