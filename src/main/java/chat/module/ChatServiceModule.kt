package chat.module

import android.app.Application
import chathost.ChatAccountPreferences
import chathost.ChatRefreshAuthImpl
import chathost.ChatServiceUtilsProvider
import chathost.ChatTokenProvider
import chathost.UserInteractionListener
import chatsdk.ChatConfig
import app.chat.di.ChatLauncher
import app.chat.di.ChatSdk

class ChatServiceModule {


    /**
     * Wires the host-side providers into one ChatConfig and returns the launcher that
     * ChatSdk.create builds from it.
     */
    fun createChatService(
        application: Application,
        chatServiceUtilsProvider: ChatServiceUtilsProvider,
        chatGetToken: ChatTokenProvider,
        chatRefreshAuthImpl: ChatRefreshAuthImpl,
        accountPreferences: ChatAccountPreferences,
        userInteractionListener: UserInteractionListener
    ): ChatLauncher {
        return ChatSdk.create(
            application,
            ChatConfig.Builder()
                .setChatServiceUtils(chatServiceUtilsProvider)
                .setToken(chatGetToken)
                .setRefreshToken(chatRefreshAuthImpl)
                .setAccountPreferences(accountPreferences)
                .setUserInteractionListener(userInteractionListener)
                .build()
        )
    }
}
