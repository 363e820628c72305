package packages

import app.banking.input.PeriodType
import app.packages.ActivePackageQuery
import app.packages.CreatePackageMutation
import app.packages.GetActivePackageInfoQuery
import app.packages.PackageEvvaViaQuery
import app.packages.PackagesQuery
import app.packages.ValidatePackageCreationQuery
import io.reactivex.Single
import signing.ScaOperation
import java.util.Date

/**
 * Access to account packages. List, details, types and age info always emit a value; validation
 * and creation may emit null.
 */
interface PackageRepository {
    fun fetchPackageList(): Single<List<PackagesQuery.Package>>
    fun fetchPackageDetails(packageName: String): Single<PackageEvvaViaQuery.PackageEvvaVia>
    fun fetchPackageTypes(): Single<ActivePackageQuery.ActivePackage>
    fun fetchPackageAgeInfo(): Single<GetActivePackageInfoQuery.ActivePackageInfo>
    /**
     * Nullable result: the server may return no validation object, and callers must handle that.
     */
    fun fetchPackageCreation(packageName: String, period: PeriodType): Single<ValidatePackageCreationQuery.ValidatePackageCreation?>
    /**
     * The ScaOperation carries the strong customer authentication confirmation sent with the
     * mutation.
     */
    fun createPackage(
        scaOperation: ScaOperation,
        packageName: String,
        startDate: Date,
        period: PeriodType
    ): Single<CreatePackageMutation.CreatePackage?>
}
