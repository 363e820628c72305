/*
 * Builds the QR approval path by hand and drives it through LiveData observers. The setup
 * configures the sign-in client, builds an Apollo client with the app's adapter map aimed at the
 * environment's server, and wraps it in the repository, mapper and use cases. The test waits for
 * the details load to settle and checks the device fields. It then subscribes to the verify
 * stream, requests verification and waits again. awaitResult pumps the main looper so that values
 * posted from network threads reach the collecting lists.
 */
package qrauthorization

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventTrackerHolder
import app.di.EnvironmentUrls
import app.domain.reference.OperationUseCase
import app.domain.reference.ReferenceUseCase
import app.qrlogin.QrLoginMapper
import app.res.ids.AuthScreenConfig
import app.res.ids.LocaleHolder
import app.res.ids.NullBinderHolder
import app.res.ids.initialize
import com.apollographql.apollo.ApolloClient
import ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsViewModel
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.shared.ViewResult
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import network.NetworkAdapters
import network.registerAdapters
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qr.login.ResultStatus
import qrlogin.ApolloQrLoginRepository
import qrlogin.data.QrLoginRepositoryImpl

/**
 * Approve a web sign-in by QR: the details screen's view model, joined to the QR login
 * repository as the app joins it, shows the waiting sign-in's device and then approves it, against
 * the local stand-in of the GraphQL API.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrLoginApprovalLocalServerTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own server, which tearDown
     * stops.
     */
    private val server = LocalBankServer.start()

    @After
    fun tearDown() {
        // The Koin context is process-wide and outlives this test instance, so it is cleared here
        // before the next test starts one.
        stopKoin()
        server.stop()
    }

    /**
     * Polls until the list holds any value other than Loading, or until 20 s have passed. On
     * timeout it returns silently, so a stuck load fails later at the caller: last() on an empty
     * list throws NoSuchElementException, and a Loading value fails the Success cast.
     */
    private fun <T> awaitResult(values: List<ViewResult<T>>) {
        val deadline = System.currentTimeMillis() + 20_000
        while (values.none { it !is ViewResult.Loading } && System.currentTimeMillis() < deadline) {
            // Each idle runs the tasks posted to the main looper, where LiveData delivers values
            // set from other threads. The 10 ms sleep lets the HTTP threads progress between
            // passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheWaitingSignInAndApprovesIt() {
        // The property is set before the environment below is built, so that environment can point
        // at this test's server.
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
        AuthScreenConfig.initialize(
            ApplicationProvider.getApplicationContext<Context>(),
            AuthScreenConfig.AuthSettings.Builder()
                .serverUrl(environment.ssoServerUrl)
                .channel(environment.ssoChannel, environment.ssoChannelSecret)
                .localeManager(LocaleHolder.localeManager)
                .otpSource(NullBinderHolder.nullBinder)
                .analytics(EventTrackerHolder.tracker)
                .build(),
        )
        // The adapter map is registered on the builder before build(), as the app's own client
        // gets it.
        val client = registerAdapters(
            ApolloClient.builder().okHttpClient(OkHttpClient()).serverUrl(environment.serverUrl),
            NetworkAdapters.getAdapterMap()
        ).build()
        // One repository backs both use cases, so the details call and the verify call share one
        // Apollo client.
        val repository = QrLoginRepositoryImpl(ApolloQrLoginRepository(DirectApolloRxFactory(client)), QrLoginMapper())
        // No load call is made before the first wait, so the details request starts from
        // construction or from observing.
        val viewModel = EvleRixDetailsViewModel(880001L, OperationUseCase(repository), ReferenceUseCase(repository))

        val details = mutableListOf<ViewResult<qr.login.QrLoginDataModel>>()
        // observeForever needs no lifecycle owner; the observer stays attached for the rest of the
        // test.
        viewModel.qrLoginData.observeForever { details += it }
        awaitResult(details)
        // The last collected value must be a Success; an error or a Loading value fails this cast.
        val device = (details.last() as ViewResult.Success).data
        assertEquals("Chrome 131", device.userAgent)
        assertEquals("Windows 11", device.os)
        assertEquals("Georgia", device.country)

        // This observer is attached only after the details have arrived, so the list collects just
        // the verification's states.
        val verified = mutableListOf<ViewResult<qr.login.VerifyQrLoginResponseModel>>()
        viewModel.verifyQrLoginData.observeForever { verified += it }
        viewModel.requestVerification()
        awaitResult(verified)
        assertEquals(ResultStatus.SUCCESS, (verified.last() as ViewResult.Success).data.resultStatus)
    }
}
