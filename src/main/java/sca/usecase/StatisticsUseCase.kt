/*
 * Fetches a package's usage for one price period and returns the data source's validation result
 * without changing it.
 */
package sca.usecase

import app.membership.CreatePackageValidationResult
import app.membership.PricePeriod
import packages.source.PackageDataSource
import io.reactivex.Single

class StatisticsUseCase (private val repository: PackageDataSource) {
    fun fetchStatistics(packageName :String, period : PricePeriod): Single<CreatePackageValidationResult> {
        return repository.getPackageUsage(packageName,period)
    }
}
