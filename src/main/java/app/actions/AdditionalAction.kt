/*
 * Carries a titled action tagged with an enum value, a title style and an optional icon and tint,
 * so that it can travel through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and AdditionalActionCreator reads them back positionally in that same order, so the two
 * must always change together.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class AdditionalAction<E : Enum<E>>(val title: String, val action: Enum<E>, val titleStyle: Int, @DrawableRes val iconId: Int?,
                                    @ColorInt val tintColorId: Int?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(title)
        parcel.writeSerializable(action)
        parcel.writeInt(titleStyle)
        // Each nullable Int is written as a presence flag, 0 for null or 1 for present, followed
        // by the value only when present; null iconId writes one int, 42 writes two.
        if (iconId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconId)
        }
        if (tintColorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tintColorId)
        }
    }

    class AdditionalActionCreator : Parcelable.Creator<AdditionalAction<*>> {
        override fun createFromParcel(parcel: Parcel): AdditionalAction<*> {
            // The enum comes back through readSerializable with an unchecked cast, and its type
            // argument cannot be recovered from the parcel, so the result is typed
            // AdditionalAction<*>.
            return AdditionalAction<Nothing>(parcel.readString()!!, parcel.readSerializable() as Enum<Nothing>,
                    parcel.readInt(), if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }, if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            })
        }

        override fun newArray(size: Int): Array<AdditionalAction<*>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalAction<*>> = AdditionalActionCreator()
    }
}
