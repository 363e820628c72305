/*
 * Exercises the card-order view models against a LocalBankServer, wiring CardRepositoryImpl over
 * ProductRepositoryImpl as repository() builds it. The order form passes between steps through
 * ApplicationFormCacheUseCase over one repository, so every view model in a test is given that
 * same repository and cache, and the steps run in order. The first test picks a plastic card,
 * names the cardholder, confirms the summary, and inspects the application the server stored. The
 * second test picks a city, district and branch through InBranchViewModel and checks what ends up
 * in the cached form, then checks each district's default branch.
 */
package ge.bog.applications.presentation.newapplication.ordercard

import android.app.Application
import android.os.Looper
import app.cardorder.Fee
import app.mapper4.ResultMapper
import app.order.CardType
import app.order.DeliveryForm.DeliveryFormHelper.getDeliveryDistrictName
import app.order.DeliveryForm.DeliveryFormHelper.getTargetDistrictName
import app.order.OrderCardApplicationForm
import app.repository.FormHolderImpl
import app.repository.ProductRepositoryImpl
import app.usecase2.ApplicationFormCacheUseCase
import app.usecase2.GetCardsByOrderTypeUseCase
import app.usecase2.GetFilteredPointRoutesUseCase
import app.usecase2.GetPointRoutesUseCase
import app.usecase2.GetResidentsByClientKeyUseCase
import app.usecase2.SubmitApplicationFormUseCase
import data.repository.CardRepositoryImpl
import delivery.place.DeliveryPlaceType
import delivery.place.DeliveryPlaceViewModel
import ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchViewModel
import ge.bog.applications.presentation.newapplication.ordercard.order.OrderCardViewModel
import ge.bog.applications.presentation.newapplication.ordercard.summary.OrderCardSummaryViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import mapper.ApplicationsMapper
import mapper.ModelMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ordercard.OrderCardViewModel2

