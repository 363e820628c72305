/*
 * Groups one customer's profile: names with Eng variants, phone numbers, emails, segments,
 * loyalty, languages, sex and a staff flag. Every field is nullable, so callers must handle any
 * being absent.
 */
package app.feedback

import java.math.BigDecimal

/**
 * Age, customerId and responseClientKey are BigDecimal, not Int or Long.
 */
data class ZalbetiaData(
    val age: BigDecimal?,
    val appLanguage: String?,
    val clientSegment: String?,
    val clientType: String?,
    val companyEmail: String?,
    val companyName: String?,
    val companyNameEng: String?,
    val customerId: BigDecimal?,
    val financialPhoneNumber: String?,
    val firstName: String?,
    val firstNameEng: String?,
    val individualSegment: String?,
    val isStaff: Boolean?,
    val lastName: String?,
    val lastNameEng: String?,
    val loyalty: String?,
    val mobileNumber: String?,
    val preferredLanguage: String?,
    val responseClientKey: BigDecimal?,
    val responseEmail: String?,
    val sex: String?,
    val companyInn: String?
)
