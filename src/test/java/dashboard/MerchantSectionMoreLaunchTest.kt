package dashboard

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp
import java.time.Duration

/**
 * The dashboard's merchant section: a tap on its "More", which the section's layer lies
 * over, opens the merchant dashboard.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class MerchantSectionMoreLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    @Test
    fun moreOpensTheMerchants() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // The merchant's info arrives on the network threads: wait for its section in real time (20 s at most).
        val until = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            val layer = home.findViewById<View>(R.id.chartLayer)
        } while ((layer == null || !layer.isShown || layer.width == 0) && System.currentTimeMillis() < until)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

        val more = home.findViewById<View>(R.id.row_button)!!
        val section = home.findViewById<View>(R.id.chartLayer)!!.parent as ViewGroup
        // A finger on the middle of "More", as the section passes it to the view on top there.
        val x = more.left + (more.parent as View).left + more.width / 2f
        val y = more.top + (more.parent as View).top + more.height / 2f
        val time = SystemClock.uptimeMillis()
        section.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        section.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ge.bog.merchants.presentation.MerchantsActivity", shadowOf(home).nextStartedActivity?.component?.className)
    }
}
