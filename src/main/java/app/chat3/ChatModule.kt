/*
 * Supplies chat dependencies from one ChatConfig given at construction and holds no other state.
 * Each get* method returns the chatConfig member named in its body, read at call time. The
 * provide* methods build platform objects: shared preferences, Gson, a vibrator and a dispatcher.
 * The bind* methods hand back their argument typed as an interface.
 */
package app.chat3

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.auth.AuthState
import app.chat.di.ChatConfig
import app.chat.di.ChatLauncher
import app.chat.presentation.ChatDispatcherProvider
import app.chat.presentation.ChatSessionController
import app.chat5.ChatSession
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import deserializer.ChatBotComponentDeserializer
import ge.bog.chat.ChatInternal
import ge.bog.chat.data.entitiy.response.components.ComponentApiModel as ChatbotComponent
import preferences.ChatPreferences
import reply.ReplyStateProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ChatModule(private val chatConfig: ChatConfig) {

    /**
     * Each call asks the application for the private preferences file named CHAT_PREFERENCES, and
     * Android returns the same instance for a given name within a process.
     */
    fun providePreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("CHAT_PREFERENCES", Context.MODE_PRIVATE)

    fun getChatStorage() = chatConfig.accountPreferences

    fun getChatApi() = chatConfig.analyticsHelper

    /**
     * Only ChatbotComponent goes through the given deserializer, while every other type uses
     * Gson's reflective mapping. Each call builds a new Gson.
     */
    fun provideGson(chatBotComponentDeserializer: ChatBotComponentDeserializer): Gson =
        GsonBuilder()
            .registerTypeAdapter(ChatbotComponent::class.java, chatBotComponentDeserializer)
            .create()

    fun getChatRepositoryApi() = chatConfig.getTheme

    fun getChatSocket() = chatConfig.refreshToken

    fun getChatServiceUtils() = chatConfig.getChatServiceUtils

    fun getChatNavigation() = chatConfig.chatSupportFeatures

    fun getChatSession() = chatConfig.fileMaxSize

    fun getChatMedia() = chatConfig.getToken

    fun getChatNotifications() = chatConfig.getGetTextByKey

    // Gson without the chatbot component deserializer.
    fun providePlainGson(): Gson = Gson()

    fun getChatSync() = chatConfig.scaVerificationFragmentFactory

    fun getChatTimer() = chatConfig.solneDorCallbacks

    fun getChatCache() = chatConfig.userInteractionListener

    fun getChatState() = chatConfig.videoBankingAvailability

    fun getChatFeed() = chatConfig.launchChatVideoBankingUseCase

    fun getChatEvents() = chatConfig.videoBankingPreferences

    /**
     * On API 31 (S) and above, the default vibrator comes from VibratorManager. Below that, the
     * older VIBRATOR_SERVICE is cast directly, and the deprecation suppression covers that cast.
     */
    fun provideVibrator(app: Application): Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Work launched on this dispatcher runs on the shared pool meant for blocking IO.
     */
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * These bindings return the very object they receive, narrowed to the interface type, so no
     * wrapper or copy is made.
     */
    fun bindChat(chatInternal: ChatInternal): ChatLauncher = chatInternal

    fun bindChatPreferences(chatPreferencesImpl: ChatPreferences): AuthState = chatPreferencesImpl

    fun bindChatRepository(chatRepositoryImpl: ChatSessionController): ChatSession = chatRepositoryImpl

    fun bindSuspendRunner(defaultSuspendRunner: ChatDispatcherProvider): ReplyStateProvider = defaultSuspendRunner

    companion object
}
