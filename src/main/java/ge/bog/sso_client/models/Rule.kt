/*
 * Describes one password rule as a regex with an optional inversion flag, a key, a description and
 * a show flag, and writes it to a Parcel by hand. Each nullable Boolean is written as a presence
 * int, followed when present by 0 or 1. The creator reads the fields back in the same order.
 */
package ge.bog.sso_client.models

import android.os.Parcel
import android.os.Parcelable

data class Rule(
    val description: String?,
    val isInversiveRegEx: Boolean?,
    val regEx: String?,
    val ruleKey: String?,
    val showCondition: Boolean?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)

        if (isInversiveRegEx == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInversiveRegEx) 1 else 0)
        }

        parcel.writeString(regEx)
        parcel.writeString(ruleKey)

        if (showCondition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showCondition) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: Parcel): Rule {
            return Rule(
                description = parcel.readString(),
                isInversiveRegEx = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                regEx = parcel.readString(),
                ruleKey = parcel.readString(),
                showCondition = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Rule?> = arrayOfNulls(size)
    }
}
