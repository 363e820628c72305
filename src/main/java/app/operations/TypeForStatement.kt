/*
 * A statement type value with an optional description, passed between components as a Parcelable
 * and shown as an OperationInfo.
 */
package app.operations

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText

data class TypeForStatement(
    val value: String,
    val description: String?
) : Parcelable, OperationInfo {
    /**
     * The footer shows the description as literal text, or empty text when there is no
     * description.
     */
    override fun getFooterAction() = description?.let { UiText.literal(it) } ?: UiText.EmptyText


    /**
     * Reads in writeToParcel's order. A null value fails the !! here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TypeForStatement> {
        override fun createFromParcel(parcel: Parcel): TypeForStatement = TypeForStatement(parcel)
        override fun newArray(size: Int): Array<TypeForStatement?> = arrayOfNulls(size)
    }
}
