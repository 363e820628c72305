/*
 * Provides a null-safe check that both the account and the range are set. Also converts params to
 * FilterDetailsArguments, giving null when no range is set and otherwise at most one account.
 */
package app.filter.ui

import ge.bog.statement.presentation.filter.FilterDetailsArguments

fun FilterParams?.hasFilterInputs(): Boolean =
	(this?.account != null) && (this.dateRange != null)

fun FilterParams.toFilter(): FilterDetailsArguments? {
    return dateRange?.let {
        FilterDetailsArguments(
            accounts = account?.let { listOf(it) },
            types = null,
            amountTo = null,
            amountFrom = null,
            senderBenefAcctNo = null,
            senderBenefInn = null,
            senderBenefName = null,
            dateRange = it,
            operationStatus = null
        )
    }
}
