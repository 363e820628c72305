/*
 * Holds three optional filter lists (categories, segments and offer types) and carries them across
 * an Android Parcel. Each list is written as a presence flag (0 for null, 1 otherwise), then its
 * size, then each element through the element's own writeToParcel. createFromParcel reads the same
 * fields back in the same order, so the two methods must change together. isEmpty treats a null
 * list and an empty list alike.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable

data class BusinessOfferFilterOptions(
    val categories: List<BusinessOfferCategory>?,
    val segments: List<BusinessOfferSegment>?,
    val offerTypes: List<BusinessOfferType>?,
) : Parcelable {

    /**
     * Returns true only when all three lists are null or empty; for example categories = [],
     * segments = null and offerTypes holding one type gives false.
     */
    fun isEmpty(): Boolean {
        return categories.isNullOrEmpty() &&
            segments.isNullOrEmpty() &&
            offerTypes.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks null, so an empty list (flag 1, size 0) comes back as an empty list and not
        // as null.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            categories.forEach { it.writeToParcel(parcel, flags) }
        }

        if (segments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(segments.size)
            segments.forEach { it.writeToParcel(parcel, flags) }
        }

        if (offerTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offerTypes.size)
            offerTypes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessOfferFilterOptions> {
        override fun createFromParcel(parcel: Parcel): BusinessOfferFilterOptions {
            // Reads follow the write order categories, segments, offerTypes; reading out of order
            // would decode one list's data as another's.
            val categories = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel sets the loop count, so each element's CREATOR
                // must consume exactly what its writeToParcel wrote.
                ArrayList<BusinessOfferCategory>(size).apply {
                    for (i in 0 until size) {
                        add(BusinessOfferCategory.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val segments = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<BusinessOfferSegment>(size).apply {
                    for (i in 0 until size) {
                        add(BusinessOfferSegment.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val offerTypes = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<BusinessOfferType>(size).apply {
                    for (i in 0 until size) {
                        add(BusinessOfferType.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return BusinessOfferFilterOptions(categories, segments, offerTypes)
        }

        override fun newArray(size: Int): Array<BusinessOfferFilterOptions?> {
            return arrayOfNulls(size)
        }
    }
}
