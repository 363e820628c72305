/*
 * Bundles an offer id and name, two mail strings and a required BusinessOfferLeadInfo into one
 * Parcelable request. The four strings are written first. The nested lead info follows inline with
 * no presence flag, which works only because offerLeadInfo is non-null. createFromParcel reads the
 * strings and then passes the same parcel to BusinessOfferLeadInfo.CREATOR.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable

data class BusinessOfferLeadingRequest(
    val offerId: String?,
    val offerName: String?,
    val companyMails: String?,
    val employeeMails: String?,
    val offerLeadInfo: BusinessOfferLeadInfo,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(offerName)
        parcel.writeString(companyMails)
        parcel.writeString(employeeMails)
        // Must stay last, because the reader hands the parcel to the nested CREATOR after the four
        // strings.
        offerLeadInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessOfferLeadingRequest> {
        override fun createFromParcel(parcel: Parcel): BusinessOfferLeadingRequest {
            return BusinessOfferLeadingRequest(
                      parcel.readString(), // offerId
                      parcel.readString(), // offerName
                      parcel.readString(), // companyMails
                      parcel.readString(), // employeeMails
                  BusinessOfferLeadInfo.CREATOR.createFromParcel(parcel) // offerLeadInfo
            )
        }

        override fun newArray(size: Int): Array<BusinessOfferLeadingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
