/*
 * Starts TransferActivity under Robolectric with a paused main looper, so nothing posted runs
 * until the test idles the looper; settle does this in a loop. Each test marks the session active
 * with a token before launch, and the @After method clears the holder again. The form's private
 * binding is read by reflection so the test can type into and click the real views. The accounts
 * dialog is reached through ShadowDialog. Results are checked on the next started activity's
 * extras and in the server's document list.
 */
package personalnumber

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.binding2.TransferPersonalNumberBinding
import app.payment.TransferType
import app.res.ids.AuthScreenConfig
import ge.bog.transfers.presentation.transfer.TransferActivity
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import start.LocalServerApp

/**
 * A transfer by the recipient's identification number in the started program, through the
 * form the component joins (TransferPersonalNumberFragment, its view model from the transfer forms'
 * factory): the number finds the beneficiary, one of the beneficiary's accounts is picked, and
 * Transfer makes the within-bank document to sign for that account.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class TransferByIdentificationLaunchTest : LocalServerApp() {

    /**
     * CurrentSessionHolder is a shared holder, so clearing it keeps the token and active flag set
     * by one test from carrying into the next.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    /**
     * The do-while always idles at least once before checking and stops after 10 seconds. It does
     * not fail on timeout, so the assertion that follows reports the problem.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    @Test
    fun beneficiaryFoundByNumberGetsTheTransfer() {
        // The token and active flag are set before the activity is built, because setup() runs the
        // activity's creation and first loads.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        // Two different TransferType classes are used, so the direction's enum is written with its
        // full package name.
        val intent = Intent(ApplicationProvider.getApplicationContext(), TransferActivity::class.java)
            .putExtra("transfer_type_key", TransferType.WITHIN_BANK)
            .putExtra("transfer_direction_key", app.templates.delete.TransferType.TRANSFER_WITH_PERSONAL_NUMBER)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        // single() fails if the activity hosts none, or more than one, personal-number form.
        val form = activity.supportFragmentManager.fragments.filterIsInstance<TransferPersonalNumberFragment>().single()
        // binding is a private field of the fragment, so it is read by reflection under that exact
        // declared name.
        val fields = TransferPersonalNumberFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(form) as TransferPersonalNumberBinding
        // The search waits until the view model has a source account.
        settle { form.viewModel.hasSourceAccount() }

        fields.identificationInput.setInputText("01001012345")
        // The editor action stands in for pressing the keyboard's search key, which starts the
        // lookup by number.
        fields.identificationInput.textInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The accounts dialog opening means the lookup finished and found the beneficiary.
        settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals("Giorgi Kapanadze", fields.beneficiaryInput.inputText)
        val accounts = ShadowDialog.getLatestDialog() as AlertDialog
        // Position and id 1 pick the second listed account, whose number GE00LB0000000000007102 is
        // asserted below.
        accounts.listView.performItemClick(null, 1, 1)
        settle { fields.recipientAccountInput.inputText.isNotEmpty() }
        assertEquals("GE00LB0000000000007102", fields.recipientAccountInput.inputText)

        fields.amountInput.setInputText("30")
        fields.nominationInput.setInputText("Rent December")
        settle { fields.fixedButton.button.isEnabled }
        fields.fixedButton.button.performClick()
        // peek leaves the intent in place, so nextStartedActivity below can still take it.
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(TransferResultActivity::class.java.name, result?.component?.className)
        assertEquals("GE00LB0000000000007102", result?.getStringExtra("transfer_beneficiary_account"))
        // The newest document is the last one in the server's list.
        val document = server.state.documents.last()
        assertEquals(
            listOf("TRANSFER_WITHIN_BANK", "TO_SIGN", "Giorgi Kapanadze", "GE00LB0000000000007102", "Rent December"),
            listOf(document["type"], document["status"], document["beneficiaryName"], document["beneficiaryAccountNumber"], document["nomination"]),
        )
    }

    @Test
    fun anEditedNumberDropsTheRecipientFoundForTheOldOne() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TransferActivity::class.java)
            .putExtra("transfer_type_key", TransferType.WITHIN_BANK)
            .putExtra("transfer_direction_key", app.templates.delete.TransferType.TRANSFER_WITH_PERSONAL_NUMBER)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<TransferPersonalNumberFragment>().single()
        val fields = TransferPersonalNumberFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(form) as TransferPersonalNumberBinding
        settle { form.viewModel.hasSourceAccount() }

        fields.identificationInput.setInputText("01001012345")
        fields.identificationInput.textInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        fields.amountInput.setInputText("30")
        fields.nominationInput.setInputText("Rent December")
        settle { fields.fixedButton.button.isEnabled }
        // This confirms the form was complete, so the disabled button checked later is caused by
        // the edited number alone.
        assertEquals(true, fields.fixedButton.button.isEnabled)

        // Another number, not searched: Giorgi Kapanadze's account must not go with it.
        fields.identificationInput.setInputText("01001012346")
        // Waits until the button turns disabled; the assertions then check that the old
        // beneficiary and account fields were emptied.
        settle { !fields.fixedButton.button.isEnabled }
        assertEquals("", fields.beneficiaryInput.inputText)
        assertEquals("", fields.recipientAccountInput.inputText)
        assertEquals(false, fields.fixedButton.button.isEnabled)
    }
}
