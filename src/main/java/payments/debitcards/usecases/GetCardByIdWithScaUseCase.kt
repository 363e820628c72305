/*
 * Calls the repository's unblockCard for one card id and wraps the resulting stream with the SCA
 * transformer, so the caller gets a SignOperation around the OperationResult.
 */
package payments.debitcards.usecases

import account.model.OperationResult
import card.service.CardRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class GetCardByIdWithScaUseCase(
    private val productsRepository: CardRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase
) {

    /**
     * The same scaOperation feeds unblockCard and applyScaOperation, and this method adds no error
     * handling of its own.
     */
    fun execute(
        scaOperation: ScaOperation,
        cardId: Long
    ): Single<SignOperation<OperationResult>> =
        scaOperationTransformerUseCase.applyScaOperation(
            productsRepository.unblockCard(scaOperation, cardId),
            scaOperation
        )
}
