/*
 * Two Robolectric tests fill in the treasury form that TransferActivity hosts, against the local
 * bank server that the LocalServerApp base provides as `server`. The main looper is paused, so
 * posted work runs only while `settle` idles it. The form's and the dispatch sheet's private
 * `_binding` fields are read through `field`. Each test sets a session token and the active flag
 * before the screen is built, and signOut clears that session after each test. Each test checks
 * the last document the server stored, and the second also checks the fields of the last
 * TransferWithinGeorgiaMutation call the server received.
 */
package treasury

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding2.TransferFormBinding
import app.payment.TransferType
import app.res.ids.AuthScreenConfig
import ge.bog.transfers.presentation.transfer.TransferActivity
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity
import localserver.BankState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp
import treasury.transfer.ui.TreasuryTransferFragment
import ui.binding4.RecyclerListBinding

/**
 * A treasury transfer in the started program, through the form the transfer screen shows:
 * the treasury code passes the form's account rule, the bank answers it with the treasury's bank and
 * dispatch types, one is picked on its sheet, an amount over the balance is refused under the amount until it is
 * edited, and Transfer makes the treasury payment to sign.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class TreasuryTransferLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    /**
     * Runs the queued main-looper tasks, then sleeps 20 ms so that network threads can post their
     * results, and repeats until done() holds or 10 seconds pass. It runs at least one round even
     * if done() is already true. It returns quietly on timeout, so a step that never finishes
     * shows up as the next assertion failing.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /**
     * getDeclaredField looks only in the fragment's own class, not its superclasses, and an
     * unknown name throws NoSuchFieldException. The cast is unchecked, so a wrong T fails later,
     * where the caller uses the value.
     */
    private fun <T> field(fragment: Fragment, name: String): T =
        fragment.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(fragment).let {
            @Suppress("UNCHECKED_CAST")
            it as T
        }

    /** The bank's data; the server answers every API call with its "maintenance" notice while that is set. */
    @Suppress("UNCHECKED_CAST")
    private val data get() = BankState::class.java.getDeclaredField("data").apply { isAccessible = true }
        .get(server.state) as MutableMap<String, Any?>

    @Test
    fun treasuryCodeGetsAPaymentToSign() {
        // These are set before the activity is built, so the screen starts with a session in
        // place.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TransferActivity::class.java)
            .putExtra("transfer_type_key", TransferType.TREASURY)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        // single() throws unless the screen opened with TREASURY holds exactly one
        // TreasuryTransferFragment.
        val form = activity.supportFragmentManager.fragments.filterIsInstance<TreasuryTransferFragment>().single()
        val fields = field<TransferFormBinding>(form, "_binding")
        // The account loads asynchronously, so this waits for it before typing, and the inputs
        // then act on a form that has its source account.
        settle { form.viewModel.selectedAccount != null }

        fields.primaryInput.setInputText("101001000")
        fields.referenceInput.setInputText("20000")
        fields.noteInput.setInputText("Income tax, November")
        // The second input becomes enabled once the bank has answered the code lookup, and only
        // then can the dispatch sheet be opened.
        settle { fields.secondaryInput.isEnabled }
        assertEquals(true, fields.primaryInput.isValid())

        fields.secondaryInput.performClick()
        var list: RecyclerView? = null
        settle {
            // The sheet is matched by class name. The loop waits until its view exists and its
            // list shows at least one row.
            val sheet = form.childFragmentManager.fragments.singleOrNull { it.javaClass.simpleName == "DispatchPickerDialogFragment" }
            list = sheet?.takeIf { it.view != null }?.let { field<RecyclerListBinding>(it, "_binding").recyclerView }
            (list?.childCount ?: 0) > 0
        }
        // This picks the first dispatch row, which the final check expects to be STANDARD.
        list!!.getChildAt(0).performClick()
        // More than the account holds is refused under the amount; another amount clears the message.
        settle { fields.fixedButton.button.isEnabled }
        fields.fixedButton.button.performClick()
        // The amount 20000 is over the balance. The message appears only after the answer to
        // Transfer is posted, so the test waits for it.
        settle { fields.referenceInput.infoText != null }
        assertEquals("Not enough money in the account", fields.referenceInput.infoText?.toString())
        fields.referenceInput.setInputText("250")
        // This is checked without settle: editing the amount clears the message at once.
        assertEquals(null, fields.referenceInput.infoText)
        settle { fields.fixedButton.button.isEnabled }
        fields.fixedButton.button.performClick()
        // peek leaves the intent queued, so the next line's nextStartedActivity can still take it.
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TransferResultActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The last stored document is the one this Transfer created. Its seven fields are compared
        // in order.
        val document = server.state.documents.last()
        assertEquals(
            listOf("TRANSFER_TREASURY", "TO_SIGN", "101001000", "TRESGE22", "Personal income tax", "STANDARD", "Income tax, November"),
            listOf(document["type"], document["status"], document["beneficiaryAccountNumber"], document["beneficiaryBankCode"],
                document["beneficiaryName"], document["dispatchType"], document["nomination"]),
        )
    }

    @Test
    fun aCodeEnteredAfterAFailedLookupStillNamesThePayment() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TransferActivity::class.java)
            .putExtra("transfer_type_key", TransferType.TREASURY)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<TreasuryTransferFragment>().single()
        val fields = field<TransferFormBinding>(form, "_binding")
        settle { form.viewModel.selectedAccount != null }

        // The first code is looked up while the bank is briefly unavailable; the lookup fails.
        data["maintenance"] = mapOf("text" to mapOf("en" to mapOf("title" to "Planned works", "message" to "Back soon")))
        fields.primaryInput.setInputText("101002000")
        // No field shows the failed lookup, so the test simply runs the looper for 2 seconds.
        val failedBy = System.currentTimeMillis() + 2_000
        settle { System.currentTimeMillis() > failedBy }
        data["maintenance"] = null
        // Each call takes one started activity off the queue. This drains whatever was started
        // while the bank was unavailable, so the later check sees only the result screen.
        while (shadowOf(activity).nextStartedActivity != null) Unit

        // A different code is entered after the failure. The test checks that this one is still
        // looked up.
        fields.primaryInput.setInputText("101001000")
        fields.referenceInput.setInputText("250")
        fields.noteInput.setInputText("Income tax, December")
        settle { fields.secondaryInput.isEnabled }
        fields.secondaryInput.performClick()
        var list: RecyclerView? = null
        settle {
            val sheet = form.childFragmentManager.fragments.singleOrNull { it.javaClass.simpleName == "DispatchPickerDialogFragment" }
            list = sheet?.takeIf { it.view != null }?.let { field<RecyclerListBinding>(it, "_binding").recyclerView }
            (list?.childCount ?: 0) > 0
        }
        list!!.getChildAt(0).performClick()
        settle { fields.fixedButton.button.isEnabled }
        fields.fixedButton.button.performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TransferResultActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The later code is still looked up, so the app sends the payment with its treasury's name.
        val sent = server.receivedCalls.last { it.first == "TransferWithinGeorgiaMutation" }.second
        assertEquals(listOf("101001000", "Personal income tax"), listOf(server.state.documents.last()["beneficiaryAccountNumber"], sent["beneficiaryName"]))
    }
}
