/*
 * Declares the bank consent operations, each returning an RxJava Single: listing banks, creating,
 * updating and listing consents, and loading a bank's details, accounts and paged transactions.
 */
package bank.consent

import app.bank.BankDetailsRequestModel
import app.bank.BankListModel
import app.bank.OfferedBankConsent
import app.bank.OtherBankAccount
import app.bank.OtherBankAccountTransactions
import app.bank.OtherBankModel
import app.bank.ResultType
import io.reactivex.Single

interface BankConsentRepository {


    fun loadBanks(): Single<List<BankListModel>>

    fun createConsent(requestModel: BankDetailsRequestModel): Single<ResultType>

    fun updateConsent(requestModel: BankDetailsRequestModel): Single<OtherBankModel>

    fun loadConsents(): Single<List<OtherBankModel>>

    fun loadBankDetails(bankId: Int): Single<OfferedBankConsent>

    /**
     * Transactions need the bank id, the consent id and the account id, plus a page number and a
     * refresh flag.
     */
    fun loadBankTransactions(bankId: Int, consentId: String, accountId: String, page: Int, refresh: Boolean): Single<OtherBankAccountTransactions>

    /**
     * Accounts are looked up by the numeric bank id together with the consent id string.
     */
    fun loadBankAccounts(bankId: Int, bankConsentId: String): Single<List<OtherBankAccount>>
}
