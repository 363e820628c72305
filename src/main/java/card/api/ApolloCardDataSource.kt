/*
 * Implements CardApi on top of a GraphQL client. Each public method builds an Apollo query or
 * mutation from its arguments, runs it as a Single through the injected ApolloRxFactory, and maps
 * the Response through a private extractor. The extractor walks the nullable response tree down to
 * the part that is returned. A null anywhere on that path makes the extractor throw
 * IllegalArgumentException, which surfaces as an error on the Single. Operations that take a
 * ScaOperation turn its confirmation into the request's confirmation model and pass the request
 * through wrapMutation or wrapQuery before it is executed.
 */
package card.api

import account.model.ProductSummary.ProductType
import app.accounts.query.AccountsListQuery
import app.accounts.query.AccountsSummaryQuery
import app.accounts.query.AccountsWithTotalsQuery
import app.accounts.query.GetAccountDetailsQuery
import app.accounts.query.SetAccountAsDefaultMutation
import app.agreements.GetAgreementsSummaryQuery
import app.apollo.ApolloRxFactory
import app.banking.input.AccountDefaultInput
import app.banking.input.CardBlockUnblockInput
import app.banking.input.CardInput
import app.cards.activation.ActivateCardMutation
import app.cards.activation.BlockCardMutation
import app.cards.activation.CardsQuery
import app.cards.activation.ChangeCardNameMutation
import app.cards.activation.GetBusinessCardsForGooglePayQuery
import app.cards.activation.GetBusinessCardsQuery
import app.cards.activation.GetDigitalCardHiddenFieldsQuery
import app.cards.activation.ResetCardPinCodeMutation
import app.cards.activation.UnblockCardMutation
import app.cards.activation.ValidateCardLast4DigitMutation
import app.fragment3.CardOperationResult
import app.fragment3.Summary
import app.loan2.GetLoansSummaryQuery
import app.statement.GetLimitsSummaryQuery
import data.depositcertificates.GetDepositCertificatesSummaryQuery
import mapping.toScaConfirmationModel
import io.reactivex.Single
import signing.ScaOperation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Input

/**
 * The only state is the factory. Each call builds a fresh request object, so concurrent calls
 * share nothing.
 */
class ApolloCardDataSource(private val apolloRxFactory: ApolloRxFactory) : CardApi {

    /**
     * Returns the whole CardsQuery.Data. Only a missing data object raises an error, so nested
     * nulls reach the caller.
     */
    override fun getCardStatus(cardId: Long): Single<CardsQuery.Data> =
        apolloRxFactory.createSingleQuery(CardsQuery(cardId))
            .map(this::extractCardInfo)

    override fun getCardOperations(
        skip: Int,
        take: Int
    ): Single<List<GetBusinessCardsForGooglePayQuery.Card>> {
        // skip and take are passed unchanged as optional inputs. This method does no range
        // checking.
        val query = GetBusinessCardsForGooglePayQuery(
            Input.optional(skip),
            Input.optional(take)
        )
        return apolloRxFactory.createSingleQuery(query)
            .map(this::extractCardList)
    }

    override fun renameCard(
        cardId: Long,
        cardName: String
    ): Single<ChangeCardNameMutation.Data> {
        // The arguments are positional, with the name first and then the id. Swapping them would
        // not compile, since the types differ.
        val card = CardInput(
            Input.optional(cardName),
            Input.optional(cardId)
        )

        return apolloRxFactory.createMutate(ChangeCardNameMutation(card))
            .map(this::extractCardDetails)
    }

