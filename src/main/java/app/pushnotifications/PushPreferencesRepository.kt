/*
 * Implements the message.api repository on top of an app-level MessageRepository data source. List
 * calls are mapped through FileMapper, and count and boolean calls pass through unchanged.
 * OperationResult replies become PreferenceUpdateResult through mapper.toResult, which receives an
 * id and an enabled flag.
 */
package app.pushnotifications

import app.files.FileMapper
import app.fragment3.OperationResult
import app.messages2.MessageRepository
import message.api.MessageRepository as MessageRepositoryModel
import notification.PreferenceUpdateResult
import notification.PublicMessage
import notification.PushPreference
import io.reactivex.Single

class PushPreferencesRepository(
	private val dataSource: MessageRepository,
	private val mapper: FileMapper
) : MessageRepositoryModel {
	override fun getCategories(): Single<List<PushPreference>> =
		dataSource.getReferences().map { result -> mapper.mapSummaries(result) }

	override fun getMessages(
		skip: Int?,
		take: Int?,
		search: String?,
		lastMessageId: Long?
	): Single<List<PublicMessage>> =
		dataSource.searchMessages(skip, take, search, lastMessageId)
			.map { result -> mapper.mapDocuments(result) }

	override fun getUnreadCount(): Single<Int> =
		dataSource.getUnreadCount()

	override fun markAsRead(messageId: Long): Single<Boolean> =
		dataSource.markMessageRead(messageId)

	override fun markAllAsRead(): Single<Boolean> =
		dataSource.clearMessages()

	/**
	 * Delegates to dataSource.logout and maps its result as a bulk outcome, with a null id and
	 * enabled set to false.
	 */
	override fun getSettings(): Single<PreferenceUpdateResult> =
		dataSource.logout()
			.map(::mapDisableAllResult)

	/**
	 * Delegates to dataSource.refreshSession and maps its result as a bulk outcome, with a null id
	 * and enabled set to true.
	 */
	override fun getSettingsSnapshot(): Single<PreferenceUpdateResult> =
		dataSource.refreshSession()
			.map(::mapEnableAllResult)

	/**
	 * Passes the same id and enabled flag to mapper.toResult along with the reply.
	 */
	override fun setEnabled(id: Long, enabled: Boolean): Single<PreferenceUpdateResult> =
		dataSource.setEnabled(id, enabled)
			.map { result -> mapUpdateResult(id, enabled, result) }

	override fun deleteMessages(messageIds: List<Long>): Single<Boolean> =
		dataSource.deleteMessages(messageIds)

	override fun delete(messageId: Long): Single<Boolean> =
		dataSource.markMessageUnread(messageId)

	override fun clearAll(): Single<Boolean> =
		dataSource.markAllAsRead()

	override fun archive(messageId: Long): Single<Boolean> =
		dataSource.deleteMessage(messageId)

	/**
	 * Shared by the three result mappers; id is nullable so that bulk operations can pass null.
	 */
	private fun mapUpdateResult(id: Long?, enabled: Boolean, result: OperationResult) =
		mapper.toResult(id, enabled, result)

	private fun mapDisableAllResult(result: OperationResult) =
		mapper.toResult(null, false, result)

	private fun mapEnableAllResult(result: OperationResult) =
		mapper.toResult(null, true, result)
}
