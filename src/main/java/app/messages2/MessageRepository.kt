/*
 * Declares the message and push-preference operations that callers use without seeing the
 * transport, and ApolloMessageRepository implements each one as a single GraphQL operation.
 * Results reuse the generated GraphQL types, so callers depend on those types as well.
 */
package app.messages2

import app.deposit2.GetPublicMessagesQuery
import app.fragment3.OperationResult
import app.statement.GetUserPushPreferencesQuery
import io.reactivex.Single

/**
 * Each operation returns a Single carrying a single typed result. Message and preference ids are Long
 * values.
 */
interface MessageRepository {
    fun markMessageRead(messageId: Long): Single<Boolean>
    fun logout(): Single<OperationResult>
    fun clearMessages(): Single<Boolean>
    fun getReferences(): Single<List<GetUserPushPreferencesQuery.GetUserPushPreference?>>
    fun markMessageUnread(messageId: Long): Single<Boolean>
    fun refreshSession(): Single<OperationResult>
    fun setEnabled(id: Long, enabled: Boolean): Single<OperationResult>
    fun deleteMessages(messageIds: List<Long>): Single<Boolean>
    fun getUnreadCount(): Single<Int>
    fun searchMessages(skip: Int?, take: Int?, search: String?, lastMessageId: Long?): Single<List<GetPublicMessagesQuery.Item?>>
    fun markAllAsRead(): Single<Boolean>
    fun deleteMessage(messageId: Long): Single<Boolean>
}
