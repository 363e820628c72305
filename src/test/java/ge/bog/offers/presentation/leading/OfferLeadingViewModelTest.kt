/*
 * Checks the lead-submission view model with the real use case, OffersRepositoryImpl and mapper,
 * over a LoanRepository built as a reflection proxy. Each Server answers submitLead with one
 * canned Single and records every request sent to it. Before each test, Rx's io and main-thread
 * schedulers are swapped for trampoline so the whole chain runs on the calling thread. They are
 * restored afterwards.
 */
package ge.bog.offers.presentation.leading

import android.app.Application
import android.os.Looper
import app.banking.input.BusOfferLeadInfoRequest
import app.banking.input.ResultStatus
import app.business.offer.BusinessOfferLeadInfo
import app.business.offer.BusinessOfferLeadingRequest
import app.fragment3.OperationMutationResult
import app.mapper4.ResultMapper
import app.model.operation.OperationResult
import app.offers.OfferResultMapper
import app.statement.SendLeadInfoMutation
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import offers.LoanRepository
import offers.data.OffersRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.SendLeadInfoUseCase
import java.lang.reflect.Proxy

/**
 * Requesting a business offer: the lead goes out with the contact details the user
 * edited and the rest of the prefilled request, and the bank's answer or failure reaches the
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferLeadingViewModelTest {

    @Before
    fun setUp() {
        // Trampoline runs each scheduled task on the current thread, so submitLeadInfo completes
        // its call and result mapping before the assertions read anything.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Puts back the default scheduler handlers. Without this, the trampoline swap would stay
        // in force for later tests in the same JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Every submitLead call gets the same answer. sent grows by one request per subscription, so a
     * second subscribe would add an entry and make single() fail below.
     */
    private class Server(private val answer: Single<SendLeadInfoMutation.Result>) {
        val sent = mutableListOf<BusOfferLeadInfoRequest>()
        /**
         * Any method other than submitLead throws AssertionError, so the test fails if the lead
         * path reaches another repository call. Because recording happens in doOnSubscribe, a
         * request counts only once something subscribes to the returned Single.
         */
        val dataSource: LoanRepository = Proxy.newProxyInstance(
            LoanRepository::class.java.classLoader, arrayOf(LoanRepository::class.java)
        ) { _, method, args ->
            when (method.name) {
                "submitLead" -> answer.doOnSubscribe { sent.add(args[0] as BusOfferLeadInfoRequest) }
                else -> throw AssertionError("unexpected call: ${method.name}")
            }
        } as LoanRepository
    }

    /**
     * The prefilled request supplies offerId and the organization name. The name, phone and email
     * in offerLeadInfo are the old values the edited ones must replace.
     */
    private val request = BusinessOfferLeadingRequest(
        offerId = "offer-7",
        offerName = "Fuel cashback",
        companyMails = "partner@example.com",
        employeeMails = null,
        offerLeadInfo = BusinessOfferLeadInfo("Acme LLC", "404000000", "Old Name", "555000000", "old@example.com", "terms-v1")
    )

    private fun viewModel(server: Server) = OfferLeadingViewModel(
        request,
        SendLeadInfoUseCase(OffersRepositoryImpl(server.dataSource, OfferResultMapper(ResultMapper())))
    )

    @Test
    fun sendsTheEditedContactDetailsWithTheOffer() {
        // A successful operation result with status SUCCESS. The mapper turns it into the
        // OperationResult whose isSuccess and resultStatus are checked below.
        val server = Server(Single.just(SendLeadInfoMutation.Result("Result", SendLeadInfoMutation.Result.Fragments(
            OperationMutationResult("OperationMutationResult", true, "sent", 0, ResultStatus.SUCCESS, "OK")
        ))))
        val viewModel = viewModel(server)

        viewModel.submitLeadInfo("Nino B", "599123456", "nino@example.com")
        shadowOf(Looper.getMainLooper()).idle()

        // single() also proves that exactly one request went out.
        val sent = server.sent.single()
        assertEquals("offer-7", sent.offerId.value)
        assertEquals("Acme LLC", sent.organizationName.value)
        assertEquals("Nino B", sent.fullName.value)
        assertEquals("599123456", sent.phone.value)
        assertEquals("nino@example.com", sent.email.value)
        val result = (viewModel.getSendLeadInfoLiveData().value as ViewResult.Success).data
        assertTrue(result.isSuccess == true)
        assertEquals(OperationResult.OperationResultStatus.SUCCESS, result.resultStatus)
    }

    @Test
    fun failedSendIsShownAsError() {
        // Single.error makes the proxy's reply fail once subscribed. The view model must surface
        // this as ViewResult.Error.
        val viewModel = viewModel(Server(Single.error(IllegalStateException("offline"))))
        // All three fields are null, so the error state is reached with no edited details at all.
        viewModel.submitLeadInfo(null, null, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.getSendLeadInfoLiveData().value is ViewResult.Error)
    }
}
