package app.company

import android.os.Parcel
import android.os.Parcelable
import ge.bog.sso_client.models.RelatedCompany
import sso.type.AuthElementType

/**
 * A company the user picked on the company choice screen, with the sign-in step that asked for the
 * choice, so the flow resumes from that step.
 */
class Company(
    company: RelatedCompany,
    private val elementType: AuthElementType?,
) : CompanyProfile(company, true) {

    /** The sign-in step the choice was made for. */
    fun id(): AuthElementType? = elementType

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(company, flags)
        dest.writeString(elementType?.name)
    }

    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(source: Parcel): Company =
            Company(
                CompanyProfile.readCompany(source),
                source.readString()?.let { AuthElementType.valueOf(it) },
            )

        override fun newArray(size: Int): Array<Company?> = arrayOfNulls(size)
    }
}
