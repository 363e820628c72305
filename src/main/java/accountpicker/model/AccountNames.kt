/*
 * Picks a display name: accountDescription, else printAccountNumber.
 */
package accountpicker.model

fun Account.displayName(): String? = accountDescription ?: printAccountNumber
