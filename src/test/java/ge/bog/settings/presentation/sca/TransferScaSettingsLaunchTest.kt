package ge.bog.settings.presentation.sca

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Transfer SCA settings (job 115) in the started program: the screen draws a row for each document
 * type the bank's getScaConfigs answers, in its order (the first two fit the test's screen).
 */
@LooperMode(LooperMode.Mode.PAUSED)
class TransferScaSettingsLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun screenDrawsARowPerDocumentType() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(TransferScaSettingsActivity::class.java).setup().get()
        val root = activity.window.decorView
        val until = System.currentTimeMillis() + 10_000
        while ("Between own accounts" !in texts(root) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val shown = texts(root)
        val rows = listOf("Between own accounts", "Conversion")
        assertEquals(shown.toString(), rows, shown.filter { it in rows })
    }
}
