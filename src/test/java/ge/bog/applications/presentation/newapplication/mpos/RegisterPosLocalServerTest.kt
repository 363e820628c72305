/*
 * Registers a POS terminal end to end against a LocalBankServer. SegmentsViewModel loads segments
 * through PosRepositoryImpl. IxteTorViewModel loads settlement accounts and the user's details,
 * then sends the application through ScaOperationUseCase when startPosApplication is called. The
 * Rx io scheduler is replaced with trampoline, so io-scheduled work runs on the subscribing
 * thread, and idleUntil pumps the main looper until a LiveData value or field reaches the wanted
 * state. The test checks both the ScaOperationResult the view model publishes and the application
 * and document rows the server stored.
 */
package ge.bog.applications.presentation.newapplication.mpos

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.mapper.AccountMapper
import app.common.LocaleManager
import app.di6.ProvideAuthStore
import app.di6.ProvidePreferences
import app.di6.StorageModule
import app.loan3.ApplicationCreateOperationResult
import app.mapper4.BackgroundMapper
import app.mapper4.ResultMapper
import app.mapper4.UserDataMapper
import app.remote.RemoteDataSource
import app.repository.ApolloRepository
import app.sca.ScaRepository
import app.usecase2.GetCardCategoriesUseCase
import app.usecase2.ScaOperationUseCase
import data.repository.PosRepositoryImpl
import ge.bog.applications.presentation.newapplication.mpos.segments.SegmentsViewModel
import ge.bog.shared.RequestResult
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import loan.repository.FakeLoanRepository
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import mapper.ApplicationsMapper
import network.apollo.ApolloQueryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import posaccounts.GetIxteTorAccountsUseCase
import sca.GetOperationDataUseCase
import sca.GetServiceInfoUseCase
import sca.ScaOperationTransformerUseCase
import sca.mapper.SignRowMapper
import sca2.ScaOperationResult
import signing.SignOperation
import user.details.UserDetailsRepositoryImpl

/**
 * Register a POS terminal: the segment picked from the bank's list (SegmentsViewModel)
 * and a settlement account from the form's account list (IxteTorViewModel) are submitted, with the
 * signed-in user's name, through ScaOperationUseCase, PosRepositoryImpl and ApolloRepository as
 * the app's component joins them; the bank then holds a POS terminal application awaiting signature.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterPosLocalServerTest {

    private val server = LocalBankServer.start()

    @Before
    fun setUp() {
        // From here on, work scheduled on Schedulers.io() runs immediately on the thread that
        // subscribes. It is installed before any view model is built and undone in tearDown.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the scheduler handler so the trampoline swap does not carry into other test
        // classes.
        RxJavaPlugins.reset()
    }

    /**
     * Has no failure of its own: after 20 seconds it just returns, and the cast or assertion that
     * follows reports the problem.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun pickedSegmentAndAccountRegisterAPosApplication() {
        val factory = DirectApolloRxFactory(localApolloClient(server))
        val pos = PosRepositoryImpl(ApolloRepository(factory), ApplicationsMapper(SignRowMapper(), ResultMapper(), server.baseUrl))
        val storage = StorageModule()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val localeManager = LocaleManager(ProvideAuthStore.provideAuthStore(storage, ProvidePreferences.providePreferences(storage, context)))
        // The SCA chain here takes its ScaRepository from FakeLoanRepository.of with an empty map,
        // not from the server.
        val sca = ScaOperationTransformerUseCase(GetOperationDataUseCase(GetServiceInfoUseCase(FakeLoanRepository.of(ScaRepository::class.java, emptyMap()))))

        val segments = SegmentsViewModel(GetCardCategoriesUseCase(pos))
        // The empty observer keeps the LiveData active so its value updates and can be polled.
        segments.getSegmentsLiveData().observeForever { }
        idleUntil { segments.getSegmentsLiveData().value is RequestResult.Success }
        // single throws if the server's segment list has no HORECA entry or more than one.
        val horeca = (segments.getSegmentsLiveData().value as RequestResult.Success).data.single { it.segment == "HORECA" }

        val form = IxteTorViewModel(
            GetIxteTorAccountsUseCase(factory, AccountMapper(BackgroundMapper(server.baseUrl))),
            RemoteDataSource(UserDetailsRepositoryImpl(ApolloQueryProvider(factory), UserDataMapper(localeManager))),
            ScaOperationUseCase(pos, sca),
        )
        // Observed before accounts load so the result LiveData is active when startPosApplication
        // later posts to it.
        form.getApplicationResultLiveData().observeForever { }
        idleUntil { form.accounts.isNotEmpty() }
        assertEquals(listOf("GE00LB0000000000000101", "GE00LB0000000000000102"), form.accounts.map { it.accountNumber })
        // Picks the second account, ending in 102; the stored application's accountNumber is
        // checked against it below.
        form.selectedAccount = form.accounts[1]
        form.setSelectedSegment(horeca)
        // Marks the form as valid; the next line confirms the flag reached
        // getSubmitEnabledLiveData before submitting.
        form.updateSubmitState(true)
        assertEquals(true, form.getSubmitEnabledLiveData().value)
        form.startPosApplication()
        // Only Success ends the wait early; an error result leaves the loop to time out, and the
        // cast below then fails.
        idleUntil { form.getApplicationResultLiveData().value is ScaOperationResult.Success }

        val signed = (form.getApplicationResultLiveData().value as ScaOperationResult.Success).data
        // The success wraps a SignOperation.ConfirmOperation whose data is the
        // ApplicationCreateOperationResult carrying the sign rows.
        val result = (signed as SignOperation.ConfirmOperation<*>).data as ApplicationCreateOperationResult
        assertEquals(true, result.operationResult.isSuccess)
        // The stored row is found by type and mcc; single fails if the submit created no matching
        // row or several. Its names come from the user details loaded through RemoteDataSource.
        val application = server.state.applications.single { it["appType"] == "POS_TERMINAL" && it["mcc"] == "5812" }
        assertEquals(listOf("Nino", "Demo", "GE00LB0000000000000102", "SOFTPOS"),
            listOf(application["firstName"], application["lastName"], application["accountNumber"], application["gcDeviceType"]))
        // The application's document is linked by appKey. Its docKey must be the one reference in
        // the returned sign rows, compared as strings.
        val document = server.state.documents.single { it["appKey"] == application["appKey"] }
        assertEquals("TO_SIGN", document["status"])
        assertEquals(listOf(document["docKey"].toString()), result.signRows.orEmpty().map { it.referenceKey.toString() })
    }
}
