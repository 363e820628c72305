/*
 * Launches the statement filter activity with an empty saved filter and clicks the scan icon on
 * its third form input, then checks the scanner intent that was started. It builds
 * IBANScannerActivity from that intent and feeds it an IBAN parsed from a line of text. After
 * confirming through the scanner fragment's button, the test hands the scanner's result back to
 * the filter by hand. The counterparty field then holds the IBAN in upper case with no spaces.
 */
package ge.bog.statement.presentation.filter

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.filter.binding.CoordinatorFormBinding
import app.iban.IbanParser
import app.viewbinding.ScreenTwoButtonBinding
import ge.bog.ibanscanner.IBANScannerActivity
import iban.scan.IbanScannerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import resources.R
import start.LocalServerApp

/**
 * Scan an IBAN with the camera in the started program: the counterparty account field's
 * scan icon (described "Scan the account number") on the statement filter opens the scanner (ScanContract) with the field's hint; the
 * IBAN the scanner picks out of a recognised line, once confirmed, comes back into the field.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class CounterpartyIbanScanLaunchTest : LocalServerApp() {

    /**
     * Reads a private field by reflection. The cast is unchecked, so a wrong type only fails where
     * the value is used, and a missing field throws NoSuchFieldException.
     */
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    @Test
    fun confirmedScannedIbanFillsTheCounterpartyAccount() {
        val filterIntent = Intent(ApplicationProvider.getApplicationContext(), OperationsFilterActivity::class.java)
            .putExtra("savedFilterDetails", FilterDetailsArguments(null, null, null, null, null, null, null, null, null))
        val filter = Robolectric.buildActivity(OperationsFilterActivity::class.java, filterIntent).setup().get()
        val counterparty = field<CoordinatorFormBinding>(filter, "_binding").thirdInput
        // single() fails unless exactly one view inside the counterparty input has this content
        // description.
        ArrayList<View>().also { counterparty.findViewsWithText(it, "Scan the account number", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .single().performClick()
        val scan = shadowOf(filter).nextStartedActivityForResult.intent
        assertEquals(IBANScannerActivity::class.java.name, scan.component?.className)
        assertEquals(filter.getString(R.string.statements_filter_recipient_account_hint), scan.getStringExtra("confirm_input_hint"))

        val scanner = Robolectric.buildActivity(IBANScannerActivity::class.java, scan).setup().get()
        // findIban returns null when no IBAN is found in the line, and the !! turns that into a
        // failure.
        scanner.onFound(IbanParser.findIban("Acc. no: ge29 nb00 0000 0123 4567 89 gel")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = scanner.supportFragmentManager.fragments.filterIsInstance<IbanScannerFragment>().single()
        field<ScreenTwoButtonBinding>(confirm, "binding").button.performClick()
        // Robolectric does not deliver activity results on its own, so the scanner's result code
        // and intent are passed to the filter under the original request.
        shadowOf(filter).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("GE29NB0000000123456789GEL", counterparty.textInput.text.toString())
    }
}
