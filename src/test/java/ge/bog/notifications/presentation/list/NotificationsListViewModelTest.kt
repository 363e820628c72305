/*
 * Fakes the inbox repository with a Proxy inside Server. Its messages lambda picks the page from
 * the last-message-id argument, and it records every page request and every delete. The view model
 * is built from four use cases over that same proxy plus a NotificationCountStore. With
 * trampolined schedulers each call finishes before the main looper is idled, so LiveData can be
 * read right after. The first test walks first page, next page and delete, checking request codes,
 * paging arguments and the badge; the second makes every getMessages fail.
 */
package ge.bog.notifications.presentation.list

import android.app.Application
import android.os.Looper
import app.deeplink.NotificationCountStore
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import message.api.MessageRepository
import notification.PublicMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecases.AreMessagesFlaggedUseCase
import usecases.GetFlagUseCase
import usecases.ObserveFlagUseCase
import usecases.SearchMessagesUseCase
import java.lang.reflect.Proxy

/**
 * Notifications inbox over a fake message repository: the first page, the next page
 * after the last message, deleting selected messages (with a badge refresh) and a failed load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsListViewModelTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Every fake message is unread, has no date, and has texts derived from its id.
     */
    private fun message(id: Long) = PublicMessage(
        PublicMessage.Message(id, "m$id", "INFO", "Info", "Title $id", "Body", "Body", null, null, null),
        isRead = false
    )

    /** Answers the inbox calls; every getMessages call is recorded with its paging arguments. */
    private class Server(private val messages: (Long?) -> Single<List<PublicMessage>>) {
        // Each entry pairs args[1] and args[3], which are take and lastMessageId in
        // getMessages(skip, take, search, lastMessageId).
        val pageRequests = mutableListOf<Pair<Int?, Long?>>()
        val deleted = mutableListOf<List<Long>>()
        val repository: MessageRepository = Proxy.newProxyInstance(
            MessageRepository::class.java.classLoader, arrayOf(MessageRepository::class.java)
        ) { _, method, args ->
            when (method.name) {
                "getMessages" -> {
                    // A null lastMessageId means the first page was asked for.
                    pageRequests.add(args[1] as Int? to args[3] as Long?)
                    messages(args[3] as Long?)
                }
                "deleteMessages" -> {
                    // The cast from the reflected argument to List<Long> is unchecked because of
                    // erasure.
                    @Suppress("UNCHECKED_CAST")
                    deleted.add(args[0] as List<Long>)
                    Single.just(true)
                }
                else -> throw AssertionError("unexpected call: ${method.name}")
            }
        } as MessageRepository
    }

    private fun viewModel(server: Server, store: NotificationCountStore) = NotificationsListViewModel(
        SearchMessagesUseCase(server.repository),
        GetFlagUseCase(server.repository),
        AreMessagesFlaggedUseCase(server.repository),
        ObserveFlagUseCase(server.repository),
        store
    )

    @Test
    fun loadsFirstPageThenNextPageAndDeletesSelected() {
        // The first page holds messages 1 to 20, and any later page holds only message 21.
        val server = Server { lastId -> Single.just(if (lastId == null) (1L..20L).map(::message) else listOf(message(21L))) }
        val store = NotificationCountStore()
        val badgeRequests = store.observeUpdates().test()
        val viewModel = viewModel(server, store)
        shadowOf(Looper.getMainLooper()).idle()

        val first = viewModel.getMessagesLiveData().value as RequestResult.Success
        assertEquals(1, first.requestCode)
        assertEquals(20, first.data.data.size)
        // The test expects hasMore to be true for a page of 20 against a take of 20, and false
        // below for the one-message page.
        assertTrue(first.data.hasMore)

        // Submitting 20, the last id of the first page, asks for the page after it.
        viewModel.submitMessageId(20L)
        shadowOf(Looper.getMainLooper()).idle()
        val next = viewModel.getMessagesLiveData().value as RequestResult.Success
        assertEquals(3, next.requestCode)
        assertFalse(next.data.hasMore)
        // Both requests take 20; only the last-message id differs, null then 20.
        assertEquals(listOf<Pair<Int?, Long?>>(20 to null, 20 to 20L), server.pageRequests)

        viewModel.submitDeleteMessages(listOf(3L, 4L))
        shadowOf(Looper.getMainLooper()).idle()
        // The delete result pairs the repository's true with the ids that were submitted.
        assertEquals(true to listOf(3L, 4L), (viewModel.getDeleteMessagesLiveData().value as ViewResult.Success).data)
        assertEquals(listOf(listOf(3L, 4L)), server.deleted)
        // One emission since the subscription: the delete; the two page loads add none.
        badgeRequests.assertValueCount(1)
    }

    @Test
    fun failedFirstLoadIsReportedWithItsRequestCode() {
        // Every page request fails, so the first load already errors.
        val viewModel = viewModel(Server { Single.error(IllegalStateException("offline")) }, NotificationCountStore())
        shadowOf(Looper.getMainLooper()).idle()

        val error = viewModel.getMessagesLiveData().value as RequestResult.Error
        assertEquals(1, error.requestCode)
        // No search was submitted, so the failed load is not treated as a search.
        assertFalse(viewModel.hasSearchQuery())
    }
}
