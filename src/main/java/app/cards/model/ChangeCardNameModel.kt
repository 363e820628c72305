/*
 * Carries a card's id and new name between Android components as a Parcelable that is written and
 * read by hand.
 */
package app.cards.model

import android.os.Parcel
import android.os.Parcelable

data class ChangeCardNameModel(
    val cardId: Long,
    val cardName: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cardId)
        dest.writeString(cardName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeCardNameModel> {
            // Fields are read back in the order writeToParcel wrote them: the id first, then the
            // name.
            override fun createFromParcel(parcel: Parcel) = ChangeCardNameModel(
                cardId = parcel.readLong(),
                cardName = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ChangeCardNameModel>(size)
        }
    }
}
