/*
 * Produces a new PaymentRepository per Koin request, backed by the PaymentApi resolved in the
 * requesting scope.
 */
package app.di5

import login.PaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.PaymentApi

internal class PaymentRepositoryFactory private constructor() : Function2<Scope, ParametersHolder, PaymentRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentRepository {
        // With no qualifier and no parameters, only the default PaymentApi definition can satisfy
        // this call.
        return PaymentRepository(scope.get(PaymentApi::class, null, null))
    }

    companion object {
        val instance = PaymentRepositoryFactory()
    }
}
