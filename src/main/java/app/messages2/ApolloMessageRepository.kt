/*
 * Implements MessageRepository over GraphQL: each public method builds one Apollo query or
 * mutation, sends it through one of two ApolloRxFactory instances, and maps the Response to a
 * plain value with a private extractor. Operations on notification data (notificationView,
 * notificationMutation) go through apolloRxFactoryV2, while those on push preferences
 * (cibQueryMobile, cibMutationMobile) go through apolloRxFactory. The class holds no state besides
 * the two factories, so its methods can be called in any order. Because each extractor runs inside
 * map, any exception it throws reaches the caller as the error of the returned Single.
 */
package app.messages2

import app.apollo.ApolloRxFactory
import app.deposit2.DeleteAllPublicMessagesMutation
import app.deposit2.DeleteMessageMutation
import app.deposit2.DeletePublicMessageMutation
import app.deposit2.DeletePublicMessagesMutation
import app.deposit2.GetPublicMessagesQuery
import app.deposit2.MarkAllPublicMessagesReadMutation
import app.deposit2.MarkPublicMessageReadMutation
import app.deposit2.UnreadNotificationsCountQuery
import app.fragment3.OperationResult
import app.statement.DisableAllPushNotificationsMutation
import app.statement.FragmentComponent
import app.statement.GetUserPushPreferencesQuery
import app.statement.UpdatePushPreferenceMutation
import io.reactivex.Single
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

/**
 * apolloRxFactory carries the four push-preference operations and apolloRxFactoryV2 the eight
 * notification ones, so passing the two factories in swapped order sends every operation through
 * the other factory.
 */
