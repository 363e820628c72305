package app.templates.delete

/**
 * The values are passed as a list to the transfer permission check.
 */
enum class TransferType {
    /**На номер счета*/
    TRANSFER_WITH_ACCOUNT,

    TRANSFER_WITH_PERSONAL_NUMBER
}
