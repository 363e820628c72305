/*
 * Wraps a payment day number so it can travel in a Parcel and show as footer text, e.g. day 15
 * renders as the literal "15".
 */
package cydeto

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText

data class GarreZoPaymentDay(
    val paymentDay: Int
) : Parcelable, OperationInfo {
    override fun getFooterAction(): UiText = UiText.literal(this.paymentDay.toString())

    override fun describeContents(): Int = 0

    /**
     * Writes just the one int; createFromParcel must read it back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(paymentDay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarreZoPaymentDay> = PaymentDayCreator()
    }

    class PaymentDayCreator : Parcelable.Creator<GarreZoPaymentDay> {
        override fun createFromParcel(parcel: Parcel): GarreZoPaymentDay {
            return GarreZoPaymentDay(parcel.readInt())
        }

        override fun newArray(size: Int): Array<GarreZoPaymentDay?> {
            return arrayOfNulls(size)
        }
    }
}
