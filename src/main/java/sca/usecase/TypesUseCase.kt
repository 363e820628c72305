/*
 * Fetches the list of available packages, delegating directly to the package data source.
 */
package sca.usecase

import app.membership.PackageModel
import packages.source.PackageDataSource
import io.reactivex.Single

class TypesUseCase (private val repository: PackageDataSource) {
    fun fetchTypes(): Single<List<PackageModel>> {
        return repository.getPackages()
    }
}
