package app.chat3

import android.util.Log
import adapter.ChatMessageAdapter
import app.chat.di.ChatServiceUtils
import chat.api.ChatApi
import chat.api.ChatRestCoroutinesService
import ge.bog.chat.data.entitiy.response.ChatbotComponent
import deserializer.ChatBotComponentDeserializer
import app.chat2.StompChatService
import app.chat2.ChatLifecycleHandler
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit

class ChatNetworkModule {

    fun provideLifecycleService(scarlet: md.f_2): StompChatService =
        scarlet.d(StompChatService::class.java)

    fun provideGsonFactory(chatBotComponentDeserializer: ChatBotComponentDeserializer): c90.a_2 =
        c90.a_2.f(
            GsonBuilder()
                .registerTypeAdapter(ChatbotComponent::class.java, chatBotComponentDeserializer)
                .create()
        )

    /**
     * A null chatServiceUtilsProvider is accepted here and simply means no body logging.
     */
    fun provideOkHttpClient(
        chatServiceUtilsProvider: ChatServiceUtils?
    ): e70.z_2 {
        val builder = e70.z_2.a_2()
        // Fixed 60-second duration setting on the client.
        builder.J(60, TimeUnit.SECONDS)
        // Request logging is added on every client, whatever the service utils say.
        builder.a(LoggingInterceptor())
        // Body logging is added only when the service utils allow it.
        if (chatServiceUtilsProvider != null && chatServiceUtilsProvider.isServiceAvailable) {
            builder.a(s70.a_2().f(s70.a_2.a_3.BODY))
        }
        return builder.b()
    }

    /**
     * chatServiceUtilsProvider must be non-null here despite its type, or this throws
     * NullPointerException. Its serviceLanguage goes into the socket setup.
     */
    fun provideScarlet(
        chatLifecycle: ChatLifecycleHandler,
        chatServiceUtilsProvider: ChatServiceUtils?,
        okHttpClient: e70.z_2,
    ): md.f_2 = md.f_2.a_2()
        .j(yd.a_2.a(okHttpClient, chatServiceUtilsProvider!!.serviceLanguage))
        .a(ChatMessageAdapter.Factory())
        .b(wd.c_2())
        .i(chatLifecycle)
        .c()

    /**
     * Requires a non-null chatServiceUtilsProvider for serviceUrl. It shares the client and gson
     * factory with the Rx service.
     */
    fun provideChatRestService(
        okHttpClient: e70.z_2,
        chatServiceUtilsProvider: ChatServiceUtils?,
        gsonFactory: c90.a_2,
    ): ChatRestCoroutinesService =
        a90.t_2.b_2()
            .d(chatServiceUtilsProvider!!.serviceUrl)
            .g(okHttpClient)
            .b(gsonFactory)
            .e()
            .b(ChatRestCoroutinesService::class.java)

    /**
     * Same setup as the coroutine service, plus one extra adapter factory; a null
     * chatServiceUtilsProvider throws.
     */
    fun provideChatRxService(
        okHttpClient: e70.z_2,
        chatServiceUtilsProvider: ChatServiceUtils?,
        gsonFactory: c90.a_2,
    ): ChatApi = a90.t_2.b_2()
        .d(chatServiceUtilsProvider!!.serviceUrl)
        .g(okHttpClient)
        .b(gsonFactory)
        .a(b90.g_2.d(q50.a_2.b()))
        .e()
        .b(ChatApi::class.java)

    /**
     * Logs each outgoing request at debug level and passes it on, leaving the response untouched.
     */
    class LoggingInterceptor : e70.w_2 {
        override fun a(chain: e70.w_2.a_2): e70.d0_2 {
            val request: e70.b0_2 = chain.f().h().b()
            Log.d("ragaca", request.toString())
            return chain.b(request)
        }
    }
}