    override fun confirmCardAction(
        scaOperation: ScaOperation,
        pan2: String,
        cardLast4: String
    ): Single<CardOperationResult> {
        // Unlike blockCard and unblockCard, the confirmation is converted directly and passed as a
        // plain argument, not wrapped in Input.
        val confirmation = scaOperation.confirmation.toScaConfirmationModel()
        val mutation = ActivateCardMutation(
            pan2 = pan2,
            cardLast4 = cardLast4,
            scaConfirmation = confirmation
        )

        // The mutation is wrapped by the ScaOperation first, then executed. The result is read
        // from businessCardsMutation.activateCard.
        return apolloRxFactory.createMutate(scaOperation.wrapMutation(mutation))
            .map(this::extractVerifyCardData)
    }

    override fun blockCard(
        scaOperation: ScaOperation,
        cardId: Long
    ): Single<CardOperationResult> {
        val input = CardBlockUnblockInput(Input.optional(cardId))
        // If the ScaOperation carries no confirmation, the ?.let yields null and
        // Input.optional(null) is sent. This covers the first step of a flow that has no
        // confirmation yet.
        val confirmation = Input.optional(
            scaOperation.confirmation?.let { it.toScaConfirmationModel() }
        )
        val mutation = BlockCardMutation(
            card = input,
            scaConfirmation = confirmation,
        )
        // The result is read from businessCardsMutation.blockCard by extractCardStatusData.
        return apolloRxFactory.createMutate(scaOperation.wrapMutation(mutation))
            .map(this::extractCardStatusData)
    }

    override fun unblockCard(
        scaOperation: ScaOperation,
        cardId: Long
    ): Single<CardOperationResult> {

        val input = CardBlockUnblockInput(Input.optional(cardId))
        val confirmation = Input.optional(
            scaOperation.confirmation?.let { it.toScaConfirmationModel() }
        )
        // The arguments are positional: card input first, then the optional confirmation.
        val mutation = UnblockCardMutation(input, confirmation)

        return apolloRxFactory.createMutate(scaOperation.wrapMutation(mutation))
            .map(this::extractCardUpdateResult)
    }

    /**
     * Unlike the other card operations, this one takes no ScaOperation and is sent without
     * wrapping. It reads validateCardLast4 from the response.
     */
    override fun verifyCard(
        cardId: Long,
        pan2: String,
        cardLast4: String
    ): Single<CardOperationResult> =
        apolloRxFactory.createMutate(
            ValidateCardLast4DigitMutation(
                cardId = cardId,
                pan2 = pan2,
                cardLast4 = cardLast4,
            )
        )
            .map(this::extractCardRegisterResult)

    /**
     * Null entries in getBusinessCards are dropped, and an empty list is returned as is.
     */
    override fun getAccountCardList(accountKey: Long): Single<List<GetBusinessCardsQuery.BusinessCard>> =
        apolloRxFactory.createSingleQuery(GetBusinessCardsQuery(accountKey))
            .map(this::extractAccountsList)

    /**
     * The when is an expression over an enum, so it must cover every ProductType. Adding a
     * constant means adding a branch here before the code compiles. Every branch ends at the same
     * Summary fragment, reached through a different view field.
     */
    override fun getCardProducts(type: ProductType): Single<Summary> = when (type) {
        ProductType.ACCOUNTS -> apolloRxFactory.createSingleQuery(AccountsSummaryQuery())
            .map(this::extractAccountsSummary)
        ProductType.AGREEMENTS -> apolloRxFactory.createSingleQuery(GetAgreementsSummaryQuery())
            .map(this::extractAgreements)
        ProductType.GEN_LIMITS -> apolloRxFactory.createSingleQuery(GetLimitsSummaryQuery())
            .map(this::extractGenLimits)
        ProductType.LOANS -> apolloRxFactory.createSingleQuery(GetLoansSummaryQuery())
            .map(this::extractLoans)
        ProductType.DEPOSIT_CERTIFICATE -> apolloRxFactory.createSingleQuery(GetDepositCertificatesSummaryQuery())
            .map(this::extractDepositCertificates)
    }

