/*
 * Carries the showScaConfigDialog flag, an optional TransferType and a description across a
 * Parcel. The parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package signing

import android.os.Parcel
import android.os.Parcelable

data class ScaSettingsDialogInfo(
    val showScaConfigDialog: Boolean,
    val documentType: TransferType?,
    val description: String?
) : Parcelable {

    /**
     * The boolean travels as an int, and documentType as a presence int followed by its enum name.
     * For example, (true, null, "x") writes 1, 0, "x" and reads back unchanged. Reordering any
     * read misaligns every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else TransferType.valueOf(parcel.readString()!!),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showScaConfigDialog) 1 else 0)
        if (documentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(documentType.name)
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScaSettingsDialogInfo> {
        override fun createFromParcel(parcel: Parcel): ScaSettingsDialogInfo {
            return ScaSettingsDialogInfo(parcel)
        }

        override fun newArray(size: Int): Array<ScaSettingsDialogInfo?> {
            return arrayOfNulls(size)
        }
    }
}
