package ge.bog.offers.presentation.list

import android.app.Application
import android.os.Looper
import app.business.offer.BusinessOfferCategory
import app.business.offer.BusinessOfferSegment
import app.business.offer.BusinessOffersFilter
import app.mapper4.ResultMapper
import app.offers.OfferResultMapper
import business.usecase.GetBusinessOffersUseCase
import ge.bog.shared.RequestResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import offers.LoanRepositoryImpl
import offers.data.OffersRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Browse and filter offers: the offers list's view model, joined as the app joins it
 * (GetBusinessOffersUseCase, OffersRepositoryImpl, LoanRepositoryImpl: GetFilterOffersQuery), asks
 * the local stand-in of the GraphQL API for the partner offers of a category, a typed company name
 * and a segment; each answer lists only the matching offers, with their pictures' addresses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessOffersFilterLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun categoryAndSearchPickTheMatchingOffers() {
        val repository = OffersRepositoryImpl(
            LoanRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))),
            OfferResultMapper(ResultMapper())
        )
        val viewModel = BusinessOffersViewModel(BusinessOffersFilter(), GetBusinessOffersUseCase(repository))
        // Each offer with its picture, which is its address under the stand-in's files route.
        fun search(text: String?, categories: List<BusinessOfferCategory>?, segments: List<BusinessOfferSegment>? = null): List<String> {
            val before = viewModel.getOffersData().value
            viewModel.searchOffers(text, false, false, false, categories, segments, null)
            // The search is debounced and answered on Apollo's thread; the main looper is run until it lands.
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idle()
                val state = viewModel.getOffersData().value
                if (state !== before && state is RequestResult.Success) return state.data.offersData.offers.map { "${it.id} ${it.image}" }
                Thread.sleep(25)
            }
            throw AssertionError("No offers for $text / $categories: ${viewModel.getOffersData().value}")
        }

        assertEquals(listOf("BO-302 ${server.baseUrl}files/offers/BO-302.png"), search(null, listOf(BusinessOfferCategory("Travel", "travel", null))))
        assertEquals(listOf("BO-301 ${server.baseUrl}files/offers/BO-301.png"), search("paper", null))
        assertEquals(listOf("BO-302 ${server.baseUrl}files/offers/BO-302.png"), search(null, null, listOf(BusinessOfferSegment("Corporate", "corporate"))))
    }
}