    /**
     * Sends SetAccountAsDefaultMutation with the caller's input and returns the whole response
     * data.
     */
    override fun createCardOrder(input: AccountDefaultInput): Single<SetAccountAsDefaultMutation.Data> =
        apolloRxFactory.createMutate(SetAccountAsDefaultMutation(input))
            .map(this::extractAccountsMutation)

    /**
     * Runs AccountsListQuery and returns its whole data object.
     */
    override fun getCardTypes(): Single<AccountsListQuery.Data> =
        apolloRxFactory.createSingleQuery(AccountsListQuery())
            .map(this::extractDataOverview)

    override fun verifySca(
        scaOperation: ScaOperation,
        cardId: Long,
        pan2: String?,
    ): Single<GetDigitalCardHiddenFieldsQuery.AccountsView> {
        // pan2 may be null, and it is sent as an optional input alongside the optional
        // confirmation.
        val query = GetDigitalCardHiddenFieldsQuery(
            cardId,
            Input.optional(pan2),
            Input.optional(
                scaOperation.confirmation?.let { it.toScaConfirmationModel() }
            )
        )
        // This is a query, so it goes through wrapQuery rather than wrapMutation before execution.
        return apolloRxFactory.createSingleQuery(scaOperation.wrapQuery(query))
            .map(this::extractAccountsView)
    }

    /**
     * Only accountsView.result is returned. A null accountsView or result fails the Single.
     */
    override fun fetchCardSettings(): Single<AccountsWithTotalsQuery.Result> =
        apolloRxFactory.createSingleQuery(AccountsWithTotalsQuery())
            .map(this::extractSummaryResult)

    /**
     * The return type is inferred from extractAccountDetails. Changing that extractor's return
     * type changes this override's signature.
     */
    override fun getAccountDetails(accountKey: Long) =
        apolloRxFactory.createSingleQuery(GetAccountDetailsQuery(accountKey))
            .map(this::extractAccountDetails)

    override fun initiateSca(
        scaOperation: ScaOperation,
        cardId: Long
    ): Single<CardOperationResult> {
        val optionalInput = Input.optional(
            scaOperation.confirmation?.let { it.toScaConfirmationModel() }
        )
        // Sends ResetCardPinCodeMutation with the optional confirmation. Its result is read from
        // resetCardPinCode.
        val initiate = ResetCardPinCodeMutation(cardId, optionalInput)
        return apolloRxFactory.createMutate(scaOperation.wrapMutation(initiate))
            .map(this::extractScaResult)
    }

    /**
     * Every extractor uses a safe-call chain ending in ?: throw. For example, data present but
     * validateCardLast4 null makes the whole chain null and throws. Every extractor uses the same
     * message, so the error does not show which level was missing.
     */
    private fun extractCardRegisterResult(response: Response<ValidateCardLast4DigitMutation.Data>): CardOperationResult =
        response.data?.businessCardsMutation?.validateCardLast4?.fragments?.cardOperationResult
            ?: throw IllegalArgumentException("Required value was null.")

    private fun extractCardUpdateResult(response: Response<UnblockCardMutation.Data>): CardOperationResult =
        response.data?.businessCardsMutation?.unblockCard?.fragments?.cardOperationResult
            ?: throw IllegalArgumentException("Required value was null.")

    private fun extractScaResult(response: Response<ResetCardPinCodeMutation.Data>): CardOperationResult =
        response.data?.businessCardsMutation?.resetCardPinCode?.fragments?.cardOperationResult
            ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Only the top-level data is checked here.
     */
    private fun extractAccountsMutation(response: Response<SetAccountAsDefaultMutation.Data>): SetAccountAsDefaultMutation.Data =
        response.data ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Stops at accountsView.result, so fields above it are discarded.
     */
    private fun extractSummaryResult(response: Response<AccountsWithTotalsQuery.Data>): AccountsWithTotalsQuery.Result =
        response.data?.accountsView?.result ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Loans, deposit certificates, general limits, agreements and accounts all resolve to the
     * shared Summary fragment, which lets getCardProducts return one type.
     */
    private fun extractLoans(response: Response<GetLoansSummaryQuery.Data>): Summary =
        response.data?.loansView?.loansSummary?.fragments?.summary
            ?: throw IllegalArgumentException("Required value was null.")

