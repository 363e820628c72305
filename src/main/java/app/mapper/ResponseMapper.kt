/*
 * Converts account, card and summary query responses into the account model types used elsewhere.
 * Each public method takes one response object, unwraps its nullable nesting and passes the inner
 * fragments to private helpers for accounts, currency amounts, card brands and business cards. The
 * only shared inputs are filesUrlBase, which turns relative icon and document URLs into full ones,
 * and backgroundMapper, which builds image and gradient backgrounds. Fields wrapped in
 * requireNotNull are mandatory: if one is missing, IllegalArgumentException is thrown and that
 * call returns no partial result.
 */
package app.mapper

import account.model.Account
import account.model.AccountDetails
import account.model.AccountTotal
import account.model.AccountsWithTotals
import account.model.CardType
import account.model.CardDetails
import account.model.DebitCard
import account.model.DigitalCardDetails
import account.model.OperationResult
import account.model.ProductSummary
import app.accounts.query.AccountsListQuery
import app.accounts.query.AccountsWithTotalsQuery
import app.accounts.query.GetAccountDetailsQuery
import app.accounts.query.SetAccountAsDefaultMutation
import app.banking.input.CardBrand
import app.banking.input.ResultStatus
import app.cards.activation.CardsQuery
import app.cards.activation.GetBusinessCardsForGooglePayQuery
import app.cards.activation.GetBusinessCardsQuery
import app.cards.activation.GetDigitalCardHiddenFieldsQuery
import app.fragment3.AccountFragment
import app.fragment3.BusinessDebitCardInfo
import app.fragment3.CardOperationResult
import app.fragment3.CurrencyAmount
import app.fragment3.CurrencyAmountFragment
import app.fragment3.Summary
import app.mapper4.BackgroundMapper
import app.ui.ext.resolveRelativeUrl

/**
 * Holds no mutable state; both constructor values are only read, so one instance can serve any
 * number of mapping calls.
 */
