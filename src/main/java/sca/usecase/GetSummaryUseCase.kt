/*
 * Fetches the active package info by passing the request straight to the data source's package
 * settings call.
 */
package sca.usecase

import app.membership.ActivePackageInfo
import packages.source.PackageDataSource
import io.reactivex.Single

class GetSummaryUseCase(private val repository: PackageDataSource) {
    fun fetchSummary(): Single<ActivePackageInfo> {

        return repository.getPackageSettings()

    }
}
