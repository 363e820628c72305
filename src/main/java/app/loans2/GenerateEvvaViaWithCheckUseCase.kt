/*
 * Wraps GenerateEvvaViaUseCase and lets a GenerateEvvaVia through only when its operation result
 * status is SUCCESS. The repository call runs first, then flatMap inspects the result. Any other
 * status ends the stream with an EvvaViaFileGenerationException carrying the result message.
 */
package app.loans2

import app.loan7.GenerateEvvaVia
import app.model.operation.OperationResult.OperationResultStatus
import ge.bog.shared.domain.model.EvvaViaFileGenerationException
import io.reactivex.SingleSource
import io.reactivex.Single

class GenerateEvvaViaWithCheckUseCase(
    private val generateEvvaViaUseCase: GenerateEvvaViaUseCase,
) {
    fun generateEvvaViaWithCheck(loanKey: Long): Single<GenerateEvvaVia> =
        generateEvvaViaUseCase.generateEvvaVia(loanKey)
            .flatMap { checkEvvaViaResult(it) }

    private fun checkEvvaViaResult(generateEvvaVia: GenerateEvvaVia): SingleSource<GenerateEvvaVia> {
        // Throws EvvaViaFileGenerationException inside flatMap, so subscribers receive it as
        // an error rather than a result.
        if (generateEvvaVia.operationResult.resultStatus != OperationResultStatus.SUCCESS) {
            throw EvvaViaFileGenerationException(generateEvvaVia.operationResult.message)
        }

        // Re-wraps the unchanged result so flatMap can emit it.
        return Single.just(generateEvvaVia)
    }
}
