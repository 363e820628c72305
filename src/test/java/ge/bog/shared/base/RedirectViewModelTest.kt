package ge.bog.shared.base

import android.app.Application
import app.di.EnvironmentUrls
import app.remote.MaintenanceChecker
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import ge.bog.shared.EnvironmentType
import ge.bog.shared.TargetEnvironment
import ge.bog.shared.data.model.UnderConstructionMessage
import java.io.File
import localserver.LocalBankServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rule BaseActivity rests on when a maintenance message arrives: a soft redirect sends the
 * screen to sign in only when its session was reported expired; a forced one always does. And
 * the check that brings the message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedirectViewModelTest {

    @Test
    fun softRedirectLeavesOnlyAnExpiredSession() {
        val viewModel = RedirectViewModel()
        var redirects = 0
        viewModel.signInRedirect.observeForever { redirects++ }

        viewModel.redirect(hardForceRedirect = false)
        assertEquals(0, redirects)

        viewModel.update(isSessionExpired = true)
        viewModel.redirect(hardForceRedirect = false)
        assertEquals(1, redirects)

        viewModel.update(isSessionExpired = false)
        viewModel.redirect(hardForceRedirect = true)
        assertEquals(2, redirects)
    }

    /**
     * Maintenance notice: the app's check asks the local stand-in server's address; while
     * the bank is under maintenance the notice's title and text in the user's language come back,
     * otherwise nothing does.
     */
    @Test
    fun maintenanceNoticeComesOnlyWhileTheBankIsUnderMaintenance() {
        val data = JsonParser.parseString(LocalBankServer.defaultDataFile().readText()).asJsonObject
        val notice = JsonParser.parseString("""{"text": {"en": {"title": "Scheduled works", "message": "Back at 06:00"}}}""")
        fun check(server: LocalBankServer): List<UnderConstructionMessage> {
            System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
            val environment = TargetEnvironment(EnvironmentType.LOCAL, EnvironmentUrls.localUrls)
            return MaintenanceChecker(OkHttpClient(), environment).observeMaintenance().toList().blockingGet().also { server.stop() }
        }

        assertEquals(emptyList<UnderConstructionMessage>(), check(LocalBankServer.start()))

        data.add("maintenance", notice)
        val underMaintenance = File.createTempFile("bank-data", ".json").apply {
            deleteOnExit()
            writeText(GsonBuilder().create().toJson(data))
        }
        assertEquals(listOf(UnderConstructionMessage("Scheduled works", "Back at 06:00")), check(LocalBankServer.start(underMaintenance)))
    }
}
