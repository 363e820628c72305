package app.info

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.appversion.ApolloAppVersionRepository
import app.di6.StorageModule
import app.info.data.AppInfoRepositoryImpl
import app.version.AppVersionChecker
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import localserver.DirectApolloRxFactory
import localserver.LocalBankServer
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Forced or optional app update: sign-in asks the server for the Android version info
 * through AppInfoSource as the app wires it; a build below the ask-update version is offered the
 * update until the user skips that version, and is forced only below the force-update version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateLocalServerTest {

    /** The data file's state, with the bank asking Android builds below 80 to update and forcing below 70. */
    private val server = LocalBankServer.start(File.createTempFile("bank-data", ".json").apply {
        deleteOnExit()
        val data = JsonParser.parseString(LocalBankServer.defaultDataFile().readText()).asJsonObject
        val android = data.getAsJsonArray("appVersions").map { it as JsonObject }.first { it["platform"].asString == "ANDROID" }
        android.addProperty("minVersionAskUpdate", "80")
        android.addProperty("minVersionForceUpdate", "70")
        android.addProperty("message", "A new version is available")
        writeText(GsonBuilder().create().toJson(data))
    })

    @After
    fun stopServer() = server.stop()

    @Test
    fun updateIsOfferedUntilTheUserSkipsThatVersion() {
        val storage = StorageModule()
        val settings = storage.provideKeyValueStore(storage.provideSharedPreferences(ApplicationProvider.getApplicationContext()))
        val appInfo = AppInfoSource(AppInfoRepositoryImpl(
            ApolloAppVersionRepository(DirectApolloRxFactory(localApolloClient(server))), AppVersionChecker(settings)
        ))

        val offered = appInfo.getAppInfo().blockingGet()
        assertTrue(offered.isUpdateRequired(76))
        assertFalse(offered.isForceUpdate(76))
        assertEquals("A new version is available", offered.message)

        // The update screen's "skip" stores the version it asked for.
        settings.setAskedVersion(offered.minVersionAskUpdate)
        assertFalse(appInfo.getAppInfo().blockingGet().isUpdateRequired(76))
        assertTrue(appInfo.getAppInfo().blockingGet().isUpdateRequired(69))
    }
}
