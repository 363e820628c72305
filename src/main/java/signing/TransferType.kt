/*
 * Kinds of transfer that a transfer SCA setting can be saved for.
 */
package signing

enum class TransferType {
    BETWEEN_MY_ACCOUNTS,
    CONVERSION,
    WITHIN_BANK,
    WITHIN_GEORGIA,
    TREASURY,
    PAYMENT,
    GROUP_PAYMENT,
    FOREIGN,
    UNKNOWN,
}