class ResponseMapper(
	private val filesUrlBase: String,
	private val backgroundMapper: BackgroundMapper
) {

	/**
	 * Used for every amount list in mapAccountDetails, so a single amount missing its currency or
	 * value makes that whole details mapping throw.
	 */
	private fun mapFragment(fragment: CurrencyAmount): AccountDetails.CurrencyAmount {
		return AccountDetails.CurrencyAmount(
			currency = requireNotNull(fragment.currency),
			amount = requireNotNull(fragment.amount)
		)
	}

	/**
	 * Shared by mapAccounts and mapResult. A missing accountCurrencies list becomes an empty list,
	 * but accountCards must be present; background and gradient may be null and are passed to
	 * backgroundMapper as they are.
	 */
	private fun mapAccount(account: AccountFragment): Account =
		Account(
			accountKey = requireNotNull(account.accountKey).toLong(),
			accountName = requireNotNull(account.accountName),
			availableAmount = requireNotNull(account.availableAmount),
			availableAmountBase = requireNotNull(account.availableAmountBaze),
			isMultiCurrency = requireNotNull(account.isMultiCurrency),
			ccy = requireNotNull(account.ccy),
			accountCurrencies = account.accountCurrencies?.map {
				// Only a missing list is tolerated: a null element, or one without its currency
				// fragment, fails the whole account.
				val fragment = requireNotNull(it?.fragments?.currencyAmountFragment)
				// The comparison with true makes a null isBlocked count as not blocked.
				Account.Currency(
					accountKey = requireNotNull(fragment.accountKey).toLong(),
					ccy = requireNotNull(fragment.currency),
					isBlocked = fragment.isBlocked == true
				)
			} ?: listOf(),
			accountCards = requireNotNull(account.accountCards).map {
				// Each card group entry must be non-null; its brand may still map to a null
				// cardType.
				val cardType = requireNotNull(it)
				Account.AccountCard(
					cardType = mapCardType(cardType.cardType),
					count = requireNotNull(cardType.count).toInt()
				)
			},
			background = backgroundMapper.mapImageBackground(account.background?.fragments?.fileBackground),
			backgroundGradient = backgroundMapper.mapGradientBackground(account.backgroundGradient?.fragments?.gradientBackground)
		)

	/**
	 * Copies every field unchanged with no null checks, unlike mapFragment and mapAccount, so
	 * whatever nullability the fragment has reaches AccountTotal.
	 */
	private fun mapCurrencyAmount(currencyAmount: CurrencyAmountFragment): AccountTotal =
		AccountTotal(
			accountKey = currencyAmount.accountKey,
			accountNumber = currencyAmount.accountNumber,
			amount = currencyAmount.amount,
			availableAmount = currencyAmount.availableAmount,
			currency = currencyAmount.currency,
			isBlocked = currencyAmount.isBlocked
		)

	/**
	 * Only AMEX, VISA and MC have model counterparts; NONE, the UNKNOWN__ constant and a null
	 * brand all give null. Because the when is an expression over the enum plus null, adding a
	 * CardBrand constant stops compilation until a branch is written for it.
	 */
	private fun mapCardType(cardType: CardBrand?): CardType? =
		when (cardType) {
			CardBrand.AMEX -> CardType.AMEX
			CardBrand.VISA -> CardType.VISA
			CardBrand.MC -> CardType.MC
			CardBrand.NONE, CardBrand.UNKNOWN__, null -> null
		}

	/**
	 * Shared by mapBusinessCards and mapCardsList. Only cardId is mandatory; a missing name or
	 * last four digits becomes an empty string, and the icon is resolved against filesUrlBase only
	 * when present.
	 */
	private fun mapBusinessCard(businessCard: BusinessDebitCardInfo.Card): DebitCard =
		DebitCard(
			cardId = requireNotNull(businessCard.cardId).toLong(),
			nameOnCard = businessCard.nameOnCard ?: "",
			lastFour = businessCard.lastFour ?: "",
			cardType = mapCardType(businessCard.cardTypeEnum),
			cardName = businessCard.cardName,
			expDate = businessCard.expDate,
			expiresIn = businessCard.expiresIn,
			expired = businessCard.isExpired,
			blocked = businessCard.isBlocked,
			icon = businessCard.icon?.let { it.resolveRelativeUrl(filesUrlBase) },
			digitalCard = businessCard.isDigitalCard,
			typeName = businessCard.typeName,
			pan2 = businessCard.pan2,
			readyForActivation = businessCard.readyForActivation
		)

    /**
     * A missing setAccountAsDefault result throws rather than returning false. Only a status of
     * exactly "S" counts as success; any other value, including null, gives false.
     */
    fun isSuccessful(query: SetAccountAsDefaultMutation.Data): Boolean {
        return requireNotNull(query.accountsMutation?.setAccountAsDefault).status == "S"
    }

    /**
     * The details object and all five amount lists are mandatory, as is every list element.
     * isDefault and isMultiCurrency default to false. For currencyAmountsMain, a null
     * isMultiCurrency counts as single-currency: with ccy "USD" and amounts in USD and EUR, only
     * the USD entry is kept. The overdraft object is always built, even when its fields are null.
     */
    fun mapAccountDetails(query: GetAccountDetailsQuery.Data): AccountDetails {
        val details = requireNotNull(query.result?.details)
        return AccountDetails(
            accountKey = requireNotNull(details.accountKey).toLong(),
            accountName = details.accountName,
            isDefault = details.isAccountDefault ?: false,
            isMultiCurrency = details.isMultiCurrency ?: false,
            accountNumber = details.accountNumber,
            printAccountNumber = details.printAccountNumber,
            ccy = details.ccy,
            availableBalance = details.availableBalance,
            permissions = details.permissions?.let {
                // Built only when permissions are present; otherwise the details carry null
                // permissions. The details URL is resolved against filesUrlBase when it is set.
                AccountDetails.Permissions(
                    detailsUrl = it.detailsUrl?.let { url -> url.resolveRelativeUrl(filesUrlBase) },
                    transferPermission = it.tranferPermission,
                    paymentPermission = it.paymentPermission,
                    statementPermission = it.statementPermission
                )
            },
            currencyAmountsMain = requireNotNull(details.currencyAmountsMain)
                .map { requireNotNull(it).fragments.currencyAmount }
                .map { mapFragment(it) }
                // multi-currency accounts keep every amount, single-currency ones only their own currency
                .filter {
                    (details.isMultiCurrency != true && details.ccy == it.currency) ||
                        details.isMultiCurrency == true
                },
            currencyAmountsAvailable = requireNotNull(details.currencyAmountsAvailable)
                .map { requireNotNull(it).fragments.currencyAmount }
                .map { mapFragment(it) },
            mainAmountsInCurrencies = requireNotNull(details.mainAmountsInCurrencies)
                .map { requireNotNull(it).fragments.currencyAmount }
                .map { mapFragment(it) },
            currencyAmountsWorking = requireNotNull(details.currencyAmountsWorking)
                .map { requireNotNull(it).fragments.currencyAmount }
                .map { mapFragment(it) },
            currencyAmountsBlocked = requireNotNull(details.currencyAmountsBlocked)
                .map { requireNotNull(it).fragments.currencyAmount }
                .map { mapFragment(it) },
            overDraft = AccountDetails.OverDraft(
                ccy = details.ccy,
                isOverDraftActive = details.isOvrdActive,
                overdraftLimit = details.overdraftLimit,
                availableOverdraftLimit = details.availableOverdraftLimit,
                overdraftInterestRate = details.overdraftInterestRate,
                interestAccrued = details.interestAccured,
                endDate = details.endDate,
                overdraftContractUrl = details.overdraftContractUrl?.let { it.resolveRelativeUrl(filesUrlBase) }
            ),
            background = backgroundMapper.mapImageBackground(details.background?.fragments?.fileBackground),
            backgroundGradient = backgroundMapper.mapGradientBackground(details.backgroundGradient?.fragments?.gradientBackground),
            benefits = details.cdses
                ?.filter { it?.callInterestRate != null }
                ?.filterNotNull()
                ?.map {
                    // Only entries with a non-null callInterestRate become benefits; null entries
                    // are dropped before mapping, and a missing list gives an empty one.
                    AccountDetails.Benefit(
                        callInterestAccrued = it.callInterestAccrued,
                        callInterestRate = it.callInterestRate,
                        callPeriodTypeDescription = it.callPeriodTypeDescription,
                        currency = it.currency,
                        maturityDate = it.maturityDate,
                        nextCapitalizationDate = it.nextCapitalizationDate
                    )
                } ?: emptyList()
        )
    }

    /**
     * A missing accounts view or account list gives an empty list, but a null entry or one without
     * its account fragment throws.
     */
    fun mapAccounts(query: AccountsListQuery.Data): List<Account> =
        query
            .accountsView?.accounts
            ?.map { requireNotNull(it?.fragments?.accountFragment) }
            ?.map { mapAccount(it) }
            ?: emptyList()

    /**
     * Each of the three lists falls back to an empty list when absent, and hasPermission falls
     * back to false; null entries inside a present list still throw.
     */
    fun mapResult(result: AccountsWithTotalsQuery.Result): AccountsWithTotals =
        AccountsWithTotals(
            accounts = result.accounts
                ?.map { requireNotNull(it?.fragments?.accountFragment) }
                ?.map { mapAccount(it) }
                ?: emptyList(),
            accountSummedTotals = result.accountSummedTotals
                ?.map { requireNotNull(it?.fragments?.currencyAmountFragment) }
                ?.map { mapCurrencyAmount(it) }
                ?: emptyList(),
            accountTotals = result.accountTotals
                ?.map { requireNotNull(it?.fragments?.currencyAmountFragment) }
                ?.map { mapCurrencyAmount(it) }
                ?: emptyList(),
            hasPermission = result.hasPermission ?: false,
        )

    /**
     * Only ResultStatus.SUCCESS is a success; every other status, including unknown ones, becomes
     * an Error. The message is passed through in both cases.
     */
    fun mapOperationResult(operationResult: CardOperationResult): OperationResult =
        if (operationResult.resultStatus == ResultStatus.SUCCESS) OperationResult.Success(operationResult.message)
        else OperationResult.Error(operationResult.message)

    /**
     * Fields come from three places: the card itself, its surrounding businessCardDetail (icon and
     * canAddToGooglePay) and accountsView (isCardHolder, which may be null).
     */
    fun mapCardDetail(query: CardsQuery.Data): CardDetails {
        // The card is mandatory; only cardId inside it is also required, while missing names and
        // last four digits become empty strings.
        val cardDetail = requireNotNull(query.businessCardsView?.businessCardDetail?.card)
        return CardDetails(
            cardId = requireNotNull(cardDetail.cardId).toLong(),
            lastFour = cardDetail.lastFour ?: "",
            nameOnCard = cardDetail.nameOnCardInt ?: "",
            cardName = cardDetail.cardName,
            expDate = cardDetail.expDate,
            expiresIn = cardDetail.expiresIn,
            expired = cardDetail.expired,
            blocked = cardDetail.blocked,
            icon = query.businessCardsView?.businessCardDetail?.icon?.let { it.resolveRelativeUrl(filesUrlBase) },
            typeName = cardDetail.typeName,
            isInsuranceOn = cardDetail.isInsuranceOn,
            is3DSecurityOn = cardDetail.is3DSecurityOn,
            pan2 = cardDetail.pan2,
            digitalCard = cardDetail.digitalCard,
            isCardHolder = query.accountsView?.isDigitalCardHolder,
            cardType = mapCardType(cardDetail.cardTypeEnum),
            canAddToGooglePay = query.businessCardsView?.businessCardDetail?.canAddToGooglePay,
            cardHolderName = cardDetail.cardHolderName ?: ""
        )
    }

    /**
     * Every entry must carry a card in its businessDebitCardInfo fragment, or the whole list
     * fails.
     */
    fun mapBusinessCards(businessCards: List<GetBusinessCardsQuery.BusinessCard>): List<DebitCard> =
        businessCards
            .map { requireNotNull(it.fragments.businessDebitCardInfo.card) }
            .map {
                mapBusinessCard(it)
            }

    /**
     * The hidden-fields object is mandatory; message is null when no operation result is attached,
     * and cardCVC and cardNumber are copied as given.
     */
    fun mapProfile(query: GetDigitalCardHiddenFieldsQuery.AccountsView): DigitalCardDetails =
        requireNotNull(query.getDigitalCardHiddenFields).let { profile ->
            DigitalCardDetails(
                cardCVC = profile.cardCVC,
                cardNumber = profile.cardNumber,
                message = profile.operationResult?.fragments?.cardOperationResult?.message
            )
        }

    /**
     * Same mapping as mapBusinessCards, but for the cards in the Google Pay query response.
     */
    fun mapCardsList(businessCards: List<GetBusinessCardsForGooglePayQuery.Card>): List<DebitCard> =
        businessCards
            .map { requireNotNull(it.fragments.businessDebitCardInfo.card) }
            .map {
                mapBusinessCard(it)
            }

    /**
     * The caller supplies the product type; total and count are mandatory, and count is converted
     * with toInt.
     */
    fun mapSummary(
        type: ProductSummary.ProductType,
        summaryFragment: Summary
    ) =
        ProductSummary(
            type = type,
            totalAmount = requireNotNull(summaryFragment.total),
            cardCount = requireNotNull(summaryFragment.count).toInt()
        )
}
