/*
 * Runs NewApplicationActivity for ORDER_CARD inside LocalServerApp, with a signed-in session and
 * the main looper paused. Tests drive it only through its views. Helpers find shown text by
 * walking view trees, tap rows in open dialog sheets, treat the last top-level fragment as the
 * current page, and press a page's fixed button once it is enabled. Every wait pumps the main
 * looper through idleUntil. The order test walks each step and checks the request the server
 * received and the result activity that starts. The two failure tests set the server's maintenance
 * notice while a city list loads, clear it, then use the picker's retry.
 */
package ge.bog.applications.presentation.newapplication.ordercard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.model.application.ApplicationType
import ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchFragment
import ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressFragment
import ge.bog.applications.presentation.newapplication.NewApplicationActivity
import ge.bog.applications.presentation.newapplication.NewApplicationResultActivity
import ge.bog.businessbank.R
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.designsystem.components.input.Input
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import app.res.ids.AuthScreenConfig
import localserver.BankState
import start.LocalServerApp

/**
 * Ordering a card in the started program: the card page lists the bank's cards with their
 * fee beside the picture and its Continue button opens the card details form, whose currency field shows its badge slot; the
 * form's steps (cardholder, delivery type, branch, summary) lead to the order being sent and its result;
 * a city list that failed to load, for a branch or a delivery address, says so in its picker, whose retry
 * lists the cities.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class OrderCardScreenLaunchTest : LocalServerApp() {

    /**
     * Clears the session each test sets, so the signed-in state does not carry into the next test.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    /**
     * In PAUSED mode nothing queued on the main looper runs until idle() is called, so every wait
     * has to pump it. After 20 seconds it returns without failing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun continueOpensTheCardDetailsForm() {
        // The session token and active flag are set before the activity is built.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewApplicationActivity::class.java)
            .putExtra("application_type", ApplicationType.ORDER_CARD)
        // visible() attaches the window, so views are laid out and the sizes and screen positions
        // read below are real.
        val activity = Robolectric.buildActivity(NewApplicationActivity::class.java, intent).setup().visible().get()
        // The page picks its first card once the bank's cards arrive.
        idleUntil { activity.findViewById<TextView>(R.id.firstTextView)?.text?.isNotEmpty() == true }

        // getLocationOnScreen fills [x, y]; y plus the view's height gives the screen y of its
        // bottom edge. For example, y = 300 with a height of 40 gives 340.
        fun bottom(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1] + view.height
        val dots = activity.findViewById<View>(R.id.pagerContentFrame)!!
        // bottom(dots) - dots.height is the top of the dots frame, so the card picture must end at
        // or above where the dots begin.
        assertTrue("the slider's dots sit below the card", bottom(activity.findViewById<View>(R.id.product_icon)!!) <= bottom(dots) - dots.height)
        assertTrue("no error page beside the cards", !activity.findViewById<View>(R.id.includedBinding)!!.isShown)
        assertTrue("the card's fee is readable beside its picture", activity.findViewById<View>(R.id.product_title)!!.width > 0)
        val next = activity.findViewById<FixedButtonView>(R.id.button)!!
        assertEquals(activity.getString(R.string.continue_button_text), next.button.buttonText.toString())
        next.button.performClick()
        // Continue replaces the page asynchronously, so the wait lasts until the card form's
        // currency input exists.
        idleUntil { activity.findViewById<Input>(R.id.creditCardFifthInput) != null }

        assertNotNull(activity.findViewById<Input>(R.id.creditCardFifthInput))
    }

    /**
     * Collects fragments depth-first, including those in child fragment managers, so sheets opened
     * from a nested fragment are found too.
     */
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Depth-first search for a shown TextView whose text matches exactly. A view that is not shown
     * ends the search of its subtree, and the first match in child order is returned.
     */
    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if ((view as? TextView)?.text?.toString() == text) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
    }

    /** Taps the row of the open sheet that shows [text]. */
    private fun NewApplicationActivity.tapInSheet(text: String) {
        // Sheets open after the click that requested them, so this waits until some DialogFragment
        // shows the text.
        idleUntil { all(supportFragmentManager).any { it is DialogFragment && it.view?.let { v -> find(v, text) } != null } }
        var view: View? = all(supportFragmentManager).filterIsInstance<DialogFragment>().firstNotNullOf { it.view?.let { v -> find(v, text) } }
        // The matched text view may not handle clicks itself, so the search climbs to the nearest
        // clickable ancestor. view!! fails if none is clickable.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only top-level fragments are looked at; the one added last is taken as the current page.
     */
    private fun NewApplicationActivity.page(): View = supportFragmentManager.fragments.last().requireView()

    /**
     * Waits for the button to be enabled, asserts it so a timeout fails here, then clicks and
     * drains the looper so the click's effects run.
     */
    private fun NewApplicationActivity.next(id: Int) {
        val button = page().findViewById<FixedButtonView>(id)!!.button
        idleUntil { button.isEnabled }
        assertTrue(button.isEnabled)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theOrderIsSentAndItsResultShown() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewApplicationActivity::class.java)
            .putExtra("application_type", ApplicationType.ORDER_CARD)
        val activity = Robolectric.buildActivity(NewApplicationActivity::class.java, intent).setup().visible().get()
        idleUntil { activity.findViewById<TextView>(R.id.firstTextView)?.text?.isNotEmpty() == true }
        // Same opening as the first test: wait for the first card, press Continue, and wait for
        // the card details form.
        activity.findViewById<FixedButtonView>(R.id.button)!!.button.performClick()
        idleUntil { activity.findViewById<Input>(R.id.creditCardFifthInput) != null }

        // Card details: the user as cardholder, a new card account in lari.
        with(activity) {
            // Each input opens a sheet whose row is chosen by its text: cardholder, then card
            // account, then currency, before the card form's button is pressed.
            page().findViewById<View>(R.id.creditCardFourthInput)!!.performClick()
            tapInSheet(getString(R.string.card_holder_current_user))
            page().findViewById<View>(R.id.creditCardSixthInput)!!.performClick()
            tapInSheet("With a new card account")
            page().findViewById<View>(R.id.creditCardFifthInput)!!.performClick()
            tapInSheet("Georgian Lari")
            next(R.id.creditCardButton)
            // The cardholder's name on the card and the phone the bank knows.
            idleUntil { page().findViewById<View>(R.id.skeletonFormThirdInput) != null }
            next(R.id.fixedButton)
            // Picked up in a branch: the city and branch the bank offers.
            idleUntil { page().findViewById<View>(R.id.selectorGroup) != null }
            // The selector must be shown, not just present, before it is clicked; the second
            // selector leads to the branch page.
            idleUntil { page().findViewById<View>(R.id.secondSelector)!!.isShown }
            // The urgent pickup keeps the card's description beside its fee.
            assertNotNull(find(page(), "Visa Business card for company payments"))
            page().findViewById<View>(R.id.secondSelector)!!.performClick()
            next(R.id.submitButton)
            idleUntil { page().findViewById<View>(R.id.inputFormSecondInput) != null }
            // The recipient's name, filled in, is labelled as the recipient's name.
            assertEquals(getString(R.string.recipient_name), page().findViewById<Input>(R.id.inputFormFirstInput)!!.textInput.hint.toString())
            // Tbilisi among the cities, then its Vake district (the district picker opens by itself), whose one branch is taken.
            page().findViewById<View>(R.id.inputFormThirdInput)!!.performClick()
            // Choosing Tbilisi opens the district picker with no further click, so the next tap
            // picks Vake from it.
            tapInSheet("Tbilisi")
            tapInSheet("Vake")
            next(R.id.fixedButton)
            // The summary: an insurance and both agreements.
            idleUntil { page().findViewById<View>(R.id.singleLineInput) != null }
            page().findViewById<View>(R.id.singleLineInput)!!.performClick()
            tapInSheet("Basic card insurance")
            // The last DialogFragment found is taken as the open insurance sheet, and its own
            // fixed button confirms the choice.
            all(supportFragmentManager).filterIsInstance<DialogFragment>().last().requireView().findViewById<FixedButtonView>(R.id.fixedButton)!!.button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Both agreement boxes are ticked directly; the summary button is then expected to be
            // enabled by next().
            page().findViewById<CheckBox>(R.id.singleLineCheckbox)!!.isChecked = true
            page().findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
            next(R.id.fixedButton)
        }
        var result: Intent? = null
        // nextStartedActivity removes each intent it returns, so the first one is kept in result
        // as the loop ends.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { result = it } != null }

        // received holds what the server was sent, and it must include openCardApplication.
        assertTrue(server.received.contains("openCardApplication"))
        assertEquals("ge.bog.applications.presentation.newapplication.NewApplicationResultActivity", result?.component?.className)
        // The result's delivery note fits a card brought to a branch or an address.
        val shown = Robolectric.buildActivity(NewApplicationResultActivity::class.java, result).setup().visible().get()
        val note = "The card will be delivered to the address or branch you chose."
        idleUntil { find(shown.window.decorView, note) != null }
        assertNotNull(find(shown.window.decorView, note))
    }

    /** The bank's data; the server answers every API call with its "maintenance" notice while that is set. */
    @Suppress("UNCHECKED_CAST")
    private val data get() = BankState::class.java.getDeclaredField("data").apply { isAccessible = true }
        .get(server.state) as MutableMap<String, Any?>

    @Test
    fun aFailedCityLoadShowsTheErrorAndItsRetryListsTheCities() {
        // Walks the same steps as the order test, up to the branch choice.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewApplicationActivity::class.java)
            .putExtra("application_type", ApplicationType.ORDER_CARD)
        val activity = Robolectric.buildActivity(NewApplicationActivity::class.java, intent).setup().visible().get()
        idleUntil { activity.findViewById<TextView>(R.id.firstTextView)?.text?.isNotEmpty() == true }
        activity.findViewById<FixedButtonView>(R.id.button)!!.button.performClick()
        idleUntil { activity.findViewById<Input>(R.id.creditCardFifthInput) != null }

        with(activity) {
            page().findViewById<View>(R.id.creditCardFourthInput)!!.performClick()
            tapInSheet(getString(R.string.card_holder_current_user))
            page().findViewById<View>(R.id.creditCardSixthInput)!!.performClick()
            tapInSheet("With a new card account")
            page().findViewById<View>(R.id.creditCardFifthInput)!!.performClick()
            tapInSheet("Georgian Lari")
            next(R.id.creditCardButton)
            idleUntil { page().findViewById<View>(R.id.skeletonFormThirdInput) != null }
            next(R.id.fixedButton)
            idleUntil { page().findViewById<View>(R.id.selectorGroup) != null }
            idleUntil { page().findViewById<View>(R.id.secondSelector)!!.isShown }
            page().findViewById<View>(R.id.secondSelector)!!.performClick()
            // The branch page's cities are asked for while the bank is briefly unavailable; the request fails.
            data["maintenance"] = mapOf("text" to mapOf("en" to mapOf("title" to "Planned works", "message" to "Back soon")))
            // With maintenance set, submitting the delivery type moves to the branch page, whose
            // city request gets the maintenance answer instead of data.
            next(R.id.submitButton)
            idleUntil { page().findViewById<View>(R.id.inputFormThirdInput) != null }
            // No view state marks the failed request, so the test simply pumps the looper for a
            // fixed two seconds.
            val failedBy = System.currentTimeMillis() + 2_000
            idleUntil { System.currentTimeMillis() > failedBy }
            // Cleared before the retry so the next city request gets real data.
            data["maintenance"] = null
            // Drains every intent recorded while the failure was handled, leaving the list of
            // started activities empty.
            while (shadowOf(activity).nextStartedActivity != null) Unit

            // The city picker says the list could not be loaded and offers a retry, which lists the cities.
            page().findViewById<View>(R.id.inputFormThirdInput)!!.performClick()
            // The branch city picker is an InBranchFragment; it is found among nested fragments
            // once its view exists. single throws if there are several.
            idleUntil { all(supportFragmentManager).any { it is InBranchFragment && it.view != null } }
            val sheet = all(supportFragmentManager).filterIsInstance<InBranchFragment>().single().requireView()
            // The error text must appear inside this sheet. Retry reissues the request, and
            // Tbilisi showing up in the list shows it succeeded.
            idleUntil { find(sheet, getString(R.string.bottomsheet_error_text)) != null }
            assertNotNull(find(sheet, getString(R.string.bottomsheet_error_text)))
            tapInSheet(getString(R.string.bottomsheet_retry))
            tapInSheet("Tbilisi")
            idleUntil { find(page(), "Tbilisi") != null }
            // Picking Tbilisi puts it on the page's city field.
            assertNotNull(find(page(), "Tbilisi"))
        }
    }

    @Test
    fun aFailedDeliveryCityLoadShowsTheErrorAndItsRetryListsTheCities() {
        // Same setup as the branch failure test; only the delivery choice differs.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewApplicationActivity::class.java)
            .putExtra("application_type", ApplicationType.ORDER_CARD)
        val activity = Robolectric.buildActivity(NewApplicationActivity::class.java, intent).setup().visible().get()
        idleUntil { activity.findViewById<TextView>(R.id.firstTextView)?.text?.isNotEmpty() == true }
        activity.findViewById<FixedButtonView>(R.id.button)!!.button.performClick()
        idleUntil { activity.findViewById<Input>(R.id.creditCardFifthInput) != null }

        with(activity) {
            page().findViewById<View>(R.id.creditCardFourthInput)!!.performClick()
            tapInSheet(getString(R.string.card_holder_current_user))
            page().findViewById<View>(R.id.creditCardSixthInput)!!.performClick()
            tapInSheet("With a new card account")
            page().findViewById<View>(R.id.creditCardFifthInput)!!.performClick()
            tapInSheet("Georgian Lari")
            next(R.id.creditCardButton)
            idleUntil { page().findViewById<View>(R.id.skeletonFormThirdInput) != null }
            next(R.id.fixedButton)
            idleUntil { page().findViewById<View>(R.id.selectorGroup) != null }
            idleUntil { page().findViewById<View>(R.id.firstSelector)!!.isShown }
            // The first selector picks delivery to an address, so the city picker below is an
            // OnAddressFragment, not an InBranchFragment.
            page().findViewById<View>(R.id.firstSelector)!!.performClick()
            // The delivery page's cities are asked for while the bank is briefly unavailable; the request fails.
            data["maintenance"] = mapOf("text" to mapOf("en" to mapOf("title" to "Planned works", "message" to "Back soon")))
            // With maintenance set, the address page's city request fails the same way as on the
            // branch page.
            next(R.id.submitButton)
            idleUntil { page().findViewById<View>(R.id.inputFormThirdInput) != null }
            val failedBy = System.currentTimeMillis() + 2_000
            idleUntil { System.currentTimeMillis() > failedBy }
            // Cleared before the retry so the next city request succeeds.
            data["maintenance"] = null
            while (shadowOf(activity).nextStartedActivity != null) Unit

            // The delivery city picker says the list could not be loaded and offers a retry, which lists the cities.
            page().findViewById<View>(R.id.inputFormThirdInput)!!.performClick()
            // Waits until the address city picker has a view, then takes the single instance.
            idleUntil { all(supportFragmentManager).any { it is OnAddressFragment && it.view != null } }
            val sheet = all(supportFragmentManager).filterIsInstance<OnAddressFragment>().single().requireView()
            idleUntil { find(sheet, getString(R.string.bottomsheet_error_text)) != null }
            assertNotNull(find(sheet, getString(R.string.bottomsheet_error_text)))
            // Retry reloads the cities; picking Tbilisi then proves the list arrived and puts it
            // on the page.
            tapInSheet(getString(R.string.bottomsheet_retry))
            tapInSheet("Tbilisi")
            idleUntil { find(page(), "Tbilisi") != null }
            assertNotNull(find(page(), "Tbilisi"))
        }
    }
}
