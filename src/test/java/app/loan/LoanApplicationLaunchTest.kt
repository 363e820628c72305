package app.loan

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.model.application.ApplicationType
import app.res.ids.AuthScreenConfig
import app.ui.binding6.FeedbackFormBinding
import ge.bog.applications.presentation.newapplication.NewApplicationActivity
import ge.bog.designsystem.components.chips.Chip
import ge.bog.loans.presentation.result.LoanResultActivity
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Apply for a branch loan in the started program: the new-application screen for a loan
 * registration shows LoanApplicationFragment under its Hilt base (its view model from the
 * component's map), which loads the currencies and the banker; an amount, a currency and the
 * consent register the application at the bank and the result screen opens.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class LoanApplicationLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    private fun chips(view: View): List<Chip> = when (view) {
        is Chip -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { chips(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun branchLoanApplicationIsRegistered() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = NewApplicationActivity.createIntent(ApplicationProvider.getApplicationContext(), ApplicationType.REGISTER_LOAN, false)
        val activity = Robolectric.buildActivity(NewApplicationActivity::class.java, intent).setup().get()
        var form: LoanApplicationFragment? = null
        settle { form = all(activity.supportFragmentManager).filterIsInstance<LoanApplicationFragment>().singleOrNull(); form?.view != null }
        val fields = LoanApplicationFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(form) as FeedbackFormBinding
        settle { chips(fields.firstGroup).size == 2 }
        // The bank names a banker, so the branch pickers are hidden; the send button has its word.
        assertEquals(listOf(false, "Send the application"), listOf(fields.reserve.isShown, fields.requestButton.button.buttonText.toString()))

        fields.firstInput.setInputText("15000")
        chips(fields.firstGroup)[1].performClick()
        fields.extraInput.setInputText("Working capital")
        fields.button.performClick()
        settle { fields.requestButton.button.isEnabled }
        fields.requestButton.button.performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(LoanResultActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The application is listed in My applications.
        val application = server.state.applications.last()
        assertEquals(listOf("LOAN", "USD", "Working capital"), listOf(application["appType"], application["currency"], application["comment"]))
        assertEquals(0, BigDecimal("15000").compareTo(application["amount"] as BigDecimal))
    }
}
