/*
 * Holds password strength levels and rules, and writes them to a Parcel as a size-prefixed list of
 * levels followed by a size-prefixed list of rules. The creator reads them back in the same order,
 * so the write and read sequences must stay in step.
 */
package ge.bog.sso_client.models

import android.os.Parcel
import android.os.Parcelable

data class PasswordRules(
    val levels: List<Level>,
    val rules: List<Rule>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count prefix tells the reader how many level records follow; an empty list
            // writes only 0.
            writeInt(levels.size)
            levels.forEach { it.writeToParcel(this, flags) }

            writeInt(rules.size)
            rules.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PasswordRules> {
        override fun createFromParcel(parcel: Parcel): PasswordRules {
            return PasswordRules(
                levels = mutableListOf<Level>().also {
                    // Reads exactly as many records as the preceding count says, then moves on to
                    // the rules count.
                    repeat(parcel.readInt()) { _ ->
                        it.add(Level.CREATOR.createFromParcel(parcel))
                    }
                },
                rules = mutableListOf<Rule>().also {
                    repeat(parcel.readInt()) { _ ->
                        it.add(Rule.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<PasswordRules?> = arrayOfNulls(size)
    }
}
