/*
 * Extensions that parse a transaction's text amount as a BigDecimal.
 */
package app.bank

import java.math.BigDecimal

fun OtherBankAccountTransactions.Transaction.getAbsoluteAmount(): String? = amount?.toBigDecimalOrNull()?.abs()?.toString()

/**
 * Null or unparseable amounts count as zero, so "-12.50" is negative but "abc" is not.
 */
fun OtherBankAccountTransactions.Transaction.isNegativeAmount(): Boolean =
    (amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO).signum() < 0
