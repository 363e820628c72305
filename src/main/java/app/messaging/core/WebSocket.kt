/*
 * Defines the contract for a socket connection: a Stream of lifecycle and message events, plus
 * cancel, close with a ShutdownReason, and send, with close and send each returning a Boolean.
 */
package app.messaging.core

import com.tinder.scarlet.Message
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.Stream

interface WebSocket {

    sealed class Event {
        /**
         * Generic so the opened event can carry whatever socket type the implementation uses.
         */
        data class OnConnectionOpened<WEB_SOCKET : Any>(val webSocket: WEB_SOCKET) : Event()

        data class OnConnectionClosing(val shutdownReason: ShutdownReason) : Event()

        data class OnConnectionClosed(val shutdownReason: ShutdownReason) : Event()

        data class OnConnectionFailed(val throwable: Throwable) : Event()

        data class OnMessageReceived(val message: Message) : Event()
    }

    interface Provider {

        fun events(): WebSocket
    }

    val events: Stream<Event>

    fun cancel()

    fun close(shutdownReason: ShutdownReason): Boolean

    fun send(message: Message): Boolean
}
