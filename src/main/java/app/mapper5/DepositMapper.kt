/*
 * Converts GraphQL query and mutation results for deposits into the app's deposit models, and
 * builds the mutation input for a deposit application. The public map methods each take one
 * query's result and return models. Along the way they use private helpers for accounts,
 * backgrounds, themes, currency amounts and card items. Operation results and sign rows go to the
 * injected mappers. Every relative file URL, such as an icon, contract, details, route or
 * background image, is resolved against filesUrlBase. Most mappers call requireNotNull on fields
 * they need, so a missing value throws IllegalArgumentException instead of giving a partial model.
 */
package app.mapper5

import accountpicker.model.Account
import accountpicker.model.CurrencyAmount
import app.banking.input.DepositApplicationInput
import app.common.toBigDecimalOrNull
import app.common.toLongFloorOrNull
import app.common.tuple2OrNull
import app.deposit2.ChangeDepositNameMutation
import app.deposit2.DepositInfoQuery
import app.deposit2.DepositEvvaViaQuery
import app.deposit2.BrileLiaQuery
import app.deposit2.GetAgreementDetailsQuery
import app.deposit2.GetDepositCurrenciesQuery
import app.deposit2.GetDepositMaturitiesQuery
import app.deposit2.GetInterestTermQuery
import app.deposit2.GetPeriodTypesQuery
import app.deposit2.AgreementsListQuery
import app.deposit3.Deposit
import app.deposit3.DepositApplication
import app.deposit3.DepositApplicationRequest
import app.deposit3.DepositCard
import app.deposit3.DepositCardItem
import app.deposit3.DepositCurrency
import app.deposit3.DepositDetails
import app.deposit3.DepositGoal
import app.deposit3.DepositGoalInfo
import app.deposit3.DepositInterestTerm
import app.deposit3.DepositMaturity
import app.deposit3.DepositPeriodType
import app.deposit3.DepositPurpose
import app.deposit3.PlanType
import app.fragment4.OperationQueryResultV2
import app.loan6.LoanFieldType
import app.loan6.PurposeInput
import app.loan6.ThemeMode
import app.mapper4.ContractMapper
import app.mapper4.ResultMapper
import app.model.operation.Background
import app.model.operation.OperationResult
import app.model.operation.EvvaViaFile
import app.statement.DepositApplicationMutation
import app.ui.ext.resolveRelativeUrl
import com.apollographql.apollo.api.Input
import java.math.BigDecimal
import sca.mapper.SignRowMapper

/**
 * The only state is held in constructor arguments: three collaborating mappers and the URL base
 * for file links. So one instance can be shared across calls.
 */
