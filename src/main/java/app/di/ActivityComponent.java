package app.di;

import de.a_2;

import ge.bog.applications.presentation.newapplication.r_2;
import ge.bog.businessbank.presentation.g0_2;
import ge.bog.businessbank.presentation.w_2;
import ge.bog.loans.presentation.details.LoanDetailsEntryPoint;
import ge.bog.loans.presentation.financiallimit.q_2;
import ge.bog.loans.presentation.prepayment.businessloan.u_2;
import ge.bog.products.presentation.accounts.cards.CardDetailsComponent;
import ge.bog.statement.presentation.filter.t_2;
import ge.bog.transfers.presentation.transfer.j0_2;

import lordevex.ViewModelFactories;

/**
 * Activity-level component surface. ActivityFactoryEntryPoint makes wrapActivityFactory resolvable
 * from an activity, and every other interface here adds injection or entry-point methods this
 * class must satisfy. A screen that looks itself up from the activity needs its interface listed
 * here. Removing an interface breaks that lookup. Java rejects this class if two listed interfaces
 * declare the same method with incompatible return types, so new entries must not clash on names.
 */
public abstract class ActivityComponent implements a_2,
        ViewModelFactories.ActivityFactoryEntryPoint, dagger.hilt.android.internal.managers.g_2.a_2,
        ke.a_2, ge.bog.applications.presentation.list.d_2, r_2, ge.bog.applications.presentation.types.g_2,
        w_2, g0_2, ge.bog.certificates.presentation.details.i_2,
        ge.bog.contact.presentation.ContactEntryPoint,
        ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaEntryPoint,
        ge.bog.deposits.presentation.details.DepositDetailsEntryPoint,
        ge.bog.deposits.presentation.goal.DepositGoalEntryPoint,
        ge.bog.loans.presentation.creditline.CreditLineEntryPoint, LoanDetailsEntryPoint,
        ge.bog.loans.presentation.digital.details.GarreZoDetailsEntryPoint,
        ge.bog.loans.presentation.digital.success.GarreZoSuccessEntryPoint, q_2,
        ge.bog.loans.presentation.financiallimit.landing.i_2,
        ge.bog.loans.presentation.financiallimit.evvavia.g_2,
        ge.bog.loans.presentation.landing.LoanLandingInjector,
        ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjector,
        ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjector,
        ge.bog.loans.presentation.payment.LoanPaymentInjector, u_2,
        ge.bog.loans.presentation.prepayment.creditline.CreditLineInjector,
        ge.bog.loans.presentation.result.e_2,
        ge.bog.maintenance.presentation.c_2, ge.bog.merchants.presentation.j_2,
        ge.bog.merchants.presentation.details.MerchantOperationDetailsInjector,
        ge.bog.merchants.presentation.filter.MerchantOperationsFilterInjector,
        ge.bog.notifications.presentation.details.i_2, ge.bog.notifications.presentation.management.m_2,
        ge.bog.offers.presentation.dashboard.h_2, ge.bog.offers.presentation.details.j_2,
        ge.bog.offers.presentation.filter.f_2,
        ge.bog.offers.presentation.leading.BusinessOfferLeadingComponent,
        ge.bog.offers.presentation.list.BusinessOffersComponent,
        ge.bog.openbanking.presentation.addnewbank.flow.j_2,
        ge.bog.openbanking.presentation.authorization.OpenBankingOfferedBankWebAuthComponent,
        ge.bog.openbanking.presentation.otherbanks.accounts.g_2,
        ge.bog.openbanking.presentation.otherbanks.details.h_2,
        ge.bog.packages.presentation.active.ActivePackageComponent,
        ge.bog.packages.presentation.checkout.PackageCheckoutComponent,
        ge.bog.packages.presentation.list.PackageListComponent,
        ge.bog.packages.presentation.evvavia.PackageEvvaViaComponent,
        ge.bog.payments.presentation.g_2,
        ge.bog.payments.presentation.form.l_2, ge.bog.payments.presentation.form.group.l_2,
        ge.bog.payments.presentation.result.j_2, ge.bog.payments.presentation.result.w_2, CardDetailsComponent,
        ge.bog.products.presentation.accounts.details.AccountDetailsInjector,
        ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsInjector,
        ge.bog.qrauthorization.presentation.scanner.QrScannerInjector,
        ge.bog.search.presentation.s_2, ge.bog.search.presentation.w_2,
        ge.bog.settings.presentation.sca.TransferScaSettingsInjector,
        ge.bog.shared.base.BaseActivityInjector, ge.bog.shared.debug.a_2,
        ge.bog.signing.presentation.base.f_2, ge.bog.signing.presentation.bulk.documents.i_2,
        ge.bog.signing.presentation.bulk.documents.details.g_2, ge.bog.statement.presentation.details.k_2, t_2,
        j0_2, ge.bog.transfers.presentation.transfer.sign.g_2 {
}
