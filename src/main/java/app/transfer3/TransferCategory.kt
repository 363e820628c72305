/*
 * Lists the broad kinds of transfer, one constant per kind.
 */
package app.transfer3

/**
 *  Общая категория перевода
 */

enum class TransferCategory {
    BETWEEN_MY_ACCOUNTS,
    CONVERSION,
    WITHIN_BANK,
    WITHIN_GEORGIA,
    TREASURY,
    PAYMENT,
    FOREIGN,
}
