/*
 * Declares the reactive operations for loading packages, the active package and its settings,
 * checking a package's usage for a price period, and completing package creation under an SCA
 * operation.
 */
package packages.source

import app.membership.ActivePackage
import app.membership.ActivePackageInfo
import app.membership.CreatePackageValidationResult
import app.membership.PackageModel
import app.membership.PricePeriod
import app.model.operation.EvvaVia
import app.packages2.CreatePackageResult
import io.reactivex.Single
import signing.ScaOperation
import java.util.Date

interface PackageDataSource {
    /**
     * Get packages data
     */
    fun getPackages(): Single<List<PackageModel>>

    fun getPackage(packageName: String): Single<EvvaVia>

    fun getSettings(): Single<ActivePackage>

    fun getPackageSettings(): Single<ActivePackageInfo>

    fun getPackageUsage(
        packageName: String,
        period: PricePeriod
    ): Single<CreatePackageValidationResult>

    /**
     * Needs the SCA operation alongside the package name, start date and price period, and emits
     * the package creation result.
     */
    fun getScaResult(
        scaOperation: ScaOperation,
        packageName: String,
        startDate: Date,
        period: PricePeriod
    ): Single<CreatePackageResult>
}
