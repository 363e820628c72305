/*
 * Implements OpenBankingService by sending each call as a GraphQL query or mutation through
 * ApolloRxFactory and mapping the Response to the payload nested in its data. Each public method
 * builds one operation from its arguments, passes it to createSingleQuery or createMutate, and
 * hands the response to a private unwrap helper. The helpers walk the nullable path in the data
 * and turn a missing payload into an error on the returned Single. Most use requireNotNull;
 * transactions throw NoTransactionsFoundException instead. The class keeps no state besides the
 * factory.
 */
package openbanking.remote

import app.apollo.ApolloRxFactory
import app.bank.BankDetailsRequestModel
import app.statement.AccountTransactionsQuery
import app.statement.CreateOfferedBankConsentMutation
import app.statement.DeactivateBankMutation
import app.statement.GetBankAccountsQuery
import app.statement.GetBanksQuery
import app.statement.GetValidBanksQuery
import app.statement.RefreshAccountsMutation
import ge.bog.openbanking.domain.model.NoTransactionsFoundException
import io.reactivex.Single
import com.apollographql.apollo.api.Response

/**
 * [OpenBankingService] that uses Apollo `GraphQL` as an underlying technology.
 */
class ApolloOpenBankingService(
    private val apolloRxFactory: ApolloRxFactory
) : OpenBankingService {

    /**
     * Emits the accounts for the given bank and consent with null entries removed, and fails if
     * the accounts path is absent.
     */
    override fun getBankAccounts(
        bankId: Int,
        bankConsentId: String
    ): Single<List<GetBankAccountsQuery.Account>> = apolloRxFactory
        .createSingleQuery(GetBankAccountsQuery(bankId, bankConsentId))
        .map { response -> unwrapBankAccounts(response) }

    /**
     * Sends DeactivateBankMutation built from the request's bank id and consent id, and emits the
     * deleteConsent payload under openBankingMutation.
     */
    override fun createConsent(
        request: BankDetailsRequestModel
    ): Single<DeactivateBankMutation.DeleteConsent> = apolloRxFactory
        .createMutate(
            mutation = DeactivateBankMutation(
                request.bankId,
                request.bankConsentId
            )
        )
        .map { response ->
            unwrapConsentResult(
                response
            )
        }

    /**
     * All five arguments go into AccountTransactionsQuery as given; this method adds no paging
     * logic of its own.
     */
    override fun getTransactions(
        bankId: Int,
        consentId: String,
        accountId: String,
        page: Int,
        refresh: Boolean
    ): Single<AccountTransactionsQuery.Result2> = apolloRxFactory
        .createSingleQuery(
            AccountTransactionsQuery(
                bankId,
                consentId,
                accountId,
                page,
                refresh
            )
        )
        .map { response ->
            unwrapTransactionsResult(
                response
            )
        }

    /**
     * Unlike getBanks, the emitted list may contain null entries, because unwrapOverviewItems does
     * not filter them.
     */
    override fun getOverviewItems(): Single<List<GetBanksQuery.Result2?>> = apolloRxFactory
        .createSingleQuery(GetBanksQuery())
        .map { response -> unwrapOverviewItems(response) }

    /**
     * Sends CreateOfferedBankConsentMutation with only the bank id and emits its
     * openBankingMutation result.
     */
    override fun revokeConsent(bankId: Int): Single<CreateOfferedBankConsentMutation.Result2> =
        apolloRxFactory
            .createMutate(
                mutation = CreateOfferedBankConsentMutation(
                    bankId
                )
            )
            .map { response ->
                unwrapRevokeResult(
                    response
                )
            }

    override fun updateConsent(
        request: BankDetailsRequestModel
    ): Single<RefreshAccountsMutation.Result> = apolloRxFactory
        .createMutate(
            RefreshAccountsMutation(
                request.bankId,
                request.bankConsentId
            )
        )
        .map { response -> unwrapUpdateResult(response) }

    override fun getBanks(): Single<List<GetValidBanksQuery.Result2>> = apolloRxFactory
        .createSingleQuery(GetValidBanksQuery())
        .map { response -> unwrapBanks(response) }

    /**
     * Each requireNotNull helper throws IllegalArgumentException when data or any link on its path
     * is null. Because it is thrown inside map, subscribers receive it as the Single's error.
     */
    private fun unwrapRevokeResult(
        response: Response<CreateOfferedBankConsentMutation.Data>
    ): CreateOfferedBankConsentMutation.Result2 = requireNotNull(
        response.data
            ?.openBankingMutation
            ?.result
    )

    private fun unwrapConsentResult(
        response: Response<DeactivateBankMutation.Data>
    ): DeactivateBankMutation.DeleteConsent = requireNotNull(
        response.data
            ?.openBankingMutation
            ?.deleteConsent
    )

    /**
     * A missing view or result becomes NoTransactionsFoundException rather than
     * IllegalArgumentException, so callers can tell this case apart from other missing payloads.
     */
    private fun unwrapTransactionsResult(
        response: Response<AccountTransactionsQuery.Data>
    ): AccountTransactionsQuery.Result2 = response.data
        ?.openBankingView
        ?.result
        ?: throw NoTransactionsFoundException()

    /**
     * The accounts list itself must be present. An empty list passes and yields an empty result,
     * and null elements inside it are dropped.
     */
    private fun unwrapBankAccounts(
        response: Response<GetBankAccountsQuery.Data>
    ): List<GetBankAccountsQuery.Account> = requireNotNull(
        response.data
            ?.view
            ?.result
            ?.accounts
    ).filterNotNull()

    private fun unwrapOverviewItems(
        response: Response<GetBanksQuery.Data>
    ): List<GetBanksQuery.Result2?> = requireNotNull(
        response.data
            ?.openBankingView
            ?.result
    )

    private fun unwrapBanks(
        response: Response<GetValidBanksQuery.Data>
    ): List<GetValidBanksQuery.Result2> = requireNotNull(
        response.data
            ?.view
            ?.result
    ).filterNotNull()

    private fun unwrapUpdateResult(
        response: Response<RefreshAccountsMutation.Data>
    ): RefreshAccountsMutation.Result = requireNotNull(
        response.data
            ?.view
            ?.result
    )
}
