/*
 * Lists the two card holder choices and ties each one to a label resource, which getFooterAction
 * returns as UiText. The choices are Parcelable so they can travel in a result Bundle.
 */
package app.cardholder

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText
import resources.StringResources

enum class CardHolderType(
    private val labelResId: Int
) : Parcelable,
    OperationInfo {

    CURRENT_USER(StringResources.CARD_HOLDER_CURRENT_USER),
    OTHER_USER(StringResources.CARD_HOLDER_OTHER_USER);

    override fun getFooterAction(): UiText = UiText.resource(labelResId)

    override fun describeContents(): Int = 0

    /**
     * Only the constant's name is written. createFromParcel reads it back with valueOf, which
     * throws on a missing or unknown name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardHolderType> = object : Parcelable.Creator<CardHolderType> {
            override fun createFromParcel(parcel: Parcel): CardHolderType =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<CardHolderType?> = arrayOfNulls(size)
        }
    }
}
