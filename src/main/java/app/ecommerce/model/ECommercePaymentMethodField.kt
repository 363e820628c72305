/*
 * Pairs a parsed payment method with its raw key and display name, made Parcelable by hand.
 * Instances come from fromKeyAndValue, where an unrecognised or null key falls back to UNKNOWN but
 * the key string is kept. The parcel holds the constant's name, name and key, in that order.
 */
package app.ecommerce.model

import android.os.Parcel
import android.os.Parcelable

data class ECommercePaymentMethodField(
    val method: PaymentMethod,
    val name: String?,
    val key: String?
) : Parcelable {
    enum class PaymentMethod(val key: String?) {
        GC("GC"),
        LOAN("LOAN"),
        BOG("BOG"),
        LOYALTY("LOYALTY"),
        IN_STORE("IN_STORE"),
        UNKNOWN(null)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(method.name)
        dest.writeString(name)
        dest.writeString(key)
    }

    /**
     * The order must match writeToParcel. valueOf takes the constant name written there, so
     * renaming a constant breaks restoring older parcels.
     */
    private constructor(parcel: Parcel): this(
        method = PaymentMethod.valueOf(parcel.readString()!!),
        name = parcel.readString(),
        key = parcel.readString()
    )

    fun getNameValue():String? = name

    @Suppress("UNUSED")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ECommercePaymentMethodField> {
            override fun createFromParcel(parcel: Parcel) = ECommercePaymentMethodField(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ECommercePaymentMethodField?>(size)
        }

        fun fromKeyAndValue(key: String?, value: String?): ECommercePaymentMethodField? {
            // Both inputs null means the operation has no payment method.
            if(key == null && value == null) return null
            return ECommercePaymentMethodField(
                method = PaymentMethod.values().find { it.key == key } ?: PaymentMethod.UNKNOWN,
                name = value,
                key = key
            )
        }
    }
}
