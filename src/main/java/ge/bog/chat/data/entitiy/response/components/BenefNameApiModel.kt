/*
 * Maps each benefit name parsed from the response to the BadgeType constant with the same name,
 * one branch per constant.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

import app.model.BadgeType

@Keep
enum class BenefNameApiModel {
    CASHBACK,
    PRESENT,
    DISCOUNT,
    MR,
    PLUS,
    INSTALLMENT,
    BNPL;

    /**
     * The when is used as an expression over the enum, so it must cover every constant. A new
     * constant without a branch will not compile.
     */
    fun toBenefName() = when (this) {
        CASHBACK -> BadgeType.CASHBACK
        PRESENT -> BadgeType.PRESENT
        DISCOUNT -> BadgeType.DISCOUNT
        MR -> BadgeType.MR
        PLUS -> BadgeType.PLUS
        INSTALLMENT -> BadgeType.INSTALLMENT
        BNPL -> BadgeType.BNPL

    }
}
