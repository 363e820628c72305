/*
 * Formats a transaction amount by passing the formatter the absolute amount, a "-" or "+" sign,
 * and the normalized currency preceded by a space.
 */
package app.transactions.format

import app.bank.OtherBankAccountTransactions
import app.bank.getAbsoluteAmount
import app.bank.isNegativeAmount
import app.ui.ext.normalizeText
import text.format.TextFormatter

internal fun OtherBankAccountTransactions.Transaction.formatAmount(
    amountFormatter: TextFormatter,
): String {
    return amountFormatter.format(
        getAbsoluteAmount().orEmpty(),
        if (isNegativeAmount()) "-" else "+",
        " ${currency.normalizeText()}"
    )
}
