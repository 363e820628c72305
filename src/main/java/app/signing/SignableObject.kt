/*
 * Holds the read-only details of one signable item, such as amounts and currency, dates, document
 * and account identifiers, names, status and its sign rows. As a data class it gets equals,
 * hashCode, copy and componentN functions over all these properties, so two instances with the
 * same values compare equal.
 */
package app.signing

import signing.SignRow
import signing.TransferType
import java.math.BigDecimal
import java.util.Date

/**
 * signRows is the only parameter without a default, so every caller must pass it, even as null.
 */
data class SignableObject(
    val amount: BigDecimal? = null,
    val ccy: String? = null,
    val signRows: List<SignRow>?,
    val inpDate: Date? = null,
    val docKey: Long? = null,
    val docNo: String? = null,
    val documentType: TransferType? = null,
    val printUrl: String? = null,
    val sourceAccountNumber: String? = null,
    val beneficiaryName: String? = null,
    val canCancel: Boolean? = null,
    val beneficiaryAccountNumber: String? = null,
    val nomination: String? = null,
    val amountBuy: BigDecimal? = null,
    val serviceName: String? = null,
    val customerNumber: String? = null,
    val notSignedYet: String? = null,
    val status: String? = null,
    val importDate: Date? = null,
    val fileType: String? = null,
    val key: BigDecimal? = null,
    val fileName: String? = null,
    val transactions: Int? = null,
    val referenceKey: String? = null,
    val runDate: Date? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val appType: String? = null,
    val appTypeDescription: String? = null,
    val appProductDescKey: String? = null,
    val canShowEvvaVia: Boolean? = null
)
