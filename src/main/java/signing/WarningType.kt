/*
 * Models a warning's kind as a closed set of Parcelable variants: one carrying an optional
 * FeatureFlag level, and two stateless singletons. Each variant exposes its own static CREATOR,
 * which is found from the class name that writeParcelable records. The singleton creators return
 * the existing object, so identity checks against InformationalWarningType or BlockingWarningType
 * still hold after a round trip.
 */
package signing

import android.os.Parcel
import android.os.Parcelable
import app.banking.input.FeatureFlag

sealed class WarningType : Parcelable {
    class LeveledWarningType(
        val warningLevel: FeatureFlag?,
    ) : WarningType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes 0 for a missing level. Otherwise it writes 1 followed by the enum constant's
            // name.
            if (warningLevel == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(warningLevel.name)
            }
        }

        class LeveledWarningTypeCreator : Parcelable.Creator<LeveledWarningType> {
            override fun createFromParcel(parcel: Parcel): LeveledWarningType {
                return LeveledWarningType(
                    warningLevel = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the stored name is not a
                        // FeatureFlag constant in the reading process.
                        FeatureFlag.valueOf(parcel.readString()!!)
                    },
                )
            }

            override fun newArray(size: Int): Array<LeveledWarningType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LeveledWarningType> = LeveledWarningTypeCreator()
        }
    }

    object InformationalWarningType : WarningType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder int that the creator reads and discards, keeping writes and
            // reads balanced.
            out.writeInt(1)
        }

        class InformationalWarningTypeCreator : Parcelable.Creator<InformationalWarningType> {
            override fun createFromParcel(parcel: Parcel): InformationalWarningType {
                // Consumes the placeholder so any later data in the parcel lines up. Returning the
                // singleton avoids creating a second instance.
                parcel.readInt()
                return InformationalWarningType
            }

            override fun newArray(size: Int): Array<InformationalWarningType?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InformationalWarningType> = InformationalWarningTypeCreator()
    }

    object BlockingWarningType : WarningType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class BlockingWarningTypeCreator : Parcelable.Creator<BlockingWarningType> {
            override fun createFromParcel(parcel: Parcel): BlockingWarningType {
                parcel.readInt()
                return BlockingWarningType
            }

            override fun newArray(size: Int): Array<BlockingWarningType?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BlockingWarningType> = BlockingWarningTypeCreator()
    }
}
