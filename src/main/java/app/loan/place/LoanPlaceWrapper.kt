/*
 * Pairs a LoanPlace with its PlaceType so it can be shown as an operation list item, with a
 * type-specific icon and the place's description as footer. It can also travel through a Parcel:
 * the place is written first and the enum name second, and CREATOR reads them back in that order.
 */
package app.loan.place

import android.os.Parcel
import android.os.Parcelable
import app.loan7.LoanPlace
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText

data class LoanPlaceWrapper(val place: LoanPlace, val placeType: PlaceType) : OperationInfo, Parcelable {

    override fun getIcon(): Int? = placeType.icon

    /**
     * A null pointDesc falls back to EmptyText, so the footer is never null.
     */
    override fun getFooterAction(): UiText = place.pointDesc?.let {
        UiText.literal(it)
    } ?: UiText.EmptyText

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        place.writeToParcel(out, flags)
        // The name is stored as a string and restored with valueOf, so renaming an enum constant
        // breaks reading older parcels.
        out.writeString(placeType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanPlaceWrapper> {
            override fun createFromParcel(parcel: Parcel) = LoanPlaceWrapper(
                LoanPlace.CREATOR.createFromParcel(parcel),
                placeType = PlaceType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<LoanPlaceWrapper?> = arrayOfNulls(size)
        }
    }
}
