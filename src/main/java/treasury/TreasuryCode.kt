/*
 * Holds a treasury code and its description, both of them nullable.
 */
package treasury

data class TreasuryCode(val code: String?, val description: String?)
