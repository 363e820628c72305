/*
 * Component variant pairing a hint with a list of accounts.
 */
package app.model

data class AccountsComponent(
    val hint: String,
    val accounts: List<Account>
) : ComponentBase()
