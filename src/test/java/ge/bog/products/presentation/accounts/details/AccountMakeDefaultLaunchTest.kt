/*
 * Launches AccountDetailsActivity in the started program with an Arguments extra holding the
 * starting key and the keys it swipes through, after signing in via the shared session holder;
 * sign-out runs after each test. settle() idles the paused main looper and sleeps until a
 * condition holds or ten seconds pass. Results are read from toolbar menu views, from product
 * header views found by walking the view tree, and from the server's stored account state. The
 * transfer test reaches the activity's lazily created actions adapter by reflection, invokes its
 * click listener directly and reads the next started activity from the shadow.
 */
package ge.bog.products.presentation.accounts.details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.payment.TransferType
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.productheader.NewProductHeaderView
import ge.bog.designsystem.components.toolbar.ToolbarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Make an account the default in the started program: AccountDetails' toolbar shows the
 * "Default" action beside Contact; tapping it sends SetAccountAsDefaultMutation, and the bank then
 * holds this account as the company's default and the icon turns filled. Account details:
 * a tap on the header shows the balance's equivalents in the company's other currencies.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class AccountMakeDefaultLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /**
     * Returns the isAccountDefault entry of the server account with this key, unconverted. Keys
     * are compared after Number.toLong so Int and Long values both match, and single() fails if
     * the key is missing or repeated.
     */
    private fun isDefault(key: Long) = server.state.accounts.single { (it["accountKey"] as Number).toLong() == key }["isAccountDefault"]

    @Test
    fun defaultActionMakesTheAccountTheDefault() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccountDetailsActivity::class.java)
            .putExtra("account_details", AccountDetailsActivity.Arguments(5002L, listOf(5001L, 5002L)))
        val activity = Robolectric.buildActivity(AccountDetailsActivity::class.java, intent).setup().get()
        // Waiting for the details query to reach the server shows the screen has loaded before the
        // starting default flag is checked.
        settle { "GetAccountDetailsQuery" in server.received }
        assertEquals(false, isDefault(5002L))

        val toolbar = activity.findViewById<ToolbarView>(R.id.toolbar)!!
        // The favourite item's action view is the design-system Button whose text and icon are
        // checked.
        val action = toolbar.menu.findItem(R.id.action_favorite).actionView as Button
        assertEquals("Default", action.buttonText.toString())
        assertEquals("Contact", toolbar.menu.findItem(R.id.action_contact).title.toString())
        // The icon is kept so it can be compared by identity after the click.
        val outline = action.buttonIcon
        action.performClick()
        settle { "setAccountAsDefault" in server.received && isDefault(5002L) == true }

        assertEquals(true, isDefault(5002L))
        assertEquals(false, isDefault(5001L))
        // An identity check: any different drawable object after the click passes.
        assertTrue("the icon shows the account is the default", action.buttonIcon !== outline)
    }

    @Test
    fun headerTapShowsTheEquivalents() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccountDetailsActivity::class.java)
            .putExtra("account_details", AccountDetailsActivity.Arguments(5001L, listOf(5001L, 5002L)))
        val activity = Robolectric.buildActivity(AccountDetailsActivity::class.java, intent).setup().get()
        // The header titled "Main account", or null while it is not yet in the view tree.
        fun header() = headers(activity.window.decorView).firstOrNull { it.titleText == "Main account" }
        settle { header()?.isHintShown == true }

        val header = header()!!
        assertEquals(null, header.equivalentsText)
        header.performClick()
        // Non-breaking spaces are replaced with plain ones, so the formatted amounts compare as
        // ordinary text.
        assertEquals("4,629.63 USD / 4,166.67 EUR", header.equivalentsText.toString().replace('\u00A0', ' '))
        assertFalse(header.isHintShown)
    }

    @Test
    fun withinGeorgiaTransferActionOpensAWithinGeorgiaTransfer() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccountDetailsActivity::class.java)
            .putExtra("account_details", AccountDetailsActivity.Arguments(5001L, listOf(5001L, 5002L)))
        val activity = Robolectric.buildActivity(AccountDetailsActivity::class.java, intent).setup().get()
        // Kotlin's by lazy keeps its Lazy in a field named with a $delegate suffix; reading value
        // creates the adapter if needed.
        val actions = (AccountDetailsActivity::class.java.getDeclaredField("actionsAdapter\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as AccountActionsAdapter
        settle { actions.itemCount > 0 }
        // Drains the activities already started, so the nextStartedActivity below is the transfer.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

        // The direction is asked first; the transfer then opens for the action's type in that direction.
        actions.actionClickListener!!.invoke(AccountActionType.Transaction(TransferType.WITHIN_GEORGIA))
        shadowOf(Looper.getMainLooper()).idle()
        // The direction picker is found by its simple class name; single() fails unless there is
        // exactly one.
        val picker = activity.supportFragmentManager.fragments.single { it.javaClass.simpleName == "TransferDirectionFragment" }
        picker.requireView().findViewById<View>(R.id.firstButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val transfer = shadowOf(activity).nextStartedActivity
        assertEquals("ge.bog.transfers.presentation.transfer.TransferActivity", transfer.component?.className)
        assertEquals(TransferType.WITHIN_GEORGIA, transfer.getSerializableExtra("transfer_type_key"))
        assertEquals(5001L, transfer.getSerializableExtra("selected_account_key"))
    }

    /**
     * Depth-first, parents before children, including hidden headers.
     */
    private fun headers(view: View): List<NewProductHeaderView> = listOfNotNull(view as? NewProductHeaderView) +
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { headers(group.getChildAt(it)) } }.orEmpty()
}
