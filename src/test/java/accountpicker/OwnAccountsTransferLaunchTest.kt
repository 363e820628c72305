package accountpicker

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import accountpicker.model.Account
import accountpicker.model.CurrencyAmount
import androidx.recyclerview.widget.ListAdapter
import app.binding2.AccountPickerFixedBinding
import app.binding2.ActivityTransferResultBinding
import app.payment.TransferType
import app.res.ids.AuthScreenConfig
import app.signing.ui.SigningResultFragment
import ge.bog.transfers.presentation.transfer.TransferActivity
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Transfer between own accounts in the started program, through the form the component
 * joins (DomesticTransferFragment and its view model from the component's map): the destination is
 * picked in the account picker, an amount and a nomination are typed and Create makes the document,
 * which opens the signing screen (TransferResultActivity); signing it moves the money and its button
 * then closes the screen. A
 * signing the bank answers with a warning (the document can no longer be carried out) shows it on
 * the signing result sheet (SigningResultFragment).
 */
@LooperMode(LooperMode.Mode.PAUSED)
class OwnAccountsTransferLaunchTest : LocalServerApp() {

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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun balance(key: Long) = BigDecimal(server.state.accounts.single { (it["accountKey"] as Number).toLong() == key }["availableAmount"].toString())

    /** Fills and sends the own-accounts form; returns the signing screen it opens. */
    private fun createOnTheForm(amount: String): TransferResultActivity {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TransferActivity::class.java)
            .putExtra("transfer_type_key", TransferType.BETWEEN_MY_ACCOUNTS)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<DomesticTransferFragment>().single()
        val binding = DomesticTransferFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(form) as AccountPickerFixedBinding
        settle { binding.toAccount.isEnabled && form.viewModel.sourceAccountLive.value != null }

        // The destination: the first account the picker offers, in its currency.
        binding.toAccount.performClick()
        var picker: Fragment? = null
        settle { picker = all(activity.supportFragmentManager).singleOrNull { it.javaClass.name == "accountpicker2.AccountPickerFragment" }; picker?.isResumed == true }
        val adapter = (picker!!.javaClass.getDeclaredField("adapter\$delegate").apply { isAccessible = true }.get(picker) as Lazy<*>).value as ListAdapter<*, *>
        settle { adapter.currentList.isNotEmpty() }
        val account = adapter.currentList.first() as Account
        @Suppress("UNCHECKED_CAST")
        val onCurrencySelected = adapter.javaClass.getMethod("getOnCurrencySelectedListener").invoke(adapter) as (Account, CurrencyAmount) -> Unit
        onCurrencySelected(account, account.currencyAmounts!!.first())
        settle { form.viewModel.destinationAccountLiveData.value != null }

        binding.firstInput.textInput.setText(amount)
        binding.secondInput.textInput.setText("Own transfer")
        settle { binding.submitButton.button.isEnabled }
        binding.submitButton.button.performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        val signing = shadowOf(activity).nextStartedActivity
        assertEquals(TransferResultActivity::class.java.name, signing?.component?.className)
        return Robolectric.buildActivity(TransferResultActivity::class.java, signing).setup().get()
    }

    private fun sign(screen: TransferResultActivity) {
        val binding = TransferResultActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as ActivityTransferResultBinding
        settle { binding.signButton.button.isEnabled }
        binding.signButton.button.performClick()
    }

    @Test
    fun filledFormMakesTheDocumentAndSigningItMovesTheMoney() {
        val before = balance(5001L)
        val screen = createOnTheForm("25")
        val document = server.state.documents.last()
        assertEquals(listOf("TRANSFER_OWN_ACCOUNTS", "TO_SIGN"), listOf(document["type"], document["status"]))
        assertEquals(0, BigDecimal("25").compareTo(BigDecimal(document["amount"].toString())))
        // The screen's title is the server's result text.
        settle { texts(screen.window.decorView).contains("Transfer created, waiting for a signature") }
        assertTrue(texts(screen.window.decorView).contains("Transfer created, waiting for a signature"))

        sign(screen)
        settle { document["status"] == "SIGNED" }
        assertEquals("SIGNED", document["status"])
        assertEquals(0, (before - BigDecimal("25")).compareTo(balance(5001L)))

        // Once signed, the same button closes the screen.
        sign(screen)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signingAnsweredWithAWarningShowsTheSigningResult() {
        val screen = createOnTheForm("30")
        // The money leaves the account before the document is signed, so the bank cannot carry it out.
        val source = server.state.accounts.single { (it["accountKey"] as Number).toLong() == 5001L }
        source["availableAmount"] = BigDecimal.ZERO

        sign(screen)
        var sheet: SigningResultFragment? = null
        settle { sheet = all(screen.supportFragmentManager).filterIsInstance<SigningResultFragment>().singleOrNull(); sheet?.view != null && texts(sheet!!.requireView()).any { it.contains("Insufficient funds") } }
        // The answer's message is the reason the document was not signed.
        assertTrue(texts(sheet!!.requireView()).toString(), texts(sheet!!.requireView()).contains("Insufficient funds"))
        // The result's button has its word (it closes the sheet).
        assertTrue(texts(sheet!!.requireView()).contains("Close"))
        assertEquals("TO_SIGN", server.state.documents.last()["status"])
    }
}
