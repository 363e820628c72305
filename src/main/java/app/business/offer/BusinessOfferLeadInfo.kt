/*
 * Carries an offer's lead details as nullable strings: organization name, identification code,
 * full name, phone, email and terms text. writeToParcel writes the six fields in declaration
 * order, and createFromParcel reads them back in that same order. Because every field is a string,
 * swapping two writes without swapping the reads would mix values without any error.
 */
package app.business.offer

import android.os.Parcel
import android.os.Parcelable

data class BusinessOfferLeadInfo(
    val organizationName: String?,
    val identificationCode: String?,
    val fullName: String?,
    val phone: String?,
    val email: String?,
    val termsAndConditions: String?,
) : Parcelable {


    /**
     * Parcel.writeString accepts null and readString returns it, so absent fields round-trip as
     * null without a separate flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(organizationName)
        parcel.writeString(identificationCode)
        parcel.writeString(fullName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(termsAndConditions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessOfferLeadInfo> {
        override fun createFromParcel(parcel: Parcel): BusinessOfferLeadInfo {
            return BusinessOfferLeadInfo(
                  parcel.readString(),  // organizationName
                  parcel.readString(),  // identificationCode
                  parcel.readString(),  // fullName
                  parcel.readString(),  // phone
                  parcel.readString(),  // email
                  parcel.readString()   // termsAndConditions
            )
        }

        override fun newArray(size: Int): Array<BusinessOfferLeadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
