/*
 * Implements TransferRepository over Apollo GraphQL. Every method builds a query from its
 * arguments and runs it through ApolloRxFactory.createSingleQuery. Inside map, it reads one view
 * of the response, one account list within that view and one fragment of each entry. Lists of
 * transferAccount fragments go to AccountMapper.mapPersonalAccounts, and lists of account
 * fragments go to mapAccountList. The class keeps no state beside its two collaborators, so the
 * calls are independent and can run in any order.
 */
package repository

import accountpicker.model.Account
import app.account.mapper.AccountMapper
import app.accounts.AccountsQuery
import app.apollo.ApolloRxFactory
import app.banking.input.TransferType
import app.debt.templates.SourceAccountsQuery as PaymentSourceAccountsQuery
import app.deposit.transfer.GetDepositBenefitSourceAccountsQuery
import app.deposit.transfer.GetDepositTransferSourceAccountsQuery
import app.loan.activation.GetSelveViaAccountsQuery
import app.loan.activation.LoanSourceAccountsQuery
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import io.reactivex.Single
import java.math.BigDecimal
import transfers.sourceaccounts.CommisAccountsForDomesticQuery
import transfers.sourceaccounts.DestinationAccountsQuery
import transfers.sourceaccounts.GetCommissionAccountsForForeignQuery
import transfers.sourceaccounts.PersonalDestinationAccountsQuery
import transfers.sourceaccounts.SourceAccountsByRecipientAcctNoQuery
import transfers.sourceaccounts.SourceAccountsQuery

/**
 * Each method sends one account query and maps its account list with AccountMapper. A response
 * without data or without its view fails the Single; null entries of a list are dropped.
 */
