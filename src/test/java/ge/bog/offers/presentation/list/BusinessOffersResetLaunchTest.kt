/*
 * Runs the offers list screen in the started program with a signed-in session and reads its shown
 * views by their text. find walks the view tree depth first and returns the first shown TextView
 * with matching text. settle runs the paused main looper at least once, then repeats until its
 * condition holds or ten seconds pass. Each test signs in before building the activity, and the
 * session is marked inactive after it.
 */
package ge.bog.offers.presentation.list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Offers in the started program: a search that matches no offer shows "Reset filters", which
 * shows every offer again with the search field emptied; the offer cards show no dismiss button.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class BusinessOffersResetLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    /**
     * A hidden group is still walked, but its children report isShown false, so text inside a
     * hidden view is never matched.
     */
    private fun find(view: View, text: String): View? {
        if (view.isShown && (view as? TextView)?.text?.toString() == text) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
    }

    /**
     * The do-while runs the looper once even when done already holds, so work queued by the
     * previous step, such as a text change, is processed before the check.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    @Test
    fun resetFiltersEmptiesTheSearch() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(BusinessOffersActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        // "Paper Point" appears only after the offers have come back from the server and been
        // bound into the list.
        settle { find(root, "Paper Point") != null }

        val field = root.findViewById<EditText>(R.id.searchEditText)!!
        // "zzzz" matches no offer, so the list gives way to the empty state with its "Reset
        // filters" action.
        field.setText("zzzz")
        settle { find(root, "Reset filters") != null }
        // The label itself may not take clicks. Walking up the parents reaches the nearest
        // clickable ancestor, just as a tap on the label would. first throws if there is none.
        generateSequence(find(root, "Reset filters")) { it.parent as? View }.first { it.isClickable }.performClick()
        settle { find(root, "Paper Point") != null }

        assertTrue(find(root, "Paper Point") != null)
        // Reset must also empty the field, not only refill the list.
        assertEquals("", field.text.toString())
    }

    @Test
    fun theOfferCardsShowNoDismissButton() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(BusinessOffersActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        settle { find(root, "Paper Point") != null }

        assertTrue(find(root, "Paper Point") != null)
        // The searched text must not appear on any shown view once the list has loaded.
        assertTrue(find(root, "\u00D7") == null)
    }
}
