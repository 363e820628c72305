/*
 * Carries a view's parent state, paint color and progress through a Parcel. createFromParcel reads
 * the fields in the same order that writeToParcel writes them, so a new field must take the same
 * position in both.
 */
package widget

import android.os.Parcel
import android.os.Parcelable

class ProgressSavedState(val superState: Parcelable?, val paintColor: Int, val progress: Float) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(superState, flags)
        out.writeInt(paintColor)
        out.writeFloat(progress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressSavedState> = SavedStateCreator()
    }

    class SavedStateCreator : Parcelable.Creator<ProgressSavedState> {
        override fun createFromParcel(parcel: Parcel) = ProgressSavedState(
            parcel.readParcelable(ProgressSavedState::class.java.classLoader),
            parcel.readInt(),
            parcel.readFloat()
        )

        override fun newArray(size: Int) = arrayOfNulls<ProgressSavedState>(size)
    }
}
