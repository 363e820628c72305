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
 * Access to account packages. Each call emits a value or fails; a missing validation or creation
 * result fails the call, as a Single cannot carry null.
 */
interface PackageRepository {
    fun fetchPackageList(): Single<List<PackagesQuery.Package>>
    fun fetchPackageDetails(packageName: String): Single<PackageEvvaViaQuery.PackageEvvaVia>
    fun fetchPackageTypes(): Single<ActivePackageQuery.ActivePackage>
    fun fetchPackageAgeInfo(): Single<GetActivePackageInfoQuery.ActivePackageInfo>
    /**
     * The server may return no validation object; that fails the call, as a Single cannot carry
     * null, and the caller needs the validation's operation result anyway.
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
