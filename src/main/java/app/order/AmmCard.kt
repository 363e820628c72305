/*
 * Carries one orderable card product between screens through a hand-written Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order, and the CREATOR
 * companion turns a parcel back into an instance. Nullable nested parcelables get an int flag in
 * front so that null survives the round trip.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * A card product the company can order, as the order-card screens show it. Field order fixes the
 * parcel layout: writeToParcel and the Parcel constructor follow it field by field.
 */
data class AmmCard(
    val appType: String?,
    val feeAmount: FeeAmount?,
    val generateAccount: Boolean?,
    val iconUrl: String?,
    val insuranceTypes: List<InsuranceType>?,
    val isCashCard: Boolean?,
    val isCreditCard: Boolean?,
    val isCustomDesign: Boolean?,
    val period: String?,
    val periodName: String?,
    val periodNumber: BigDecimal?,
    val plcClass: String?,
    val plcType: String?,
    val prodGroup: String?,
    val product: String?,
    val productDescKey: String?,
    val productDescriptionShort: String?,
    val urgencyFee: FeeAmount?,
    val urgencyFeeCcy: String?,
    val urgencyDescription: String?,
    val isSpecBranchProduct: Boolean?,
) : Parcelable {

    /**
     * Reads exactly what writeToParcel wrote, in the same order, so a field added or moved on one
     * side only shifts every later read. For feeAmount, a flag of 0 yields null without touching
     * the fee's data, while 1 means FeeAmount.CREATOR reads the fee that follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) FeeAmount.CREATOR.createFromParcel(parcel) else null,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.createTypedArrayList(InsuranceType.CREATOR) else null,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) FeeAmount.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
    )

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appType)
        writeFee(parcel, feeAmount, flags)
        parcel.writeValue(generateAccount)
        parcel.writeString(iconUrl)
        // Same flag scheme as writeFee: 0 alone for null, otherwise 1 followed by the typed list,
        // which createTypedArrayList reads back.
        if (insuranceTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeTypedList(insuranceTypes)
        }
        // writeValue keeps null Booleans, which writeBoolean could not.
        parcel.writeValue(isCashCard)
        parcel.writeValue(isCreditCard)
        parcel.writeValue(isCustomDesign)
        parcel.writeString(period)
        parcel.writeString(periodName)
        // periodNumber goes through Java serialization, and a null is written and read back as
        // null.
        parcel.writeSerializable(periodNumber)
        parcel.writeString(plcClass)
        parcel.writeString(plcType)
        parcel.writeString(prodGroup)
        parcel.writeString(product)
        parcel.writeString(productDescKey)
        parcel.writeString(productDescriptionShort)
        writeFee(parcel, urgencyFee, flags)
        parcel.writeString(urgencyFeeCcy)
        parcel.writeString(urgencyDescription)
        parcel.writeValue(isSpecBranchProduct)
    }

    /**
     * Shared by feeAmount and urgencyFee. For example, feeAmount null and urgencyFee set writes 0
     * in the second slot, then later 1 and the fee's own fields.
     */
    private fun writeFee(parcel: Parcel, fee: FeeAmount?, flags: Int) {
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fee.writeToParcel(parcel, flags)
        }
    }

    /**
     * Named CREATOR so the platform can find it when unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<AmmCard> {
        override fun createFromParcel(parcel: Parcel): AmmCard = AmmCard(parcel)

        override fun newArray(size: Int): Array<AmmCard?> = arrayOfNulls(size)
    }
}
