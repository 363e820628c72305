/*
 * Carries a value and a description as an OperationInfo that Android can pass through a Parcel.
 * Only the footer action is its own, showing the description as literal text; the icon and the
 * other actions return the interface defaults. Both fields are written and read in the same order,
 * and equality and hashing use both fields.
 */
package cydeto

import android.os.Parcel
import android.os.Parcelable
import ge.bog.shared.data.model.UiText
import app.model.operation.OperationInfo

class GarreZoPurpose(
    val value: String,
    val description: String
) : Parcelable, OperationInfo {

    override fun getIcon(): Int? = super.getIcon()

    override fun getActions(): List<UiText> {
        return super.getActions()
    }

    override fun getPrimaryAction(): UiText {
        return super.getPrimaryAction()
    }

    override fun getSecondaryAction(): UiText {
        return super.getSecondaryAction()
    }

    override fun getFooterAction(): UiText {
        return UiText.literal(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes value before description; createFromParcel reads them back in this order, so the two
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(description)
    }

    override fun toString(): String {
        return "GarreZoPurpose(value=$value, description=$description)"
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }
        if (other !is GarreZoPurpose) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (description != other.description) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var hash = value.hashCode()
        // Example: if value hashes to 3 and description to 5, the result is 31*3+5 = 98; larger
        // products wrap around as Int arithmetic.
        hash = 31 * hash + description.hashCode()
        return hash
    }

    companion object CREATOR : Parcelable.Creator<GarreZoPurpose> {

        override fun createFromParcel(parcel: Parcel): GarreZoPurpose {

            // Each !! throws NullPointerException if readString returns null.
            return GarreZoPurpose(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GarreZoPurpose?> {
            return arrayOfNulls(size)
        }
    }
}
