package ge.bog.contact.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.EnvironmentUrls
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.App
import ge.bog.businessbank.R
import androidx.fragment.app.DialogFragment
import localserver.LocalBankServer
import localserver.LocalChatServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.HostApplicationShadow

/**
 * Support chat (job 124) opened from the program: the contact screen's "support chat" button loads
 * the signed-in user and opens the chat in a sheet over it through the chat launcher (ChatController,
 * the chat SDK built by the app component); the chat connects to the local stand-in of the chat
 * socket and shows the operator's greeting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostApplicationShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class SupportChatLaunchTest {

    companion object {
        private lateinit var server: LocalBankServer
        private val chatServer = LocalChatServer()

        // Before the application starts, which builds the local environment from the setting.
        @BeforeClass
        @JvmStatic
        fun startServers() {
            server = LocalBankServer.start()
            System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, server.baseUrl)
            chatServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            chatServer.stop()
            server.stop()
        }
    }

    @After
    fun tearDown() {
        AuthScreenConfig.CurrentSessionHolder.clear()
        stopKoin()
    }

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun supportChatButtonOpensTheChatWithTheOperatorsGreeting() {
        // The local environment's chat socket is on the bank stand-in's port, which speaks no
        // WebSocket; the chat stand-in has its own port.
        val environment = ApplicationProvider.getApplicationContext<App>().environment
        @Suppress("UNCHECKED_CAST")
        (environment.javaClass.getDeclaredField("chatSocketUrl\$delegate").apply { isAccessible = true }
            .get(environment) as MutableMap<String, Any>)["chatSocketUrl"] = chatServer.socketUrl

        // Signed in, as the bank stand-in expects its caller.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)

        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        contact.requireViewById<View>(R.id.supportChat).performClick()
        // The contact screen asks for the chat in an action sheet over itself.
        var sheet: DialogFragment? = null
        settle {
            sheet = contact.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.javaClass.simpleName == "ChatSheetFragment" }
            sheet?.dialog?.window?.let { "Hello, how can I help you?" in texts(it.decorView) } == true
        }
        val shown = sheet?.dialog?.window?.decorView?.let(::texts)
        assertTrue(shown.toString(), shown.orEmpty().contains("Hello, how can I help you?"))
        assertNull(shadowOf(contact).nextStartedActivity)
    }
}
