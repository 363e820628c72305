/*
 * Holds a POS payment method as an enum value, alongside the raw key and display name. create
 * looks the key up among the constants, and anything unmatched becomes UNKNOWN. writeToParcel and
 * CREATOR must agree on the field order: constant name, then name, then key.
 */
package app.ecommerce.model

import android.os.Parcel
import android.os.Parcelable

data class PosPaymentMethodField(
    val method: PaymentMethodType,
    val name: String?,
    val key: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(method.name)
        out.writeString(name)
        out.writeString(key)
    }

    /**
     * Every key except UNKNOWN's equals its constant name, so a parcelled name and a server key
     * have the same spelling.
     */
    enum class PaymentMethodType(val key: String?) {
        BONUS("BONUS"),
        PURCHASE("PURCHASE"),
        REFUND("REFUND"),
        OTHER("OTHER"),
        CASH_PURCHASE("CASH_PURCHASE"),
        WITHDRAWAL("WITHDRAWAL"),
        OPAY_PURCHASE("OPAY_PURCHASE"),
        UNKNOWN(null),
    }

    companion object PosPaymentMethodFieldFactory {
        @JvmField
        val CREATOR: Parcelable.Creator<PosPaymentMethodField> =
            object : Parcelable.Creator<PosPaymentMethodField> {
                // valueOf throws on a null or unrecognised constant name.
                override fun createFromParcel(parcel: Parcel) = PosPaymentMethodField(
                    PaymentMethodType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<PosPaymentMethodField>(size)
            }

        /**
         * Yields null only if both key and name are null.
         */
        fun create(key: String?, name: String?): PosPaymentMethodField? {
            return if (key != null || name != null) {
                val posPaymentMethod =
                    PaymentMethodType.values().firstOrNull { it.key == key } ?: PaymentMethodType.UNKNOWN
                PosPaymentMethodField(posPaymentMethod, name, key)
            } else {
                null
            }
        }
    }
}
