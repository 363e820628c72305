/*
 * Builds the chat network stack around one OkHttpClient. That client backs a Scarlet websocket
 * client, from which StompChatService is created, and two Retrofit services, one for coroutines
 * and one for RxJava2. Both Retrofit services share the Gson converter factory, so chatbot
 * components parse the same way in each. The client and the converter factory must exist before
 * Scarlet and the Retrofit services are built, and Scarlet must exist before
 * provideLifecycleService. The Scarlet and Retrofit builders dereference ChatServiceUtils with !!,
 * so a null there throws NullPointerException.
 */
package app.chat3

import android.util.Log
import adapter.ChatMessageAdapter
import app.chat.di.ChatServiceUtils
import chat.api.ChatApi
import chat.api.ChatRestCoroutinesService
import ge.bog.chat.data.entitiy.response.components.ComponentApiModel as ChatbotComponent
import deserializer.ChatBotComponentDeserializer
import app.chat2.StompChatService
import app.chat2.ChatLifecycleHandler
import com.google.gson.GsonBuilder
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import java.util.concurrent.TimeUnit

class ChatNetworkModule {

    /**
     * Scarlet generates the implementation from the interface, and its connection follows the
     * lifecycle passed to provideScarlet.
     */
    fun provideLifecycleService(scarlet: com.tinder.scarlet.Scarlet): StompChatService =
        scarlet.create(StompChatService::class.java)

    fun provideGsonFactory(chatBotComponentDeserializer: ChatBotComponentDeserializer): retrofit2.converter.gson.GsonConverterFactory =
        retrofit2.converter.gson.GsonConverterFactory.create(
            GsonBuilder()
                .registerTypeAdapter(ChatbotComponent::class.java, chatBotComponentDeserializer)
                .create()
        )

    fun provideOkHttpClient(
        chatServiceUtilsProvider: ChatServiceUtils?
    ): okhttp3.OkHttpClient {
        val builder = okhttp3.OkHttpClient.Builder()
        // Reads may wait up to 60 seconds, while connect and write timeouts keep OkHttp's
        // defaults.
        builder.readTimeout(60, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so this logger sees each
        // request before the optional body logger does.
        builder.addInterceptor(LoggingInterceptor())
        // Body logging is added only when the service utils allow it.
        if (chatServiceUtilsProvider != null && chatServiceUtilsProvider.isServiceAvailable) {
            builder.addInterceptor(okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY))
        }
        return builder.build()
    }

    /**
     * The websocket factory comes from the shared client with serviceLanguage as its argument.
     * Incoming frames pass through ChatMessageAdapter, and streams are exposed as RxJava2 types.
     */
    fun provideScarlet(
        chatLifecycle: ChatLifecycleHandler,
        chatServiceUtilsProvider: ChatServiceUtils?,
        okHttpClient: okhttp3.OkHttpClient,
    ): com.tinder.scarlet.Scarlet = com.tinder.scarlet.Scarlet.Builder()
        .webSocketFactory(okHttpClient.newWebSocketFactory(chatServiceUtilsProvider!!.serviceLanguage))
        .addMessageAdapterFactory(ChatMessageAdapter.Factory())
        .addStreamAdapterFactory(com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory())
        .lifecycle(chatLifecycle)
        .build()

    /**
     * Retrofit rejects a serviceUrl that is not a valid base URL, for example one with a path not
     * ending in a slash, by throwing IllegalArgumentException.
     */
    fun provideChatRestService(
        okHttpClient: okhttp3.OkHttpClient,
        chatServiceUtilsProvider: ChatServiceUtils?,
        gsonFactory: retrofit2.converter.gson.GsonConverterFactory,
    ): ChatRestCoroutinesService =
        retrofit2.Retrofit.Builder()
            .baseUrl(chatServiceUtilsProvider!!.serviceUrl)
            .client(okHttpClient)
            .addConverterFactory(gsonFactory)
            .build()
            .create(ChatRestCoroutinesService::class.java)

    /**
     * This is built like the REST service but adds an RxJava2 call adapter, so each call
     * subscribes on the io scheduler.
     */
    fun provideChatRxService(
        okHttpClient: okhttp3.OkHttpClient,
        chatServiceUtilsProvider: ChatServiceUtils?,
        gsonFactory: retrofit2.converter.gson.GsonConverterFactory,
    ): ChatApi = retrofit2.Retrofit.Builder()
        .baseUrl(chatServiceUtilsProvider!!.serviceUrl)
        .client(okHttpClient)
        .addConverterFactory(gsonFactory)
        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
        .build()
        .create(ChatApi::class.java)

    class LoggingInterceptor : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
            val request: okhttp3.Request = chain.request().newBuilder().build()
            // Logs the request summary at debug level, then forwards the rebuilt request without
            // changes.
            Log.d("ragaca", request.toString())
            return chain.proceed(request)
        }
    }
}