class DepositMapper(
    private val applicationEvvaViaMapper: ContractMapper,
    private val operationResultMapper: ResultMapper,
    private val signingRowsMapper: SignRowMapper,
    private val filesUrlBase: String,
) {

    /**
     * Copies the agreement's linked account field by field into the account picker's Account
     * model. isPersonal is always set to false, because the query result carries no such field.
     */
    private fun mapAccount(account: GetAgreementDetailsQuery.Account): Account {
        val amountBalance = account.availableAmount
        val currency = account.ccy
        val name = account.accountName
        val nameShort = account.accountNameShort
        val description = account.accountDescription
        val accountNo = account.accountNumber
        val accountKey = account.mainAccountKey
        val beautyAccountNo = account.printAccountNumber
        val isDefault = account.isAccountDefault
        val isAmountBlocked = account.isBlocked
        val isDeposit = account.isDeposit
        // Null entries in the list are dropped by mapNotNull. If the whole list is missing,
        // currencyAmounts stays null rather than becoming empty.
        val currencyAmount = account.currencyAmounts?.mapNotNull { mapCurrencyAmount(it) }
        val backgroundImageUri = mapBackground(account.background)
        return Account(
            availableAmount = amountBalance,
            ccy = currency,
            accountName = name,
            accountNameShort = nameShort,
            accountNumber = accountNo,
            mainAccountKey = accountKey,
            accountDescription = description,
            printAccountNumber = beautyAccountNo,
            isAccountDefault = isDefault,
            isBlocked = isAmountBlocked,
            isDeposit = isDeposit,
            isPersonal = false,
            currencyAmounts = currencyAmount,
            background = backgroundImageUri,
        )
    }

    /**
     * Returns null when the query has no background. Otherwise it returns a file background whose
     * user and default images are each resolved only if present.
     */
    private fun mapBackground(background: GetAgreementDetailsQuery.Background?): Background.FileBackground? {
        return background?.let {
            val userUrl = background.userFile?.resolveRelativeUrl(filesUrlBase)
            val systemUrl = background.defaultFile?.resolveRelativeUrl(filesUrlBase)
            val theme = mapTheme(it.themeTypeEnum)
            Background.FileBackground(defaultFile = systemUrl, userFile = userUrl, theme = theme)
        }
    }

    /**
     * Only DARK and LIGHT have a counterpart. A null theme, or any other ThemeMode value, yields
     * null, so the background then has no theme.
     */
    private fun mapTheme(themeType: ThemeMode?): Background.Theme? {
        return when (themeType) {
            ThemeMode.DARK -> Background.Theme.DARK
            ThemeMode.LIGHT -> Background.Theme.LIGHT
            else -> null
        }
    }

    /**
     * A null entry maps to null, which lets mapAccount filter it out with mapNotNull.
     */
    private fun mapCurrencyAmount(currencyAmounts: GetAgreementDetailsQuery.CurrencyAmount?): CurrencyAmount? {
        return currencyAmounts?.run {
            CurrencyAmount(
                accountKey = accountKey,
                currency = currency,
                accountNumber = accountNumber,
                availableAmount = availableAmount,
                amount = amount,
                isBlocked = isBlocked
            )
        }
    }

    /**
     * Unlike mapTheme, this has no fallback. A null type, or any LoanFieldType other than the four
     * listed, throws an IllegalArgumentException without a message. That exception ends the whole
     * mapDepositList call.
     */
    private fun mapCardItemType(type: LoanFieldType?): DepositCardItem.ItemType {
        return when (type) {
            LoanFieldType.AMOUNT -> DepositCardItem.ItemType.AMOUNT
            LoanFieldType.DATE -> DepositCardItem.ItemType.DATE
            LoanFieldType.INTEREST -> DepositCardItem.ItemType.INTEREST
            LoanFieldType.NONE -> DepositCardItem.ItemType.NONE
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * A null list gives null items. A null entry inside the list fails requireNotNull, so one bad
     * item rejects the whole card.
     */
    private fun mapDepositCardItems(depositCardItems: List<DepositInfoQuery.Item?>?) =
        depositCardItems?.map { item ->
            requireNotNull(item)
            DepositCardItem(
                key = item.key,
                type = mapCardItemType(item.type),
                value = item.value
            )
        }

    /**
     * Turns the application mutation's response into a DepositApplication. The operation result
     * fragment must exist or the call throws. A missing signRows list becomes an empty list, but
     * any null row, or a row without its fragment, throws.
     */
    fun mapOperationResult(result: DepositApplicationMutation.Result): DepositApplication {
        val operationResult = requireNotNull(result.operationResult?.fragments?.operationMutationResult)
            .let(operationResultMapper::mapResult)
        val signingRows = (result.signRows?.map { row ->
            signingRowsMapper.toSignRow(requireNotNull(row?.fragments?.signRowObject))
        }) ?: emptyList()
        return DepositApplication(
            appKey = result.appKey.toLongFloorOrNull(),
            operationResult = operationResult,
            signRows = signingRows,
        )
    }

    /**
     * Wraps every request field in Input.optional for the application mutation. agreeTypeId is the
     * only field that is converted first, through toBigDecimalOrNull.
     */
    fun mapApplicationRequest(depositApplicationRequest: DepositApplicationRequest) = DepositApplicationInput(
        prodType = Input.optional(depositApplicationRequest.prodType),
        cibProdType = Input.optional(depositApplicationRequest.cibProdType),
        intWithPeriodType = Input.optional(depositApplicationRequest.intWithPeriodType),
        periodTypeName = Input.optional(depositApplicationRequest.periodTypeName),
        depositName = Input.optional(depositApplicationRequest.depositName),
        ccy = Input.optional(depositApplicationRequest.ccy),

        amount = Input.optional(depositApplicationRequest.amount),
        srcAcctKey = Input.optional(depositApplicationRequest.srcAcctKey),

        srcAcctNo = Input.optional(depositApplicationRequest.srcAcctNo),
        maturityDate = Input.optional(depositApplicationRequest.maturityDate),

        techAccountKey = Input.optional(depositApplicationRequest.techAccountKey),
        techAccountNo = Input.optional(depositApplicationRequest.techAccountNo),

        intRate = Input.optional(depositApplicationRequest.intRate),
        intEfRate = Input.optional(depositApplicationRequest.intEfRate),
        irr = Input.optional(depositApplicationRequest.irr),
        agreeTypeId = Input.optional(depositApplicationRequest.agreeTypeId.toBigDecimalOrNull()),
        intRateGeL = Input.optional(depositApplicationRequest.intRateGeL),
        irr2 = Input.optional(depositApplicationRequest.irr2),
        purposeAmount = Input.optional(depositApplicationRequest.purposeAmount),
        purposeDescriptionKey = Input.optional(depositApplicationRequest.purposeDescriptionKey),
    )

    /**
     * Builds one DepositCard per product. Null entries, or entries without info, throw. The card
     * items go through mapDepositCardItems, and the icon URL is resolved only when one is present.
     */
    fun mapDepositList(result: List<DepositInfoQuery.Result2?>) = result.map { item ->
        requireNotNull(item)
        DepositCard(
            cibProdType = PlanType.fromValue(item.cibProdType),
            info = item.info.let { requireNotNull(it) }.let { info -> DepositCard.DepositInfo(info.description, info.title) },
            items = mapDepositCardItems(item.items),
            prodType = item.prodType,
            prodTypeName = item.prodTypeName,
            icon = item.icon?.resolveRelativeUrl(filesUrlBase),
            minAmount = item.minAmount,
            maxAmount = item.maxAmount,
        )
    }

    /**
     * Builds DepositCurrency values from the currencies query. Each entry and its ccy must be
     * present, while the description may be null.
     */
    fun mapStringPairs(result: List<GetDepositCurrenciesQuery.Result?>) = result.map { item ->
        requireNotNull(item)
        DepositCurrency(ccy = requireNotNull(item.ccy), currencyDescription = item.currencyDescription)
    }

    /**
     * Maps agreement details into DepositDetails. Contract and details URLs are resolved against
     * filesUrlBase. The linked account is mapped only when present.
     */
    fun mapDepositDetails(result: GetAgreementDetailsQuery.Result) = DepositDetails(
        depositKey = result.agreeKey,
        clientKey = result.clientKey,
        depositNo = result.agreeNo,
        depositBalance = result.agreeBalance,
        ccy = result.ccy,
        interestRate = result.interestRate,
        name = result.name,
        startDate = result.startDate,
        maturityDate = result.maturityDate,
        nextCapDate = result.nextCapDate,
        accruedInterest = result.accruedInterest,
        periodCapDesc = result.periodCapDesc,
        prodType = result.prodType,
        prodTypeDesc = result.prodTypeDesc,
        amountTotal = result.amountTotal,
        depositAcctNo = result.agreeAcctNo,
        contractUrl = result.contractUrl?.resolveRelativeUrl(filesUrlBase),
        detailsUrl = result.detailsUrl?.resolveRelativeUrl(filesUrlBase),
        depositGoalInfo = result.purposeInfo?.let { purposeInfo ->
            val purpose = DepositGoal(
                amount = purposeInfo.purposeAmount,
                purpose = purposeInfo.purposeCode?.let { code ->
                    DepositPurpose(
                        key = code,
                        description = purposeInfo.purposeDescription,
                        icon = null,
                    )
                },
            )
            // Goal info exists only when purposeInfo does. Inside it, a purpose exists only when
            // purposeCode is set. For example, purposeInfo with an amount but no code gives a goal
            // with that amount and a null purpose. The purpose icon is always null here.
            DepositGoalInfo(
                depositGoal = purpose,
                minAmount = purposeInfo.minAmount,
                maxAmount = purposeInfo.maxAmount,
            )
        },
        cibAppKey = result.cibAppKey,
        irr = result.irr,
        depositAcctKey = result.agreeAcctKey,
        canAmountAddition = result.addAmountPermission,
        depositAccount = result.account?.let { mapAccount(it) },
    )

    /**
     * Turns each agreement list entry into a Deposit. The entry itself, ccy, accruedInterest and
     * agreeBalance must all be present. name and prodTypeDesc may be null.
     */
    fun mapRates(result: List<AgreementsListQuery.Result?>): List<Deposit> = result.map { item ->
        val i = requireNotNull(item)
        Deposit(
            depositKey = i.agreeKey,
            name = i.name,
            ccy = requireNotNull(i.ccy),
            accruedInterest = requireNotNull(i.accruedInterest),
            depositBalance = requireNotNull(i.agreeBalance),
            prodTypeDesc = i.prodTypeDesc
        )
    }

    /**
     * The minimum date, maximum date, the maturities list, each entry in it and each entry's date
     * are all required. Only the label may be null.
     */
    fun mapSchedule(result: GetDepositMaturitiesQuery.Result) = DepositMaturity(
        minDate = requireNotNull(result.minDate),
        maxDate = requireNotNull(result.maxDate),
        maturityDates = requireNotNull(result.maturities).map { maturities ->
            requireNotNull(maturities)
            DepositMaturity.MaturityDate(
                date = requireNotNull(maturities.date),
                label = maturities.label,
            )
        }
    )

    /**
     * The operation result is passed on to mapBooleanResult. A null route simply gives a file with
     * no URL.
     */
    fun mapDocumentResult(result: DepositEvvaViaQuery.Result) =
        EvvaViaFile(
            operationResultMapper.mapBooleanResult(result.operationResult.fragments.operationQueryResultV2),
            result.route?.resolveRelativeUrl(filesUrlBase)
        )

    /**
     * Unlike the other list mappers, this one skips null entries instead of throwing. For example,
     * a list of three results with one null gives two purposes.
     */
    fun mapAttachments(result: List<BrileLiaQuery.Result?>): List<DepositPurpose> =
        result.filterNotNull().map {
            DepositPurpose(
                key = it.key,
                description = it.description,
                icon = it.icon?.resolveRelativeUrl(filesUrlBase),
            )
        }

    /**
     * Copies interest figures from the interest term query into DepositInterestTerm. The operation
     * result fragment must be present, or requireNotNull throws.
     */
    fun mapAmounts(result: GetInterestTermQuery.Result): DepositInterestTerm {
        return DepositInterestTerm(
            interestAfterTax = result.interestAfterTax,
            interestRate = result.interestRate,
            irr = result.irr2,
            standardRate = result.standardRate,
            interestRateForGel = result.interestRateForGel,
            irr2 = result.irr,
            standardInterestAfterTax = result.standardInterestAfterTax,
            operationResult = operationResultMapper.mapBooleanResult(requireNotNull(result.operationResult?.fragments?.operationQueryResultV2)),
        )
    }

    /**
     * The rename mutation is treated as successful exactly when it returns an agreeKey. So a null
     * result, or a result without a key, is reported as ERROR.
     */
    fun mapResultStatus(result: ChangeDepositNameMutation.Result?): OperationResult {
        val success = result?.agreeKey != null
        // There is no code or message in the mutation result, so both fields are left null.
        return OperationResult(
            isSuccess = success,
            resultCode = null,
            message = null,
            resultStatus = when (success) {
                true -> OperationResult.OperationResultStatus.SUCCESS
                else -> OperationResult.OperationResultStatus.ERROR
            },
        )
    }

    /**
     * Passes an already extracted query result straight to the shared result mapper.
     */
    fun mapOperationQueryResult(operationQueryResultV2: OperationQueryResultV2): OperationResult =
        operationResultMapper.mapBooleanResult(operationQueryResultV2)

    /**
     * Maps period type entries to DepositPeriodType values. Null entries throw, and the inner
     * fields are copied as they are.
     */
    fun mapCurrencies(result: List<GetPeriodTypesQuery.Result?>) = result.map { item ->
        requireNotNull(item)
        DepositPeriodType(
            agreeTypeId = item.agreeTypeId,
            periodDescription = item.periodDesciprion,
            period = item.period,
        )
    }

    /**
     * Builds a purpose input from the pair that tuple2OrNull returns for the amount and the
     * purpose key. When that call returns null, no PurposeInput is built and null is returned.
     */
    fun buildAmountPurpose(amount: BigDecimal?, purposeKey: String?): PurposeInput? =
        tuple2OrNull(amount, purposeKey)?.let { (amount, purpose) ->
            PurposeInput(
                purposeCode = Input.optional(purpose),
                purposeAmount = Input.optional(amount)
            )
        }
}
