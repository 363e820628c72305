package app.di;

import ge.bog.loans.presentation.details.LoanDetailsEntryPoint;
import ge.bog.products.presentation.accounts.cards.CardDetailsComponent;

/**
 * Activity-level component surface. ActivityFactoryEntryPoint makes wrapActivityFactory resolvable
 * from an activity, and every other interface here adds injection or entry-point methods this
 * class must satisfy. A screen that looks itself up from the activity needs its interface listed
 * here. Removing an interface breaks that lookup. Java rejects this class if two listed interfaces
 * declare the same method with incompatible return types, so new entries must not clash on names.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        ge.bog.businessbank.presentation.SignInActivityInjector,
        ge.bog.certificates.presentation.details.DepositCertificateDetailsActivityInjector,
        ge.bog.contact.presentation.ContactEntryPoint,
        ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaEntryPoint,
        ge.bog.deposits.presentation.details.DepositDetailsEntryPoint,
        ge.bog.deposits.presentation.goal.DepositGoalEntryPoint,
        ge.bog.loans.presentation.creditline.CreditLineEntryPoint,
        LoanDetailsEntryPoint,
        ge.bog.loans.presentation.digital.details.GarreZoDetailsEntryPoint,
        ge.bog.loans.presentation.digital.success.GarreZoSuccessEntryPoint,
        ge.bog.loans.presentation.financiallimit.FinancialLimitInjector,
        ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingInjector,
        ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaInjector,
        ge.bog.loans.presentation.landing.LoanLandingInjector,
        ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjector,
        ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjector,
        ge.bog.loans.presentation.payment.LoanPaymentInjector,
        ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentInjector,
        ge.bog.loans.presentation.prepayment.creditline.LoanCreditLinePrepaymentInjector,
        ge.bog.loans.presentation.result.LoanResultInjector,
        ge.bog.maintenance.presentation.AppUpdateInjector,
        ge.bog.merchants.presentation.MerchantsInjector,
        ge.bog.merchants.presentation.details.MerchantOperationDetailsInjector,
        ge.bog.merchants.presentation.filter.MerchantOperationsFilterInjector,
        ge.bog.notifications.presentation.details.NotificationDetailsInjector,
        ge.bog.notifications.presentation.list.NotificationsListInjector,
        ge.bog.notifications.presentation.management.NotificationsManagementInjector,
        ge.bog.offers.presentation.dashboard.BusinessOffersDashboardInjector,
        ge.bog.offers.presentation.details.BusinessOfferDetailsInjector,
        ge.bog.offers.presentation.filter.BusinessOffersFilterComponent,
        ge.bog.offers.presentation.leading.BusinessOfferLeadingComponent,
        ge.bog.offers.presentation.list.BusinessOffersComponent,
        ge.bog.openbanking.presentation.addnewbank.flow.OpenBankingTermsAndConditionsComponent,
        ge.bog.openbanking.presentation.authorization.OpenBankingOfferedBankWebAuthComponent,
        ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsComponent,
        ge.bog.openbanking.presentation.otherbanks.details.OtherBankAccountDetailsComponent,
        ge.bog.packages.presentation.active.ActivePackageComponent,
        ge.bog.packages.presentation.checkout.PackageCheckoutComponent,
        ge.bog.packages.presentation.list.PackageListComponent,
        ge.bog.packages.presentation.evvavia.PackageEvvaViaComponent,
        ge.bog.payments.presentation.result.GroupPaymentResultComponent,
        ge.bog.payments.presentation.result.PaymentResultComponent,
        CardDetailsComponent,
        ge.bog.products.presentation.accounts.details.AccountDetailsInjector,
        ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsInjector,
        ge.bog.qrauthorization.presentation.scanner.QrScannerInjector,
        ge.bog.search.presentation.SearchNavigationInjector,
        ge.bog.settings.presentation.sca.TransferScaSettingsInjector,
        ge.bog.shared.base.BaseActivityInjector,
        ge.bog.shared.debug.DebugSettingsActivityComponent,
        ge.bog.signing.presentation.base.BaseSigningActivityComponent,
        ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsComponent,
        ge.bog.signing.presentation.bulk.documents.details.SigningBulkDocumentsDetailsComponent,
        ge.bog.statement.presentation.details.OperationDetailsInjector,
        ge.bog.statement.presentation.filter.OperationsFilterInjector,
        ge.bog.transfers.presentation.transfer.TransferInjector,
        ge.bog.transfers.presentation.transfer.sign.TransferResultInjector {
}
