package ge.bog.statement.presentation.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.AuthScreenConfig
import app.templates.create.CreateTemplateFragment
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.designsystem.components.navigation.NavigationMenuView
import ge.bog.transfers.presentation.transfer.TransferActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * An operation's details in the started program: a transfer of the Statements tab opens with its document,
 * typed by its own kind inside the details' fragment on the document interface, so Repeat the transfer,
 * Share the receipt (a served PDF) and Save as template show; a template saved there is kept under the transfer's category and is listed on the
 * Transfers tab. A rejected transfer's details read Failed; a transfer's Equivalent amount is its amount in GEL.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class OperationDetailsLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun text(root: View, text: String) = shown(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    private fun tap(view: View) {
        var target = view
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTransferOpensWithItsActionsAndIsSavedAsAListedTemplate() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = home.findViewById<NavigationMenuView>(R.id.navigationMenu)!!
        settle { menu.childCount == 5 }
        menu.getChildAt(2).performClick()
        settle { text(home.window.decorView, "Kavkaz Supplies LLC") != null }
        fun open(name: String): OperationDetailsActivity {
            tap(text(home.window.decorView, name)!!)
            val intent = generateSequence { shadowOf(home).nextStartedActivity }
                .first { it.component?.className == OperationDetailsActivity::class.java.name }
            return Robolectric.buildActivity(OperationDetailsActivity::class.java, intent).setup().get()
                .also { details -> settle { text(details.window.decorView, "Save as template") != null } }
        }
        // A rejected transfer reads its own status.
        val rejected = open("Rustavi Metal LLC")
        assertTrue(text(rejected.window.decorView, "Failed") != null && text(rejected.window.decorView, "Completed") == null)

        val details = open("Kavkaz Supplies LLC")
        assertTrue(text(details.window.decorView, "Repeat the transfer") != null)
        // Repeat the transfer opens it with the operation's own account, Payroll (3 400,50 GEL), as the sender.
        tap(text(details.window.decorView, "Repeat the transfer")!!)
        val repeat = Robolectric.buildActivity(TransferActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        fun sender() = shown(repeat.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.endsWith(" GEL") }?.text?.toString()
        settle { sender()?.endsWith("400,50 GEL") == true }
        assertEquals("3\u00a0400,50 GEL", sender())
        // Its Equivalent amount is the amount in GEL, as the Amount row, not the 1.25 GEL fee.
        assertEquals(2, shown(details.window.decorView).filterIsInstance<TextView>().count { it.text.contains("₾1,250.00") })
        // Share the receipt downloads the receipt the server serves for the document.
        tap(text(details.window.decorView, "Share the receipt")!!)
        val downloads = shadowOf(details.getSystemService(android.app.DownloadManager::class.java))
        settle { downloads.requestCount > 0 }
        val link = shadowOf((0L..downloads.requestCount.toLong()).firstNotNullOf { downloads.getRequest(it) }).uri.toString()
        assertTrue(link, java.net.URL(link).openStream().use { String(it.readBytes(), Charsets.ISO_8859_1) }.startsWith("%PDF"))
        tap(text(details.window.decorView, "Save as template")!!)
        fun sheet() = details.supportFragmentManager.fragments.filterIsInstance<CreateTemplateFragment>().firstOrNull()?.dialog?.window?.decorView
        settle { sheet()?.let { text(it, "Create template") } != null }
        val sheet = sheet()!!
        shown(sheet).filterIsInstance<EditText>().single().setText("Kavkaz invoice")
        tap(sheet.findViewById<View>(R.id.inputButton)!!)
        fun saved() = server.state.list("templates").firstOrNull { it["templateName"] == "Kavkaz invoice" }
        settle { saved() != null }
        assertEquals("PAYMENT_WITHIN_GEORGIA", saved()?.get("templateDocTypeName"))

        menu.getChildAt(menu.childCount - 1).performClick()
        fun templates() = home.findViewById<RecyclerView>(R.id.searchRecyclerView)
        settle { templates()?.adapter?.itemCount == 6 }
        templates()!!.scrollToPosition(5)
        settle { text(templates()!!, "Kavkaz invoice") != null }
        assertTrue(text(templates()!!, "Kavkaz invoice") != null)
    }
}
