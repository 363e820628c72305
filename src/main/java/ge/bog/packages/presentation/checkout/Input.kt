/*
 * Parcelable bundle of the chosen package, its selected period and the currently active package,
 * if any.
 */
package ge.bog.packages.presentation.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.membership.PackageModel
import app.membership.PricePeriod

@Parcelize
data class Input(
    val packageModel: PackageModel,
    val selectedPeriod: PricePeriod,
    val activePackage: PackageModel?,
) : Parcelable
