package app.transfer

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding2.ActionSheetBinding
import app.binding2.TransferRecipientBinding
import app.binding2.TransferUploadBinding
import app.nomination.NominationSelectionFragment
import app.payment.TransferType
import app.res.ids.AuthScreenConfig
import app.transfer.other.RecipientTransferFragment
import ge.bog.transfers.presentation.transfer.TransferActivity
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * A transfer to another Georgian bank in the started program, through the screens the
 * component joins: the recipient step takes the account, the form (OtherLocalTransferFragment) gets
 * the amount and the recipient's name, the nomination is picked on the nominations sheet
 * (NominationSelectionFragment, injected with its view model's factory) among those the bank
 * offers for that account, and Transfer makes the document to sign with that nomination; an amount over the
 * balance is refused under the amount until the amount is edited.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class LocalTransferNominationLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T> binding(fragment: Fragment, name: String): T =
        fragment.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(fragment).let {
            @Suppress("UNCHECKED_CAST")
            it as T
        }

    @Test
    fun nominationPickedOnTheSheetIsSent() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TransferActivity::class.java)
            .putExtra("transfer_type_key", TransferType.WITHIN_BANK)
            .putExtra("transfer_direction_key", app.templates.delete.TransferType.TRANSFER_WITH_ACCOUNT)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()

        val step = all(activity.supportFragmentManager).filterIsInstance<RecipientTransferFragment>().single()
        val recipient = binding<TransferRecipientBinding>(step, "binding")
        recipient.recipientAccountInput.setInputText("GE00XX0000000000000999")
        settle { recipient.fixedButton.button.isEnabled }
        recipient.fixedButton.button.performClick()

        var form: OtherLocalTransferFragment? = null
        settle { form = all(activity.supportFragmentManager).filterIsInstance<OtherLocalTransferFragment>().singleOrNull(); form?.view != null }
        val fields = binding<TransferUploadBinding>(form!!, "_binding")
        fields.inputSection.input.setInputText("50")
        fields.uploadSection.firstInput.setInputText("Tbilisi Office Rent LLC")
        fields.uploadSection.secondInput.setInputText("404555666")

        // The sheet lists the nomination of the document already made to this account.
        fields.additionalInputs.inputOne.performClick()
        var list: RecyclerView? = null
        settle {
            val sheet = all(form!!.childFragmentManager).filterIsInstance<NominationSelectionFragment>().singleOrNull()
            list = sheet?.takeIf { it.view != null }?.let { binding<ActionSheetBinding>(it, "_binding").nominationsRecyclerView }
            (list?.childCount ?: 0) > 0
        }
        list!!.getChildAt(0).performClick()
        settle { fields.additionalInputs.inputOne.inputText == "Office rent, December" && fields.payButton.getButton().isEnabled }
        assertEquals("Office rent, December", fields.additionalInputs.inputOne.inputText)

        // More than the account holds is refused under the amount; another amount clears the message.
        fields.inputSection.input.setInputText("20000")
        settle { fields.payButton.getButton().isEnabled }
        fields.payButton.getButton().performClick()
        settle { fields.inputSection.input.infoText != null }
        assertEquals("Not enough money in the account", fields.inputSection.input.infoText?.toString())
        fields.inputSection.input.setInputText("50")
        assertEquals(null, fields.inputSection.input.infoText)
        settle { fields.payButton.getButton().isEnabled }

        val before = server.state.documents.size
        fields.payButton.getButton().performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TransferResultActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        val document = server.state.documents.last()
        assertEquals(before + 1, server.state.documents.size)
        assertEquals(listOf("TO_SIGN", "Office rent, December"), listOf(document["status"], document["nomination"]))
    }
}
