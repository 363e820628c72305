/*
 * Opens StandardStatementActivity for one account and a 30-day period, then drives its export
 * sheet. The file type starts as PDF and is changed to CSV while the sheet stays open. Next it
 * opens an offer screen whose terms download fails and checks that no toast appears. Last it
 * starts the sheet's download, finds the request in the DownloadManager shadow, fetches its URL,
 * and marks it failed, which must raise the export error toast. The looper is paused, so settle
 * moves time.
 */
package app.statement.list

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.daterange.CustomDateRange
import app.filter.binding.ChipFormBinding
import app.filter.ui.FilterParams
import app.operations.AccountForStatement
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.offers.presentation.details.BusinessOfferDetailsActivity
import ge.bog.statement.presentation.statements.StandardStatementActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.LocalServerApp
import statement.export.ExportOptionsFragment
import statement.export.StatementExportFragment

/**
 * Export a statement from the standard statement screen: the download button opens the
 * export sheet, whose file type is picked from the formats the bank offers (the sheet stays open),
 * and the file the export reports is downloaded from the files route with the list showing how
 * its own download ended (another screen's download is not the list's).
 */
@LooperMode(LooperMode.Mode.PAUSED)
class StatementExportLaunchTest : LocalServerApp() {

    /**
     * Clears the static session so the signed-in state does not carry into other tests.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Each round advances main-looper time 600 ms and sleeps 20 ms of real time, until done is
     * true or 10 seconds of real time pass. done is checked after each round, so the block always
     * runs at least once.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    @Test
    fun theFileTypeIsPickedInTheSheetAndTheDownloadIsReported() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val period = CustomDateRange(System.currentTimeMillis() - 30L * 86_400_000, System.currentTimeMillis())
        // A plain activity serves as the caller, so StandardStatementActivity.start can be used as
        // written. The intent it starts is then used to build the statement screen.
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        StandardStatementActivity.start(caller, FilterParams(AccountForStatement(5001L, "Main account"), period))
        val screen = Robolectric.buildActivity(StandardStatementActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = all(screen.supportFragmentManager).filterIsInstance<OperationsFragment>().single()

        // The export is offered once the statement is listed.
        settle {
            // The button is tapped again each round, until a StatementExportFragment exists under
            // the list's child manager.
            list.requireView().findViewById<View>(R.id.operations_download_button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            all(list.childFragmentManager).any { it is StatementExportFragment }
        }
        // The sheet's form fragment, whose private binding field is read by reflection on the next
        // line.
        val options = all(list.childFragmentManager).filterIsInstance<ExportOptionsFragment>().single()
        val form = ExportOptionsFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(options) as ChipFormBinding
        // Waits until the file-type field has text, which must then be PDF.
        settle { form.fileTypeInput.inputText.isNotEmpty() }
        assertEquals("PDF", form.fileTypeInput.inputText)

        form.fileTypeInput.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val types = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The chooser dialog must list exactly these four formats in this order. That puts CSV at
        // position 3.
        assertEquals(listOf("PDF", "Excel (XLSX)", "Excel, short (XLSX)", "CSV"), (0 until types.count).map { types.adapter.getItem(it).toString() })
        // Clicks position 3 with id 3 and no view, choosing CSV as a tap on that row would.
        types.performItemClick(null, 3, 3L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("CSV", form.fileTypeInput.inputText)
        // The export fragment is still attached and not being removed, so choosing a type leaves
        // the sheet open.
        assertEquals(false, all(list.childFragmentManager).filterIsInstance<StatementExportFragment>().single().isRemoving)

        // Another screen's download that fails (an offer's terms) is not the statement's to report.
        val offer = Robolectric.buildActivity(BusinessOfferDetailsActivity::class.java, Intent(app, BusinessOfferDetailsActivity::class.java).putExtra("offerId", "BO-301")).setup().get()
        // Searches depth-first for the first TextView whose text equals text, returning null if
        // none matches.
        fun View.showing(text: String): View? = if (this is TextView && this.text.toString() == text) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).showing(text) } }
        // Walks up from the matched text view to the first clickable ancestor, or the view itself,
        // and clicks it. first throws if nothing matched or nothing on the way up is clickable.
        fun View.tap(text: String) = generateSequence(showing(text)) { it.parent as? View }.first { it.isClickable }.performClick()
        settle { offer.window.decorView.showing("Offer terms") != null }
        offer.window.decorView.tap("Offer terms")
        // Five rounds of 600 ms looper time and 200 ms of real sleep let the offer's download end
        // before the test checks that no toast was shown.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); Thread.sleep(200) }
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // The sheet's Download: the export's file is asked on the files route, which has it; a download that fails says so.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Scans request ids 0 to 9 in the shadow DownloadManager and returns the first request
        // whose URI starts with prefix, or null.
        fun request(prefix: String) = (0L..9L).mapNotNull { downloads.getRequest(it) }.map { shadowOf(it) }.firstOrNull { it.uri.toString().startsWith(prefix) }
        // Picks English in the sheet before the download is started.
        options.requireView().tap("English")
        form.downloadFixedButton.getButton().performClick()
        settle { request(server.baseUrl + "files/upload-") != null }
        val download = request(server.baseUrl + "files/upload-")!!
        // Opening the download URL directly must return HTTP 200, showing that the files route
        // serves the exported file.
        assertEquals(200, (URL(download.uri.toString()).openConnection() as HttpURLConnection).responseCode)
        // Marking the shadow request failed simulates a failed download. The list must then report
        // it with statement_export_error.
        download.status = DownloadManager.STATUS_FAILED
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.statement_export_error), ShadowToast.getTextOfLatestToast())
    }
}
