/*
 * Maps statement accounts and types to AccountKey lists, one element per input in the same order;
 * empty input gives empty lists.
 */
package account

import app.operations.AccountForStatement
import app.operations.TypeForStatement

fun List<AccountForStatement>.toAccounts(): List<AccountKey> =
    map { AccountKey.Accounts(accountKey= it.accountKey, accountNameShort = it.accountNameShort) }

fun List<TypeForStatement>.toTypes(): List<AccountKey> =
    map { AccountKey.Types(value = it.value, description = it.description) }
