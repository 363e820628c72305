package ge.bog.applications.presentation.newapplication

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import app.mapper4.ResultMapper
import app.res.ids.AuthScreenConfig
import app.model.operation.OperationResult
import app.repository.CurrencyRepositoryImpl
import app.usecase2.GetCurrencyRateUseCase
import app.ui.ext.putParcelableList
import data.repository.AccountRepositoryImpl
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import mapper.ApplicationsMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import resources.StringResources
import sca.mapper.SignRowMapper
import ui.binding4.DetailsScreenBinding
import start.LocalServerApp

/**
 * Application result and signing in the started program: an application the bank holds
 * for signature is shown on the result screen (opened through the NEW_APPLICATIONS_RESULT
 * launcher); its sign button signs it through DocumentSignViewModel (SignObjectsMutation), after
 * which the bank has opened the account applied for and the screen shows the success title.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class ApplicationResultSigningTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    @Test
    fun signButtonSignsTheApplicationAndShowsSuccess() {
        // The user is signed in, as the sign-in screen leaves the session.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        // A current account opened in euros waits for its signature.
        val created = GetCurrencyRateUseCase(AccountRepositoryImpl(CurrencyRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))),
            ApplicationsMapper(SignRowMapper(), ResultMapper(), server.baseUrl))).getCurrencyRate("EUR").blockingGet()
        val application = server.state.applications.single { it["appType"] == "CURRENT_ACCOUNT" && it["productItemValue"] == "EUR" }
        assertEquals(listOf(application["appKey"]), created.signRows?.map { it.referenceKey })
        fun euroAccounts() = server.state.accounts.count { it["ccy"] == "EUR" }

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
        val success = activity.getString(StringResources.application_result_success_title)
        val deadline = System.currentTimeMillis() + 20_000
        // The bank opens the account before its answer reaches the screen.
        while ((euroAccounts() < 2 || screen.pageState.titleText.toString() != success) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, euroAccounts())
        assertEquals("COMPLETED", (application["appStatus"] as Map<*, *>)["status"])
        assertEquals(success, screen.pageState.titleText.toString())
    }
}
