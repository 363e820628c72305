package openbanking.remote

import app.bank.BankDetailsRequestModel
import app.statement.AccountTransactionsQuery
import app.statement.CreateOfferedBankConsentMutation
import app.statement.DeactivateBankMutation
import app.statement.GetBankAccountsQuery
import app.statement.GetBanksQuery
import app.statement.GetValidBanksQuery
import app.statement.RefreshAccountsMutation
import r40.w_2

/**
 * Common interface for open banking data on bank accounts, transactions and consents.
 */
interface OpenBankingService {
    /**
     * Returns the accounts under one consent of one bank, identified by both the bank id and the
     * consent id.
     */
    fun getBankAccounts(
        bankId: Int,
        bankConsentId: String
    ): w_2<List<GetBankAccountsQuery.Account>>

    fun createConsent(request: BankDetailsRequestModel): w_2<DeactivateBankMutation.DeleteConsent>

    /**
     * The page and refresh values are passed to the transactions query unchanged; this interface
     * sets no range or paging rule for them.
     */
    fun getTransactions(
        bankId: Int,
        consentId: String,
        accountId: String,
        page: Int,
        refresh: Boolean
    ): w_2<AccountTransactionsQuery.Result2>

    fun getOverviewItems(): w_2<List<GetBanksQuery.Result2>>

    fun revokeConsent(bankId: Int): w_2<CreateOfferedBankConsentMutation.Result2>

    fun updateConsent(request: BankDetailsRequestModel): w_2<RefreshAccountsMutation.Result2>

    fun getBanks(): w_2<List<GetValidBanksQuery.Result2>>
}
