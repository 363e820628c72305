package ge.bog.businessbank.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import illustration.ToastNotificationFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowClipboardManager
import start.LocalServerApp

/**
 * Copied account number → transfer offer in the started program: an account number
 * copied in another app is offered on Home as a transfer; one copied while the program is in front
 * (the program's clipboard watcher records it, as it does for numbers copied from its own screens)
 * is not.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class ClipboardOfferLaunchTest : LocalServerApp() {

    private val account = "GE29NB0000000101904917"

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun offers(): Int {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return home.supportFragmentManager.fragments.count { it is ToastNotificationFragment }
    }

    @Test
    fun aNumberCopiedInFrontIsNotOfferedAndOneCopiedElsewhereIs() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)

        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("account", "GE60NB0000000123456789"))
        assertEquals(0, offers())

        // Android 10 and later tell only the app in front of a clipboard change, so a copy made in
        // another app reaches the clipboard without the program's watcher hearing of it.
        ShadowClipboardManager::class.java.getDeclaredField("clip").apply { isAccessible = true }
            .set(null, ClipData.newPlainText("account", account))
        assertEquals(1, offers())
    }
}
