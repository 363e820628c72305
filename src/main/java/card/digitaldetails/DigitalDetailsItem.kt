/*
 * Holds the display fields of one card and is parcelable so it can travel in fragment arguments.
 * Every field is nullable and defaults to null.
 */
package card.digitaldetails

import account.model.CardDetails
import account.model.DigitalCardDetails
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitalDetailsItem(
    val cardNumber: String? = null,
    val cardImage: String? = null,
    val typeName: String? = null,
    val nameOnCard: String? = null,
    val expDate: String? = null,
    val cvv: String? = null
) : Parcelable {
    /**
     * Number and CVC come from the digital details, and the rest come from the card details. A
     * null source leaves its fields null, and the adapter shows those as a dash.
     */
    constructor(debitCardDetails: CardDetails?, digitalCardDetails: DigitalCardDetails?) : this(
        cardNumber = digitalCardDetails?.cardNumber,
        cardImage = debitCardDetails?.icon,
        typeName = debitCardDetails?.typeName,
        nameOnCard = debitCardDetails?.cardholderName,
        expDate = debitCardDetails?.expDate,
        cvv = digitalCardDetails?.cardCVC
    )
}
