/*
 * Holds one deposit's account data as a plain immutable record in which every field is nullable,
 * so any value may be absent. Unlike DepositGoal and DepositGoalInfo it is not Parcelable, and it
 * nests a DepositGoalInfo and an Account.
 */
package app.deposit3

import accountpicker.model.Account
import java.math.BigDecimal
import java.util.Date

/**
 * As a data class, equals and hashCode compare all twenty-four constructor properties, including
 * the nested goal info and account.
 */
data class DepositDetails(
    val depositKey: Long?,
    val clientKey: Int?,
    val depositNo: String?,
    val depositBalance: BigDecimal?,
    val ccy: String?,
    val interestRate: BigDecimal?,
    val name: String?,
    val startDate: Date?,
    val maturityDate: Date?,
    val nextCapDate: Date?,
    val accruedInterest: BigDecimal?,
    val periodCapDesc: String?,
    val prodType: String?,
    val prodTypeDesc: String?,
    val amountTotal: BigDecimal?,
    val depositAcctNo: String?,
    val contractUrl: String?,
    val detailsUrl: String?,
    val depositGoalInfo: DepositGoalInfo?,
    val cibAppKey: Long?,
    val irr: BigDecimal?,
    val depositAcctKey: Long?,
    val canAmountAddition: Boolean?,
    val depositAccount: Account?
)
