/*
 * Immutable details of one deposit certificate: its DepositType, amounts, interest rate, currency,
 * contract link and key dates. Only type is non-null, and every other field may be absent.
 */
package deposit2

import java.math.BigDecimal
import java.util.Date

data class DepositCertificateDetails(
        val type: DepositType,
        val typeDesc: String?,
        val amount: BigDecimal?,
        val nominalValue: BigDecimal?,
        val principalValueTotal: BigDecimal?,
        val contractUrl: String?,
        val currencyCode: String?,
        val interestRate: BigDecimal?,
        val intWithPeriodTypeDesc: String?,
        val marketValue: BigDecimal?,
        val issueDate: Date?,
        val maturityDate: Date?,
        val nextWithdrawalDate: Date?
)
