package ge.bog.applications.presentation.newapplication

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import app.mapper4.ResultMapper
import app.res.ids.AuthScreenConfig
import app.model.operation.OperationResult
import app.repository.ApolloRepository
import app.ui.ext.putParcelableList
import data.repository.PosRepositoryImpl
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import mapper.ApplicationsMapper
import app.di.EnvironmentUrls
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import resources.StringResources
import sca.mapper.SignRowMapper
import signing.BaseScaOperation
import signing.ScaService
import start.HostApplicationShadow
import ui.binding4.DetailsScreenBinding

/**
 * Application result and signing (job 93) in the started program: an application the bank holds
 * for signature is shown on the result screen (opened through the NEW_APPLICATIONS_RESULT
 * launcher); its sign button signs it through DocumentSignViewModel (SignObjectsMutation), after
 * which the bank has the document signed and the screen shows the success title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostApplicationShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class ApplicationResultSigningTest {

    companion object {
        private lateinit var server: LocalBankServer

        /** The app's network graph reads the server's address when the App starts, before the test instance. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalBankServer.start()
            System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopSignInClient() {
        AuthScreenConfig.CurrentSessionHolder.clear()
        stopKoin()
    }

    @Test
    fun signButtonSignsTheApplicationAndShowsSuccess() {
        // The user is signed in, as the sign-in screen leaves the session.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val created = PosRepositoryImpl(ApolloRepository(DirectApolloRxFactory(localApolloClient(server))), ApplicationsMapper(SignRowMapper(), ResultMapper(), server.baseUrl))
            .createApplication(BaseScaOperation.ScaServiceOperation(ScaService.POS_APPLICATION), "Nino", "Demo", "+995555001234", null,
                5001L, "GE00LB0000000000000101", "SOFTPOS", "Retail - grocery stores", "RETAIL", "5411", false, 1)
            .blockingGet()
        val document = server.state.documents.single { it["type"] == "POS_APPLICATION" }

        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ApplicationResultNavigationLauncher().launchFromContext(caller, Bundle().apply {
            putSerializable("operation_status", OperationResult.OperationResultStatus.SUCCESS)
            putString("operation_message", "Application registered")
            putParcelableList("sign_rows", created.signRows)
        })
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(NewApplicationResultActivity::class.java, intent).setup().get()
        val screen = DetailsScreenBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        screen.fixedButton.button.performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (document["status"] != "SIGNED" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("SIGNED", document["status"])
        assertEquals(activity.getString(StringResources.application_result_success_title), screen.pageState.titleText.toString())
    }
}
