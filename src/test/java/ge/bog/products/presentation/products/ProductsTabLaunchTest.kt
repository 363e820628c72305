package ge.bog.products.presentation.products

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.designsystem.components.navigation.NavigationMenuView
import ge.bog.designsystem.components.textprogressbar.TextProgressBarView
import ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingActivity
import ge.bog.openbanking.presentation.addnewbank.flow.OpenBankingTermsAndConditionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import start.LocalServerApp

/**
 * Products overview in the started program (and the accounts' Other banks tab, whose
 * row options remove a bank): Home's Products tab lists a group for each kind
 * of product the company holds, each with its total in lari from the bank's summaries; a tapped
 * group opens its list over the tab with a row for each product (loans, under the
 * financial-limit banner that opens the limit's landing; deposits).
 */
@LooperMode(LooperMode.Mode.PAUSED)
class ProductsTabLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(root: View, text: String) {
        val until = System.currentTimeMillis() + 10_000
        while (text !in texts(root) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private lateinit var activity: HomeActivity

    private fun productsTab(): View {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<NavigationMenuView>(R.id.navigationMenu)!!.getChildAt(1).performClick()
        return activity.window.decorView.also { waitFor(it, "Loans") }
    }

    private fun tap(view: View) {
        var target = view
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    /** Taps the product group titled [title] and returns the texts shown once [expected] is. */
    private fun openGroup(title: String, expected: String): List<String> {
        val root = productsTab()
        tap(root.findViewWithText(title))
        waitFor(root, expected)
        return texts(root)
    }

    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    @Test
    fun productsTabShowsEveryProductGroup() {
        val shown = texts(productsTab())
        val titles = listOf("Accounts", "Deposits", "Loans", "Deposit certificates")
        assertEquals(titles, shown.filter { it in titles }.distinct())
        // Two loans of 32,450 and 30,000 GEL outstanding.
        assertEquals("62,450.00 GEL", shown[shown.indexOf("Loans") + 1])
    }

    @Test
    fun loansGroupListsEachLoan() {
        val shown = openGroup("Loans", "Working capital loan")
        assertTrue(shown.toString(), shown.containsAll(listOf("Working capital loan", "32,450.00 GEL", "Business credit line", "30,000.00 GEL")))
        // The financial-limit banner above them (its own query) opens the limit's landing.
        val banner = "Your financial limit is 60,000 GEL"
        waitFor(activity.window.decorView, banner)
        tap(activity.window.decorView.findViewWithText(banner))
        val landingIntent = shadowOf(activity).nextStartedActivity
        assertEquals(FinancialLimitLandingActivity::class.java.name, landingIntent?.component?.className)
        // The landing shows the limit's loans, its retry button only on an error page.
        val landing = Robolectric.buildActivity(FinancialLimitLandingActivity::class.java, landingIntent).setup().get()
        waitFor(landing.window.decorView, "Get a loan")
        assertTrue("Get a loan" in texts(landing.window.decorView))
        assertTrue(landing.findViewById<View>(R.id.action_button)?.isShown != true)
        // Its "Available" amount is written in another colour than its label's own background.
        val available = landing.window.decorView.all().filterIsInstance<TextProgressBarView>().single().all().filterIsInstance<TextView>().single { it.background != null }
        assertTrue(available.currentTextColor != (available.background as GradientDrawable).color!!.defaultColor)
    }

    // The last view showing the text: the Products tab and what it opens are laid over Home's views.
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    private fun View.shownText(text: String): View = all().last { it.isShown && (it as? TextView)?.text?.toString() == text }

    private fun otherBanks(): View = productsTab().also { root ->
        tap(root.shownText("Accounts"))
        waitFor(root, "Other banks")
        tap(root.shownText("Other banks"))
    }

    @Test
    fun aBankPickedInTheAddBankSheetGoesOnToItsConsentTerms() {
        val root = otherBanks()
        waitFor(root, "Add a bank")
        tap(root.shownText("Add a bank"))
        fun sheet() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: root
        // Each bank's row keeps its logo small, so every bank's name is laid out and can be tapped once the logos load.
        val until = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) }
        waitFor(sheet(), "Basisbank")
        val bank = sheet().shownText("Basisbank")
        assertTrue(bank.width > 0)
        tap(bank)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }
            .any { it.component?.className == OpenBankingTermsAndConditionsActivity::class.java.name })
    }

    @Test
    fun anOtherBankIsRemovedFromItsOptions() {
        val root = otherBanks()
        waitFor(root, "Liberty Bank")
        fun dialog() = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        tap(ArrayList<View>().also { root.findViewsWithText(it, "Options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.first { it.isShown })
        shadowOf(Looper.getMainLooper()).idle()
        tap(dialog().shownText("Deactivate"))
        shadowOf(Looper.getMainLooper()).idle()
        tap(dialog().shownText("Yes"))
        val until = System.currentTimeMillis() + 10_000
        while (("Liberty Bank" in texts(root) || "TBC Bank" !in texts(root)) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            // The reloaded list lays out its rows on the next layout pass.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.width, root.height)
            Thread.sleep(20)
        }
        assertTrue(server.received.takeLast(3).toString(), "Liberty Bank" !in texts(root) && "TBC Bank" in texts(root))
    }

    @Test
    fun agreementsGroupListsEachDeposit() {
        val shown = openGroup("Deposits", "Dollar deposit")
        assertTrue(shown.toString(), shown.containsAll(listOf("Savings deposit", "20,000.00 GEL", "Dollar deposit", "5,000.00 USD")))
    }
}
