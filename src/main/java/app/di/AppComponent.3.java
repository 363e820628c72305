/*
 * Implements two Hilt scopes as nested classes of AppComponent, each holding a reference to the
 * application-level graph, AppComponentImpl. ActivityRetainedCImpl memoizes an
 * ActivityRetainedLifecycle by wrapping an id-dispatching SwitchingProvider in DoubleCheck, and it
 * hands out ActivityComponentBuilder instances tied to itself and the application graph.
 * ViewModelCImpl assembles use cases on demand. Each of its private factory methods pulls a
 * repository, session manager or display resources from AppComponentImpl, casts it to the
 * constructor's parameter type, and returns a new use case; some of these wrap other freshly built
 * use cases. Neither class caches use cases, so the application graph's providers alone decide
 * whether repositories are shared.
 */
package app.di;

import accounts.GetAccountRequisitesUseCase;
import app.loans2.LoanStatementUseCase;

import app.common.DisplayResources;

import ge.bog.applications.presentation.newapplication.openaccount.currencies.CurrenciesViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.deliverytype.DeliveryTypeViewModel;
import ge.bog.certificates.presentation.certificateslist.DepositCertificatesViewModel;
import ge.bog.contact.presentation.ContactViewModel;
import ge.bog.currency.presentation.CurrencyCalculatorFragmentViewModel;
import ge.bog.currency.presentation.CurrencyListFragmentViewModel;
import ge.bog.dashboard.presentation.DashboardViewModel;
import ge.bog.deposits.presentation.DepositsViewModel;
import ge.bog.deposits.presentation.application.depositCheckout.DepositCheckoutViewModel;
import ge.bog.deposits.presentation.goal.purposes.BrileLiaViewModel;
import ge.bog.offers.presentation.dashboard.BusinessOffersDashboardViewModel;
import ge.bog.products.presentation.accounts.cards.CardDetailsViewModel;
import ge.bog.products.presentation.accounts.cards.changename.ChangeCardNameViewModel;
import ge.bog.products.presentation.googlepay.ChooseCardViewModel;
import ge.bog.settings.presentation.sca.TransferScaSettingsViewModel;
import ge.bog.settings.presentation.settings.language.ChangeLanguageViewModel;
import ge.bog.signing.presentation.SigningViewModel;
import ge.bog.signing.presentation.base.BaseSigningViewModel;
import ge.bog.templates.presentation.TemplatesListViewModel;
import ge.bog.templates.presentation.TemplatesViewModel;
import ge.bog.templates.presentation.create.CreateTemplateViewModel;
import ge.bog.transfers.presentation.transfer.conversion.TransferConversionViewModel;
import ge.bog.transfers.presentation.transfer.other.byidentification.TransferToOtherByIdentificationViewModel;
import ge.bog.transfers.presentation.transfer.other.foreign.TransferToOtherForeignViewModel;
import ge.bog.transfers.presentation.transfer.other.foreign.swift.SwiftCodesViewModel;
import ge.bog.transfers.presentation.transfer.other.local.TransferToOtherLocalViewModel;
import ge.bog.transfers.presentation.transfer.treasury.TransferTreasuryViewModel;
import ge.bog.transfers.presentation.transfer.treasury.treasurycode.TreasuryCodeViewModel;

import app.loans2.LoanOffersUseCase;

/**
 * Holds the scope implementations as private static nested classes, so none of them carries an
 * implicit AppComponent instance. Each receives its parent graph explicitly through a constructor
 * argument and keeps it in a field.
 */
public final class AppComponent {

    /**
     * Retained-scope graph: one instance owns one memoized lifecycle object and builds activity
     * components under it. It is created only through its private constructor, from code with
     * access to AppComponent's members.
     */
    private static final class ActivityRetainedCImpl extends app.chat.presentation.ActivityRetainedC {
        /**
         * Assigned once in initialize(). It is read by getActivityComponent(), so it must be set
         * before that method is called; the constructor guarantees this by calling initialize()
         * last.
         */
        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> cachedProvider;
        /**
         * Field initializers run before the constructor body, so self is already non-null when
         * initialize() passes it to SwitchingProvider and when activityBuilder() passes it on. It
         * is the same object as this.
         */
        private final ActivityRetainedCImpl self = this;
        /**
         * The application graph that this scope passes to every provider and builder it creates.
         */
        private final AppComponentImpl appComponent;

