/*
 * Runs an accept loop on a daemon thread and serves each client on its own thread: the HTTP
 * upgrade handshake, then masked text frames are read, routed by STOMP command in onFrame and by
 * JSON operation in onRequest, and each reply is written as one unmasked frame. Message ids come
 * from one counter shared by all clients, and received is filled from client threads. socketUrl
 * throws unless start has run and stop has not.
 */
package localserver

/*
 * Stands in for the support chat's socket server (ge.bog.shared.TargetEnvironment.chatSocketUrl),
 * which cannot be reached here. A plain WebSocket (RFC 6455, text frames) on the loopback address
 * and a free port, speaking the STOMP conversation of app.chat.presentation.ChatSocketHandler:
 * CONNECT is answered CONNECTED; START_CHAT opens a chat session and a bank operator greets the
 * client, with the data file's frequent questions (chatFaq) as the greeting's component; each SEND_MESSAGE comes back as the server's copy (with a message id, the client's
 * localId, author CLIENT). One client at a time.
 */

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.atomic.AtomicLong

class LocalChatServer(
    private val operatorName: String = "Operator",
    private val greeting: String = "Hello, how can I help you?",
    /** The frequent questions the greeting carries (button_title, page_title, faq_data), or none. */
    private val faq: Map<String, Any?>? = null,
) {

    private val gson = Gson()
    private var server: ServerSocket? = null
    private val messageIds = AtomicLong(1000)

    /** Texts the client sent (SEND_MESSAGE), in order. */
    val received: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun start(): LocalChatServer {
        val socket = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        server = socket
        Thread({ acceptLoop(socket) }, "local-chat-server").apply { isDaemon = true }.start()
        return this
    }

    fun stop() {
        server?.close()
        server = null
    }

    val socketUrl: String get() = "ws://127.0.0.1:${checkNotNull(server) { "server not started" }.localPort}/chat/socket"

    private fun acceptLoop(serverSocket: ServerSocket) {
        while (!serverSocket.isClosed) {
            val client = try { serverSocket.accept() } catch (e: Exception) { return }
            Thread({ client.use { serve(it) } }, "local-chat-client").apply { isDaemon = true }.start()
        }
    }

    private fun serve(client: Socket) {
        val input = client.getInputStream()
        val output = client.getOutputStream()
        val key = readHandshake(input) ?: return
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + WEBSOCKET_GUID).toByteArray())
        )
        output.write(
            ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray()
        )
        output.flush()
        while (true) {
            val text = readTextFrame(input) ?: return
            onFrame(text)?.forEach { writeTextFrame(output, it) }
        }
    }

    /** The frames answering one client frame. */
    private fun onFrame(frame: String): List<String>? {
        val command = frame.trimStart('\n', '\r').substringBefore('\n').trim()
        return when (command) {
            "CONNECT" -> listOf("CONNECTED\nversion:1.2\n\n\u0000")
            "SEND" -> onRequest(JsonParser.parseString(frame.substringAfter("\n\n").substringBefore('\u0000')).asJsonObject)
            else -> emptyList()
        }
    }

    private fun onRequest(request: JsonObject): List<String> = when (request.get("operation")?.asString) {
        "START_CHAT" -> listOf(
            event(
                session = mapOf(
                    "alias" to "local", "chatUserId" to "client-1", "secureKey" to "key-1",
                    "userId" to "user-1", "chatId" to "chat-1"
                ),
                payload = mapOf(
                    "messageId" to messageIds.incrementAndGet(), "timeMillis" to System.currentTimeMillis(),
                    "nickname" to operatorName, "participant" to "OPERATOR", "type" to "TEXT", "text" to greeting,
                    "component" to faq
                )
            )
        )
        "SEND_MESSAGE" -> {
            val text = request.get("text")?.takeUnless { it.isJsonNull }?.asString
            received += text.orEmpty()
            listOf(
                event(
                    session = null,
                    payload = mapOf(
                        "messageId" to messageIds.incrementAndGet(), "timeMillis" to System.currentTimeMillis(),
                        "localId" to request.get("localId")?.takeUnless { it.isJsonNull }?.asString,
                        "chatUserId" to "client-1", "participant" to "CLIENT", "type" to "TEXT", "text" to text
                    )
                )
            )
        }
        else -> emptyList()
    }

    private fun event(session: Map<String, Any?>?, payload: Map<String, Any?>): String =
        "MESSAGE\ndestination:/user/queue/chat\ncontent-type:application/json\nsubscription:chat-events\n\n" +
            gson.toJson(mapOf("code" to "0", "session" to session, "payload" to payload)) + "\u0000"

    /** Reads the upgrade request; the Sec-WebSocket-Key, or null when the client went away. */
    private fun readHandshake(input: InputStream): String? {
        val head = ByteArrayOutputStream()
        while (!head.toString(Charsets.ISO_8859_1.name()).endsWith("\r\n\r\n")) {
            val b = input.read()
            if (b < 0) return null
            head.write(b)
        }
        return head.toString(Charsets.ISO_8859_1.name()).lines()
            .firstOrNull { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }
            ?.substringAfter(':')?.trim()
    }

    /** The next text message (client frames are masked); null on close or end of stream. */
    private fun readTextFrame(input: InputStream): String? {
        val message = ByteArrayOutputStream()
        while (true) {
            val first = input.read()
            val second = input.read()
            if (first < 0 || second < 0) return null
            val opcode = first and 0x0F
            var length = (second and 0x7F).toLong()
            if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
            else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
            val mask = if (second and 0x80 != 0) ByteArray(4) { input.read().toByte() } else null
            val payload = ByteArray(length.toInt()) { input.read().toByte() }
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            when (opcode) {
                // A close frame ends the connection without sending back the close frame that RFC
                // 6455 requires a server to return.
                OPCODE_CLOSE -> return null
                // Pings are dropped unanswered, unlike RFC 6455, under which an endpoint answers
                // each ping with a pong.
                OPCODE_PING, OPCODE_PONG -> continue
            }
            message.write(payload)
            if (first and 0x80 != 0) return message.toString(Charsets.UTF_8.name())
        }
    }

    private fun writeTextFrame(output: OutputStream, text: String) {
        val payload = text.toByteArray(Charsets.UTF_8)
        output.write(0x80 or OPCODE_TEXT)
        when {
            payload.size < 126 -> output.write(payload.size)
            payload.size < 65536 -> {
                output.write(126)
                output.write(payload.size shr 8)
                output.write(payload.size and 0xFF)
            }
            else -> {
                output.write(127)
                for (shift in 56 downTo 0 step 8) output.write(((payload.size.toLong() shr shift) and 0xFF).toInt())
            }
        }
        output.write(payload)
        output.flush()
    }

    private companion object {
        const val WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        const val OPCODE_TEXT = 0x1
        const val OPCODE_CLOSE = 0x8
        const val OPCODE_PING = 0x9
        const val OPCODE_PONG = 0xA
    }
}
