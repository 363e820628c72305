/*
 * Implements CardRepository by forwarding each call to the CardApi data source and turning the raw
 * response into a domain model through ResponseMapper. Every method maps the data source's Single,
 * so errors from the remote call reach the subscriber unchanged, and an exception thrown by the
 * mapper becomes an error on the same Single. The class holds no state beyond its two injected
 * collaborators and needs no particular call order.
 */
package products.data

import account.model.Account
import account.model.AccountDetails
import account.model.AccountsWithTotals
import account.model.CardDetails
import account.model.DebitCard
import account.model.DigitalCardDetails
import account.model.OperationResult
import account.model.ProductSummary
import app.banking.input.AccountDefaultInput
import app.mapper.ResponseMapper
import card.api.CardApi
import card.service.CardRepository
import com.apollographql.apollo.api.Input
import io.reactivex.Single
import signing.ScaOperation

class ProductRepositoryImpl(
    private val productsRemoteDataSource: CardApi,
    private val productMapper: ResponseMapper,
) : CardRepository {

    /**
     * Both the request and the mapping are deferred until the returned Single is subscribed.
     */
    override fun getAccountDetails(
        accountKey: Long,
    ): Single<AccountDetails> =
        productsRemoteDataSource.getAccountDetails(accountKey)
            .map { productMapper.mapAccountDetails(it) }

    /**
     * The requested type is passed to the mapper as well as to the fetch, so the summary can be
     * built for that type.
     */
    override fun getCardOffer(type: ProductSummary.ProductType): Single<ProductSummary> =
        productsRemoteDataSource.getCardProducts(type)
            .map { productMapper.mapSummary(type, it) }

    /**
     * Both values are wrapped with Input.optional, so they are sent as explicitly present even when
     * enable is false.
     */
    override fun setCardNotificationsEnabled(
        enable: Boolean,
        accountKey: Long,
    ): Single<Boolean> =
        productsRemoteDataSource.createCardOrder(
            AccountDefaultInput(
                Input.optional(enable),
                Input.optional(accountKey),
            ),
        )
            .map { productMapper.isSuccessful(it) }

    override fun getCards(): Single<List<Account>> =
        productsRemoteDataSource.getCardTypes()
            .map { productMapper.mapAccounts(it) }

    /**
     * Uses initiateSca with the given SCA operation and card id, and reduces its response to an
     * OperationResult.
     */
    override fun activateCard(
        scaOperation: ScaOperation, cardId: Long,
    ): Single<OperationResult> =
        productsRemoteDataSource.initiateSca(scaOperation, cardId)
            .map { productMapper.mapOperationResult(it) }

    /**
     * Unlike orderCardByPan, this path takes a card id and no SCA operation.
     */
    override fun orderCard(
        cardId: Long,
        pan2: String,
        cardLast4: String,
    ): Single<OperationResult> =
        productsRemoteDataSource.verifyCard(cardId, pan2, cardLast4)
            .map { productMapper.mapOperationResult(it) }

    override fun blockCard(
        scaOperation: ScaOperation,
        cardId: Long,
    ): Single<OperationResult> =
        productsRemoteDataSource.blockCard(scaOperation, cardId)
            .map { productMapper.mapOperationResult(it) }

    override fun unblockCard(
        scaOperation: ScaOperation,
        cardId: Long,
    ): Single<OperationResult> =
        productsRemoteDataSource.unblockCard(scaOperation, cardId)
            .map { productMapper.mapOperationResult(it) }

    override fun orderCardByPan(
        scaOperation: ScaOperation,
        pan2: String,
        cardLast4: String,
    ): Single<OperationResult> =
        productsRemoteDataSource.confirmCardAction(scaOperation, pan2, cardLast4)
            .map { productMapper.mapOperationResult(it) }

    /**
     * Reads the new name along a null-safe chain of nested response fields. If any link is null,
     * the lambda returns null, which RxJava 2 signals as an error on the Single.
     */
    override fun renameCard(
        cardId: Long,
        cardName: String,
    ): Single<String> =
        productsRemoteDataSource.renameCard(cardId, cardName)
            .map { it.businessCardsMutation?.changeCardName?.card?.cardName }

    override fun getCardDetails(
        cardId: Long,
    ): Single<CardDetails> =
        productsRemoteDataSource.getCardStatus(cardId)
            .map { productMapper.mapCardDetail(it) }

    override fun getCardSettings(): Single<AccountsWithTotals> =
        productsRemoteDataSource.fetchCardSettings()
            .map { productMapper.mapResult(it) }

    /**
     * A null pan2 is forwarded to verifySca as is; this method does not check it.
     */
    override fun getCardInfo(
        scaOperation: ScaOperation,
        cardId: Long,
        pan2: String?,
    ): Single<DigitalCardDetails> =
        productsRemoteDataSource.verifySca(
            scaOperation, cardId, pan2,
        )
            .map { productMapper.mapProfile(it) }

    override fun getCardOperations(accountKey: Long): Single<List<DebitCard>> =
        productsRemoteDataSource.getAccountCardList(accountKey)
            .map { productMapper.mapBusinessCards(it) }

    /**
     * skip and take are forwarded without validation. For example, skip = 20 with take = 10
     * requests the third page of ten entries.
     */
    override fun getCardOperationsPage(skip: Int, take: Int): Single<List<DebitCard>> =
        productsRemoteDataSource.getCardOperations(skip, take)
            .map { productMapper.mapCardsList(it) }
}
