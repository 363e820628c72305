package packages

import app.apollo.ApolloRxFactory
import app.banking.input.CreatePackageRequest
import app.banking.input.PeriodType
import mapping.toScaConfirmation
import app.packages.ActivePackageQuery
import app.packages.CreatePackageMutation
import app.packages.GetActivePackageInfoQuery
import app.packages.PackageEvvaViaQuery
import app.packages.PackagesQuery
import app.packages.ValidatePackageCreationQuery
import r40.w_2
import signing.ScaOperation
import y2.l_2
import y2.r_2
import java.util.Date

class PackageRepositoryImpl(
    private val apolloRxFactory: ApolloRxFactory
) : PackageRepository {

    /**
     * Unlike the other extractors, this one returns null instead of throwing, matching the
     * nullable createPackage contract.
     */
    private fun extractPackageCreate(response: r_2<*>): CreatePackageMutation.CreatePackage? {
        return (response as? r_2<CreatePackageMutation.Data>)
            ?.b()?.packagesMutation?.createPackage
    }

    private fun extractPackageTypes(response: r_2<*>): ActivePackageQuery.ActivePackage {
        return (response as? r_2<ActivePackageQuery.Data>)
            ?.b()?.packagesView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractPackageAgeInfo(response: r_2<*>): GetActivePackageInfoQuery.ActivePackageInfo {
        return (response as? r_2<GetActivePackageInfoQuery.Data>)
            ?.b()?.packagesView?.activePackageInfo
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractPackageDetails(response: r_2<*>): PackageEvvaViaQuery.PackageEvvaVia {
        return (response as? r_2<PackageEvvaViaQuery.Data>)
            ?.b()?.packagesView?.packageEvvaVia
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Null list entries are dropped, so the result may be shorter than the server list; only a
     * missing list throws.
     */
    private fun extractPackageList(response: r_2<*>): List<PackagesQuery.Package> {
        return (response as? r_2<PackagesQuery.Data>)
            ?.b()?.packagesView?.packages?.filterNotNull()
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Returns null on a missing value rather than throwing, since the declared result is nullable.
     */
    private fun extractPackageCreation(response: r_2<*>): ValidatePackageCreationQuery.ValidatePackageCreation? {
        return (response as? r_2<ValidatePackageCreationQuery.Data>)
            ?.b()?.packagesView?.validatePackageCreation
    }

    override fun fetchPackageList(): w_2<List<PackagesQuery.Package>> {
        return apolloRxFactory.createSingleQuery(PackagesQuery())
            .w { extractPackageList(it) }
    }

    override fun fetchPackageDetails(packageName: String): w_2<PackageEvvaViaQuery.PackageEvvaVia> {
        return apolloRxFactory.createSingleQuery(PackageEvvaViaQuery(packageName))
            .w { extractPackageDetails(it) }
    }

    override fun fetchPackageTypes(): w_2<ActivePackageQuery.ActivePackage> {
        return apolloRxFactory.createSingleQuery(ActivePackageQuery())
            .w { extractPackageTypes(it) }
    }

    override fun fetchPackageAgeInfo(): w_2<GetActivePackageInfoQuery.ActivePackageInfo> {
        return apolloRxFactory.createSingleQuery(GetActivePackageInfoQuery())
            .w { extractPackageAgeInfo(it) }
    }

    override fun fetchPackageCreation(
        packageName: String,
        period: PeriodType
    ): w_2<ValidatePackageCreationQuery.ValidatePackageCreation?> {
        return apolloRxFactory.createSingleQuery(ValidatePackageCreationQuery(packageName, period))
            .w { extractPackageCreation(it) }
    }

    override fun createPackage(
        scaOperation: ScaOperation,
        packageName: String,
        startDate: Date,
        period: PeriodType
    ): w_2<CreatePackageMutation.CreatePackage?> {
        // Each request field is wrapped by l_2.c.c. A null confirmation is still wrapped and sent,
        // not skipped.
        val mutation = CreatePackageMutation(
            CreatePackageRequest(
                l_2.c.c(packageName),
                l_2.c.c(startDate),
                l_2.c.c(period),
                l_2.c.c(
                    scaOperation.confirmation?.toScaConfirmation()
                )
            )
        )
        // The mutation goes through scaOperation.wrapMutation before sending, so confirmation
        // handling applies to this request.
        return apolloRxFactory.createMutate(scaOperation.wrapMutation(mutation))
            .w { extractPackageCreate(it) }
    }
}
