/*
 * Drives the applications lists against a LocalBankServer. Each test builds
 * ApplicationListRepositoryImpl over an Apollo client pointed at that server. It then either
 * observes a list view model's LiveData or calls the repository directly. The view model tests
 * collect every emitted RequestResult and pump the Robolectric main looper until something other
 * than Loading arrives or 20 seconds pass, then assert on the last emission. The archived tests
 * first mark appKey 30011 as archived in the server's state, so that change must come before the
 * request.
 */
package ge.bog.applications.presentation.list

import android.app.Application
import android.os.Looper
import app.mapper4.ResultMapper
import app.repository.ApplicationRepositoryImpl
import app.usecase2.FilterProductsByCriteriaUseCase
import app.usecase2.FilterProductsUseCase
import data.repository.ApplicationListRepositoryImpl
import ge.bog.applications.presentation.list.active.ActiveApplicationsListViewModel
import ge.bog.applications.presentation.list.archived.ArchivedApplicationsListViewModel
import ge.bog.shared.RequestResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import mapper.ApplicationsMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sca.mapper.SignRowMapper

/**
 * My applications: the active list's view model over the app's ApplicationListRepositoryImpl
 * (ApplicationRepositoryImpl and ApplicationsMapper), against the local stand-in of the GraphQL API,
 * shows the data file's live applications with their status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationsListLocalServerTest {

    /**
     * JUnit creates a new instance for each test, so each test starts its own server with its own
     * state, and stopServer ends it afterwards.
     */
    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun activeListShowsTheLiveApplications() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val repository = ApplicationListRepositoryImpl(
            ApplicationRepositoryImpl(factory), ApplicationsMapper(SignRowMapper(), ResultMapper(), server.baseUrl)
        )
        val viewModel = ActiveApplicationsListViewModel(FilterProductsUseCase(repository))

        val results = mutableListOf<RequestResult<List<app.loan3.ApplicationModel>>>()
        // observeForever needs no lifecycle owner. Every emission, Loading included, is appended
        // so the loop below can wait until something past Loading arrives.
        viewModel.applicationsLiveData.observeForever { results += it }
        val deadline = System.currentTimeMillis() + 20_000
        // Exits once any non-Loading result is in the list or the deadline passes. On timeout,
        // results.last() is still Loading (or the list is empty), so the cast or last() below
        // throws instead of the test hanging.
        while (results.none { it !is RequestResult.Loading } && System.currentTimeMillis() < deadline) {
            // LiveData values posted to the main thread are only delivered when the looper runs;
            // the short sleep spaces out the polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val applications = (results.last() as RequestResult.Success).data
        assertEquals(listOf(30011L, 30012L), applications.map { it.appKey })
        assertEquals(listOf("IN_PROGRESS", "NEW"), applications.map { it.appStatus?.status })
        assertEquals(listOf(false, false), applications.map { it.isArchived })
    }

    /**
     * The archived tab: the app asks `archive(first: $take, offset: $skip)`; the archived applications are listed,
     * one archived here (cancelled) with its type's description as the one archived in the data.
     */
    @Test
    fun archivedTabListsTheArchivedApplication() {
        val repository = ApplicationListRepositoryImpl(
            ApplicationRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))), ApplicationsMapper(SignRowMapper(), ResultMapper(), server.baseUrl)
        )
        // The server state is changed before the view model is built, so its archive request
        // already sees 30011 as archived. 30011 is then expected first, ahead of 29950, which the
        // data already holds as archived.
        server.state.applications.single { it["appKey"] == 30011L }["archived"] = true
        val viewModel = ArchivedApplicationsListViewModel(FilterProductsByCriteriaUseCase(repository))

        val results = mutableListOf<RequestResult<List<app.loan3.ApplicationModel>>>()
        viewModel.applicationsLiveData.observeForever { results += it }
        val deadline = System.currentTimeMillis() + 20_000
        while (results.none { it !is RequestResult.Loading } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf(30011L to "Current account", 29950L to "Business card"),
            (results.last() as RequestResult.Success).data.map { it.appKey to it.appTypeDescription })
    }

    /** The archive's next page, past the first row, holds the rows after it. */
    @Test
    fun archivedNextPageSkipsTheRowsAlreadyShown() {
        server.state.applications.single { it["appKey"] == 30011L }["archived"] = true
        val repository = ApplicationListRepositoryImpl(
            ApplicationRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))), ApplicationsMapper(SignRowMapper(), ResultMapper(), server.baseUrl)
        )
        // blockingGet waits for the single result on the test thread. With the archive holding
        // 30011 then 29950, skip = 1 drops the first row and take = 20 leaves just 29950.
        val page = repository.getApplicationsHistory(app.loan3.ApplicationsFilter(skip = 1, take = 20)).blockingGet()

        assertEquals(listOf(29950L), page.map { it.appKey })
    }
}
