/*
 * Tests TransferAccountsLoader against a TransferRepository built by a dynamic Proxy. The proxy
 * records each call's name and arguments in calls, answers the two fetch methods with one account
 * each, and fails on any other method.
 */
package app.transfers.fetch

import accountpicker.model.Account
import app.banking.input.TransferType
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import repository.TransferRepository
import java.lang.reflect.Proxy

/**
 * Destination accounts of a transfer between own accounts also list the client's personal accounts.
 */
class TransferAccountsLoaderTest {

    private fun account(number: String) = Account(
        null, "GEL", number, null, null, number, null, number, null,
        isBlocked = false, isDeposit = false, isPersonal = false, currencyAmounts = null, background = null
    )

    private val calls = mutableListOf<String>()

    private val repository = Proxy.newProxyInstance(
        TransferRepository::class.java.classLoader, arrayOf(TransferRepository::class.java)
    ) { _, method, args ->
        calls.add(method.name + args.orEmpty().toList())
        when (method.name) {
            "fetchTransferAccounts" -> Single.just(listOf(account("GE01")))
            "fetchPersonalAccounts" -> Single.just(listOf(account("GE02")))
            else -> throw AssertionError("unexpected call: ${method.name}")
        }
    } as TransferRepository

    @Test
    fun personalAccountsAreAppendedOnlyWhenAsked() {
        val loader = TransferAccountsLoader(repository)

        val own = loader.fetchTransferAccounts(5L, TransferType.TRANSFER_OWN_ACCOUNTS, "GEL", includePersonal = true).blockingGet()
        // The personal account GE02 is appended after the transfer account GE01.
        assertEquals(listOf("GE01", "GE02"), own.map { it.accountNumber })

        // Clearing keeps the first call's record out of the next assertion.
        calls.clear()
        val other = loader.fetchTransferAccounts(5L, TransferType.TRANSFER_WITHIN_BANK).blockingGet()
        assertEquals(listOf("GE01"), other.map { it.accountNumber })
        // A single repository call shows that personal accounts are not fetched when
        // includePersonal is left out.
        assertEquals(listOf("fetchTransferAccounts[5, , TRANSFER_WITHIN_BANK]"), calls)
    }
}
