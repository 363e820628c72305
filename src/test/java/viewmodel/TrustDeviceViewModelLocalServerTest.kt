/*
 * One Robolectric test lists the trusted devices, untrusts one and is then refused for another; a
 * second test checks that a failed load is reported. Both run against a LocalBankServer. signIn
 * points the sign-in client at that server, initializes AuthScreenConfig and logs in. After that,
 * the view model and the login use case are taken from Koin's GlobalContext, so signIn must come
 * first. Results arrive through LiveData observers on the main looper, which awaitMain pumps until
 * a value comes in.
 */
package viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventTrackerHolder
import app.di.EnvironmentUrls
import app.login.PasswordLoginAndStoreLoginInfoUseCase
import app.res.ids.AuthScreenConfig
import app.res.ids.LocaleHolder
import app.res.ids.NullBinderHolder
import app.res.ids.initialize
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.sso_client.models.CustomerDevice
import ge.bog.sso_client.models.Result2
import ge.bog.sso_client.network.ApiException
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Trust or untrust devices: the trusted-devices screen's view model, as the sign-in
 * client's start-up wires it, lists the user's devices, untrusts a trusted one (the list then shows
 * it untrusted) and gets the server's refusal for a device that is not trusted, and a list that cannot
 * be loaded is reported; against the local stand-in of the sign-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrustDeviceViewModelLocalServerTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and data, and
     * the untrust in one test does not reach the other.
     */
    private val server = LocalBankServer.start()

    @After
    fun tearDown() {
        // This stops the Koin context that signIn's set-up leaves running, so the next test can
        // build it again.
        stopKoin()
        server.stop()
    }

    /**
     * It checks only for emptiness, so callers clear the list before each wait. On timeout it
     * returns without failing, and the following assertion reports the problem.
     */
    private fun <T> awaitMain(values: List<T>) {
        val deadline = System.currentTimeMillis() + 20_000
        while (values.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun signIn() {
        // The property is set before the environment is built from EnvironmentUrls.localUrls, so
        // that the sign-in URLs can point at this server.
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
        // blockingGet makes the test wait until the login has finished before any view model is
        // used.
        GlobalContext.get().get<PasswordLoginAndStoreLoginInfoUseCase>().login("demo.user", "Demo#2024", false, "").blockingGet()
    }

    @Test
    fun untrustsATrustedDeviceAndIsRefusedForAnUntrustedOne() {
        signIn()
        val viewModel = GlobalContext.get().get<TrustDeviceViewModel>()
        val lists = mutableListOf<List<CustomerDevice>>()
        // observeForever needs no lifecycle owner. Each load appends one list, so lists.single()
        // below also asserts that exactly one load result arrived.
        viewModel.devices.observeForever { lists += it }
        viewModel.loadDevices()
        awaitMain(lists)
        // The server has three devices. The first is the current one, and only the second is
        // trusted.
        assertEquals(listOf(true, false, false), viewModel.deviceItems.map { it.isCurrentDevice })
        assertEquals(listOf(false, true, false), viewModel.deviceItems.map { it.isTrusted })

        val results = mutableListOf<Result2<Unit>>()
        // Loading states are skipped, because awaitMain would otherwise return on them before the
        // outcome arrives.
        viewModel.unTrustResult.observeForever { if (it !is Result2.Loading) results += it }
        // This untrusts the second device, the trusted one, passing its id as a string.
        viewModel.unMibeRix(lists.single()[1].id!!.toString())
        awaitMain(results)
        assertEquals(listOf<Result2<Unit>>(Result2.Success(Unit)), results)

        // The list is cleared so that awaitMain waits for the reload instead of returning on the
        // old list.
        lists.clear()
        viewModel.loadDevices()
        awaitMain(lists)
        assertEquals(listOf(false, false, false), viewModel.deviceItems.map { it.isTrusted })

        results.clear()
        // The third device was never trusted, so the server's refusal arrives as an ApiException
        // with its code.
        viewModel.unMibeRix(lists.single()[2].id!!.toString())
        awaitMain(results)
        assertEquals("DEVICE_NOT_TRUSTED", ((results.single() as Result2.Error).exception as ApiException).code)
    }

    @Test
    fun aFailedLoadReachesTheScreenAsAnError() {
        signIn()
        val viewModel = GlobalContext.get().get<TrustDeviceViewModel>()
        val errors = mutableListOf<Result2.Error>()
        viewModel.loadError.observeForever { errors += it }
        // The server is stopped after sign-in, so only the device load fails.
        server.stop()
        viewModel.loadDevices()
        awaitMain(errors)
        assertEquals(1, errors.size)
        // devices never received a value, so the failure went only to loadError.
        assertEquals(null, viewModel.devices.value)
    }
}
