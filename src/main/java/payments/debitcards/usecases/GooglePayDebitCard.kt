/*
 * Pairs a debit card with whether it was found among the wallet's cards.
 */
package payments.debitcards.usecases

import account.model.DebitCard

data class GooglePayDebitCard(
    val debitCard: DebitCard,
    val isAddedToWallet: Boolean
)
