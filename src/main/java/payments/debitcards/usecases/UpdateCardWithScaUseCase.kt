/*
 * Requests DigitalCardDetails via the repository's getCardInfo and runs that stream through the
 * SCA transformer, yielding a SignOperation that carries the details rather than an
 * OperationResult.
 */
package payments.debitcards.usecases

import account.model.DigitalCardDetails
import card.service.CardRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class UpdateCardWithScaUseCase(
    private val productsRepository: CardRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase
) {

    /**
     * pan2 is nullable here, unlike in the ordering use cases, and reaches getCardInfo as given,
     * null included.
     */
    fun execute(
        scaOperation: ScaOperation,
        cardId: Long,
        pan2: String?
    ): Single<SignOperation<DigitalCardDetails>> =
        scaOperationTransformerUseCase.applyScaOperation(
            productsRepository.getCardInfo(scaOperation, cardId, pan2),
            scaOperation
        )
}
