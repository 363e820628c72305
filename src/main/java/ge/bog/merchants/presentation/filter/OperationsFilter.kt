/*
 * Models the filter criteria for a merchant's operations list as a sealed pair of Parcelable
 * variants, one for e-commerce and one for POS, which differ only in the default chart kinds for
 * status and payment method and in their concrete type. Each variant writes itself to a Parcel
 * field by field, and its nested creator reads the fields back in exactly the same order, so the
 * two methods must change together. reset builds a fresh filter of the same variant with only the
 * two-year preset date range, which lets callers clear criteria without losing which kind of
 * filter they hold.
 */
package ge.bog.merchants.presentation.filter

import android.os.Parcel
import android.os.Parcelable
import app.daterange.DateRange
import app.daterange.DateRangePreset
import app.ecommerce.model.ECommerceChartKind
import app.ecommerce.model.FilterOptionsItem
import java.math.BigDecimal

/**
 * Every base property is open and overridden by each variant. The base constructor receives only
 * the two kinds and the date range, so the amounts and lists read through either variant come from
 * its own overrides.
 */
sealed class OperationsFilter(
    open val status: ECommerceChartKind,
    open val paymentMethod: ECommerceChartKind,

    open val dateRange: DateRange,

    open val amountFrom: BigDecimal? = null,
    open val amountTo: BigDecimal? = null,
    open val statuses: List<FilterOptionsItem>? = null,
    open val paymentMethods: List<FilterOptionsItem>? = null,
) : Parcelable {

    /**
     * Returns a new filter of the same variant, not a changed copy, with amounts and lists null
     * and both kinds at the variant defaults.
     */
    abstract fun reset(): OperationsFilter

    /**
     * E-commerce variant: unless given, status and payment method default to the e-commerce chart
     * kinds.
     */
    data class ECommerceOperationsFilter(
        override val status: ECommerceChartKind = ECommerceChartKind.ECOMMERCE_STATUS,
        override val paymentMethod: ECommerceChartKind = ECommerceChartKind.ECOMMERCE_PAYMENT_METHOD,
        override val dateRange: DateRange,
        override val amountFrom: BigDecimal? = null,
        override val amountTo: BigDecimal? = null,
        override val statuses: List<FilterOptionsItem>? = null,
        override val paymentMethods: List<FilterOptionsItem>? = null,
    ) : OperationsFilter(
        status,
        paymentMethod,
        dateRange,
    ) {

        override fun reset(): OperationsFilter =
            ECommerceOperationsFilter(dateRange = DateRangePreset.LAST_TWO_YEAR)

        /**
         * Writes in this order: status name, payment method name, date range, both amounts, then
         * the two lists. For example, statuses holding two items become the ints 1 and 2 followed
         * by both items, while an empty list writes 1 and 0, so null and empty stay distinct after
         * a round trip.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(status.name)
            out.writeString(paymentMethod.name)
            out.writeParcelable(dateRange, flags)
            // A null amount is written as a null Serializable and read back as null, so absent
            // bounds survive parceling.
            out.writeSerializable(amountFrom)
            out.writeSerializable(amountTo)
            // A 0 marks a null list; a 1 is followed by the size and the items.
            if (statuses == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(statuses!!.size)
                statuses!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (paymentMethods == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(paymentMethods!!.size)
                paymentMethods!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ECommerceOperationsFilter> = ECommerceOperationsFilterCreator()
        }

        class ECommerceOperationsFilterCreator : Parcelable.Creator<ECommerceOperationsFilter> {

            override fun createFromParcel(parcel: Parcel): ECommerceOperationsFilter {
                // Reads in the write order above. A kind name that matches no enum constant makes
                // valueOf throw, and a null date range fails the !! check.
                return ECommerceOperationsFilter(
                    status = ECommerceChartKind.valueOf(parcel.readString()!!),
                    paymentMethod = ECommerceChartKind.valueOf(parcel.readString()!!),
                    dateRange = parcel.readParcelable<DateRange>(ECommerceOperationsFilter::class.java.classLoader)!!,
                    amountFrom = parcel.readSerializable() as BigDecimal?,
                    amountTo = parcel.readSerializable() as BigDecimal?,
                    statuses = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size read here sets how many items are pulled from the parcel before
                        // the payment methods flag is read.
                        List(parcel.readInt()) {
                            FilterOptionsItem.CREATOR.createFromParcel(parcel)
                        }
                    },
                    paymentMethods = if (parcel.readInt() == 0) {
                        null
                    } else {
                        List(parcel.readInt()) {
                            FilterOptionsItem.CREATOR.createFromParcel(parcel)
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<ECommerceOperationsFilter?> = arrayOfNulls(size)
        }
    }

    /**
     * POS variant, parceled the same way as the e-commerce one; only its default kinds are the POS
     * chart kinds.
     */
    data class PosOperationsFilter(
        override val status: ECommerceChartKind = ECommerceChartKind.POS_STATUS,
        override val paymentMethod: ECommerceChartKind = ECommerceChartKind.POS_PAYMENT_METHOD,
        override val dateRange: DateRange,
        override val amountFrom: BigDecimal? = null,
        override val amountTo: BigDecimal? = null,
        override val statuses: List<FilterOptionsItem>? = null,
        override val paymentMethods: List<FilterOptionsItem>? = null,
    ) : OperationsFilter(
        status,
        paymentMethod,
        dateRange
    ) {

        override fun reset(): OperationsFilter =
            PosOperationsFilter(dateRange = DateRangePreset.LAST_TWO_YEAR)

        /**
         * Must keep the same field order as PosOperationsFilterCreator.createFromParcel; inserting
         * or reordering a write shifts every later read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(status.name)
            out.writeString(paymentMethod.name)
            out.writeParcelable(dateRange, flags)
            out.writeSerializable(amountFrom)
            out.writeSerializable(amountTo)
            // A 0 marks a null list; a 1 is followed by the size and the items.
            if (statuses == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(statuses!!.size)
                statuses!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (paymentMethods == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(paymentMethods!!.size)
                paymentMethods!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PosOperationsFilter> = PosOperationsFilterCreator()
        }

        class PosOperationsFilterCreator : Parcelable.Creator<PosOperationsFilter> {

            /**
             * Restores the status and payment method kinds exactly as written, so a POS filter
             * built with non-POS kinds keeps them after unparceling.
             */
            override fun createFromParcel(parcel: Parcel): PosOperationsFilter {
                return PosOperationsFilter(
                    status = ECommerceChartKind.valueOf(parcel.readString()!!),
                    paymentMethod = ECommerceChartKind.valueOf(parcel.readString()!!),
                    dateRange = parcel.readParcelable<DateRange>(PosOperationsFilter::class.java.classLoader)!!,
                    amountFrom = parcel.readSerializable() as BigDecimal?,
                    amountTo = parcel.readSerializable() as BigDecimal?,
                    statuses = if (parcel.readInt() == 0) {
                        null
                    } else {
                        List(parcel.readInt()) {
                            FilterOptionsItem.CREATOR.createFromParcel(parcel)
                        }
                    },
                    paymentMethods = if (parcel.readInt() == 0) {
                        null
                    } else {
                        List(parcel.readInt()) {
                            FilterOptionsItem.CREATOR.createFromParcel(parcel)
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<PosOperationsFilter?> = arrayOfNulls(size)
        }
    }
}
