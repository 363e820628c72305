/*
 * Opens the account details screen with an account key and a list of keys, taps its Statement
 * action and checks the statement screen that follows. The main looper is paused, so `settle`
 * pumps it and sleeps until a condition holds or 10 seconds pass. Private members such as the
 * actions adapter, the filter binding and the operations view model are read by reflection. The
 * test drives the filter's Confirm button and then builds the started statement activity from the
 * captured intent. It checks that only the chosen account and a date range were passed on, and
 * that the operations and totals came back.
 */
package ge.bog.products.presentation.accounts.details

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.filter.binding.DateRangeBinding
import app.filter.ui.FilterFragment2
import app.res.ids.AuthScreenConfig
import app.statement.list.OperationsFragment
import app.statement.list.OperationsViewModel
import ge.bog.shared.RequestResult
import ge.bog.statement.presentation.filter.FilterDetailsArguments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Account statement for one account in the started program: AccountDetails' "Statement"
 * action opens the period filter (FilterFragment), which finds the account among the bank's
 * statement accounts; applying it (its Confirm button) opens the statement screen (StandardStatementActivity), which shows
 * the account's operations of the period (StatementForWebQuery) and its totals (GetStatementSummaryQuery).
 */
@LooperMode(LooperMode.Mode.PAUSED)
class AccountStatementLaunchTest : LocalServerApp() {

    /**
     * Clears the signed-in flag the test sets, so a later test in the same process does not start
     * signed in.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    /**
     * Runs posted main-looper work, then sleeps 20 ms so background work can post more. Stops when
     * `done` returns true or after 10 seconds. It does not fail on timeout; the assertions that
     * follow catch an unmet condition.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /**
     * Walks every fragment depth first, including those in each child fragment manager. The filter
     * and operations fragments are looked up this way, wherever they are nested.
     */
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun statementActionOpensTheStatementOfTheAccountForThePeriod() {
        // Signed in, as the bank stand-in expects its caller.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        // The extra carries account 5001 to show and 5001 and 5002 as the account list; the filter
        // is later expected to hold only 5001.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AccountDetailsActivity::class.java)
            .putExtra("account_details", AccountDetailsActivity.Arguments(5001L, listOf(5001L, 5002L)))
        val activity = Robolectric.buildActivity(AccountDetailsActivity::class.java, intent).setup().get()
        // A Kotlin `by lazy` property is stored in a `<name>$delegate` field holding a `Lazy`.
        // Reading `.value` returns the adapter, creating it if it has not been created yet.
        val actions = (AccountDetailsActivity::class.java.getDeclaredField("actionsAdapter\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as AccountActionsAdapter
        // The actions show once the account's details arrived; Statement filters by that account.
        settle { actions.itemCount > 0 }

        // `!!` fails the test if the adapter has no click listener set by this point.
        actions.actionClickListener!!.invoke(AccountActionType.Statement)
        var binding: DateRangeBinding? = null
        // The binding is looked up again on each pass, because the fragment or its view may not
        // exist yet. The loop ends once Confirm is enabled.
        settle {
            binding = all(activity.supportFragmentManager).filterIsInstance<FilterFragment2>().singleOrNull()?.let {
                FilterFragment2::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(it) as DateRangeBinding?
            }
            binding?.fixedButton?.button?.isEnabled == true
        }
        // Drains every intent started so far, so the `nextStartedActivity` read after the click is
        // the one the click started.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue("the account is found and apply enabled", binding?.fixedButton?.button?.isEnabled == true)
        assertEquals("Confirm", binding!!.fixedButton.button.buttonText.toString())
        binding!!.fixedButton.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val statement = shadowOf(activity).nextStartedActivity
        assertEquals("ge.bog.statement.presentation.statements.StandardStatementActivity", statement.component?.className)
        // `!!` fails if the intent has no filter extra under this key.
        val filter = statement.getParcelableExtra<FilterDetailsArguments>("filter_data")!!
        assertEquals(listOf(5001L), filter.accounts?.map { it.accountKey })
        assertNotNull(filter.dateRange)

        // The statement screen shows the account's operations of the period, newest first, and its totals.
        val screen = Robolectric.buildActivity(Class.forName(statement.component!!.className).asSubclass(FragmentActivity::class.java), statement)
            .setup().get()
        // `single()` fails if there are no operations fragments or more than one.
        val list = all(screen.supportFragmentManager).filterIsInstance<OperationsFragment>().single()
        val operations = (OperationsFragment::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(list) as Lazy<*>).value as OperationsViewModel
        // Waits for a `Success` whose list of standard transactions is non-null; a loading, error
        // or empty result keeps it polling.
        settle { (operations.getOperationsLiveData().value as? RequestResult.Success)?.data?.transactions?.transactionsStandard != null }
        val shown = (operations.getOperationsLiveData().value as RequestResult.Success).data.transactions
        assertEquals(listOf(99002L, 99001L), shown.transactionsStandard!!.map { it.docKey })
        // The incoming transfer is a credit only, titled by its counterparty.
        val incoming = shown.transactionsStandard!!.single { it.docKey == 99001L }
        assertEquals(listOf(null, "Tbilisi Retail LLC"), listOf(incoming.debit, incoming.benefName))
        // `stripTrailingZeros` and then `toPlainString` make the check independent of scale. For
        // example, 12500.00 becomes 1.25E+4 and then "12500", while 7386.40 becomes "7386.4".
        assertEquals(listOf("7386.4", "12500", "86.4", "5200", "GEL"), shown.statementTotal!!.run {
            listOf(inBalance, outBalance, totalDebit, totalCredit).map { it?.stripTrailingZeros()?.toPlainString() } + ccy })
    }
}
