/*
 * Lists transfer kinds, each flagged with whether it is visible in accounts.
 */
package app.payment

enum class TransferType(val isVisibleInAccounts: Boolean) {
    BETWEEN_MY_ACCOUNTS(isVisibleInAccounts = true),
    CONVERSION(isVisibleInAccounts = true),
    WITHIN_BANK(isVisibleInAccounts = true),
    WITHIN_GEORGIA(isVisibleInAccounts = true),
    FOREIGN(isVisibleInAccounts = true),
    TREASURY(isVisibleInAccounts = true),
    /**
     * PAYMENT is the only kind whose isVisibleInAccounts is false.
     */
    PAYMENT(isVisibleInAccounts = false)
}
