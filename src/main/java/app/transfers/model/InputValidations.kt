/*
 * Holds optional length limits and regex patterns for transfer input fields, made Parcelable by
 * @Parcelize so it can travel in a Bundle.
 */
package app.transfers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Any field may be null; comment and additional-info limits are BigDecimal, recipient limits are
 * Int.
 */
@Parcelize
data class InputValidations(
    val additionalInfoMaxLength: BigDecimal?,
    val additionalInfoRegex: String?,
    val commentMaxLength: BigDecimal?,
    val commentRegex: String?,
    val recipientAddressRegex: String?,
    val recipientAddressMaxLength: Int?,
    val recipientCityMaxLength: Int?,
    val recipientCityRegex: String?,
    val recipientMaxTotalLength: Int?,
    val recipientNameRegex: String?,
    val recipientNameMaxLength: Int?,
    val recipientAccountRegex: String?
) : Parcelable
