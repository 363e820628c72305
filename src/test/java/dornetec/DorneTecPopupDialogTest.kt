/*
 * Shows the dialog from DorneTecDialogBuilder twice in a bare FragmentActivity under Robolectric,
 * gathers its views by walking the view tree, and clicks buttons by their position in that walk.
 * The first showing checks the texts and that the decline button reports false and dismisses the
 * dialog. The second checks that the first button runs the primary action once and dismisses.
 */
package dornetec

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import bannermodel.BannerPopup
import ge.bog.designsystem.components.buttons.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Marketing popup over Home: the dialog HomeActivity builds from the server's popup shows
 * its texts; the decline button reports "ask again" and the close control runs the popup's action,
 * each closing the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorneTecPopupDialogTest {

    /**
     * With no image or icon, the dialog's content is just the four texts the test looks for.
     */
    private val popup = BannerPopup(
        id = 42L, title = "New card", message = "Order a card today", imageUrl = null, icon = null,
        buttonText = "Order", link = "bog://cards/order", declineButtonText = "Later",
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first with each parent before its children, so the buttons come out in layout order;
     * the indices used below depend on this order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).all() }
    } ?: emptyList())

    @Test
    fun declineReportsAskAgainAndCloseRunsThePopupAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var actions = 0
        val declines = mutableListOf<Boolean>()
        // Every call builds a new dialog, while actions and declines are shared across both
        // showings.
        fun show() = DorneTecDialogBuilder(popup)
            .setOnPrimaryAction { actions++ }
            .setOnDecline { dontShow -> declines.add(dontShow) }
            .build()
            .also { it.show(activity.supportFragmentManager, null); idle() }

        val dialog = show()
        val views = dialog.requireView().all()
        val texts = views.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("New card", "Order a card today", "Order", "Later")))
        // Close control, primary button, decline button.
        val buttons = views.filterIsInstance<Button>()
        // Exactly three buttons, so index 2 is the decline button and the first one is the close
        // control.
        assertEquals(3, buttons.size)
        buttons[2].performClick()
        idle()
        assertEquals(listOf(false), declines)
        assertFalse(dialog.isAdded)

        // A second dialog is needed because the first was removed by the decline.
        val again = show()
        again.requireView().all().filterIsInstance<Button>().first().performClick()
        idle()
        assertEquals(1, actions)
        assertFalse(again.isAdded)
    }
}
