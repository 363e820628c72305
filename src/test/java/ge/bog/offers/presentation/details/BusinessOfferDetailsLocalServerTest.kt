package ge.bog.offers.presentation.details

import android.app.Application
import android.os.Looper
import app.business.offer.BusinessOfferInfoType
import app.mapper4.ResultMapper
import app.offers.OfferResultMapper
import business.usecase.GetOfferUseCase
import business.usecase.GetOffersUseCase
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
 * Offer details: the details page of an offer from the dashboard comes from the local
 * stand-in of the GraphQL API through the app's use case, offers repository and mapper: the partner,
 * the benefit, the documents to download (served by the bank) and the partner's contacts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessOfferDetailsLocalServerTest {

    private val server = LocalBankServer.start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun offerShowsItsPartnerBenefitDocumentsAndContacts() {
        val repository = OffersRepositoryImpl(LoanRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))), OfferResultMapper(ResultMapper()))
        val viewModel = BusinessOfferDetailsViewModel("BO-301", GetOfferUseCase(repository), GetOffersUseCase(repository))
        fun details() = (viewModel.getBusinessOfferDetailsLiveData.value as? ViewResult.Success)?.data
        val deadline = System.currentTimeMillis() + 10_000
        while (details() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }

        val offer = details()!!
        assertEquals("15% off office supplies", offer.title)
        assertEquals("Paper Point", offer.company?.name)
        assertEquals("15", offer.benefit?.percentage)
        assertEquals(listOf("Offer terms"), offer.documents?.map { it.name })
        // The document's link is the server's own, and it serves the document.
        assertTrue(java.net.URL(offer.documents!!.single().url).openStream().use { String(it.readBytes(), Charsets.ISO_8859_1) }.startsWith("%PDF"))
        assertEquals(listOf(BusinessOfferInfoType.WEB_PAGE, BusinessOfferInfoType.PHONE_NUMBER), offer.additionalInfos?.map { it.infoType })
        assertEquals(true, offer.canOrderOffer)
    }
}
