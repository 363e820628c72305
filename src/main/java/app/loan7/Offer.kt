/*
 * Offer data that Android can pass through a Parcel by hand-written packing. writeToParcel writes
 * the fields in a fixed order, and OfferCreator reads them back in exactly that order, so any
 * change to one side must be mirrored on the other. Nullable Long and enum fields carry an int
 * presence marker, while the nullable strings are written directly.
 */
package app.loan7

import android.os.Parcel
import android.os.Parcelable

data class Offer(val offerNo: Long?, val title: String?,
                 val description: String?, val buttonText: String?,
                 val loanOfferScheme: LoanSegment?, val icon: String?,
                 val buttonTypeEnum: OfferButtonType?) : Parcelable {

    /**
     * Returning 0 declares that no file descriptors are packed.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence marker: offerNo 5 writes 1 then 5L, while null writes only 0, so the reader
        // knows whether a long follows.
        offerNo?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        out.writeString(this.title)
        out.writeString(this.description)
        out.writeString(this.buttonText)
        // Enums travel as their constant name after a 1 marker, so renaming a constant breaks
        // reading of data written under the old name.
        loanOfferScheme?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        out.writeString(this.icon)
        buttonTypeEnum?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
    }

    class OfferCreator : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // The marker is read first; only a nonzero marker means a long follows.
            val offerNo: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val title = parcel.readString()
            val description = parcel.readString()
            val buttonText = parcel.readString()
            // The non-null assertion holds because a 1 marker is always followed by a name;
            // valueOf throws IllegalArgumentException if that name matches no constant.
            val loanOfferScheme: LoanSegment? =
                    if (parcel.readInt() == 0) null else LoanSegment.valueOf(parcel.readString()!!)
            val icon = parcel.readString()
            val buttonTypeEnum =
                    if (parcel.readInt() == 0) null else OfferButtonType.valueOf(parcel.readString()!!)
            return Offer(offerNo, title, description, buttonText,
                    loanOfferScheme, icon, buttonTypeEnum)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
