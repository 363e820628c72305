/*
 * Builds the offers stack from GetCatalogUseCase down to an Apollo data source over the local
 * server's client, then reads the dashboard view model's LiveData. The test makes no load call; it
 * polls the value up to 400 times, idling the main looper and sleeping 25 ms between tries, which
 * is about 10 s. It then checks the categories, the one closing offer, the new offers' ids and an
 * empty popular list.
 */
package ge.bog.offers.presentation.dashboard

import android.app.Application
import android.os.Looper
import app.business.offer.BusinessOfferKind
import app.business.offer.OfferTimerState
import app.mapper4.ResultMapper
import app.offers.OfferResultMapper
import business.usecase.GetCatalogUseCase
import ge.bog.shared.ViewResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import offers.LoanRepositoryImpl
import offers.data.OffersRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Offers dashboard: the dashboard's view model shows the partner offers' sections through
 * the app's use case, offers repository, mapper and Apollo data source from the local stand-in of
 * the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessOffersDashboardLocalServerTest {

    /**
     * A new instance is made for each test method, so each test starts its own server, which
     * stopServer stops.
     */
    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun dashboardShowsTheOfferSections() {
        val repository = OffersRepositoryImpl(LoanRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))), OfferResultMapper(ResultMapper()))
        val viewModel = BusinessOffersDashboardViewModel(GetCatalogUseCase(repository))
        val liveData = viewModel.getOffersDashboardLiveData()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            // return@repeat only skips the rest of this iteration; once Success is seen, the
            // remaining iterations just idle without sleeping.
            if (liveData.value is ViewResult.Success) return@repeat
            Thread.sleep(25)
        }

        // If no Success arrived within the 400 tries, this cast throws.
        val dashboard = (liveData.value as ViewResult.Success).data
        assertTrue(dashboard.hasAnyItems())
        assertEquals(listOf("office", "travel"), dashboard.categories?.map { it.tagName })
        // orEmpty turns a null list into an empty one, and single() then fails unless there is
        // exactly one closing offer.
        val closing = dashboard.closingOffers.orEmpty().single()
        assertEquals("Paper Point", closing.companyName)
        assertEquals(OfferTimerState.NEGATIVE, closing.timer?.state)
        assertEquals(BusinessOfferKind.DISCOUNT, closing.benefit?.type)
        assertEquals(listOf("BO-302"), dashboard.newOffers?.map { it.id })
        // A null popular list would also fail this comparison, not only a non-empty one.
        assertEquals(emptyList<Any>(), dashboard.popularOffers)
    }
}
