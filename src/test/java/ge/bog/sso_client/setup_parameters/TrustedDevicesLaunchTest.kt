/*
 * Drives the security parameters screen through its UI against the local server. Each test fills
 * the shared session holder with a token and a process reference that the server state has just
 * started, builds SetupParametersActivity and clicks the trusted-device row. Three helpers do the
 * work: texts reads the visible text in screen order, settle pumps the paused main looper until a
 * condition holds, and tap clicks the clickable owner of a labelled view. The second test first
 * adds a TRUST flag to the profiling form setting and reloads the settings, then checks what the
 * server received.
 */
package ge.bog.sso_client.setup_parameters

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import app.settings3.AppSettingsRepository
import com.google.gson.JsonParser
import ge.bog.businessbank.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import solnedor.SolneDor
import start.LocalServerApp

/**
 * Trusted devices in the started program: the Security parameters screen's "Trusted device"
 * row opens the list of the user's devices from the server, and a trusted one stops being trusted
 * from its row; closing the list shows the security parameters again.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class TrustedDevicesLaunchTest : LocalServerApp() {

    /**
     * Turns off the shared session holder after each test, so an active session set by one test
     * does not carry into the next test in the same process.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    /**
     * Walks the tree depth-first in child order and skips any subtree that is not shown. The tests
     * rely on this order: the text right after a device's name is taken as that device's status.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The do-while idles the looper at least once, even when done() already holds. The sleep gives
     * replies arriving on other threads time to post to the main looper. After 10 seconds it
     * returns without failing, so the next assertion reports the problem.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so the
     * exact-equality filter narrows the matches; first() throws when no shown TextView carries
     * exactly that text. The loop then climbs parents until it reaches a clickable view, because
     * the label itself is often not the clickable row.
     */
    private fun tap(root: View, text: String) {
        var target = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown && (it as? TextView)?.text?.toString() == text }
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    @Test
    fun trustedDeviceRowOpensTheDevicesAndOneStopsBeingTrusted() {
        // Token and process reference are set before the holder is marked active and before the
        // activity is built, so the screen starts with a session tied to a process the server
        // state knows.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.session.processReference = server.state.startProcess("demo.user")["processReference"] as String
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(SetupParametersActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.setup_trusted_device)!!.performClick()
        settle { "iPhone 14" in texts(root) }
        // The status label is the next visible text after the device name, hence indexOf(name) +
        // 1.
        assertEquals("Trusted", texts(root).let { it[it.indexOf("iPhone 14") + 1] })

        // Tapping the device row opens a dialog, and idling lets it show. ShadowDialog keeps
        // earlier dialogs in its list, so the last one still showing is the one tapped.
        tap(root, "iPhone 14")
        shadowOf(Looper.getMainLooper()).idle()
        tap(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, "Stop trusting")
        // Polls until the list, reloaded after the server change, shows the new status.
        settle { texts(root).let { it[it.indexOf("iPhone 14") + 1] } == "Not trusted" }
        assertEquals("Not trusted", texts(root).let { it[it.indexOf("iPhone 14") + 1] })

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The assertion message is the full list of visible texts, so a failure shows what was on
        // screen.
        assertTrue(texts(root).toString(), "Trusted device" in texts(root) && "iPhone 14" !in texts(root))
    }

    @Test
    fun trustingThisDeviceSendsTheSessionItsProfilingStarted() {
        // single() fails unless exactly one setting has this key. replaceFirst puts TRUST in as
        // the first key of the JSON object text, e.g. {"A":1} becomes {"TRUST":true,"A":1}.
        val setting = server.state.list("settings").single { it["propertyKey"] == "TMX_FORM_SETTINGS" }
        setting["propertyValue"] = setting["propertyValue"].toString().replaceFirst("{", "{\"TRUST\":true,")
        // blockingAwait makes the app reload the changed setting from the server before the screen
        // is built.
        GlobalContext.get().get<AppSettingsRepository>().refreshSettings().blockingAwait()
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.session.processReference = server.state.startProcess("demo.user")["processReference"] as String
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(SetupParametersActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.setup_trusted_device)!!.performClick()
        settle { "Pixel 8" in texts(root) }

        tap(root, "Pixel 8")
        shadowOf(Looper.getMainLooper()).idle()
        tap(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, "Trust this device")
        // Waits until the server has recorded at least one initScaOperation call. It then takes
        // the latest one, parses its operationData string as JSON and compares its tmxSessionId
        // with the profiling SDK's sessionId.
        settle { server.receivedCalls.any { it.first == "initScaOperation" } }
        val sent = server.receivedCalls.last { it.first == "initScaOperation" }.second["operationData"].toString()
        assertEquals(SolneDor.sessionId, JsonParser.parseString(sent).asJsonObject["tmxSessionId"].asString)
    }
}
