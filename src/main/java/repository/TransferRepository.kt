package repository

import accountpicker.model.Account
import app.banking.input.TransferType
import io.reactivex.Single
import java.math.BigDecimal

/**
 * The accounts the transfer and payment forms offer: where money can come from, where it can go
 * and which account pays the commission. Every call returns a Single of the selectable accounts.
 */
interface TransferRepository {
    fun fetchAllAccounts(): Single<List<Account>>

    fun fetchAgreements(agreeTypeId: Long, ccy: String?): Single<List<Account>>

    fun fetchValidatedByCurrency(ccy: String): Single<List<Account>>

    fun fetchByCurrency(ccy: String?): Single<List<Account>>

    fun fetchDefaultAccounts(): Single<List<Account>>

    fun fetchTransferQuote(sourceAccountKey: Long, amount: BigDecimal): Single<List<Account>>

    fun fetchByLoanKey(loanKey: Long): Single<List<Account>>

    fun fetchByRecipientAccount(recipientAccountNumber: String, ccy: String): Single<List<Account>>

    fun fetchSecondaryAccounts(): Single<List<Account>>

    /**
     * The destination accounts for a transfer of the given type from the source account; an empty
     * currency means any currency.
     */
    fun fetchTransferAccounts(
        sourceAccountKey: Long,
        sourceAccountCurrency: String,
        transferOperationType: TransferType
    ): Single<List<Account>>

    /**
     * The client's personal accounts a transfer from the source account can reach.
     */
    fun fetchPersonalAccounts(sourceAccountKey: Long): Single<List<Account>>

    fun fetchByTransferTypes(transferTypes: List<TransferType>, isTreasury: Boolean): Single<List<Account>>
}
