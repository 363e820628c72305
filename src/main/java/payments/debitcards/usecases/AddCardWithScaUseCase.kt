/*
 * Requests a card order through the repository's orderCardByPan and passes that stream, together
 * with the same SCA operation, through the SCA transformer, so the caller receives a SignOperation
 * wrapping the OperationResult.
 */
package payments.debitcards.usecases

import account.model.OperationResult
import card.service.CardRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class AddCardWithScaUseCase(
    private val repository: CardRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase
) {

    /**
     * orderCardByPan is invoked as soon as execute runs, and the one scaOperation goes both to
     * that call and to applyScaOperation.
     */
    fun execute(
        scaOperation: ScaOperation,
        pan2: String,
        cardLast4: String
    ): Single<SignOperation<OperationResult>> =
        scaOperationTransformerUseCase.applyScaOperation(
            repository.orderCardByPan(scaOperation, pan2, cardLast4),
            scaOperation
        )
}
