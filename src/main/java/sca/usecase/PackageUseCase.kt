package sca.usecase

import app.model.operation.EvvaVia
import packages.source.PackageDataSource
import r40.w_2

class PackageUseCase (private val repository: PackageDataSource) {
    /**
     * Fetches the pre-contract for the named package.
     */
    fun fetchPackage(packageName :String): w_2<EvvaVia> = repository.getPackage(packageName)
}
