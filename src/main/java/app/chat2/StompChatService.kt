/*
 * Declares the chat socket calls. sendMessage goes out over the connection, while connection
 * states and incoming STOMP messages arrive as Flowable streams whose implementation the socket
 * library supplies.
 */
package app.chat2

import com.tinder.scarlet.ws.Receive as MethodAnnotation
import com.tinder.scarlet.ws.Send as SendAnnotation
import com.tinder.scarlet.State as ConnectionState
import io.reactivex.Flowable as Flowable2
import stomp.StompMessage

interface StompChatService {

    @SendAnnotation
    fun sendMessage(stompMessage: StompMessage)

    @MethodAnnotation
    fun connectionStates(): Flowable2<ConnectionState>

    @MethodAnnotation
    fun incomingMessages(): Flowable2<StompMessage>
}
