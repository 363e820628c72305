/*
 * Wires the app's activities to their dependencies at activity scope, using Dagger Hilt's
 * component builder interface. ActivityComponentImpl is created from the app-wide AppComponentImpl
 * and an ActivityRetainedComponentImpl. Its constructor stores both parents and then fills
 * thirty-four providers, each a SwitchingProvider picked by an index. Each public inject method
 * receives a live activity and passes it to a private members method, which pushes objects into
 * the activity through static injector helpers. Those objects come from the app component's
 * providers and from the factory providers. Use-case methods build a new use case around a
 * repository taken from the app component on each call.
 */
package app.di;

import android.app.Activity;

import display.OperationDisplayMapper;
import domain.cards.GetCardDetailsUseCase;
import domain.cards.GetCardsUseCase;
import bank.usecases.GetBankConsentsUseCase;
import payments.debitcards.usecases.AddCardWithScaUseCase;
import deposit4.OpenDepositUseCase;
import app.loans2.CalculateLoanFeeUseCase;
import domain.packages.ActivatePackageUseCase;
import domain.packages.GetPackageDetailsUseCase;
import domain.packages.GetPackagesUseCase;
import domain.reference.GetReferenceDataUseCase;
import sca.GetServiceInfoUseCase;
import app.usecase.GetStatementListUseCase;
import app.usecase.GetStatementTypesUseCase;
import domain.templates.GetTemplatesUseCase;
import app.debts.GetTransferTypesUseCase;
import javax.inject.Provider;
import inject.ScopedProvider;

