/*
 * Drives the inbox view model with a repository chain built by hand inside the test, collecting
 * every LiveData value through forever observers into lists. A polling helper idles the main
 * looper until a wanted value appears. The order matters: the first page must arrive before the
 * delete is submitted. The page list is cleared before the refresh, so the last wait can only be
 * satisfied by the new page.
 */
package notifications

import android.app.Application
import android.os.Looper
import app.deeplink.NotificationCountStore
import app.files.FileMapper
import app.messages2.ApolloMessageRepository
import app.pushnotifications.PushPreferencesRepository
import ge.bog.notifications.presentation.list.NotificationsListViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import jy.HasMoreData
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import localserver.LocalBankServer
import notification.PublicMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecases.AreMessagesFlaggedUseCase
import usecases.GetFlagUseCase
import usecases.ObserveFlagUseCase
import usecases.SearchMessagesUseCase

/**
 * Notifications inbox: the list screen's view model, joined to the message repository as
 * the app joins it, lists the inbox (newest first), deletes the selected message and no longer lists
 * it on refresh; against the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsInboxLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Polls for up to 20 seconds and idles the main looper each round so that posted LiveData
     * values reach the observers. It returns quietly on timeout, so a late result shows up as a
     * failed assertion or cast below rather than as a timeout error.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listsTheInboxAndDeletesTheSelectedMessage() {
        val client = localApolloClient(server)
        val factory = DirectApolloRxFactory(client)
        // The same factory fills both constructor parameters of ApolloMessageRepository, and
        // FileMapper gets the server's base URL.
        val repository = PushPreferencesRepository(ApolloMessageRepository(factory, factory), FileMapper(server.baseUrl))
        val viewModel = NotificationsListViewModel(
            SearchMessagesUseCase(repository),
            GetFlagUseCase(repository),
            AreMessagesFlaggedUseCase(repository),
            ObserveFlagUseCase(repository),
            NotificationCountStore(),
        )

        val pages = mutableListOf<RequestResult<HasMoreData<List<PublicMessage>>>>()
        // observeForever needs no lifecycle owner. Every emission, including non-success states,
        // is appended, so pages.last() is always the latest value.
        viewModel.getMessagesLiveData().observeForever { pages += it }
        await { pages.any { it is RequestResult.Success } }
        // The outer data is the HasMoreData wrapper and the inner data is its message list.
        val inbox = (pages.last() as RequestResult.Success).data.data
        assertEquals(listOf("Documents to sign", "Incoming transfer", "Statement ready"), inbox.map { it.message.title })
        assertEquals(listOf(false, true, true), inbox.map { it.isRead })

        val deleted = mutableListOf<ViewResult<Pair<Boolean, List<Long>>>>()
        viewModel.getDeleteMessagesLiveData().observeForever { deleted += it }
        viewModel.submitDeleteMessages(listOf(401L))
        // Waits for the first value that is not Loading, which must then be a Success carrying
        // true and the deleted id 401.
        await { deleted.any { it !is ViewResult.Loading } }
        assertEquals(true to listOf(401L), (deleted.last() as ViewResult.Success).data)

        // Without this clear, the wait below would match the first page's Success at once.
        pages.clear()
        viewModel.submitListAction(2)
        await { pages.any { it is RequestResult.Success } }
        // The title now missing, Documents to sign, was the first of the three listed before the
        // delete of 401.
        assertEquals(listOf("Incoming transfer", "Statement ready"), (pages.last() as RequestResult.Success).data.data.map { it.message.title })
    }
}
