/*
 * Converts bank query and mutation results into the app's bank models. A private mapBank turns the
 * shared ValidBank fragment into an OtherBankModel, and both mapBankResult and mapBankList go
 * through it, so a change to that fragment's fields is made in one place. Icon paths are resolved
 * against filesUrlBase, which is given at construction; the mapper keeps no other state.
 */
package app.mapper6

import app.bank.AccountSummedTotalModel
import app.bank.BankListModel
import app.bank.OfferedBankConsent
import app.bank.OtherBankAccount
import app.bank.OtherBankAccountTransactions
import app.bank.OtherBankModel
import app.bank.ResultType
import app.banking.input.ResultStatus
import app.fragment3.ValidBank
import app.statement.AccountTransactionsQuery
import app.statement.CreateOfferedBankConsentMutation
import app.statement.DeactivateBankMutation
import app.statement.GetBankAccountsQuery
import app.statement.GetBanksQuery
import app.statement.GetValidBanksQuery
import app.statement.RefreshAccountsMutation
import app.ui.ext.resolveRelativeUrl

class ResultMapper(private val filesUrlBase: String) {

    /**
     * Arguments are positional, so their order must match OtherBankModel's constructor. A null
     * accountSummedTotals list stays null instead of becoming empty.
     */
    private fun mapBank(validBank: ValidBank): OtherBankModel {
        return OtherBankModel(
                validBank.aspspId,
                validBank.aspspName,
                validBank.bankName,
                validBank.bic,
                validBank.color,
                validBank.consentId,
                validBank.consentStatus,
                validBank.createDate,
                validBank.expirationDate,
                validBank.expirationDateTime,
                validBank.icon?.resolveRelativeUrl(filesUrlBase),
                validBank.lastAccessDate,
                validBank.lastAccessDateTime,
                validBank.isExpired,
                validBank.accountSummedTotals?.mapNotNull {
                    // Null entries in the totals list are dropped by mapNotNull rather than
                    // failing the mapping.
                    it?.let { summedTotal ->
                        AccountSummedTotalModel(summedTotal.accountKey,
                                summedTotal.accountNumber,
                                summedTotal.amount,
                                summedTotal.availableAmount,
                                summedTotal.currency,
                                summedTotal.isBlocked)
                    }
                })
    }

    fun mapBankResult(result: RefreshAccountsMutation.Result): OtherBankModel {
        return mapBank(result.fragments.validBank)
    }

    /**
     * requireNotNull throws IllegalArgumentException on a null entry, so a single null item fails
     * the whole list instead of being skipped.
     */
    fun mapItems(result: List<GetBanksQuery.Result2?>): List<BankListModel> {
        return result.map { item ->
            val bank: GetBanksQuery.Result2 = requireNotNull(item)
            BankListModel(bank.bankId, bank.name, bank.icon?.resolveRelativeUrl(filesUrlBase))
        }
    }

    /**
     * Only SUCCESS and WARNING map to their own value; every other status becomes ERROR.
     */
    fun mapStatus(result: DeactivateBankMutation.DeleteConsent): ResultType {
        return when (result.resultStatus) {
            ResultStatus.SUCCESS -> ResultType.SUCCESS
            ResultStatus.WARNING -> ResultType.WARNING
            else -> ResultType.ERROR
        }
    }

    fun mapPair(result: CreateOfferedBankConsentMutation.Result2): OfferedBankConsent {
        return OfferedBankConsent(result.authorizationUrl, result.consentId)
    }

    /**
     * A null transactions list gives an empty list, and null entries are filtered out. nextPage is
     * page + 1 only when callNextPage is true, so page 3 with more data gives 4, while a false or
     * null flag gives callNextPage false and nextPage 0.
     */
    fun mapPage(result: AccountTransactionsQuery.Result2, page: Int): OtherBankAccountTransactions {
        return OtherBankAccountTransactions(
                transactions = result.transactions?.filterNotNull()?.map {
                    // Amount and currency are both null when transactionAmount is missing.
                    OtherBankAccountTransactions.Transaction(it.transactionDate,
                            it.remittanceInformationUnstructured,
                            it.transactionAmount?.amount,
                            it.transactionAmount?.currency,
                            it.creditorName,
                            it.debtorName)
                } ?: emptyList(),
                callNextPage = result.callNextPage == true,
                nextPage = if (result.callNextPage == true) page + 1 else 0
        )
    }

    /**
     * The same bankId and bankConsentId are set on every mapped account.
     */
    fun mapAccounts(bankId: Int, bankConsentId: String, result: List<GetBankAccountsQuery.Account>): List<OtherBankAccount> {
        return result.map {
            OtherBankAccount(it.resourceId, it.displayName, it.amount, it.currency, it.iban,
                    bankId,
                    bankConsentId)
        }
    }

    fun mapBankList(result: List<GetValidBanksQuery.Result2>): List<OtherBankModel> {
        return result.map { mapBank(it.fragments.validBank) }
    }
}