        private void initialize() {
            // DoubleCheck memoizes with double-checked locking. The first get() calls
            // SwitchingProvider.get(), and later calls from any thread return that stored object.
            // Without the wrapper, each getActivityComponent() call would run the lifecycle
            // factory again and could hand out different lifecycle objects within one scope.
            cachedProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 0));
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityComponent() {
            // Returns the ActivityRetainedLifecycle held by the memoized provider, not an activity
            // component. The first call creates the object and every later call on this instance
            // returns that same object.
            return cachedProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityBuilder() {
            // Each call returns a new builder, so builder state is never shared between activity
            // components. All builders from this scope get the same parent graph and the same
            // retained scope through self.
            return new ActivityComponentBuilder(appComponent, self);
        }

        private ActivityRetainedCImpl(AppComponentImpl appComponent) {
            // This assignment has to come before initialize(), because initialize() hands
            // appComponent to SwitchingProvider. If the two lines were swapped, the provider would
            // capture null for its final appComponent field.
            this.appComponent = appComponent;
            initialize();
        }

        /**
         * Lets one class stand for several bindings by choosing what to build from an integer id.
         * In this scope only the lifecycle binding exists, so the dispatch reduces to a single
         * check.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            /**
             * Fixed at construction and never changed. It selects which binding get() produces,
             * and 0 is the only one created in this scope.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.appComponent = appComponent;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            // Only id 0 is bound here; any other id is a wiring error.
            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The cast to T is unchecked, so nothing at runtime checks T here. The only
                // construction site infers T from cachedProvider's declared type,
                // ActivityRetainedLifecycle, which matches what the factory returns. Because of
                // the DoubleCheck wrapper, this runs at most once per retained scope.
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * View-model scope graph: builds each use case a view model may need from repositories and
     * services held in the application graph, one new object per factory call.
     */
    private static final class ViewModelCImpl extends app.chat.presentation.ViewModelC {
        /**
         * One provider slot per view model class. The type argument fixes which view model each
         * slot yields from get(), and these fields are the only view-model-typed state in this
         * class.
         */
        private javax.inject.Provider<BaseSigningViewModel> baseSigningViewModelProvider;
        private javax.inject.Provider<SigningViewModel> signingViewModelProvider;
        private javax.inject.Provider<BusinessOffersDashboardViewModel> businessOffersDashboardViewModelProvider;
        private javax.inject.Provider<SwiftCodesViewModel> swiftCodesViewModelProvider;
        private javax.inject.Provider<CardDetailsViewModel> cardDetailsViewModelProvider;
        private javax.inject.Provider<TemplatesListViewModel> templatesListViewModelProvider;
        private javax.inject.Provider<ChangeCardNameViewModel> changeCardNameViewModelProvider;
        private javax.inject.Provider<TemplatesViewModel> templatesViewModelProvider;
        private javax.inject.Provider<ChangeLanguageViewModel> changeLanguageViewModelProvider;
        private javax.inject.Provider<TransferConversionViewModel> transferConversionViewModelProvider;
        private javax.inject.Provider<ChooseCardViewModel> chooseCardViewModelProvider;
        private javax.inject.Provider<TransferScaSettingsViewModel> transferScaSettingsViewModelProvider;
        private javax.inject.Provider<ContactViewModel> contactViewModelProvider;
        private javax.inject.Provider<TransferToOtherByIdentificationViewModel> transferToOtherByIdentificationViewModelProvider;
        private javax.inject.Provider<CreateTemplateViewModel> createTemplateViewModelProvider;
        private javax.inject.Provider<TransferToOtherForeignViewModel> transferToOtherForeignViewModelProvider;
        private javax.inject.Provider<CurrenciesViewModel> currenciesViewModelProvider;
        private javax.inject.Provider<TransferToOtherLocalViewModel> transferToOtherLocalViewModelProvider;
        private javax.inject.Provider<CurrencyCalculatorFragmentViewModel> currencyCalculatorFragmentViewModelProvider;
        private javax.inject.Provider<TransferTreasuryViewModel> transferTreasuryViewModelProvider;
        private javax.inject.Provider<CurrencyListFragmentViewModel> currencyListFragmentViewModelProvider;
        private javax.inject.Provider<TreasuryCodeViewModel> treasuryCodeViewModelProvider;
        private javax.inject.Provider<DashboardViewModel> dashboardViewModelProvider;
        private javax.inject.Provider<DeliveryTypeViewModel> deliveryTypeViewModelProvider;
        private javax.inject.Provider<DepositCertificatesViewModel> depositCertificatesViewModelProvider;
        private javax.inject.Provider<DepositCheckoutViewModel> depositCheckoutViewModelProvider;
        private javax.inject.Provider<BrileLiaViewModel> brileLiaViewModelProvider;
        private javax.inject.Provider<DepositsViewModel> depositsViewModelProvider;
        /**
         * Same object as this, set by its initializer before the constructor body runs.
         */
        private final ViewModelCImpl self = this;
        private final AppComponentImpl appComponent;
        /**
         * The retained scope this view-model scope was created under, assigned once in the
         * constructor.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Only stores the two parent scopes and builds nothing itself. Every use case is built
         * later, when its factory method is called.
         */
        private ViewModelCImpl(AppComponentImpl appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Each factory method in this class returns a new use case on every call and keeps no
         * reference to it. Two callers asking for the same use case therefore get distinct
         * objects, which may still share whatever repository object the parent's provider returns.
         */
        private app.signing2.GetTemplatesUseCase getTemplatesUseCase() {
            // The cast narrows the provider's result to the repository type the constructor takes.
            // A mismatch would throw ClassCastException here, at the moment the use case is
            // requested, not when the graph is set up.
            return new app.signing2.GetTemplatesUseCase((app.templates.data.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private bank.usecases.GetAccountsUseCase getAccountsUseCase() {
            // The accounts repository provider backs many factories here, including balances,
            // details, history, requisites, rename, default account, transfer accounts and the
            // loan statement.
            return new bank.usecases.GetAccountsUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private swift.GetSwiftEligibleAccountsUseCase getSwiftEligibleAccountsUseCase() {
            // Composite factory: it calls getProductsUseCase() first, so one call builds two
            // objects, the inner products use case and then this wrapper. The wrapper reaches the
            // products repository only through that inner use case.
            return new swift.GetSwiftEligibleAccountsUseCase(getProductsUseCase());
        }

        private templates.GetTemplateDetailsUseCase getTemplateDetailsUseCase() {
            return new templates.GetTemplateDetailsUseCase((app.templates.data.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private cards.GetCardsUseCase getCardsUseCase() {
            // The cards repository provider is read here and again by changeCardNameUseCase(); no
            // other factory in this class uses it.
            return new cards.GetCardsUseCase((cardsdata.CardsRepository) appComponent.cardsRepositoryProvider.get());
        }

        private exchange.GetExchangeOffersUseCase getExchangeOffersUseCase() {
            // Offers come from the exchange repository, while getExchangeRatesUseCase() reads the
            // rates repository, so the two exchange use cases do not share a data source.
            return new exchange.GetExchangeOffersUseCase((exchangedata.ExchangeRepository) appComponent.exchangeRepositoryProvider.get());
        }

        private signing.StartSigningUseCase startSigningUseCase() {
            // The signing repository provider backs four factories: start, confirm, signing
            // methods and code resend. Each call still gets its own use case object.
            return new signing.StartSigningUseCase((signingdata.SigningRepository) appComponent.signingRepositoryProvider.get());
        }

        private profile.GetProfileUseCase getProfileUseCase() {
            // profileRepository() is a method on the parent graph, not a provider field, so its
            // result is passed without a cast. getUserNameUseCase(), updateProfileUseCase() and
            // getAvatarUseCase() obtain the repository the same way.
            return new profile.GetProfileUseCase(appComponent.profileRepository());
        }

        private deposits.GetDepositsUseCase getDepositsUseCase() {
            // The deposits repository provider is the one most read in this class: listing,
            // details, products, rates, calculation, opening, closing, certificates and
            // getBrileLiaUseCase() all draw from it.
            return new deposits.GetDepositsUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private deposits.CalculateDepositUseCase calculateDepositUseCase() {
            return new deposits.CalculateDepositUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private accounts.GetAccountDetailsUseCase getAccountDetailsUseCase() {
            return new accounts.GetAccountDetailsUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private app.loans2.SubmitLoanApplicationUseCase submitLoanApplicationUseCase() {
            // Loan applications use a separate loanApplicationRepositoryProvider, shared only with
            // getLoanApplicationStatusUseCase(), rather than the general loans repository.
            return new app.loans2.SubmitLoanApplicationUseCase((loansdata.LoanApplicationRepository) appComponent.loanApplicationRepositoryProvider.get());
        }

        private deposits.GetDepositDetailsUseCase getDepositDetailsUseCase() {
            return new deposits.GetDepositDetailsUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private accounts.GetAccountBalancesUseCase getAccountBalancesUseCase() {
            return new accounts.GetAccountBalancesUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private LoanOffersUseCase loanOffersUseCase() {
            // Built from the general loans repository, the same provider behind the loan details,
            // schedule, payment, debt, history and early-repayment factories.
            return new LoanOffersUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private payments.GetPaymentProvidersUseCase getPaymentProvidersUseCase() {
            return new payments.GetPaymentProvidersUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private LoanStatementUseCase loanStatementUseCase() {
            // Despite the loan-related type, this is fed the accounts repository, not any loans
            // repository.
            return new LoanStatementUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private loans.GetLoansUseCase getLoansUseCase() {
            return new loans.GetLoansUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private payments.GetPaymentCategoriesUseCase getPaymentCategoriesUseCase() {
            return new payments.GetPaymentCategoriesUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private GetAccountRequisitesUseCase getAccountRequisitesUseCase() {
            return new GetAccountRequisitesUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private offers.GetOffersUseCase getOffersUseCase() {
            // The offers repository type lives in the offers.repository package. Its provider
            // backs the list, details, categories and activation factories.
            return new offers.GetOffersUseCase((offers.repository.OffersRepository) appComponent.offersRepositoryProvider.get());
        }

        private contacts.GetContactsUseCase getContactsUseCase() {
            return new contacts.GetContactsUseCase((contactsdata.ContactsRepository) appComponent.contactsRepositoryProvider.get());
        }

        private accounts.RenameAccountUseCase renameAccountUseCase() {
            return new accounts.RenameAccountUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private treasury.GetTreasuryCodesUseCase getTreasuryCodesUseCase() {
            // Only this factory reads the treasury repository directly;
            // searchTreasuryCodesUseCase() reaches it through a fresh instance of this use case.
            return new treasury.GetTreasuryCodesUseCase((treasurydata.TreasuryRepository) appComponent.treasuryRepositoryProvider.get());
        }

        private deposits.GetDepositProductsUseCase getDepositProductsUseCase() {
            return new deposits.GetDepositProductsUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private accounts.GetAccountHistoryUseCase getAccountHistoryUseCase() {
            return new accounts.GetAccountHistoryUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private budget.SearchTreasuryCodesUseCase searchTreasuryCodesUseCase() {
            // Composite factory: one call builds a new GetTreasuryCodesUseCase first and then this
            // search use case around it, so searches never share an inner instance.
            return new budget.SearchTreasuryCodesUseCase(getTreasuryCodesUseCase());
        }

        private deposits.GetDepositRatesUseCase getDepositRatesUseCase() {
            return new deposits.GetDepositRatesUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private accounts.SetDefaultAccountUseCase setDefaultAccountUseCase() {
            return new accounts.SetDefaultAccountUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private signing.ConfirmSigningUseCase confirmSigningUseCase() {
            return new signing.ConfirmSigningUseCase((signingdata.SigningRepository) appComponent.signingRepositoryProvider.get());
        }

        private language.ChangeLanguageUseCase changeLanguageUseCase() {
            return new language.ChangeLanguageUseCase((languagedata.LanguageRepository) appComponent.languageRepositoryProvider.get());
        }

        private dashboard.GetDashboardWidgetsUseCase getDashboardWidgetsUseCase() {
            return new dashboard.GetDashboardWidgetsUseCase((dashboarddata.DashboardRepository) appComponent.dashboardRepositoryProvider.get());
        }

        private transfers.MakeTransferUseCase makeTransferUseCase() {
            // The repository argument is evaluated before sessionManager(), following Java's
            // left-to-right order. Four factories pass the session manager as a second argument:
            // transfers, transfer confirmation, security-code verification and conversions.
            return new transfers.MakeTransferUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get(), appComponent.sessionManager());
        }

        private loans.GetLoanApplicationStatusUseCase getLoanApplicationStatusUseCase() {
            return new loans.GetLoanApplicationStatusUseCase((loansdata.LoanApplicationRepository) appComponent.loanApplicationRepositoryProvider.get());
        }

        private payments.debitcards.usecases.GetProductsUseCase getProductsUseCase() {
            // This products use case comes from the payments.debitcards.usecases package. Besides
            // being a factory in its own right, it is the inner dependency built for each
            // getSwiftEligibleAccountsUseCase() call.
            return new payments.debitcards.usecases.GetProductsUseCase((productsdata.ProductsRepository) appComponent.productsRepositoryProvider.get());
        }

        private certificates.GetCertificatesUseCase getCertificatesUseCase() {
            return new certificates.GetCertificatesUseCase((certificatesdata.CertificatesRepository) appComponent.certificatesRepositoryProvider.get());
        }

        private transfers.GetTransferFeeUseCase getTransferFeeUseCase() {
            return new transfers.GetTransferFeeUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get());
        }

        private applications.GetApplicationsUseCase getApplicationsUseCase() {
            return new applications.GetApplicationsUseCase((applicationsdata.ApplicationsRepository) appComponent.applicationsRepositoryProvider.get());
        }

        private security.VerifySecurityCodeUseCase verifySecurityCodeUseCase() {
            // Verification reads securityRepositoryProvider, which is distinct from
            // scaSettingsRepositoryProvider used by updateScaSettingsUseCase(), and it also
            // receives the session manager.
            return new security.VerifySecurityCodeUseCase((securitydata.SecurityRepository) appComponent.securityRepositoryProvider.get(), appComponent.sessionManager());
        }

        private transfers.GetTransferPurposesUseCase getTransferPurposesUseCase() {
            return new transfers.GetTransferPurposesUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get());
        }

        private delivery.GetDeliveryTypesUseCase getDeliveryTypesUseCase() {
            return new delivery.GetDeliveryTypesUseCase((deliverydata.DeliveryRepository) appComponent.deliveryRepositoryProvider.get());
        }

        private payments.debitcards.usecases.GetWalletCardsUseCase getWalletCardsUseCase() {
            return new payments.debitcards.usecases.GetWalletCardsUseCase((walletdata.WalletRepository) appComponent.walletRepositoryProvider.get());
        }

        private loans.CalculateLoanUseCase calculateLoanUseCase() {
            // The loan calculator repository provider is shared only with
            // getLoanCalculatorParamsUseCase(), so calculation and its parameters come from one
            // source.
            return new loans.CalculateLoanUseCase((loansdata.LoanCalculatorRepository) appComponent.loanCalculatorRepositoryProvider.get());
        }

        private cards.ChangeCardNameUseCase changeCardNameUseCase() {
            return new cards.ChangeCardNameUseCase((cardsdata.CardsRepository) appComponent.cardsRepositoryProvider.get());
        }

        private wallet.TokenizeCardUseCase tokenizeCardUseCase() {
            return new wallet.TokenizeCardUseCase((walletdata.WalletRepository) appComponent.walletRepositoryProvider.get());
        }

        private notifications.GetNotificationsUseCase getNotificationsUseCase() {
            return new notifications.GetNotificationsUseCase((notificationsdata.NotificationsRepository) appComponent.notificationsRepositoryProvider.get());
        }

        private loans.GetLoanDetailsUseCase getLoanDetailsUseCase() {
            return new loans.GetLoanDetailsUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private transfers.ConfirmTransferUseCase confirmTransferUseCase() {
            return new transfers.ConfirmTransferUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get(), appComponent.sessionManager());
        }

        private alerts.MarkNotificationsReadUseCase markNotificationsReadUseCase() {
            // Marking notifications as read uses the same notifications repository provider as
            // getNotificationsUseCase(), even though the use case sits in the alerts package.
            return new alerts.MarkNotificationsReadUseCase((notificationsdata.NotificationsRepository) appComponent.notificationsRepositoryProvider.get());
        }

        private signing.GetSigningMethodsUseCase getSigningMethodsUseCase() {
            return new signing.GetSigningMethodsUseCase((signingdata.SigningRepository) appComponent.signingRepositoryProvider.get());
        }

        private deposits.OpenDepositUseCase openDepositUseCase() {
            return new deposits.OpenDepositUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private certificates.OrderCertificateUseCase orderCertificateUseCase() {
            return new certificates.OrderCertificateUseCase((certificatesdata.CertificatesRepository) appComponent.certificatesRepositoryProvider.get());
        }

        private offers.GetOfferDetailsUseCase getOfferDetailsUseCase() {
            return new offers.GetOfferDetailsUseCase((offers.repository.OffersRepository) appComponent.offersRepositoryProvider.get());
        }

        private loans.GetLoanScheduleUseCase getLoanScheduleUseCase() {
            return new loans.GetLoanScheduleUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private loans.PayLoanUseCase payLoanUseCase() {
            return new loans.PayLoanUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private payments.GetPaymentServicesUseCase getPaymentServicesUseCase() {
            return new payments.GetPaymentServicesUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private payments.CheckDebtUseCase checkDebtUseCase() {
            return new payments.CheckDebtUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private applications.SubmitApplicationUseCase submitApplicationUseCase() {
            return new applications.SubmitApplicationUseCase((applicationsdata.ApplicationsRepository) appComponent.applicationsRepositoryProvider.get());
        }

        private beneficiaries.GetBeneficiariesUseCase getBeneficiariesUseCase() {
            // Base beneficiaries use case. getLoanBeneficiariesUseCase() and
            // searchBeneficiariesUseCase() each call this method, so each of them wraps its own
            // separate instance.
            return new beneficiaries.GetBeneficiariesUseCase((beneficiariesdata.BeneficiariesRepository) appComponent.beneficiariesRepositoryProvider.get());
        }

        private templates.DeleteTemplateUseCase deleteTemplateUseCase() {
            return new templates.DeleteTemplateUseCase((app.templates.data.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private payments.PayBillUseCase payBillUseCase() {
            return new payments.PayBillUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private payments.SearchProvidersUseCase searchProvidersUseCase() {
            return new payments.SearchProvidersUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private loans.GetLoanCalculatorParamsUseCase getLoanCalculatorParamsUseCase() {
            return new loans.GetLoanCalculatorParamsUseCase((loansdata.LoanCalculatorRepository) appComponent.loanCalculatorRepositoryProvider.get());
        }

        private payments.GetPaymentHistoryUseCase getPaymentHistoryUseCase() {
            return new payments.GetPaymentHistoryUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private session.LogoutUseCase logoutUseCase() {
            // authRepository() is a parent method rather than a provider field, so no cast is
            // applied. Logout is the only factory here that uses it.
            return new session.LogoutUseCase(appComponent.authRepository());
        }

        private loans.GetLoanProductsUseCase getLoanProductsUseCase() {
            return new loans.GetLoanProductsUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private signing.ResendSigningCodeUseCase resendSigningCodeUseCase() {
            return new signing.ResendSigningCodeUseCase((signingdata.SigningRepository) appComponent.signingRepositoryProvider.get());
        }

        private loans.GetLoanBeneficiariesUseCase getLoanBeneficiariesUseCase() {
            // Composite factory: one call builds two objects. The loan-specific use case goes
            // through a new GetBeneficiariesUseCase and not directly through any loans repository.
            return new loans.GetLoanBeneficiariesUseCase(getBeneficiariesUseCase());
        }

        private wallet.GetWalletStatusUseCase getWalletStatusUseCase() {
            return new wallet.GetWalletStatusUseCase((walletdata.WalletRepository) appComponent.walletRepositoryProvider.get());
        }

        private delivery.GetDeliveryBranchesUseCase getDeliveryBranchesUseCase() {
            return new delivery.GetDeliveryBranchesUseCase((deliverydata.DeliveryRepository) appComponent.deliveryRepositoryProvider.get());
        }

        private payments.GetPaymentFeeUseCase getPaymentFeeUseCase() {
            return new payments.GetPaymentFeeUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private transfers.GetTransferLimitsUseCase getTransferLimitsUseCase() {
            return new transfers.GetTransferLimitsUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get());
        }

        private payments.GetPaymentParametersUseCase getPaymentParametersUseCase() {
            return new payments.GetPaymentParametersUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private deposits.GetBrileLiaUseCase getBrileLiaUseCase() {
            return new deposits.GetBrileLiaUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private payments.ValidatePaymentUseCase validatePaymentUseCase() {
            return new payments.ValidatePaymentUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private certificates.DownloadCertificateUseCase downloadCertificateUseCase() {
            return new certificates.DownloadCertificateUseCase((certificatesdata.CertificatesRepository) appComponent.certificatesRepositoryProvider.get());
        }

        private branches.GetBranchesListUseCase getBranchesListUseCase() {
            return new branches.GetBranchesListUseCase((branchesdata.BranchesRepository) appComponent.branchesRepositoryProvider.get());
        }

        private offers.GetOfferCategoriesUseCase getOfferCategoriesUseCase() {
            return new offers.GetOfferCategoriesUseCase((offers.repository.OffersRepository) appComponent.offersRepositoryProvider.get());
        }

        private branches.GetAtmsUseCase getAtmsUseCase() {
            return new branches.GetAtmsUseCase((branchesdata.BranchesRepository) appComponent.branchesRepositoryProvider.get());
        }

        private templates.SaveTemplateUseCase saveTemplateUseCase() {
            return new templates.SaveTemplateUseCase((app.templates.data.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private profile.GetUserNameUseCase getUserNameUseCase() {
            return new profile.GetUserNameUseCase(appComponent.profileRepository());
        }

        private loans.GetLoanDocumentsUseCase getLoanDocumentsUseCase() {
            // Loan documents come from their own loanDocumentsRepositoryProvider, which no other
            // factory in this class reads.
            return new loans.GetLoanDocumentsUseCase((loansdata.LoanDocumentsRepository) appComponent.loanDocumentsRepositoryProvider.get());
        }

        private transfers.ValidateIbanUseCase validateIbanUseCase() {
            return new transfers.ValidateIbanUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get());
        }

        private payments.GetSavedPaymentsUseCase getSavedPaymentsUseCase() {
            return new payments.GetSavedPaymentsUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private exchange.GetExchangeRatesUseCase getExchangeRatesUseCase() {
            // The rates repository provider also feeds getCommercialRatesUseCase(), which in turn
            // feeds calculateConversionUseCase().
            return new exchange.GetExchangeRatesUseCase((ratesdata.RatesRepository) appComponent.ratesRepositoryProvider.get());
        }

        private payments.SavePaymentUseCase savePaymentUseCase() {
            return new payments.SavePaymentUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private budget.GetBudgetPaymentTypesUseCase getBudgetPaymentTypesUseCase() {
            // This is the only factory that takes display resources. It casts two provider
            // results, so either one failing to match its expected type throws ClassCastException
            // here.
            return new budget.GetBudgetPaymentTypesUseCase((budgetdata.BudgetRepository) appComponent.budgetRepositoryProvider.get(), (DisplayResources) appComponent.displayResourcesProvider.get());
        }

        private payments.DeleteSavedPaymentUseCase deleteSavedPaymentUseCase() {
            return new payments.DeleteSavedPaymentUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private swift.GetSwiftCodesUseCase getSwiftCodesUseCase() {
            // The SWIFT repository is read only here. getSwiftEligibleAccountsUseCase() does not
            // use it; it works from products instead.
            return new swift.GetSwiftCodesUseCase((swiftdata.SwiftRepository) appComponent.swiftRepositoryProvider.get());
        }

        private wallet.RemoveWalletCardUseCase removeWalletCardUseCase() {
            return new wallet.RemoveWalletCardUseCase((walletdata.WalletRepository) appComponent.walletRepositoryProvider.get());
        }

        private loans.GetLoanPaymentAmountUseCase getLoanPaymentAmountUseCase() {
            return new loans.GetLoanPaymentAmountUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private templates.UpdateTemplateUseCase updateTemplateUseCase() {
            return new templates.UpdateTemplateUseCase((app.templates.data.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private loans.GetLoanDebtUseCase getLoanDebtUseCase() {
            return new loans.GetLoanDebtUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private templates.GetTemplateGroupsUseCase getTemplateGroupsUseCase() {
            return new templates.GetTemplateGroupsUseCase((app.templates.data.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private loans.GetLoanHistoryUseCase getLoanHistoryUseCase() {
            return new loans.GetLoanHistoryUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private wallet.SetDefaultWalletCardUseCase setDefaultWalletCardUseCase() {
            return new wallet.SetDefaultWalletCardUseCase((walletdata.WalletRepository) appComponent.walletRepositoryProvider.get());
        }

        private profile.UpdateProfileUseCase updateProfileUseCase() {
            return new profile.UpdateProfileUseCase(appComponent.profileRepository());
        }

        private applications.GetApplicationFormUseCase getApplicationFormUseCase() {
            return new applications.GetApplicationFormUseCase((applicationsdata.ApplicationsRepository) appComponent.applicationsRepositoryProvider.get());
        }

        private profile.GetAvatarUseCase getAvatarUseCase() {
            return new profile.GetAvatarUseCase(appComponent.profileRepository());
        }

        private payments.GetPaymentReceiptUseCase getPaymentReceiptUseCase() {
            return new payments.GetPaymentReceiptUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private app.usecase2.GetCardDetailsUseCase getCardDetailsUseCase() {
            // Card details are built from the products repository, not from the cards repository
            // used by getCardsUseCase().
            return new app.usecase2.GetCardDetailsUseCase((productsdata.ProductsRepository) appComponent.productsRepositoryProvider.get());
        }

        private security.UpdateScaSettingsUseCase updateScaSettingsUseCase() {
            // SCA settings updates go through scaSettingsRepositoryProvider, which is separate
            // from the security repository behind code verification.
            return new security.UpdateScaSettingsUseCase((securitydata.ScaSettingsRepository) appComponent.scaSettingsRepositoryProvider.get());
        }

        private transfers.CalculateConversionUseCase calculateConversionUseCase() {
            // Arguments are evaluated left to right, so the conversion-rate use case (transfers
            // repository) is built before the commercial-rates one (rates repository). A single
            // call therefore creates three objects: two inner use cases and this one.
            return new transfers.CalculateConversionUseCase(getConversionRateUseCase(), getCommercialRatesUseCase());
        }

        private payments.GetPaymentLimitsUseCase getPaymentLimitsUseCase() {
            return new payments.GetPaymentLimitsUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private transfers.GetConversionRateUseCase getConversionRateUseCase() {
            return new transfers.GetConversionRateUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get());
        }

        private payments.GetPaymentStatusUseCase getPaymentStatusUseCase() {
            return new payments.GetPaymentStatusUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private offers.ActivateOfferUseCase activateOfferUseCase() {
            return new offers.ActivateOfferUseCase((offers.repository.OffersRepository) appComponent.offersRepositoryProvider.get());
        }

        private wallet.GetTokenizedCardsUseCase getTokenizedCardsUseCase() {
            return new wallet.GetTokenizedCardsUseCase((walletdata.WalletRepository) appComponent.walletRepositoryProvider.get());
        }

        private transfers.MakeConversionUseCase makeConversionUseCase() {
            // Like transfers, conversions receive the session manager along with the transfers
            // repository.
            return new transfers.MakeConversionUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get(), appComponent.sessionManager());
        }

        private templates.GetFavouriteTemplatesUseCase getFavouriteTemplatesUseCase() {
            return new templates.GetFavouriteTemplatesUseCase((app.templates.data.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private wallet.CheckWalletEligibilityUseCase checkWalletEligibilityUseCase() {
            return new wallet.CheckWalletEligibilityUseCase((walletdata.WalletRepository) appComponent.walletRepositoryProvider.get());
        }

        private transfers.GetTransferCurrenciesUseCase getTransferCurrenciesUseCase() {
            return new transfers.GetTransferCurrenciesUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get());
        }

        private loans.RepayLoanEarlyUseCase repayLoanEarlyUseCase() {
            return new loans.RepayLoanEarlyUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private deposits.GetDepositCertificatesUseCase getDepositCertificatesUseCase() {
            return new deposits.GetDepositCertificatesUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private beneficiaries.SearchBeneficiariesUseCase searchBeneficiariesUseCase() {
            // Gets its own new GetBeneficiariesUseCase, separate from the one inside any loan
            // beneficiaries use case.
            return new beneficiaries.SearchBeneficiariesUseCase(getBeneficiariesUseCase());
        }

        private loans.LoadLoanProductsUseCase loadLoanProductsUseCase() {
            // Composite factory that builds a fresh GetLoanProductsUseCase for each call and wraps
            // it.
            return new loans.LoadLoanProductsUseCase(getLoanProductsUseCase());
        }

        private goals.GetGoalsUseCase getGoalsUseCase() {
            return new goals.GetGoalsUseCase((goalsdata.GoalsRepository) appComponent.goalsRepositoryProvider.get());
        }

        private dashboard.GetDashboardBannersUseCase getDashboardBannersUseCase() {
            return new dashboard.GetDashboardBannersUseCase((dashboarddata.DashboardRepository) appComponent.dashboardRepositoryProvider.get());
        }

        private contacts.GetWorkingHoursUseCase getWorkingHoursUseCase() {
            return new contacts.GetWorkingHoursUseCase((contactsdata.ContactsRepository) appComponent.contactsRepositoryProvider.get());
        }

        private deposits.CloseDepositUseCase closeDepositUseCase() {
            return new deposits.CloseDepositUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private templates.LoadTemplatesScreenUseCase loadTemplatesScreenUseCase() {
            // Both inner use cases are built from templatesRepositoryProvider, favourites first
            // and then groups. Whether they share one repository object depends on that provider.
            return new templates.LoadTemplatesScreenUseCase(getFavouriteTemplatesUseCase(), getTemplateGroupsUseCase());
        }

        private contacts.SendFeedbackUseCase sendFeedbackUseCase() {
            return new contacts.SendFeedbackUseCase((contactsdata.ContactsRepository) appComponent.contactsRepositoryProvider.get());
        }

        private transfers.GetCommercialRatesUseCase getCommercialRatesUseCase() {
            // Reads the rates repository. It is also built as the second argument of each
            // calculateConversionUseCase() call.
            return new transfers.GetCommercialRatesUseCase((ratesdata.RatesRepository) appComponent.ratesRepositoryProvider.get());
        }

        private accounts.GetAccountsForTransferUseCase getAccountsForTransferUseCase() {
            // Transfer-ready accounts come from the same accounts repository provider as the other
            // account factories, not from the transfers repository.
            return new accounts.GetAccountsForTransferUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private contacts.GetContactInfoUseCase getContactInfoUseCase() {
            // The contacts repository provider backs four factories: contacts, working hours,
            // feedback and contact info.
            return new contacts.GetContactInfoUseCase((contactsdata.ContactsRepository) appComponent.contactsRepositoryProvider.get());
        }
    }
}
