/*
 * Three loan plan choices, each carrying a title and a description string resource, made
 * Parcelable by hand so they can travel in argument and result bundles. writeToParcel stores only
 * the constant name, and CREATOR rebuilds the constant with valueOf, so renaming a constant breaks
 * any value already written under the old name. fromApiType maps the API recalculation mode one to
 * one.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.loan7.PaymentRecalcMode
import app.resources.ids.ResourceIdGroupSix

enum class LoanPlanType(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
) : Parcelable {
    NEW_PMT(
        ResourceIdGroupSix.newPaymentTitle,
        ResourceIdGroupSix.newPaymentDescription
    ),
    SAME_PMT(
        ResourceIdGroupSix.samePaymentTitle,
        ResourceIdGroupSix.samePaymentDescription
    ),
    NO_RECALC(
        ResourceIdGroupSix.noRecalcTitle,
        ResourceIdGroupSix.noRecalcDescription
    );

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * The when has no else, so it must cover every PaymentRecalcMode constant, and a new
         * constant will not compile until it is mapped here.
         */
        fun fromApiType(planType: PaymentRecalcMode): LoanPlanType {
            return when (planType) {
                PaymentRecalcMode.NEW_PMT -> NEW_PMT
                PaymentRecalcMode.SAME_PMT -> SAME_PMT
                PaymentRecalcMode.NO_RECALC -> NO_RECALC
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanPlanType> {
            // The !! throws on a null string, and valueOf throws IllegalArgumentException when the
            // name matches no constant.
            override fun createFromParcel(parcel: Parcel) =
                LoanPlanType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<LoanPlanType?> = arrayOfNulls(size)
        }
    }
}
