/*
 * Callback receiving the account whose row was tapped; accepts lambdas.
 */
package app.accounts2

import app.operations.AccountForStatement

fun interface OnAccountClickListener {
    fun onAccountClick(account: AccountForStatement)
}
