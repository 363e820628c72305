/*
 * Checks whether any requested transfer type appears in the list the repository returns, mapping
 * that list to a Boolean.
 */
package app.debts

import app.payment.TransferType
import io.reactivex.Single

internal class TransferPermissionCheckUseCase(
    private val getTransferTypesByTransferPermissions: GetTransferTypesUseCase
) {
    /**
     * Matches by equality; an empty list on either side yields false.
     */
    private fun hasAnyPermission(transferTypes: List<TransferType>, permissions: List<TransferType>) =
        transferTypes.any { it in permissions }

    fun hasPermission(transferTypes: List<TransferType>): Single<Boolean> =
        getTransferTypesByTransferPermissions.getTransferTypes()
            .map { hasAnyPermission(transferTypes, it) }
}