class ApolloMessageRepository(
    private val apolloRxFactory: ApolloRxFactory,
    private val apolloRxFactoryV2: ApolloRxFactory
) : MessageRepository {

    /**
     * Each extractor casts response.data to the Data type of the operation that produced it. A cast
     * that does not match that operation throws ClassCastException. A null anywhere on the path
     * throws IllegalArgumentException, so the result fails instead of falling back to a default
     * value.
     */
    private fun extractDeleteMessagesResult(response: Response<*>): Boolean {
        return (response.data as DeletePublicMessagesMutation.DeletePublicMessagesData?)
            ?.notificationMutation
            ?.result ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Returns the whole OperationResult fragment rather than a Boolean, and the other three
     * push-preference extractors return the same type.
     */
    private fun extractLogout(response: Response<*>): OperationResult {
        return (response.data as DisableAllPushNotificationsMutation.Data?)
            ?.cibMutationMobile
            ?.disableAllPushNotifications
            ?.fragments?.operationResult ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * The data is cast to FragmentComponent.Data and the field read is enableAllPushNotifications,
     * which matches the FragmentComponent operation that refreshSession sends.
     */
    private fun extractRefreshSession(response: Response<*>): OperationResult {
        return (response.data as FragmentComponent.Data?)
            ?.cibMutationMobile
            ?.enableAllPushNotifications
            ?.fragments?.operationResult ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Only a missing list fails; null entries inside the list are passed to the caller untouched,
     * as the nullable element type allows.
     */
    private fun extractSearchMessages(response: Response<*>): List<GetPublicMessagesQuery.Item?> {
        return (response.data as GetPublicMessagesQuery.Data?)
            ?.notificationView
            ?.items ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * A count of 0 is a normal result; only a missing count fails.
     */
    private fun extractUnreadCount(response: Response<*>): Int {
        return (response.data as UnreadNotificationsCountQuery.Data?)
            ?.notificationView
            ?.unreadNotificationCount ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * As with the message list, only a null list fails, and null preference entries are kept.
     */
    private fun extractReferences(response: Response<*>): List<GetUserPushPreferencesQuery.GetUserPushPreference?> {
        return (response.data as GetUserPushPreferencesQuery.Data?)
            ?.cibQueryMobile
            ?.getUserPushPreferences ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Pairs with clearMessages, which sends MarkAllPublicMessagesReadMutation, so the cast
     * matches.
     */
    private fun extractClearMessages(response: Response<*>): Boolean {
        return (response.data as MarkAllPublicMessagesReadMutation.Data?)
            ?.notificationMutation
            ?.result ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractMarkRead(response: Response<*>): Boolean {
        return (response.data as MarkPublicMessageReadMutation.Data?)
            ?.notificationMutation
            ?.result ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractDeleteMessage(response: Response<*>): Boolean {
        return (response.data as DeleteMessageMutation.Data?)
            ?.notificationMutation
            ?.result ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractSetEnabled(response: Response<*>): OperationResult {
        return (response.data as UpdatePushPreferenceMutation.Data?)
            ?.cibMutationMobile
            ?.updatePushPreference
            ?.fragments?.operationResult
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Pairs with markAllAsRead, which sends DeleteAllPublicMessagesMutation, so the cast to its
     * DeleteData matches.
     */
    private fun extractMarkAllAsRead(response: Response<*>): Boolean {
        return (response.data as DeleteAllPublicMessagesMutation.DeleteData?)
            ?.notificationMutation
            ?.result ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Pairs with markMessageUnread, which sends DeletePublicMessageMutation, so the cast matches.
     */
    private fun extractMarkUnread(response: Response<*>): Boolean {
        return (response.data as DeletePublicMessageMutation.DeletePublicMessageData?)
            ?.notificationMutation
            ?.result ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * A result of false from the server arrives as a successful false; only a missing result makes
     * the Single fail.
     */
    override fun markMessageRead(messageId: Long): Single<Boolean> {
        return apolloRxFactoryV2.createMutate(MarkPublicMessageReadMutation(messageId)).map {
            extractMarkRead(it)
        }
    }

    /**
     * Sends the argument-free mutation that disables all push notifications.
     */
    override fun logout(): Single<OperationResult> {
        return apolloRxFactory.createMutate(DisableAllPushNotificationsMutation()).map {
            extractLogout(it)
        }
    }

    override fun clearMessages(): Single<Boolean> {
        return apolloRxFactoryV2.createMutate(MarkAllPublicMessagesReadMutation()).map {
            extractClearMessages(it)
        }
    }

    override fun getReferences(): Single<List<GetUserPushPreferencesQuery.GetUserPushPreference?>> {
        return apolloRxFactory.createSingleQuery(GetUserPushPreferencesQuery()).map {
            extractReferences(it)
        }
    }

    override fun markMessageUnread(messageId: Long): Single<Boolean> {
        return apolloRxFactoryV2.createMutate(DeletePublicMessageMutation(messageId)).map {
            extractMarkUnread(it)
        }
    }

    /**
     * Sends FragmentComponent, whose data carries enableAllPushNotifications, the enabling
     * counterpart of the mutation sent by logout.
     */
    override fun refreshSession(): Single<OperationResult> {
        return apolloRxFactory.createMutate(FragmentComponent()).map {
            extractRefreshSession(it)
        }
    }

    /**
     * id and enabled go straight into UpdatePushPreferenceMutation with no local checks.
     */
    override fun setEnabled(id: Long, enabled: Boolean): Single<OperationResult> {
        return apolloRxFactory.createMutate(UpdatePushPreferenceMutation(id, enabled)).map {
            extractSetEnabled(it)
        }
    }

    /**
     * The whole id list goes in one mutation and yields a single Boolean for the batch, not one
     * per id; an empty list is sent as it is.
     */
    override fun deleteMessages(messageIds: List<Long>): Single<Boolean> {
        return apolloRxFactoryV2.createMutate(DeletePublicMessagesMutation(messageIds)).map {
            extractDeleteMessagesResult(it)
        }
    }

    override fun getUnreadCount(): Single<Int> {
        return apolloRxFactoryV2.createSingleQuery(UnreadNotificationsCountQuery()).map {
            extractUnreadCount(it)
        }
    }

    /**
     * lastMessageId is sent under the name lastItemKey, while skip, take and search keep their
     * names.
     */
    override fun searchMessages(
        skip: Int?,
        take: Int?,
        search: String?,
        lastMessageId: Long?
    ): Single<List<GetPublicMessagesQuery.Item?>> {
        // Every nullable argument goes through Input.optional before it reaches the query, so a null
        // Kotlin value is passed in the wrapped form the query constructor takes.
        return apolloRxFactoryV2.createSingleQuery(
            GetPublicMessagesQuery(
                skip = Input.optional(skip),
                take = Input.optional(take),
                search = Input.optional(search),
                lastItemKey = Input.optional(lastMessageId)
            )
        ).map { response ->
            extractSearchMessages(response)
        }
    }

    /**
     * Sends DeleteAllPublicMessagesMutation and reports its single Boolean result.
     */
    override fun markAllAsRead(): Single<Boolean> {
        return apolloRxFactoryV2.createMutate(DeleteAllPublicMessagesMutation()).map {
            extractMarkAllAsRead(it)
        }
    }

    /**
     * Deletes one message by id through DeleteMessageMutation, which is separate from the batch
     * mutation used by deleteMessages.
     */
    override fun deleteMessage(messageId: Long): Single<Boolean> {
        return apolloRxFactoryV2.createMutate(DeleteMessageMutation(messageId)).map {
            extractDeleteMessage(it)
        }
    }
}
