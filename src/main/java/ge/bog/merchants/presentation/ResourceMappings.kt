/*
 * Map payment-method and operation-status fields of e-commerce and POS records to drawable and
 * color resource ids. Every mapping accepts a null receiver. A null receiver, a null value, or a
 * value with no branch falls back to the card icon or text_quaternary.
 */
package ge.bog.merchants.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ecommerce.model.ECommerceOperationStatusField
import app.ecommerce.model.ECommercePaymentMethodField
import app.ecommerce.model.PosOperationStatusField
import app.ecommerce.model.PosPaymentMethodField
import merchantsres.R

/**
 * LOAN, GC and IN_STORE have their own icons; every other method, including null, shows the card
 * icon.
 */
@DrawableRes
fun ECommercePaymentMethodField?.iconResId() = when (this?.method) {
    ECommercePaymentMethodField.PaymentMethod.LOAN -> R.drawable.ic_loan
    ECommercePaymentMethodField.PaymentMethod.GC -> R.drawable.ic_gc
    ECommercePaymentMethodField.PaymentMethod.IN_STORE -> R.drawable.ic_cash
    else -> R.drawable.ic_card
}

/**
 * PURCHASE reuses ic_gc, the icon of the e-commerce GC method.
 */
@DrawableRes
fun PosPaymentMethodField?.iconResId() = when (this?.method) {
    PosPaymentMethodField.PaymentMethodType.PURCHASE -> R.drawable.ic_gc
    PosPaymentMethodField.PaymentMethodType.REFUND -> R.drawable.ic_money_refund
    PosPaymentMethodField.PaymentMethodType.WITHDRAWAL -> R.drawable.ic_withdrawal
    PosPaymentMethodField.PaymentMethodType.OPAY_PURCHASE -> R.drawable.ic_o_pay
    else -> R.drawable.ic_card
}

/**
 * UNKNOWN has its own branch but gets the same color as the fallback; the six pre-auth and
 * reversal states share text_secondary.
 */
@ColorRes
fun ECommerceOperationStatusField?.textColor() = when (this?.status) {
    ECommerceOperationStatusField.OperationStatus.PERFORMED -> R.color.text_primary
    ECommerceOperationStatusField.OperationStatus.FAILED -> R.color.text_tertiary
    ECommerceOperationStatusField.OperationStatus.UNKNOWN -> R.color.text_quaternary
    ECommerceOperationStatusField.OperationStatus.PRE_AUTH, ECommerceOperationStatusField.OperationStatus.REVERSED,
    ECommerceOperationStatusField.OperationStatus.PARTIAL_REVERSED,
    ECommerceOperationStatusField.OperationStatus.APPROVED_NOT_ACTIVATED,
    ECommerceOperationStatusField.OperationStatus.REVERSE_REQUESTED,
    ECommerceOperationStatusField.OperationStatus.REVERSE_ACTIVATION_SUCCEED -> R.color.text_secondary
    else -> R.color.text_quaternary
}

/**
 * Only REVERSED and APPROVED map to text_secondary here, a shorter list than in the e-commerce
 * mapping.
 */
@ColorRes
fun PosOperationStatusField?.textColor() = when (this?.status) {
    PosOperationStatusField.PosOperationStatus.PERFORMED -> R.color.text_primary
    PosOperationStatusField.PosOperationStatus.FAILED -> R.color.text_tertiary
    PosOperationStatusField.PosOperationStatus.UNKNOWN -> R.color.text_quaternary
    PosOperationStatusField.PosOperationStatus.REVERSED,
    PosOperationStatusField.PosOperationStatus.APPROVED -> R.color.text_secondary
    else -> R.color.text_quaternary
}
