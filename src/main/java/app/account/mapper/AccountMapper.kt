/*
 * Converts account data from the app.fragment3 models and TransferAccount into the accountpicker
 * Account model. mapAccount and mapPersonalAccount copy the same fields. Both turn nullable flags
 * into false unless they are exactly true. Both map each nested currency entry through
 * mapCurrencyAmount and hand the background to BackgroundMapper. The public list methods differ in
 * how they treat null elements and in where the isPersonal value comes from.
 */
package app.account.mapper

import accountpicker.model.Account
import accountpicker.model.CurrencyAmount
import app.common.toLongFloorOrNull
import app.fragment3.AccountsCurrencyAmount
import app.fragment3.TransferAccount
import app.mapper4.BackgroundMapper

class AccountMapper(private val backgroundMapper: BackgroundMapper) {

    /**
     * Null input gives null, which lets the account mappers pair it with mapNotNull and drop
     * currency entries whose fragment chain is missing.
     */
    private fun mapCurrencyAmount(currencyAmount: AccountsCurrencyAmount?): CurrencyAmount? =
        currencyAmount?.let {
            CurrencyAmount(
                accountKey = it.accountKey,
                currency = it.currency,
                accountNumber = it.accountNumber,
                availableAmount = it.availableAmount,
                amount = it.amount,
                isBlocked = it.isBlocked == true
            )
        }

    /**
     * Used for the plain account fragment, so isPersonal is always false here. A null
     * accountCurrencies gives null currencyAmounts, not an empty list. Three entries with one null
     * fragment give two amounts.
     */
    private fun mapAccount(account: app.fragment3.Account): Account =
        Account(
            availableAmount = account.availableAmount,
            ccy = account.ccy,
            accountName = account.accountName,
            accountNameShort = account.accountNameShort,
            accountDescription = account.accountDescription,
            accountNumber = account.accountNumber,
            mainAccountKey = account.mainAccountKey.toLongFloorOrNull(),
            printAccountNumber = account.printAccountNumber,
            isAccountDefault = account.isAccountDefault,
            isBlocked = account.isBlocked == true,
            isDeposit = account.isDeposit == true,
            isPersonal = false,
            currencyAmounts = account.accountCurrencies
                ?.map { it?.fragments?.accountsCurrencyAmount }
                ?.mapNotNull(::mapCurrencyAmount),
            background = backgroundMapper.mapImageBackground(
                account.background?.fragments?.fileBackground
            )
        )

    /**
     * Same field mapping as mapAccount, except that isPersonal comes from the caller.
     */
    private fun mapPersonalAccount(account: TransferAccount, isPersonal: Boolean): Account =
        Account(
            availableAmount = account.availableAmount,
            ccy = account.ccy,
            accountName = account.accountName,
            accountNameShort = account.accountNameShort,
            accountDescription = account.accountDescription,
            accountNumber = account.accountNumber,
            mainAccountKey = account.mainAccountKey.toLongFloorOrNull(),
            printAccountNumber = account.printAccountNumber,
            isAccountDefault = account.isAccountDefault,
            isBlocked = account.isBlocked == true,
            isDeposit = account.isDeposit == true,
            currencyAmounts = account.currencyAmounts
                ?.map { it?.fragments?.accountsCurrencyAmount }
                ?.mapNotNull(::mapCurrencyAmount),
            background = backgroundMapper.mapImageBackground(
                account.background?.fragments?.fileBackground
            ),
            isPersonal = isPersonal
        )

    /**
     * Fails with IllegalArgumentException at the first null element instead of skipping it, so one
     * null account aborts the whole list.
     */
    fun mapAccounts(result: List<app.fragment3.Account?>): List<Account> =
        result.map { requireNotNull(it).run(::mapAccount) }

    fun mapAccountList(result: List<app.fragment3.Account>): List<Account> =
        result.map(::mapAccount)

    /**
     * The single isPersonal value, false by default, is applied to every account in the list.
     */
    fun mapPersonalAccounts(
        result: List<TransferAccount>,
        isPersonal: Boolean = false,
    ): List<Account> = result.map { account -> mapPersonalAccount(account, isPersonal) }
}
