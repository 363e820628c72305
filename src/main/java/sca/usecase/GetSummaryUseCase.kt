package sca.usecase

import app.membership.ActivePackageInfo
import packages.source.PackageDataSource
import r40.w_2

class GetSummaryUseCase(private val repository: PackageDataSource) {
    /**
     * Returns the repository's package settings as the summary.
     */
    fun fetchSummary(): w_2<ActivePackageInfo> {

        return repository.packageSettings

    }
}