class ApolloTransferRepository(
    private val apolloRxFactory: ApolloRxFactory,
    private val accountMapper: AccountMapper
) : TransferRepository {

    /**
     * The accounts a payment (utility or service) can be paid from.
     */
    override fun fetchAllAccounts(): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(PaymentSourceAccountsQuery())
            .map { response ->
                val view = requireNotNull(response.requireData().utilityPaymentsView)
                // orEmpty turns a missing list into an empty one, so the Single then succeeds with
                // no accounts instead of failing. For example, entries [a, null, b] reach the
                // mapper as the transferAccount fragments of a and b only.
                accountMapper.mapPersonalAccounts(
                    view.sourceAccountsForPayment.orEmpty().filterNotNull().map { it.fragments.transferAccount }
                )
            }

    /**
     * The query takes the agreement type as a BigDecimal, so the Long is converted exactly with
     * BigDecimal.valueOf (7 becomes 7). The nullable currency is wrapped in Apollo's
     * Input.optional.
     */
    override fun fetchAgreements(agreeTypeId: Long, ccy: String?): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(
            GetDepositBenefitSourceAccountsQuery(BigDecimal.valueOf(agreeTypeId), Input.optional(ccy))
        ).map { response ->
            val view = requireNotNull(response.requireData().accountsView)
            // This path reads accountsView.result and its account fragment, so it goes through
            // mapAccountList rather than mapPersonalAccounts.
            accountMapper.mapAccountList(view.result.orEmpty().filterNotNull().map { it.fragments.account })
        }

    /**
     * Unlike fetchByCurrency, the currency here is required and goes to the query as a plain
     * String.
     */
    override fun fetchValidatedByCurrency(ccy: String): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(GetSelveViaAccountsQuery(ccy))
            .map { response ->
                val view = requireNotNull(response.requireData().selveViaView)
                accountMapper.mapPersonalAccounts(
                    view.getLoanAccounts.orEmpty().filterNotNull().map { it.fragments.transferAccount }
                )
            }

    /**
     * This uses the same accountsView.result path as fetchAgreements, but the query is filtered
     * only by the optional currency.
     */
    override fun fetchByCurrency(ccy: String?): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(GetDepositTransferSourceAccountsQuery(Input.optional(ccy)))
            .map { response ->
                val view = requireNotNull(response.requireData().accountsView)
                accountMapper.mapAccountList(view.result.orEmpty().filterNotNull().map { it.fragments.account })
            }

    /**
     * The accounts that can pay the commission of a transfer within Georgia.
     */
    override fun fetchDefaultAccounts(): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(CommisAccountsForDomesticQuery())
            .map { response ->
                val view = requireNotNull(response.requireData().transfersView)
                accountMapper.mapPersonalAccounts(
                    view.commisAccountsForDomestic.orEmpty().filterNotNull().map { it.fragments.transferAccount }
                )
            }

    /**
     * The accounts that can pay the commission of a foreign transfer of this amount.
     */
    override fun fetchTransferQuote(sourceAccountKey: Long, amount: BigDecimal): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(GetCommissionAccountsForForeignQuery(sourceAccountKey, amount))
            .map { response ->
                val view = requireNotNull(response.requireData().transfersView)
                // sourceAccountKey and amount reach the query unchanged, so no rounding or scaling
                // of the BigDecimal happens here.
                accountMapper.mapPersonalAccounts(
                    view.commisAccountsForForeign.orEmpty().filterNotNull().map { it.fragments.transferAccount }
                )
            }

    /**
     * The loan key goes to LoanSourceAccountsQuery as is, and the result comes from loansView, not
     * transfersView.
     */
    override fun fetchByLoanKey(loanKey: Long): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(LoanSourceAccountsQuery(loanKey))
            .map { response ->
                val view = requireNotNull(response.requireData().loansView)
                accountMapper.mapPersonalAccounts(
                    view.loanSourceAccounts.orEmpty().filterNotNull().map { it.fragments.transferAccount }
                )
            }

    /**
     * Both the recipient account number and the currency are non-null Strings and are passed to
     * the query unchanged.
     */
    override fun fetchByRecipientAccount(recipientAccountNumber: String, ccy: String): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(SourceAccountsByRecipientAcctNoQuery(recipientAccountNumber, ccy))
            .map { response ->
                val view = requireNotNull(response.requireData().transfersView)
                accountMapper.mapPersonalAccounts(
                    view.sourceAccountsByRecipientAcctNo.orEmpty().filterNotNull().map { it.fragments.transferAccount }
                )
            }

    /**
     * The OPay and MMS accounts.
     */
    override fun fetchSecondaryAccounts(): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(AccountsQuery())
            .map { response ->
                val view = requireNotNull(response.requireData().accountsView)
                // This reads opayMmsAccounts from the same accountsView that fetchByCurrency uses,
                // but through a query that takes no arguments.
                accountMapper.mapAccountList(view.opayMmsAccounts.orEmpty().filterNotNull().map { it.fragments.account })
            }

    /**
     * The TransferType value is passed into the query unconverted, together with the source
     * account's key and currency.
     */
    override fun fetchTransferAccounts(
        sourceAccountKey: Long,
        sourceAccountCurrency: String,
        transferOperationType: TransferType
    ): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(
            DestinationAccountsQuery(sourceAccountKey, sourceAccountCurrency, transferOperationType)
        ).map { response ->
            val view = requireNotNull(response.requireData().transfersView)
            accountMapper.mapPersonalAccounts(
                view.destinationAccounts.orEmpty().filterNotNull().map { it.fragments.transferAccount }
            )
        }

    /**
     * These are the client's personal accounts, so they are marked personal.
     */
    override fun fetchPersonalAccounts(sourceAccountKey: Long): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(PersonalDestinationAccountsQuery(sourceAccountKey))
            .map { response ->
                val view = requireNotNull(response.requireData().transfersView)
                // Only this method passes isPersonal = true. Every other mapPersonalAccounts call
                // here relies on the mapper's default for that parameter.
                accountMapper.mapPersonalAccounts(
                    view.personalDestinationAccounts.orEmpty().filterNotNull().map { it.fragments.transferAccount },
                    isPersonal = true
                )
            }

    /**
     * The whole list of transfer types and the treasury flag are sent in one query. An empty list
     * is sent as is, with no check here.
     */
    override fun fetchByTransferTypes(transferTypes: List<TransferType>, isTreasury: Boolean): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(SourceAccountsQuery(transferTypes, isTreasury))
            .map { response ->
                val view = requireNotNull(response.requireData().transfersView)
                accountMapper.mapPersonalAccounts(
                    view.sourceAccounts.orEmpty().filterNotNull().map { it.fragments.transferAccount }
                )
            }

    /**
     * Throws IllegalArgumentException when the response carries no data. Every caller runs it
     * inside map, so RxJava delivers that exception as the Single's error instead of throwing it
     * to the subscriber.
     */
    private fun <T> Response<T>.requireData(): T = requireNotNull(data)
}
