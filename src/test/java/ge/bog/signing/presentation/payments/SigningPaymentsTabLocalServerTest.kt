/*
 * The test first creates two bill payments through DetailUseCase over
 * ApolloPaymentServiceRepository, so they wait for signature on the server. The same Apollo client
 * is then given to the signing repository, so both sides read and write one server state. It
 * builds SigningPaymentsViewModel through signingTab with LocalItemFilter, awaits page 1, applies
 * a provider filter, refreshes and awaits page 2. Rx schedulers run on trampoline, so blockingGet
 * and the view model's queries complete on the test thread.
 */
package ge.bog.signing.presentation.payments

import android.app.Application
import android.os.Looper
import app.api.mapper.ApiMapper
import app.form.model.PaymentParameter
import app.form.model.PaymentParameterField
import app.paymentservices.ApolloPaymentServiceRepository
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.signing.DocumentsToSign
import app.signing.FilterParams
import app.signing.mapper.SigningResponseMapper
import app.signing2.LocalItemFilter
import ge.bog.shared.RequestResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import ge.bog.signing.presentation.signingTab
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.catalog.PaymentRequest
import payment.category.PaymentCategoryRepositoryImpl
import sca.mapper.PaymentMapper
import sca.mapper.SignRowMapper
import signing2.SigningRepositoryImpl
import signingdatasource.SigningRemoteDataSourceImpl
import usecase.DetailUseCase

/**
 * The payments tab of the documents to sign: two bills paid through the payment form's use
 * case wait for a signature; the tab's view model, joined as the app component joins it
 * (LocalItemFilter over SigningRepositoryImpl: GetPaymentDocumentsToSignQuery), lists both from
 * the local stand-in of the GraphQL API, and a provider filter applied on refresh lists only the
 * payment to that service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningPaymentsTabLocalServerTest {

    /**
     * There is one server per test instance, and tearDown stops it.
     */
    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Page 1 comes from the first load and page 2 from the refresh after setFilter. Matching the
     * request code keeps the filtered page apart from the first page, which is still held in the
     * LiveData.
     */
    private fun SigningPaymentsViewModel.await(requestCode: Int): DocumentsToSign {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (getDocsLiveData().value as? RequestResult.Success)?.takeIf { it.requestCode == requestCode }?.let { return it.data }
            Thread.sleep(20)
        }
        throw AssertionError("No page $requestCode: ${getDocsLiveData().value}")
    }

    /**
     * serviceId selects the provider; the assertions below show 2002 as Water supply and 2001 as
     * City Energy. Every other parameter is the same for both payments.
     */
    private fun payment(serviceId: Int, amount: String) = PaymentRequest(
        serviceId = serviceId, actionId = 1, templateId = null,
        paymentParameters = listOf(
            PaymentParameter(1, "abonentCode", listOf(PaymentParameterField(11, "abonentCode", "778-120"))),
            PaymentParameter(2, "amount", listOf(PaymentParameterField(21, "amount", amount))),
            PaymentParameter(3, "account", listOf(PaymentParameterField(31, "account", "GE00LB0000000000000101"))),
        )
    )

    @Test
    fun paymentDocumentsAreListedAndFilteredByProvider() {
        // A single client is shared, so the created payments are visible to the signing queries.
        val client = localApolloClient(server)
        val pay = DetailUseCase(PaymentCategoryRepositoryImpl(ApolloPaymentServiceRepository(DirectApolloRxFactory(client)), ApiMapper(SignRowMapper(), server.baseUrl)))
        // The server assigns docKey, so the test keeps the returned keys and compares against
        // them. requireNotNull fails here if no key came back.
        val water = requireNotNull(pay.execute(payment(2002, "45.30")).blockingGet().docKey)
        val energy = requireNotNull(pay.execute(payment(2001, "80.00")).blockingGet().docKey)

        val repository = SigningRepositoryImpl(
            SigningRemoteDataSourceImpl(DirectApolloRxFactory(client)),
            SigningResponseMapper(SignRowMapper(), ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)
        )
        val viewModel = signingTab(server, repository) { documents, document, signing, profiling, scaConfig ->
            SigningPaymentsViewModel(LocalItemFilter(repository), documents, document, signing, profiling, scaConfig)
        }

        val all = viewModel.await(1)
        // The data file's payment waiting for signature (100002) comes first.
        assertEquals(listOf(100002L, water, energy), all.signableObjects.map { it.docKey })
        // 100002 and the energy payment both belong to City Energy (service 2001), which is why
        // both remain under the provider filter below.
        assertEquals(listOf("City Energy", "Water supply", "City Energy"), all.signableObjects.map { it.serviceName })
        // Index 2 is the energy payment; compareTo ignores the scale of 80.00.
        assertEquals(0, BigDecimal("80.00").compareTo(all.signableObjects[2].amount))

        viewModel.setFilter(FilterParams(providerId = "2001"))
        viewModel.refresh()
        val filtered = viewModel.await(2)
        // Provider 2001 keeps 100002 and the energy payment; the water payment (2002) drops out.
        assertEquals(listOf(100002L, energy), filtered.signableObjects.map { it.docKey })
        // The sign row of the energy payment refers to that payment's own docKey.
        assertEquals(listOf(energy), filtered.signableObjects[1].signRows?.map { it.referenceKey })
    }
}
