package app.company

import android.os.Parcel
import android.os.Parcelable
import ge.bog.sso_client.models.RelatedCompany

/**
 * The company the user signs in for; [isSelectedByUser] is true when the user picked it on the
 * company choice screen rather than it being chosen automatically.
 */
open class CompanyProfile(
    val company: RelatedCompany,
    val isSelectedByUser: Boolean,
) : Parcelable {

    val relatedCompany: RelatedCompany
        get() = company

    /** The company's client key, which identifies it to the server. */
    val id: String?
        get() = company.clientKey

    fun getDetails(): RelatedCompany = company

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(company, flags)
        dest.writeInt(if (isSelectedByUser) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CompanyProfile> {
        override fun createFromParcel(source: Parcel): CompanyProfile =
            CompanyProfile(readCompany(source), source.readInt() == 1)

        override fun newArray(size: Int): Array<CompanyProfile?> = arrayOfNulls(size)

        internal fun readCompany(source: Parcel): RelatedCompany =
            requireNotNull(source.readParcelable(RelatedCompany::class.java.classLoader)) { "No company in parcel" }
    }
}
