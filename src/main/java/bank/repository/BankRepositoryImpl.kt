/*
 * Implements BankConsentRepository by forwarding each call to OpenBankingService and passing the
 * emitted value through ResultMapper in a Single map step. The class keeps no state beyond its two
 * constructor dependencies, so its methods are independent and need no call order. Because map
 * only transforms a success value, errors from the service reach subscribers unchanged, and an
 * exception thrown by the mapper also ends the Single with an error.
 */
package bank.repository

import app.bank.BankDetailsRequestModel
import app.bank.BankListModel
import app.bank.OfferedBankConsent
import app.bank.OtherBankAccount
import app.bank.OtherBankAccountTransactions
import app.bank.OtherBankModel
import app.bank.ResultType
import app.mapper6.ResultMapper
import app.statement.AccountTransactionsQuery
import app.statement.GetBankAccountsQuery
import app.statement.GetBanksQuery
import app.statement.GetValidBanksQuery
import app.statement.CreateOfferedBankConsentMutation
import app.statement.DeactivateBankMutation
import app.statement.RefreshAccountsMutation
import bank.consent.BankConsentRepository
import io.reactivex.Single
import openbanking.remote.OpenBankingService

class BankRepositoryImpl(
    private val dataSource: OpenBankingService,
    private val mapper: ResultMapper
) : BankConsentRepository {

    /**
     * bankId and bankConsentId go both to the request and to mapper.mapAccounts, so the mapped
     * accounts can be tied back to the bank and consent that produced them.
     */
    override fun loadBankAccounts(bankId: Int, bankConsentId: String): Single<List<OtherBankAccount>> {
        return dataSource.getBankAccounts(bankId = bankId, bankConsentId = bankConsentId)
            .map { mapBankAccounts(bankId, bankConsentId, it) }
    }

    /**
     * The service's DeactivateBankMutation.DeleteConsent result is reduced to a ResultType by
     * mapper.mapStatus.
     */
    override fun createConsent(requestModel: BankDetailsRequestModel): Single<ResultType> {
        return dataSource.createConsent(requestModel)
            .map(::mapDeactivation)
    }

    /**
     * page is forwarded to the service and again to mapper.mapPage, so the returned transactions
     * object carries the page number that was requested.
     */
    override fun loadBankTransactions(
        bankId: Int,
        consentId: String,
        accountId: String,
        page: Int,
        refresh: Boolean
    ): Single<OtherBankAccountTransactions> {
        return dataSource.getTransactions(
            bankId = bankId,
            consentId = consentId,
            accountId = accountId,
            page = page,
            refresh = refresh
        ).map { mapTransactions(page, it) }
    }

    override fun loadBanks(): Single<List<BankListModel>> {
        return dataSource.getOverviewItems().map(::mapBanks)
    }

    /**
     * The value emitted by revokeConsent(bankId) is turned into an OfferedBankConsent by
     * mapper.mapPair.
     */
    override fun loadBankDetails(bankId: Int): Single<OfferedBankConsent> {
        return dataSource.revokeConsent(bankId)
            .map(::mapConsent)
    }

    override fun updateConsent(requestModel: BankDetailsRequestModel): Single<OtherBankModel> {
        return dataSource.updateConsent(requestModel).map(::mapRefreshedBank)
    }

    override fun loadConsents(): Single<List<OtherBankModel>> {
        return dataSource.getBanks().map(::mapValidBanks)
    }

    /**
     * These private helpers wrap mapper calls so the public methods can pass them as method
     * references to map.
     */
    private fun mapConsent(it: CreateOfferedBankConsentMutation.Result2) = mapper.mapPair(it)

    private fun mapDeactivation(it: DeactivateBankMutation.DeleteConsent) = mapper.mapStatus(it)

    private fun mapTransactions(page: Int, it: AccountTransactionsQuery.Result2) = mapper.mapPage(it, page)

    private fun mapBankAccounts(bankId: Int, bankConsentId: String, it: List<GetBankAccountsQuery.Account>) =
        mapper.mapAccounts(bankId, bankConsentId, it)

    /**
     * Elements of the incoming list are nullable and are handed to mapItems as they are, nulls
     * included.
     */
    private fun mapBanks(it: List<GetBanksQuery.Result2?>) = mapper.mapItems(it)

    private fun mapValidBanks(it: List<GetValidBanksQuery.Result2>) = mapper.mapBankList(it)

    private fun mapRefreshedBank(it: RefreshAccountsMutation.Result) = mapper.mapBankResult(it)
}
