/*
 * Carries one bank's consent, expiry and last-access details with per-account totals; every
 * property is nullable, so callers must handle any absent value.
 */
package app.bank

import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover all fifteen constructor properties, including
 * the accountTotals list.
 */
data class OtherBankModel(
        val aspspId: Int?,
        val aspspName: String?,
        val bankName: String?,
        val bic: String?,
        val color: String?,
        val consentId: String?,
        val consentStatus: String?,
        val createDate: String?,
        val expirationDate: String?,
        val expirationDateTime: Date?,
        val icon: String?,
        val lastAccessDate: String?,
        val lastAccessDateTime: Date?,
        val isExpired: Boolean?,
        val accountTotals: List<AccountSummedTotalModel>?
)
