/*
 * Holds one offer's optional texts, badge and day count, and moves them through an Android Parcel
 * by hand. writeToParcel writes the fields in declaration order, and OfferSliderItemCreator reads
 * them back in that same order. benefName and daysLeft are each preceded by an int flag that marks
 * null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class OfferSliderItem(
    val title: String?,
    val detailImageUrl: String?,
    val description: String?,
    val benefName: BadgeType?,
    val benefBadge: String?,
    val benefitValue: String?,
    val daysLeftDescription: String?,
    val daysLeft: Int?,
    val offerDescLong: String?,
    val phoneNumberDescription: String?,
    val phoneNumber: String?,
    val webPage: String?,
    val webPageDescription: String?
) : Parcelable{
    /**
     * Returns 0, so no file descriptors are flagged among the parcel contents.
     */
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(detailImageUrl)
        parcel.writeString(description)
        // A lone 0 stands for null; otherwise a 1 comes first and the badge then writes itself,
        // which createFromParcel mirrors through BadgeType.CREATOR.
        if (benefName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            benefName.writeToParcel(parcel, flags)
        }
        parcel.writeString(benefBadge)
        parcel.writeString(benefitValue)
        parcel.writeString(daysLeftDescription)
        // The same flag scheme applies here: daysLeft 5 writes 1 and then 5, while null writes
        // only 0.
        if (daysLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daysLeft)
        }
        parcel.writeString(offerDescLong)
        parcel.writeString(phoneNumberDescription)
        parcel.writeString(phoneNumber)
        parcel.writeString(webPage)
        parcel.writeString(webPageDescription)
    }
    class OfferSliderItemCreator : Parcelable.Creator<OfferSliderItem> {
        override fun createFromParcel(parcel: Parcel): OfferSliderItem {
            // The argument order must match the write order above, or every later field would be
            // read from the wrong position.
            return OfferSliderItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BadgeType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<OfferSliderItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferSliderItem> = OfferSliderItemCreator()
    }
}
