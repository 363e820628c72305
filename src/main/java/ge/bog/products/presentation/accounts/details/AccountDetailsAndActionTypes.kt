/*
 * Pairs an account's details with the actions to offer for it.
 */
package ge.bog.products.presentation.accounts.details

import account.model.AccountDetails

data class AccountDetailsAndActionTypes(
    val accountDetails: AccountDetails,
    val accountActionType: List<AccountActionType>
)
