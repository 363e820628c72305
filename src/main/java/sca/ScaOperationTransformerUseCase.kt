package sca

import ge.bog.sca.domain.model.RequiresScaOperationException
import r40.c0_2
import r40.w_2
import signing.ScaOperation
import signing.SignOperation

class ScaOperationTransformerUseCase(
    private val getOperationDataUseCase: GetOperationDataUseCase
) {
    /**
     * Successes are wrapped as ConfirmOperation, and errors are routed to handleError.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> scaTransformer(
        scaOperation: ScaOperation
    ): c0_2<T, SignOperation<T>> =
        c0_2 { upstream ->
            upstream
                .w { result -> SignOperation.ConfirmOperation(result) }
                .e(SignOperation::class.java as Class<SignOperation<T>>)
                .y { error: Throwable -> handleError<T>(scaOperation, error) }
        }

    private fun <T> handleError(scaOperation: ScaOperation, error: Throwable): w_2<SignOperation<T>> {
        return when (error) {
            is RequiresScaOperationException -> {
                getOperationDataUseCase
                    .getOperationData(error.operationJson, error.scaService)
                    .w<SignOperation<T>> { data ->
                        scaOperation.addOperationData(data)
                        SignOperation.RequiresSca(
                            error.scaService,
                            data,
                            scaOperation.scaStatus,
                            scaOperation.requiresSca()
                        )
                    }
            }
            else -> w_2.m<SignOperation<T>>(error)
        }
    }

    fun <T> applyScaOperation(source: w_2<T>, scaOperation: ScaOperation): w_2<SignOperation<T>> {
        return source.f(scaTransformer(scaOperation))
    }
}
