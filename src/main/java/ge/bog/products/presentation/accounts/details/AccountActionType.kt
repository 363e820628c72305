/*
 * Lists the actions offered on the account details screen. Transaction carries the transfer type
 * it starts.
 */
package ge.bog.products.presentation.accounts.details

import app.payment.TransferType

sealed class AccountActionType {
    object Requisites : AccountActionType()

    object Statement : AccountActionType()

    object Settings : AccountActionType()

    data class Transaction(val transactionType: TransferType) : AccountActionType()
}
