/*
 * Runs the SCA step for Google Pay push provisioning. The repository builds the call from the
 * wallet, hardware and card values, and the transformer applies the same ScaOperation to it,
 * giving a SignOperation around the provisioning request.
 */
package payments.googlepay

import provisioning.CardData
import provisioning.PushProvisioningRequest
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation
import io.reactivex.Single
import wallet.WalletOperations

class GooglePayScaFlow(
    private val repository: WalletOperations,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase
) {

    /**
     * Null walletId, hardwareId or cardData are passed on as they are.
     */
    fun executeSca(
        scaOperation: ScaOperation,
        walletId: String?,
        hardwareId: String?,
        cardData: CardData?
    ): Single<SignOperation<PushProvisioningRequest>> {
        return scaOperationTransformerUseCase.applyScaOperation(
            repository.executeScaOperation(scaOperation, walletId, hardwareId, cardData),
            scaOperation
        )
    }
}
