package ge.bog.businessbank.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.res.ids.AuthScreenConfig
import app.ui.binding5.NavigationMenuItemBinding
import ge.bog.businessbank.R
import ge.bog.designsystem.components.accordion.AccountAccordionView
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.navigation.NavigationMenuView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Home's bottom bar: its five titled items open their tabs, the Settings and Transfers
 * items are the layouts their badges are set on, their icons are of one height, and back returns to
 * the dashboard. The dashboard's hide button is checkable, so a tap hides the amounts, the
 * total too (dots in its place); its Accounts button lets the tap through to the block, which opens
 * the totals by currency; the toolbar's QR button is described by its word. The Transfers tab shows
 * one button per transfer type the bank permits, each under its own name.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class HomeTabsTest : LocalServerApp() {

    @Test
    fun theBarOpensEachTabAndBackReturnsToTheDashboard() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val menu = activity.findViewById<NavigationMenuView>(R.id.navigationMenu)!!
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!

        val titles = (0 until menu.childCount).map { NavigationMenuItemBinding.bind(menu.getChildAt(it)).label.text.toString() }
        assertEquals(listOf("Home", "Products", "Statements", "Settings", "Transfers"), titles)
        val iconHeights = (0 until menu.childCount).map { NavigationMenuItemBinding.bind(menu.getChildAt(it)).icon.drawable.intrinsicHeight }
        assertEquals(setOf(iconHeights.first()), iconHeights.toSet())
        for (index in 1 until menu.childCount) {
            menu.getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            assertEquals(index, menu.selectedItemPosition)
        }

        // The badges are set on the items' layouts, found by the ids tabFactories maps.
        assertNotNull(menu.findItemLayout(R.id.settings))
        assertNotNull(menu.findItemLayout(R.id.transfer_payment))

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
        assertEquals(0, menu.selectedItemPosition)
    }

    @Test
    fun theDashboardHideButtonHidesTheAmounts() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val accordion = activity.findViewById<AccountAccordionView>(R.id.accordion)!!
        val showAmount = accordion.showAmount
        activity.findViewById<Button>(R.id.btnLeft)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!showAmount, accordion.showAmount)
        assertEquals(View.GONE, accordion.findViewById<View>(R.id.text)!!.visibility)
        assertEquals("••••", accordion.findViewById<TextView>(R.id.dotsAmount)!!.text.toString())
        assertFalse(accordion.findViewById<View>(R.id.btnRight)!!.isClickable)
        accordion.performClick()
        assertTrue(accordion.isExpanded)

        val toolbar = activity.findViewById<ViewGroup>(R.id.toolbar)!!
        val described = ArrayList<View>().also { toolbar.findViewsWithText(it, "Scan QR code", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        assertTrue(described.single().isShown)
    }

    @Test
    fun theTransfersTabNamesEachPermittedTransferType() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.findViewById<NavigationMenuView>(R.id.navigationMenu)!!
        menu.getChildAt(menu.childCount - 1).performClick()
        val until = System.currentTimeMillis() + 10_000
        var buttons: RecyclerView?
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            buttons = activity.findViewById(R.id.secondaryRecyclerView)
        } while ((buttons?.childCount ?: 0) == 0 && System.currentTimeMillis() < until)

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        val list = buttons!!
        val labels = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        AuthScreenConfig.CurrentSessionHolder.clear()
        assertEquals(
            listOf("Between my accounts", "Conversion", "Within the bank", "Within Georgia", "Treasury", "Foreign transfer", "Payments"),
            labels,
        )
    }
}
