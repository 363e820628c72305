/*
 * Defines a sealed family of Parcelable warnings whose subclasses each write only their own
 * payload, with no tag saying which subclass it is. A reader must therefore already know the kind
 * and use that subclass's CREATOR. StringWarning, TextWarning and PlainWarning share one layout, a
 * single nullable string, while DataWarning and SignatureWarning embed a WarningData or a
 * Signature inline.
 */
package signing

import android.os.Parcel
import android.os.Parcelable

/**
 * message defaults to null. Only the three string subclasses override it, so it stays null for
 * DataWarning and SignatureWarning.
 */
sealed class Warning(
        open val message: String? = null
) : Parcelable {

    class StringWarning(override val message: String?) : Warning() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString handles a null message, and readString in CREATOR returns it as null
            // again.
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StringWarning> {
            override fun createFromParcel(parcel: Parcel): StringWarning {
                return StringWarning(parcel.readString())
            }

            override fun newArray(size: Int): Array<StringWarning?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DataWarning(val warningData: WarningData) : Warning() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The WarningData fields go straight into this parcel, so createFromParcel must read
            // them from the same position.
            warningData.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DataWarning> {
            override fun createFromParcel(parcel: Parcel): DataWarning {
                return DataWarning(WarningData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<DataWarning?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TextWarning(override val message: String?) : Warning() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This writes the same bytes as StringWarning, so parcels from the two cannot be told
            // apart without knowing the kind.
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TextWarning> {
            override fun createFromParcel(parcel: Parcel): TextWarning {
                return TextWarning(parcel.readString())
            }

            override fun newArray(size: Int): Array<TextWarning?> {
                return arrayOfNulls(size)
            }
        }
    }

    class SignatureWarning(val signature: Signature) : Warning() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The signature's fields are embedded inline. A null is not representable here,
            // because the constructor requires a non-null Signature.
            signature.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SignatureWarning> {
            override fun createFromParcel(parcel: Parcel): SignatureWarning {
                // Signature.CREATOR reads the method name and then the attributes, the same order
                // Signature.writeToParcel used.
                return SignatureWarning(Signature.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SignatureWarning?> {
                return arrayOfNulls(size)
            }
        }
    }

    class PlainWarning(override val message: String?) : Warning() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same single-string layout as StringWarning and TextWarning.
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PlainWarning> {
            override fun createFromParcel(parcel: Parcel): PlainWarning {
                return PlainWarning(parcel.readString())
            }

            override fun newArray(size: Int): Array<PlainWarning?> {
                return arrayOfNulls(size)
            }
        }

    }

}
