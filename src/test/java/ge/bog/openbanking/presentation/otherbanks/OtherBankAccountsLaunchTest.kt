/*
 * Starts the accounts screen through its own start helper from a plain host activity, then builds
 * the recorded intent into a real activity. This way the extras the helper packs are exactly the
 * ones the screen reads. texts gathers every shown text under a view, both to check contents and
 * to serve as the failure message. After the first account row is tapped, the started details
 * intent is built the same way. Its list is awaited until the rows below the header are laid out.
 */
package ge.bog.openbanking.presentation.otherbanks

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsActivity
import ge.bog.openbanking.presentation.otherbanks.details.OtherBankAccountDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * A connected bank's accounts and their transactions in the started program: the bank's
 * accounts screen lists its account, and the account's screen shows its header, number and
 * transactions, newest first.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class OtherBankAccountsLaunchTest : LocalServerApp() {

    /**
     * Clearing after each test drops the session set inside it.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    /**
     * The do-while runs the looper at least once before checking, then repeats every 20 ms for up
     * to ten seconds. It returns without failing on timeout.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /**
     * A hidden view adds nothing, and neither do its children. A shown TextView adds its text as
     * is, and it is not searched further.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anAccountOfTheBankOpensWithItsTransactions() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only records an intent on the host, carrying bank 11, consent "consent-11-01" and
        // the name. nextStartedActivity then hands that intent to the real screen.
        OtherBankAccountsActivity.start(host, 11, "consent-11-01", "Liberty Bank")
        val accounts = Robolectric.buildActivity(OtherBankAccountsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val accountList = accounts.requireViewById<RecyclerView>(R.id.recyclerView)
        // childCount above zero means the list has bound at least one row, not merely that data
        // arrived.
        settle { accountList.isShown && accountList.childCount > 0 }
        assertTrue(texts(accountList).toString(), "Operating account" in texts(accountList))

        // The click reaches the first bound row's own listener. The intent it starts is taken from
        // the accounts activity.
        accountList.getChildAt(0).performClick()
        val opened = shadowOf(accounts).nextStartedActivity
        assertEquals(OtherBankAccountDetailsActivity::class.java.name, opened?.component?.className)
        val details = Robolectric.buildActivity(OtherBankAccountDetailsActivity::class.java, opened).setup().get()
        val rows = details.requireViewById<RecyclerView>(R.id.recyclerView)
        // The header, the account number and the three transactions, laid out below the header.
        settle { rows.adapter?.itemCount == 5 && rows.childCount > 2 }
        assertEquals(5, rows.adapter?.itemCount)
        // The account number appears among the shown texts only once rows below the header are
        // laid out, which is why the wait asks for more than two children.
        assertTrue(texts(rows).toString(), "GE00LB0000000000000911" in texts(rows))
    }
}
