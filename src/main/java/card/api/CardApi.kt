/*
 * Declares the card and account calls as RxJava Single operations, each emitting one typed query
 * or mutation result or an error. Block, unblock, SCA initiation, SCA verification and
 * confirmation take a ScaOperation. The interface itself imposes no call order.
 */
package card.api

import app.accounts.query.AccountsListQuery
import app.accounts.query.AccountsWithTotalsQuery
import app.accounts.query.GetAccountDetailsQuery
import app.accounts.query.SetAccountAsDefaultMutation
import app.banking.input.AccountDefaultInput
import app.cards.activation.CardsQuery
import app.cards.activation.ChangeCardNameMutation
import app.cards.activation.GetBusinessCardsForGooglePayQuery
import app.cards.activation.GetBusinessCardsQuery
import app.cards.activation.GetDigitalCardHiddenFieldsQuery
import app.fragment3.CardOperationResult
import app.fragment3.Summary
import account.model.ProductSummary
import signing.ScaOperation
import io.reactivex.Single

interface CardApi {
    fun initiateSca(scaOperation: ScaOperation, cardId: Long): Single<CardOperationResult>
    fun fetchCardSettings(): Single<AccountsWithTotalsQuery.Result>
    /**
     * pan2 is nullable here but required in verifyCard and confirmCardAction.
     */
    fun verifySca(
        scaOperation: ScaOperation,
        cardId: Long,
        pan2: String?
    ): Single<GetDigitalCardHiddenFieldsQuery.AccountsView>

    fun getCardTypes(): Single<AccountsListQuery.Data>
    fun createCardOrder(input: AccountDefaultInput): Single<SetAccountAsDefaultMutation.Data>
    fun getAccountDetails(accountKey: Long): Single<GetAccountDetailsQuery.Data>
    /**
     * Emits the card list directly rather than a wrapping Data object.
     */
    fun getAccountCardList(accountKey: Long): Single<List<GetBusinessCardsQuery.BusinessCard>>
    fun getCardProducts(type: ProductSummary.ProductType): Single<Summary>
    fun verifyCard(cardId: Long, pan2: String, cardLast4: String): Single<CardOperationResult>
    fun blockCard(scaOperation: ScaOperation, cardId: Long): Single<CardOperationResult>
    fun unblockCard(scaOperation: ScaOperation, cardId: Long): Single<CardOperationResult>
    fun confirmCardAction(
        scaOperation: ScaOperation,
        pan2: String,
        cardLast4: String
    ): Single<CardOperationResult>

    fun renameCard(cardId: Long, cardName: String): Single<ChangeCardNameMutation.Data>
    /**
     * skip and take select a window of the results, for example skip 20 with take 10 asks for the
     * third block of ten.
     */
    fun getCardOperations(skip: Int, take: Int): Single<List<GetBusinessCardsForGooglePayQuery.Card>>
    fun getCardStatus(cardId: Long): Single<CardsQuery.Data>
}
