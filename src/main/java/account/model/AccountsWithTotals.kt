/*
 * Groups accounts, summed totals, per-account totals and a permission flag.
 */
package account.model

data class AccountsWithTotals(
        val accounts: List<Account>,
        val accountSummedTotals: List<AccountTotal>,
        val accountTotals: List<AccountTotal>,
        val hasPermission: Boolean
)
