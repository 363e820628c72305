/*
 * Returns the repository's template categories as transfer types; TransferPermissionCheckUseCase
 * treats this list as the permitted set.
 */
package app.debts

import app.payment.TransferType
import io.reactivex.Single
import templates.TemplateRepository

internal class GetTransferTypesUseCase(
    private val repository: TemplateRepository
) {
    fun getTransferTypes(): Single<List<TransferType>> = repository.getTemplateCategories()
}
