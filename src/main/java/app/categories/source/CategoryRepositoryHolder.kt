package app.categories.source

import app.membership.ActivePackage
import packages.source.PackageDataSource
import r40.w_2

class CategoryRepositoryHolder(private val repository: PackageDataSource) {

    /**
     * Returns the repository's settings stream as it is, with no filtering or mapping.
     */
    fun getCategories(): w_2<ActivePackage> = repository.getSettings()
}
