/*
 * Declares the open banking operations the app calls: listing banks and accounts, reading paged
 * transactions and the consent mutations. Each returns an RxJava Single that emits one result or
 * an error.
 */
package openbanking.remote

import app.bank.BankDetailsRequestModel
import app.statement.AccountTransactionsQuery
import app.statement.CreateOfferedBankConsentMutation
import app.statement.DeactivateBankMutation
import app.statement.GetBankAccountsQuery
import app.statement.GetBanksQuery
import app.statement.GetValidBanksQuery
import app.statement.RefreshAccountsMutation
import io.reactivex.Single

/**
 * Common interface for open banking data on bank accounts, transactions and consents.
 */
interface OpenBankingService {
    fun getBankAccounts(
        bankId: Int,
        bankConsentId: String
    ): Single<List<GetBankAccountsQuery.Account>>

    fun createConsent(request: BankDetailsRequestModel): Single<DeactivateBankMutation.DeleteConsent>

    /**
     * page and refresh are part of the contract, so implementations receive them on every call;
     * ApolloOpenBankingService forwards them unchanged into its query.
     */
    fun getTransactions(
        bankId: Int,
        consentId: String,
        accountId: String,
        page: Int,
        refresh: Boolean
    ): Single<AccountTransactionsQuery.Result2>

    fun getOverviewItems(): Single<List<GetBanksQuery.Result2?>>

    fun revokeConsent(bankId: Int): Single<CreateOfferedBankConsentMutation.Result2>

    fun updateConsent(request: BankDetailsRequestModel): Single<RefreshAccountsMutation.Result>

    fun getBanks(): Single<List<GetValidBanksQuery.Result2>>
}
