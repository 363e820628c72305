/*
 * Feeds a package request into the SCA signing flow. The data source's getScaResult single, built
 * from the operation, package name, start date and period, goes to the transformer together with
 * the same operation. The transformer returns a sign operation over the package creation result.
 */
package sca.usecase

import java.util.Date
import packages.source.PackageDataSource
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation
import app.membership.PricePeriod
import app.packages2.CreatePackageResult

class ScaOperationUseCase (private val repository: PackageDataSource,
                           private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase
) {
    fun fetchOperations(scaOperation: ScaOperation, packageName :String, startDate :Date, period :PricePeriod): Single<SignOperation<CreatePackageResult>> = scaOperationTransformerUseCase.applyScaOperation(repository.getScaResult(scaOperation,packageName,startDate,period),scaOperation)
}
