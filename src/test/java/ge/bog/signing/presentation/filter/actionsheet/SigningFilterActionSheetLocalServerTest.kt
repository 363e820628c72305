/*
 * load calls loadFilterList and then polls filterListLiveData for a ViewResult.Success, idling the
 * main looper between 20 ms sleeps, for up to 500 tries. setUp routes the Rx io and main-thread
 * schedulers to trampoline, so the queries run on the test thread, and tearDown resets them after
 * stopping the server. Each assertion builds a new view model, so a Success left over from one
 * list type cannot satisfy the poll for the next type. The expected values come from the same
 * server data that the tab and payments tests read.
 */
package ge.bog.signing.presentation.filter.actionsheet

import android.app.Application
import android.os.Looper
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.signing.PaymentRecipient
import app.signing.mapper.SigningResponseMapper
import app.signing2.GetArchivedDocumentsUseCase
import app.signing2.GetCompletedDocumentsUseCase
import app.signing2.GetDraftDocumentsUseCase
import app.signing2.GetExpiredDocumentsUseCase
import app.signing2.GetPendingDocumentsUseCase
import app.signing2.GetRejectedDocumentsUseCase
import app.signing2.GetSignersUseCase
import app.signing4.FilterListType
import ge.bog.shared.ViewResult
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sca.mapper.PaymentMapper
import sca.mapper.SignRowMapper
import signing2.SigningRepositoryImpl
import signingdatasource.SigningRemoteDataSourceImpl

/**
 * The filter of the documents to sign: the action sheet's view model, joined as the app
 * component joins it (one use case per list over SigningRepositoryImpl), offers the creators of
 * the applications waiting for a signature (SignableCreatorsQuery), their types, and the services
 * and accounts the payments tab can be narrowed to, from the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SigningFilterActionSheetLocalServerTest {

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
     * Returns the first Success it sees. This view model gives no request code to tell loads
     * apart, so the caller must pass a view model that has not loaded before.
     */
    private fun SigningFilterActionSheetViewModel.load(type: FilterListType): List<PaymentRecipient> {
        loadFilterList(type)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (filterListLiveData.value as? ViewResult.Success)?.let { return it.data }
            Thread.sleep(20)
        }
        // The message names the list type and the last value seen, for example an error result.
        throw AssertionError("No $type list: ${filterListLiveData.value}")
    }

    @Test
    fun filterListsComeFromTheDocumentsWaitingForSignature() {
        val repository = SigningRepositoryImpl(
            SigningRemoteDataSourceImpl(DirectApolloRxFactory(localApolloClient(server))),
            SigningResponseMapper(SignRowMapper(), ContractMapper(ResultMapper()), PaymentMapper(), server.baseUrl)
        )
        // A factory rather than a single instance, so each load starts with an empty
        // filterListLiveData.
        fun viewModel() = SigningFilterActionSheetViewModel(
            GetExpiredDocumentsUseCase(repository), GetRejectedDocumentsUseCase(repository),
            GetDraftDocumentsUseCase(repository), GetCompletedDocumentsUseCase(repository),
            GetArchivedDocumentsUseCase(repository), GetPendingDocumentsUseCase(repository),
            GetSignersUseCase(repository)
        )

        assertEquals(
            listOf(PaymentRecipient.Creator("Nino Beridze", "Sample Trading LLC", 2001L)),
            viewModel().load(FilterListType.APPLICATION_CREATOR)
        )
        assertEquals(
            listOf(PaymentRecipient.ApplicationType("CURRENT_ACCOUNT", "Opening a current account"), PaymentRecipient.ApplicationType("POS_TERMINAL", "POS terminal registration")),
            viewModel().load(FilterListType.APPLICATION_TYPE)
        )
        // The ids are asserted in the order they are returned; 2002 before 2001 shows that this
        // order does not ascend by id.
        assertEquals(listOf("2002", "2001"), viewModel().load(FilterListType.PAYMENTS_PROVIDER).map { (it as PaymentRecipient.Provider).providerId })
        // If an item of another PaymentRecipient subtype appears, the cast fails with
        // ClassCastException.
        assertEquals(listOf(5001L, 5002L), viewModel().load(FilterListType.PAYMENTS_ACCOUNT).map { (it as PaymentRecipient.Account).accountKey })
    }
}
