/*
 * Carries one account statement row with balances, rates, status and permissions, and reduces it
 * to a StatementEntry.TransactionStandard for display.
 */
package app.operations

import app.banking.input.TurnBalanceType
import app.statement.StatementForWebQuery
import java.math.BigDecimal
import java.util.Date

data class TransactionStandard(
    val acctKey: Long? = null,
    val balance: BigDecimal? = null,
    val balanceInLari: BigDecimal? = null,
    val credit: BigDecimal? = null,
    val debit: BigDecimal? = null,
    val docKey: Long,
    val docNo: String? = null,
    val entriesAmount: BigDecimal? = null,
    val entriesCcy: String? = null,
    val entryType: String? = null,
    val id: BigDecimal? = null,
    val icon: String? = null,
    val inLari: BigDecimal? = null,
    val inpSysdate: Date? = null,
    val postDate: Date? = null,
    val prodGroup: String? = null,
    val rate: BigDecimal? = null,
    val repId: String? = null,
    val tranStatus: String? = null,
    val itemType: TurnBalanceType? = null,
    val isSwiftAvailable: Boolean? = null,
    val benefAcct: String? = null,
    val benefName: String? = null,
    val entryComment: String? = null,
    val permissions: StatementForWebQuery.Permissions? = null
) {
    /**
     * The amount is credit when set, else debit. isCredit is true whenever credit is set, and
     * isOut is true only when debit alone is set. For example, credit 50 with no debit gives
     * amount 50, isCredit true and isOut false. When both are null, the amount is null and both
     * flags are false.
     */
    fun toTransactionItem(): StatementEntry {
        return StatementEntry.TransactionStandard(
            acctKey = acctKey,
            amount = credit ?: debit,
            ccy = entriesCcy,
            postDate = postDate,
            docKey = docKey,
            docNo = docNo,
            entryType = entryType,
            isCredit = credit != null,
            prodGroup = prodGroup,
            benefName = benefName,
            entryComment = entryComment,
            isOut = debit != null && credit == null
        )
    }
}
