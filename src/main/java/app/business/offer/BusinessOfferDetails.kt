/*
 * Holds the full description of an offer and parcels it field by field in declaration order.
 * Nested parcelables are written inline after a 0/1 presence flag. Lists get a presence flag and a
 * count, and the nullable Boolean gets a presence flag and a 0/1 value. createFromParcel consumes
 * exactly the same sequence, so adding, removing or reordering a field needs the same change on
 * both sides, or every later read shifts.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class BusinessOfferDetails(
    val image: String?,
    val text: String?,
    val title: String?,
    val titleDescription: String?,
    val company: BusinessOfferCompany?,
    val benefit: BusinessOfferBenefit?,
    val documents: List<BusinessOfferDocument>?,
    val additionalInfos: List<BusinessOfferAdditionalInfo>?,
    val companyMails: String?,
    val employeeMails: String?,
    val canOrderOffer: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(text)
        dest.writeString(title)
        dest.writeString(titleDescription)
        if(company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            company.writeToParcel(dest, flags)
        }
        if(benefit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            benefit.writeToParcel(dest, flags)
        }
        // A null list writes just 0, while an empty list writes 1 and a count of 0, so null and
        // empty stay distinct after a round trip. For example, two documents become 1, 2, then
        // each document's two strings.
        if(documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documents.size)
            documents.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if(additionalInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(additionalInfos.size)
            additionalInfos.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(companyMails)
        dest.writeString(employeeMails)
        // Two ints encode three states: 0 for null, 1 then 1 for true, and 1 then 0 for false.
        if(canOrderOffer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(canOrderOffer) 1 else 0)
        }
    }

    companion object {
        /** This field is needed for Android to be able to create new objects, individually or as arrays. */
        @JvmField val CREATOR: Creator<BusinessOfferDetails> = object : Creator<BusinessOfferDetails> {
            /** Calls the constructor with the values read from `source`, in the order writeToParcel wrote them. */
            override fun createFromParcel(source: Parcel): BusinessOfferDetails {
                // Each List(source.readInt()) reads the count and then calls createFromParcel that
                // many times to build a read-only list. The last argument maps any nonzero second
                // int to true.
                return BusinessOfferDetails(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if(source.readInt() == 0) null else BusinessOfferCompany.CREATOR.createFromParcel(source),
                    if(source.readInt() == 0) null else BusinessOfferBenefit.CREATOR.createFromParcel(source),
                    if(source.readInt() == 0) null else BusinessOfferDocument.CREATOR.run { List(source.readInt()) { createFromParcel(source) } },
                    if(source.readInt() == 0) null else BusinessOfferAdditionalInfo.CREATOR.run { List(source.readInt()) { createFromParcel(source) } },
                    source.readString(),
                    source.readString(),
                    if(source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BusinessOfferDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
