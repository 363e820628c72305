/*
 * Models catalog entries that can be handed between Android components as a sealed hierarchy of
 * four variants. The variants share a nullable id and name, and each one writes itself to a
 * Parcel. Each writes the id as a presence flag plus value, then its strings in a fixed order, and
 * its Parcel constructor reads them back in exactly that order. A companion factory builds a
 * top-level entry from a PaymentTopCategory.
 */
package payment.catalog

import android.os.Parcel
import android.os.Parcelable
import app.payment.PaymentTopCategory
import java.math.BigDecimal

/**
 * Sealed, so the four nested data classes are the only variants and a when over them can be
 * exhaustive.
 */
sealed class Category : Parcelable {

    /**
     * Both shared fields are nullable in every variant, so consumers must handle a missing id or
     * name.
     */
    abstract val id : Int?
    abstract val categoryName: String?

    data class TopCategory(
        override val id: Int?,
        override val categoryName: String?,
        val icon : String?,
        val colorHex : String?) : Category() {


        // A nullable id is stored as a presence flag followed by the value
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),parcel.readString(),  parcel.readString(),parcel.readString())


        // Order here must match the Parcel constructor exactly: flag, optional id, name, icon,
        // colorHex. For id = 7 the parcel holds 1, 7, then the strings; for a null id it holds
        // only 0, so the reader consumes no id slot.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(id == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                // id is a final val, so the null check above smart-casts it to Int here.
                parcel.writeInt(id)
            }
            parcel.writeString(categoryName)
            parcel.writeString(icon)
            parcel.writeString(colorHex)
        }

        // Returns 0 because no variant writes file descriptors into the parcel.
        override fun describeContents(): Int {
            return 0
        }

        // Android rebuilds the object through a static CREATOR; naming the companion CREATOR
        // supplies it, and it delegates to the Parcel constructor.
        companion object CREATOR : Parcelable.Creator<TopCategory> {
            override fun createFromParcel(parcel: Parcel): TopCategory {
                return TopCategory(parcel)
            }

            /**
             * The returned array holds size nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<TopCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same parcel layout as TopCategory, but colorHex defaults to null when callers omit it.
     */
    data class ChildCategory(
        override val id: Int?,
        override val categoryName: String?,
        val icon: String?,
        val colorHex: String? = null
    ) : Category() {

        /**
         * Kotlin evaluates arguments left to right, so the flag is read before the id, matching
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(id == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(categoryName)
            parcel.writeString(icon)
            parcel.writeString(colorHex)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChildCategory> {
            override fun createFromParcel(parcel: Parcel): ChildCategory {
                return ChildCategory(parcel)
            }

            override fun newArray(size: Int): Array<ChildCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds serviceId to the shared fields; its parcel layout ends with a serialized BigDecimal
     * after the three strings.
     */
    data class Service(
            override val id: Int?,
            override val categoryName: String?,
            val icon: String?,
            val colorHex: String? = null,
            val serviceId: BigDecimal?
    ) : Category() {

        /**
         * readSerializable yields null when null was written, so the cast to BigDecimal? keeps a
         * missing serviceId as null.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(id == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(categoryName)
            parcel.writeString(icon)
            parcel.writeString(colorHex)
            // A null serviceId round-trips through writeSerializable; this write must stay last to
            // match the reading order.
            parcel.writeSerializable(serviceId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Service> {
            override fun createFromParcel(parcel: Parcel): Service {
                return Service(parcel)
            }

            override fun newArray(size: Int): Array<Service?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same parcel layout as ChildCategory, but is a separate variant that SearchedCategory
     * uses as its root entry.
     */
    data class ServiceCategory(
        override val id: Int?,
        override val categoryName: String?,
        val icon: String?,
        val colorHex: String? = null
    ) : Category() {

        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(id == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(categoryName)
            parcel.writeString(icon)
            parcel.writeString(colorHex)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ServiceCategory> {
            override fun createFromParcel(parcel: Parcel): ServiceCategory {
                return ServiceCategory(parcel)
            }

            override fun newArray(size: Int): Array<ServiceCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Copies the four matching fields one to one; the declared return type is the sealed base,
         * so callers need a cast or a when to reach TopCategory fields.
         */
        fun create(paymentTopCategory: PaymentTopCategory) : Category {
            return TopCategory(
                id = paymentTopCategory.id,
                categoryName = paymentTopCategory.categoryName,
                icon = paymentTopCategory.icon,
                colorHex = paymentTopCategory.colorHex
            )
        }
    }
}
