/*
 * Maps each price period to its localized tab title.
 */
package app.packages2

import android.content.Context
import app.membership.PricePeriod
import mt.PackageStrings

fun PricePeriod.periodTabTitle(context: Context) : String {
    // The when has no else branch, so each PricePeriod value must have a title here.
    return when (this) {
        PricePeriod.MD -> context.getString(PackageStrings.packagesTabsMonthly)
        PricePeriod.YA -> context.getString(PackageStrings.packagesTabsYearly)
    }
}
