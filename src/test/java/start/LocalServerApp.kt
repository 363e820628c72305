package start

import app.di.EnvironmentUrls
import localserver.LocalBankServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Base of the tests that start the whole program (the manifest's App) against the local stand-in
 * server: the server starts before the App is created, since the App takes the server's address (and
 * its chat socket's) at its start, and stops after the class. The App's start starts the sign-in client's Koin graph;
 * it is stopped after each test so the next App starts its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostApplicationShadow::class])
abstract class LocalServerApp {

    companion object {
        lateinit var server: LocalBankServer
            private set

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalBankServer.start()
            System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
            System.setProperty(EnvironmentUrls.LOCAL_CHAT_URL_PROPERTY, server.chat.socketUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY)
            System.clearProperty(EnvironmentUrls.LOCAL_CHAT_URL_PROPERTY)
        }
    }

    @After
    fun stopSignInClient() = stopKoin()
}
