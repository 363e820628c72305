/*
 * Checks LoanDetailsItemsMapper.toItems on LoanDetails built by loan(), which leaves every field
 * null except the flags under test. The expected lists fix both which actions appear and their
 * order: payment, then prepayment, then credit line.
 */
package app.loans2

import app.loan7.LoanDetails
import ge.bog.loans.presentation.details.LoanAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which payment actions the loan details screen offers for a loan's flags. */
class LoanDetailsItemsMapperTest {

    private val mapper = LoanDetailsItemsMapper()

    @Test
    fun duePaymentOffersPaymentAndPrepaymentButNoCreditLine() {
        // The credit-line flags stay null here, and no LoanCreditLine is expected.
        val actions = mapper.toItems(
            loan(isActive = true, isRepayable = true, isPaymentDue = true, isCurrentPayment = true)
        )

        assertEquals(
            listOf(
                LoanAction.LoanPayment(isEnabled = true),
                LoanAction.LoanPaymentInAdvance(isEnabled = true, isCurrentPayment = true)
            ),
            actions
        )
    }

    @Test
    fun inactiveLoanWithEarlyRepaymentAlsoOffersTheCreditLine() {
        // An inactive loan still lists both payment actions, only disabled, while the credit line
        // is enabled.
        val actions = mapper.toItems(
            loan(
                isActive = false, isEarlyRepaymentAllowed = true, isPaymentDue = false,
                isCreditLineActive = true, isCreditLineAvailable = true
            )
        )

        // isCurrentPayment is left null in this loan and is expected to come out as false in the
        // prepayment action.
        assertEquals(
            listOf(
                LoanAction.LoanPayment(isEnabled = false),
                LoanAction.LoanPaymentInAdvance(isEnabled = false, isCurrentPayment = false),
                LoanAction.LoanCreditLine(isEnabled = true)
            ),
            actions
        )
    }

    @Test
    fun closedLoanOffersNothing() {
        // isClosed wins over isPaymentDue: the list is empty although a payment is due.
        val actions = mapper.toItems(loan(isPaymentDue = true, isClosed = true))

        assertEquals(emptyList<LoanAction>(), actions)
    }

    /**
     * isClosed defaults to false rather than null, so only closedLoanOffersNothing passes a closed
     * loan; every other flag defaults to null.
     */
    private fun loan(
        isActive: Boolean? = null,
        isClosed: Boolean? = false,
        isRepayable: Boolean? = null,
        isPaymentDue: Boolean? = null,
        isCurrentPayment: Boolean? = null,
        isEarlyRepaymentAllowed: Boolean? = null,
        isCreditLineActive: Boolean? = null,
        isCreditLineAvailable: Boolean? = null
    ) = LoanDetails(
        loanId = 1L, ccy = "GEL", name = null, nickname = null, productName = null,
        accountNumber = null, contractNumber = null, contractUrl = "", borrowers = null,
        startDate = null, endDate = null, disbursementDate = null, nextPaymentDate = null,
        nextPaymentAmount = null, interestRate = null, effectiveRate = null, penaltyRate = null,
        loanAmount = null, outstandingAmount = null, overdueAmount = null, balance = null,
        availableAmount = null, minAmount = null, approvedLimit = null, disbursedLimit = null,
        purpose = null, insured = null, hasNotice = null,
        isActive = isActive, isClosed = isClosed, isRepayable = isRepayable,
        isPaymentDue = isPaymentDue, isCurrentPayment = isCurrentPayment,
        isEarlyRepaymentAllowed = isEarlyRepaymentAllowed,
        isCreditLineActive = isCreditLineActive, isCreditLineAvailable = isCreditLineAvailable
    )
}