    private fun extractDepositCertificates(response: Response<GetDepositCertificatesSummaryQuery.Data>): Summary =
        response.data?.certificatesView?.depositCertificatesSummary?.fragments?.summary
            ?: throw IllegalArgumentException("Required value was null.")

    private fun extractGenLimits(response: Response<GetLimitsSummaryQuery.Data>): Summary =
        response.data?.genLimitsView?.genLimitsSummary?.fragments?.summary
            ?: throw IllegalArgumentException("Required value was null.")

    private fun extractAgreements(response: Response<GetAgreementsSummaryQuery.Data>): Summary =
        response.data?.agreementsView?.agreementsSummary?.fragments?.summary
            ?: throw IllegalArgumentException("Required value was null.")

    private fun extractAccountsSummary(response: Response<AccountsSummaryQuery.Data>): Summary =
        response.data?.accountsView?.accountsSummary?.fragments?.summary
            ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Returns accountsView itself. Its hidden-field contents are passed on unchecked.
     */
    private fun extractAccountsView(response: Response<GetDigitalCardHiddenFieldsQuery.Data>): GetDigitalCardHiddenFieldsQuery.AccountsView =
        response.data?.accountsView ?: throw IllegalArgumentException("Required value was null.")

    /**
     * filterNotNull turns [a, null, b] into [a, b]. An empty or all-null list yields an empty
     * list, not an error; only a null cards list throws.
     */
    private fun extractCardList(response: Response<GetBusinessCardsForGooglePayQuery.Data>): List<GetBusinessCardsForGooglePayQuery.Card> =
        response.data?.googlePayView?.cards?.filterNotNull() ?: throw IllegalArgumentException("Required value was null.")

    /**
     * This follows the same rule as extractCardList: null entries are removed, and only a missing
     * list fails.
     */
    private fun extractAccountsList(response: Response<GetBusinessCardsQuery.Data>): List<GetBusinessCardsQuery.BusinessCard> =
        response.data?.accountsView?.getBusinessCards?.filterNotNull()
            ?: throw IllegalArgumentException("Required value was null.")

    private fun extractDataOverview(response: Response<AccountsListQuery.Data>): AccountsListQuery.Data =
        response.data ?: throw IllegalArgumentException("Required value was null.")

    /**
     * getCardStatus relies on this extractor, which checks only data itself.
     */
    private fun extractCardInfo(response: Response<CardsQuery.Data>): CardsQuery.Data =
        response.data ?: throw IllegalArgumentException("Required value was null.")

    private fun extractAccountDetails(response: Response<GetAccountDetailsQuery.Data>): GetAccountDetailsQuery.Data =
        response.data ?: throw IllegalArgumentException("Required value was null.")

    private fun extractCardDetails(response: Response<ChangeCardNameMutation.Data>): ChangeCardNameMutation.Data =
        response.data ?: throw IllegalArgumentException("Required value was null.")

    /**
     * blockCard's fragment holds the shared CardOperationResult type, which lets the block flow
     * return the same type as unblock and activate.
     */
    private fun extractCardStatusData(response: Response<BlockCardMutation.Data>): CardOperationResult =
        response.data?.businessCardsMutation?.blockCard?.fragments?.cardOperationResult
            ?: throw IllegalArgumentException("Required value was null.")

    /**
     * A missing activateCard node fails the Single even if the mutation returned data.
     */
    private fun extractVerifyCardData(response: Response<ActivateCardMutation.Data>): CardOperationResult =
        response.data?.businessCardsMutation?.activateCard?.fragments?.cardOperationResult
            ?: throw IllegalArgumentException("Required value was null.")
}