import ge.bog.applications.presentation.newapplication.NewApplicationResultActivity;
import ge.bog.applications.presentation.newapplication.NewApplicationResultInjectors;
import ge.bog.applications.presentation.types.ApplicationTypesActivity;
import ge.bog.businessbank.presentation.HomeActivity;
import ge.bog.certificates.presentation.details.CertificateDetailsViewModel;
import ge.bog.certificates.presentation.details.DepositCertificateDetailsActivity;
import ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaViewModel;
import ge.bog.deposits.presentation.details.DepositDetailsViewModel;
import ge.bog.deposits.presentation.goal.DepositGoalViewModel2;
import ge.bog.loans.presentation.creditline.CreditLineViewModel;
import ge.bog.loans.presentation.details.LoanDetailsViewModel;
import ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel;
import ge.bog.loans.presentation.financiallimit.FinancialLimitActivity;
import ge.bog.loans.presentation.financiallimit.FinancialLimitLoanPresenter;
import ge.bog.loans.presentation.financiallimit.landing.LimitLoanDecisionViewModel;
import ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaActivity;
import ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaViewModel;
import ge.bog.loans.presentation.landing.LoansLandingViewModel;
import ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsViewModel;
import ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaViewModel;
import ge.bog.loans.presentation.payment.LoanPaymentActivity;
import ge.bog.loans.presentation.payment.PayLoanViewModel;
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentViewModel;
import ge.bog.loans.presentation.prepayment.creditline.CreditLinePrepaymentViewModel;
import ge.bog.merchants.presentation.MerchantsActivity;
import ge.bog.merchants.presentation.MerchantsActivityInjector;
import ge.bog.merchants.presentation.details.MerchantOperationDetailsViewModel;
import ge.bog.merchants.presentation.filter.MerchantOperationsFilterActivity;
import ge.bog.merchants.presentation.filter.OperationsFilterViewModel;
import ge.bog.notifications.presentation.details.NotificationDetailsActivity;
import ge.bog.notifications.presentation.details.NotificationDetailsActivityInjector;
import ge.bog.notifications.presentation.details.NotificationDetailsViewModel;
import ge.bog.notifications.presentation.management.NotificationsManagementActivity;
import ge.bog.notifications.presentation.management.NotificationsManagementActivityInjector;
import ge.bog.offers.presentation.dashboard.BusinessOffersDashboardActivity;
import ge.bog.offers.presentation.details.BusinessOfferDetailsViewModel;
import ge.bog.offers.presentation.filter.BusinessOffersFilterActivity;
import ge.bog.offers.presentation.filter.BusinessOffersFilterViewModel;
import ge.bog.offers.presentation.leading.OfferLeadingViewModel;
import ge.bog.offers.presentation.list.BusinessOffersViewModel;
import ge.bog.openbanking.presentation.addnewbank.flow.OpenBankingTermsAndConditionsActivity;
import ge.bog.openbanking.presentation.addnewbank.flow.OpenBankingTermsInjectionHelper;
import ge.bog.openbanking.presentation.authorization.AuthorizationViewModel;
import ge.bog.openbanking.presentation.authorization.OpenBankingOfferedBankWebAuthActivity;
import ge.bog.openbanking.presentation.authorization.OpenBankingOfferedBankWebAuthInjectionHelper;
import ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsViewModel;
import ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsActivity;
import ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsInjectionHelper;
import ge.bog.openbanking.presentation.otherbanks.details.AccountTransactionsViewModel;
import ge.bog.openbanking.presentation.otherbanks.details.OtherBankAccountDetailsActivity;
import ge.bog.openbanking.presentation.otherbanks.details.OtherBankAccountDetailsInjectionHelper;
import ge.bog.packages.presentation.checkout.PackageCheckoutActivity;
import ge.bog.packages.presentation.checkout.PackageCheckoutInjectors;
import ge.bog.packages.presentation.checkout.PackageCreationViewModel;
import ge.bog.packages.presentation.list.PackageListActivity;
import ge.bog.packages.presentation.list.PackageListInjectors;
import ge.bog.packages.presentation.list.PackagesViewModel;
import ge.bog.packages.presentation.evvavia.PackageEvvaViaActivity;
import ge.bog.packages.presentation.evvavia.PackageEvvaViaInjectors;
import ge.bog.packages.presentation.evvavia.EvvaViaViewModel;
import ge.bog.payments.presentation.form.PaymentFormActivity;
import ge.bog.payments.presentation.form.PaymentFormInjectors;
import ge.bog.payments.presentation.form.PaymentFormViewModel;
import ge.bog.payments.presentation.form.group.GroupPaymentsActivity;
import ge.bog.payments.presentation.result.PaymentResultActivity;
import ge.bog.payments.presentation.result.PaymentResultInjectors;
import ge.bog.products.presentation.accounts.cards.CardDetailsActivity;
import ge.bog.products.presentation.accounts.details.AccountDetailsActivity;
import ge.bog.products.presentation.accounts.details.AccountDetailsViewModel;
import ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsViewModel;
import ge.bog.qrauthorization.presentation.scanner.QrScannerActivity;
import ge.bog.search.presentation.SearchNavigationActivity;
import ge.bog.shared.DocumentExportLinkBuilder;
import ge.bog.shared.base.BaseActivity;
import ge.bog.shared.base.BaseInjections;
import ge.bog.signing.presentation.base.BaseSigningActivity;
import ge.bog.statement.presentation.details.OperationDetailsActivity;
import ge.bog.statement.presentation.details.OperationDetailsActivityFieldInjector;
import ge.bog.statement.presentation.filter.FilterViewModel;
import ge.bog.statement.presentation.filter.OperationsFilterActivity;
import ge.bog.statement.presentation.filter.OperationsFilterActivityFieldInjector;

/**
 * Private members of the nested classes, constructors included, can be reached from anywhere
 * inside this top-level class, so these components can only be created from code within
 * AppComponent.
 */
public final class AppComponent {

  /**
   * Hilt asks this builder for the retained component. It holds nothing but the app component, so
   * every retained component it builds hangs off the same parent.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    /**
     * Parent handed unchanged to each retained component that build() creates; it is final and set
     * once by the constructor.
     */
    private final AppComponentImpl appComponent;

