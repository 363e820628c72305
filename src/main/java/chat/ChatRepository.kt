package chat

import app.model.operation.OperationResult
import chatmodel.Chat
import chatmodel.GetOfferBannersUseCase
import chatmodel.Operator
import io.reactivex.Single

interface ChatRepository {

    fun getChats(): Single<List<Chat>>

    /**
     * Chat settings come back as the stream's single element type.
     */
    fun getChatSettings(): Single<GetOfferBannersUseCase>

    fun fetchChat(id: Long, askAgain: Boolean): Single<OperationResult>

    fun getOperators(): Single<List<Operator>>
}
