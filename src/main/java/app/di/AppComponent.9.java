/*
 * Injects dependencies into fragments and builds use cases for them, from a fragment-level
 * component that sits below an app, an activity-retained and an activity component.
 * ModelComponentImpl holds a UserDetails object handed in at construction and returns it on
 * request. FragmentComponentImpl stores its three parent components, then calls initialize, which
 * fills 32 view-model factory provider fields; each is a ProviderWrapper around an
 * IndexedProviderFactory that receives the four components and a distinct index from 0 to 31. The
 * inject methods copy those factories and shared services from the app component's providers into
 * a fragment through static injector helpers and hand the same fragment back. The use-case getters
 * build a new object on each call around a repository taken from the app component, so state set
 * at construction is the only state they share.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.common.LocaleManager;

import ge.bog.shared.TargetEnvironment;

import javax.inject.Provider;

import providers.ProviderWrapper;

/**
 * Encloses the two private static nested components below; because they are static, neither holds
 * an implicit reference to an AppComponent instance.
 */
public final class AppComponent {

  /**
   * Component that exposes one UserDetails value; its constructor is private, so instances are
   * created from code inside AppComponent.
   */
  private static final class ModelComponentImpl extends ModelComponent {

    private final ModelComponentImpl self = this;
    /**
     * Parent component reference, assigned once in the constructor and final afterwards.
     */
    private final AppComponentImpl appComponent;

    /**
     * Final, so the value handed to the constructor is the one getUserDetails returns for the
     * component's whole life; there is no null check, so a null argument comes back as null.
     */
    private final ge.bog.shared.data.model.UserDetails userDetails;

    @Override
    public ge.bog.shared.data.model.UserDetails getUserDetails() {
      return userDetails;
    }

    private ModelComponentImpl(
        AppComponentImpl appComponent, ge.bog.shared.data.model.UserDetails userDetails) {
      this.appComponent = appComponent;
      this.userDetails = userDetails;
    }
  }

  /**
   * Per-fragment component: field providers are set up once in the constructor, after which the
   * inject and get methods may be called in any order.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {

    /**
     * The provider fields are not final because initialize assigns them after the constructor has
     * stored the parent components; each one is assigned exactly once there, and the inject
     * methods read them.
     */
    private Provider<insurancepurchase.InsurancePurchaseViewModel.Factory>
        insurancePurchaseViewModelFactoryProvider;
    private Provider<accountdetails.AccountDetailsViewModel.Factory>
        accountDetailsViewModelFactoryProvider;
    private Provider<cardorderflow.CardOrderViewModel.Factory> cardOrderViewModelFactoryProvider;
    private Provider<carddelivery.CardDeliveryViewModel.Factory>
        cardDeliveryViewModelFactoryProvider;
    private Provider<depositopening.DepositOpeningViewModel.Factory>
        depositOpeningViewModelFactoryProvider;
    private Provider<app.transfers.purpose.TransferPurposeViewModel.Factory>
        transferPurposeViewModelFactoryProvider;
    private Provider<exchange.ExchangeViewModel.Factory> exchangeViewModelFactoryProvider;
    private Provider<standingorders.StandingOrdersViewModel.Factory>
        standingOrdersViewModelFactoryProvider;
    private Provider<paymentorders.PaymentOrdersViewModel.Factory>
        paymentOrdersViewModelFactoryProvider;
    private Provider<categoryfilter.CategoryFilterViewModel.Factory>
        categoryFilterViewModelFactoryProvider;
    private Provider<pin.PinViewModel.Factory> pinViewModelFactoryProvider;
    private Provider<onboarding.OnboardingViewModel.Factory> onboardingViewModelFactoryProvider;
    private Provider<notificationsettings.NotificationSettingsViewModel.Factory>
        notificationSettingsViewModelFactoryProvider;
    private Provider<contacts.ContactsViewModel.Factory> contactsViewModelFactoryProvider;
    private Provider<devices.DevicesViewModel.Factory> devicesViewModelFactoryProvider;
    private Provider<cardoverview.CardOverviewViewModelFactory> cardOverviewViewModelFactoryProvider;
    private Provider<cardrequest.CardRequestViewModel.Factory> cardRequestViewModelFactoryProvider;
    private Provider<cardtransactions.CardTransactionsViewModel.Factory>
        cardTransactionsViewModelFactoryProvider;
    private Provider<cardactivation.CardActivationViewModel.Factory>
        cardActivationViewModelFactoryProvider;
    private Provider<cardlimits.CardLimitsViewModel.Factory> cardLimitsViewModelFactoryProvider;
    private Provider<accountopening.OpenAccountViewModel.Factory>
        openAccountViewModelFactoryProvider;
    private Provider<loanoffers.LoanOffersViewModel.Factory> loanOffersViewModelFactoryProvider;
    private Provider<loancalculator.LoanCalculatorViewModel.Factory>
        loanCalculatorViewModelFactoryProvider;
    private Provider<loanrepayment.LoanRepaymentViewModel.Factory>
        loanRepaymentViewModelFactoryProvider;
    private Provider<loanschedule.LoanScheduleViewModel.Factory>
        loanScheduleViewModelFactoryProvider;
    private Provider<loanagreement.LoanAgreementViewModel.Factory>
        loanAgreementViewModelFactoryProvider;
    private Provider<loanconfirmation.LoanConfirmationViewModel.Factory>
        loanConfirmationViewModelFactoryProvider;
    private Provider<beneficiaries.BeneficiariesViewModel.Factory>
        beneficiariesViewModelFactoryProvider;
    private Provider<transferhistory.TransferHistoryViewModel.Factory>
        transferHistoryViewModelFactoryProvider;
    private Provider<recurringpayments.RecurringPaymentsViewModel.Factory>
        recurringPaymentsViewModelFactoryProvider;
    private Provider<splitbill.SplitBillViewModel.Factory> splitBillViewModelFactoryProvider;
    private Provider<bankselection.BankSelectionViewModel.Factory>
        bankSelectionViewModelFactoryProvider;
    /**
     * A field initializer runs before the constructor body, so self already refers to this object
     * when initialize passes it to the provider factories.
     */
    private final FragmentComponentImpl self = this;
    /**
     * The three parent references are final and set before initialize, which passes them on to
     * every indexed provider factory.
     */
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl activityRetained;
    private final ActivityComponentImpl activity;

