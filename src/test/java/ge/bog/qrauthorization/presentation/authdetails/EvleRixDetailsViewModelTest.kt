/*
 * Tests the QR login details view model for reference 42 under Robolectric, with trampoline Rx
 * schedulers. A local `Server` implements `ReferenceRepository` for both use cases and records
 * each call with its reference id. The details request is expected as soon as the view model is
 * built, and the verify request only after `requestVerification`. Each result is read from the
 * matching live data as a `ViewResult`.
 */
package ge.bog.qrauthorization.presentation.authdetails

import android.app.Application
import android.os.Looper
import app.domain.reference.OperationUseCase
import app.res.ids.AuthScreenConfig
import app.domain.reference.ReferenceUseCase
import ge.bog.shared.ViewResult
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qr.login.QrLoginDataModel
import qr.login.VerifyQrLoginResponseModel
import reference.repository.ReferenceRepository

/**
 * Approving a web login by QR: the login request details load for the scanned
 * reference, and approval is sent for that same reference only when the user asks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvleRixDetailsViewModelTest {

    /**
     * Opens the session holder on its own preferences file (mode 0 is private). No token is set,
     * so the session is not active.
     */
    @Before
    fun setUp() {
        // The screen asks the sign-in state whether a sign-in must come first; start signed out.
        AuthScreenConfig.CurrentSessionHolder.open(RuntimeEnvironment.getApplication().getSharedPreferences("qr_auth_test", 0))
        // Trampoline makes the repository `Single`s complete on the test thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Records calls in the order made. Details always return the same model; verify returns
     * whatever `Single` the test passes in, success or error.
     */
    private class Server(private val verify: Single<VerifyQrLoginResponseModel>) : ReferenceRepository {
        val calls = mutableListOf<String>()
        override fun getReferenceItems(referenceId: Long): Single<QrLoginDataModel> {
            calls.add("details:$referenceId")
            return Single.just(QrLoginDataModel("GE", "10.0.0.1", "Windows", "WEB", "Firefox"))
        }
        override fun getReferenceDetail(referenceId: Long): Single<VerifyQrLoginResponseModel> {
            calls.add("verify:$referenceId")
            return verify
        }
    }

    /**
     * Both use cases share one server, so `calls` shows the order of details and verify requests
     * together.
     */
    private fun viewModel(server: Server) =
        EvleRixDetailsViewModel(42L, OperationUseCase(server), ReferenceUseCase(server))

    @Test
    fun showsTheLoginRequestAndApprovesItOnRequest() {
        val server = Server(Single.just(VerifyQrLoginResponseModel("ok", 0, null, "APPROVED")))
        val viewModel = viewModel(server)
        // No method has been called yet. The `details:42` entry checked below comes from building
        // the view model alone.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Firefox", (viewModel.qrLoginData.value as ViewResult.Success).data.userAgent)
        assertEquals(listOf("details:42"), server.calls)

        // Verification goes to the same reference 42 given to the constructor.
        viewModel.requestVerification()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("APPROVED", (viewModel.verifyQrLoginData.value as ViewResult.Success).data.status)
        assertEquals(listOf("details:42", "verify:42"), server.calls)
    }

    @Test
    fun failedApprovalIsShownAsError() {
        // Only the verify call errors; details still load normally at construction.
        val viewModel = viewModel(Server(Single.error(IllegalStateException("expired"))))
        viewModel.requestVerification()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.verifyQrLoginData.value is ViewResult.Error)
    }
}
