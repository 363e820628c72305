package ge.bog.offers.presentation.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import ge.bog.offers.presentation.list.BusinessOffersActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Offers dashboard in the started program: a tap on a category, as a person taps its
 * shown name, reaches the dashboard's own listener on the category row (the card inside takes no
 * tap of its own) and opens that category's offers.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class OffersCategoryLaunchTest : LocalServerApp() {

    @Before
    fun signIn() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
    }

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun find(view: View, text: String): View? {
        if (view.isShown && (view as? TextView)?.text?.toString() == text) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
    }

    @Test
    fun aCategoryOpensItsOffers() {
        val activity = Robolectric.buildActivity(BusinessOffersDashboardActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        val until = System.currentTimeMillis() + 10_000
        while (find(root, "Office supplies") == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val tapped = generateSequence(find(root, "Office supplies")) { it.parent as? View }.first { it.isClickable }
        tapped.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BusinessOffersActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
