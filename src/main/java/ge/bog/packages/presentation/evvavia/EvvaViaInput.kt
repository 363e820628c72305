/*
 * Carries the package chosen for activation, its start date, its price period and the optional
 * currently active package between screens as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: package, date as a Serializable, period
 * enum name, then a presence flag followed by the active package only when the flag is 1.
 */
package ge.bog.packages.presentation.evvavia

import android.os.Parcel
import android.os.Parcelable
import app.membership.PackageModel
import app.membership.PricePeriod
import java.util.Date

data class EvvaViaInput(
        val packageModel: PackageModel,
        val startDate: Date,
        val packagePeriod: PricePeriod,
        val activePackage: PackageModel?
) : Parcelable {
    override fun describeContents() = 0

    override fun toString(): String {
        return "Input(packageModel=$packageModel, startDate=$startDate, packagePeriod=$packagePeriod, activePackage=$activePackage)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        packageModel.writeToParcel(dest, flags)
        dest.writeSerializable(startDate)
        dest.writeString(packagePeriod.name)
        // The 0/1 marker tells the reader whether a second PackageModel follows. For example, a
        // null active package writes only 0.
        if (activePackage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activePackage.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EvvaViaInput> {
        override fun createFromParcel(parcel: Parcel): EvvaViaInput {
            val creator = PackageModel.CREATOR
            // The reads mirror writeToParcel's order. PricePeriod.valueOf throws
            // IllegalArgumentException if the stored name matches no constant.
            return EvvaViaInput(
                    creator.createFromParcel(parcel),
                    parcel.readSerializable() as Date,
                    PricePeriod.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EvvaViaInput?> {
            return arrayOfNulls(size)
        }
    }
}
