/*
 * Creates a PaymentService around the PaymentApi resolved from the calling Koin scope, making a
 * new service each time.
 */
package app.di5

import login.PaymentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.PaymentApi

internal class PaymentServiceFactory private constructor() : Function2<Scope, ParametersHolder, PaymentService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentService {
        // Resolves the same unqualified PaymentApi type that PaymentRepositoryFactory resolves.
        return PaymentService(scope.get(PaymentApi::class, null, null))
    }

    companion object {
        val instance = PaymentServiceFactory()
    }
}
