/*
 * Passes category requests straight to the package data source and returns its settings as a
 * Single of ActivePackage.
 */
package app.categories.source

import app.membership.ActivePackage
import packages.source.PackageDataSource
import io.reactivex.Single

class CategoryRepositoryHolder(private val repository: PackageDataSource) {

    fun getCategories(): Single<ActivePackage> = repository.getSettings()
}
