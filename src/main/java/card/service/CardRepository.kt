/*
 * Declares the card operations the app relies on, each returning an RxJava Single so callers can
 * chain them asynchronously. Activating, blocking, unblocking, ordering by PAN and reading card
 * info each take a ScaOperation, while listing, renaming, notification toggling and detail lookups
 * do not.
 */
package card.service

import account.model.Account
import account.model.AccountDetails
import account.model.AccountsWithTotals
import account.model.CardDetails
import account.model.DebitCard
import account.model.DigitalCardDetails
import account.model.OperationResult
import account.model.ProductSummary
import io.reactivex.Single
import signing.ScaOperation

interface CardRepository {
    fun getCards(): Single<List<Account>>
    fun getCardSettings(): Single<AccountsWithTotals>
    fun activateCard(scaOperation: ScaOperation, cardId: Long): Single<OperationResult>
    /**
     * Unlike orderCardByPan, this variant identifies the card by id and carries no ScaOperation.
     */
    fun orderCard(cardId: Long, pan2: String, cardLast4: String): Single<OperationResult>
    fun orderCardByPan(scaOperation: ScaOperation, pan2: String, cardLast4: String): Single<OperationResult>
    fun renameCard(cardId: Long, cardName: String): Single<String>
    fun setCardNotificationsEnabled(enable: Boolean, accountKey: Long): Single<Boolean>
    fun blockCard(scaOperation: ScaOperation, cardId: Long): Single<OperationResult>
    fun unblockCard(scaOperation: ScaOperation, cardId: Long): Single<OperationResult>
    fun getCardOperations(accountKey: Long): Single<List<DebitCard>>
    fun getCardDetails(cardId: Long): Single<CardDetails>
    fun getAccountDetails(accountKey: Long): Single<AccountDetails>
    /**
     * pan2 is nullable, so callers may request card info without supplying it.
     */
    fun getCardInfo(scaOperation: ScaOperation, cardId: Long, pan2: String?): Single<DigitalCardDetails>
    fun getCardOperationsPage(skip: Int, take: Int): Single<List<DebitCard>>
    fun getCardOffer(type: ProductSummary.ProductType): Single<ProductSummary>
}
