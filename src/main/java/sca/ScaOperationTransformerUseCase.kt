/*
 * Wraps any Single so that success becomes SignOperation.ConfirmOperation. A
 * RequiresScaOperationException becomes SignOperation.ScaOperation, carrying data parsed from the
 * exception's operation JSON. All other errors pass through unchanged.
 */
package sca

import ge.bog.sca.domain.model.RequiresScaOperationException
import io.reactivex.SingleTransformer
import io.reactivex.Single
import signing.ScaOperation
import signing.SignOperation

class ScaOperationTransformerUseCase(
    private val getOperationDataUseCase: GetOperationDataUseCase
) {
    @Suppress("UNCHECKED_CAST")
    private fun <T> scaTransformer(
        scaOperation: ScaOperation
    ): SingleTransformer<T, SignOperation<T>> =
        SingleTransformer { upstream ->
            upstream
                .map { result -> SignOperation.ConfirmOperation(result) }
                .cast(SignOperation::class.java as Class<SignOperation<T>>)
                .onErrorResumeNext { error: Throwable -> handleError<T>(scaOperation, error) }
        }

    private fun <T> handleError(scaOperation: ScaOperation, error: Throwable): Single<SignOperation<T>> {
        return when (error) {
            is RequiresScaOperationException -> {
                // The parsed data is also added to the passed-in scaOperation, so the caller's
                // object carries it as well as the new ScaOperation result.
                getOperationDataUseCase
                    .getOperationData(error.operationJson, error.scaService)
                    .map<SignOperation<T>> { data ->
                        scaOperation.addOperationData(data)
                        SignOperation.ScaOperation(
                            error.scaService,
                            data,
                            scaOperation.scaStatus,
                            scaOperation.requiresSca
                        )
                    }
            }
            else -> Single.error<SignOperation<T>>(error)
        }
    }

    fun <T> applyScaOperation(source: Single<T>, scaOperation: ScaOperation): Single<SignOperation<T>> {
        return source.compose(scaTransformer(scaOperation))
    }
}
