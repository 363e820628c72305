package chat

import app.model.operation.OperationResult
import chatmodel.Chat
import chatmodel.GetOfferBannersUseCase
import chatmodel.Operator
import r40.w_2

interface ChatRepository {

    fun getChats(): w_2<List<Chat>>

    /**
     * Chat settings come back as the stream's single element type.
     */
    fun getChatSettings(): w_2<GetOfferBannersUseCase>

    fun fetchChat(id: Long, askAgain: Boolean): w_2<OperationResult>

    fun getOperators(): w_2<List<Operator>>
}
