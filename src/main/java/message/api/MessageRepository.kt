/*
 * Declares RxJava Single-based operations for public messages and push preferences: listing,
 * counting and paging messages, marking, deleting and archiving them, and reading or toggling
 * notification categories.
 */
package message.api

import notification.PreferenceUpdateResult
import notification.PublicMessage
import notification.PushPreference
import io.reactivex.Single

interface MessageRepository {

    fun getCategories(): Single<List<PushPreference>>
    fun getUnreadCount(): Single<Int>
    fun getMessages(skip: Int?, take: Int?, search: String?, lastMessageId: Long?): Single<List<PublicMessage>>
    fun markAllAsRead(): Single<Boolean>
    fun markAsRead(messageId: Long): Single<Boolean>
    fun deleteMessages(messageIds: List<Long>): Single<Boolean>
    fun clearAll(): Single<Boolean>
    fun delete(messageId: Long): Single<Boolean>
    fun archive(messageId: Long): Single<Boolean>
    fun getSettingsSnapshot(): Single<PreferenceUpdateResult>
    fun getSettings(): Single<PreferenceUpdateResult>
    /**
     * Unlike the message operations, which return a Boolean, this returns the resulting preference
     * state.
     */
    fun setEnabled(id: Long, enabled: Boolean): Single<PreferenceUpdateResult>
}
