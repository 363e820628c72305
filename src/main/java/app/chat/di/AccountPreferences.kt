/*
 * Read-only source of the account number and name, both nullable.
 */
package app.chat.di

interface AccountPreferences {
    val accountNumber: String?
    val accountName: String?
}
