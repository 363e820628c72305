/*
 * Connects the remote package source to the PackageDataSource contract. Each method forwards to
 * one remote call and maps the response through the shared ResponseMapper inside the returned
 * Single. Mapping runs when the Single emits, so errors from the remote call reach the subscriber
 * without going through the mapper.
 */
package packages.data

import app.mapper3.ResponseMapper
import app.membership.ActivePackage
import app.membership.ActivePackageInfo
import app.membership.CreatePackageValidationResult
import app.membership.PackageModel
import app.membership.PricePeriod
import app.model.operation.EvvaVia
import app.packages2.CreatePackageResult
import java.util.Date
import packages.PackageRepository
import packages.source.PackageDataSource
import io.reactivex.Single
import signing.ScaOperation

internal class PackagesRepositoryImpl(
    private val packagesRemoteDataSource: PackageRepository,
    private val mapper: ResponseMapper
) : PackageDataSource {

    override fun getPackages(): Single<List<PackageModel>> {
        return packagesRemoteDataSource.fetchPackageList()
            .map { mapper.mapSections(it) }
    }

    override fun getPackage(packageName: String): Single<EvvaVia> {
        return packagesRemoteDataSource.fetchPackageDetails(packageName)
            .map { mapper.mapSummary(it) }
    }

    override fun getSettings(): Single<ActivePackage> {
        return packagesRemoteDataSource.fetchPackageTypes()
            .map { mapper.mapMainResult(it) }
    }

    override fun getPackageSettings(): Single<ActivePackageInfo> {
        return packagesRemoteDataSource.fetchPackageAgeInfo()
            .map { mapper.mapDetailResult(it) }
    }

    override fun getPackageUsage(
        packageName: String,
        period: PricePeriod
    ): Single<CreatePackageValidationResult> {
        // The period is converted as soon as this method is called, before subscription, so a
        // failure in toApiPeriod is thrown to the caller instead of arriving as a Single error.
        val apiPeriod = mapper.toApiPeriod(period)
        return packagesRemoteDataSource.fetchPackageCreation(packageName, apiPeriod)
            .map { mapper.mapTransactionResult(it) }
    }

    override fun getScaResult(
        scaOperation: ScaOperation,
        packageName: String,
        startDate: Date,
        period: PricePeriod
    ): Single<CreatePackageResult> {
        val apiPeriod = mapper.toApiPeriod(period)
        // The period is converted in the same way as above; the SCA operation, package name and
        // start date are passed through unchanged.
        return packagesRemoteDataSource.createPackage(scaOperation, packageName, startDate, apiPeriod)
            .map { mapper.mapAccountResult(it) }
    }
}
