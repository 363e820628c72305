package app.messages2

import app.deposit2.GetPublicMessagesQuery
import app.fragment3.OperationResult
import app.statement.GetUserPushPreferencesQuery
import r40.w_2

/**
 * Each operation returns a w_2 carrying a single typed result. Message and preference ids are Long
 * values.
 */
interface MessageRepository {
    fun markMessageRead(messageId: Long): w_2<Boolean>
    fun logout(): w_2<OperationResult>
    fun clearMessages(): w_2<Boolean>
    fun getReferences(): w_2<List<GetUserPushPreferencesQuery.GetUserPushPreference>>
    fun markMessageUnread(messageId: Long): w_2<Boolean>
    fun refreshSession(): w_2<OperationResult>
    fun setEnabled(id: Long, enabled: Boolean): w_2<OperationResult>
    fun deleteMessages(messageIds: List<Long>): w_2<Boolean>
    fun getUnreadCount(): w_2<Int>
    /**
     * Every paging and search argument is nullable, so callers may pass any combination of skip,
     * take, search and lastMessageId.
     */
    fun searchMessages(skip: Int?, take: Int?, search: String?, lastMessageId: Long?): w_2<List<GetPublicMessagesQuery.Item>>
    fun markAllAsRead(): w_2<Boolean>
    fun deleteMessage(messageId: Long): w_2<Boolean>
}
