package packages

import app.banking.input.PeriodType
import app.packages.ActivePackageQuery
import app.packages.CreatePackageMutation
import app.packages.GetActivePackageInfoQuery
import app.packages.PackageEvvaViaQuery
import app.packages.PackagesQuery
import app.packages.ValidatePackageCreationQuery
import r40.w_2
import signing.ScaOperation
import java.util.Date

/**
 * Access to account packages. List, details, types and age info always emit a value; validation
 * and creation may emit null.
 */
interface PackageRepository {
    fun fetchPackageList(): w_2<List<PackagesQuery.Package>>
    fun fetchPackageDetails(packageName: String): w_2<PackageEvvaViaQuery.PackageEvvaVia>
    fun fetchPackageTypes(): w_2<ActivePackageQuery.ActivePackage>
    fun fetchPackageAgeInfo(): w_2<GetActivePackageInfoQuery.ActivePackageInfo>
    /**
     * Nullable result: the server may return no validation object, and callers must handle that.
     */
    fun fetchPackageCreation(packageName: String, period: PeriodType): w_2<ValidatePackageCreationQuery.ValidatePackageCreation?>
    /**
     * The ScaOperation carries the strong customer authentication confirmation sent with the
     * mutation.
     */
    fun createPackage(
        scaOperation: ScaOperation,
        packageName: String,
        startDate: Date,
        period: PeriodType
    ): w_2<CreatePackageMutation.CreatePackage?>
}
