package bank.consent

import app.bank.BankDetailsRequestModel
import app.bank.BankListModel
import app.bank.OfferedBankConsent
import app.bank.OtherBankAccount
import app.bank.OtherBankAccountTransactions
import app.bank.OtherBankModel
import app.bank.ResultType
import r40.w_2

interface BankConsentRepository {


    fun loadBanks(): w_2<List<BankListModel>>

    /**
     * Creating a consent returns only a ResultType, while updating one returns the full
     * OtherBankModel.
     */
    fun createConsent(requestModel: BankDetailsRequestModel): w_2<ResultType>

    fun updateConsent(requestModel: BankDetailsRequestModel): w_2<OtherBankModel>

    fun loadConsents(): w_2<List<OtherBankModel>>

    fun loadBankDetails(bankId: Int): w_2<OfferedBankConsent>

    /**
     * Transactions are paged, so the page index and refresh flag are passed through together with
     * the bank, consent and account ids.
     */
    fun loadBankTransactions(bankId: Int, consentId: String, accountId: String, page: Int, refresh: Boolean): w_2<OtherBankAccountTransactions>

    fun loadBankAccounts(bankId: Int, bankConsentId: String): w_2<List<OtherBankAccount>>
}