    /**
     * Assignment order matters: the three parent fields must be set before initialize runs,
     * because initialize reads them when it builds the providers; calling it first would hand
     * nulls to all 32 factories.
     */
    private FragmentComponentImpl(
        AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetained,
        ActivityComponentImpl activity,
        Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetained = activityRetained;
      this.activity = activity;
      // Runs last so that appComponent, activityRetained, activity and self are all non-null when
      // the providers are built.
      initialize(fragment);
    }

    /**
     * Sets the view-model factory from the index 1 provider and the app-wide analytics helper,
     * then returns the same fragment so a caller can inject and use it in one expression.
     */
    private onboarding.OnboardingFragment injectOnboardingFragment(
        onboarding.OnboardingFragment fragment) {
      // The provider's get is called at injection time, so the factory is obtained when a fragment
      // is injected rather than when this component is built.
      onboarding.OnboardingFragmentInjector.injectViewModelFactory(
          fragment, onboardingViewModelFactoryProvider.get());
      onboarding.OnboardingFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Builds a new use case on every call; the repository comes from the app component's provider
     * and is cast to the constructor's parameter type, so an object of another type would fail
     * here with ClassCastException.
     */
    private insurancedomain.GetInsurancePoliciesUseCase getInsurancePoliciesUseCase() {
      return new insurancedomain.GetInsurancePoliciesUseCase(
          (insurancedata.InsuranceRepository) appComponent.insuranceRepositoryProvider.get());
    }

    /**
     * New use case per call, around the loyalty repository that GetLoyaltyBalanceUseCase and
     * RedeemLoyaltyPointsUseCase also read from the same provider.
     */
    private loyaltydomain.GetLoyaltyOffersUseCase getLoyaltyOffersUseCase() {
      return new loyaltydomain.GetLoyaltyOffersUseCase(
          (loyaltydata.LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get());
    }

    /**
     * Unlike OnboardingFragment, this fragment receives no view-model factory; analytics is its
     * one dependency.
     */
    private onboarding.OnboardingIntroFragment injectOnboardingIntroFragment(
        onboarding.OnboardingIntroFragment fragment) {
      onboarding.OnboardingIntroFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Wraps the transfer repository; GetTransferPurposeCodes, GetTransferReportingCodes and
     * GetBanksByCountry use the same provider.
     */
    private transferdomain.SelectTransferReportingCodeUseCase
        getSelectTransferReportingCodeUseCase() {
      return new transferdomain.SelectTransferReportingCodeUseCase(
          (app.transfers.TransferRepository) appComponent.transferRepositoryProvider.get());
    }

    /**
     * Each call fetches the loyalty repository from its provider afresh; whether the three loyalty
     * use cases see one repository instance depends on that provider.
     */
    private loyaltydomain.RedeemLoyaltyPointsUseCase getRedeemLoyaltyPointsUseCase() {
      return new loyaltydomain.RedeemLoyaltyPointsUseCase(
          (loyaltydata.LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get());
    }

    /**
     * Injects the factory from the provider built with index 18 and nothing else.
     */
    private transferhistory.TransferHistoryFragment injectTransferHistoryFragment(
        transferhistory.TransferHistoryFragment fragment) {
      transferhistory.TransferHistoryFragmentInjector.injectViewModelFactory(
          fragment, transferHistoryViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Card use cases in this class share cardRepositoryProvider; this one wraps it for limit
     * updates.
     */
    private carddomain.UpdateCardLimitsUseCase getUpdateCardLimitsUseCase() {
      return new carddomain.UpdateCardLimitsUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    /**
     * The fragment lives in package cardorder while its factory type comes from cardorderflow; the
     * provider is the one built with index 24.
     */
    private cardorder.CardOrderFragment injectCardOrderFragment(
        cardorder.CardOrderFragment fragment) {
      cardorder.CardOrderFragmentInjector.injectViewModelFactory(
          fragment, cardOrderViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Reads from beneficiaryRepositoryProvider, shared with the add and delete beneficiary use
     * cases below.
     */
    private beneficiarydomain.GetBeneficiariesUseCase getBeneficiariesUseCase() {
      return new beneficiarydomain.GetBeneficiariesUseCase(
          (beneficiarydata.BeneficiaryRepository) appComponent.beneficiaryRepositoryProvider.get());
    }

    /**
     * Analytics helper is the single dependency set on this fragment.
     */
    private settings.SettingsFragment injectSettingsFragment(settings.SettingsFragment fragment) {
      settings.SettingsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * New instance per call over the shared beneficiary repository provider.
     */
    private beneficiarydomain.AddBeneficiaryUseCase getAddBeneficiaryUseCase() {
      return new beneficiarydomain.AddBeneficiaryUseCase(
          (beneficiarydata.BeneficiaryRepository) appComponent.beneficiaryRepositoryProvider.get());
    }

    /**
     * Factory from index 10 first, then the locale manager taken from the app component.
     */
    private accountopening.OpenAccountFragment injectOpenAccountFragment(
        accountopening.OpenAccountFragment fragment) {
      accountopening.OpenAccountFragmentInjector.injectViewModelFactory(
          fragment, openAccountViewModelFactoryProvider.get());
      accountopening.OpenAccountFragmentInjector.injectLocaleManager(
          fragment, (LocaleManager) appComponent.localeManagerProvider.get());
      return fragment;
    }

    /**
     * Same repository source as the get and add beneficiary use cases; builds a fresh use case
     * each time.
     */
    private beneficiarydomain.DeleteBeneficiaryUseCase getDeleteBeneficiaryUseCase() {
      return new beneficiarydomain.DeleteBeneficiaryUseCase(
          (beneficiarydata.BeneficiaryRepository) appComponent.beneficiaryRepositoryProvider.get());
    }

    /**
     * The injector class sits in package loanapplication while the fragment type is in app.loan;
     * it sets analytics and the locale manager.
     */
    private app.loan.LoanApplicationFragment injectLoanApplicationFragment(
        app.loan.LoanApplicationFragment fragment) {
      loanapplication.LoanApplicationFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      loanapplication.LoanApplicationFragmentInjector.injectLocaleManager(
          fragment, (LocaleManager) appComponent.localeManagerProvider.get());
      return fragment;
    }

    /**
     * Wraps loanRepositoryProvider, which GetLoanScheduleUseCase and GetLoansUseCase also read.
     */
    private loandomain.GetLoanDetailsUseCase getLoanDetailsUseCase() {
      return new loandomain.GetLoanDetailsUseCase(
          (loan.repository.LoanRepository) appComponent.loanRepositoryProvider.get());
    }

    /**
     * Fragment type from app.templates.delete, injector from package templates; analytics only.
     */
    private app.templates.delete.TemplatesFragment injectTemplatesFragment(
        app.templates.delete.TemplatesFragment fragment) {
      templates.TemplatesFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * One of five use cases in this class built on statementRepositoryProvider.
     */
    private statementdomain.GetFilteredItemListUseCase getFilteredItemListUseCase() {
      return new statementdomain.GetFilteredItemListUseCase(
          (statementdata.StatementRepository) appComponent.statementRepositoryProvider.get());
    }

    /**
     * The sharer comes from the app component's downloadAndSharer method rather than a provider
     * field, so it is whatever that method returns on this call.
     */
    private app.loans.details.LoanDetailsFragment injectLoanDetailsFragment(
        app.loans.details.LoanDetailsFragment fragment) {
      loandetails.LoanDetailsFragmentInjector.injectDownloadAndSharer(
          fragment, appComponent.downloadAndSharer());
      return fragment;
    }

    /**
     * New use case per call over the statement repository provider.
     */
    private statementdomain.GetStatementPageByPeriodUseCase getStatementPageByPeriodUseCase() {
      return new statementdomain.GetStatementPageByPeriodUseCase(
          (statementdata.StatementRepository) appComponent.statementRepositoryProvider.get());
    }

    /**
     * Session manager is set before the analytics helper; both come from app-component providers.
     */
    private ixtetor.IxteTorFragment injectIxteTorFragment(
        ixtetor.IxteTorFragment fragment) {
      ixtetor.IxteTorFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      ixtetor.IxteTorFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Builds an export use case over the same statement repository provider as the other statement
     * use cases.
     */
    private statementdomain.ExportStatementUseCase getExportStatementUseCase() {
      return new statementdomain.ExportStatementUseCase(
          (statementdata.StatementRepository) appComponent.statementRepositoryProvider.get());
    }

    /**
     * Analytics helper only.
     */
    private inbox.InboxFragment injectInboxFragment(inbox.InboxFragment fragment) {
      inbox.InboxFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Wraps the loan repository provider; a new object is built for each call.
     */
    private loandomain.GetLoanScheduleUseCase getLoanScheduleUseCase() {
      return new loandomain.GetLoanScheduleUseCase(
          (loan.repository.LoanRepository) appComponent.loanRepositoryProvider.get());
    }

    /**
     * Factory from the provider built with index 31, the last index assigned in initialize.
     */
    private categoryfilter.CategoryFilterFragment injectCategoryFilterFragment(
        categoryfilter.CategoryFilterFragment fragment) {
      categoryfilter.CategoryFilterFragmentInjector.injectViewModelFactory(
          fragment, categoryFilterViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * The use case sits in app.transfers2 while its repository type is from app.transfers.
     */
    private app.transfers2.GetTransferPurposeCodesUseCase getTransferPurposeCodesUseCase() {
      return new app.transfers2.GetTransferPurposeCodesUseCase(
          (app.transfers.TransferRepository) appComponent.transferRepositoryProvider.get());
    }

    /**
     * Analytics, then session manager, both resolved at the time of injection.
     */
    private cashback.CashbackFragment injectCashbackFragment(cashback.CashbackFragment fragment) {
      cashback.CashbackFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      cashback.CashbackFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      return fragment;
    }

    /**
     * New use case per call over transferRepositoryProvider.
     */
    private app.transfers2.GetTransferReportingCodesUseCase getTransferReportingCodesUseCase() {
      return new app.transfers2.GetTransferReportingCodesUseCase(
          (app.transfers.TransferRepository) appComponent.transferRepositoryProvider.get());
    }

    /**
     * Analytics helper only.
     */
    private security.SecuritySettingsFragment injectSecuritySettingsFragment(
        security.SecuritySettingsFragment fragment) {
      security.SecuritySettingsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Shares transferRepositoryProvider with the other transfer use cases.
     */
    private app.transfers2.GetBanksByCountryUseCase getBanksByCountryUseCase() {
      return new app.transfers2.GetBanksByCountryUseCase(
          (app.transfers.TransferRepository) appComponent.transferRepositoryProvider.get());
    }

    /**
     * Locale manager first, then analytics.
     */
    private settings.language.LanguageFragment injectLanguageFragment(settings.language.LanguageFragment fragment) {
      language.LanguageFragmentInjector.injectLocaleManager(
          fragment, (LocaleManager) appComponent.localeManagerProvider.get());
      language.LanguageFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    // Cached providers for the view-model factories, each resolved by its index.
    private void initialize(Fragment fragment) {
      // The index is the one argument that differs between these calls, so it is what tells the
      // factories apart; indices follow the order of the assignments here, not the order of the
      // field declarations, so pin gets 0 and onboarding gets 1.
      this.pinViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 0));
      this.onboardingViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 1));
      this.notificationSettingsViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 2));
      this.contactsViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 3));
      this.devicesViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 4));
      this.cardOverviewViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 5));
      this.cardRequestViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 6));
      this.cardTransactionsViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 7));
      this.cardActivationViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 8));
      this.cardLimitsViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 9));
      this.openAccountViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 10));
      this.loanOffersViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 11));
      this.loanCalculatorViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 12));
      this.loanRepaymentViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 13));
      this.loanScheduleViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 14));
      this.loanAgreementViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 15));
      this.loanConfirmationViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 16));
      this.beneficiariesViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 17));
      this.transferHistoryViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 18));
      this.recurringPaymentsViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 19));
      this.splitBillViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 20));
      this.bankSelectionViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 21));
      // From here the indices continue at 22 for the fields declared first in the class:
      // insurancePurchase gets 22 and categoryFilter gets 31, giving 32 providers numbered 0 to
      // 31.
      this.insurancePurchaseViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 22));
      this.accountDetailsViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 23));
      this.cardOrderViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 24));
      this.cardDeliveryViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 25));
      this.depositOpeningViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 26));
      this.transferPurposeViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 27));
      this.exchangeViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 28));
      this.standingOrdersViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 29));
      this.paymentOrdersViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 30));
      this.categoryFilterViewModelFactoryProvider =
          ProviderWrapper.wrap(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 31));
    }

    /**
     * Analytics helper only, through the injector in the same package as the fragment.
     */
    private ge.bog.statement.presentation.filter.StatementFilterFragment
        injectStatementFilterFragment(
            ge.bog.statement.presentation.filter.StatementFilterFragment fragment) {
      ge.bog.statement.presentation.filter.StatementFilterFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Analytics helper only.
     */
    private ge.bog.openbanking.presentation.addnewbank.flow.AddBankFlowFragment
        injectAddBankFlowFragment(
            ge.bog.openbanking.presentation.addnewbank.flow.AddBankFlowFragment fragment) {
      ge.bog.openbanking.presentation.addnewbank.flow.AddBankFlowFragmentInjector
          .injectAnalyticsHelper(
              fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Sets five dependencies: the view-model factory (index 23), analytics, session, the sharer
     * taken from an app-component method, and the Zalbetia helper. Each injector call sets a
     * different field, so their order does not change the result.
     */
    private accountdetails.AccountDetailsFragment injectAccountDetailsFragment(
        accountdetails.AccountDetailsFragment fragment) {
      accountdetails.AccountDetailsFragmentInjector.injectViewModelFactory(
          fragment, accountDetailsViewModelFactoryProvider.get());
      accountdetails.AccountDetailsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      accountdetails.AccountDetailsFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      accountdetails.AccountDetailsFragmentInjector.injectDownloadAndSharer(
          fragment, appComponent.downloadAndSharer());
      accountdetails.AccountDetailsFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      return fragment;
    }

    /**
     * Factory from the provider built with index 0.
     */
    private pin.PinFragment injectPinFragment(pin.PinFragment fragment) {
      pin.PinFragmentInjector.injectViewModelFactory(fragment, pinViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Analytics helper only.
     */
    private profile.ProfileFragment injectProfileFragment(profile.ProfileFragment fragment) {
      profile.ProfileFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Both insurance fragments get analytics. Only InsuranceDetailsFragment also gets the session
     * manager and Zalbetia helper.
     */
    private insurance.InsuranceListFragment injectInsuranceListFragment(
        insurance.InsuranceListFragment fragment) {
      insurance.InsuranceListFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Analytics, then locale manager.
     */
    private appearance.AppearanceFragment injectAppearanceFragment(
        appearance.AppearanceFragment fragment) {
      appearance.AppearanceFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      appearance.AppearanceFragmentInjector.injectLocaleManager(
          fragment, (LocaleManager) appComponent.localeManagerProvider.get());
      return fragment;
    }

    /**
     * The repository is cast to feedbackdata.FeedbackRepository while the use case sits in package
     * zenvefen.
     */
    private zenvefen.SubmitFeatureFeedbackUseCase getSubmitFeatureFeedbackUseCase() {
      // A fresh use case per call; the provider's result is cast before the constructor receives
      // it.
      return new zenvefen.SubmitFeatureFeedbackUseCase(
          (feedbackdata.FeedbackRepository) appComponent.feedbackRepositoryProvider.get());
    }

    /**
     * Factory from the index 3 provider.
     */
    private contacts.ContactsFragment injectContactsFragment(contacts.ContactsFragment fragment) {
      contacts.ContactsFragmentInjector.injectViewModelFactory(
          fragment, contactsViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Locale manager, then analytics.
     */
    private about.AboutFragment injectAboutFragment(about.AboutFragment fragment) {
      about.AboutFragmentInjector.injectLocaleManager(
          fragment, (LocaleManager) appComponent.localeManagerProvider.get());
      about.AboutFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * First of several notification use cases that wrap notificationRepositoryProvider.
     */
    private notificationdomain.GetNotificationsUseCase getNotificationsUseCase() {
      return new notificationdomain.GetNotificationsUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    private insurance.InsuranceDetailsFragment injectInsuranceDetailsFragment(
        insurance.InsuranceDetailsFragment fragment) {
      insurance.InsuranceDetailsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      insurance.InsuranceDetailsFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      insurance.InsuranceDetailsFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      return fragment;
    }

    /**
     * Factory from the index 4 provider.
     */
    private devices.DevicesFragment injectDevicesFragment(devices.DevicesFragment fragment) {
      devices.DevicesFragmentInjector.injectViewModelFactory(
          fragment, devicesViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * New use case per call over the notification repository provider.
     */
    private notificationdomain.MarkNotificationReadUseCase getMarkNotificationReadUseCase() {
      return new notificationdomain.MarkNotificationReadUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    /**
     * Factory from the index 22 provider; InsurancePurchaseViewModel.Factory is the field's type.
     */
    private insurancepurchase.InsurancePurchaseFragment injectInsurancePurchaseFragment(
        insurancepurchase.InsurancePurchaseFragment fragment) {
      insurancepurchase.InsurancePurchaseFragmentInjector.injectViewModelFactory(
          fragment, insurancePurchaseViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Analytics, then session manager.
     */
    private investments.InvestmentsFragment injectInvestmentsFragment(
        investments.InvestmentsFragment fragment) {
      investments.InvestmentsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      investments.InvestmentsFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      return fragment;
    }

    /**
     * New use case per call over cardRepositoryProvider.
     */
    private carddomain.GetCardsUseCase getCardsUseCase() {
      return new carddomain.GetCardsUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    /**
     * Analytics helper only.
     */
    private support.SupportFragment injectSupportFragment(support.SupportFragment fragment) {
      support.SupportFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Four dependencies: transfer navigator, analytics, remote config and locale manager, each
     * fetched from its app-component provider during this call.
     */
    private transferamount.TransferAmountFragment injectTransferAmountFragment(
        transferamount.TransferAmountFragment fragment) {
      transferamount.TransferAmountFragmentInjector.injectTransferNavigator(
          fragment,
          (transfernavigation.TransferNavigator) appComponent.transferNavigatorProvider.get());
      transferamount.TransferAmountFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      transferamount.TransferAmountFragmentInjector.injectRemoteConfig(
          fragment, (config.RemoteConfig) appComponent.remoteConfigProvider.get());
      transferamount.TransferAmountFragmentInjector.injectLocaleManager(
          fragment, (LocaleManager) appComponent.localeManagerProvider.get());
      return fragment;
    }

    /**
     * Fresh use case each call over the notification repository provider.
     */
    private notificationdomain.DeleteNotificationUseCase getDeleteNotificationUseCase() {
      return new notificationdomain.DeleteNotificationUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    /**
     * Analytics helper only.
     */
    private portfolio.PortfolioFragment injectPortfolioFragment(
        portfolio.PortfolioFragment fragment) {
      portfolio.PortfolioFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Factory from the index 19 provider.
     */
    private recurringpayments.RecurringPaymentsFragment injectRecurringPaymentsFragment(
        recurringpayments.RecurringPaymentsFragment fragment) {
      recurringpayments.RecurringPaymentsFragmentInjector.injectViewModelFactory(
          fragment, recurringPaymentsViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Wraps depositRepositoryProvider; a new object per call.
     */
    private depositdomain.GetDepositRatesUseCase getDepositRatesUseCase() {
      return new depositdomain.GetDepositRatesUseCase(
          (depositdata.DepositRepository) appComponent.depositRepositoryProvider.get());
    }

    /**
     * Sets the authenticator and nothing else.
     */
    private biometrics.BiometricsFragment injectBiometricsFragment(
        biometrics.BiometricsFragment fragment) {
      biometrics.BiometricsFragmentInjector.injectAuthenticator(
          fragment, (auth.Authenticator) appComponent.authenticatorProvider.get());
      return fragment;
    }

    /**
     * Session manager, Zalbetia helper, then analytics.
     */
    private mortgage.MortgageFragment injectMortgageFragment(mortgage.MortgageFragment fragment) {
      mortgage.MortgageFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      mortgage.MortgageFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      mortgage.MortgageFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * New use case per call over the statement repository provider.
     */
    private statementdomain.GetStatementPageUseCase getStatementPageUseCase() {
      return new statementdomain.GetStatementPageUseCase(
          (statementdata.StatementRepository) appComponent.statementRepositoryProvider.get());
    }

    /**
     * Analytics, session manager and authenticator; DepositSigningFragment goes through these same
     * three injector calls before its own.
     */
    private ge.bog.signing.presentation.base.SigningFragment injectSigningFragment(
        ge.bog.signing.presentation.base.SigningFragment fragment) {
      ge.bog.signing.presentation.base.SigningFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      ge.bog.signing.presentation.base.SigningFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      ge.bog.signing.presentation.base.SigningFragmentInjector.injectAuthenticator(
          fragment, (auth.Authenticator) appComponent.authenticatorProvider.get());
      return fragment;
    }

    /**
     * Factory from the index 2 provider, then analytics.
     */
    private notificationsettings.NotificationSettingsFragment injectNotificationSettingsFragment(
        notificationsettings.NotificationSettingsFragment fragment) {
      notificationsettings.NotificationSettingsFragmentInjector.injectViewModelFactory(
          fragment, notificationSettingsViewModelFactoryProvider.get());
      notificationsettings.NotificationSettingsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * The use case is in package app.usecase yet takes the statement repository, the fifth use
     * case here built on statementRepositoryProvider.
     */
    private app.usecase.GetNextOperationPageUseCase getNextOperationPageUseCase() {
      return new app.usecase.GetNextOperationPageUseCase(
          (statementdata.StatementRepository) appComponent.statementRepositoryProvider.get());
    }

    /**
     * Factory from the index 9 provider.
     */
    private cardlimits.CardLimitsFragment injectCardLimitsFragment(
        cardlimits.CardLimitsFragment fragment) {
      cardlimits.CardLimitsFragmentInjector.injectViewModelFactory(
          fragment, cardLimitsViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Fragment type from app.cards.activation2, injector from cardactivation; factory from index
     * 8, then analytics.
     */
    private app.cards.activation2.CardActivationFragment injectCardActivationFragment(
        app.cards.activation2.CardActivationFragment fragment) {
      cardactivation.CardActivationFragmentInjector.injectViewModelFactory(
          fragment, cardActivationViewModelFactoryProvider.get());
      cardactivation.CardActivationFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Reads the loyalty repository provider, as the offers and redeem use cases do.
     */
    private loyaltydomain.GetLoyaltyBalanceUseCase getLoyaltyBalanceUseCase() {
      return new loyaltydomain.GetLoyaltyBalanceUseCase(
          (loyaltydata.LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get());
    }

    /**
     * Analytics, then transfer navigator.
     */
    private transferconfirmation.TransferConfirmationFragment injectTransferConfirmationFragment(
        transferconfirmation.TransferConfirmationFragment fragment) {
      transferconfirmation.TransferConfirmationFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      transferconfirmation.TransferConfirmationFragmentInjector.injectTransferNavigator(
          fragment,
          (transfernavigation.TransferNavigator) appComponent.transferNavigatorProvider.get());
      return fragment;
    }

    /**
     * Sets seven dependencies, the largest set in this class: navigator, analytics, session,
     * Zalbetia helper, remote config, preferences and permission manager.
     */
    private transferform.TransferFormFragment injectTransferFormFragment(
        transferform.TransferFormFragment fragment) {
      transferform.TransferFormFragmentInjector.injectTransferNavigator(
          fragment,
          (transfernavigation.TransferNavigator) appComponent.transferNavigatorProvider.get());
      transferform.TransferFormFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      transferform.TransferFormFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      transferform.TransferFormFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      transferform.TransferFormFragmentInjector.injectRemoteConfig(
          fragment, (config.RemoteConfig) appComponent.remoteConfigProvider.get());
      transferform.TransferFormFragmentInjector.injectAppPreferences(
          fragment, (storage.AppPreferences) appComponent.appPreferencesProvider.get());
      transferform.TransferFormFragmentInjector.injectPermissionManager(
          fragment, (permissions.PermissionManager) appComponent.permissionManagerProvider.get());
      return fragment;
    }

    /**
     * Builds two objects per call: a new GetCardInfoUseCase from getCardInfoUseCase, wrapped in a
     * new GetCardDetailsUseCase.
     */
    private payments.debitcards.usecases.GetCardDetailsUseCase getCardDetailsUseCase() {
      return new payments.debitcards.usecases.GetCardDetailsUseCase(getCardInfoUseCase());
    }

    /**
     * Date formatter, then analytics.
     */
    private transferreceipt.TransferReceiptFragment injectTransferReceiptFragment(
        transferreceipt.TransferReceiptFragment fragment) {
      transferreceipt.TransferReceiptFragmentInjector.injectDateFormatter(
          fragment, (app.common.DateFormatter) appComponent.dateFormatterProvider.get());
      transferreceipt.TransferReceiptFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Uses the shared BaseRequestFragmentInjector for analytics and session rather than an
     * injector of its own.
     */
    private requests.RequestsFragment injectRequestsFragment(requests.RequestsFragment fragment) {
      requestsbase.BaseRequestFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      requestsbase.BaseRequestFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      return fragment;
    }

    /**
     * New use case per call over loanRepositoryProvider.
     */
    private loandomain.GetLoansUseCase getLoansUseCase() {
      return new loandomain.GetLoansUseCase(
          (loan.repository.LoanRepository) appComponent.loanRepositoryProvider.get());
    }

    /**
     * Factory from the index 20 provider.
     */
    private splitbill.SplitBillFragment injectSplitBillFragment(
        splitbill.SplitBillFragment fragment) {
      splitbill.SplitBillFragmentInjector.injectViewModelFactory(
          fragment, splitBillViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * The base request injector sets analytics and session first, then the fragment's own injector
     * adds the sharer returned by downloadAndSharer.
     */
    private requestdetails.RequestDetailsFragment injectRequestDetailsFragment(
        requestdetails.RequestDetailsFragment fragment) {
      requestsbase.BaseRequestFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      requestsbase.BaseRequestFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      requestdetails.RequestDetailsFragmentInjector.injectDownloadAndSharer(
          fragment, appComponent.downloadAndSharer());
      return fragment;
    }

    /**
     * The repository comes from the app component's offersRepository method, so no cast is
     * applied, unlike the provider-based getters.
     */
    private offersdomain.GetOffersUseCase getOffersUseCase() {
      return new offersdomain.GetOffersUseCase(appComponent.offersRepository());
    }

    /**
     * Receives the deposit flow state from depositFlowStateProvider, which DepositOpeningFragment
     * also reads.
     */
    private depositsummary.DepositSummaryFragment injectDepositSummaryFragment(
        depositsummary.DepositSummaryFragment fragment) {
      depositsummary.DepositSummaryFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      depositsummary.DepositSummaryFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      depositsummary.DepositSummaryFragmentInjector.injectDepositFlowState(
          fragment, (depositopening.DepositFlowState) appComponent.depositFlowStateProvider.get());
      return fragment;
    }

    /**
     * Three calls through the signing base injector, then the deposit signing coordinator through
     * this fragment's own injector.
     */
    private depositsigning.DepositSigningFragment injectDepositSigningFragment(
        depositsigning.DepositSigningFragment fragment) {
      ge.bog.signing.presentation.base.SigningFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      ge.bog.signing.presentation.base.SigningFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      ge.bog.signing.presentation.base.SigningFragmentInjector.injectAuthenticator(
          fragment, (auth.Authenticator) appComponent.authenticatorProvider.get());
      depositsigning.DepositSigningFragmentInjector.injectSigningCoordinator(
          fragment,
          (depositopening.DepositSigningCoordinator)
              appComponent.depositSigningCoordinatorProvider.get());
      return fragment;
    }

    /**
     * Wraps contentRepositoryProvider, shared with GetStoriesUseCase.
     */
    private contentdomain.GetBannersUseCase getBannersUseCase() {
      return new contentdomain.GetBannersUseCase(
          (contentdata.ContentRepository) appComponent.contentRepositoryProvider.get());
    }

    /**
     * Analytics helper only.
     */
    private cardproducts.CardProductsFragment injectCardProductsFragment(
        cardproducts.CardProductsFragment fragment) {
      cardproducts.CardProductsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Analytics helper only.
     */
    private cardreissue.CardReissueFragment injectCardReissueFragment(
        cardreissue.CardReissueFragment fragment) {
      cardreissue.CardReissueFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * New use case per call over the card repository provider.
     */
    private carddomain.BlockCardUseCase getBlockCardUseCase() {
      return new carddomain.BlockCardUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    /**
     * Factory from the index 6 provider, then analytics.
     */
    private cardrequest.CardRequestFragment injectCardRequestFragment(
        cardrequest.CardRequestFragment fragment) {
      cardrequest.CardRequestFragmentInjector.injectViewModelFactory(
          fragment, cardRequestViewModelFactoryProvider.get());
      cardrequest.CardRequestFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Factory from the index 25 provider.
     */
    private carddelivery.CardDeliveryFragment injectCardDeliveryFragment(
        carddelivery.CardDeliveryFragment fragment) {
      carddelivery.CardDeliveryFragmentInjector.injectViewModelFactory(
          fragment, cardDeliveryViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Same card repository provider as BlockCardUseCase; a new object each call.
     */
    private carddomain.UnblockCardUseCase getUnblockCardUseCase() {
      return new carddomain.UnblockCardUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    /**
     * Analytics, then session manager.
     */
    private cardbenefits.CardBenefitsFragment injectCardBenefitsFragment(
        cardbenefits.CardBenefitsFragment fragment) {
      cardbenefits.CardBenefitsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      cardbenefits.CardBenefitsFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      return fragment;
    }

    /**
     * Analytics, remote config and Zalbetia helper.
     */
    private depositopening.DepositTermsFragment injectDepositTermsFragment(
        depositopening.DepositTermsFragment fragment) {
      depositopening.DepositTermsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      depositopening.DepositTermsFragmentInjector.injectRemoteConfig(
          fragment, (config.RemoteConfig) appComponent.remoteConfigProvider.get());
      depositopening.DepositTermsFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      return fragment;
    }

    /**
     * Also used by getCardDetailsUseCase, so each card-details call creates one of these as well.
     */
    private carddomain.GetCardInfoUseCase getCardInfoUseCase() {
      return new carddomain.GetCardInfoUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    /**
     * Fragment type from app.signing.tabs, injector from package dashboard; sets five app-wide
     * services including the promo manager and accounts cache.
     */
    private app.signing.tabs.DashboardFragment injectDashboardFragment(
        app.signing.tabs.DashboardFragment fragment) {
      dashboard.DashboardFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      dashboard.DashboardFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      dashboard.DashboardFragmentInjector.injectSessionManager(
          fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
      dashboard.DashboardFragmentInjector.injectPromoManager(
          fragment, (promo.PromoManager) appComponent.promoManagerProvider.get());
      dashboard.DashboardFragmentInjector.injectAccountsCache(
          fragment, (accountscache.AccountsCache) appComponent.accountsCacheProvider.get());
      return fragment;
    }

    /**
     * Zalbetia helper, then analytics.
     */
    private depositopening.DepositResultFragment injectDepositResultFragment(
        depositopening.DepositResultFragment fragment) {
      depositopening.DepositResultFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      depositopening.DepositResultFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * New use case per call over the card repository provider.
     */
    private carddomain.GetCardLimitsUseCase getCardLimitsUseCase() {
      return new carddomain.GetCardLimitsUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    /**
     * App preferences, build info and target environment, each cast to the injector's parameter
     * type.
     */
    private ge.bog.shared.debug.DebugFragment injectDebugFragment(
        ge.bog.shared.debug.DebugFragment fragment) {
      ge.bog.shared.debug.DebugFragmentInjector.injectAppPreferences(
          fragment, (storage.AppPreferences) appComponent.appPreferencesProvider.get());
      ge.bog.shared.debug.DebugFragmentInjector.injectBuildInfo(
          fragment, (ge.bog.shared.BuildInfo) appComponent.buildInfoProvider.get());
      ge.bog.shared.debug.DebugFragmentInjector.injectTargetEnvironment(
          fragment, (TargetEnvironment) appComponent.targetEnvironmentProvider.get());
      return fragment;
    }

    /**
     * Analytics is set before the factory from the index 21 provider.
     */
    private bankselection.BankSelectionFragment injectBankSelectionFragment(
        bankselection.BankSelectionFragment fragment) {
      bankselection.BankSelectionFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      bankselection.BankSelectionFragmentInjector.injectViewModelFactory(
          fragment, bankSelectionViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * New use case per call over contentRepositoryProvider.
     */
    private contentdomain.GetStoriesUseCase getStoriesUseCase() {
      return new contentdomain.GetStoriesUseCase(
          (contentdata.ContentRepository) appComponent.contentRepositoryProvider.get());
    }

    /**
     * Factory from the index 26 provider plus the deposit flow state shared with
     * DepositSummaryFragment.
     */
    private depositopening.DepositOpeningFragment injectDepositOpeningFragment(
        depositopening.DepositOpeningFragment fragment) {
      depositopening.DepositOpeningFragmentInjector.injectViewModelFactory(
          fragment, depositOpeningViewModelFactoryProvider.get());
      depositopening.DepositOpeningFragmentInjector.injectDepositFlowState(
          fragment, (depositopening.DepositFlowState) appComponent.depositFlowStateProvider.get());
      return fragment;
    }

    /**
     * Factory from the index 28 provider.
     */
    private exchange.ExchangeFragment injectExchangeFragment(exchange.ExchangeFragment fragment) {
      exchange.ExchangeFragmentInjector.injectViewModelFactory(
          fragment, exchangeViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * New use case per call over the notification repository provider.
     */
    private notificationdomain.GetNotificationCategoriesUseCase
        getNotificationCategoriesUseCase() {
      return new notificationdomain.GetNotificationCategoriesUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    /**
     * Analytics helper only.
     */
    private cardsettings.CardSettingsFragment injectCardSettingsFragment(
        cardsettings.CardSettingsFragment fragment) {
      cardsettings.CardSettingsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Sets analytics through TransferFragmentInjector from a transfer presentation package, not an
     * injector named after this fragment.
     */
    private internationaltransfer.InternationalTransferFragment
        injectInternationalTransferFragment(
            internationaltransfer.InternationalTransferFragment fragment) {
      ge.bog.transfers.presentation.transfer.TransferFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Fresh use case per call over notificationRepositoryProvider.
     */
    private notificationdomain.UpdateNotificationEventCategoryUseCase
        getUpdateNotificationEventCategoryUseCase() {
      return new notificationdomain.UpdateNotificationEventCategoryUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    /**
     * Factory from the index 7 provider, then analytics.
     */
    private cardtransactions.CardTransactionsFragment injectCardTransactionsFragment(
        cardtransactions.CardTransactionsFragment fragment) {
      cardtransactions.CardTransactionsFragmentInjector.injectViewModelFactory(
          fragment, cardTransactionsViewModelFactoryProvider.get());
      cardtransactions.CardTransactionsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Factory from the index 29 provider.
     */
    private standingorders.StandingOrdersFragment injectStandingOrdersFragment(
        standingorders.StandingOrdersFragment fragment) {
      standingorders.StandingOrdersFragmentInjector.injectViewModelFactory(
          fragment, standingOrdersViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * New use case per call over the notification repository provider.
     */
    private notificationdomain.GetUnreadNotificationCountUseCase
        getUnreadNotificationCountUseCase() {
      return new notificationdomain.GetUnreadNotificationCountUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    /**
     * Analytics helper only.
     */
    private cardcontrols.CardControlsFragment injectCardControlsFragment(
        cardcontrols.CardControlsFragment fragment) {
      cardcontrols.CardControlsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }
  }
}
