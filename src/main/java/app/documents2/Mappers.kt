/*
 * Extension functions that turn nullable inputs into banking input enums, used when building
 * template mutations.
 */
package app.documents2

import app.banking.input.ProductCode
import app.banking.input.TransferDirection

/**
 * Only an explicit true or false picks a direction; null falls to UNKNOWN__.
 */
private fun mapDirection(isDebit: Boolean?): TransferDirection {
    return when {
        isDebit == true -> TransferDirection.OUT
        isDebit == false -> TransferDirection.IN
        else -> TransferDirection.UNKNOWN__
    }
}

private fun mapProductGroup(prodGroup: String?): ProductCode {
    return ProductCode.fromRawValue(prodGroup.orEmpty())
}

fun Boolean?.toDirection(): TransferDirection = mapDirection(this)
fun String?.toProductGroup(): ProductCode = mapProductGroup(this)
