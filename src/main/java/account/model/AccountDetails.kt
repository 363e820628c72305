/*
 * Holds one account's details as immutable data. Balances are kept per currency in separate lists
 * for main, available, working and blocked amounts. Overdraft terms, call-deposit benefits, a file
 * or gradient background and permission flags sit alongside them. The nested types only group
 * fields, and getCurrencyName is the only member with a body.
 */
package account.model

import app.model.operation.Background
import java.math.BigDecimal
import java.util.Date

/**
 * The list fields and overDraft cannot be null, while most scalar fields can, so missing scalar
 * data arrives as null rather than as a default.
 */
data class AccountDetails(
        val accountKey: Long,
        val accountName: String?,
        val isDefault: Boolean,
        val isMultiCurrency: Boolean,
        val accountNumber: String?,
        val printAccountNumber: String?,
        val ccy: String?,
        val availableBalance: BigDecimal?,
        val permissions: Permissions?,
        val currencyAmountsMain: List<CurrencyAmount>,
        val currencyAmountsAvailable: List<CurrencyAmount>,
        val mainAmountsInCurrencies: List<CurrencyAmount>,
        val currencyAmountsWorking: List<CurrencyAmount>,
        val currencyAmountsBlocked: List<CurrencyAmount>,
        val overDraft: OverDraft,
        val background: Background.FileBackground?,
        val backgroundGradient: Background.GradientBackground?,
        val benefits: List<Benefit>
) {

    /**
     * Each flag is a nullable Boolean, so callers must handle null apart from false.
     */
    data class Permissions(
            val detailsUrl: String?,
            val transferPermission: Boolean?,
            val paymentPermission: Boolean?,
            val statementPermission: Boolean?
    )
    data class CurrencyAmount(
            val currency: String,
            val amount: BigDecimal
    ) {
        /**
         * Returns currency unchanged and does no lookup of a display name.
         */
        fun getCurrencyName(): String {
            return currency
        }
    }

    /**
     * Every field is nullable, including isOverDraftActive, so an overdraft may be only partly
     * described.
     */
    data class OverDraft(
            val ccy: String?,
            val isOverDraftActive: Boolean?,
            val overdraftLimit: BigDecimal?,
            val availableOverdraftLimit: BigDecimal?,
            val overdraftInterestRate: BigDecimal?,
            val interestAccrued: BigDecimal?,
            val endDate: Date?,
            val overdraftContractUrl: String?
    )

    /**
     * Describes call-deposit interest, rates and dates, with every field nullable.
     */
    data class Benefit(
            val callInterestAccrued: BigDecimal?,
            val callInterestRate: BigDecimal?,
            val callPeriodTypeDescription: String?,
            val currency: String?,
            val maturityDate: Date?,
            val nextCapitalizationDate: Date?
    )
}
