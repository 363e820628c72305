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

    fun provideGsonFactory(chatBotComponentDeserializer: ChatBotComponentDeserializer): retrofit2.converter.gson.GsonConverterFactory =
        retrofit2.converter.gson.GsonConverterFactory.f(
            GsonBuilder()
                .registerTypeAdapter(ChatbotComponent::class.java, chatBotComponentDeserializer)
                .create()
        )

    /**
     * A null chatServiceUtilsProvider is accepted here and simply means no body logging.
     */
    fun provideOkHttpClient(
        chatServiceUtilsProvider: ChatServiceUtils?
    ): okhttp3.OkHttpClient {
        val builder = okhttp3.OkHttpClient.Builder()
        // Fixed 60-second duration setting on the client.
        builder.J(60, TimeUnit.SECONDS)
        // Request logging is added on every client, whatever the service utils say.
        builder.a(LoggingInterceptor())
        // Body logging is added only when the service utils allow it.
        if (chatServiceUtilsProvider != null && chatServiceUtilsProvider.isServiceAvailable) {
            builder.a(okhttp3.logging.HttpLoggingInterceptor().f(okhttp3.logging.HttpLoggingInterceptor.Level.BODY))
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
        okHttpClient: okhttp3.OkHttpClient,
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
        okHttpClient: okhttp3.OkHttpClient,
        chatServiceUtilsProvider: ChatServiceUtils?,
        gsonFactory: retrofit2.converter.gson.GsonConverterFactory,
    ): ChatRestCoroutinesService =
        retrofit2.Retrofit.Builder()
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
        okHttpClient: okhttp3.OkHttpClient,
        chatServiceUtilsProvider: ChatServiceUtils?,
        gsonFactory: retrofit2.converter.gson.GsonConverterFactory,
    ): ChatApi = retrofit2.Retrofit.Builder()
        .d(chatServiceUtilsProvider!!.serviceUrl)
        .g(okHttpClient)
        .b(gsonFactory)
        .a(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.d(io.reactivex.schedulers.Schedulers.io()))
        .e()
        .b(ChatApi::class.java)

    /**
     * Logs each outgoing request at debug level and passes it on, leaving the response untouched.
     */
    class LoggingInterceptor : okhttp3.Interceptor {
        override fun a(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
            val request: okhttp3.Request = chain.f().h().b()
            Log.d("ragaca", request.toString())
            return chain.b(request)
        }
    }
}
