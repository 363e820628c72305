/*
 * Logs one UI analytics event for a transfer type and action.
 */
package app.templates.delete

import analytics.AnalyticsHelper
import app.payment.TransferType

/**
 * Each listed transfer type logs event transfers with its own label; for example, WITHIN_GEORGIA
 * logs label other_bank. PAYMENT instead uses payment as both event and label. Any other type logs
 * nothing, and the expression yields Unit.
 */
internal fun AnalyticsHelper.trackTransaction(transactionType: TransferType, action: String?) =
    when (transactionType) {
        // action may be null and is passed unchanged to every call.
        TransferType.BETWEEN_MY_ACCOUNTS -> logUiEvent(
            event = "transfers",
            action = action,
            label = "own_account"
        )
        TransferType.CONVERSION -> logUiEvent(
            event = "transfers",
            action = action,
            label = "conversion"
        )
        TransferType.WITHIN_BANK -> logUiEvent(
            event = "transfers",
            action = action,
            label = "withing_bank"
        )
        TransferType.WITHIN_GEORGIA -> logUiEvent(
            event = "transfers",
            action = action,
            label = "other_bank"
        )
        TransferType.FOREIGN -> logUiEvent(
            event = "transfers",
            action = action,
            label = "foreign"
        )
        TransferType.TREASURY -> logUiEvent(
            event = "transfers",
            action = action,
            label = "treasury"
        )
        TransferType.PAYMENT -> logUiEvent(
            event = "payment",
            action = action,
            label = "payment"
        )
        else -> Unit
    }
