/*
 * Carries a card id and an optional share URL between screens by writing them to a Parcel and
 * rebuilding them through the CREATOR companion field.
 */
package ge.bog.products.presentation.accounts.cards

import android.os.Parcel
import android.os.Parcelable

data class CardDetailsArguments(val cardId: Long, val shareUrl: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cardId)
        dest.writeString(shareUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDetailsArguments> = CardDetailsArgumentsCreator()
    }

    class CardDetailsArgumentsCreator : Parcelable.Creator<CardDetailsArguments> {
        override fun newArray(size: Int): Array<CardDetailsArguments?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): CardDetailsArguments {
            // Reads must follow the write order in writeToParcel: the long first, then the
            // nullable string.
            return CardDetailsArguments(source.readLong(), source.readString())
        }
    }
}
