/*
 * Marks a session active through AuthScreenConfig.CurrentSessionHolder, starts HomeActivity, and
 * clicks the statement button of the first OperationsFragment found. That click must add a
 * FilterFragment and start nothing. The test then posts the filter's result directly through the
 * fragment result API and checks the StandardStatementActivity intent. The session is cleared
 * after each test.
 */
package app.statement.list

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.daterange.CustomDateRange
import app.filter.ui.FilterFragment
import app.filter.ui.FilterParams
import app.operations.AccountForStatement
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.statement.presentation.filter.FilterDetailsArguments
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * The standard statement from Home's statements tab: its button first asks for the
 * account and period (the statement filter, as an account's own Statement action does), and the
 * statement opens for the account picked.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class StandardStatementButtonLaunchTest : LocalServerApp() {

    /**
     * The session holder outlives the test, so clearing it keeps the signed-in state from reaching
     * other tests.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun theButtonAsksForTheAccountAndOpensItsStatement() {
        // The token and active flag are set before HomeActivity is built, so Home starts with an
        // active session.
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Three seconds of looper time let Home's start-up work run. Intents started during it are
        // drained on the next line, so later reads see only the statement launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

        val list = all(home.supportFragmentManager).filterIsInstance<OperationsFragment>().first()
        list.requireView().findViewById<View>(R.id.operations_statement_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one FilterFragment under the list's child manager. The null
        // start that follows shows the button opened the filter, not the statement.
        val filter = all(list.childFragmentManager).filterIsInstance<FilterFragment>().single()
        assertNull(shadowOf(home).nextStartedActivity)

        // What the filter's apply sends once the user picked an account and a period.
        val period = CustomDateRange(System.currentTimeMillis() - 30L * 86_400_000, System.currentTimeMillis())
        // The period reaches 30 days back: 30L × 86,400,000 = 2,592,000,000 ms, which exceeds Int,
        // hence the Long literal. The result goes to the filter's parent manager under
        // FilterFragment.REQUEST_KEY, as the filter's apply would send it.
        filter.parentFragmentManager.setFragmentResult(FilterFragment.REQUEST_KEY, bundleOf("filter_params" to FilterParams(AccountForStatement(5001L, "Main account"), period)))
        shadowOf(Looper.getMainLooper()).idle()

        val statement = shadowOf(home).nextStartedActivity
        assertEquals("ge.bog.statement.presentation.statements.StandardStatementActivity", statement?.component?.className)
        // The started intent's FilterDetailsArguments must carry only the picked account key,
        // 5001.
        assertEquals(listOf(5001L), statement.getParcelableExtra<FilterDetailsArguments>("filter_data")!!.accounts?.map { it.accountKey })
    }
}
