/*
 * Builds the chat entry point by passing the host's five providers through a ChatConfig builder
 * and handing the result, with the Application, to ChatSdk.create. Several parameter types are
 * import aliases of session types.
 */
package chat.module

import android.app.Application
import session.SessionInfoProvider as ChatAccountPreferences
import session.RefreshTokenSourceProvider as ChatRefreshAuthImpl
import session.ChatConfig as ChatServiceUtilsProvider
import session.EnvironmentProvider as ChatTokenProvider
import session.ScreenTracker as UserInteractionListener
import app.chat.di.ChatConfig
import app.chat.di.ChatLauncher
import app.chat.di.ChatSdk

class ChatServiceModule {


    /**
     * The aliases keep their real types: ChatTokenProvider is session.EnvironmentProvider and
     * ChatServiceUtilsProvider is session.ChatConfig, each set on the matching builder method.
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
            ChatConfig.ChatConfigBuilder()
                .setChatServiceUtils(chatServiceUtilsProvider)
                .setToken(chatGetToken)
                .setRefreshToken(chatRefreshAuthImpl)
                .setAccountPreferences(accountPreferences)
                .setUserInteractionListener(userInteractionListener)
                .build()
        )
    }
}
