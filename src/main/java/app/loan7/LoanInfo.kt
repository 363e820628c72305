/*
 * Holds one loan entry in which every field is nullable, so each value, including the sysDate
 * timestamp, has to be checked before use.
 */
package app.loan7

import java.util.Date

/**
 * As a data class, equals, hashCode and copy take in all twenty-three properties, and sysDate
 * compares by its millisecond value.
 */
data class LoanInfo(
    val id: Long?,
    val appType: String?,
    val canHide: Boolean?,
    val extraCode: String?,
    val icon: String?,
    val isHidden: Boolean?,
    val isTop: Boolean?,
    val link: String?,
    val needPermission: Boolean?,
    val offerCode: String?,
    val offerModule: String?,
    val offerNo: Long?,
    val offerProduct: String?,
    val offerScheme: String?,
    val offerText: String?,
    val operType: String?,
    val productItemText: String?,
    val productItemValue: String?,
    val productUrl: String?,
    val responseId: Long?,
    val subProductCode: String?,
    val sysDate: Date?,
    val userName: String?
)
