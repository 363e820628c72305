package ge.bog.payments.presentation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.designsystem.components.list.ListItem
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.shared.ui.widget.SkeletonLoaderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Browse or search payment providers in the started program: a category found by the
 * search is a row as wide as the list, and a tap on it opens that category, whose provider rows read
 * from the left beside their icon; a service found by the search is shown in its parent category's group,
 * whose page lists it.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class ProviderSearchLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun await(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Searches [filter], taps the group [group] that it shows (a row as wide as the list) and waits for the category's page. */
    private fun openFoundGroup(filter: String, group: String): PaymentsActivity {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().visible().get()
        await { activity.findViewById<EditText>(R.id.searchEditText) != null }
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText(filter)
        fun found(): View? = activity.findViewById<View>(R.id.layer)?.takeIf { it.isShown && it.findViewById<TextView>(R.id.text)?.text.toString() == group }
        await { found() != null }

        val row = found()!!
        assertTrue(row.width > activity.window.decorView.width / 2)
        row.performClick()
        await { activity.findViewById<ToolbarView>(R.id.toolbar)!!.title.toString() == group }
        assertEquals(group, activity.findViewById<ToolbarView>(R.id.toolbar)!!.title.toString())
        return activity
    }

    @Test
    fun aCategoryFoundBySearchOpensWithItsProvidersReadableFromTheLeft() {
        val activity = openFoundGroup("City", "Electricity")
        fun provider(): View? = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "City Energy", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown && (it.parent as View).id == R.id.item }
        await { provider() != null }

        val row = generateSequence(provider()!!.parent) { it.parent }.filterIsInstance<ListItem<*, *, *, *>>().first()
        assertTrue(IntArray(2).also(provider()!!::getLocationInWindow)[0] < row.width / 2)
        assertTrue(row.findViewById<View>(R.id.icon)!!.width > 0)
    }

    @Test
    fun aServiceFoundBySearchOpensInItsCategorysPage() {
        val list = openFoundGroup("water", "Utilities").findViewById<RecyclerView>(R.id.secondList)!!
        fun listed() = ArrayList<View>().also { list.findViewsWithText(it, "Water supply", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        await { listed() }
        assertTrue(listed())
    }

    /** A category opened by its id (the payments link) takes the categories list's place, not a place above it. */
    @Test
    fun aCategoryOpenedByItsIdReplacesTheCategoriesList() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>(), PaymentsActivity::class.java)
            .putExtra("category_id", "10")
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java, intent).setup().visible().get()
        await { activity.findViewById<ToolbarView>(R.id.toolbar)!!.title.toString() == "Utilities" }

        assertEquals(listOf(payment.categories.PaymentCategoryFragment::class.java.name), activity.supportFragmentManager.fragments.filter { it.id == R.id.fragmentContainer }.map { it.javaClass.name })
    }

    @Test
    fun aCategoryWithNothingInItStopsLoading() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().visible().get()
        fun telecom(): View? = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Telecom", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown }?.let { text -> generateSequence(text) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        await { telecom() != null }
        telecom()!!.performClick()
        await { activity.findViewById<ToolbarView>(R.id.toolbar)!!.title.toString() == "Telecom" }

        // Telecom has neither child categories nor providers: the page's skeleton gives way all the same.
        val loader = activity.findViewById<SkeletonLoaderView>(R.id.firstLoader)!!
        await { loader.displayedChild == 0 }
        assertEquals(0, loader.displayedChild)
    }

    /** Turning the phone keeps the opened category on top of the list, under its own title. */
    @Test
    fun anOpenedCategoryStaysOpenWhenTheScreenIsRecreated() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val controller = Robolectric.buildActivity(PaymentsActivity::class.java).setup().visible()
        fun utilities(): View? = ArrayList<View>().also { controller.get().window.decorView.findViewsWithText(it, "Utilities", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown }?.let { text -> generateSequence(text) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
        await { utilities() != null }
        utilities()!!.performClick()
        await { controller.get().findViewById<ToolbarView>(R.id.toolbar)!!.title.toString() == "Utilities" }

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertEquals(listOf(app.fragments.CategoriesFragment::class.java.name, payment.categories.PaymentCategoryFragment::class.java.name),
            activity.supportFragmentManager.fragments.filter { it.id == R.id.fragmentContainer }.map { it.javaClass.name })
        assertEquals("Utilities", activity.findViewById<ToolbarView>(R.id.toolbar)!!.title.toString())
    }
}
