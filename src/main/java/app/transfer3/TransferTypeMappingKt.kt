/*
 * Maps TransferCategory to and from the input-layer TransferType, and to the model TransferType,
 * throwing UnsupportedTransferTypeException for categories the input layer lacks.
 */
package app.transfer3

import app.banking.input.TransferType
import app.payment.TransferType as ModelTransferType
import ge.bog.transfers.domain.model.error.UnsupportedTransferTypeException

fun List<TransferCategory>.toTransferTypes(): List<TransferType> =
    map { transferCategory -> transferCategory.toTransferType() }

/**
 * Only five categories map here. PAYMENT, TREASURY and any other category throw, so
 * toTransferTypes fails for the whole list if any element is unsupported.
 */
fun TransferCategory.toTransferType(): TransferType = when (this) {
    TransferCategory.BETWEEN_MY_ACCOUNTS -> TransferType.TRANSFER_OWN_ACCOUNTS
    TransferCategory.CONVERSION -> TransferType.TRANSFER_CONVERSION
    TransferCategory.WITHIN_BANK -> TransferType.TRANSFER_WITHIN_BANK
    TransferCategory.WITHIN_GEORGIA -> TransferType.TRANSFER_WITHIN_GEORGIA
    TransferCategory.FOREIGN -> TransferType.TRANSFER_FOREIGN
    else -> throw UnsupportedTransferTypeException()
}

/**
 * With no else branch, this when must cover every TransferCategory value, so a new category stops
 * compilation here until it is mapped.
 */
fun TransferCategory.toModelType(): ModelTransferType = when (this) {
    TransferCategory.BETWEEN_MY_ACCOUNTS -> ModelTransferType.BETWEEN_MY_ACCOUNTS
    TransferCategory.CONVERSION -> ModelTransferType.CONVERSION
    TransferCategory.WITHIN_BANK -> ModelTransferType.WITHIN_BANK
    TransferCategory.WITHIN_GEORGIA -> ModelTransferType.WITHIN_GEORGIA
    TransferCategory.FOREIGN -> ModelTransferType.FOREIGN
    TransferCategory.PAYMENT -> ModelTransferType.PAYMENT
    TransferCategory.TREASURY -> ModelTransferType.TREASURY
}

/**
 * Accepts a nullable receiver: null or any unlisted type throws. For the five supported categories
 * it reverses toTransferType exactly.
 */
fun TransferType?.toOperationType(): TransferCategory = when (this) {
    TransferType.TRANSFER_OWN_ACCOUNTS -> TransferCategory.BETWEEN_MY_ACCOUNTS
    TransferType.TRANSFER_CONVERSION -> TransferCategory.CONVERSION
    TransferType.TRANSFER_WITHIN_BANK -> TransferCategory.WITHIN_BANK
    TransferType.TRANSFER_WITHIN_GEORGIA -> TransferCategory.WITHIN_GEORGIA
    TransferType.TRANSFER_FOREIGN -> TransferCategory.FOREIGN
    else -> throw UnsupportedTransferTypeException()
}
