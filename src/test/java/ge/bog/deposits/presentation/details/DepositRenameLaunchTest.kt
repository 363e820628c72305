/*
 * Starts the real details activity under the local-server app with a signed-in session. The main
 * looper is paused and advanced only through settle. The first test climbs from the name row's
 * text to a clickable ancestor and finds the rename sheet as the fragment whose view holds an
 * Input. It then types a name, saves, and waits for the toast and the updated row. The second test
 * builds a header slider by itself and checks which page it lands on after a 2-item list is
 * replaced by a 5-item one.
 */
package ge.bog.deposits.presentation.details

import adapter.BaseBindingAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.deposit3.DepositDetails
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.designsystem.components.input.Input
import ge.bog.deposits.databinding.ItemDepositDetailsHeaderBinding
import ge.bog.sharedui.headerslider.HeaderSliderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import start.LocalServerApp

/**
 * Renaming a deposit from its details screen: a tap on the name row opens the
 * rename sheet with the name filled in and Save its only button; Save sends the new name and the
 * row shows it.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class DepositRenameLaunchTest : LocalServerApp() {

    /**
     * Clears the session so an active token is not carried into the next test.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    /**
     * Idles the main looper and sleeps 20 ms, repeating until done() holds or 10 s pass. A timeout
     * does not fail here; the assertions that follow report it.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /**
     * Depth-first search for a TextView whose text matches exactly, returning the first match in
     * child order or null. EditTexts are skipped so a name typed into the sheet's field never
     * counts as the row showing it. Visibility is left for callers to check with isShown.
     */
    private fun find(view: View, text: String): View? {
        if (view !is EditText && (view as? TextView)?.text?.toString() == text) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
    }

    @Test
    fun theNameRowRenamesTheDeposit() {
        // The token and active flag are set before the activity starts, so its requests go out as
        // a signed-in session.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), DepositDetailsActivity::class.java)
            .putExtra("deposit_details_data", DepositDetailsActivity.DepositDetailsData(7001L, listOf(7001L, 7002L)))
        val activity = Robolectric.buildActivity(DepositDetailsActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        // Reading the label from resources keeps the lookup matched to the string resource.
        val title = activity.getString(R.string.deposit_details_name)
        settle { find(root, title)?.isShown == true }

        var row = find(root, title)
        // The label itself may have no click listener, so the loop climbs the parents to the first
        // one that has one. If none does, row ends null and the !! fails the test.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // The sheet is recognised by containing an Input with id input, not by its fragment class.
        settle { activity.supportFragmentManager.fragments.any { it.view?.findViewById<Input>(R.id.input) != null } }
        val sheet = activity.supportFragmentManager.fragments.first { it.view?.findViewById<Input>(R.id.input) != null }.requireView()
        val input = sheet.findViewById<Input>(R.id.input)!!
        assertEquals("Savings deposit", input.rawText)
        assertTrue("Save is shown", find(sheet, "Save")?.isShown == true)
        // Saving goes through inputButton, while the layout's separate button view must stay
        // hidden.
        assertFalse("the layout's other button stays hidden", sheet.findViewById<View>(R.id.button)!!.isShown)

        input.textInput.setText("Reserve fund")
        sheet.findViewById<View>(R.id.inputButton)!!.performClick()
        // The toast and the refreshed row can arrive on different looper passes, so each gets its
        // own wait.
        settle { ShadowToast.getTextOfLatestToast() != null }
        settle { find(root, "Reserve fund")?.isShown == true }

        assertEquals(activity.getString(R.string.deposit_name_successful_message), ShadowToast.getTextOfLatestToast())
        assertTrue("the row shows the new name", find(root, "Reserve fund")?.isShown == true)
    }

    /** The header slider: a longer list of deposits (five, an endless pager) starts on its first deposit. */
    @Test
    fun aLongerDepositListStartsTheHeaderOnTheFirstDeposit() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), DepositDetailsActivity::class.java)
            .putExtra("deposit_details_data", DepositDetailsActivity.DepositDetailsData(7001L, listOf(7001L, 7002L)))
        val activity = Robolectric.buildActivity(DepositDetailsActivity::class.java, intent).setup().visible().get()
        // The slider is built directly on the activity's context and is never attached to its
        // layout.
        val slider = HeaderSliderView<ItemDepositDetailsHeaderBinding, DepositDetails>(activity)
        slider.setAdapter(DepositDetailsHeaderAdapter())
        // Follows the chain of first children from the slider down to the first ViewPager2;
        // first() throws if there is none.
        val pager = generateSequence<View>(slider) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewPager2>().first()

        // Setting two items and then five tests a list that is replaced, not one set once.
        slider.setItems(List(2) { BaseBindingAdapter.HeaderDetails() })
        slider.setItems(List(5) { BaseBindingAdapter.HeaderDetails() })
        shadowOf(Looper.getMainLooper()).idle()

        // An endless pager can sit at a large position, so it is taken modulo the list size:
        // position 10 gives 10 % 5 = 0, the first deposit.
        assertEquals("the page shows deposit 0 of 5", 0, pager.currentItem % 5)
    }
}
