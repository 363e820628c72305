/*
 * Debit card record that implements CardData and is Parcelable, so it can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * because a Parcel holds no field names; adding or moving a field means changing both. Nullable
 * non-String values are written as a 0/1 presence flag followed by the value.
 */
package account.model

import android.os.Parcel
import android.os.Parcelable
import provisioning.CardData
import provisioning.CardNetwork

data class DebitCard(override val cardId: Long,
                     override val nameOnCard: String,
                     override val lastFour: String,
                     val cardType: CardType?,
                     val cardName: String?,
                     val expDate: String?,
                     val expiresIn: Int?,
                     val expired: Boolean?,
                     val blocked: Boolean?,
                     val icon: String?,
                     val digitalCard: Boolean?,
                     val typeName: String?,
                     val pan2: String?,
                     val readyForActivation: Boolean?): Parcelable, CardData {
    /**
     * Throws IllegalArgumentException when cardType is null.
     */
    override val network: CardNetwork get() = requireNotNull(cardType).toCardScheme()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cardId)
        parcel.writeString(nameOnCard)
        parcel.writeString(lastFour)
        // The enum is stored by name, so createFromParcel can rebuild it with valueOf.
        if(cardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(cardType.name)
        }
        parcel.writeString(cardName)
        parcel.writeString(expDate)
        if (expiresIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expiresIn)
        }

        // Booleans become ints: null writes only 0, true writes 1 then 1, and false writes 1 then
        // 0.
        if (expired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (expired) 1 else 0)
        }
        if (blocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (blocked) 1 else 0)
        }
        parcel.writeString(icon)
        if (digitalCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (digitalCard) 1 else 0)
        }
        parcel.writeString(typeName)
        parcel.writeString(pan2)
        if (readyForActivation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (readyForActivation) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Parcelable contract requires that name for Android to find the
     * factory.
     */
    companion object CREATOR : Parcelable.Creator<DebitCard> {
        override fun createFromParcel(parcel: Parcel): DebitCard {
            // Kotlin evaluates arguments left to right, so each read consumes the Parcel in
            // constructor order, which matches the write order; nameOnCard and lastFour are
            // asserted non-null.
            return DebitCard(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().takeIf { it != 0 }?.let { CardType.valueOf(parcel.readString()!!) },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DebitCard?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Same fallback as CardDetails.getDisplayName: a non-empty cardName, else typeName, else an empty
 * string.
 */
fun DebitCard.getDisplayName() = cardName.takeIf { !it.isNullOrEmpty() } ?: typeName ?: ""
