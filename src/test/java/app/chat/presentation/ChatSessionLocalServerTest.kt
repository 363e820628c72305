/*
 * Builds one chat session by hand, wiring network providers, a state holder, repository, socket
 * handler and controller against a LocalChatServer, then drives it the way a screen would. Each
 * test calls openSession, subscribes to observeEvents, and only then calls connect, so the first
 * event is recorded. It waits on the test observer and checks the ordered events. One SessionCache
 * instance is shared by every part of the graph and by the test, which reads the chat id that
 * connect stored. Each test ends with endChat.
 */
package app.chat.presentation

import android.app.Application
import android.content.Context
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import app.chat.di.ChatServiceUtils
import app.chat.mapper.ChatMapper
import app.chat2.ChatLifecycleHandler
import app.chat3.ChatNetworkModule
import app.chat4.Attachment
import app.chat4.ChatEvent
import app.chat4.MessageDeliveryStatus
import app.chat4.ParticipantRole
import app.haptics.VibratorHelper
import chat.session.ChatUser
import chat.session.SessionCache
import chat.usecases.ChatGetToken
import chat.usecases.DisposableProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import deserializer.ChatBotComponentDeserializer
import ge.bog.chat.data.entitiy.response.components.ComponentApiModel
import io.reactivex.Completable
import io.reactivex.observers.BaseTestConsumer
import localserver.LocalChatServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Support chat: the chat session as the chat module wires it (network module, state
 * holder, repository, socket handler, controller) opens a chat over the local stand-in of the chat
 * socket, shows the operator's greeting, and the client's message is sent and marked SENT when
 * the server's copy comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatSessionLocalServerTest {

    /**
     * JUnit 4 makes a new test instance per test method, so each test gets its own started server,
     * and stopServer stops it after that test.
     */
    private val server = LocalChatServer().start()

    @After
    fun stopServer() = server.stop()

    /**
     * Handed to the state holder, repository, socket handler and controller, and read directly by
     * the first test after connect.
     */
    private val sessionCache = SessionCache(Gson())

    private val user = ChatUser(7L, "Nino", "555000111", "Nino", "B", "Support", "Android", "15", "1.0", "en", "BUSINESS", null)

    /**
     * Each call builds a fresh graph. The same lifecycle, client, mapper, converter and token
     * objects are passed to every part that takes them.
     */
    private fun openSession(): ChatSessionController {
        // serviceUrl is the REST base for both Retrofit services; the upload test depends on it
        // pointing where no upload is accepted.
        val serviceUtils = object : ChatServiceUtils {
            override val serviceUrl = "http://127.0.0.1/chat/"
            override val isServiceAvailable = false
            // The local server's socket URL is supplied through serviceLanguage, and that address
            // is what the socket side connects to.
            override val serviceLanguage = server.socketUrl
        }
        val network = ChatNetworkModule()
        val client = network.provideOkHttpClient(serviceUtils)
        val lifecycle = ChatLifecycleHandler()
        // The Scarlet instance is built with the same lifecycle object that the state holder and
        // socket handler receive.
        val stompService = network.provideLifecycleService(network.provideScarlet(lifecycle, serviceUtils, client))
        val deserializer = ChatBotComponentDeserializer(Gson())
        val converter = network.provideGsonFactory(deserializer)
        val mapper = ChatMapper(serviceUtils)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val stateHolder = ChatStateHolder(
            sessionCache, lifecycle, VibratorHelper(context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator), mapper
        )
        val token = object : ChatGetToken {
            override fun getToken(): String = "token"
        }
        val repository = ChatRepository(
            stateHolder, network.provideChatRxService(client, serviceUtils, converter),
            network.provideChatRestService(client, serviceUtils, converter), mapper, sessionCache, token, null
        )
        val gson = GsonBuilder().registerTypeAdapter(ComponentApiModel::class.java, deserializer).create()
        // Completes at once, so anything the handler chains onto it runs without delay.
        val refresh = object : DisposableProvider {
            override fun getDisposable(): Completable = Completable.complete()
        }
        val handler = ChatSocketHandler(
            stateHolder, repository, stompService, lifecycle, mapper, gson, sessionCache, token, refresh
        )
        return ChatSessionController(stateHolder, repository, handler, sessionCache, null)
    }

    @Test
    fun theClientSeesTheGreetingAndItsMessageIsSent() {
        val session = openSession()
        // Subscribing before connect means the greeting is captured; the observer keeps events in
        // arrival order.
        val events = session.observeEvents().test()

        session.connect(user)
        // Polls every 10 ms for up to 10 s. If fewer events arrive, awaitCount returns without
        // failing and the indexing below throws instead.
        events.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000)
        val greeting = events.values()[0] as ChatEvent.Added
        assertEquals("Hello, how can I help you?", greeting.message.text)
        assertEquals(ParticipantRole.OPERATOR, greeting.message.author.role)
        assertEquals("chat-1", sessionCache.getSession()?.chatId)

        session.sendMessage("I need a statement", null, null, false)
        // The expected order is the greeting, then the Added local copy, then the Updated copy
        // once the server echoes it back.
        events.awaitCount(3, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000)
        val shown = events.values()[1] as ChatEvent.Added
        val sent = events.values()[2] as ChatEvent.Updated
        assertEquals(MessageDeliveryStatus.DEFAULT, shown.message.status)
        // localId ties the optimistic Added message to its Updated version.
        assertEquals(shown.message.localId, sent.message.localId)
        assertEquals(MessageDeliveryStatus.SENT, sent.message.status)
        assertEquals("I need a statement", sent.message.text)
        // Shows the server received exactly one text, the one just sent.
        assertEquals(listOf("I need a statement"), server.received)
        events.assertNoErrors()
        session.endChat(sendDisconnect = true)
    }

    @Test
    fun aFileWhoseUploadFailsIsTakenOffTheConversation() {
        val session = openSession()
        val events = session.observeEvents().test()
        session.connect(user)
        events.awaitCount(1, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000)

        // The chat service address above (the loopback's port 80) takes no upload, so it fails.
        session.sendAttachment(Attachment.ByteAttachment("%PDF-1.4".toByteArray(), "statement.pdf", 8L, "application/pdf"))
        events.awaitCount(3, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000)
        val shown = events.values()[1] as ChatEvent.Added
        assertEquals("statement.pdf", shown.message.text)
        // getOrNull turns a missing third event into an assertion failure rather than an index
        // exception.
        assertEquals(ChatEvent.Removed(shown.message), events.values().getOrNull(2))
        session.endChat(sendDisconnect = true)
    }
}
