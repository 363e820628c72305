/*
 * Two key cases: an account by numeric key, or a type value with description.
 */
package account

sealed class AccountKey {
    data class Accounts(val accountKey: Long, val accountNameShort: String?): AccountKey()
    data class Types(val value: String, val description: String?): AccountKey()
}
