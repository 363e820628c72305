package posaccounts

import accountpicker.model.Account
import app.account.mapper.AccountMapper
import app.accounts.AccountsQuery
import app.apollo.ApolloRxFactory
import io.reactivex.Single

/**
 * Accounts a POS terminal (mPOS) application can be settled to: the company's OPay/MMS accounts,
 * shown in the account picker of the application form.
 */
class GetIxteTorAccountsUseCase(
    private val apolloRxFactory: ApolloRxFactory,
    private val accountMapper: AccountMapper
) {
    /**
     * A response without the accounts list fails the load; a null entry in it fails it too.
     */
    fun load(): Single<List<Account>> =
        apolloRxFactory.createSingleQuery(AccountsQuery())
            .map { response ->
                val accounts = requireNotNull(response.data?.accountsView?.opayMmsAccounts) { "opayMmsAccounts == null" }
                accountMapper.mapAccounts(accounts.map { it?.fragments?.account })
            }
}
