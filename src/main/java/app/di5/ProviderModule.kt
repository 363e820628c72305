/*
 * Binds one ServiceProviderImpl as the AccountStatementView singleton.
 */
package app.di5

import app.account.view.AccountStatementView
import app.account.view.ServiceProviderImpl
import org.koin.dsl.module

val providerModule = module {
    // Dependencies: OnBoardingFlowStatusProvider, OnBoardingService,
    // OnBoardingLoginSubmitter, OnBoardingFlowReferenceProvider, Api
    single<AccountStatementView> {
        // Each get() resolves by parameter type, so all five types must be bound in a loaded
        // module.
        ServiceProviderImpl(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
