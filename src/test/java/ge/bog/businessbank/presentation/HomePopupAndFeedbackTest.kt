package ge.bog.businessbank.presentation

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.feedback2.FeedbackFragment
import app.feedback2.RatingBottomSheet
import ge.bog.designsystem.components.buttons.Button
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Home of the started program with the notification permission granted: its start-up queue shows
 * the server's marketing popup and the feature-feedback sheet with its form, one
 * after the other in the order their answers arrive; the popup takes the screen's width.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class HomePopupAndFeedbackTest : LocalServerApp() {

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The first non-null [find] while the server's answers arrive on their own threads (10 s at most). */
    private fun <T : Any> awaitFound(find: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            idle(1)
            find()?.let { return it }
            check(System.currentTimeMillis() < until) { "not shown in time" }
            Thread.sleep(50)
        }
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).all() }
    } ?: emptyList())

    private fun FragmentManager.allFragments(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    @Before
    fun signIn() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
    }

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    @Test
    fun popupAndFeedbackFormBothShowOneAfterTheOther() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun popup() = home.supportFragmentManager.allFragments().singleOrNull { fragment ->
            fragment.view?.all().orEmpty().any { it is TextView && it.text.toString() == "Statements by e-mail" }
        }
        fun feedback() = home.supportFragmentManager.allFragments().filterIsInstance<FeedbackFragment>().singleOrNull()
        fun closePopup(popup: Fragment): Boolean {
            // The popup takes the screen's width, so its words are not cut (it was as narrow as its close control).
            assertTrue("the popup is as wide as the screen", popup.requireView().width > home.window.decorView.width / 2)
            return popup.requireView().all().filterIsInstance<Button>().last().performClick()
        }
        fun closeFeedback() = home.supportFragmentManager.allFragments().filterIsInstance<RatingBottomSheet>().single().dismiss()

        // Both wait in the start-up queue; whichever answer arrives first is shown first, the other after it closes.
        when (val first = awaitFound { popup() ?: feedback() }) {
            is FeedbackFragment -> {
                assertTrue(first.isResumed)
                closeFeedback()
                closePopup(awaitFound { popup() })
            }
            else -> {
                closePopup(first)
                assertTrue(awaitFound { feedback() }.isResumed)
            }
        }
    }
}
