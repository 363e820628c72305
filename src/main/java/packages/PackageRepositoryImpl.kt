/*
 * Implements PackageRepository over ApolloRxFactory. Each method sends one packages query, or a
 * mutation for createPackage, and maps the Response with a private extractor. Four extractors
 * throw IllegalArgumentException when their field is missing, which makes the Single fail; the
 * validation and creation extractors return null instead. createPackage needs a ScaOperation,
 * which supplies the optional confirmation and wraps the mutation before it is sent.
 */
package packages

import app.apollo.ApolloRxFactory
import app.banking.input.CreatePackageRequest
import app.banking.input.PeriodType
import mapping.toScaConfirmationModel
import app.packages.ActivePackageQuery
import app.packages.CreatePackageMutation
import app.packages.GetActivePackageInfoQuery
import app.packages.PackageEvvaViaQuery
import app.packages.PackagesQuery
import app.packages.ValidatePackageCreationQuery
import io.reactivex.Single
import signing.ScaOperation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import java.util.Date

class PackageRepositoryImpl(
    private val apolloRxFactory: ApolloRxFactory
) : PackageRepository {

    /**
     * Unlike the other extractors, this one returns null instead of throwing; a null fails the
     * createPackage call, as a Single cannot carry null.
     */
    private fun extractPackageCreate(response: Response<*>): CreatePackageMutation.CreatePackage? {
        // Reads packagesMutation.createPackage; every other extractor here reads under
        // packagesView.
        return (response as? Response<CreatePackageMutation.Data>)
            ?.data?.packagesMutation?.createPackage
    }

    private fun extractPackageTypes(response: Response<*>): ActivePackageQuery.ActivePackage {
        // The cast checks only that this is a Response; the Data type argument is erased, so a
        // mismatched Data fails later at the field access.
        return (response as? Response<ActivePackageQuery.Data>)
            ?.data?.packagesView?.result
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractPackageAgeInfo(response: Response<*>): GetActivePackageInfoQuery.ActivePackageInfo {
        return (response as? Response<GetActivePackageInfoQuery.Data>)
            ?.data?.packagesView?.activePackageInfo
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractPackageDetails(response: Response<*>): PackageEvvaViaQuery.PackageEvvaVia {
        return (response as? Response<PackageEvvaViaQuery.Data>)
            ?.data?.packagesView?.packageEvvaVia
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun extractPackageList(response: Response<*>): List<PackagesQuery.Package> {
        // filterNotNull drops null entries from the list. An empty list passes through as an empty
        // result, but a null list throws.
        return (response as? Response<PackagesQuery.Data>)
            ?.data?.packagesView?.packages?.filterNotNull()
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Returns null on a missing value rather than throwing; a null fails the fetchPackageCreation
     * call, as a Single cannot carry null.
     */
    private fun extractPackageCreation(response: Response<*>): ValidatePackageCreationQuery.ValidatePackageCreation? {
        return (response as? Response<ValidatePackageCreationQuery.Data>)
            ?.data?.packagesView?.validatePackageCreation
    }

    override fun fetchPackageList(): Single<List<PackagesQuery.Package>> {
        return apolloRxFactory.createSingleQuery(PackagesQuery())
            .map { extractPackageList(it) }
    }

    /**
     * packageName is the query variable that chooses which package's details come back.
     */
    override fun fetchPackageDetails(packageName: String): Single<PackageEvvaViaQuery.PackageEvvaVia> {
        return apolloRxFactory.createSingleQuery(PackageEvvaViaQuery(packageName))
            .map { extractPackageDetails(it) }
    }

    override fun fetchPackageTypes(): Single<ActivePackageQuery.ActivePackage> {
        return apolloRxFactory.createSingleQuery(ActivePackageQuery())
            .map { extractPackageTypes(it) }
    }

    /**
     * Maps through extractPackageAgeInfo, which reads packagesView.activePackageInfo and fails the
     * Single if it is missing.
     */
    override fun fetchPackageAgeInfo(): Single<GetActivePackageInfoQuery.ActivePackageInfo> {
        return apolloRxFactory.createSingleQuery(GetActivePackageInfoQuery())
            .map { extractPackageAgeInfo(it) }
    }

    override fun fetchPackageCreation(
        packageName: String,
        period: PeriodType
    ): Single<ValidatePackageCreationQuery.ValidatePackageCreation?> {
        // Validation is keyed by both packageName and period.
        return apolloRxFactory.createSingleQuery(ValidatePackageCreationQuery(packageName, period))
            .map { extractPackageCreation(it) }
    }

    /**
     * Builds the request from the arguments and the confirmation carried by scaOperation, then
     * sends the mutation through scaOperation.
     */
    override fun createPackage(
        scaOperation: ScaOperation,
        packageName: String,
        startDate: Date,
        period: PeriodType
    ): Single<CreatePackageMutation.CreatePackage?> {
        // Each request field is wrapped by Input.optional. A null confirmation is still wrapped and sent,
        // not skipped.
        val mutation = CreatePackageMutation(
            CreatePackageRequest(
                Input.optional(packageName),
                Input.optional(startDate),
                Input.optional(period),
                Input.optional(
                    scaOperation.confirmation?.toScaConfirmationModel()
                )
            )
        )
        // The mutation is sent only after scaOperation.wrapMutation has been applied, and
        // createMutate runs what that call returns.
        return apolloRxFactory.createMutate(scaOperation.wrapMutation(mutation))
            .map { extractPackageCreate(it) }
    }
}
