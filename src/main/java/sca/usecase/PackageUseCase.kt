/*
 * Fetches one package by name, passing the name unchanged to the package data source.
 */
package sca.usecase

import app.model.operation.EvvaVia
import packages.source.PackageDataSource
import io.reactivex.Single

class PackageUseCase (private val repository: PackageDataSource) {
    fun fetchPackage(packageName :String): Single<EvvaVia> = repository.getPackage(packageName)
}
