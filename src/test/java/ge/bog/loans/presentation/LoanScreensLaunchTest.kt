package ge.bog.loans.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.hilt.loans.LoanPaymentArguments
import app.res.ids.AuthScreenConfig
import app.validation2.ChipMode
import ge.bog.businessbank.R
import ge.bog.designsystem.components.chips.ChipGroup
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.loans.presentation.details.LoanDetailsActivity
import ge.bog.loans.presentation.details.LoanDetailsInfo
import ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsActivity
import ge.bog.loans.presentation.payment.LoanPaymentActivity
import dialogs.ConfirmationDialog
import ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaActivity
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentActivity
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * The loan screens as the program opens them: the loan details screen lays out its
 * header pager above the tabs (each loan's header page fills the pager and shows the principal left) and its Payments
 * tab's Download hands the schedule to the download manager and shares the finished file, with an instalment due
 * "Pay in advance" offers to pay the instalment first and its button says so, the business-loan prepayment form
 * offers its two prepayment modes as chips, a tap on one switching the mode, and a pre-approved
 * offer's details end in a Continue button that opens the offer's contract, whose PDF is
 * rendered before its two agreement boxes show; Sign turns on once both are ticked.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class LoanScreensLaunchTest : LocalServerApp() {

    @Before
    fun signIn() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
    }

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /** Robolectric's download manager has no media type column; a device's answers the served file's type. */
    @Implements(android.app.DownloadManager::class)
    class TypedDownloads : ShadowDownloadManager() {
        @Implementation
        fun getMimeTypeForDownloadedFile(id: Long): String = "application/pdf"
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = [TypedDownloads::class])
    fun loanDetailsShowsTheLoansHeaderPage() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanDetailsActivity::class.java)
            .putExtra("loan_details", LoanDetailsInfo(8001L, listOf(8001L, 8002L)))
        val activity = Robolectric.buildActivity(LoanDetailsActivity::class.java, intent).setup().visible().get()
        fun header(): View? = activity.window.decorView.findViewById<View>(R.id.productHeader)
        settle { header()?.isShown == true }

        val page = header()!!.rootView.findViewById<View>(R.id.productHeaderLoaderView)!!.parent as View
        assertTrue("a loan's header page is shown", header()!!.isShown)
        assertEquals("the header page fills the pager", (page.parent as View).height, page.height)
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        assertTrue("the header sits above the tabs", top(header()!!) < top(activity.findViewById<View>(R.id.tabs)!!))
        assertTrue("the header shows the principal left", find(header()!!, "32,450.00 GEL"))

        // The Payments tab's Download hands the schedule's file to the download manager.
        tapText(activity.window.decorView, "Payments")
        fun download() = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Download", View.FIND_VIEWS_WITH_TEXT) }
        settle { download().any { it.isShown } }
        tapText(activity.window.decorView, "Download")
        val downloads = shadowOf(activity.getSystemService(android.app.DownloadManager::class.java))
        settle { downloads.requestCount > 0 }
        assertEquals(1, downloads.requestCount)
        // Once the download completes, the schedule is offered to share in the system's chooser.
        shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) }).status = android.app.DownloadManager.STATUS_SUCCESSFUL
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun payInAdvanceWithAnInstalmentDueOffersToPayTheInstalment() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanDetailsActivity::class.java)
            .putExtra("loan_details", LoanDetailsInfo(8001L, listOf(8001L, 8002L)))
        val activity = Robolectric.buildActivity(LoanDetailsActivity::class.java, intent).setup().visible().get()
        settle { find(activity.window.decorView, "Pay in advance") }
        tapText(activity.window.decorView, "Pay in advance")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().single().requireView()
        assertTrue(find(dialog, "An instalment is due now. Pay it before the prepayment.") && find(dialog, "Not now"))
        tapText(dialog, "Pay the instalment")
        assertEquals(LoanPaymentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun tapText(root: View, text: String) {
        var target = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    private fun find(view: View, text: String): Boolean = (view as? android.widget.TextView)?.text?.toString() == text ||
        (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).any { find(group.getChildAt(it), text) } } == true

    @Test
    fun prepaymentOffersBothModesAsChips() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), BusinessLoanPrepaymentActivity::class.java)
            .putExtra("loan_payment_arguments", LoanPaymentArguments(loanKey = 8001L, ccy = "GEL"))
        val activity = Robolectric.buildActivity(BusinessLoanPrepaymentActivity::class.java, intent).setup().visible().get()
        val viewModel = (BusinessLoanPrepaymentActivity::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as BusinessLoanPrepaymentViewModel
        shadowOf(Looper.getMainLooper()).idle()

        val modes = activity.findViewById<ChipGroup>(R.id.footer)!!
        assertEquals(2, modes.chipCount)
        assertEquals(listOf(viewModel.getPrepaymentMode().index), modes.getActivatedChipsIndex())
        val other = if (viewModel.getPrepaymentMode() == ChipMode.FULLY) R.id.prepaymentPartiallyChip else R.id.prepaymentFullyChip
        val expected = if (viewModel.getPrepaymentMode() == ChipMode.FULLY) ChipMode.PARTIALLY else ChipMode.FULLY
        activity.findViewById<View>(other)!!.performClick()
        assertEquals(expected, viewModel.getPrepaymentMode())
    }

    @Test
    fun continueOnAnOfferThatFailedToLoadOpensNothing() {
        // An offer that is no longer offered: its details do not load, and the bank's message shows above Continue.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanOfferDetailsActivity::class.java)
            .putExtra("loan_key", 8199L)
        val activity = Robolectric.buildActivity(LoanOfferDetailsActivity::class.java, intent).setup().visible().get()
        val button = activity.findViewById<FixedButtonView>(R.id.fixed_button)!!.button
        settle { find(activity.window.decorView, "The offer is no longer available") }

        assertTrue("the message and Continue are shown", find(activity.window.decorView, "The offer is no longer available") && button.isShown)
        button.performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun loanOfferContinuesToItsContract() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanOfferDetailsActivity::class.java)
            .putExtra("loan_key", 8101L)
        val activity = Robolectric.buildActivity(LoanOfferDetailsActivity::class.java, intent).setup().visible().get()
        val button = activity.findViewById<FixedButtonView>(R.id.fixed_button)!!.button
        settle { activity.findViewById<View>(R.id.recycler_primary)!!.isShown }

        assertTrue("the Continue button is shown", button.isShown && button.height > 0)
        assertEquals("Continue", button.buttonText.toString())
        button.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoanOfferEvvaViaActivity::class.java.name, next.component!!.className)

        // The contract's PDF is rendered, then its two agreement boxes are shown and Sign turns on once both are ticked.
        val contract = Robolectric.buildActivity(LoanOfferEvvaViaActivity::class.java, next).setup().visible().get()
        val sign = contract.findViewById<FixedButtonView>(R.id.fixed_button)!!.button
        settle { find(contract.window.decorView, "I agree to the loan terms") && sign.isShown }
        assertTrue("the agreement boxes and Sign are shown", sign.isShown && !sign.isEnabled)
        tapText(contract.window.decorView, "I have read the loan agreement")
        tapText(contract.window.decorView, "I agree to the loan terms")
        assertTrue(sign.isEnabled)
    }
}