/**
 * Ordering a business card: the card list (OrderCardViewModel2) comes from the local stand-in of the
 * GraphQL API through GetCardsByOrderTypeUseCase, CardRepositoryImpl and ProductRepositoryImpl; the
 * chosen card, the name put on it in the cardholder step (OrderCardViewModel) and the summary's
 * confirmation (OrderCardSummaryViewModel) reach the server as one card application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCardLocalServerTest {

    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // Work scheduled on Schedulers.io() runs on the subscribing thread for the whole test;
        // tearDown resets it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
    }

    /**
     * Pumps the main looper until the condition holds, or returns quietly after 20 seconds and
     * leaves the failure to the following assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Each call creates a new FormHolderImpl, so each test starts with no saved form. A test
     * builds this once and passes the same instance to every use case, so they all share one form.
     */
    private fun repository() = CardRepositoryImpl(
        ProductRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))),
        FormHolderImpl(),
        ApplicationsMapper(sca.mapper.SignRowMapper(), ResultMapper(), server.baseUrl),
        ModelMapper(server.baseUrl),
    )

    @Test
    fun chosenPlasticCardIsOrderedWithTheNameOnCard() {
        val repository = repository()
        val formCache = ApplicationFormCacheUseCase(repository)

        val cards = OrderCardViewModel2(CardType.PLASTIC, GetCardsByOrderTypeUseCase(repository), formCache)
        cards.cardTypesLiveData.observeForever { }
        // cardTypes fills in only after the server answers; the observer above keeps the LiveData
        // active meanwhile.
        idleUntil { cards.cardTypes.isNotEmpty() }
        assertEquals(listOf("VISA_BUSINESS"), cards.cardTypes.map { it.product })
        cards.selectedCardType = cards.cardTypes.single()
        // Records the selected card; the cardholder and summary view models below are built on the
        // same formCache.
        cards.submitApplication()

        val cardholder = OrderCardViewModel(GetResidentsByClientKeyUseCase(repository), SubmitApplicationFormUseCase(repository), formCache)
        cardholder.setName("DEMO TRADING")
        cardholder.fillApplicationForm()

        val summary = OrderCardSummaryViewModel(SubmitApplicationFormUseCase(repository), formCache)
        summary.getApplicationLiveData().observeForever { }
        // The summary items are read straight from LiveData without waiting. There must be exactly
        // one item, a CardFee of 25, or single and the cast throw; the !! calls fail if any part
        // of the amount is null.
        assertEquals(25, (summary.getSummaryItemsLiveData().value!!.single() as Fee.CardFee).feeAmount!!.amount!!.toInt())
        summary.confirmSummary()
        // The wait ends only on ViewResult.Success; any other result makes the cast below fail
        // after the timeout.
        idleUntil { summary.getApplicationLiveData().value is ViewResult.Success }

        assertEquals(true, (summary.getApplicationLiveData().value as ViewResult.Success).data.operationResult.isSuccess)
        // The order is listed in My applications.
        val application = server.state.applications.last()
        assertEquals("BUSINESS_CARD", application["appType"])
        assertEquals("VISA_BUSINESS", application["product"])
        assertEquals("DEMO TRADING", application["nameOnCard"])
        // CardType.PLASTIC was chosen, so the stored order is expected not to be a digital card.
        assertEquals(false, application["isDigitalCard"])
    }

    @Test
    fun inBranchPickupGoesIntoTheOrderAsCityAndBranch() {
        val repository = repository()
        val formCache = ApplicationFormCacheUseCase(repository)
        // The delivery step needs a form that already holds a card. The one PLASTIC order option
        // is saved directly, skipping the card page; single throws if the server offers more than
        // one.
        formCache.saveApplicationForm(OrderCardApplicationForm(CardType.PLASTIC, repository.getCardOrderOptions(CardType.PLASTIC).blockingGet().single()))

        val routes = GetPointRoutesUseCase(repository)
        // The same GetPointRoutesUseCase instance feeds both the filtered routes and
        // DeliveryPlaceViewModel.
        val delivery = InBranchViewModel(GetFilteredPointRoutesUseCase(routes), formCache, DeliveryPlaceViewModel(routes))
        delivery.getCitiesLiveData().observeForever { }
        // Returns a level's current list, or an empty list while its LiveData holds anything other
        // than Success.
        val places = { type: DeliveryPlaceType -> (delivery.getPlacesLiveData(type).value as? RequestResult.Success)?.data.orEmpty() }
        // District and branch LiveData are observed up front, so their values update as soon as
        // the level above is chosen.
        delivery.getPlacesLiveData(DeliveryPlaceType.DISTRICT).observeForever { }
        delivery.getPlacesLiveData(DeliveryPlaceType.BRANCH).observeForever { }
        idleUntil { places(DeliveryPlaceType.CITY).isNotEmpty() }
        // Each choice loads the next level, which is why a wait follows it: first Tbilisi, then
        // Vake, then the one branch. single throws if Vake offers more than one branch.
        delivery.selectDeliveryPlace(places(DeliveryPlaceType.CITY).first { it.pointDesc == "Tbilisi" }, DeliveryPlaceType.CITY)
        idleUntil { places(DeliveryPlaceType.DISTRICT).isNotEmpty() }
        delivery.selectDeliveryPlace(places(DeliveryPlaceType.DISTRICT).first { it.pointDesc == "Vake" }, DeliveryPlaceType.DISTRICT)
        idleUntil { places(DeliveryPlaceType.BRANCH).isNotEmpty() }
        delivery.selectDeliveryPlace(places(DeliveryPlaceType.BRANCH).single(), DeliveryPlaceType.BRANCH)
        // Writes the chosen city and branch into the cached form, which is read back right after.
        delivery.fillApplicationForm()

        val form = formCache.getApplicationForm()
        assertEquals("Tbilisi", form.getTargetDistrictName())
        assertEquals("Vake branch, 12 Chavchavadze Ave", form.getDeliveryDistrictName())
        // The cached form names Tbilisi as the target district and the Vake branch as the delivery
        // district, with canChangeRoute false.
        assertEquals(false, form.canChangeRoute)
        // Every district a delivery to an address offers has its branch.
        assertEquals(listOf("Vake branch, 12 Chavchavadze Ave", "Saburtalo branch, 45 Vazha-Pshavela Ave", "Old Batumi branch, 7 Gorgiladze St"),
            listOf(11L, 12L, 21L).map { app.usecase2.GetDistrictDetailsUseCase(repository).getDistrictDetails(it).blockingGet().defaultPointRoute?.pointDesc })
    }
}
