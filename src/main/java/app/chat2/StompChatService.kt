package app.chat2

import app.annotations2.MethodAnnotation
import app.annotations2.SendAnnotation
import chatapi.ConnectionModel
import user.details.Flowable2
import stomp.StompMessage

/**
 * Outgoing STOMP messages go through sendMessage. Connection state and incoming frames are exposed
 * as separate streams.
 */
interface StompChatService {

    @SendAnnotation
    fun sendMessage(stompMessage: StompMessage)

    @MethodAnnotation
    fun connectionStates(): Flowable2<ConnectionModel.State>

    @MethodAnnotation
    fun incomingMessages(): Flowable2<StompMessage>
}
