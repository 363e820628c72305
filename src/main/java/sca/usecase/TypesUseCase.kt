package sca.usecase

import app.membership.PackageModel
import packages.source.PackageDataSource
import r40.w_2

class TypesUseCase (private val repository: PackageDataSource) {
    /**
     * Returns the package list straight from the repository.
     */
    fun fetchTypes(): w_2<List<PackageModel>> {
        return repository.getPackages()
    }
}