    /**
     * Nothing is cached here. Each call constructs a new ActivityRetainedComponentImpl, so calling
     * build() twice gives two separate retained components that share one app component.
     */
    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }

    /**
     * Private, so only code inside AppComponent can make a builder; the app component must be
     * supplied at that point because build() has no other source for it.
     */
    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Component for one activity. It is created with the Activity and the two parent components,
   * owns the view-model and presenter factory providers, and sets the fields of the activity types
   * named by its public inject methods.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Filled in initialize() with index 23; its factory is read when the offered-bank web
     * authorization activity is injected.
     */
    private Provider<AuthorizationViewModel.Factory> offeredBankAuthProvider;

    /**
     * Filled with index 24; injectOtherBankAccountsActivityMembers reads its factory.
     */
    private Provider<OtherBankAccountsViewModel.Factory> otherBankAccounts;

    /**
     * Filled with index 25; it supplies the view-model factory for the other-bank account details
     * activity, even though the field name does not end in Provider.
     */
    private Provider<AccountTransactionsViewModel.Factory> otherBankDetails;

    /**
     * Filled with index 26; PackageCheckoutActivity gets this factory and nothing else beyond the
     * four base fields.
     */
    private Provider<PackageCreationViewModel.Factory> packageCheckout;

    /**
     * Filled with index 27; read together with the amount formatter when PackageListActivity is
     * injected.
     */
    private Provider<PackagesViewModel.PackagesViewModelFactory> packageList;

    /**
     * Filled with index 28; read for PackageEvvaViaActivity along with the package-activated
     * signal.
     */
    private Provider<EvvaViaViewModel.EvvaViaFactory> packageEvvaViaProvider;

    /**
     * Filled with index 29; the last field that injectPaymentFormActivityMembers sets.
     */
    private Provider<PaymentFormViewModel.Factory> paymentForm;

    /**
     * Filled with index 30. Of the thirty-four provider fields, this is the only one whose element
     * type is not a view-model or presenter factory.
     */
    private Provider<DocumentExportLinkBuilder> sharedProvider;

    /**
     * Filled with index 31, part of the contiguous range 23 to 33 that covers the fields declared
     * from offeredBankAuthProvider down to operationsFilterProvider.
     */
    private Provider<AccountDetailsViewModel.Factory> accountDetailsProvider;

    /**
     * Filled with index 32; the factory type is used as it stands.
     */
    private Provider<EvleRixDetailsViewModel.Factory> authDetailsProvider;

    /**
     * Filled with index 33, the highest index; injectOperationsFilterActivityMembers reads it
     * after setting the navigator.
     */
    private Provider<FilterViewModel.FilterViewModelFactory> operationsFilterProvider;

    /**
     * Filled with index 0. From here to businessOffersProvider the fields take indices 0 through
     * 22 in the order they are declared, which is also the order of the assignments in
     * initialize().
     */
    private Provider<CertificateDetailsViewModel.Factory> certificateDetailsProvider;

    /**
     * Filled with index 1.
     */
    private Provider<DepositEvvaViaViewModel.Factory> depositEvvaViaProvider;

    /**
     * Filled with index 2.
     */
    private Provider<DepositDetailsViewModel.Factory> depositDetailsProvider;

    /**
     * Filled with index 3; the type name ends in 2 and is used as it stands.
     */
    private Provider<DepositGoalViewModel2.Factory> depositGoalProvider;

    /**
     * Filled with index 4.
     */
    private Provider<CreditLineViewModel.Factory> creditLineProvider;

    /**
     * Filled with index 5; its factory type is nested under a differently named member,
     * LoanDetailsViewModelFactory, not Factory.
     */
    private Provider<LoanDetailsViewModel.LoanDetailsViewModelFactory> loanDetailsProvider;

    /**
     * Filled with index 6; the name is used as it stands.
     */
    private Provider<GarreZoDetailsViewModel.Factory> garreZoDetailsProvider;

    /**
     * Filled with index 7. This provider yields a presenter factory rather than a view-model
     * factory, unlike its neighbours.
     */
    private Provider<FinancialLimitLoanPresenter.Factory> financialLimitProvider;

    /**
     * Filled with index 8.
     */
    private Provider<LimitLoanDecisionViewModel.LimitLoanDecisionViewModelFactory> financialLimitLandingProvider;

    /**
     * Filled with index 9.
     */
    private Provider<LoanEvvaViaViewModel.LoanEvvaViaViewModelFactory> loanEvvaViaProvider;

    /**
     * Filled with index 10.
     */
    private Provider<LoansLandingViewModel.Factory> loanLandingProvider;

    /**
     * Filled with index 11.
     */
    private Provider<LoanOfferDetailsViewModel.Factory> loanOfferDetailsProvider;

    /**
     * Filled with index 12.
     */
    private Provider<LoanOfferEvvaViaViewModel.Factory> loanOfferEvvaViaProvider;

    /**
     * Filled with index 13.
     */
    private Provider<PayLoanViewModel.Factory> loanPaymentProvider;

    /**
     * Filled with index 14.
     */
    private Provider<BusinessLoanPrepaymentViewModel.Factory> businessLoanPrepaymentProvider;

    /**
     * Filled with index 15.
     */
    private Provider<CreditLinePrepaymentViewModel.Factory> loanCreditLinePrepaymentProvider;

    /**
     * Filled with index 16.
     */
    private Provider<MerchantOperationDetailsViewModel.Factory> merchantOperationDetailsProvider;

    /**
     * Filled with index 17. It holds the merchants OperationsFilterViewModel factory, a different
     * type from the statement FilterViewModel factory in operationsFilterProvider.
     */
    private Provider<OperationsFilterViewModel.Factory> merchantFilterProvider;

    /**
     * Filled with index 18; injectNotificationDetailsActivityMembers calls get() on it.
     */
    private Provider<NotificationDetailsViewModel.Factory> notificationDetailsProvider;

    /**
     * Filled with index 19.
     */
    private Provider<BusinessOfferDetailsViewModel.Factory> businessOfferDetailsProvider;

    /**
     * Filled with index 20.
     */
    private Provider<BusinessOffersFilterViewModel.Factory> businessOfferFilterProvider;

    /**
     * Filled with index 21.
     */
    private Provider<OfferLeadingViewModel.Factory> offerLeadingProvider;

    /**
     * Filled with index 22, the last of the first block before the open-banking and package
     * providers.
     */
    private Provider<BusinessOffersViewModel.BusinessOffersViewModelFactory> businessOffersProvider;

    /**
     * Self-reference passed to every SwitchingProvider. A field initializer runs before the
     * constructor body, so this is already non-null when initialize() uses it.
     */
    private final ActivityComponentImpl activityComponentImpl2 = this;

    /**
     * App-wide parent. Every members and use-case method reads its provider fields or methods
     * directly, so it must be set before any of them run.
     */
    private final AppComponentImpl appComponent;

    /**
     * Retained-scope parent, used here only as the second argument to each SwitchingProvider in
     * initialize().
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Both parents are stored before initialize() is called because initialize() passes them into
     * all thirty-four SwitchingProviders. Calling it first would give those providers null
     * parents. Each provider field is filled here, before any members method can call get().
     */
    private ActivityComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      initialize(activityParam);
    }

    /**
     * Builds a new use case on each call around the statement repository. GetStatementTypesUseCase
     * further down reads the same app-component provider.
     */
    private GetStatementListUseCase getStatementListUseCase() {
      return new GetStatementListUseCase(appComponent.statementRepositoryProvider.get());
    }

    /**
     * Sets the four fields every base activity receives through BaseInjections, in this order:
     * analytics tracker, session manager, locale manager and fragment attach listener. It then
     * adds the merchants navigation router and returns the same instance it was given.
     */
    private MerchantsActivity injectMerchantsActivityMembers(MerchantsActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      MerchantsActivityInjector.injectNavigationRouter(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    /**
     * Each call wraps the deposit repository in a fresh OpenDepositUseCase; nothing is held on
     * this component.
     */
    private OpenDepositUseCase openDepositUseCase() {
      return new OpenDepositUseCase(appComponent.depositRepositoryProvider.get());
    }

    /**
     * After the four base fields it sets three result-screen fields through
     * NewApplicationResultInjectors: navigation router, feedback manager and app navigator.
     */
    private NewApplicationResultActivity injectNewApplicationResultActivityMembers(
        NewApplicationResultActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      NewApplicationResultInjectors.injectNavigationRouter(activity, appComponent.navigationRouterProvider.get());
      NewApplicationResultInjectors.injectFeedbackManager(activity, appComponent.feedbackManagerProvider.get());
      NewApplicationResultInjectors.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * Each call builds a new GetCardsUseCase; it draws on the same card repository provider as
     * getCardDetailsUseCase.
     */
    private GetCardsUseCase getCardsUseCase() {
      return new GetCardsUseCase(appComponent.cardRepositoryProvider.get());
    }

    /**
     * The view-model factory comes from notificationDetailsProvider, so this relies on
     * initialize() having run. The document loader comes from a method call on the app component
     * rather than from a provider field.
     */
    private NotificationDetailsActivity injectNotificationDetailsActivityMembers(
        NotificationDetailsActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      NotificationDetailsActivityInjector.injectDocumentLoader(activity, appComponent.documentLoader());
      NotificationDetailsActivityInjector.injectViewModelFactory(activity, notificationDetailsProvider.get());
      NotificationDetailsActivityInjector.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * Builds a new detail use case around the card repository that getCardsUseCase also reads.
     */
    private GetCardDetailsUseCase getCardDetailsUseCase() {
      return new GetCardDetailsUseCase(appComponent.cardRepositoryProvider.get());
    }

    /**
     * Needs no view-model factory from this component; it adds only the app navigator to the four
     * base fields.
     */
    private NotificationsManagementActivity injectNotificationsManagementActivityMembers(
        NotificationsManagementActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      NotificationsManagementActivityInjector.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * One of three use cases built over the package repository; the others are the details and
     * activation use cases.
     */
    private GetPackagesUseCase getPackagesUseCase() {
      return new GetPackagesUseCase(appComponent.packageRepositoryProvider.get());
    }

    /**
     * Uses its own helper for all three fields: the factory from index 23, the locale manager and
     * the app navigator. It makes no BaseInjections calls, so the analytics tracker, session
     * manager and fragment attach listener are not set here.
     */
    private OpenBankingOfferedBankWebAuthActivity injectOfferedBankWebAuthActivityMembers(
        OpenBankingOfferedBankWebAuthActivity activity) {
      OpenBankingOfferedBankWebAuthInjectionHelper.injectViewModelFactory(activity, offeredBankAuthProvider.get());
      OpenBankingOfferedBankWebAuthInjectionHelper.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      OpenBankingOfferedBankWebAuthInjectionHelper.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * Each call returns a new details use case over the package repository.
     */
    private GetPackageDetailsUseCase getPackageDetailsUseCase() {
      return new GetPackageDetailsUseCase(appComponent.packageRepositoryProvider.get());
    }

    /**
     * Only the app navigator is added on top of the base four; no view-model factory is taken from
     * this component.
     */
    private OpenBankingTermsAndConditionsActivity injectTermsAndConditionsActivityMembers(
        OpenBankingTermsAndConditionsActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      OpenBankingTermsInjectionHelper.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * Wraps the reference-data repository in a new use case on every call.
     */
    private GetReferenceDataUseCase getReferenceDataUseCase() {
      return new GetReferenceDataUseCase(appComponent.referenceRepositoryProvider.get());
    }

    /**
     * Sets the navigator and then the document loader. The loader is obtained through
     * documentLoader(), the same call the notification details and payment result methods make.
     */
    private OperationDetailsActivity injectOperationDetailsActivityMembers(
        OperationDetailsActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      OperationDetailsActivityFieldInjector.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      OperationDetailsActivityFieldInjector.injectDocumentLoader(activity, appComponent.documentLoader());
      return activity;
    }

    /**
     * Activation use case over the same package repository provider as the list and details use
     * cases.
     */
    private ActivatePackageUseCase activatePackageUseCase() {
      return new ActivatePackageUseCase(appComponent.packageRepositoryProvider.get());
    }

    /**
     * The factory comes from operationsFilterProvider (index 33), not from merchantFilterProvider,
     * even though both feed screens that filter operations.
     */
    private OperationsFilterActivity injectOperationsFilterActivityMembers(
        OperationsFilterActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      OperationsFilterActivityFieldInjector.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      OperationsFilterActivityFieldInjector.injectViewModelFactory(activity, operationsFilterProvider.get());
      return activity;
    }

    /**
     * Combines a date formatter from the app component with this component's string provider and
     * display resources. A new mapper is built on each call.
     */
    private OperationDisplayMapper operationDisplayMapper() {
      return new OperationDisplayMapper(appComponent.dateFormatterProvider.get(), stringProvider(),
          displayResources());
    }

    /**
     * Takes its view-model factory from otherBankDetails (index 25) and then sets the app
     * navigator.
     */
    private OtherBankAccountDetailsActivity injectOtherBankAccountDetailsActivityMembers(
        OtherBankAccountDetailsActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      OtherBankAccountDetailsInjectionHelper.injectViewModelFactory(activity, otherBankDetails.get());
      OtherBankAccountDetailsInjectionHelper.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * Each call wraps the bank-consent repository in a new use case.
     */
    private GetBankConsentsUseCase getBankConsentsUseCase() {
      return new GetBankConsentsUseCase(appComponent.bankConsentRepositoryProvider.get());
    }

    /**
     * Mirrors the details method above but reads otherBankAccounts (index 24) for the factory.
     */
    private OtherBankAccountsActivity injectOtherBankAccountsActivityMembers(
        OtherBankAccountsActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      OtherBankAccountsInjectionHelper.injectViewModelFactory(activity, otherBankAccounts.get());
      OtherBankAccountsInjectionHelper.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * New templates use case per call, built over the templates repository.
     */
    private GetTemplatesUseCase getTemplatesUseCase() {
      return new GetTemplatesUseCase(appComponent.templatesRepositoryProvider.get());
    }

    /**
     * Beyond the base four, only the checkout view-model factory from index 26 is set.
     */
    private PackageCheckoutActivity injectPackageCheckoutActivityMembers(
        PackageCheckoutActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      PackageCheckoutInjectors.injectViewModelFactory(activity, packageCheckout.get());
      return activity;
    }

    /**
     * Wraps the repository held in scaRepositoryProvider; a new use case is made on each call.
     */
    private GetServiceInfoUseCase getServiceInfoUseCase() {
      return new GetServiceInfoUseCase(appComponent.scaRepositoryProvider.get());
    }

    /**
     * Sets the factory from index 27, then the amount formatter and the app navigator.
     */
    private PackageListActivity injectPackageListActivityMembers(PackageListActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      PackageListInjectors.injectViewModelFactory(activity, packageList.get());
      PackageListInjectors.injectAmountFormatter(activity, appComponent.amountFormatterProvider.get());
      PackageListInjectors.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * Composes two dependencies, the transfer repository and another use case obtained from
     * getTemplateGroupsUseCase(). Both are fetched anew on each call.
     */
    private GetTransferTypesUseCase getTransferTypesUseCase() {
      return new GetTransferTypesUseCase(appComponent.transferRepositoryProvider.get(),
          getTemplateGroupsUseCase());
    }

    /**
     * Shares the statement repository provider with getStatementListUseCase.
     */
    private GetStatementTypesUseCase getStatementTypesUseCase() {
      return new GetStatementTypesUseCase(appComponent.statementRepositoryProvider.get());
    }

    /**
     * Besides the factory (index 28) and the amount formatter, it injects the package-activated
     * signal from the app component and finally the navigator.
     */
    private PackageEvvaViaActivity injectPackageEvvaViaActivityMembers(
        PackageEvvaViaActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      PackageEvvaViaInjectors.injectViewModelFactory(activity, packageEvvaViaProvider.get());
      PackageEvvaViaInjectors.injectAmountFormatter(activity, appComponent.amountFormatterProvider.get());
      PackageEvvaViaInjectors.injectPackageActivatedSignal(activity,
          appComponent.packageActivatedSignalProvider.get());
      PackageEvvaViaInjectors.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * Each call wraps the loan repository in a new fee-calculation use case.
     */
    private CalculateLoanFeeUseCase calculateLoanFeeUseCase() {
      return new CalculateLoanFeeUseCase(appComponent.loanRepositoryProvider.get());
    }

    /**
     * Sets the navigator, the saved-payments store and then the factory from index 29 on top of
     * the four base fields.
     */
    private PaymentFormActivity injectPaymentFormActivityMembers(PaymentFormActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      PaymentFormInjectors.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      PaymentFormInjectors.injectSavedPaymentsStore(activity, appComponent.savedPaymentsStoreProvider.get());
      PaymentFormInjectors.injectViewModelFactory(activity, paymentForm.get());
      return activity;
    }

    /**
     * Builds a new use case over the debit-card repository on each call.
     */
    private AddCardWithScaUseCase addCardWithScaUseCase() {
      return new AddCardWithScaUseCase(appComponent.debitCardRepositoryProvider.get());
    }

    // Every provider is scoped; the index tells the switching provider which factory to build.
    private void initialize(final Activity activity) {
      // Indices 0 through 33 are used once each, with no gaps, across the thirty-four provider
      // fields. A field's declared factory type has to match what its index produces, so changing
      // an index or reusing one moves a factory to the wrong field.
      this.certificateDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 0));
      this.depositEvvaViaProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 1));
      this.depositDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 2));
      this.depositGoalProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 3));
      this.creditLineProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 4));
      this.loanDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 5));
      this.garreZoDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 6));
      this.financialLimitProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 7));
      this.financialLimitLandingProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 8));
      this.loanEvvaViaProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 9));
      this.loanLandingProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 10));
      this.loanOfferDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 11));
      this.loanOfferEvvaViaProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 12));
      this.loanPaymentProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 13));
      this.businessLoanPrepaymentProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 14));
      this.loanCreditLinePrepaymentProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 15));
      this.merchantOperationDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 16));
      this.merchantFilterProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 17));
      this.notificationDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 18));
      this.businessOfferDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 19));
      this.businessOfferFilterProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 20));
      this.offerLeadingProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 21));
      this.businessOffersProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 22));
      // Index 23 starts the second block; the assignments from here to the end follow the
      // declaration order of the fields at the top of the class.
      this.offeredBankAuthProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 23));
      this.otherBankAccounts = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 24));
      this.otherBankDetails = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 25));
      this.packageCheckout = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 26));
      this.packageList = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 27));
      this.packageEvvaViaProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 28));
      this.paymentForm = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 29));
      // Index 30 sits between the payment form and account details factories, but it is the one
      // provider here that yields a DocumentExportLinkBuilder.
      this.sharedProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 30));
      this.accountDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 31));
      this.authDetailsProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 32));
      this.operationsFilterProvider = ScopedProvider.scope(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 33));
    }

    /**
     * After the base four it sets the feedback manager and a document loader from
     * documentLoader(); unlike most members methods here, it sets no navigator.
     */
    private PaymentResultActivity injectPaymentResultActivityMembers(PaymentResultActivity activity) {
      BaseInjections.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      BaseInjections.injectSessionManager(activity, appComponent.sessionManagerProvider.get());
      BaseInjections.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      BaseInjections.injectFragmentAttachListener(activity, appComponent.fragmentAttachListenerProvider.get());
      PaymentResultInjectors.injectFeedbackManager(activity, appComponent.feedbackManagerProvider.get());
      PaymentResultInjectors.injectDocumentLoader(activity, appComponent.documentLoader());
      return activity;
    }

    /**
     * Public entry point called with the activity. The instance returned by the members method is
     * ignored because injection changes the passed activity in place.
     */
    @Override
    public void injectPackageCheckoutActivity(PackageCheckoutActivity activity) {
      injectPackageCheckoutActivityMembers(activity);
    }

    /**
     * Passes the activity to injectBusinessOffersFilterActivityMembers and ignores the returned
     * reference.
     */
    @Override
    public void injectBusinessOffersFilterActivity(BusinessOffersFilterActivity activity) {
      injectBusinessOffersFilterActivityMembers(activity);
    }

    /**
     * The method name ends in 2 and is used as it stands; the work is done by
     * injectAccountDetailsActivityMembers.
     */
    @Override
    public void injectAccountDetailsActivity2(AccountDetailsActivity activity) {
      injectAccountDetailsActivityMembers(activity);
    }

    @Override
    public void injectFinancialLimitActivity(FinancialLimitActivity activity) {
      injectFinancialLimitActivityMembers(activity);
    }

    @Override
    public void injectBusinessOffersDashboardActivity(BusinessOffersDashboardActivity activity) {
      injectBusinessOffersDashboardActivityMembers(activity);
    }

    @Override
    public void injectGroupPaymentsActivity(GroupPaymentsActivity activity) {
      injectGroupPaymentsActivityMembers(activity);
    }

    @Override
    public void injectSearchNavigationActivity2(SearchNavigationActivity activity) {
      injectSearchNavigationActivityMembers(activity);
    }

    /**
     * The name says fragment but the parameter is a BaseActivity; the work is done by
     * injectBaseActivityMembers.
     */
    @Override
    public void injectSharedBaseFragment2(BaseActivity baseActivity) {
      injectBaseActivityMembers(baseActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity activity) {
      injectHomeActivityMembers(activity);
    }

    @Override
    public void injectApplicationTypesActivity2(ApplicationTypesActivity activity) {
      injectApplicationTypesActivityMembers(activity);
    }

    @Override
    public void injectDepositCertificateDetailsActivity(DepositCertificateDetailsActivity activity) {
      injectDepositCertificateDetailsActivityMembers(activity);
    }

    @Override
    public void injectMerchantOperationsFilterActivity(MerchantOperationsFilterActivity activity) {
      injectMerchantOperationsFilterActivityMembers(activity);
    }

    @Override
    public void injectLoanPaymentActivity(LoanPaymentActivity activity) {
      injectLoanPaymentActivityMembers(activity);
    }

    @Override
    public void injectLoanEvvaViaActivity(LoanEvvaViaActivity activity) {
      injectLoanEvvaViaActivityMembers(activity);
    }

    /**
     * Hands off to injectPaymentResultActivityMembers, which adds the feedback manager and
     * document loader to the base four.
     */
    @Override
    public void injectPaymentResultActivity(PaymentResultActivity activity) {
      injectPaymentResultActivityMembers(activity);
    }

    /**
     * Hands off to the new-application result method, which sets three fields beyond the base
     * four.
     */
    @Override
    public void injectNewApplicationResultActivity(NewApplicationResultActivity activity) {
      injectNewApplicationResultActivityMembers(activity);
    }

    /**
     * Reads the factory held by otherBankAccounts, so it must not be called before the constructor
     * has finished.
     */
    @Override
    public void injectOtherBankAccountsActivity(OtherBankAccountsActivity activity) {
      injectOtherBankAccountsActivityMembers(activity);
    }

    /**
     * Reaches the payment form members method, whose last step reads paymentForm.
     */
    @Override
    public void injectPaymentFormActivity(PaymentFormActivity activity) {
      injectPaymentFormActivityMembers(activity);
    }

    @Override
    public void injectCardDetailsActivity2(CardDetailsActivity activity) {
      injectCardDetailsActivityMembers(activity);
    }

    /**
     * Takes a BaseSigningActivity despite the fragment in its name; the work is done by
     * injectBaseSigningActivityMembers.
     */
    @Override
    public void injectSigningBaseFragment(BaseSigningActivity signingActivity) {
      injectBaseSigningActivityMembers(signingActivity);
    }

    /**
     * Statement operations filter; this reads operationsFilterProvider, which is filled last in
     * initialize().
     */
    @Override
    public void injectOperationsFilterActivity(OperationsFilterActivity activity) {
      injectOperationsFilterActivityMembers(activity);
    }

    /**
     * Sets the navigator and a document loader, with no view-model factory from this component.
     */
    @Override
    public void injectOperationDetailsActivity(OperationDetailsActivity activity) {
      injectOperationDetailsActivityMembers(activity);
    }

    /**
     * Adds only the app navigator to the base fields.
     */
    @Override
    public void injectTermsAndConditionsActivity(OpenBankingTermsAndConditionsActivity activity) {
      injectTermsAndConditionsActivityMembers(activity);
    }

    /**
     * Goes through the helper-only method, which makes no BaseInjections calls.
     */
    @Override
    public void injectOfferedBankWebAuthActivity(OpenBankingOfferedBankWebAuthActivity activity) {
      injectOfferedBankWebAuthActivityMembers(activity);
    }

    /**
     * The method name ends in 2 and is used as it stands; the work is done by
     * injectQrScannerActivityMembers.
     */
    @Override
    public void injectQrScannerActivity2(QrScannerActivity activity) {
      injectQrScannerActivityMembers(activity);
    }
  }
}
