package ge.bog.signing.presentation.bulk.documents

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.designsystem.components.chips.Chip
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.signing.presentation.SigningActivity
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.math.BigDecimal
import start.LocalServerApp

/**
 * Signing a bulk (package) transfer in the started program: the dashboard's bulk row opens
 * the signing hub, a file opens its documents, which list the file's lines above the sign-level chip;
 * Sign turns on once a sign level is picked; signed, the file is reported signed (the screen closes with a success) and its lines are
 * paid but for the one the bank marked with an error, which is a rejected operation.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class SigningBulkDocumentsLaunchTest : LocalServerApp() {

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

    private fun openFile(name: String): SigningBulkDocumentsActivity {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { text(home.window.decorView, "Bulk transfers") != null }
        tap(text(home.window.decorView, "Bulk transfers")!!)
        val hubIntent = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == SigningActivity::class.java.name }
        val hub = Robolectric.buildActivity(SigningActivity::class.java, hubIntent).setup().get()
        settle { text(hub.window.decorView, name) != null }
        tap(text(hub.window.decorView, name)!!)
        val intent = generateSequence { shadowOf(hub).nextStartedActivity }
            .first { it.component?.className == SigningBulkDocumentsActivity::class.java.name }

        return Robolectric.buildActivity(SigningBulkDocumentsActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFileListsItsLinesAndAPickedSignLevelEnablesSign() {
        val documents = openFile("salaries-december.xlsx")
        fun lines() = shown(documents.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
            .filter { it.endsWith(",200.00") || it.endsWith(",100.00") }
        settle { lines().size == 3 }
        assertEquals(3, lines().size)
        // A line reads its purpose, beneficiary and amount with the file's currency, by the fields the server names.
        val shown = shown(documents.window.decorView).filterIsInstance<TextView>().map { it.text.toString().trim() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Salary, December", "Nino Beridze", "₾7,200.00")))
        // No line shows an error dot: the row's badge has nothing to count.
        assertTrue(shown(documents.window.decorView).filterIsInstance<NotificationBadgeView>().all { it.width == 0 })
        val chip = shown(documents.window.decorView).filterIsInstance<Chip>().single()
        assertEquals("First signature", chip.text.toString())
        val sign = documents.findViewById<FixedButtonView>(R.id.refreshFixedButton)!!.button
        assertFalse(sign.isEnabled)
        chip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("a picked sign level enables Sign", sign.isEnabled)
    }

    @Test
    fun aRefreshThatFindsNoLinesLeftEmptiesTheList() {
        val documents = openFile("salaries-december.xlsx")
        settle { text(documents.window.decorView, "Nino Beridze") != null }
        // Meanwhile the file's lines are all gone at the bank, and the list is pulled down.
        server.state.list("bulkFiles").single { it["fileName"] == "salaries-december.xlsx" }["lines"] = emptyList<Any>()
        val swipeRefresh = documents.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshSwipeRefresh)!!
        swipeRefresh.isRefreshing = true
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipeRefresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle { !swipeRefresh.isRefreshing }

        assertFalse("a line of the emptied file is still listed", text(documents.window.decorView, "Nino Beridze") != null)
    }

    @Test
    fun aSignedFileIsReportedSignedAndPaidButForTheRefusedLine() {
        val documents = openFile("suppliers-week-50.xlsx")
        fun available() = server.state.accounts.single { it["accountKey"] == 5001L }["availableAmount"].toString().toBigDecimal()
        val before = available()
        settle { shown(documents.window.decorView).filterIsInstance<Chip>().isNotEmpty() }
        shown(documents.window.decorView).filterIsInstance<Chip>().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        documents.findViewById<FixedButtonView>(R.id.refreshFixedButton)!!.button.performClick()
        // The file is signed (its refused line is no invalid object): the screen closes with a success for the list to reload.
        settle { documents.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(documents).resultCode)
        // Invoice 2031 is paid; Invoice 584 (beneficiary bank code not found) is refused and not paid.
        assertEquals(0, BigDecimal("4000").compareTo(before - available()))
        assertEquals(listOf("PERFORMED", "REJECTED"), listOf("Invoice 2031", "Invoice 584").map { n -> server.state.operations.single { it["nomination"] == n }["status"] })
    }
}
