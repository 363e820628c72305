/*
 * Drives the started program's real screens under Robolectric's paused looper. Each test signs in
 * by writing a token into the shared session holder and marking it active, and sign-out runs after
 * every test. Answers come from the local server off the main thread, so each wait idles the main
 * looper, sleeps 20 ms and rechecks a condition for up to ten seconds before asserting. Screen
 * text is read by walking view trees, either every TextView or only the ones currently shown,
 * across the activity window and the windows of any dialog fragments. The Google Pay test also
 * reads the server's recorded calls to see which operations were sent and with what inputs.
 */
package ge.bog.products.presentation.accounts.cards

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import sca.verification.ScaVerificationDialogFragment
import start.LocalServerApp

/**
 * Card details in the started program: the screen opened for the data file's Business Visa
 * shows its header from the bank's answer, the masked number and the months until it expires; the card is a
 * digital one, whose details the screen offers. Add a card to Google Pay from its details:
 * the one-time code (a wrong one refused) brings the card's provisioning data, the wallet takes the card, and
 * the details opened again offer it as added; the dashboard's Choose a card lists only the cards that can be added.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class CardDetailsLaunchTest : LocalServerApp() {

    /**
     * The session holder is shared by every test, so leaving it active would start a later test
     * already signed in.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    /**
     * Collects the text of every TextView under the given view, depth-first in child order,
     * including hidden views; any other kind of leaf adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun headerShowsTheMaskedNumberAndExpiry() {
        // The token and active flag are set before the activity is built, so the screen starts
        // inside a signed-in session.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        // Card 9001 travels inside a CardDetailsArguments extra under the "cardDetails" key, with
        // the second argument left null.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CardDetailsActivity::class.java)
            .putExtra("cardDetails", CardDetailsArguments(9001L, null))
        // setup() takes the activity through its start-up lifecycle to the resumed state before
        // the polling starts.
        val activity = Robolectric.buildActivity(CardDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Polls until the masked number appears or ten seconds pass. Each pass idles the paused
        // main looper so posted results run, then sleeps 20 ms so background work can progress. On
        // timeout the loop simply ends, and the assertions below report what was shown.
        val until = System.currentTimeMillis() + 10_000
        while ("•••• 1201" !in texts(root) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val shown = texts(root)
        // The whole list of shown texts is the failure message, so a missing line reveals what the
        // screen showed instead.
        assertTrue(shown.toString(), "•••• 1201" in shown)
        assertTrue(shown.toString(), "The card expires in 18 months" in shown)
        assertTrue(shown.toString(), "Digital" in shown)
    }

    /**
     * A do-while version of the header test's poll: the looper is idled and 20 ms pass at least
     * once before done is first checked, so queued main-thread work runs even when the condition
     * already holds. It returns silently after ten seconds, and the callers' first, !! or assert
     * calls then fail.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /**
     * Unlike texts(), returns the TextView objects themselves and skips every subtree whose root
     * is not shown. isShown is false when the view or any ancestor is not visible, so hidden
     * layouts are never matched or clicked.
     */
    private fun shown(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Adding a card to Google Pay from the dashboard: Choose a card lists the cards the bank says can be added, not the payroll card awaiting activation. */
    @Test
    fun chooseCardListsOnlyTheCardsThatCanBeAdded() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        // HomeActivity is made visible so its views can report isShown, which shown() relies on.
        val home = Robolectric.buildActivity(ge.bog.businessbank.presentation.HomeActivity::class.java).setup().visible().get()
        // Recurses into child fragment managers so dialogs nested inside other fragments are found
        // as well.
        fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // The window roots to search are the home window plus the decor view of each dialog
        // fragment that currently has a dialog window; dialog fragments without one are dropped by
        // mapNotNull.
        fun windows() = listOf(home.window.decorView) + all(home.supportFragmentManager).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        fun shownTexts() = windows().flatMap(::shown)
        settle { shownTexts().any { it.text == "Show more" } }
        shownTexts().first { it.text == "Show more" }.performClick()
        // The Google Pay button may sit in a dialog window, so each window is checked for a shown
        // view with that id, and the button in the first such window is clicked.
        settle { windows().any { it.findViewById<View>(R.id.googlePayButton)?.isShown == true } }
        windows().first { it.findViewById<View>(R.id.googlePayButton)?.isShown == true }.findViewById<View>(R.id.googlePayButton)!!.performClick()
        settle { shownTexts().any { it.text == "•• 1201" } }

        // Only texts starting with "•• " are kept, so the assertion covers just the card rows in
        // on-screen order. The exact list means any extra or missing card row fails.
        assertEquals(listOf("•• 1201", "•• 7788"), shownTexts().map { it.text.toString() }.filter { it.startsWith("•• ") })
    }

    /** The card's Statement goes back to the home screen below it, not closing it, which then shows its Statements tab. */
    @Test
    fun statementReturnsToTheHomeStatementsTab() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(ge.bog.businessbank.presentation.HomeActivity::class.java).setup().visible().get()
        // The home pager is captured before the card screen opens, so its page can be checked
        // after the return.
        val pager = home.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!
        val activity = openCard(9001L)
        val root = activity.window.decorView
        // The label is matched through the string resource, so the lookup follows the app's text
        // for the action.
        settle { shown(root).any { it.text == activity.getString(R.string.products_card_action_statement) } }
        var row: View = shown(root).first { it.text == activity.getString(R.string.products_card_action_statement) }
        // The label's TextView may not be the click target, so this climbs parents to the first
        // clickable ancestor, the row.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // Page index 2 is the Statements tab the test expects home to switch to.
        settle { pager.currentItem == 2 }
        // Robolectric records the return as an intent started from the card screen's shadow, and
        // this reads that intent.
        val back = shadowOf(activity).nextStartedActivity
        assertEquals(home.componentName, back?.component)
        // CLEAR_TOP together with SINGLE_TOP brings back the existing home below rather than
        // creating a new one. The flags are compared exactly, so any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, back!!.flags)
        assertTrue(activity.isFinishing)
        assertEquals(2, pager.currentItem)
    }

    /**
     * Builds a visible card details screen for cardId so shown() can see its views; callers must
     * set the session first.
     */
    private fun openCard(cardId: Long): CardDetailsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CardDetailsActivity::class.java)
            .putExtra("cardDetails", CardDetailsArguments(cardId, null))
        return Robolectric.buildActivity(CardDetailsActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun aCardIsAddedToGooglePayAfterTheCode() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        // Clears calls recorded by earlier work, so the checks below only see this test's calls.
        server.receivedCalls.clear()
        val activity = openCard(9002L)
        val root = activity.window.decorView
        settle { shown(root).any { it.text == "Show more" } }
        // The banner has its picture and its words beside "Show more".
        assertTrue(shown(root).any { it.text == activity.getString(R.string.products_google_pay_message) })
        // The banner's first child is taken as its picture; a height above zero shows it was laid
        // out rather than collapsed.
        assertTrue(activity.findViewById<ViewGroup>(R.id.bannerCardGooglePay)!!.getChildAt(0).height > 0)
        shown(root).first { it.text == "Show more" }.performClick()
        var offer: DialogFragment? = null
        // Waits for a dialog fragment whose view exists; the assignment inside the lambda keeps
        // that fragment for the click below.
        settle { offer = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.view != null }; offer != null }
        offer!!.requireView().findViewById<View>(R.id.googlePayButton)!!.performClick()

        var sheet: ScaVerificationDialogFragment? = null
        // Ready once there is exactly one verification fragment and its view shows an option
        // starting "SMS to"; singleOrNull gives null for none or several.
        settle { sheet = activity.supportFragmentManager.fragments.filterIsInstance<ScaVerificationDialogFragment>().singleOrNull(); sheet?.view?.let { v -> shown(v).any { it.text.startsWith("SMS to") } } == true }
        shown(sheet!!.requireView()).filterIsInstance<RadioButton>().first { it.text.startsWith("SMS to") }.performClick()
        val confirm = sheet!!.requireView().findViewById<Button>(R.id.closeButton)!!
        // Waiting for both the OTP request on the server and the button leaving its loading state
        // ensures the code field is ready before typing.
        settle { server.receivedCalls.any { it.first == "requestScaOtp" } && !confirm.isLoading }
        // single() fails unless the sheet shows exactly one input.
        val code = shown(sheet!!.requireView()).filterIsInstance<EditText>().single()
        // A wrong code goes first: after "9999" is verified, no googlePayQuery may have been sent.
        code.setText("9999")
        confirm.performClick()
        settle { server.receivedCalls.any { it.first == "verifyScaOperation" } && !confirm.isLoading }
        assertTrue(server.receivedCalls.none { it.first == "googlePayQuery" })
        code.setText("1234")
        confirm.performClick()
        // The newest toast's text, or null when there is no toast or its view is not a TextView.
        fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()
        settle { toast() == activity.getString(R.string.google_pay_add_to_wallet_success) }

        assertEquals(activity.getString(R.string.google_pay_add_to_wallet_success), toast())
        // Exactly one provisioning query is expected, for card 9002, read from the cardId inside
        // its pushProvisioningObjectInput argument.
        assertEquals(listOf("9002"), server.receivedCalls.filter { it.first == "googlePayQuery" }
            .map { (it.second["pushProvisioningObjectInput"] as Map<*, *>)["cardId"].toString() })
        // A fresh details screen for the same card must now offer removal from the wallet and no
        // longer show "Show more".
        val again = openCard(9002L).window.decorView
        settle { shown(again).any { it.text == activity.getString(R.string.products_card_action_remove_from_wallet) } }
        assertTrue(shown(again).none { it.text == "Show more" })
    }
}
