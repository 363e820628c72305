/*
 * Launches the digital loan's activities under LocalServerApp with Robolectric's paused looper, so
 * main-thread work runs only when a test idles the looper. Each test runs with the session marked
 * active and leaves it inactive. texts collects the text of every shown TextView under a view, and
 * awaitText idles until a wanted text appears. Most checks assert on these text lists, which also
 * serve as the failure messages. The activation test sets the form's view model directly, then
 * clicks through to the contract and the confirmation sheet.
 */
package ge.bog.loans.presentation.digital

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.offer.OfferInput
import app.res.ids.AuthScreenConfig
import ge.bog.loans.presentation.digital.activation.GarreZoActivationActivity
import ge.bog.loans.presentation.digital.consent.GarreZoConsentActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * The digital loan's screens in the started program: the consent step shows the bank's
 * consent text and its checkboxes, the calculator keeps its monthly payment when the page is
 * rebuilt, and the activation form shows the offer's amount range
 * under the amount field with its currency badge; the calculated loan's step then covers the form,
 * and on the contract step the ticked consent lets the user sign.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class GarreZoScreensLaunchTest : LocalServerApp() {

    /**
     * Set before any activity starts, so the screens find an active session.
     */
    @Before
    fun signIn() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
    }

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    /**
     * Depth-first. A view that is not shown drops its whole subtree, so text inside a hidden
     * container is never listed.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * With the looper paused, nothing posted to the main thread runs until idle() is called here.
     * The list is returned even on timeout, so the caller's assertion message shows what was on
     * screen.
     */
    private fun awaitText(activity: Activity, text: String): List<String> {
        val until = System.currentTimeMillis() + 10_000
        while (text !in texts(activity.window.decorView) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return texts(activity.window.decorView)
    }

    @Test
    fun consentStepShowsTheConsent() {
        val intent = GarreZoConsentActivity.createIntent(ApplicationProvider.getApplicationContext(), "DIGITAL", 1L, null)
        // setup() takes the activity through create, start and resume. visible() attaches its
        // window, without which isShown stays false and texts finds nothing.
        val activity = Robolectric.buildActivity(GarreZoConsentActivity::class.java, intent).setup().visible().get()
        val consent = "I agree that the bank checks my company's credit history and financial data for this application."
        assertTrue(consent in awaitText(activity, consent))
    }

    @Test
    fun calculatorKeepsThePaymentWhenTheScreenIsRecreated() {
        // A plain Activity used only to capture the intent GarreZoFormActivity.start fires. The
        // form is then built from that intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GarreZoFormActivity.start(host, "DIGITAL_BUSINESS_LOAN")
        val form = Robolectric.buildActivity(GarreZoFormActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible()
        val calculator = form.get().supportFragmentManager.fragments.filterIsInstance<app.di3.LoanCalculatorFragment>().single()
        // The view model is scoped to the calculator fragment. single() fails unless the form
        // holds exactly one such fragment.
        val model = androidx.lifecycle.ViewModelProvider(calculator)[app.di3.GarreZoViewModel::class.java]
        val loaded = System.currentTimeMillis() + 10_000
        // Term and amount are set only after the loan info has loaded.
        while (model.currentLoanInfo == null && System.currentTimeMillis() < loaded) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        model.setLoanTerm(12)
        model.amount = java.math.BigDecimal("10000")
        assertTrue(awaitText(form.get(), "900.23").toString(), "900.23" in texts(form.get().window.decorView))

        // Turning the phone rebuilds the page from the kept results; the payment stays shown.
        form.recreate()
        // After recreate, form.get() returns the new activity instance.
        val shown = awaitText(form.get(), "900.23")
        assertTrue(shown.toString(), "900.23" in shown)
    }

    @Test
    fun activationFormShowsTheAmountRangeWithItsCurrency() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GarreZoActivationActivity.start(host, OfferInput(660101L, 1L))
        val activity = Robolectric.buildActivity(GarreZoActivationActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        val shown = awaitText(activity, "1,000.00 ₾ - 30,000.00 ₾")
        assertTrue(shown.toString(), shown.containsAll(listOf("GEL", "1,000.00 ₾ - 30,000.00 ₾")))

        // A tap on the payout account row's text box opens the account sheet.
        fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // DialogFragments draw in their own windows, outside the activity's decor view, so sheet
        // texts are gathered from each dialog's window. Fragments are walked together with their
        // child managers, and a dialog not yet created is skipped.
        fun sheets() = all((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.flatMap(::texts)
        val row = activity.findViewById<ge.bog.designsystem.components.input.Input>(ge.bog.businessbank.R.id.formInput)!!
        val until = System.currentTimeMillis() + 10_000
        // Each round clicks, then idles 25 times with 20 ms sleeps before looking again. It stops
        // when the sheet text appears or 10 s pass.
        while ("Current account" !in sheets() && System.currentTimeMillis() < until) {
            row.textInput.performClick()
            repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        assertTrue(sheets().toString(), "Current account" in sheets())

        // The calculated loan's step is drawn on its own surface over the form.
        val form = all((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager).filterIsInstance<cydeto.GarreZoActivationFragment>().single()
        val model = androidx.lifecycle.ViewModelProvider(form)[cydeto.SelveViaViewModel::class.java]
        // Every field is set on the view model directly, and then the form button submits them.
        model.selectAccount(model.loanAccounts!!.first())
        model.setSelectedPeriod(12)
        model.selectTerm(5)
        model.setSelectedPurpose(model.getRateOptions().first())
        model.setAmount(java.math.BigDecimal("5000"))
        activity.findViewById<ge.bog.designsystem.components.fixedbutton.FixedButtonView>(ge.bog.businessbank.R.id.formButton)!!.button.performClick()
        // Only waits here; the returned texts are not used.
        awaitText(activity, "Monthly payment")
        // The list's parent is the step's surface. Having a background and being clickable mean it
        // is drawn over the form and consumes the touches that reach it.
        val step = activity.findViewById<View>(ge.bog.businessbank.R.id.list)!!.parent as View
        assertTrue(step.background != null && step.isClickable)

        // The contract step hands the contract to its viewer, which fills the page; ticking the
        // consent enables "Sign the contract", whose tap starts the security step of the activation.
        activity.findViewById<ge.bog.designsystem.components.fixedbutton.FixedButtonView>(ge.bog.businessbank.R.id.listButton)!!.button.performClick()
        // Looked up afresh on each call, because the viewer appears only after the contract step
        // opens.
        fun contract() = activity.findViewById<ge.bog.shared.pdfviewer.PdfDocumentView>(ge.bog.businessbank.R.id.pdfView)
        // The viewer's first child is cast to WebView, and the cast throws if it is anything else.
        fun web() = contract()?.let { shadowOf(it.getChildAt(0) as android.webkit.WebView) }
        val loaded = System.currentTimeMillis() + 10_000
        while (web()?.lastLoadedUrl?.contains("pdf_cache_files") != true && System.currentTimeMillis() < loaded) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val contract = contract()!!
        val web = web()!!
        assertTrue("${contract.height} ${web.lastLoadedUrl}", contract.height > 0 && web.lastLoadedUrl!!.contains("pdf_cache_files"))
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // single() throws unless exactly one shown checkbox exists.
        views(activity.window.decorView).filterIsInstance<ge.bog.designsystem.components.checkbox.CheckboxView>().single { it.isShown }.performClick()
        // One idle lets the click's posted updates reach the sign button before its state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val sign = activity.findViewById<ge.bog.designsystem.components.fixedbutton.FixedButtonView>(ge.bog.businessbank.R.id.fixed_button)!!.button
        assertTrue(sign.isEnabled)
        sign.performClick()
        val asked = System.currentTimeMillis() + 10_000
        while ("Confirmation code" !in sheets() && System.currentTimeMillis() < asked) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(sheets().toString(), "Confirmation code" in sheets())
    }
}
