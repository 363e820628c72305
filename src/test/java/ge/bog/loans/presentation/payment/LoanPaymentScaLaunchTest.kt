package ge.bog.loans.presentation.payment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.hilt.loans.LoanPaymentArguments
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentActivity
import ge.bog.loans.presentation.prepayment.creditline.LoanCreditLinePrepaymentActivity
import ge.bog.loans.presentation.result.LoanResultActivity
import sca.verification.ScaVerificationDialogFragment
import start.LocalServerApp

/**
 * Pay the current instalment on its screen: Pay opens the security-code sheet, which shows
 * only the one-time code (the one way the bank asks for) with its labelled Confirm and Cancel; the
 * code sent by SMS and Confirm pay the loan at the bank. Prepay a credit line: a tap on the account
 * field's text box opens the account sheet, the account picked there turns Pay on, and the signed payment
 * ends on the result page. Prepay a business loan: amount, account and plan from their sheets,
 * the terms ticked, the totals shown, and the signed prepayment ends on the result page; then Fully offers the
 * payoff, which is what the account pays, and the loan is closed.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class LoanPaymentScaLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    // The server outlives a test: each test reads the calls made from its own start.
    @Before
    fun forgetCalls() = server.receivedCalls.clear()

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    private fun shown(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun confirmWithCode(activity: androidx.fragment.app.FragmentActivity) {
        var sheet: ScaVerificationDialogFragment? = null
        settle { sheet = all(activity.supportFragmentManager).filterIsInstance<ScaVerificationDialogFragment>().singleOrNull(); sheet?.view?.let { v -> shown(v).any { it.text.startsWith("SMS to") } } == true }
        shown(sheet!!.requireView()).filterIsInstance<RadioButton>().first { it.text.startsWith("SMS to") }.performClick()
        val confirm = sheet!!.requireView().findViewById<ge.bog.designsystem.components.buttons.Button>(R.id.closeButton)!!
        settle { server.receivedCalls.any { it.first == "requestScaOtp" } && !confirm.isLoading }
        shown(sheet!!.requireView()).filterIsInstance<EditText>().single().setText("1234")
        confirm.performClick()
    }

    private fun tap(view: View) {
        var clickable = view
        while (!clickable.isClickable) clickable = clickable.parent as View
        clickable.performClick()
    }

    @Test
    fun creditLinePrepaymentPaysFromTheAccountPickedInItsSheet() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanCreditLinePrepaymentActivity::class.java)
            .putExtra("loan_payment_arguments", LoanPaymentArguments(loanKey = 8002L, ccy = "GEL"))
        val activity = Robolectric.buildActivity(LoanCreditLinePrepaymentActivity::class.java, intent).setup().visible().get()
        // The screen's texts and its account sheet's, which has a window of its own.
        fun texts() = shown(activity.window.decorView) + all(activity.supportFragmentManager)
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.flatMap(::shown)
        settle { texts().any { it.text.startsWith("Pay ") } }
        activity.findViewById<ge.bog.designsystem.components.input.Input>(R.id.given_name_input)!!.textInput.setText("100")
        // The account field's text box, where a person taps it.
        activity.findViewById<ge.bog.designsystem.components.input.Input>(R.id.email_input)!!.textInput.performClick()
        settle { texts().any { it.text == "Current account" } }
        tap(texts().first { it.text == "Current account" })
        settle { texts().any { it.text.endsWith("500,00 GEL") } }
        tap(texts().first { it.text.endsWith("500,00 GEL") })
        // 100.00 of principal and the month's 375.00 of interest on the 30,000.00 drawn.
        settle { texts().any { it.text == "Pay 475.00₾" && it.isEnabled } }
        tap(texts().first { it.text == "Pay 475.00₾" })

        confirmWithCode(activity)
        settle { activity.isFinishing }
        assertEquals(LoanResultActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun businessLoanPrepaymentPaysWithThePlanAndAccountPickedInTheirSheets() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        // The loan's details open the prepayment form for a loan with no instalment due now; the account holds enough to repay it.
        server.state.loan(8001L)["isCurrentPayment"] = false
        server.state.account(5001L).let { for (key in listOf("availableAmount", "currentBalance")) it[key] = it[key].toString().toBigDecimal() + java.math.BigDecimal(40000) }
        fun open() = Robolectric.buildActivity(BusinessLoanPrepaymentActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
            BusinessLoanPrepaymentActivity::class.java).putExtra("loan_payment_arguments", LoanPaymentArguments(loanKey = 8001L, ccy = "GEL"))).setup().visible().get()
        var activity = open()
        fun texts() = shown(activity.window.decorView) + all(activity.supportFragmentManager)
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }.flatMap(::shown)
        fun pickAccount() {
            activity.findViewById<ge.bog.designsystem.components.input.Input>(R.id.email_input)!!.textInput.performClick()
            settle { texts().any { it.text == "Current account" } }
            tap(texts().first { it.text == "Current account" })
            // The account's GEL row (its currency rows carry their currency), not a collapsed account's header.
            settle { texts().any { it.tag is java.util.Currency && it.text.endsWith(" GEL") } }
            tap(texts().first { it.tag is java.util.Currency && it.text.endsWith(" GEL") })
        }
        settle { texts().any { it.text == "Prepayment amount" } }
        activity.findViewById<ge.bog.designsystem.components.input.Input>(R.id.given_name_input)!!.textInput.setText("100")
        pickAccount()
        // The totals of 100.00 (the interest and the commission rows, each with its arrow) bring the plans.
        settle { texts().any { it.text == "Commission amount" } }
        activity.findViewById<ge.bog.designsystem.components.input.Input>(R.id.sum_input)!!.textInput.performClick()
        settle { texts().any { it.text == "Lower monthly payment" } }
        tap(texts().first { it.text == "Lower monthly payment" })
        tap(texts().first { it.text.startsWith("I agree") })
        settle { texts().any { it.text == "Pay 100.00₾" && it.isEnabled } }
        tap(texts().first { it.text == "Pay 100.00₾" })

        confirmWithCode(activity)
        settle { activity.isFinishing }
        assertTrue(server.receivedCalls.any { it.first == "PrepayLoanMutation" })
        assertEquals(LoanResultActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        // Fully: the form offers the loan's payoff, the account pays what Pay says, and the loan is left at 0, closed.
        fun available() = server.state.accounts.fold(java.math.BigDecimal.ZERO) { sum, it -> sum + it["availableAmount"].toString().toBigDecimal() }
        val before = available()
        activity = open()
        settle { texts().any { it.text == "Prepayment amount" } }
        activity.findViewById<View>(R.id.prepaymentFullyChip)!!.performClick()
        pickAccount()
        tap(texts().first { it.text.startsWith("I agree") })
        settle { texts().any { it.text.startsWith("Pay ") && it.text.endsWith("₾") && it.isEnabled && it.text != "Pay 0.00₾" } }
        val pay = texts().first { it.text.startsWith("Pay ") && it.text.endsWith("₾") }.text.toString()
        tap(texts().first { it.text == pay })
        confirmWithCode(activity)
        settle { activity.isFinishing }
        val loan = server.state.loan(8001L)
        assertEquals(listOf("0", "CLOSED"), listOf(loan["outstandingAmount"].toString().toBigDecimal().stripTrailingZeros().toPlainString(), loan["status"]))
        assertEquals(pay, "Pay %,.2f₾".format(java.util.Locale.US, before - available()))
    }

    @Test
    fun theCodeSheetConfirmsThePayment() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoanPaymentActivity::class.java)
            .putExtra("loan_details_payment", LoanPaymentArguments(loanKey = 8001L, ccy = "GEL"))
        val activity = Robolectric.buildActivity(LoanPaymentActivity::class.java, intent).setup().visible().get()
        fun pay() = shown(activity.window.decorView).firstOrNull { it.text.startsWith("Pay ") && it.isEnabled }
        // The paying account, as the account picker hands it on: the first the bank offers.
        val viewModel = (LoanPaymentActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(activity) as Lazy<*>).value as PayLoanViewModel
        settle { viewModel.getAvailableAccounts().isNotEmpty() }
        viewModel.selectAccount(viewModel.getAvailableAccounts().first())
        settle { pay() != null }
        var clickable: View = pay()!!
        while (!clickable.isClickable) clickable = clickable.parent as View
        clickable.performClick()

        var sheet: ScaVerificationDialogFragment? = null
        settle { sheet = all(activity.supportFragmentManager).filterIsInstance<ScaVerificationDialogFragment>().singleOrNull(); sheet?.view?.let { v -> shown(v).any { it.text.startsWith("SMS to") } } == true }
        val texts = shown(sheet!!.requireView()).map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Confirm", "Cancel")) && texts.none { it.startsWith("Skip") })

        shown(sheet!!.requireView()).filterIsInstance<RadioButton>().first { it.text.startsWith("SMS to") }.performClick()
        val confirm = sheet!!.requireView().findViewById<ge.bog.designsystem.components.buttons.Button>(R.id.closeButton)!!
        settle { server.receivedCalls.any { it.first == "requestScaOtp" } && !confirm.isLoading }
        shown(sheet!!.requireView()).filterIsInstance<EditText>().single().setText("1234")
        confirm.performClick()
        settle { server.receivedCalls.any { it.first == "PayLoanMutation" } }
        assertEquals(listOf("verifyScaOperation", "PayLoanMutation"), server.receivedCalls.map { it.first }.filter { it == "verifyScaOperation" || it == "PayLoanMutation" })
    }
}
