package app.offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The approved digital-loan offer the activation screen opens for: its offer number and the id of
 * the decision response, as the DIGITAL_LOAN_ACTIVATION link and the loan lists carry them. Either
 * may be missing when the link lacks it.
 */
@Parcelize
data class OfferInput(
    val offerNo: Long?,
    val responseId: Long?,
) : Parcelable
