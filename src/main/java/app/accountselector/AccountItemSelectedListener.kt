/*
 * Receives the account the user confirms in the account selector sheet.
 */
package app.accountselector

interface AccountItemSelectedListener {

    fun onAccountSelected(data: AccountSelectorComponentData)
}
