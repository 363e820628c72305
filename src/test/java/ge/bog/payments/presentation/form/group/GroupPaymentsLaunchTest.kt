/*
 * Drives the running app from its home screen on a paused main looper, where nothing queued runs
 * until the looper is idled. The shown helper collects the visible view tree depth-first, and
 * settle idles the looper while it polls a condition. Together they find Pay all, follow the
 * intent it starts into the group payment screen, and then watch that screen's amount fields and
 * Pay button.
 */
package ge.bog.payments.presentation.form.group

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.designsystem.components.checkbox.CheckboxView
import ge.bog.designsystem.components.fixedbutton.FixedButtonCardSelectorView
import ge.bog.designsystem.components.navigation.NavigationMenuView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Paying all due debts in one group payment in the started program: the Transfers tab's
 * "Pay all" opens the group payment, whose rows each show their check box and amount field; Pay
 * stays off until an amount is changed, which prices the payment and turns Pay on.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class GroupPaymentsLaunchTest : LocalServerApp() {

    /**
     * Only marks the session inactive; the token the test puts into the holder is left there.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    /**
     * Stops at the first hidden view, because a hidden parent hides all its children; a group is
     * listed before its visible descendants, in child order.
     */
    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /**
     * The do/while idles at least once before the first check, so a condition that is already true
     * still flushes queued main-thread work. It gives up silently after ten seconds.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    @Test
    fun eachDebtShowsItsAmountAndAChangedAmountEnablesPay() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The last item of the navigation menu is clicked to reach the tab holding Pay all; the
        // tab is chosen by position, so reordering the menu changes which tab opens.
        home.findViewById<NavigationMenuView>(R.id.navigationMenu)!!.let { it.getChildAt(it.childCount - 1).performClick() }
        fun payAll() = shown(home.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Pay all" }
        // The button answers once the debts it pays have arrived, which may be after it shows.
        var intent: android.content.Intent? = null
        // The click is retried on every poll, because a click made before the debts arrive starts
        // nothing; the loop ends only once an intent for GroupPaymentsActivity has been started.
        settle {
            payAll()?.let { shown ->
                var target: View = shown
                // Climbs from the label to its first clickable ancestor; the cast throws if no
                // ancestor up to the root is clickable.
                while (!target.isClickable) target = target.parent as View
                target.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // Drains every intent started from home, so unrelated intents are discarded while
                // the group payment intent is searched for.
                intent = generateSequence { shadowOf(home).nextStartedActivity }
                    .firstOrNull { it.component?.className == GroupPaymentsActivity::class.java.name }
            }
            intent != null
        }

        // Built from the captured intent, so the screen receives the same extras that home sent.
        val payment = Robolectric.buildActivity(GroupPaymentsActivity::class.java, intent!!).setup().get()
        fun amounts() = shown(payment.window.decorView).filterIsInstance<EditText>()
        settle { amounts().isNotEmpty() }
        assertEquals("84.35", amounts().first().text.toString())
        // Each shown amount field is matched by one shown check box.
        assertEquals(amounts().size, shown(payment.window.decorView).filterIsInstance<CheckboxView>().size)
        val pay = payment.findViewById<FixedButtonCardSelectorView>(R.id.cardSelector)!!.mainButton

        // Changing the pre-filled 84.35 to 80 is what prices the payment; while the pre-filled
        // amount is left unchanged, Pay stays off.
        amounts()[0].setText("80")
        settle { pay.isEnabled }
        assertTrue("an edited amount enables Pay", pay.isEnabled)
    }
}
