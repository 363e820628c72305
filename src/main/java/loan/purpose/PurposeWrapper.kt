/*
 * Adapts a LoanTermPurpose to OperationInfo so it can be shown as an option, and makes it
 * Parcelable by passing parcelling to the wrapped purpose.
 */
package loan.purpose

import android.os.Parcel
import android.os.Parcelable
import app.loan7.LoanTermPurpose
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText

data class PurposeWrapper(
    val loanTermPurpose: LoanTermPurpose
) : OperationInfo, Parcelable {

    /**
     * A null description gives UiText.EmptyText instead of a literal.
     */
    override fun getFooterAction(): UiText = loanTermPurpose.description?.let {
            UiText.literal(it)
        } ?: UiText.EmptyText

    override fun describeContents(): Int = 0

    /**
     * Only the purpose is written, so createFromParcel must read it back with
     * LoanTermPurpose.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        loanTermPurpose.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<PurposeWrapper> {
        override fun createFromParcel(parcel: Parcel): PurposeWrapper {
            return PurposeWrapper(LoanTermPurpose.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PurposeWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
