package app.di;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import dagger.internal.DoubleCheck;
import accounts.GetAccountRequisitesUseCase;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.common.ContextResources;
import app.common.DisplayResources;
import app.common.LocaleManager;
import app.debts.GetTransferTypesUseCase;
import app.deeplink.NotificationCountStore;
import app.hilt.loans.LoanPaymentSubject;
import app.hilt.loans.LoanSubjects;
import app.loans2.CalculateLoanFeeUseCase;
import app.loans2.LoanOffersUseCase;
import app.loans2.LoanStatementUseCase;
import app.repository.ProductRepositoryImpl;
import app.usecase.GetStatementListUseCase;
import app.usecase.GetStatementTypesUseCase;
import app.widgets.PageAccumulator;
import app.auth.session.AuthUserManager;
import bank.usecases.GetBankConsentsUseCase;
import card.service.CardRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;
import dashboard.DashboardRepository;
import deposit4.OpenDepositUseCase;
import deposit5.DepositNameChangeRelay;
import display.OperationDisplayMapper;
import domain.cards.GetCardDetailsUseCase;
import domain.cards.GetCardsUseCase;
import domain.packages.ActivatePackageUseCase;
import domain.packages.GetPackageDetailsUseCase;
import domain.packages.GetPackagesUseCase;
import domain.reference.GetReferenceDataUseCase;
import domain.templates.GetTemplatesUseCase;
import ge.bog.applications.presentation.list.ApplicationListActivity;
import ge.bog.applications.presentation.list.active.ActiveApplicationsListViewModel;
import ge.bog.applications.presentation.list.archived.ArchivedApplicationsListViewModel;
import ge.bog.applications.presentation.newapplication.ApplicationResultNavigationLauncher;
import ge.bog.applications.presentation.newapplication.NewApplicationResultActivity;
import ge.bog.applications.presentation.newapplication.NewApplicationResultInjectors;
import ge.bog.applications.presentation.newapplication.OpenAccountHandler;
import ge.bog.applications.presentation.newapplication.OrderCardHandler;
import ge.bog.applications.presentation.newapplication.RegisterPosHandler;
import ge.bog.applications.presentation.newapplication.mpos.IxteTorViewModel;
import ge.bog.applications.presentation.newapplication.mpos.segments.SegmentsViewModel;
import ge.bog.applications.presentation.newapplication.openaccount.OpenAccountViewModel;
import ge.bog.applications.presentation.newapplication.openaccount.currencies.CurrenciesViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.deliverytype.DeliveryTypeViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.details.OrderCardDetailsViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.details.currencies.OrderCardCurrenciesViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.order.OrderCardViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.summary.OrderCardSummaryViewModel;
import ge.bog.applications.presentation.types.ApplicationTypesActivity;
import ge.bog.applications.presentation.types.ApplicationTypesViewModel;
import ge.bog.businessbank.App;
import ge.bog.businessbank.presentation.HomeActivity;
import ge.bog.businessbank.presentation.HomeViewModel;
import ge.bog.businessbank.presentation.SignInActivity;
import ge.bog.certificates.presentation.certificateslist.DepositCertificatesViewModel;
import ge.bog.certificates.presentation.details.CertificateDetailsViewModel;
import ge.bog.certificates.presentation.details.DepositCertificateDetailsActivity;
import ge.bog.contact.presentation.ContactActivity;
import ge.bog.contact.presentation.ContactViewModel;
import ge.bog.currency.presentation.CurrencyCalculatorFragmentViewModel;
import ge.bog.currency.presentation.CurrencyListFragmentViewModel;
import ge.bog.dashboard.presentation.DashboardViewModel;
import ge.bog.dashboard.presentation.quicklinks.edit.EditQuickLinksViewModel;
import ge.bog.deposits.presentation.DepositsViewModel;
import ge.bog.deposits.presentation.application.depositCheckout.DepositCheckoutViewModel;
import ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaActivity;
import ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaViewModel;
import ge.bog.deposits.presentation.details.DepositDetailsActivity;
import ge.bog.deposits.presentation.details.DepositDetailsViewModel;
import ge.bog.deposits.presentation.goal.DepositGoalActivity;
import ge.bog.deposits.presentation.goal.DepositGoalViewModel2;
import ge.bog.deposits.presentation.goal.purposes.BrileLiaViewModel;
import ge.bog.loans.presentation.LoansViewModel;
import ge.bog.loans.presentation.application.LoanApplicationViewModel;
import ge.bog.loans.presentation.creditline.CreditLineActivity;
import ge.bog.loans.presentation.creditline.CreditLineViewModel;
import ge.bog.loans.presentation.details.LoanDetailsActivity;
import ge.bog.loans.presentation.details.LoanDetailsViewModel;
import ge.bog.loans.presentation.details.history.LoanDetailsHistoryViewModel;
import ge.bog.loans.presentation.details.payments.LoanDetailsPaymentsViewModel;
import ge.bog.loans.presentation.digital.details.GarreZoDetailsActivity;
import ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel;
import ge.bog.loans.presentation.digital.success.GarreZoSuccessActivity;
import ge.bog.loans.presentation.digital.success.GarreZoSuccessViewModel;
import ge.bog.loans.presentation.financiallimit.FinancialLimitActivity;
import ge.bog.loans.presentation.financiallimit.FinancialLimitLoanPresenter;
import ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaActivity;
import ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaViewModel;
import ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingActivity;
import ge.bog.loans.presentation.financiallimit.landing.LimitLoanDecisionViewModel;
import ge.bog.loans.presentation.landing.LoanLandingActivity;
import ge.bog.loans.presentation.landing.LoansLandingViewModel;
import ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsActivity;
import ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsViewModel;
import ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaActivity;
import ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaViewModel;
import ge.bog.loans.presentation.payment.LoanPaymentActivity;
import ge.bog.loans.presentation.payment.PayLoanViewModel;
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentActivity;
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentViewModel;
import ge.bog.loans.presentation.prepayment.creditline.CreditLinePrepaymentViewModel;
import ge.bog.loans.presentation.prepayment.creditline.LoanCreditLinePrepaymentActivity;
import ge.bog.loans.presentation.result.LoanResultActivity;
import ge.bog.maintenance.presentation.AppUpdateActivity;
import ge.bog.merchants.presentation.MerchantsActivity;
import ge.bog.merchants.presentation.MerchantsActivityInjector;
import ge.bog.merchants.presentation.MerchantsViewModel;
import ge.bog.merchants.presentation.details.MerchantOperationDetailsActivity;
import ge.bog.merchants.presentation.details.OperationDetailsViewModel2;
import ge.bog.merchants.presentation.filter.MerchantOperationsFilterActivity;
import ge.bog.merchants.presentation.filter.OperationsFilterViewModel;
import ge.bog.notifications.NotificationBroadcastReceiver;
import ge.bog.notifications.fcm.MessagingService;
import ge.bog.notifications.fcm.MessagingServiceFieldInjector;
import ge.bog.notifications.presentation.details.NotificationDetailsActivity;
import ge.bog.notifications.presentation.details.NotificationDetailsActivityInjector;
import ge.bog.notifications.presentation.details.NotificationDetailsViewModel;
import ge.bog.notifications.presentation.list.NotificationsListViewModel;
import ge.bog.notifications.presentation.management.NotificationsManagementActivity;
import ge.bog.notifications.presentation.management.NotificationsManagementActivityInjector;
import ge.bog.notifications.presentation.management.NotificationsManagementViewModel;
import ge.bog.offers.presentation.dashboard.BusinessOffersDashboardActivity;
import ge.bog.offers.presentation.dashboard.BusinessOffersDashboardViewModel;
import ge.bog.offers.presentation.details.BusinessOfferDetailsActivity;
import ge.bog.offers.presentation.details.BusinessOfferDetailsViewModel;
import ge.bog.offers.presentation.details.OfferDeepLinkHandler;
import ge.bog.offers.presentation.filter.BusinessOffersFilterActivity;
import ge.bog.offers.presentation.filter.BusinessOffersFilterViewModel;
import ge.bog.offers.presentation.leading.BusinessOfferLeadingActivity;
import ge.bog.offers.presentation.leading.OfferLeadingViewModel;
import ge.bog.offers.presentation.list.BusinessOffersActivity;
import ge.bog.offers.presentation.list.BusinessOffersViewModel;
import ge.bog.openbanking.presentation.addnewbank.AddNewBankViewModel;
import ge.bog.openbanking.presentation.addnewbank.flow.OpenBankingTermsAndConditionsActivity;
import ge.bog.openbanking.presentation.addnewbank.flow.OpenBankingTermsInjectionHelper;
import ge.bog.openbanking.presentation.authorization.AuthorizationViewModel;
import ge.bog.openbanking.presentation.authorization.OpenBankingOfferedBankWebAuthActivity;
import ge.bog.openbanking.presentation.authorization.OpenBankingOfferedBankWebAuthInjectionHelper;
import ge.bog.openbanking.presentation.otherbanks.OtherBanksViewModel;
import ge.bog.openbanking.presentation.otherbanks.accounts.AccountsViewModel2;
import ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsActivity;
import ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsInjectionHelper;
import ge.bog.openbanking.presentation.otherbanks.details.AccountTransactionsViewModel;
import ge.bog.openbanking.presentation.otherbanks.details.OtherBankAccountDetailsActivity;
import ge.bog.openbanking.presentation.otherbanks.details.OtherBankAccountDetailsInjectionHelper;
import ge.bog.packages.presentation.active.ActivePackageActivity;
import ge.bog.packages.presentation.active.ActivePackageViewModel;
import ge.bog.packages.presentation.checkout.PackageCheckoutActivity;
import ge.bog.packages.presentation.checkout.PackageCheckoutInjectors;
import ge.bog.packages.presentation.checkout.PackageCreationViewModel;
import ge.bog.packages.presentation.evvavia.EvvaViaViewModel;
import ge.bog.packages.presentation.evvavia.PackageEvvaViaActivity;
import ge.bog.packages.presentation.evvavia.PackageEvvaViaInjectors;
import ge.bog.packages.presentation.list.PackageListActivity;
import ge.bog.packages.presentation.list.PackageListInjectors;
import ge.bog.packages.presentation.list.PackagesViewModel;
import ge.bog.payments.presentation.PaymentsActivity;
import ge.bog.payments.presentation.form.PaymentFormActivity;
import ge.bog.payments.presentation.form.PaymentFormInjectors;
import ge.bog.payments.presentation.form.PaymentFormViewModel;
import ge.bog.payments.presentation.form.group.GroupPaymentsActivity;
import ge.bog.payments.presentation.form.group.GroupPaymentsViewModel;
import ge.bog.payments.presentation.result.GroupPaymentResultActivity;
import ge.bog.payments.presentation.result.PaymentResultActivity;
import ge.bog.payments.presentation.result.PaymentResultInjectors;
import ge.bog.products.presentation.accounts.AccountsViewModel;
import ge.bog.products.presentation.accounts.cards.CardDetailsActivity;
import ge.bog.products.presentation.accounts.cards.CardDetailsViewModel;
import ge.bog.products.presentation.accounts.cards.changename.ChangeCardNameViewModel;
import ge.bog.products.presentation.accounts.details.AccountDetailsActivity;
import ge.bog.products.presentation.accounts.details.AccountDetailsViewModel;
import ge.bog.products.presentation.googlepay.ChooseCardViewModel;
import ge.bog.products.presentation.products.ProductsViewModel;
import ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsActivity;
import ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsViewModel;
import ge.bog.qrauthorization.presentation.scanner.QrScannerActivity;
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel;
import ge.bog.search.presentation.SearchActivity;
import ge.bog.search.presentation.SearchLauncher;
import ge.bog.search.presentation.SearchNavigationActivity;
import ge.bog.search.presentation.SearchViewModel;
import ge.bog.settings.presentation.sca.TransferScaSettingsActivity;
import ge.bog.settings.presentation.sca.TransferScaSettingsViewModel;
import ge.bog.settings.presentation.settings.SettingsViewModel;
import ge.bog.settings.presentation.settings.language.ChangeLanguageViewModel;
import ge.bog.shared.DocumentExportLinkBuilder;
import ge.bog.shared.TargetEnvironment;
import ge.bog.shared.base.BaseActivity;
import ge.bog.shared.base.BaseInjections;
import ge.bog.shared.data.model.UserDetails;
import ge.bog.shared.data.model.UserModel;
import ge.bog.shared.debug.DebugSettingsActivity;
import ge.bog.shared.domain.model.LauncherType;
import ge.bog.shared.navigation.NavigationLauncher;
import ge.bog.signing.presentation.SigningViewModel;
import ge.bog.signing.presentation.application.SigningApplicationsViewModel;
import ge.bog.signing.presentation.base.BaseSigningActivity;
import ge.bog.signing.presentation.base.BaseSigningViewModel;
import ge.bog.signing.presentation.bulk.SigningBulksViewModel;
import ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsActivity;
import ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsViewModel;
import ge.bog.signing.presentation.bulk.documents.details.SigningBulkDocumentsDetailsActivity;
import ge.bog.signing.presentation.details.base.SigningDetailsViewModel;
import ge.bog.signing.presentation.filter.actionsheet.SigningFilterActionSheetViewModel;
import ge.bog.signing.presentation.payments.SigningPaymentsViewModel;
import ge.bog.signing.presentation.transfers.SigningTransfersViewModel;
import ge.bog.statement.presentation.details.OperationDetailsActivity;
import ge.bog.statement.presentation.details.OperationDetailsActivityFieldInjector;
import ge.bog.statement.presentation.details.OperationDetailsViewModel;
import ge.bog.statement.presentation.filter.FilterViewModel;
import ge.bog.statement.presentation.filter.OperationsFilterActivity;
import ge.bog.statement.presentation.filter.OperationsFilterActivityFieldInjector;
import ge.bog.templates.presentation.TemplatesListViewModel;
import ge.bog.templates.presentation.TemplatesViewModel;
import ge.bog.templates.presentation.create.CreateTemplateViewModel;
import ge.bog.transfers.presentation.transfer.BetweenMyAccountsNavigationLauncher;
import ge.bog.transfers.presentation.transfer.ConversionNavigationLauncher;
import ge.bog.transfers.presentation.transfer.TransferActivity;
import ge.bog.transfers.presentation.transfer.TransferNavigationLauncher;
import ge.bog.transfers.presentation.transfer.TransferNotificationRouter;
import ge.bog.transfers.presentation.transfer.TreasuryNavigationLauncher;
import ge.bog.transfers.presentation.transfer.WithinBankNavigationLauncher;
import ge.bog.transfers.presentation.transfer.conversion.TransferConversionViewModel;
import ge.bog.transfers.presentation.transfer.other.byidentification.TransferToOtherByIdentificationViewModel;
import ge.bog.transfers.presentation.transfer.other.foreign.TransferToOtherForeignViewModel;
import ge.bog.transfers.presentation.transfer.other.foreign.swift.SwiftCodesViewModel;
import ge.bog.transfers.presentation.transfer.other.local.TransferToOtherLocalViewModel;
import ge.bog.transfers.presentation.transfer.own.DomesticTransferViewModel;
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity;
import ge.bog.transfers.presentation.transfer.treasury.TransferTreasuryViewModel;
import ge.bog.transfers.presentation.transfer.treasury.treasurycode.TreasuryCodeViewModel;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import lifecycle.ActivityComponentHolder;
import loanapi.LoanRemoteSource;
import loandatasource.LoansRemoteDataSourceImpl;
import loandetails.LoanDetailsPaymentsViewModelInjector;
import payments.debitcards.usecases.AddCardWithScaUseCase;
import payments.debitcards.usecases.UpdateCardWithScaUseCase;
import preferences.AppPreferences;
import sca.GetServiceInfoUseCase;
import signingdatasource.SigningRemoteDataSourceImpl;
import support.SupportNavigator;
import transferdatasource.TransfersRemoteDataSourceImpl;
import transfers.data.TransfersRepositoryImpl;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;


/**
 * The application's generated singleton component: {@link #builder()} creates it (from
 * {@link HiltApplication}), and the nested builders create the activity-retained, activity,
 * fragment, view-model, service and user-scoped components below it. Each binding of the
 * singleton scope is created by {@code AppComponentImpl.SwitchingProvider} under a fixed id.
 */
public final class AppComponent {
  private AppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }



      /**
   * Only the application context module must be supplied from outside. Every other module is
   * created by build() with its no-argument constructor when it was not set.
   */
  public static final class Builder {
    private app.analytics2.AnalyticsModule appModule;

    private app.environment.EnvironmentConfig environmentConfig;

    private app.di.context.ContextHolder applicationContextModule;

    private chat.module.ChatServiceModule contextModule;

    private app.wallet.PaymentsModule analyticsModule;

    private app.di6.StorageModule repositoryModule;

    private app.di6.DeviceInfoModule authModule;

    private data.di.CardApiProvider cardApiModule;

    private app.di6.NetworkModule preferenceModule;

    private notification.module.NotificationModule notificationModule;

    private app.openbanking.OpenBankingComponentProvider openBankingModule;

    private app.storage.SettingsStoreFactory settingsStoreModule;

    private Builder() {
    }

    public Builder applicationContextModule(app.di.context.ContextHolder module) {
      // Null modules are rejected when set.
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public app.di.ActivityComponent2 build() {
      if (appModule == null) {
        appModule = new app.analytics2.AnalyticsModule();
      }
      if (environmentConfig == null) {
        environmentConfig = new app.environment.EnvironmentConfig();
      }
      // The application context module has no default; build() throws when it was not set.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, app.di.context.ContextHolder.class);
      if (contextModule == null) {
        contextModule = new chat.module.ChatServiceModule();
      }
      if (analyticsModule == null) {
        analyticsModule = new app.wallet.PaymentsModule();
      }
      if (repositoryModule == null) {
        repositoryModule = new app.di6.StorageModule();
      }
      if (authModule == null) {
        authModule = new app.di6.DeviceInfoModule();
      }
      if (cardApiModule == null) {
        cardApiModule = new data.di.CardApiProvider();
      }
      if (preferenceModule == null) {
        preferenceModule = new app.di6.NetworkModule();
      }
      if (notificationModule == null) {
        notificationModule = new notification.module.NotificationModule();
      }
      if (openBankingModule == null) {
        openBankingModule = new app.openbanking.OpenBankingComponentProvider();
      }
      if (settingsStoreModule == null) {
        settingsStoreModule = new app.storage.SettingsStoreFactory();
      }
      // Arguments follow the AppComponentImpl constructor order.
      return new AppComponentImpl(appModule, environmentConfig, applicationContextModule, contextModule, analyticsModule, repositoryModule, authModule, cardApiModule, preferenceModule, notificationModule, openBankingModule, settingsStoreModule);
    }
  }


  /**
   * Needs no inputs beyond the app component. Each build() call returns a new retained component.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    private final AppComponentImpl appComponent;

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }

    private ActivityRetainedComponentBuilder(
        AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }}


  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetained;

    private Activity activity;

    /**
     * Null is rejected when it is passed in, not later at build().
     */
    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // build() requires setActivity to have been called first.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetained, activity);
    }

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetained) {
      this.appComponent = appComponent;
      this.activityRetained = activityRetained;
    }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // The builder returns itself so that activity(...) can be chained straight into
            // build().
            this.activity = dagger.internal.Preconditions.requireNonNull(activity);
            return this;
        }}


  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    private Fragment fragment;
    private final AppComponentImpl component;
    private final ActivityRetainedComponentImpl activityComponent;
    private final ActivityComponentImpl activity;

    @Override
    public app.di.ComponentBase build() {
      // fragment stays null until setFragment runs and is passed through checkBuilderRequirement
      // here, so build must follow setFragment.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment component receives the app, retained and activity components passed to this
      // builder, so all three must outlive it.
      return new FragmentComponentImpl(component, activityComponent, activity, fragment);
    }

    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      // The argument goes through checkNotNull before it is stored.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentComponentBuilder(AppComponentImpl component,
        ActivityRetainedComponentImpl activityComponent, ActivityComponentImpl activity) {
      this.component = component;
      this.activityComponent = activityComponent;
      this.activity = activity;
    }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }}


  /**
   * Collects the inputs for one view model component. build() requires both setters to have been
   * called, and each setter rejects null.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl module;

    private final ActivityRetainedComponentImpl component;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    @Override
    public BaseViewModelFactory build() {
      // Both requirements are checked at build time. A missing SavedStateHandle or lifecycle
      // fails here instead of later, inside a view model.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(module, component, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null value is rejected immediately, so the check in build() only catches a setter that
      // was never called.
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
      return this;
    }

    private ViewModelComponentBuilder(AppComponentImpl module,
        ActivityRetainedComponentImpl component) {
      this.module = module;
      this.component = component;
    }
  }


  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    private Service service;
    private final AppComponentImpl appComponent;

    @Override
    public app.di.ServiceComponent build() {
      // service stays null until setService runs and is passed through checkBuilderRequirement
      // here, so build must follow setService.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }

    @Override
    public ServiceComponentBuilder setService(Service service) {
      // The argument goes through checkNotNull before it is stored; the builder returns itself so
      // calls can chain.
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // Null is rejected at set time, so the error points at the caller that passed null
            // instead of surfacing later in build().
            this.service = dagger.internal.Preconditions.requireNonNull(service);
            return this;
        }}

  /**
   * Builds the per-user component. A user model must be supplied before build() is called.
   */
  private static final class ModelComponentBuilder implements app.di4.UserComponent.Builder {

        private ge.bog.shared.data.model.ScopeData scopeData;
        private UserDetails model;
    private UserModel userModel;

    private final AppComponentImpl appComponent;

    @Override
    public ModelComponent build() {
      // Checking again at build() catches a builder whose userModel setter was never called,
      // rather than leaving a null inside ModelComponentImpl.
      dagger.internal.Preconditions.checkBuilderRequirement(userModel, UserModel.class);
      return new ModelComponentImpl(appComponent, userModel);
    }

    @Override
    public ModelComponentBuilder userModel(UserModel userModel) {
      // Null is rejected at the setter, so the failure points at the caller that passed it.
      this.userModel = dagger.internal.Preconditions.checkNotNull(userModel);
      return this;
    }

    private ModelComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

        @Override
        public ModelComponentBuilder setUserDetails(UserDetails model) {
            // Rejects null right away, so build never sees a null model through this path.
            this.model = Preconditions.checkNotNull(model);
            return this;
        }

        @Override
        public ModelComponentBuilder scopeData(ge.bog.shared.data.model.ScopeData scopeData) {
            // Null is rejected when the value is set, so a null never reaches build() as a value
            // that merely looks unset.
            this.scopeData = dagger.internal.Preconditions.checkNotNull(scopeData);
            return this;
        }}


  private static final class AppComponentImpl extends app.di.ActivityComponent2 {
    private javax.inject.Provider<app.mapping.AmountMapper> amountMapperProvider;
    private javax.inject.Provider<analytics.AnalyticsHelper> analyticsHelperProvider;
    private javax.inject.Provider<app.preferences3.ModuleLogStore> analyticsStoreProvider;
    private javax.inject.Provider<Object> apiClientProvider;
    private javax.inject.Provider<Object> appInfoProvider;
    private javax.inject.Provider<signingdatasource.ApplicationSigningRemoteDataSourceImpl> applicationSigningRemoteDataSourceProvider;
    private javax.inject.Provider<applicationdatasource.ApplicationsRemoteDataSourceImpl> applicationsRemoteDataSourceProvider;
    private javax.inject.Provider<applicationsdata.ApplicationsRepository> applicationsRepositoryProvider;
    private javax.inject.Provider<auth.flow.AuthUserChangedEventPoster> authChangeEventProvider;
    private javax.inject.Provider<okhttp3.OkHttpClient> authHttpClientProvider;
    private javax.inject.Provider<okhttp3.Interceptor> requestHeaderInterceptorProvider;
    private javax.inject.Provider<okhttp3.Interceptor> loggingInterceptorProvider;
    private javax.inject.Provider<app.di4.UserComponent.Builder> authSessionFactoryProvider;
    private javax.inject.Provider<app.auth.session.AuthUserManager> authUserManagerProvider;
    private javax.inject.Provider<okhttp3.OkHttpClient> authUserProvider;
    private javax.inject.Provider<authorizationmapper.AuthorizationMapper> authorizationMapperProvider;
    private javax.inject.Provider<authorizationdatasource.AuthorizationRemoteDataSourceImpl> authorizationRemoteDataSourceProvider;
    private javax.inject.Provider<amounts.BalanceMapper> balanceMapperProvider;
    private javax.inject.Provider<bankmapper.BanksMapper> banksMapperProvider;
    private javax.inject.Provider<bankdatasource.BanksRemoteDataSourceImpl> banksRemoteDataSourceProvider;
    private javax.inject.Provider<Object> baseUrlProvider;
    private javax.inject.Provider<beneficiarymapper.BeneficiariesMapper> beneficiariesMapperProvider;
    private javax.inject.Provider<beneficiarydatasource.BeneficiariesRemoteDataSourceImpl> beneficiariesRemoteDataSourceProvider;
    private javax.inject.Provider<beneficiariesdata.BeneficiariesRepository> beneficiariesRepositoryProvider;
    private javax.inject.Provider<ge.bog.shared.BuildInfo> buildInfoProvider;
    private javax.inject.Provider<signingdatasource.BulkSigningRemoteDataSourceImpl> bulkSigningRemoteDataSourceProvider;
    private javax.inject.Provider<navigation.events.NavigationRouter> cardDetailsPresenter;
    private javax.inject.Provider<carddatasource.CardsLocalDataSourceImpl> cardsLocalDataSourceProvider;
    private javax.inject.Provider<cardmapper.CardsMapper> cardsMapperProvider;
    private javax.inject.Provider<carddatasource.CardsRemoteDataSourceImpl> cardsRemoteDataSourceProvider;
    private javax.inject.Provider<cardsdata.CardsRepository> cardsRepositoryProvider;
    private javax.inject.Provider<app.chat.di.ChatClient> chatClientProvider;
    private javax.inject.Provider<okhttp3.OkHttpClient> commonHttpClientProvider;
    private javax.inject.Provider<ComponentName> componentNameOne;
    private javax.inject.Provider<ComponentName> componentNameThree;
    private javax.inject.Provider<ComponentName> componentNameTwo;
    private javax.inject.Provider<configurationmapper.ConfigurationsMapper> configurationsMapperProvider;
    private javax.inject.Provider<configurationdatasource.ConfigurationsRemoteDataSourceImpl> configurationsRemoteDataSourceProvider;
    private javax.inject.Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;
    private javax.inject.Provider<app.appversion.CurrencyApi> currencyApiProvider;
    private javax.inject.Provider<app.version.CurrencyCache> currencyCacheProvider;
    private javax.inject.Provider<amounts.CurrencyMapper> currencyMapperProvider;
    private javax.inject.Provider<dashboarddatasource.DashboardRemoteDataSourceImpl> dashboardRemoteDataSourceProvider;
    private javax.inject.Provider<dashboarddata.DashboardRepository> dashboardRepositoryProvider;
    private javax.inject.Provider<app.common.DateFormatter> dateFormatterProvider;
    private javax.inject.Provider<app.cleanup.CleanupRunner.Cleanable> deepLinkPushActionProvider;
    private javax.inject.Provider<app.deeplink.ExternalEventRouter> deepLinkRouterProvider;
    private javax.inject.Provider<depositdatasource.DepositsRemoteDataSourceImpl> depositsRemoteDataSourceProvider;
    private javax.inject.Provider<depositsdata.DepositsRepository> depositsRepositoryProvider;
    private javax.inject.Provider<ge.bog.shared.EnvironmentPropertiesMap> environmentProvider;
    private javax.inject.Provider<appevents.AppEventsLogger> eventLoggerProvider;
    private javax.inject.Provider<app.cleanup.CleanupRunner.Cleanable> fcmPushActionProvider;
    private javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private javax.inject.Provider<tapandpayapi.GalveLiaApi> galveLiaProvider;
    private javax.inject.Provider<app.wallet.provisioning.GooglePayGateway> googlePayGatewayProvider;
    private javax.inject.Provider<app.apollo.ApolloRxFactory> graphqlClientProvider;
    private javax.inject.Provider<com.apollographql.apollo.ApolloClient> graphqlEngineProvider;
    private javax.inject.Provider<network.RequestHeaderFactory> headersFactoryProvider;
    private javax.inject.Provider<okhttp3.OkHttpClient> httpClient;
    private javax.inject.Provider<formatting.ImageUrlFormatter> imageUrlFormatterProvider;
    private javax.inject.Provider<app.loan.mapper.LoanResultMapper> loansMapperProvider;
    private javax.inject.Provider<Object> loansRemoteDataSourceProvider;
    private javax.inject.Provider<loansdata.LoansRepository> loansRepositoryProvider;
    private javax.inject.Provider<app.common.LocaleManager> localeManagerProvider;
    private javax.inject.Provider<formatting.LocalizedTextFormatter> localizedTextFormatterProvider;
    private javax.inject.Provider<merchantmapper.MerchantsMapper> merchantsMapperProvider;
    private javax.inject.Provider<merchantdatasource.MerchantsRemoteDataSourceImpl> merchantsRemoteDataSourceProvider;
    private javax.inject.Provider<navigation.events.NavigationRouter> navigationRouterProvider;
    private javax.inject.Provider<usecases.NotificationChannels> notificationChannelsProvider;
    private javax.inject.Provider<androidx.core.app.NotificationManagerCompat> notificationManagerProvider;
    private javax.inject.Provider<notificationmapper.NotificationsMapper> notificationsMapperProvider;
    private javax.inject.Provider<notificationdatasource.NotificationsRemoteDataSourceImpl> notificationsRemoteDataSourceProvider;
    private javax.inject.Provider<notificationsdata.NotificationsRepository> notificationsRepositoryProvider;
    private javax.inject.Provider<offermapper.OffersMapper> offersMapperProvider;
    private javax.inject.Provider<offerdatasource.OffersRemoteDataSourceImpl> offersRemoteDataSourceProvider;
    private javax.inject.Provider<offers.repository.OffersRepository> offersRepositoryProvider;
    private javax.inject.Provider<openbankingmapper.OpenBankingMapper> openBankingMapperProvider;
    private javax.inject.Provider<openbankingdatasource.OpenBankingRemoteDataSourceImpl> openBankingRemoteDataSourceProvider;
    private javax.inject.Provider<packagemapper.PackagesMapper> packagesMapperProvider;
    private javax.inject.Provider<packagedatasource.PackagesRemoteDataSourceImpl> packagesRemoteDataSourceProvider;
    private javax.inject.Provider<paymentmapper.PaymentsMapper> paymentsMapperProvider;
    private javax.inject.Provider<paymentdatasource.PaymentsRemoteDataSourceImpl> paymentsRemoteDataSourceProvider;
    private javax.inject.Provider<paymentsdata.PaymentsRepository> paymentsRepositoryProvider;
    private javax.inject.Provider<formatting.PeriodFormatter> periodFormatterProvider;
    private javax.inject.Provider<permissionmapper.PermissionsMapper> permissionsMapperProvider;
    private javax.inject.Provider<permissiondatasource.PermissionsRemoteDataSourceImpl> permissionsRemoteDataSourceProvider;
    private javax.inject.Provider<productmapper.ProductMapper> productMapperProvider;
    private javax.inject.Provider<productdatasource.ProductRemoteDataSourceImpl> productRemoteDataSourceProvider;
    private javax.inject.Provider<app.cleanup.CleanupRunner> pushActionHandlerProvider;
    private javax.inject.Provider<java.util.Set<app.cleanup.CleanupRunner.Cleanable>> pushActionsProvider;
    private javax.inject.Provider<auth.flow.AuthNavigator> authNavigatorProvider;
    private javax.inject.Provider<jx.FragmentAttachListener> fragmentAttachListenerProvider;
    private javax.inject.Provider<util.AppInfo> deviceInfoProvider;
    private javax.inject.Provider<ge.bog.shared.helper.DownloadAndSharer> downloadAndSharerProvider;
    private javax.inject.Provider<app.hilt.loans.LoanSubjects> loanSubjectsProvider;
    private javax.inject.Provider<app.hilt.loans.LoanPaymentSubject> loanPaymentSubjectProvider;
    private javax.inject.Provider<app.templates.delete.TemplateDebtsStore> templateDebtsStoreProvider;
    private javax.inject.Provider<app.analytics3.ModuleLogTracker> moduleLogTrackerProvider;
    private javax.inject.Provider<usecases.PushMessageParser> pushMessageParserProvider;
    private javax.inject.Provider<ratemapper.RatesMapper> ratesMapperProvider;
    private javax.inject.Provider<ratedatasource.RatesRemoteDataSourceImpl> ratesRemoteDataSourceProvider;
    private javax.inject.Provider<ratesdata.RatesRepository> ratesRepositoryProvider;
    private javax.inject.Provider<okhttp3.OkHttpClient> retrofitServiceProvider;
    private javax.inject.Provider<depositdatasource.SavingsLocalDataSourceImpl> savingsLocalDataSourceProvider;
    private javax.inject.Provider<depositdatasource.SavingsRemoteDataSourceImpl> savingsRemoteDataSourceProvider;
    private javax.inject.Provider<scadatasource.ScaLocalDataSourceImpl> scaLocalDataSourceProvider;
    private javax.inject.Provider<scamapper.ScaMapper> scaMapperProvider;
    private javax.inject.Provider<scadatasource.ScaRemoteDataSourceImpl> scaRemoteDataSourceProvider;
    private javax.inject.Provider<scarepository.ScaRepositoryImpl> scaRepositoryProvider;
    private javax.inject.Provider<searchmapper.SearchMapper> searchMapperProvider;
    private javax.inject.Provider<searchdatasource.SearchRemoteDataSourceImpl> searchRemoteDataSourceProvider;
    private javax.inject.Provider<app.preferences2.ClipDataHashStore> secureSettingsProvider;
    private javax.inject.Provider<Object> serviceFactoryProvider;
    private javax.inject.Provider<app.auth.session.SessionManager> sessionManagerProvider;
    private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private javax.inject.Provider<network.api.DocumentsApi> signingApiProvider;
    private javax.inject.Provider<signingmapper.SigningDocumentMapper> signingDocumentMapperProvider;
    private javax.inject.Provider<signingdatasource.SigningLocalDataSourceImpl> signingLocalDataSourceProvider;
    private javax.inject.Provider<app.signing.mapper.SigningResponseMapper> signingMapperProvider;
    private javax.inject.Provider<Object> signingRemoteDataSourceProvider;
    private javax.inject.Provider<repository.SigningRepository> signingRepositoryProvider;
    private javax.inject.Provider<app.documents.StatementRepository> statementRemoteDataSourceProvider;
    private javax.inject.Provider<statement.mapping.StatementMapper> statementMapperProvider;
    private javax.inject.Provider<app.statements.api.StatementService> statementRepositoryProvider;
    private javax.inject.Provider<tariffmapper.TariffsMapper> tariffsMapperProvider;
    private javax.inject.Provider<tariffdatasource.TariffsRemoteDataSourceImpl> tariffsRemoteDataSourceProvider;
    private javax.inject.Provider<templatedatasource.TemplatesLocalDataSourceImpl> templatesLocalDataSourceProvider;
    private javax.inject.Provider<templatedatasource.TemplatesRemoteDataSourceImpl> templatesRemoteDataSourceProvider;
    private javax.inject.Provider<app.templates.data.TemplatesRepository> templatesRepositoryProvider;
    private javax.inject.Provider<signingdatasource.TransferSigningRemoteDataSourceImpl> transferSigningRemoteDataSourceProvider;
    private javax.inject.Provider<transfermapper.TransfersMapper> transfersMapperProvider;
    private javax.inject.Provider<Object> transfersRemoteDataSourceProvider;
    private javax.inject.Provider<transfersdata.TransfersRepository> transfersRepositoryProvider;
    private javax.inject.Provider<app.zalbetia.ZalbetiaHelper> zalbetiaHelperProvider;

    private javax.inject.Provider<app.hilt.GarreZoConsentNavigator> aboutPresenter;
    private javax.inject.Provider<ge.bog.payments.presentation.PaymentsLauncher> paymentDetailsPresenter;
    private javax.inject.Provider<ge.bog.payments.presentation.PaymentFormLauncher> paymentFormLauncher;
    private javax.inject.Provider<ge.bog.payments.presentation.GroupPaymentsLauncher> groupPaymentFormLauncher;
    private javax.inject.Provider<SearchLauncher> searchPresenter;
    private javax.inject.Provider<TransferNavigationLauncher> transferPresenter;
    private javax.inject.Provider<BetweenMyAccountsNavigationLauncher> ownTransferLauncher;
    private javax.inject.Provider<ConversionNavigationLauncher> conversionTransferLauncher;
    private javax.inject.Provider<app.company.details.SessionRepository> sessionRepositoryProvider;
    private javax.inject.Provider<WithinBankNavigationLauncher> otherTransferLauncher;
    private javax.inject.Provider<app.chatcontroller.ChatController> chatControllerProvider;
    private javax.inject.Provider<TreasuryNavigationLauncher> transferHistoryPresenter;
    private javax.inject.Provider<OrderCardHandler> orderCardHandlerProvider;
    private javax.inject.Provider<ge.bog.applications.presentation.newapplication.OpenDepositHandler> depositsHandlerProvider;
    private javax.inject.Provider<OpenAccountHandler> openAccountHandlerProvider;
    private javax.inject.Provider<RegisterPosHandler> registerPosHandlerProvider;
    private javax.inject.Provider<ge.bog.offers.presentation.dashboard.DashboardEventObserver> offersDashboardHandlerProvider;
    private javax.inject.Provider<ge.bog.offers.presentation.list.BusinessOffersNavigator> offersListHandlerProvider;
    private javax.inject.Provider<OfferDeepLinkHandler> offerDetailsHandlerProvider;
    private javax.inject.Provider<app.loan.navigation.FinancialLimitLandingHandler> loanLimitHandlerProvider;
    private javax.inject.Provider<app.hilt.loans.ErrorMapper> errorMapperProvider;
    private javax.inject.Provider<app.loan.navigation.LoanOfferDetailsHandler> loanOfferHandlerProvider;
    private javax.inject.Provider<app.loan.navigation.LoanLandingHandler> loanLandingHandlerProvider;
    private javax.inject.Provider<app.loan.navigation.GarreZoDetailsHandler> garreZoOfferHandlerProvider;
    private javax.inject.Provider<app.loan.navigation.GarreZoActivationHandler> garreZoActivationHandlerProvider;
    private javax.inject.Provider<evravik.MerchantsCallerListener> merchantsHandlerProvider;
    private javax.inject.Provider<app.notifications.lifecycle.NotificationsListObserver> newMessageHandlerProvider;
    private javax.inject.Provider<velsato.PackageListLifecycleCallback> packageListHandlerProvider;
    private javax.inject.Provider<velsato.ActivePackageLifecycleCallback> packagePageHandlerProvider;
    private javax.inject.Provider<ge.bog.payments.presentation.CategoryEventHandler> paymentUtilitiesHandlerProvider;
    private javax.inject.Provider<app.navigation.events.ProductNavigationHandler> productsHandlerProvider;
    private javax.inject.Provider<app.evlerix.EvleRixRedirectHandler> evleRixHandlerProvider;
    private javax.inject.Provider<app.search.launcher.TemplatesLauncherObserver> searchTemplatesHandlerProvider;
    private javax.inject.Provider<app.search.launcher.CurrencyLauncherObserver> searchCurrenciesHandlerProvider;
    private javax.inject.Provider<signing.event.SigningEventHandler> signingDocumentsHandlerProvider;
    private javax.inject.Provider<m20.TransactionsPresenter> transactionsPresenterProvider;
    private javax.inject.Provider<String> tokenStoreNameProvider;
    private javax.inject.Provider<m20.StatementsPresenter> statementsPresenterProvider;
    private javax.inject.Provider<TransferNotificationRouter> transferNotificationRouterProvider;
    private javax.inject.Provider<app.deeplink.PushNotificationManager> notificationHandlerProvider;
    private javax.inject.Provider<analytics.AnalyticsHelper> analyticsTrackerProvider;
    private javax.inject.Provider<app.repository.FeatureRepository> featureRepositoryProvider;
    private javax.inject.Provider<app.preferences2.AppSettings> dataSourceProvider;
    private javax.inject.Provider<okhttp3.OkHttpClient> timelineProvider;
    private javax.inject.Provider<app.mapper4.ResultMapper> resultMapperProvider;
    private javax.inject.Provider<data.repository.ConfigRepository> configRepositoryProvider;
    private javax.inject.Provider<LocaleManager> dispatcherProvider;
    private javax.inject.Provider<app.navigation2.ApplicationListNavigation> appLauncherProvider;
    private javax.inject.Provider<app.analytics.EventTracker> eventTrackerProvider;
    private javax.inject.Provider<app.navigation2.LoanRegisterNavigation> registerLoanLauncher;
    private javax.inject.Provider<app.banner.TokenManager> tokenManagerProvider;
    private javax.inject.Provider<TargetEnvironment> targetEnvironmentProvider;
    private javax.inject.Provider<ApplicationResultNavigationLauncher> onboardingPresenter;
    private javax.inject.Provider<chat.ConfigSource> configSourceProvider;
    private javax.inject.Provider<app.navigation2.DepositNavigation> openDepositLauncher;
    private javax.inject.Provider<card.service.CardRepository> cardRepositoryProvider;
    private javax.inject.Provider<app.navigation2.AccountNavigation> biometricPresenter;
    private javax.inject.Provider<app.templates2.DocumentRepository> documentRepositoryProvider;
    private javax.inject.Provider<quicklinks.AccountRepository> accountRepositoryProvider;
    private javax.inject.Provider<app.navigation2.TypesDialogNavigation> actionSheetLauncher;
    private javax.inject.Provider<quicklinks.AccountMapper> accountMapperProvider;
    private javax.inject.Provider<ge.bog.contact.presentation.ContactNavigationLauncher> contactLauncher;
    private javax.inject.Provider<gk.LoanRepository> loanRepositoryProvider;
    /**
     * Held so builders and providers can be given this component without using this directly.
     */
    private final AppComponentImpl componentSelf = this;
    private final app.analytics2.AnalyticsModule appModule;
    private final app.di.context.ContextHolder networkModule;
    private final app.di6.StorageModule repositoryModule;
    private final app.environment.EnvironmentConfig environmentConfig;
    private final chat.module.ChatServiceModule contextModule;
    private final app.di6.DeviceInfoModule authModule;
    private final notification.module.NotificationModule notificationModule;
    private final app.di6.NetworkModule preferenceModule;
    private final app.openbanking.OpenBankingComponentProvider openBankingModule;
    private final app.wallet.PaymentsModule analyticsModule;
    private final data.di.CardApiProvider cardApiModule;
    private final app.storage.SettingsStoreFactory settingsStoreModule;

    /**
     * The notification handler is fetched at injection time, so each injected receiver gets
     * whatever the provider returns then.
     */
    private NotificationBroadcastReceiver injectReceiverMembers(NotificationBroadcastReceiver receiver) {
      app.deeplink.NotificationReceiverInjector.injectNotificationHandler(receiver, notificationHandlerProvider.get());
      return receiver;
    }

    /**
     * Each of these use-case methods builds a new instance on every call from the current
     * repository; nothing is cached between calls.
     */
    private ge.bog.transfers.presentation.transfer.GetTransferDataUseCase getTransferDataUseCase() {
      return new ge.bog.transfers.presentation.transfer.GetTransferDataUseCase(transferRepository());
    }

    private app.transfer.input.GetTemplatesUseCase getTemplatesUseCase() {
      return new app.transfer.input.GetTemplatesUseCase(templatesRepository());
    }

    /**
     * Built on each call from the current AppSettings.
     */
    private session.ChatSettings chatSettings() {
      return new session.ChatSettings(dataSourceProvider.get());
    }

    private app.selvevia.GetCardsUseCase getCardsUseCase() {
      return new app.selvevia.GetCardsUseCase(cardsRepository());
    }

    private app.transfers2.GetLimitsUseCase getLimitsUseCase() {
      return new app.transfers2.GetLimitsUseCase(limitsRepository());
    }

    private loan.evvavia.GetOffersUseCase getOffersUseCase() {
      return new loan.evvavia.GetOffersUseCase(offersRepository(), customerInfoProvider());
    }

    private app.transfers2.GetCommissionUseCase getCommissionUseCase() {
      return new app.transfers2.GetCommissionUseCase(commissionRepository());
    }

    private loan.SaveDraftUseCase saveDraftUseCase() {
      return new loan.SaveDraftUseCase(draftRepository(), errorMapperProvider.get());
    }

    /**
     * Combines app info with a client config that is itself built new on each call.
     */
    private dornetec.AppConfigUseCase appConfigUseCase() {
      return new dornetec.AppConfigUseCase(appInfo(), clientConfig());
    }

    private loan.UploadDocumentsUseCase uploadDocumentsUseCase() {
      return new loan.UploadDocumentsUseCase(documentsRepository(), errorMapperProvider.get());
    }

    /**
     * Built on each call from the store name and result mapper bindings.
     */
    private yg.TokenStore tokenStore() {
      return new yg.TokenStore(tokenStoreNameProvider.get(), resultMapperProvider.get());
    }

    private loan.repayment.GetProfileUseCase getProfileUseCase() {
      return new loan.repayment.GetProfileUseCase(profileRepository(), accountsRepository());
    }

    private app.usecase2.GetDeviceUseCase getDeviceUseCase() {
      return new app.usecase2.GetDeviceUseCase(deviceRepository());
    }

    /**
     * Builds a new map on every call, sized for 32 entries, which matches the 32 puts below.
     * Values are providers, not handlers, so no handler is created until a deep link of that type
     * is routed. Several types share one provider: three card-order types use
     * orderCardHandlerProvider, both loan landing types use loanLandingHandlerProvider, both
     * signing types use signingDocumentsHandlerProvider, and all four transfer types use
     * transferNotificationRouterProvider. Adding a type means adding a put here and raising the
     * size.
     */
    private Map<app.deeplink.PushCategory, javax.inject.Provider<app.deeplink.ExternalEventHandler>> deepLinkHandlers() {
      return dagger.internal.MapBuilder.<app.deeplink.PushCategory, javax.inject.Provider<app.deeplink.ExternalEventHandler>>newBuilder(32)
          .put(app.deeplink.PushCategory.CARD_ORDER, orderCardHandlerProvider)
          .put(app.deeplink.PushCategory.DEPOSITS, depositsHandlerProvider)
          .put(app.deeplink.PushCategory.ORDER_PLASTIC_CARD, orderCardHandlerProvider)
          .put(app.deeplink.PushCategory.ORDER_DIGITAL_CARD, orderCardHandlerProvider)
          .put(app.deeplink.PushCategory.OPEN_ACCOUNT, openAccountHandlerProvider)
          .put(app.deeplink.PushCategory.REGISTER_POS, registerPosHandlerProvider)
          .put(app.deeplink.PushCategory.OFFERS_DASHBOARD, offersDashboardHandlerProvider)
          .put(app.deeplink.PushCategory.OFFERS, offersListHandlerProvider)
          .put(app.deeplink.PushCategory.OFFER_DETAILS, offerDetailsHandlerProvider)
          .put(app.deeplink.PushCategory.LOAN_LIMIT, loanLimitHandlerProvider)
          .put(app.deeplink.PushCategory.LOAN_OFFER, loanOfferHandlerProvider)
          .put(app.deeplink.PushCategory.LOAN_LANDING, loanLandingHandlerProvider)
          .put(app.deeplink.PushCategory.DIGITAL_LOAN_OFFER, garreZoOfferHandlerProvider)
          .put(app.deeplink.PushCategory.DIGITAL_LOAN_ACTIVATION, garreZoActivationHandlerProvider)
          .put(app.deeplink.PushCategory.LOAN_LANDING_PUSH, loanLandingHandlerProvider)
          .put(app.deeplink.PushCategory.MERCHANTS, merchantsHandlerProvider)
          .put(app.deeplink.PushCategory.NEW_MESSAGE, newMessageHandlerProvider)
          .put(app.deeplink.PushCategory.PACKAGE_LIST, packageListHandlerProvider)
          .put(app.deeplink.PushCategory.PACKAGE_PAGE, packagePageHandlerProvider)
          .put(app.deeplink.PushCategory.PAYMENT_UTILITIES, paymentUtilitiesHandlerProvider)
          .put(app.deeplink.PushCategory.PRODUCTS, productsHandlerProvider)
          .put(app.deeplink.PushCategory.QR_AUTH, evleRixHandlerProvider)
          .put(app.deeplink.PushCategory.SEARCH_TEMPLATES, searchTemplatesHandlerProvider)
          .put(app.deeplink.PushCategory.SEARCH_CURRENCIES, searchCurrenciesHandlerProvider)
          .put(app.deeplink.PushCategory.NEW_SIGNABLE, signingDocumentsHandlerProvider)
          .put(app.deeplink.PushCategory.SIGNING_DOCUMENTS, signingDocumentsHandlerProvider)
          .put(app.deeplink.PushCategory.TRANSACTIONS, transactionsPresenterProvider)
          .put(app.deeplink.PushCategory.STATEMENTS, statementsPresenterProvider)
          .put(app.deeplink.PushCategory.TRANSFER_ALL, transferNotificationRouterProvider)
          .put(app.deeplink.PushCategory.TRANSFER_OWN, transferNotificationRouterProvider)
          .put(app.deeplink.PushCategory.TRANSFER_TREASURY, transferNotificationRouterProvider)
          .put(app.deeplink.PushCategory.TRANSFER_CONVERSION, transferNotificationRouterProvider)
          .build();
    }

    /**
     * Built on each call from the current target environment.
     */
    private session.ChatEnvironment chatEnvironment() {
      return new session.ChatEnvironment(targetEnvironmentProvider.get());
    }

    private app.chat.usecase.ClientConfig clientConfig() {
      return new app.chat.usecase.ClientConfig(configSourceProvider.get());
    }

    private app.usecase.GetStatementsUseCase getStatementsUseCase() {
      return new app.usecase.GetStatementsUseCase((app.statements.api.StatementService) statementRepositoryProvider.get());
    }

    private delivery.place.GetSettingsUseCase getSettingsUseCase() {
      return new delivery.place.GetSettingsUseCase(settingsRepository());
    }

    @Override
    public void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver) {
      injectReceiverMembers(receiver);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(componentSelf);
    }

    @Override
    public LocaleManager localeManager() {
      return dispatcherProvider.get();
    }

    @Override
    public analytics.AnalyticsHelper getAnalyticsHelper() {
      return analyticsTrackerProvider.get();
    }

    /**
     * Builds a new map on every call, sized for the 17 launchers below; it is also the map handed
     * to NavigationRouterImpl in case 44, so a launcher missing here cannot be reached through
     * that router. Values stay providers, so launchers are created only when looked up.
     */
    @Override
    public Map<LauncherType, javax.inject.Provider<NavigationLauncher>> navigationLaunchers() {
      return dagger.internal.MapBuilder.<LauncherType, javax.inject.Provider<NavigationLauncher>>newBuilder(17)
          .put(LauncherType.MODULE_APPLICATIONS, appLauncherProvider)
          .put(LauncherType.NEW_APPLICATIONS_REGISTER_LOAN, registerLoanLauncher)
          .put(LauncherType.NEW_APPLICATIONS_RESULT, onboardingPresenter)
          .put(LauncherType.NEW_APPLICATIONS_OPEN_DEPOSIT, openDepositLauncher)
          .put(LauncherType.NEW_APPLICATIONS_OPEN_ACCOUNT, biometricPresenter)
          .put(LauncherType.NEW_APPLICATIONS_TYPES_ACTION_SHEET, actionSheetLauncher)
          .put(LauncherType.MODULE_CONTACT, contactLauncher)
          .put(LauncherType.DIGITAL_LOAN_CONSENT, aboutPresenter)
          .put(LauncherType.MODULE_PAYMENTS, paymentDetailsPresenter)
          .put(LauncherType.MODULE_PAYMENT_FORM, paymentFormLauncher)
          .put(LauncherType.MODULE_GROUP_PAYMENT_FORM, groupPaymentFormLauncher)
          .put(LauncherType.MODULE_SEARCH, searchPresenter)
          .put(LauncherType.MODULE_TRANSFERS, transferPresenter)
          .put(LauncherType.MODULE_TRANSFER_OWN, ownTransferLauncher)
          .put(LauncherType.MODULE_TRANSFER_CONVERSION, conversionTransferLauncher)
          .put(LauncherType.MODULE_TRANSFER_OTHER, otherTransferLauncher)
          .put(LauncherType.MODULE_TRANSFER_TREASURY, transferHistoryPresenter)
          .build();
    }

    @Override
    public void injectApp(App app) {
      injectAppMembers(app);
    }

    @Override
    public okhttp3.OkHttpClient timeline() {
      return timelineProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public app.chatcontroller.ChatController chatController() {
      return chatControllerProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(componentSelf);
    }

    /**
     * Module fields are assigned before any initialize step, so providers set up in those steps
     * can read them through the component. The three initialize steps run in a fixed order and all
     * get the same twelve modules.
     */
    private AppComponentImpl(app.analytics2.AnalyticsModule appModule, app.environment.EnvironmentConfig environmentConfig,
        app.di.context.ContextHolder networkModule, chat.module.ChatServiceModule contextModule, app.wallet.PaymentsModule analyticsModule,
        app.di6.StorageModule repositoryModule, app.di6.DeviceInfoModule authModule, data.di.CardApiProvider cardApiModule,
        app.di6.NetworkModule preferenceModule, notification.module.NotificationModule notificationModule,
        app.openbanking.OpenBankingComponentProvider openBankingModule, app.storage.SettingsStoreFactory settingsStoreModule) {
      this.appModule = appModule;
      this.networkModule = networkModule;
      this.repositoryModule = repositoryModule;
      this.environmentConfig = environmentConfig;
      this.contextModule = contextModule;
      this.authModule = authModule;
      this.notificationModule = notificationModule;
      this.preferenceModule = preferenceModule;
      this.openBankingModule = openBankingModule;
      this.analyticsModule = analyticsModule;
      this.cardApiModule = cardApiModule;
      this.settingsStoreModule = settingsStoreModule;
      // Runs first; providers created in later steps may point to fields set here.
      initializeProviders(appModule, environmentConfig, networkModule, contextModule, analyticsModule,
          repositoryModule, authModule, cardApiModule, preferenceModule, notificationModule, openBankingModule,
          settingsStoreModule);
      initializeMoreProviders(appModule, environmentConfig, networkModule, contextModule, analyticsModule,
          repositoryModule, authModule, cardApiModule, preferenceModule, notificationModule, openBankingModule,
          settingsStoreModule);
      // Runs last, after the other two steps.
      initializeRemainingProviders(appModule, environmentConfig, networkModule, contextModule, analyticsModule,
          repositoryModule, authModule, cardApiModule, preferenceModule, notificationModule, openBankingModule,
          settingsStoreModule);
    }

    /**
     * Assigns the provider fields of ids 0 to 99. Nothing is created here: each field only
     * remembers its id, and the binding is built on the first get().
     */
    private void initializeProviders(app.analytics2.AnalyticsModule appModule, app.environment.EnvironmentConfig environmentConfig,
        app.di.context.ContextHolder networkModule, chat.module.ChatServiceModule contextModule, app.wallet.PaymentsModule analyticsModule,
        app.di6.StorageModule repositoryModule, app.di6.DeviceInfoModule authModule, data.di.CardApiProvider cardApiModule,
        app.di6.NetworkModule preferenceModule, notification.module.NotificationModule notificationModule,
        app.openbanking.OpenBankingComponentProvider openBankingModule, app.storage.SettingsStoreFactory settingsStoreModule) {
      this.analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<analytics.AnalyticsHelper>(componentSelf, 0));
      this.firebaseAnalyticsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(componentSelf, 1));
      this.crashlyticsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.google.firebase.crashlytics.FirebaseCrashlytics>(componentSelf, 2));
      this.eventLoggerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<appevents.AppEventsLogger>(componentSelf, 3));
      this.analyticsHelperProvider = this.analyticsTrackerProvider;
      this.dispatcherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LocaleManager>(componentSelf, 4));
      this.localeManagerProvider = this.dispatcherProvider;
      this.dataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.preferences2.AppSettings>(componentSelf, 5));
      this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(componentSelf, 6));
      this.targetEnvironmentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TargetEnvironment>(componentSelf, 7));
      this.buildInfoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ge.bog.shared.BuildInfo>(componentSelf, 8));
      this.notificationChannelsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<usecases.NotificationChannels>(componentSelf, 10));
      this.zalbetiaHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.zalbetia.ZalbetiaHelper>(componentSelf, 12));
      this.environmentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ge.bog.shared.EnvironmentPropertiesMap>(componentSelf, 13));
      this.eventTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.analytics.EventTracker>(componentSelf, 14));
      this.secureSettingsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.preferences2.ClipDataHashStore>(componentSelf, 16));
      this.chatControllerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.chatcontroller.ChatController>(componentSelf, 17));
      this.chatClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.chat.di.ChatClient>(componentSelf, 18));
      this.authUserManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.auth.session.AuthUserManager>(componentSelf, 19));
      this.sessionManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.auth.session.SessionManager>(componentSelf, 218));
      this.authSessionFactoryProvider = new SwitchingProvider<app.di4.UserComponent.Builder>(componentSelf, 20);
      this.authChangeEventProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<auth.flow.AuthUserChangedEventPoster>(componentSelf, 22));
      this.notificationHandlerProvider = new SwitchingProvider<app.deeplink.PushNotificationManager>(componentSelf, 23);
      this.notificationManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<androidx.core.app.NotificationManagerCompat>(componentSelf, 24));
      this.deepLinkRouterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.deeplink.ExternalEventRouter>(componentSelf, 25));
      this.orderCardHandlerProvider = new SwitchingProvider<OrderCardHandler>(componentSelf, 26);
      this.depositsHandlerProvider = new SwitchingProvider<ge.bog.applications.presentation.newapplication.OpenDepositHandler>(componentSelf, 27);
      this.openAccountHandlerProvider = new SwitchingProvider<OpenAccountHandler>(componentSelf, 28);
      this.registerPosHandlerProvider = new SwitchingProvider<RegisterPosHandler>(componentSelf, 29);
      this.offersDashboardHandlerProvider = new SwitchingProvider<ge.bog.offers.presentation.dashboard.DashboardEventObserver>(componentSelf, 30);
      this.offersListHandlerProvider = new SwitchingProvider<ge.bog.offers.presentation.list.BusinessOffersNavigator>(componentSelf, 31);
      this.offerDetailsHandlerProvider = new SwitchingProvider<OfferDeepLinkHandler>(componentSelf, 32);
      this.loanLimitHandlerProvider = new SwitchingProvider<app.loan.navigation.FinancialLimitLandingHandler>(componentSelf, 33);
      this.loanOfferHandlerProvider = new SwitchingProvider<app.loan.navigation.LoanOfferDetailsHandler>(componentSelf, 34);
      this.loanLandingHandlerProvider = new SwitchingProvider<app.loan.navigation.LoanLandingHandler>(componentSelf, 35);
      this.garreZoOfferHandlerProvider = new SwitchingProvider<app.loan.navigation.GarreZoDetailsHandler>(componentSelf, 36);
      this.garreZoActivationHandlerProvider = new SwitchingProvider<app.loan.navigation.GarreZoActivationHandler>(componentSelf, 37);
      this.merchantsHandlerProvider = new SwitchingProvider<evravik.MerchantsCallerListener>(componentSelf, 38);
      this.newMessageHandlerProvider = new SwitchingProvider<app.notifications.lifecycle.NotificationsListObserver>(componentSelf, 39);
      this.packageListHandlerProvider = new SwitchingProvider<velsato.PackageListLifecycleCallback>(componentSelf, 40);
      this.packagePageHandlerProvider = new SwitchingProvider<velsato.ActivePackageLifecycleCallback>(componentSelf, 41);
      this.paymentUtilitiesHandlerProvider = new SwitchingProvider<ge.bog.payments.presentation.CategoryEventHandler>(componentSelf, 42);
      this.productsHandlerProvider = new SwitchingProvider<app.navigation.events.ProductNavigationHandler>(componentSelf, 43);
      // One router for the whole app: screens post navigation events that the home screen observes.
      this.cardDetailsPresenter = dagger.internal.DoubleCheck.provider(new SwitchingProvider<navigation.events.NavigationRouter>(componentSelf, 44));
      this.navigationRouterProvider = this.cardDetailsPresenter;
      this.evleRixHandlerProvider = new SwitchingProvider<app.evlerix.EvleRixRedirectHandler>(componentSelf, 45);
      this.componentNameOne = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ComponentName>(componentSelf, 46));
      this.searchTemplatesHandlerProvider = new SwitchingProvider<app.search.launcher.TemplatesLauncherObserver>(componentSelf, 47);
      this.searchCurrenciesHandlerProvider = new SwitchingProvider<app.search.launcher.CurrencyLauncherObserver>(componentSelf, 48);
      this.signingDocumentsHandlerProvider = new SwitchingProvider<signing.event.SigningEventHandler>(componentSelf, 49);
      this.transactionsPresenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<m20.TransactionsPresenter>(componentSelf, 50));
      this.statementsPresenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<m20.StatementsPresenter>(componentSelf, 51));
      this.transferNotificationRouterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TransferNotificationRouter>(componentSelf, 52));
      this.requestHeaderInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<okhttp3.Interceptor>(componentSelf, 54));
      this.loggingInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<okhttp3.Interceptor>(componentSelf, 56));
      this.authHttpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(componentSelf, 53));
      this.commonHttpClientProvider = this.authHttpClientProvider;
      this.httpClient = this.authHttpClientProvider;
      this.headersFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<network.RequestHeaderFactory>(componentSelf, 55));
      this.appLauncherProvider = new SwitchingProvider<app.navigation2.ApplicationListNavigation>(componentSelf, 57);
      this.registerLoanLauncher = new SwitchingProvider<app.navigation2.LoanRegisterNavigation>(componentSelf, 58);
      this.onboardingPresenter = new SwitchingProvider<ApplicationResultNavigationLauncher>(componentSelf, 59);
      this.openDepositLauncher = new SwitchingProvider<app.navigation2.DepositNavigation>(componentSelf, 60);
      this.biometricPresenter = new SwitchingProvider<app.navigation2.AccountNavigation>(componentSelf, 61);
      this.actionSheetLauncher = new SwitchingProvider<app.navigation2.TypesDialogNavigation>(componentSelf, 62);
      this.contactLauncher = new SwitchingProvider<ge.bog.contact.presentation.ContactNavigationLauncher>(componentSelf, 63);
      this.aboutPresenter = new SwitchingProvider<app.hilt.GarreZoConsentNavigator>(componentSelf, 64);
      this.paymentDetailsPresenter = new SwitchingProvider<ge.bog.payments.presentation.PaymentsLauncher>(componentSelf, 65);
      this.paymentFormLauncher = new SwitchingProvider<ge.bog.payments.presentation.PaymentFormLauncher>(componentSelf, 66);
      this.groupPaymentFormLauncher = new SwitchingProvider<ge.bog.payments.presentation.GroupPaymentsLauncher>(componentSelf, 67);
      this.searchPresenter = new SwitchingProvider<SearchLauncher>(componentSelf, 68);
      this.transferPresenter = new SwitchingProvider<TransferNavigationLauncher>(componentSelf, 69);
      this.ownTransferLauncher = new SwitchingProvider<BetweenMyAccountsNavigationLauncher>(componentSelf, 70);
      this.conversionTransferLauncher = new SwitchingProvider<ConversionNavigationLauncher>(componentSelf, 71);
      this.otherTransferLauncher = new SwitchingProvider<WithinBankNavigationLauncher>(componentSelf, 72);
      this.transferHistoryPresenter = new SwitchingProvider<TreasuryNavigationLauncher>(componentSelf, 73);
      this.componentNameTwo = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ComponentName>(componentSelf, 75));
      this.componentNameThree = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ComponentName>(componentSelf, 76));
      this.authNavigatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<auth.flow.AuthNavigator>(componentSelf, 74));
      this.fragmentAttachListenerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<jx.FragmentAttachListener>(componentSelf, 219));
      this.deviceInfoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<util.AppInfo>(componentSelf, 21));
      this.downloadAndSharerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ge.bog.shared.helper.DownloadAndSharer>(componentSelf, 220));
      this.loanSubjectsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.hilt.loans.LoanSubjects>(componentSelf, 221));
      this.loanPaymentSubjectProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.hilt.loans.LoanPaymentSubject>(componentSelf, 222));
      this.templateDebtsStoreProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.templates.delete.TemplateDebtsStore>(componentSelf, 223));
      this.moduleLogTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.analytics3.ModuleLogTracker>(componentSelf, 224));
      this.pushActionHandlerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.cleanup.CleanupRunner>(componentSelf, 78));
      this.pushActionsProvider = new SwitchingProvider<java.util.Set<app.cleanup.CleanupRunner.Cleanable>>(componentSelf, 79);
      this.fcmPushActionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.cleanup.CleanupRunner.Cleanable>(componentSelf, 81));
      this.pushMessageParserProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<usecases.PushMessageParser>(componentSelf, 82));
      this.deepLinkPushActionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.cleanup.CleanupRunner.Cleanable>(componentSelf, 83));
      this.analyticsStoreProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.preferences3.ModuleLogStore>(componentSelf, 86));
      this.galveLiaProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<tapandpayapi.GalveLiaApi>(componentSelf, 88));
      this.googlePayGatewayProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.wallet.provisioning.GooglePayGateway>(componentSelf, 87));
      this.currencyApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.appversion.CurrencyApi>(componentSelf, 93));
      this.graphqlClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.apollo.ApolloRxFactory>(componentSelf, 94));
      this.graphqlEngineProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.apollographql.apollo.ApolloClient>(componentSelf, 95));
      this.currencyCacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.version.CurrencyCache>(componentSelf, 97));
      this.signingApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<network.api.DocumentsApi>(componentSelf, 99));
    }

    /**
     * Assigns the provider fields of ids 100 to 199.
     */
    private void initializeMoreProviders(app.analytics2.AnalyticsModule appModule, app.environment.EnvironmentConfig environmentConfig,
        app.di.context.ContextHolder networkModule, chat.module.ChatServiceModule contextModule, app.wallet.PaymentsModule analyticsModule,
        app.di6.StorageModule repositoryModule, app.di6.DeviceInfoModule authModule, data.di.CardApiProvider cardApiModule,
        app.di6.NetworkModule preferenceModule, notification.module.NotificationModule notificationModule,
        app.openbanking.OpenBankingComponentProvider openBankingModule, app.storage.SettingsStoreFactory settingsStoreModule) {
      this.baseUrlProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(componentSelf, 101));
      this.cardsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<cardsdata.CardsRepository>(componentSelf, 102));
      this.cardRepositoryProvider = this.cardsRepositoryProvider;
      this.cardsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<carddatasource.CardsRemoteDataSourceImpl>(componentSelf, 103));
      this.serviceFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(componentSelf, 104));
      this.apiClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(componentSelf, 105));
      this.timelineProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(componentSelf, 106));
      this.authUserProvider = this.timelineProvider;
      this.retrofitServiceProvider = this.timelineProvider;
      this.appInfoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(componentSelf, 107));
      this.cardsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<cardmapper.CardsMapper>(componentSelf, 108));
      this.periodFormatterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<formatting.PeriodFormatter>(componentSelf, 109));
      this.dateFormatterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.common.DateFormatter>(componentSelf, 110));
      this.amountMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.mapping.AmountMapper>(componentSelf, 111));
      this.cardsLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<carddatasource.CardsLocalDataSourceImpl>(componentSelf, 112));
      this.depositsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<depositsdata.DepositsRepository>(componentSelf, 114));
      this.depositsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<depositdatasource.DepositsRemoteDataSourceImpl>(componentSelf, 115));
      this.currencyMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<amounts.CurrencyMapper>(componentSelf, 116));
      this.savingsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<depositdatasource.SavingsRemoteDataSourceImpl>(componentSelf, 118));
      this.savingsLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<depositdatasource.SavingsLocalDataSourceImpl>(componentSelf, 119));
      this.balanceMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<amounts.BalanceMapper>(componentSelf, 120));
      this.loansRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<loansdata.LoansRepository>(componentSelf, 122));
      this.loanRepositoryProvider = this.loansRepositoryProvider;
      this.loansRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(componentSelf, 123));
      this.loansMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.loan.mapper.LoanResultMapper>(componentSelf, 124));
      this.merchantsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<merchantdatasource.MerchantsRemoteDataSourceImpl>(componentSelf, 127));
      this.merchantsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<merchantmapper.MerchantsMapper>(componentSelf, 128));
      this.imageUrlFormatterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<formatting.ImageUrlFormatter>(componentSelf, 129));
      this.notificationsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<notificationsdata.NotificationsRepository>(componentSelf, 131));
      this.notificationsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<notificationdatasource.NotificationsRemoteDataSourceImpl>(componentSelf, 132));
      this.notificationsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<notificationmapper.NotificationsMapper>(componentSelf, 133));
      this.offersRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<offers.repository.OffersRepository>(componentSelf, 135));
      this.offersRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<offerdatasource.OffersRemoteDataSourceImpl>(componentSelf, 136));
      this.offersMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<offermapper.OffersMapper>(componentSelf, 137));
      this.openBankingRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<openbankingdatasource.OpenBankingRemoteDataSourceImpl>(componentSelf, 139));
      this.openBankingMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<openbankingmapper.OpenBankingMapper>(componentSelf, 140));
      this.beneficiariesRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<beneficiariesdata.BeneficiariesRepository>(componentSelf, 142));
      this.beneficiariesRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<beneficiarydatasource.BeneficiariesRemoteDataSourceImpl>(componentSelf, 143));
      this.beneficiariesMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<beneficiarymapper.BeneficiariesMapper>(componentSelf, 144));
      this.banksRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<bankdatasource.BanksRemoteDataSourceImpl>(componentSelf, 146));
      this.banksMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<bankmapper.BanksMapper>(componentSelf, 147));
      this.authorizationRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<authorizationdatasource.AuthorizationRemoteDataSourceImpl>(componentSelf, 151));
      this.authorizationMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<authorizationmapper.AuthorizationMapper>(componentSelf, 152));
      this.packagesRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<packagedatasource.PackagesRemoteDataSourceImpl>(componentSelf, 155));
      this.packagesMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<packagemapper.PackagesMapper>(componentSelf, 156));
      this.paymentsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<paymentsdata.PaymentsRepository>(componentSelf, 159));
      this.paymentsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<paymentdatasource.PaymentsRemoteDataSourceImpl>(componentSelf, 160));
      this.paymentsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<paymentmapper.PaymentsMapper>(componentSelf, 161));
      this.productRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<productdatasource.ProductRemoteDataSourceImpl>(componentSelf, 163));
      this.productMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<productmapper.ProductMapper>(componentSelf, 164));
      this.permissionsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<permissiondatasource.PermissionsRemoteDataSourceImpl>(componentSelf, 166));
      this.permissionsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<permissionmapper.PermissionsMapper>(componentSelf, 167));
      this.scaRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<scarepository.ScaRepositoryImpl>(componentSelf, 168));
      this.scaRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<scadatasource.ScaRemoteDataSourceImpl>(componentSelf, 169));
      this.scaLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<scadatasource.ScaLocalDataSourceImpl>(componentSelf, 170));
      this.scaMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<scamapper.ScaMapper>(componentSelf, 171));
      this.searchRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<searchdatasource.SearchRemoteDataSourceImpl>(componentSelf, 173));
      this.searchMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<searchmapper.SearchMapper>(componentSelf, 174));
      this.signingRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(componentSelf, 177));
      this.signingRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<repository.SigningRepository>(componentSelf, 176));
      this.statementRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.documents.StatementRepository>(componentSelf, 181));
      this.statementMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<statement.mapping.StatementMapper>(componentSelf, 182));
      this.statementRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.statements.api.StatementService>(componentSelf, 225));
      this.signingLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<signingdatasource.SigningLocalDataSourceImpl>(componentSelf, 178));
      this.signingMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.signing.mapper.SigningResponseMapper>(componentSelf, 179));
      this.signingDocumentMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<signingmapper.SigningDocumentMapper>(componentSelf, 180));
      this.transfersRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<transfersdata.TransfersRepository>(componentSelf, 183));
      this.transfersRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(componentSelf, 184));
      this.transfersMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<transfermapper.TransfersMapper>(componentSelf, 185));
      this.templatesRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.templates.data.TemplatesRepository>(componentSelf, 190));
      this.documentRepositoryProvider = this.templatesRepositoryProvider;
      this.templatesRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<templatedatasource.TemplatesRemoteDataSourceImpl>(componentSelf, 191));
      this.templatesLocalDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<templatedatasource.TemplatesLocalDataSourceImpl>(componentSelf, 192));
      this.bulkSigningRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<signingdatasource.BulkSigningRemoteDataSourceImpl>(componentSelf, 194));
      this.configurationsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<configurationdatasource.ConfigurationsRemoteDataSourceImpl>(componentSelf, 196));
      this.configurationsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<configurationmapper.ConfigurationsMapper>(componentSelf, 197));
    }

    /**
     * Assigns the provider fields of ids 200 to 217.
     */
    private void initializeRemainingProviders(app.analytics2.AnalyticsModule appModule, app.environment.EnvironmentConfig environmentConfig,
        app.di.context.ContextHolder networkModule, chat.module.ChatServiceModule contextModule, app.wallet.PaymentsModule analyticsModule,
        app.di6.StorageModule repositoryModule, app.di6.DeviceInfoModule authModule, data.di.CardApiProvider cardApiModule,
        app.di6.NetworkModule preferenceModule, notification.module.NotificationModule notificationModule,
        app.openbanking.OpenBankingComponentProvider openBankingModule, app.storage.SettingsStoreFactory settingsStoreModule) {
      this.dashboardRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dashboarddata.DashboardRepository>(componentSelf, 200));
      this.dashboardRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dashboarddatasource.DashboardRemoteDataSourceImpl>(componentSelf, 201));
      this.localizedTextFormatterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<formatting.LocalizedTextFormatter>(componentSelf, 202));
      this.applicationSigningRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<signingdatasource.ApplicationSigningRemoteDataSourceImpl>(componentSelf, 204));
      this.applicationsRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<applicationsdata.ApplicationsRepository>(componentSelf, 205));
      this.applicationsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<applicationdatasource.ApplicationsRemoteDataSourceImpl>(componentSelf, 206));
      this.ratesRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ratesdata.RatesRepository>(componentSelf, 207));
      this.ratesMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ratemapper.RatesMapper>(componentSelf, 208));
      this.ratesRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ratedatasource.RatesRemoteDataSourceImpl>(componentSelf, 209));
      this.transferSigningRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<signingdatasource.TransferSigningRemoteDataSourceImpl>(componentSelf, 214));
      this.tariffsRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<tariffdatasource.TariffsRemoteDataSourceImpl>(componentSelf, 216));
      this.tariffsMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<tariffmapper.TariffsMapper>(componentSelf, 217));
    }

    /**
     * Fills the App's injected fields. LocaleManager, environment, settings, the Zalbetia helper,
     * the session manager and the event tracker come from their singleton bindings; the FCM token
     * use case, theme controller and clipboard handler are created here, once, for the App.
     */
    private ge.bog.businessbank.App injectAppMembers(ge.bog.businessbank.App instance) {
      AppInjector.injectLocaleManager(instance, dispatcherProvider.get());
      AppInjector.injectEnvironment(instance, targetEnvironmentProvider.get());
      AppInjector.injectAppSettings(instance, dataSourceProvider.get());
      AppInjector.injectSaveFcmTokenUseCase(instance,
          new usecases.SaveFcmTokenUseCase(new usecases.GetFcmTokenUseCase(), dataSourceProvider.get()));
      AppInjector.injectThemeController(instance, new app.common.ThemeController(dataSourceProvider.get()));
      AppInjector.injectZalbetiaHelper(instance, zalbetiaHelperProvider.get());
      AppInjector.injectSessionManager(instance, sessionManagerProvider.get());
      AppInjector.injectEventTracker(instance, eventTrackerProvider.get());
      AppInjector.injectClipboardHelper(instance, environmentConfig.createClipboardHandler(
          app.di.context.ContextProvider.provideContext(networkModule),
          app.di6.ProvideSettingsStore.provideSettingsStore(repositoryModule, sharedPreferencesProvider.get())));
      return instance;
    }

    @Override
    public app.common.LocaleManager getDependencies() {
      return dispatcherProvider.get();
    }

    // Creates the binding registered under the given id.
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final AppComponentImpl component;
      private final int id;

      SwitchingProvider(AppComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      /**
       * Ids 0 to 99 are built here; any other id reaches the default branch and throws
       * AssertionError with that id. Each case reads other bindings through the component's
       * provider fields at call time, so those fields must already be set when get() runs.
       */
      private T getFirstBlock() {
        switch (id) {
          case 0:
            // Needs Firebase Analytics, Crashlytics and the event logger (cases 1 to 3); all three
            // are fetched from their providers at this point.
            return (T) component.appModule.provideAnalyticsHelper(
                (FirebaseAnalytics) component.firebaseAnalyticsProvider.get(),
                (com.google.firebase.crashlytics.FirebaseCrashlytics) component.crashlyticsProvider.get(),
                (appevents.AppEventsLogger) component.eventLoggerProvider.get());
          case 1:
            return (T) component.appModule.provideFirebaseAnalytics();
          case 2:
            return (T) component.appModule.provideFirebaseCrashlytics();
          case 3:
            return (T) component.appModule.provideAppEventsLogger(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 4:
            return (T) new LocaleManager((app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 5:
            // Settings and secure settings in case 16 read the same SharedPreferences binding from
            // case 6.
            return (T) app.di6.ProvideAuthStore.provideAuthStore(component.repositoryModule,
                (SharedPreferences) component.sharedPreferencesProvider.get());
          case 6:
            return (T) app.di6.ProvidePreferences.providePreferences(component.repositoryModule,
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 7:
            // The environment stored by the debug settings, else the default one, from this app's
            // environment set (id 13).
            return (T) component.environmentConfig.resolveSelectedEnvironment(
                (app.preferences2.AppSettings) component.dataSourceProvider.get(),
                (ge.bog.shared.EnvironmentPropertiesMap) component.environmentProvider.get());
          case 8:
            return (T) app.environment.BuildInfoFactory.provide(component.environmentConfig);
          case 9:
            return (T) new usecases.NotificationSettings((usecases.NotificationChannels) component.notificationChannelsProvider.get(),
                (app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 10:
            return (T) new usecases.NotificationChannels();
          case 11:
            return (T) new app.common.LocaleManager((app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 12:
            return (T) component.appModule.providePreferencesRepository(
                (app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 13:
            return (T) component.environmentConfig.createFirstEnvironmentSet();
          case 14:
            return (T) component.appModule.provideAnalyticsTracker(
                (analytics.AnalyticsHelper) component.analyticsTrackerProvider.get());
          case 15:
            return (T) app.environment.ContextCallbackProvider.provide(component.environmentConfig,
                app.di.context.ContextProvider.provideContext(component.networkModule),
                (app.preferences2.ClipDataHashStore) component.secureSettingsProvider.get());
          case 16:
            return (T) app.di6.ProvideSettingsStore.provideSettingsStore(component.repositoryModule,
                (SharedPreferences) component.sharedPreferencesProvider.get());
          case 17:
            // Reads six other bindings, including the chat client from case 18 and the auth user
            // manager from case 19, so those must be creatable before the controller is.
            return (T) new app.chatcontroller.ChatController((app.chat.di.ChatClient) component.chatClientProvider.get(),
                (app.auth.session.AuthUserManager) component.authUserManagerProvider.get(),
                (TargetEnvironment) component.targetEnvironmentProvider.get(),
                (LocaleManager) component.dispatcherProvider.get(),
                (util.UserSessionService) component.userSessionServiceProvider.get(),
                (auth.flow.AuthUserChangedEventPoster) component.authChangeEventProvider.get());
          // Chat environment, settings and credentials come from component methods that build new
          // objects on each call, and the two mappers are also new here.
          case 18:
            return (T) chat.module.ChatClientFactory.provide(component.contextModule,
                app.di.context.ApplicationProvider.provideApplication(component.networkModule), component.chatEnvironment(),
                new session.ChatMessageMapper(), new session.ChatFileMapper(), component.chatSettings(),
                component.chatCredentials());
          case 19:
            // Takes the provider itself rather than a session factory instance, so the factory is
            // created only when AuthUserManager asks for it.
            return (T) new app.auth.session.AuthUserManager(component.authSessionFactoryProvider);
          case 20:
            // Receives the whole component, so the factory can reach any binding on it.
            return (T) new ModelComponentBuilder(component);
          case 21:
            return (T) app.di6.ProvideDeviceInfo.provideDeviceInfo(component.authModule,
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 22:
            return (T) new auth.flow.AuthUserChangedEventPoster();
          case 23:
            return (T) component.notificationModule.createNotificationHandler(
                app.di.context.ContextProvider.provideContext(component.networkModule),
                (androidx.core.app.NotificationManagerCompat) component.notificationManagerProvider.get(),
                (app.deeplink.ExternalEventRouter) component.deepLinkRouterProvider.get());
          case 24:
            return (T) component.notificationModule.provideNotificationManager(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 25:
            // The router gets a fresh deep-link map and a new ParseDynamicLinkUseCase each time this case
            // runs, so handlers registered later in deepLinkHandlers appear only in routers
            // created after that change.
            return (T) component.notificationModule.createNotificationDispatcher(
                app.di.context.ContextProvider.provideContext(component.networkModule), component.deepLinkHandlers(),
                new usecases.ParseDynamicLinkUseCase());
          case 26:
            return (T) new OrderCardHandler();
          case 27:
            return (T) new ge.bog.applications.presentation.newapplication.OpenDepositHandler();
          case 28:
            return (T) new OpenAccountHandler();
          case 29:
            return (T) new RegisterPosHandler();
          case 30:
            return (T) new ge.bog.offers.presentation.dashboard.DashboardEventObserver();
          case 31:
            return (T) new ge.bog.offers.presentation.list.BusinessOffersNavigator();
          case 32:
            return (T) new OfferDeepLinkHandler();
          case 33:
            return (T) new app.loan.navigation.FinancialLimitLandingHandler();
          case 34:
            return (T) new app.loan.navigation.LoanOfferDetailsHandler();
          case 35:
            return (T) new app.loan.navigation.LoanLandingHandler();
          case 36:
            return (T) new app.loan.navigation.GarreZoDetailsHandler();
          case 37:
            return (T) new app.loan.navigation.GarreZoActivationHandler();
          case 38:
            return (T) new evravik.MerchantsCallerListener();
          case 39:
            return (T) new app.notifications.lifecycle.NotificationsListObserver();
          case 40:
            return (T) new velsato.PackageListLifecycleCallback();
          case 41:
            return (T) new velsato.ActivePackageLifecycleCallback();
          case 42:
            return (T) new ge.bog.payments.presentation.CategoryEventHandler();
          case 43:
            // The router is fetched through cardDetailsPresenter and cast to NavigationRouter;
            // cases 50 and 51 use the same field, so all three depend on it being bound to a
            // router.
            return (T) new app.navigation.events.ProductNavigationHandler((navigation.events.NavigationRouter) component.cardDetailsPresenter.get());
          case 44:
            // Receives the launcher map built by navigationLaunchers at creation time.
            return (T) new navigation.events.NavigationRouterImpl(component.navigationLaunchers());
          case 45:
            return (T) new app.evlerix.EvleRixRedirectHandler((ComponentName) component.componentNameOne.get());
          case 46:
            // The sign-in screen, where the navigator and the QR redirect send a signed-out user.
            return (T) component.environmentConfig.signInActivityComponent(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 47:
            return (T) new app.search.launcher.TemplatesLauncherObserver();
          case 48:
            return (T) new app.search.launcher.CurrencyLauncherObserver();
          case 49:
            return (T) new signing.event.SigningEventHandler();
          case 50:
            return (T) new m20.TransactionsPresenter((navigation.events.NavigationRouter) component.cardDetailsPresenter.get());
          case 51:
            return (T) new m20.StatementsPresenter((navigation.events.NavigationRouter) component.cardDetailsPresenter.get());
          case 52:
            return (T) new TransferNotificationRouter();
          case 53:
            // The app's OkHttp client: every request gets the device and locale headers (case 54),
            // then the optional logger (case 56).
            return (T) app.di6.ProvideOkHttpClient.provideOkHttpClient(component.preferenceModule,
                (okhttp3.Interceptor) component.requestHeaderInterceptorProvider.get(),
                (okhttp3.Interceptor) component.loggingInterceptorProvider.get());
          case 54:
            return (T) app.di6.ProvideRequestHeaderInterceptor.provideRequestHeaderInterceptor(component.preferenceModule,
                (network.RequestHeaderFactory) component.headersFactoryProvider.get());
          case 55:
            return (T) app.di6.ProvideRequestHeaderFactory.provideRequestHeaderFactory(component.preferenceModule,
                (LocaleManager) component.dispatcherProvider.get(),
                (util.AppInfo) component.deviceInfoProvider.get());
          case 56:
            // Comes straight from the module method with no other bindings; null means no logger.
            return (T) component.preferenceModule.provideNoInterceptor();
          case 57:
            return (T) new app.navigation2.ApplicationListNavigation();
          case 58:
            return (T) new app.navigation2.LoanRegisterNavigation();
          case 59:
            return (T) new ApplicationResultNavigationLauncher();
          case 60:
            return (T) new app.navigation2.DepositNavigation();
          case 61:
            return (T) new app.navigation2.AccountNavigation();
          case 62:
            return (T) new app.navigation2.TypesDialogNavigation();
          case 63:
            return (T) new ge.bog.contact.presentation.ContactNavigationLauncher();
          case 64:
            return (T) new app.hilt.GarreZoConsentNavigator();
          case 65:
            return (T) new ge.bog.payments.presentation.PaymentsLauncher();
          case 66:
            return (T) new ge.bog.payments.presentation.PaymentFormLauncher();
          case 67:
            return (T) new ge.bog.payments.presentation.GroupPaymentsLauncher();
          case 68:
            return (T) new SearchLauncher();
          case 69:
            return (T) new TransferNavigationLauncher();
          case 70:
            return (T) new BetweenMyAccountsNavigationLauncher();
          case 71:
            return (T) new ConversionNavigationLauncher();
          case 72:
            return (T) new WithinBankNavigationLauncher();
          case 73:
            return (T) new TreasuryNavigationLauncher();
          case 74:
            // Needs all three component names (sign-in, home, open-banking web authorisation);
            // componentNameOne is also used by EvleRixRedirectHandler in case 45.
            return (T) new auth.flow.AuthNavigator((ComponentName) component.componentNameOne.get(),
                (ComponentName) component.componentNameTwo.get(),
                (ComponentName) component.componentNameThree.get(),
                (app.auth.session.SessionManager) component.sessionManagerProvider.get(),
                component.environmentConfig.openBankingAuthUrlFor((TargetEnvironment) component.targetEnvironmentProvider.get()),
                (app.cleanup.CleanupRunner) component.pushActionHandlerProvider.get(),
                (auth.flow.AuthUserChangedEventPoster) component.authChangeEventProvider.get());
          case 75:
            // The home screen, opened after a successful sign-in.
            return (T) component.environmentConfig.homeActivityComponent(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 76:
            return (T) component.openBankingModule.createOfferedBankWebAuthComponent(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 77:
            return (T) app.environment.EnvironmentNameProvider.provide(component.environmentConfig,
                (TargetEnvironment) component.targetEnvironmentProvider.get());
          case 78:
            // Receives the provider for the cleanable set rather than the set, so the cleanables in
            // case 79 are built only when the runner asks for them.
            return (T) new app.cleanup.CleanupRunner(component.pushActionsProvider);
          case 79:
            // Exactly two cleanables, added in this order: the FCM token one first, then the
            // settings store. The builder is sized for two, so another cleanable needs both a new
            // add and a larger size.
            return (T) dagger.internal.SetBuilder.<app.cleanup.CleanupRunner.Cleanable>newSetBuilder(2)
                .add((app.cleanup.CleanupRunner.Cleanable) component.fcmPushActionProvider.get())
                .add((app.cleanup.CleanupRunner.Cleanable) component.deepLinkPushActionProvider.get())
                .build();
          case 80:
            return (T) app.di6.PushSettingsFactory.provide(component.repositoryModule,
                (SharedPreferences) component.sharedPreferencesProvider.get());
          case 81:
            return (T) new ge.bog.notifications.fcm.FcmTokenLogoutListener(new usecases.DeleteFcmTokenUseCase());
          case 82:
            return (T) new usecases.PushMessageParser();
          case 83:
            return (T) app.di6.ProvideCacheStore.provideCacheStore(component.repositoryModule,
                (SharedPreferences) component.sharedPreferencesProvider.get());
          case 84:
            return (T) new app.zalbetia.ConsentManager((app.zalbetia.ConsentStorage) component.consentStorageProvider.get());
          case 85:
            // Consent reads the analytics store from case 86, which is itself backed by the shared
            // preferences binding.
            return (T) component.appModule.provideAppInsightsHelper(
                (app.preferences3.ModuleLogStore) component.analyticsStoreProvider.get());
          case 86:
            return (T) component.appModule.provideAppInsightsPreferences(
                (SharedPreferences) component.sharedPreferencesProvider.get());
          case 87:
            // The wallet client needs the GalveLia API from case 88.
            return (T) component.analyticsModule.createWallet(
                (tapandpayapi.GalveLiaApi) component.galveLiaProvider.get());
          case 88:
            return (T) component.analyticsModule.getGalveLiaClient(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 89:
            // The ApiClient takes a Timeline from authUserProvider, not from timelineProvider.
            return (T) new app.remote.ApiClient((okhttp3.OkHttpClient) component.authUserProvider.get(),
                (TargetEnvironment) component.targetEnvironmentProvider.get());
          case 90:
            return (T) app.di6.AuthHttpClientFactory.provide(component.preferenceModule,
                (e70.HttpClient) component.authHttpClientProvider.get(),
                (e70.HttpClient) component.commonHttpClientProvider.get());
          case 91:
            return (T) app.di6.AuthHeadersInterceptorFactory.provide(component.preferenceModule,
                (network.RequestHeaderFactory) component.headersFactoryProvider.get());
          case 92:
            // Needs the GraphQL client from case 94.
            return (T) new app.repository.CurrencyRepositoryImpl((app.apollo.ApolloRxFactory) component.graphqlClientProvider.get());
          case 93:
            return (T) new app.appversion.CurrencyApiImpl((app.apollo.ApolloRxFactory) component.graphqlClientProvider.get());
          case 94:
            // Authentication innermost, then session expiry, then SCA handling, around the one
            // Apollo client (case 95).
            return (T) component.cardApiModule.provideBankApi(
                (com.apollographql.apollo.ApolloClient) component.graphqlEngineProvider.get());
          // The Apollo client on the app's OkHttp client (case 53), for the selected environment's
          // server.
          case 95:
            return (T) app.di6.ProvideApolloClient.provideApolloClient(component.preferenceModule,
                (okhttp3.OkHttpClient) component.authHttpClientProvider.get(),
                (TargetEnvironment) component.targetEnvironmentProvider.get());
          case 96:
            return (T) app.di6.GraphqlHttpClientFactory.provide(component.preferenceModule,
                (e70.HttpClient) component.httpClient.get(),
                (e70.HttpClient) component.commonHttpClientProvider.get());
          case 97:
            return (T) new app.version.CurrencyCache((app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 98:
            // Needs the signing API from case 99 and the signing response mapper from case 179.
            return (T) new signing2.SigningRepositoryImpl((network.api.DocumentsApi) component.signingApiProvider.get(),
                (app.signing.mapper.SigningResponseMapper) component.signingMapperProvider.get());
          case 99:
            return (T) new signingdatasource.SigningRemoteDataSourceImpl((app.apollo.ApolloRxFactory) component.graphqlClientProvider.get());
          default:
            // Reached only for ids this method does not handle.
            throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      private T getSecondBlock() {
        switch (id) {
          case 100:
            // The base URL is read once, when the resolver is constructed. Later calls to
            // baseUrlProvider do not reach an instance that has already been built.
            return (T) new imageurls.ImageUrlResolver(component.baseUrlProvider.get());
          case 101:
            // The base URL is derived from the target environment. Every mapper below that takes
            // baseUrlProvider.get() depends on this binding being resolvable first.
            return (T) appmodule.ProvideBaseUrlFactory.provideBaseUrl(component.appModule, component.targetEnvironmentProvider.get());
          case 102:
            return (T) new cardrepository.CardsRepositoryImpl(component.cardsRemoteDataSourceProvider.get(), component.cardsMapperProvider.get(), component.cardsLocalDataSourceProvider.get());
          case 103:
            // The cards remote source is given both service factories. Dropping either one changes
            // which constructor overload it needs.
            return (T) new carddatasource.CardsRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.secondaryServiceFactoryProvider.get());
          case 104:
            // The service factory needs the API client, the API client needs timeline and
            // environment, and the timeline needs session store and app info. Resolving 104
            // therefore pulls in 105, 106 and 107 in turn.
            return (T) servicemodule.ProvideServiceFactoryFactory.provideServiceFactory(component.serviceModule, component.apiClientProvider.get());
          case 105:
            return (T) coremodule.ProvideApiClientFactory.provideApiClient(component.networkModule, component.timelineProvider.get(), component.environmentProvider.get());
          case 106:
            return (T) appmodule.ProvideTimelineFactory.provideTimeline(component.appModule, component.sessionStoreProvider.get(), component.appInfoProvider.get());
          case 107:
            return (T) appmodule.ProvideAppInfoFactory.provideAppInfo(component.appModule);
          case 108:
            // The period formatter and this mapper both request dateFormatterProvider. Whether
            // they share one DateFormatter depends on how that provider field was set up, not on
            // this case.
            return (T) new cardmapper.CardsMapper(component.periodFormatterProvider.get(), component.dateFormatterProvider.get(), component.amountMapperProvider.get(),
                component.baseUrlProvider.get());
          case 109:
            return (T) new formatting.PeriodFormatter(component.dateFormatterProvider.get());
          case 110:
            return (T) new formatting.DateFormatter();
          case 111:
            return (T) new app.mapping.AmountMapper();
          case 112:
            return (T) new carddatasource.CardsLocalDataSourceImpl();
          case 113:
            return (T) new ContextResources(app.di.context.ContextProvider.provideContext(component.networkModule));
          case 114:
            return (T) new depositrepository.DepositsRepositoryImpl(component.depositsRemoteDataSourceProvider.get(), component.currencyMapperProvider.get(), component.amountMapperProvider.get());
          case 115:
            return (T) new depositdatasource.DepositsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 116:
            return (T) new amounts.CurrencyMapper();
          case 117:
            return (T) new depositrepository.SavingsRepositoryImpl(component.savingsRemoteDataSourceProvider.get(), component.savingsLocalDataSourceProvider.get(), component.balanceMapperProvider.get());
          case 118:
            return (T) new depositdatasource.SavingsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 119:
            return (T) new depositdatasource.SavingsLocalDataSourceImpl();
          case 120:
            return (T) new amounts.BalanceMapper();
          case 121:
            return (T) new events.EventDispatcher();
          case 122:
            return (T) new app.loans.LoansRepositoryImpl(component.loansRemoteDataSourceProvider.get(), component.loansMapperProvider.get());
          case 123:
            return (T) new LoansRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.secondaryServiceFactoryProvider.get());
          case 124:
            return (T) new app.loan.mapper.LoanResultMapper((String) component.baseUrlProvider.get());
          case 125:
            return (T) new loanstate.LoanStatusHolder();
          case 126:
            return (T) new merchantrepository.MerchantsRepositoryImpl(component.merchantsRemoteDataSourceProvider.get(), component.merchantsMapperProvider.get());
          case 127:
            return (T) new merchantdatasource.MerchantsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 128:
            return (T) new merchantmapper.MerchantsMapper(component.imageUrlFormatterProvider.get());
          case 129:
            return (T) new formatting.ImageUrlFormatter(component.baseUrlProvider.get());
          case 130:
            return (T) new loanstate.LoanProgressHolder();
          case 131:
            return (T) new notificationrepository.NotificationsRepositoryImpl(component.notificationsRemoteDataSourceProvider.get(), component.notificationsMapperProvider.get());
          case 132:
            return (T) new notificationdatasource.NotificationsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 133:
            return (T) new notificationmapper.NotificationsMapper(component.baseUrlProvider.get());
          case 134:
            return (T) new badges.BadgeCounter();
          case 135:
            return (T) new offers.data.OffersRepositoryImpl(component.offersRemoteDataSourceProvider.get(), component.offersMapperProvider.get());
          case 136:
            return (T) new offerdatasource.OffersRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 137:
            return (T) new offermapper.OffersMapper();
          case 138:
            return (T) new openbankingrepository.OpenBankingRepositoryImpl(component.openBankingRemoteDataSourceProvider.get(), component.openBankingMapperProvider.get());
          case 139:
            return (T) new openbankingdatasource.OpenBankingRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.secondaryServiceFactoryProvider.get());
          case 140:
            return (T) new openbankingmapper.OpenBankingMapper(component.baseUrlProvider.get());
          case 141:
            return (T) new consents.ConsentStore();
          case 142:
            return (T) new beneficiaryrepository.BeneficiariesRepositoryImpl(component.beneficiariesRemoteDataSourceProvider.get(), component.beneficiariesMapperProvider.get());
          case 143:
            return (T) new beneficiarydatasource.BeneficiariesRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 144:
            return (T) new beneficiarymapper.BeneficiariesMapper(component.dateFormatterProvider.get());
          case 145:
            return (T) new bankrepository.BanksRepositoryImpl(component.banksRemoteDataSourceProvider.get(), component.banksMapperProvider.get());
          case 146:
            return (T) new bankdatasource.BanksRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 147:
            return (T) new bankmapper.BanksMapper(component.baseUrlProvider.get());
          case 148:
            return (T) new bankselection.BankSelectionHolder();
          case 149:
            return (T) new ge.bog.openbanking.presentation.authorization.AuthorizationResultHolder();
          case 150:
            return (T) new authorizationrepository.AuthorizationRepositoryImpl(component.authorizationRemoteDataSourceProvider.get(), component.authorizationMapperProvider.get());
          case 151:
            return (T) new authorizationdatasource.AuthorizationRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 152:
            return (T) new authorizationmapper.AuthorizationMapper(component.baseUrlProvider.get(), component.imageUrlFormatterProvider.get(), component.dateFormatterProvider.get());
          case 153:
            return (T) new ge.bog.packages.presentation.checkout.CheckoutStateHolder();
          case 154:
            return (T) new packages.data.PackagesRepositoryImpl(component.packagesRemoteDataSourceProvider.get(), component.packagesMapperProvider.get());
          case 155:
            return (T) new packagedatasource.PackagesRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 156:
            return (T) new packagemapper.PackagesMapper(component.amountMapperProvider.get(), component.baseUrlProvider.get());
          case 157:
            // The web URL comes from the same target environment as the base URL in case 101, so
            // the two stay consistent when the environment changes.
            return (T) appmodule.ProvideWebUrlFactory.provideWebUrl(component.appModule, component.targetEnvironmentProvider.get());
          case 158:
            return (T) new paymentstate.PaymentFormState();
          case 159:
            return (T) new paymentrepository.PaymentsRepositoryImpl(component.paymentsRemoteDataSourceProvider.get(), component.paymentsMapperProvider.get());
          case 160:
            return (T) new paymentdatasource.PaymentsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 161:
            return (T) new paymentmapper.PaymentsMapper(component.baseUrlProvider.get(), component.dateFormatterProvider.get());
          case 162:
            return (T) new ProductRepositoryImpl(component.productRemoteDataSourceProvider.get(), component.productMapperProvider.get());
          case 163:
            return (T) new productdatasource.ProductRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 164:
            return (T) new productmapper.ProductMapper(component.baseUrlProvider.get(), component.imageUrlFormatterProvider.get());
          case 165:
            return (T) new permission.data.PermissionsRepositoryImpl(component.permissionsRemoteDataSourceProvider.get(), component.permissionsMapperProvider.get());
          case 166:
            return (T) new permissiondatasource.PermissionsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 167:
            return (T) new permissionmapper.PermissionsMapper();
          case 168:
            return (T) new scarepository.ScaRepositoryImpl(component.scaRemoteDataSourceProvider.get(), component.scaLocalDataSourceProvider.get(), component.scaMapperProvider.get());
          case 169:
            // The SCA remote source is the only data source here that also receives a signature
            // generator. Its constructor order is factory first, then generator.
            return (T) new scadatasource.ScaRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.signatureGeneratorProvider.get());
          case 170:
            return (T) new scadatasource.ScaLocalDataSourceImpl();
          case 171:
            return (T) new scamapper.ScaMapper(component.baseUrlProvider.get());
          case 172:
            return (T) new searchrepository.SearchRepositoryImpl(component.searchRemoteDataSourceProvider.get(), component.searchMapperProvider.get());
          case 173:
            return (T) new searchdatasource.SearchRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 174:
            return (T) new searchmapper.SearchMapper();
          case 175:
            return (T) new searchhistory.SearchHistoryStore();
          case 176:
            return (T) new signing2.SigningRepositoryImpl((network.api.DocumentsApi) component.signingRemoteDataSourceProvider.get(),
                component.signingMapperProvider.get());
          case 177:
            return (T) new signingdatasource.SigningRemoteDataSourceImpl((app.apollo.ApolloRxFactory) component.graphqlClientProvider.get());
          case 178:
            return (T) new signingdatasource.SigningLocalDataSourceImpl();
          case 179:
            return (T) new app.signing.mapper.SigningResponseMapper(new sca.mapper.SignRowMapper(),
                new app.mapper4.ContractMapper(new app.mapper4.ResultMapper()), new sca.mapper.PaymentMapper(),
                (String) component.baseUrlProvider.get());
          case 180:
            return (T) new signingmapper.SigningDocumentMapper(component.baseUrlProvider.get());
          case 181:
            // Statements are fetched through the secondary service factory only. This differs from
            // most remote sources, which use the primary one.
            return (T) new app.documents.ApolloStatementRepository((app.apollo.ApolloRxFactory) component.graphqlClientProvider.get(),
                (network.RequestHeaderFactory) component.headersFactoryProvider.get());
          case 182:
            return (T) new statement.mapping.StatementMapper((String) component.baseUrlProvider.get());
          case 183:
            return (T) new TransfersRepositoryImpl(component.transfersRemoteDataSourceProvider.get(), component.transfersMapperProvider.get());
          case 184:
            return (T) new TransfersRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 185:
            return (T) new transfermapper.TransfersMapper(component.amountMapperProvider.get(), component.periodFormatterProvider.get(), component.balanceMapperProvider.get(),
                component.baseUrlProvider.get());
          case 186:
            // Both the settings store and the preference store in case 188 are built on the same
            // shared preferences provider.
            return (T) settingsmodule.ProvideSettingsStoreFactory.provideSettingsStore(component.settingsStoreModule, component.sharedPreferencesProvider.get());
          case 187:
            return (T) new quicklinks.QuickLinksState();
          case 188:
            return (T) coremodule.ProvidePreferenceStoreFactory.providePreferenceStore(component.repositoryModule, component.sharedPreferencesProvider.get());
          case 189:
            return (T) new paymentstate.PaymentTemplateState();
          case 190:
            // The templates mapper comes from a component method call rather than a provider
            // field, so it is requested each time this repository is constructed.
            return (T) new app.templates2.TemplatesRepositoryImpl(component.templatesRemoteDataSourceProvider.get(), component.templatesLocalDataSourceProvider.get(), component.templatesMapper());
          case 191:
            return (T) new templatedatasource.TemplatesRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.secondaryServiceFactoryProvider.get());
          case 192:
            return (T) new templatedatasource.TemplatesLocalDataSourceImpl();
          case 193:
            return (T) new signingrepository.BulkSigningRepositoryImpl(component.bulkSigningRemoteDataSourceProvider.get(), component.signingMapperProvider.get());
          case 194:
            return (T) new signingdatasource.BulkSigningRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 195:
            return (T) new configurationrepository.ConfigurationsRepositoryImpl(component.configurationsRemoteDataSourceProvider.get(), component.configurationsMapperProvider.get());
          case 196:
            return (T) new configurationdatasource.ConfigurationsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 197:
            return (T) new configurationmapper.ConfigurationsMapper();
          case 198:
            return (T) new posdatasource.PosRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 199:
            return (T) new posmapper.PosMapper(component.baseUrlProvider.get());
          default:
            // Only an id from 100 to 199 with no case here reaches this. That means a provider was
            // created with an id this switch does not list.
            throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      private T getThirdBlock() {
        switch (id) {
          case 200:
            return (T) new dashboardrepository.DashboardRepositoryImpl(component.dashboardRemoteDataSourceProvider.get(), component.localizedTextFormatterProvider.get());
          case 201:
            return (T) new dashboarddatasource.DashboardRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 202:
            return (T) new formatting.LocalizedTextFormatter(component.localeManagerProvider.get());
          case 203:
            return (T) new signingrepository.ApplicationSigningRepositoryImpl(component.applicationSigningRemoteDataSourceProvider.get(), component.signingMapperProvider.get());
          case 204:
            return (T) new signingdatasource.ApplicationSigningRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 205:
            // As with templates, the applications mapper is obtained by a method call, not through
            // a provider.
            return (T) new applicationrepository.ApplicationsRepositoryImpl(component.applicationsRemoteDataSourceProvider.get(), component.applicationsMapper());
          case 206:
            return (T) new applicationdatasource.ApplicationsRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.secondaryServiceFactoryProvider.get());
          case 207:
            // The constructor takes the mapper first and the remote source last, unlike the other
            // repositories. Keep this order if the constructor changes.
            return (T) new raterepository.RatesRepositoryImpl(component.ratesMapperProvider.get(), component.dateFormatterProvider.get(), component.ratesRemoteDataSourceProvider.get());
          case 208:
            return (T) new ratemapper.RatesMapper(component.baseUrlProvider.get());
          case 209:
            // Rates are also fetched through the secondary service factory only.
            return (T) new ratedatasource.RatesRemoteDataSourceImpl(component.secondaryServiceFactoryProvider.get());
          case 210:
            return (T) new ratepreferences.RatePreferences(component.sharedPreferencesProvider.get());
          case 211:
            return (T) new conversion.ConversionState();
          case 212:
            // Session state is derived from the session manager through the app module.
            return (T) appmodule.ProvideSessionStateFactory.provideSessionState(component.appModule, component.sessionManagerProvider.get());
          case 213:
            return (T) new signingrepository.TransferSigningRepositoryImpl(component.transferSigningRemoteDataSourceProvider.get(), component.signingMapperProvider.get());
          case 214:
            return (T) new signingdatasource.TransferSigningRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 215:
            return (T) new tariffrepository.TariffsRepositoryImpl(component.tariffsRemoteDataSourceProvider.get(), component.tariffsMapperProvider.get());
          case 216:
            return (T) new tariffdatasource.TariffsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 217:
            return (T) new tariffmapper.TariffsMapper(component.imageUrlFormatterProvider.get());
          case 218:
            // The one session manager of the app (five-minute idle timeout), from the environment
            // module.
            return (T) component.environmentConfig.createSessionManager();
          case 219:
            // Reports fragment screens to Zalbetia through the shared helper (case 12).
            return (T) new app.zalbetia.ZalbetiaFragmentCallbacks(
                (app.zalbetia.ZalbetiaHelper) component.zalbetiaHelperProvider.get());
          case 220:
            return (T) app.di6.ProvideDownloadAndSharer.provideDownloadAndSharer(component.preferenceModule,
                app.di.context.ContextProvider.provideContext(component.networkModule),
                (network.RequestHeaderFactory) component.headersFactoryProvider.get());
          case 221:
            // Shared by every screen that posts or observes loan events, so one instance.
            return (T) new app.hilt.loans.LoanSubjects();
          case 222:
            return (T) new app.hilt.loans.LoanPaymentSubject();
          case 223:
            return (T) new app.templates.delete.TemplateDebtsStore();
          case 224:
            return (T) component.appModule.provideAppInsightsHelper(
                component.appModule.provideAppInsightsPreferences(
                    (SharedPreferences) component.sharedPreferencesProvider.get()));
          case 225:
            // The statement service over the Apollo statement source (case 181) and its mapper
            // (case 182); the export formats and languages are the fixed list.
            return (T) new app.operation.OperationRepositoryImpl(component.statementRemoteDataSourceProvider.get(),
                new app.documents.StaticExportOptions(), component.statementMapperProvider.get());
          default:
            // An id from 200 to 225 is handled above. Any other id in 200–299 lands here, so a
            // case added after 225 must also be added to this switch.
            throw new AssertionError(id);
        }
      }

      /**
       * Ids 0–99 go to getFirstBlock, 100–199 to getSecondBlock and 200–299 to getThirdBlock. For
       * example, id 157 gives block 1, so the web URL is built in getSecondBlock. Any id of 300 or
       * more, or a negative id below -99, throws before any block runs. A new binding must take an
       * id inside the block whose switch holds its case.
       */
      @Override
      public T get() {
        // Ids are grouped by hundreds, each group created by its own method.
        int block = id / 100;
        if (block != 0) {
          if (block != 1) {
            if (block != 2) {
              throw new AssertionError(id);
            }
            return getThirdBlock();
          }
          return getSecondBlock();
        }
        return getFirstBlock();
      }}}

  /**
   * One instance is created for each retained activity scope, and it lives across configuration
   * changes of the activity. Its providers therefore cache values for that whole span, not for a
   * single activity instance.
   */
  private static final class ActivityRetainedComponentImpl extends app.di.ActivityRetainedComponent {
        private Provider<dagger.hilt.android.ActivityRetainedLifecycle> retainedLifecycleProvider;

    /**
     * This field is assigned only in initialize(), which the constructor calls. Any get() made
     * before the constructor finishes would hit a null field.
     */
    private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> cachedProvider;
    private final AppComponentImpl appComponentImpl;

    /**
     * This is a self reference that is handed to child builders and to SwitchingProvider. Inner
     * providers use it to resolve bindings against this exact scope instance.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityComponentHolder> componentHolderProvider;

    /**
     * This must run from the constructor after appComponentImpl is assigned, because the
     * SwitchingProvider captures that field. If it ran earlier, the provider would hold null.
     */
    private void initialize() {
      // DoubleCheck makes the holder a single instance per retained scope. Without the
      // wrapper, every getActivityComponent call would build a new holder and lose the retained
      // state.
      this.componentHolderProvider = DoubleCheck.provider(new SwitchingProvider<ActivityComponentHolder>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    /**
     * Every call returns the same cached holder for this retained component.
     */
    @Override
    public ActivityComponentHolder getActivityComponent() {
      return componentHolderProvider.get();
    }

    /**
     * A new builder is returned on each call. The builders share this retained component as their
     * parent.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityBuilder() {
      return new ActivityBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * The field assignment has to come before initialize(), which reads appComponentImpl.
     */
    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();
    }

    /**
     * A single class serves every binding of this scope, and the binding is chosen by the integer
     * id. The id must match a case in get(). Any other id throws AssertionError when get() is
     * first called, not when the provider is constructed.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is defined. It yields the retained lifecycle value that comes from the Hilt
        // factory.
        switch (id) {
          case 0:
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reaching this case means a provider was built with an id that has no binding.
          default: throw new AssertionError(id);
        }
      }
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return cachedProvider.get();
    }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getRetainedLifecycle() {
            // Goes through the wrapped provider set in initialize, so that wrapper decides whether
            // the value is reused.
            return retainedLifecycleProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a fresh builder tied to this retained scope. The Activity itself
            // is supplied later through setActivity.
            return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle retainedLifecycle() {
            return retainedLifecycleProvider.get();
        }}


  /**
   * Works for one Activity. It owns the per-screen factory providers and reads app-wide objects
   * through appComponent.
   */
  private static final class ActivityComponentImpl extends app.di.ActivityComponent {

    /**
     * This self reference is passed to child fragment builders as their parent activity component.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private final ActivityRetainedComponentImpl component;
    private final AppComponentImpl module;
    private Provider<AuthorizationViewModel.Factory> offeredBankAuthProvider;

    private Provider<AccountsViewModel2.Factory> otherBankAccounts;

    private Provider<AccountTransactionsViewModel.Factory> otherBankDetails;

    private Provider<PackageCreationViewModel.Factory> packageCheckout;

    private Provider<PackagesViewModel.PackagesViewModelFactory> packageList;

    private Provider<EvvaViaViewModel.EvvaViaFactory> packageEvvaViaProvider;

    private Provider<PaymentFormViewModel.Factory> paymentForm;

    private Provider<DocumentExportLinkBuilder> sharedProvider;

    private Provider<AccountDetailsViewModel.Factory> accountDetailsProvider;

    private Provider<EvleRixDetailsViewModel.Factory> authDetailsProvider;

    private Provider<FilterViewModel.FilterViewModelFactory> operationsFilterProvider;

    private Provider<CertificateDetailsViewModel.Factory> certificateDetailsProvider;

    private Provider<DepositEvvaViaViewModel.Factory> depositEvvaViaProvider;

    private Provider<DepositDetailsViewModel.Factory> depositDetailsProvider;

    private Provider<DepositGoalViewModel2.Factory> depositGoalProvider;

    private Provider<CreditLineViewModel.Factory> creditLineProvider;

    private Provider<LoanDetailsViewModel.LoanDetailsViewModelFactory> loanDetailsProvider;

    private Provider<GarreZoDetailsViewModel.Factory> garreZoDetailsProvider;

    private Provider<FinancialLimitLoanPresenter.Factory> financialLimitProvider;

    private Provider<LimitLoanDecisionViewModel.LimitLoanDecisionViewModelFactory> financialLimitLandingProvider;

    private Provider<LoanEvvaViaViewModel.LoanEvvaViaViewModelFactory> loanEvvaViaProvider;

    private Provider<LoansLandingViewModel.Factory> loanLandingProvider;

    private Provider<LoanOfferDetailsViewModel.Factory> loanOfferDetailsProvider;

    private Provider<LoanOfferEvvaViaViewModel.Factory> loanOfferEvvaViaProvider;

    private Provider<PayLoanViewModel.Factory> loanPaymentProvider;

    private Provider<BusinessLoanPrepaymentViewModel.Factory> businessLoanPrepaymentProvider;

    private Provider<CreditLinePrepaymentViewModel.Factory> loanCreditLinePrepaymentProvider;

    private Provider<OperationDetailsViewModel2.Factory> merchantOperationDetailsProvider;

    private Provider<OperationsFilterViewModel.Factory> merchantFilterProvider;

    private Provider<NotificationDetailsViewModel.Factory> notificationDetailsProvider;

    private Provider<BusinessOfferDetailsViewModel.Factory> businessOfferDetailsProvider;

    private Provider<BusinessOffersFilterViewModel.Factory> businessOfferFilterProvider;

    private Provider<OfferLeadingViewModel.Factory> offerLeadingProvider;

    private Provider<BusinessOffersViewModel.BusinessOffersViewModelFactory> businessOffersProvider;

    /**
     * Points at this instance so each SwitchingProvider can reach back into this component. It is
     * set at declaration, so it is already non-null when initialize passes it on.
     */
    private final ActivityComponentImpl activityComponentImpl2 = this;

    private final AppComponentImpl appComponent;

    /**
     * Passed to every SwitchingProvider together with appComponent and this instance, so factories
     * can draw on all three levels.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Each call builds a new use case around the repository currently returned by the app
     * component's provider. The same pattern holds for the other use-case methods here.
     */
    private GetStatementListUseCase getStatementListUseCase() {
      return new GetStatementListUseCase(appComponent.statementRepositoryProvider.get());
    }

    /**
     * The fields every BaseActivity has (navigator, fragment attach listener, activity host and
     * session manager), through BaseInjections. A screen that extends BaseActivity calls this
     * before setting its own fields.
     */
    private <A extends BaseActivity> A injectBaseActivityMembers(A activity) {
      BaseInjections.setBaseActivityCallback(activity, appComponent.authNavigatorProvider.get());
      BaseInjections.setBaseActivityNavigator(activity, appComponent.fragmentAttachListenerProvider.get());
      BaseInjections.setBaseActivityTracker(activity,
          appComponent.notificationModule.bindNotificationSource(appComponent.deepLinkRouterProvider.get()));
      BaseInjections.setBaseActivityRepository(activity, appComponent.sessionManagerProvider.get());
      return activity;
    }

    /**
     * The home screen: its BaseActivity fields, then its own (HomeActivity has no injector class,
     * so they are set directly, as a members injector would).
     */
    private HomeActivity injectHomeActivityMembers(HomeActivity activity) {
      injectBaseActivityMembers(activity);
      activity.zalbetiaHelper = appComponent.zalbetiaHelperProvider.get();
      activity.navigationController = appComponent.navigationRouterProvider.get();
      activity.analyticsHelper = appComponent.analyticsHelperProvider.get();
      activity.appInsightsHelper = appComponent.moduleLogTrackerProvider.get();
      activity.googlePayClient = appComponent.googlePayGatewayProvider.get();
      activity.notificationDispatcher = appComponent.deepLinkRouterProvider.get();
      return activity;
    }

    // Member injection of the activities whose fields are set through their own injector
    // classes: the BaseActivity fields first (for screens built on BaseActivity), then the
    // screen's own, each from its binding in this or the singleton component.
    private AccountDetailsActivity injectAccountDetailsActivityMembers(AccountDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.products.presentation.accounts.details.AccountDetailsInjections.setAccountDetailsCallback(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.products.presentation.accounts.details.AccountDetailsInjections.setDownloadAndSharer(activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.products.presentation.accounts.details.AccountDetailsInjections.setAccountDetailsViewModelFactory(activity, accountDetailsProvider.get());
      return activity;
    }

    private ActivePackageActivity injectActivePackageActivity2(ActivePackageActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.packages.presentation.active.ActivePackageInjectionHelper.injectFactory(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.packages.presentation.active.ActivePackageInjectionHelper.injectViewModelFactory(activity, appComponent.deepLinkRouterProvider.get());
      return activity;
    }

    private AppUpdateActivity injectAppUpdateActivity2(AppUpdateActivity activity) {
      ge.bog.maintenance.presentation.AppUpdateActivityInjector.setViewModelFactory(activity, appComponent.dataSourceProvider.get());
      return activity;
    }

    private BaseSigningActivity injectBaseSigningActivityMembers(BaseSigningActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.signing.presentation.base.BaseSigningActivityFieldInjector.setZalbetiaHelper(activity, appComponent.zalbetiaHelperProvider.get());
      return activity;
    }

    private BusinessLoanPrepaymentActivity injectBusinessLoanPrepaymentActivity2(BusinessLoanPrepaymentActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentInjections.injectDependency(activity, businessLoanPrepaymentProvider.get());
      ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentInjections.injectSecondDependency(activity, appComponent.dispatcherProvider.get());
      return activity;
    }

    private BusinessOfferDetailsActivity injectBusinessOfferDetailsActivity2(BusinessOfferDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.offers.presentation.details.BusinessOfferDetailsActivityInjector.setSharer(activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.offers.presentation.details.BusinessOfferDetailsActivityInjector.setViewModelFactory(activity, businessOfferDetailsProvider.get());
      return activity;
    }

    private BusinessOfferLeadingActivity injectBusinessOfferLeadingActivity2(BusinessOfferLeadingActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.offers.presentation.leading.BusinessOfferLeadingInjectionHelper.injectFactory(activity, offerLeadingProvider.get());
      return activity;
    }

    private BusinessOffersActivity injectBusinessOffersActivity2(BusinessOffersActivity activity) {
      ge.bog.offers.presentation.list.BusinessOffersInjectionHelper.injectFactory(activity, businessOffersProvider.get());
      return activity;
    }

    private BusinessOffersFilterActivity injectBusinessOffersFilterActivityMembers(BusinessOffersFilterActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.offers.presentation.filter.BusinessOffersFilterInjectionHelper.injectFactory(activity, businessOfferFilterProvider.get());
      return activity;
    }

    private CardDetailsActivity injectCardDetailsActivityMembers(CardDetailsActivity activity) {
      ge.bog.products.presentation.accounts.cards.CardDetailsInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.products.presentation.accounts.cards.CardDetailsInjectors.setSharer(activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.products.presentation.accounts.cards.CardDetailsInjectors.setNavigator(activity, appComponent.googlePayGatewayProvider.get());
      return activity;
    }

    private FinancialLimitActivity injectFinancialLimitActivityMembers(FinancialLimitActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.financiallimit.FinancialLimitInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.loans.presentation.financiallimit.FinancialLimitInjections.injectSecondDependency(activity, financialLimitProvider.get());
      ge.bog.loans.presentation.financiallimit.FinancialLimitInjections.injectThirdDependency(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private FinancialLimitLandingActivity injectFinancialLimitLanding(FinancialLimitLandingActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingInjections.injectSecondDependency(activity, financialLimitLandingProvider.get());
      ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingInjections.injectThirdDependency(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private GroupPaymentResultActivity injectGroupPaymentResult(GroupPaymentResultActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setResultFactory(activity, sharedProvider.get());
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setSharer(activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setDownloader(activity, appComponent.zalbetiaHelperProvider.get());
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setNavigator(activity, appComponent.templateDebtsStoreProvider.get());
      return activity;
    }

    private GroupPaymentsActivity injectGroupPaymentsActivityMembers(GroupPaymentsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.payments.presentation.form.group.GroupPaymentsInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private LoanCreditLinePrepaymentActivity injectLoanCreditLinePrepayment(LoanCreditLinePrepaymentActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.prepayment.creditline.LoanCreditLinePrepaymentInjections.injectDependency(activity, loanCreditLinePrepaymentProvider.get());
      return activity;
    }

    private LoanEvvaViaActivity injectLoanEvvaViaActivityMembers(LoanEvvaViaActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaInjections.injectSecondDependency(activity, loanEvvaViaProvider.get());
      ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaInjections.injectThirdDependency(activity, appComponent.loanSubjectsProvider.get());
      ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaInjections.injectFourthDependency(activity, appComponent.dispatcherProvider.get());
      return activity;
    }

    private LoanLandingActivity injectLoanLanding(LoanLandingActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.landing.LoanLandingInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.loans.presentation.landing.LoanLandingInjections.injectSecondDependency(activity, loanLandingProvider.get());
      ge.bog.loans.presentation.landing.LoanLandingInjections.injectThirdDependency(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private LoanOfferDetailsActivity injectLoanOfferDetails(LoanOfferDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectSecondDependency(activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectThirdDependency(activity, loanOfferDetailsProvider.get());
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectFourthDependency(activity, appComponent.loanSubjectsProvider.get());
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectFifthDependency(activity, appComponent.dispatcherProvider.get());
      return activity;
    }

    private LoanOfferEvvaViaActivity injectLoanOfferEvvaVia(LoanOfferEvvaViaActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectSecondDependency(activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectThirdDependency(activity, loanOfferEvvaViaProvider.get());
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectFourthDependency(activity, appComponent.loanSubjectsProvider.get());
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectFifthDependency(activity, appComponent.dispatcherProvider.get());
      return activity;
    }

    private LoanPaymentActivity injectLoanPaymentActivityMembers(LoanPaymentActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.payment.LoanPaymentInjections.injectDependency(activity, loanPaymentProvider.get());
      return activity;
    }

    private LoanResultActivity injectLoanResult2(LoanResultActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.result.LoanResultActivityInjector.injectPresenter(activity, appComponent.loanPaymentSubjectProvider.get());
      return activity;
    }

    private MerchantOperationDetailsActivity injectMerchantOperationDetails(MerchantOperationDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.merchants.presentation.details.MerchantOperationDetailsActivityInjector.setViewModelFactory(activity, merchantOperationDetailsProvider.get());
      return activity;
    }

    private MerchantOperationsFilterActivity injectMerchantOperationsFilterActivityMembers(MerchantOperationsFilterActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.merchants.presentation.filter.MerchantOperationsFilterActivityInjector.setViewModelFactory(activity, merchantFilterProvider.get());
      return activity;
    }

    private PaymentsActivity injectPaymentsActivity2(PaymentsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.payments.presentation.PaymentsInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.payments.presentation.PaymentsInjectors.setViewModelFactory(activity, appComponent.moduleLogTrackerProvider.get());
      return activity;
    }

    private QrScannerActivity injectQrScannerActivityMembers(QrScannerActivity activity) {
      ge.bog.qrauthorization.presentation.scanner.QrScannerInjections.setQrScannerNavigator(activity, appComponent.zalbetiaHelperProvider.get());
      return activity;
    }

    private SearchActivity injectSearchActivity2(SearchActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.search.presentation.SearchInjections.setSearchCallback(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.search.presentation.SearchInjections.setSearchRepository(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    /**
     * The sign-in screen: its BaseActivity fields, then its own. The update check and the
     * maintenance check have no binding of their own and are built here for each activity.
     */
    private SignInActivity injectSignInActivity2(SignInActivity activity) {
      injectBaseActivityMembers(activity);
      activity.setAppPreferences((app.preferences2.AppSettings) appComponent.dataSourceProvider.get());
      activity.setAppVersionInfoUseCase(new app.info.AppInfoSource(new app.info.data.AppInfoRepositoryImpl(
          new app.appversion.ApolloAppVersionRepository((app.apollo.ApolloRxFactory) appComponent.graphqlClientProvider.get()),
          new app.version.AppVersionChecker((app.preferences2.AppSettings) appComponent.dataSourceProvider.get()))));
      activity.setAnalyticsHelper((analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      activity.setAuthHelper(appComponent.authNavigatorProvider.get());
      activity.setZalbetiaHelper(appComponent.zalbetiaHelperProvider.get());
      activity.setNotificationDispatcher(appComponent.deepLinkRouterProvider.get());
      activity.setUnderConstructionUseCase(new app.remote.MaintenanceChecker(appComponent.authHttpClientProvider.get(),
          (TargetEnvironment) appComponent.targetEnvironmentProvider.get()));
      return activity;
    }

    private SearchNavigationActivity injectSearchNavigationActivityMembers(SearchNavigationActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.search.presentation.SearchNavigationInjections.setSearchNavigationRepository(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private SigningBulkDocumentsActivity injectSigningBulkDocumentsActivity2(SigningBulkDocumentsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsActivityInjector.setAnalyticsHelper(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private SigningBulkDocumentsDetailsActivity injectSigningBulkDocumentsDetailsActivity2(SigningBulkDocumentsDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.signing.presentation.bulk.documents.details.SigningBulkDocumentsDetailsActivityInjector.setZalbetiaHelper(activity, appComponent.zalbetiaHelperProvider.get());
      return activity;
    }

    private TransferScaSettingsActivity injectTransferScaSettingsActivity2(TransferScaSettingsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.settings.presentation.sca.TransferScaSettingsInjections.setTransferScaSettingsCallback(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }
    private MerchantsActivity injectMerchantsActivityMembers(MerchantsActivity activity) {
      injectBaseActivityMembers(activity);
      MerchantsActivityInjector.injectNavigationRouter(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private OpenDepositUseCase openDepositUseCase() {
      return new OpenDepositUseCase(appComponent.depositRepositoryProvider.get());
    }

    private NewApplicationResultActivity injectNewApplicationResultActivityMembers(
        NewApplicationResultActivity activity) {
      injectBaseActivityMembers(activity);
      NewApplicationResultInjectors.injectNavigationRouter(activity, appComponent.navigationRouterProvider.get());
      NewApplicationResultInjectors.injectFeedbackManager(activity, appComponent.feedbackManagerProvider.get());
      NewApplicationResultInjectors.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    private GetCardsUseCase getCardsUseCase() {
      return new GetCardsUseCase(appComponent.cardRepositoryProvider.get());
    }

    private NotificationDetailsActivity injectNotificationDetailsActivityMembers(
        NotificationDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // documentLoader() is a method on the app component rather than a provider field, so it is
      // reached by a call here.
      NotificationDetailsActivityInjector.injectDocumentLoader(activity, appComponent.documentLoader());
      // Reads a field set in initialize (index 18), so it must not run before initialize.
      NotificationDetailsActivityInjector.injectViewModelFactory(activity, notificationDetailsProvider.get());
      NotificationDetailsActivityInjector.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    private GetCardDetailsUseCase getCardDetailsUseCase() {
      return new GetCardDetailsUseCase(appComponent.cardRepositoryProvider.get());
    }

    private NotificationsManagementActivity injectNotificationsManagementActivityMembers(
        NotificationsManagementActivity activity) {
      injectBaseActivityMembers(activity);
      NotificationsManagementActivityInjector.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    private GetPackagesUseCase getPackagesUseCase() {
      return new GetPackagesUseCase(appComponent.packageRepositoryProvider.get());
    }

    /**
     * Skips the four BaseInjections calls. The locale manager comes through this screen's own
     * helper, and analytics, session and fragment-attach listener are not set here.
     */
    private OpenBankingOfferedBankWebAuthActivity injectOfferedBankWebAuthActivityMembers(
        OpenBankingOfferedBankWebAuthActivity activity) {
      // Uses the provider set at index 23.
      OpenBankingOfferedBankWebAuthInjectionHelper.injectViewModelFactory(activity, offeredBankAuthProvider.get());
      OpenBankingOfferedBankWebAuthInjectionHelper.injectLocaleManager(activity, appComponent.localeManagerProvider.get());
      OpenBankingOfferedBankWebAuthInjectionHelper.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    private GetPackageDetailsUseCase getPackageDetailsUseCase() {
      return new GetPackageDetailsUseCase(appComponent.packageRepositoryProvider.get());
    }

    private OpenBankingTermsAndConditionsActivity injectTermsAndConditionsActivityMembers(
        OpenBankingTermsAndConditionsActivity activity) {
      injectBaseActivityMembers(activity);
      OpenBankingTermsInjectionHelper.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    private GetReferenceDataUseCase getReferenceDataUseCase() {
      return new GetReferenceDataUseCase(appComponent.referenceRepositoryProvider.get());
    }

    private OperationDetailsActivity injectOperationDetailsActivityMembers(
        OperationDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      OperationDetailsActivityFieldInjector.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      OperationDetailsActivityFieldInjector.injectDocumentLoader(activity, appComponent.documentLoader());
      return activity;
    }

    private ActivatePackageUseCase activatePackageUseCase() {
      return new ActivatePackageUseCase(appComponent.packageRepositoryProvider.get());
    }

    private OperationsFilterActivity injectOperationsFilterActivityMembers(
        OperationsFilterActivity activity) {
      injectBaseActivityMembers(activity);
      OperationsFilterActivityFieldInjector.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      OperationsFilterActivityFieldInjector.injectViewModelFactory(activity, operationsFilterProvider.get());
      return activity;
    }

    /**
     * Builds a new mapper on every call from the date formatter plus string and display resources.
     * Nothing is cached here.
     */
    private OperationDisplayMapper operationDisplayMapper() {
      return new OperationDisplayMapper(appComponent.dateFormatterProvider.get(), stringProvider(),
          displayResources());
    }

    private OtherBankAccountDetailsActivity injectOtherBankAccountDetailsActivityMembers(
        OtherBankAccountDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      OtherBankAccountDetailsInjectionHelper.injectViewModelFactory(activity, otherBankDetails.get());
      OtherBankAccountDetailsInjectionHelper.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    private GetBankConsentsUseCase getBankConsentsUseCase() {
      return new GetBankConsentsUseCase(appComponent.bankConsentRepositoryProvider.get());
    }

    private OtherBankAccountsActivity injectOtherBankAccountsActivityMembers(
        OtherBankAccountsActivity activity) {
      injectBaseActivityMembers(activity);
      OtherBankAccountsInjectionHelper.injectViewModelFactory(activity, otherBankAccounts.get());
      OtherBankAccountsInjectionHelper.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    private GetTemplatesUseCase getTemplatesUseCase() {
      return new GetTemplatesUseCase(appComponent.templatesRepositoryProvider.get());
    }

    /**
     * Gets no navigator, unlike most screens here. Only the base fields and the view model factory
     * (index 26) are set.
     */
    private PackageCheckoutActivity injectPackageCheckoutActivityMembers(
        PackageCheckoutActivity activity) {
      injectBaseActivityMembers(activity);
      PackageCheckoutInjectors.injectViewModelFactory(activity, packageCheckout.get());
      return activity;
    }

    private GetServiceInfoUseCase getServiceInfoUseCase() {
      return new GetServiceInfoUseCase(appComponent.scaRepositoryProvider.get());
    }

    private PackageListActivity injectPackageListActivityMembers(PackageListActivity activity) {
      injectBaseActivityMembers(activity);
      PackageListInjectors.injectViewModelFactory(activity, packageList.get());
      PackageListInjectors.injectAmountFormatter(activity, appComponent.amountFormatterProvider.get());
      PackageListInjectors.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    /**
     * Combines the transfer repository with another use case built in this component, so building
     * this one also builds that one.
     */
    private GetTransferTypesUseCase getTransferTypesUseCase() {
      return new GetTransferTypesUseCase(appComponent.transferRepositoryProvider.get(),
          getTemplateGroupsUseCase());
    }

    private GetStatementTypesUseCase getStatementTypesUseCase() {
      return new GetStatementTypesUseCase(appComponent.statementRepositoryProvider.get());
    }

    private PackageEvvaViaActivity injectPackageEvvaViaActivityMembers(
        PackageEvvaViaActivity activity) {
      injectBaseActivityMembers(activity);
      PackageEvvaViaInjectors.injectViewModelFactory(activity, packageEvvaViaProvider.get());
      PackageEvvaViaInjectors.injectAmountFormatter(activity, appComponent.amountFormatterProvider.get());
      // The package-activated signal comes from the app component, so every screen given it
      // receives that same provider's object.
      PackageEvvaViaInjectors.injectPackageActivatedSignal(activity,
          appComponent.packageActivatedSignalProvider.get());
      PackageEvvaViaInjectors.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      return activity;
    }

    private CalculateLoanFeeUseCase calculateLoanFeeUseCase() {
      return new CalculateLoanFeeUseCase(appComponent.loanRepositoryProvider.get());
    }

    /**
     * The factory from index 29 is injected after the navigator and saved-payments store,
     * following the order used here.
     */
    private PaymentFormActivity injectPaymentFormActivityMembers(PaymentFormActivity activity) {
      injectBaseActivityMembers(activity);
      PaymentFormInjectors.injectAppNavigator(activity, appComponent.appNavigatorProvider.get());
      PaymentFormInjectors.injectSavedPaymentsStore(activity, appComponent.savedPaymentsStoreProvider.get());
      PaymentFormInjectors.injectViewModelFactory(activity, paymentForm.get());
      return activity;
    }

    private AddCardWithScaUseCase addCardWithScaUseCase() {
      return new AddCardWithScaUseCase(appComponent.debitCardRepositoryProvider.get());
    }

    // Every provider is scoped; the index tells the switching provider which factory to build.
    private void initialize(final Activity activity) {
      // The integer passed to each SwitchingProvider selects what it builds, so 0 through 33 must
      // stay unique and keep matching the types of the fields they are assigned to. Swapping two
      // indices still compiles but hands a screen the wrong factory, which fails only at run time.
      this.certificateDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 0));
      this.depositEvvaViaProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 1));
      this.depositDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 2));
      this.depositGoalProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 3));
      this.creditLineProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 4));
      this.loanDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 5));
      this.garreZoDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 6));
      this.financialLimitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 7));
      this.financialLimitLandingProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 8));
      this.loanEvvaViaProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 9));
      this.loanLandingProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 10));
      this.loanOfferDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 11));
      this.loanOfferEvvaViaProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 12));
      this.loanPaymentProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 13));
      this.businessLoanPrepaymentProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 14));
      this.loanCreditLinePrepaymentProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 15));
      this.merchantOperationDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 16));
      this.merchantFilterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 17));
      this.notificationDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 18));
      this.businessOfferDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 19));
      this.businessOfferFilterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 20));
      this.offerLeadingProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 21));
      this.businessOffersProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 22));
      this.offeredBankAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 23));
      this.otherBankAccounts = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 24));
      this.otherBankDetails = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 25));
      this.packageCheckout = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 26));
      this.packageList = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 27));
      this.packageEvvaViaProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 28));
      this.paymentForm = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 29));
      this.sharedProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 30));
      this.accountDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 31));
      this.authDetailsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 32));
      this.operationsFilterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, activityRetainedComponentImpl, activityComponentImpl2, 33));
    }

    /**
     * Sets no navigator and no view model factory. Only the base fields, the feedback manager and
     * the document loader are set.
     */
    private PaymentResultActivity injectPaymentResultActivityMembers(PaymentResultActivity activity) {
      injectBaseActivityMembers(activity);
      PaymentResultInjectors.injectFeedbackManager(activity, appComponent.feedbackManagerProvider.get());
      PaymentResultInjectors.injectDocumentLoader(activity, appComponent.documentLoader());
      return activity;
    }

    /**
     * Each public inject method delegates to a private members method and ignores the Activity it
     * returns.
     */
    @Override
    public void inject(PackageCheckoutActivity activity) {
      injectPackageCheckoutActivityMembers(activity);
    }

    @Override
    public void inject(BusinessOffersFilterActivity activity) {
      injectBusinessOffersFilterActivityMembers(activity);
    }

    @Override
    public void injectAccountDetails(AccountDetailsActivity activity) {
      injectAccountDetailsActivityMembers(activity);
    }

    @Override
    public void injectFinancialLimitActivity(FinancialLimitActivity activity) {
      injectFinancialLimitActivityMembers(activity);
    }

    @Override
    public void injectDashboard(BusinessOffersDashboardActivity activity) {
      injectBusinessOffersDashboardActivityMembers(activity);
    }

    @Override
    public void inject(GroupPaymentsActivity activity) {
      injectGroupPaymentsActivityMembers(activity);
    }

    @Override
    public void injectSearchNavigation(SearchNavigationActivity activity) {
      injectSearchNavigationActivityMembers(activity);
    }

    /**
     * Fills fields on the shared base Activity type, for screens that need only the common setup.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivityMembers(baseActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity activity) {
      injectHomeActivityMembers(activity);
    }

    @Override
    public void injectApplicationTypesActivity(ApplicationTypesActivity activity) {
      injectApplicationTypesActivityMembers(activity);
    }

    @Override
    public void injectDepositCertificateDetailsActivity(DepositCertificateDetailsActivity activity) {
      injectDepositCertificateDetailsActivityMembers(activity);
    }

    @Override
    public void injectFilter(MerchantOperationsFilterActivity activity) {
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

    @Override
    public void inject(PaymentResultActivity activity) {
      injectPaymentResultActivityMembers(activity);
    }

    @Override
    public void injectNewApplicationResultActivity(NewApplicationResultActivity activity) {
      injectNewApplicationResultActivityMembers(activity);
    }

    @Override
    public void inject(OtherBankAccountsActivity activity) {
      injectOtherBankAccountsActivityMembers(activity);
    }

    @Override
    public void inject(PaymentFormActivity activity) {
      injectPaymentFormActivityMembers(activity);
    }

    @Override
    public void inject(CardDetailsActivity activity) {
      injectCardDetailsActivityMembers(activity);
    }

    /**
     * Fills fields on the signing base Activity rather than on one concrete screen.
     */
    @Override
    public void injectBaseSigningActivity(BaseSigningActivity signingActivity) {
      injectBaseSigningActivityMembers(signingActivity);
    }

    @Override
    public void inject(OperationsFilterActivity activity) {
      injectOperationsFilterActivityMembers(activity);
    }

    @Override
    public void inject(OperationDetailsActivity activity) {
      injectOperationDetailsActivityMembers(activity);
    }

    @Override
    public void inject(OpenBankingTermsAndConditionsActivity activity) {
      injectTermsAndConditionsActivityMembers(activity);
    }

    @Override
    public void inject(OpenBankingOfferedBankWebAuthActivity activity) {
      injectOfferedBankWebAuthActivityMembers(activity);
    }

    @Override
    public void injectQrScanner(QrScannerActivity activity) {
      injectQrScannerActivityMembers(activity);
    }

    /**
     * The appComponent and activityRetainedComponentImpl fields are assigned before initProviders, so that the providers can
     * capture non-null parents.
     */
    private ActivityComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(activityParam);
    }

    @Override
    public void inject(BusinessOffersActivity activity) {
      injectBusinessOffersActivity2(activity);
    }

    /**
     * A new ViewModelComponentBuilder is created on each call, so every view model gets its own
     * builder state. The key set is rebuilt on every call as well.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    @Override
    public void injectCreditLineActivity(CreditLineActivity activity) {
      injectCreditLineActivity2(activity);
    }

    @Override
    public void injectSigningBulkDocumentsActivity(SigningBulkDocumentsActivity activity) {
      injectSigningBulkDocumentsActivity2(activity);
    }

    @Override
    public void injectFinancialLimitLandingActivity(FinancialLimitLandingActivity activity) {
      injectFinancialLimitLanding(activity);
    }

    @Override
    public void injectDepositDetailsActivity(DepositDetailsActivity activity) {
      injectDepositDetails(activity);
    }

    @Override
    public void inject(OtherBankAccountDetailsActivity activity) {
      injectOtherBankAccountDetailsActivityMembers(activity);
    }

    @Override
    public void injectDepositEvvaViaActivity(DepositEvvaViaActivity activity) {
      injectDepositEvvaVia(activity);
    }

    @Override
    public void inject(TransferResultActivity activity) {
      injectTransferResultActivity2(activity);
    }

    @Override
    public void inject(PaymentsActivity activity) {
      injectPaymentsActivity2(activity);
    }

    @Override
    public void inject(TransferActivity activity) {
      injectTransferActivity2(activity);
    }

    @Override
    public void injectManagement(NotificationsManagementActivity activity) {
      injectNotificationsManagementActivityMembers(activity);
    }

    @Override
    public void injectMerchants(MerchantsActivity activity) {
      injectMerchantsActivityMembers(activity);
    }

    @Override
    public void inject(BusinessOfferLeadingActivity activity) {
      injectBusinessOfferLeadingActivity2(activity);
    }

    @Override
    public void injectLoanOfferEvvaViaActivity(LoanOfferEvvaViaActivity activity) {
      injectLoanOfferEvvaVia(activity);
    }

    @Override
    public void injectAppUpdate(AppUpdateActivity activity) {
      injectAppUpdateActivity2(activity);
    }

    @Override
    public void injectLoanOfferDetailsActivity(LoanOfferDetailsActivity activity) {
      injectLoanOfferDetails(activity);
    }

    @Override
    public void injectLoanLandingActivity(LoanLandingActivity activity) {
      injectLoanLanding(activity);
    }

    @Override
    public void inject(GroupPaymentResultActivity activity) {
      injectGroupPaymentResult(activity);
    }

    @Override
    public void injectSignInActivity(SignInActivity activity) {
      injectSignInActivity2(activity);
    }

    @Override
    public void injectSearchActivity(SearchActivity activity) {
      injectSearchActivity2(activity);
    }

    @Override
    public void injectApplicationListActivity(ApplicationListActivity activity) {
      injectApplicationListActivity2(activity);
    }

    @Override
    public void inject(PackageListActivity activity) {
      injectPackageListActivityMembers(activity);
    }

    @Override
    public void injectLoanResult(LoanResultActivity activity) {
      injectLoanResult2(activity);
    }

    @Override
    public void injectLoanCreditLinePrepaymentActivity(LoanCreditLinePrepaymentActivity activity) {
      injectLoanCreditLinePrepayment(activity);
    }

    /**
     * Every fragment activityRetainedComponentImpl built here shares this activity activityRetainedComponentImpl as its parent.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl2);
    }

    @Override
    public void injectEvleRixDetails(EvleRixDetailsActivity activity) {
      injectEvleRixDetailsActivity2(activity);
    }

    @Override
    public void injectLoanDetailsActivity(LoanDetailsActivity activity) {
      injectLoanDetails(activity);
    }

    @Override
    public void injectContactActivity(ContactActivity activity) {
      injectContactActivity2(activity);
    }

    @Override
    public void injectGarreZoDetailsActivity(GarreZoDetailsActivity activity) {
      injectGarreZoDetails(activity);
    }

    @Override
    public void injectDetails(MerchantOperationDetailsActivity activity) {
      injectMerchantOperationDetails(activity);
    }

    @Override
    public void injectDepositGoalActivity(DepositGoalActivity activity) {
      injectDepositGoal(activity);
    }

    @Override
    public void inject(PackageEvvaViaActivity activity) {
      injectPackageEvvaViaActivityMembers(activity);
    }

    @Override
    public void inject(ActivePackageActivity activity) {
      injectActivePackageActivity2(activity);
    }

    @Override
    public void injectGarreZoSuccessActivity(GarreZoSuccessActivity activity) {
      injectGarreZoSuccess(activity);
    }

    @Override
    public void injectSigningBulkDocumentsDetailsActivity(SigningBulkDocumentsDetailsActivity activity) {
      injectSigningBulkDocumentsDetailsActivity2(activity);
    }

    @Override
    public void injectOfferDetails(BusinessOfferDetailsActivity activity) {
      injectBusinessOfferDetailsActivity2(activity);
    }

    @Override
    public void injectTransferScaSettings(TransferScaSettingsActivity activity) {
      injectTransferScaSettingsActivity2(activity);
    }

    @Override
    public void injectBusinessLoanPrepaymentActivity(BusinessLoanPrepaymentActivity activity) {
      injectBusinessLoanPrepaymentActivity2(activity);
    }

    // Keys of the view models that can be created for this activity: the same class names the view
    // model component's map is keyed by, so HiltViewModelFactory builds exactly those through it.
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(69)
          .add("ge.bog.products.presentation.accounts.AccountsViewModel")
          .add("ge.bog.applications.presentation.list.active.ActiveApplicationsListViewModel")
          .add("ge.bog.packages.presentation.active.ActivePackageViewModel")
          .add("ge.bog.openbanking.presentation.addnewbank.AddNewBankViewModel")
          .add("ge.bog.applications.presentation.types.ApplicationTypesViewModel")
          .add("ge.bog.applications.presentation.list.archived.ArchivedApplicationsListViewModel")
          .add("ge.bog.signing.presentation.base.BaseSigningViewModel")
          .add("ge.bog.offers.presentation.dashboard.BusinessOffersDashboardViewModel")
          .add("ge.bog.products.presentation.accounts.cards.CardDetailsViewModel")
          .add("ge.bog.products.presentation.accounts.cards.changename.ChangeCardNameViewModel")
          .add("ge.bog.settings.presentation.settings.language.ChangeLanguageViewModel")
          .add("ge.bog.products.presentation.googlepay.ChooseCardViewModel")
          .add("ge.bog.contact.presentation.ContactViewModel")
          .add("ge.bog.templates.presentation.create.CreateTemplateViewModel")
          .add("ge.bog.applications.presentation.newapplication.openaccount.currencies.CurrenciesViewModel")
          .add("ge.bog.currency.presentation.CurrencyCalculatorFragmentViewModel")
          .add("ge.bog.currency.presentation.CurrencyListFragmentViewModel")
          .add("ge.bog.dashboard.presentation.DashboardViewModel")
          .add("ge.bog.applications.presentation.newapplication.ordercard.deliverytype.DeliveryTypeViewModel")
          .add("ge.bog.certificates.presentation.certificateslist.DepositCertificatesViewModel")
          .add("ge.bog.deposits.presentation.application.depositCheckout.DepositCheckoutViewModel")
          .add("ge.bog.deposits.presentation.goal.purposes.BrileLiaViewModel")
          .add("ge.bog.deposits.presentation.DepositsViewModel")
          .add("ge.bog.loans.presentation.digital.success.GarreZoSuccessViewModel")
          .add("ge.bog.sca.presentation.signing.signing.DocumentSignViewModel")
          .add("ge.bog.transfers.presentation.transfer.own.DomesticTransferViewModel")
          .add("ge.bog.dashboard.presentation.quicklinks.edit.EditQuickLinksViewModel")
          .add("ge.bog.payments.presentation.form.group.GroupPaymentsViewModel")
          .add("ge.bog.businessbank.presentation.HomeViewModel")
          .add("ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchViewModel")
          .add("ge.bog.loans.presentation.application.LoanApplicationViewModel")
          .add("ge.bog.loans.presentation.details.history.LoanDetailsHistoryViewModel")
          .add("ge.bog.loans.presentation.details.payments.LoanDetailsPaymentsViewModel")
          .add("ge.bog.loans.presentation.LoansViewModel")
          .add("ge.bog.merchants.presentation.MerchantsViewModel")
          .add("ge.bog.applications.presentation.newapplication.mpos.IxteTorViewModel")
          .add("ge.bog.notifications.presentation.list.NotificationsListViewModel")
          .add("ge.bog.notifications.presentation.management.NotificationsManagementViewModel")
          .add("ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressViewModel")
          .add("ge.bog.applications.presentation.newapplication.openaccount.OpenAccountViewModel")
          .add("ge.bog.statement.presentation.details.OperationDetailsViewModel")
          .add("ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel")
          .add("ge.bog.applications.presentation.newapplication.ordercard.details.currencies.OrderCardCurrenciesViewModel")
          .add("ge.bog.applications.presentation.newapplication.ordercard.details.OrderCardDetailsViewModel")
          .add("ge.bog.applications.presentation.newapplication.ordercard.summary.OrderCardSummaryViewModel")
          .add("ge.bog.applications.presentation.newapplication.ordercard.order.OrderCardViewModel")
          .add("ge.bog.openbanking.presentation.otherbanks.OtherBanksViewModel")
          .add("ge.bog.products.presentation.products.ProductsViewModel")
          .add("ge.bog.search.presentation.SearchViewModel")
          .add("ge.bog.applications.presentation.newapplication.mpos.segments.SegmentsViewModel")
          .add("ge.bog.settings.presentation.settings.SettingsViewModel")
          .add("ge.bog.signing.presentation.application.SigningApplicationsViewModel")
          .add("ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsViewModel")
          .add("ge.bog.signing.presentation.bulk.SigningBulksViewModel")
          .add("ge.bog.signing.presentation.details.base.SigningDetailsViewModel")
          .add("ge.bog.signing.presentation.filter.actionsheet.SigningFilterActionSheetViewModel")
          .add("ge.bog.signing.presentation.payments.SigningPaymentsViewModel")
          .add("ge.bog.signing.presentation.transfers.SigningTransfersViewModel")
          .add("ge.bog.signing.presentation.SigningViewModel")
          .add("ge.bog.transfers.presentation.transfer.other.foreign.swift.SwiftCodesViewModel")
          .add("ge.bog.templates.presentation.TemplatesListViewModel")
          .add("ge.bog.templates.presentation.TemplatesViewModel")
          .add("ge.bog.transfers.presentation.transfer.conversion.TransferConversionViewModel")
          .add("ge.bog.settings.presentation.sca.TransferScaSettingsViewModel")
          .add("ge.bog.transfers.presentation.transfer.other.byidentification.TransferToOtherByIdentificationViewModel")
          .add("ge.bog.transfers.presentation.transfer.other.foreign.TransferToOtherForeignViewModel")
          .add("ge.bog.transfers.presentation.transfer.other.local.TransferToOtherLocalViewModel")
          .add("ge.bog.transfers.presentation.transfer.treasury.TransferTreasuryViewModel")
          .add("ge.bog.transfers.presentation.transfer.treasury.treasurycode.TreasuryCodeViewModel")
          .build();
    }

    @Override
    public void injectNotificationDetails(NotificationDetailsActivity activity) {
      injectNotificationDetailsActivityMembers(activity);
    }

    /**
     * DebugSettingsActivity has no members to inject, so this method is intentionally empty.
     */
    @Override
    public void injectDebugSettingsActivity(DebugSettingsActivity activity) {}

    /**
     * Has the same id-based dispatch role as the retained scope's SwitchingProvider, but it also
     * carries the activity activityRetainedComponentImpl. This gives activity scoped bindings access to all three
     * levels.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl2;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl2, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl2;
        this.id = id;
      }
    }}


  /**
   * Per-fragment component. The view-model factory providers start out null and are set only by
   * initialize, so every inject method that reads one must run after initialize.
   */
  private static final class FragmentComponentImpl extends app.di.ComponentBase {
        private Provider<merchantmap.MerchantMapViewModel.Factory> merchantMapViewModelFactoryProvider;
        private Provider<templatedetails.TemplateDetailsViewModel.Factory> templateDetailsViewModelFactoryProvider;

    private final ActivityComponentImpl activityComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private javax.inject.Provider<pending.PendingViewModel.Factory> pendingViewModelFactoryProvider;

    private javax.inject.Provider<warning.WarningViewModel.Factory> warningViewModelFactoryProvider;

    private javax.inject.Provider<tutorial.TutorialViewModel.Factory> tutorialViewModelFactoryProvider;

    private javax.inject.Provider<checklist.ChecklistViewModel.Factory> checklistViewModelFactoryProvider;

    private javax.inject.Provider<spotlight.SpotlightViewModel.Factory> spotlightViewModelFactoryProvider;

    private javax.inject.Provider<landing.LandingViewModel.Factory> landingViewModelFactoryProvider;

    private javax.inject.Provider<status.StatusViewModel.Factory> statusViewModelFactoryProvider;

    /**
     * The providers are filled in by index in initialize, not in the order they are declared here;
     * the index given to IndexedProviderFactory, not the field position, decides which factory a
     * provider builds.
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
     * Passed to every IndexedProviderFactory so that factories built later can reach this
     * component's use-case getters and inject methods.
     */
    private final FragmentComponentImpl self = this;
    /**
     * Parent components: app-wide singletons come through appComponent; activityRetained and
     * activity are handed on unchanged to the provider factories.
     */
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl activityRetained;
    private final ActivityComponentImpl activity;

    /**
     * Sets the view-model factory first and then the analytics helper. Both come from providers,
     * so calling this before initialize fails on the null onboarding provider.
     */
    private onboarding.OnboardingFragment injectOnboardingFragment(
        onboarding.OnboardingFragment fragment) {
      onboarding.OnboardingFragmentInjector.injectViewModelFactory(
          fragment, onboardingViewModelFactoryProvider.get());
      // The cast narrows the provider's value to the type the injector expects. A provider holding
      // any other type throws ClassCastException here.
      onboarding.OnboardingFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Every use-case getter builds a new use case on each call; only the repository behind it
     * comes from the app-level provider, so whether two use cases share a repository depends on
     * that provider.
     */
    private insurancedomain.GetInsurancePoliciesUseCase getInsurancePoliciesUseCase() {
      return new insurancedomain.GetInsurancePoliciesUseCase(
          (insurancedata.InsuranceRepository) appComponent.insuranceRepositoryProvider.get());
    }

    /**
     * GetLoyaltyOffersUseCase and RedeemLoyaltyPointsUseCase both take their repository from
     * loyaltyRepositoryProvider.
     */
    private loyaltydomain.GetLoyaltyOffersUseCase getLoyaltyOffersUseCase() {
      return new loyaltydomain.GetLoyaltyOffersUseCase(
          (loyaltydata.LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get());
    }

    /**
     * Injects only the analytics helper; this fragment gets no view-model factory from this
     * component.
     */
    private onboarding.OnboardingIntroFragment injectOnboardingIntroFragment(
        onboarding.OnboardingIntroFragment fragment) {
      onboarding.OnboardingIntroFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * This use case lives in the transferdomain package but reads from the same TransferRepository
     * provider as the app.transfers2 use cases further down.
     */
    private transferdomain.SelectTransferReportingCodeUseCase
        getSelectTransferReportingCodeUseCase() {
      return new transferdomain.SelectTransferReportingCodeUseCase(
          (app.transfers.TransferRepository) appComponent.transferRepositoryProvider.get());
    }

    private loyaltydomain.RedeemLoyaltyPointsUseCase getRedeemLoyaltyPointsUseCase() {
      return new loyaltydomain.RedeemLoyaltyPointsUseCase(
          (loyaltydata.LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get());
    }

    /**
     * Needs transferHistoryViewModelFactoryProvider, index 18 in initialize.
     */
    private transferhistory.TransferHistoryFragment injectTransferHistoryFragment(
        transferhistory.TransferHistoryFragment fragment) {
      transferhistory.TransferHistoryFragmentInjector.injectViewModelFactory(
          fragment, transferHistoryViewModelFactoryProvider.get());
      return fragment;
    }

    private carddomain.UpdateCardLimitsUseCase getUpdateCardLimitsUseCase() {
      return new carddomain.UpdateCardLimitsUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    /**
     * Uses the card-order factory provider, index 24 in initialize. The fragment comes from
     * package cardorder while its view model comes from cardorderflow.
     */
    private cardorder.CardOrderFragment injectCardOrderFragment(
        cardorder.CardOrderFragment fragment) {
      cardorder.CardOrderFragmentInjector.injectViewModelFactory(
          fragment, cardOrderViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * GetBeneficiariesUseCase, AddBeneficiaryUseCase and DeleteBeneficiaryUseCase each receive
     * whatever beneficiaryRepositoryProvider returns at the moment of the call.
     */
    private beneficiarydomain.GetBeneficiariesUseCase getBeneficiariesUseCase() {
      return new beneficiarydomain.GetBeneficiariesUseCase(
          (beneficiarydata.BeneficiaryRepository) appComponent.beneficiaryRepositoryProvider.get());
    }

    private settings.SettingsFragment injectSettingsFragment(settings.SettingsFragment fragment) {
      fragment.setAnalyticsHelper((analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      fragment.setAuthHelper(appComponent.authNavigatorProvider.get());
      fragment.setZalbetiaHelper(appComponent.zalbetiaHelperProvider.get());
      fragment.setNavigationController(appComponent.navigationRouterProvider.get());
      fragment.setAppInsightsHelper(appComponent.moduleLogTrackerProvider.get());
      fragment.setAppPreferences((app.preferences2.AppSettings) appComponent.dataSourceProvider.get());
      return fragment;
    }

    private beneficiarydomain.AddBeneficiaryUseCase getAddBeneficiaryUseCase() {
      return new beneficiarydomain.AddBeneficiaryUseCase(
          (beneficiarydata.BeneficiaryRepository) appComponent.beneficiaryRepositoryProvider.get());
    }

    /**
     * The view-model factory comes from this component (index 10) and the locale manager from the
     * app component, so initialize must have run.
     */
    private accountopening.OpenAccountFragment injectOpenAccountFragment(
        accountopening.OpenAccountFragment fragment) {
      accountopening.OpenAccountFragmentInjector.injectViewModelFactory(
          fragment, openAccountViewModelFactoryProvider.get());
      accountopening.OpenAccountFragmentInjector.injectLocaleManager(
          fragment, (LocaleManager) appComponent.localeManagerProvider.get());
      return fragment;
    }

    private beneficiarydomain.DeleteBeneficiaryUseCase getDeleteBeneficiaryUseCase() {
      return new beneficiarydomain.DeleteBeneficiaryUseCase(
          (beneficiarydata.BeneficiaryRepository) appComponent.beneficiaryRepositoryProvider.get());
    }

    /**
     * The fragment type is app.loan.LoanApplicationFragment but the injector is in package
     * loanapplication; both calls go through that injector.
     */
    private app.loan.LoanApplicationFragment injectLoanApplicationFragment(
        app.loan.LoanApplicationFragment fragment) {
      loanapplication.LoanApplicationFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      loanapplication.LoanApplicationFragmentInjector.injectLocaleManager(
          fragment, (LocaleManager) appComponent.localeManagerProvider.get());
      return fragment;
    }

    private loandomain.GetLoanDetailsUseCase getLoanDetailsUseCase() {
      return new loandomain.GetLoanDetailsUseCase(
          (loan.repository.LoanRepository) appComponent.loanRepositoryProvider.get());
    }

    /**
     * The fragment type sits under app.templates.delete; its field is set directly.
     */
    private app.templates.delete.TemplatesFragment injectTemplatesFragment(
        app.templates.delete.TemplatesFragment fragment) {
      fragment.setAnalyticsHelper((analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      fragment.setSettingsStore(appComponent.moduleLogTrackerProvider.get());
      fragment.setNavigationController(appComponent.navigationRouterProvider.get());
      return fragment;
    }

    private statementdomain.GetFilteredItemListUseCase getFilteredItemListUseCase() {
      return new statementdomain.GetFilteredItemListUseCase(
          (app.statements.api.StatementService) appComponent.statementRepositoryProvider.get());
    }

    /**
     * The sharer comes from a method call on the app component, not from a provider field, so any
     * reuse is decided there.
     */
    private app.loans.details.LoanDetailsFragment injectLoanDetailsFragment(
        app.loans.details.LoanDetailsFragment fragment) {
      loandetails.LoanDetailsFragmentInjector.injectDownloadAndSharer(
          fragment, appComponent.downloadAndSharer());
      return fragment;
    }

    private statementdomain.GetStatementPageByPeriodUseCase getStatementPageByPeriodUseCase() {
      return new statementdomain.GetStatementPageByPeriodUseCase(
          (app.statements.api.StatementService) appComponent.statementRepositoryProvider.get());
    }

    /**
     * The analytics helper is the fragment's one injected field.
     */
    private ixtetor.IxteTorFragment injectIxteTorFragment(
        ixtetor.IxteTorFragment fragment) {
      fragment.setAnalyticsHelper((analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private statementdomain.ExportStatementUseCase getExportStatementUseCase() {
      return new statementdomain.ExportStatementUseCase(
          (app.statements.api.StatementService) appComponent.statementRepositoryProvider.get());
    }

    private inbox.InboxFragment injectInboxFragment(inbox.InboxFragment fragment) {
      inbox.InboxFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private loandomain.GetLoanScheduleUseCase getLoanScheduleUseCase() {
      return new loandomain.GetLoanScheduleUseCase(
          (loan.repository.LoanRepository) appComponent.loanRepositoryProvider.get());
    }

    private categoryfilter.CategoryFilterFragment injectCategoryFilterFragment(
        categoryfilter.CategoryFilterFragment fragment) {
      categoryfilter.CategoryFilterFragmentInjector.injectViewModelFactory(
          fragment, categoryFilterViewModelFactoryProvider.get());
      return fragment;
    }

    private app.transfers2.GetTransferPurposeCodesUseCase getTransferPurposeCodesUseCase() {
      return new app.transfers2.GetTransferPurposeCodesUseCase(
          (app.transfers.TransferRepository) appComponent.transferRepositoryProvider.get());
    }

    /**
     * The analytics helper goes in first and then the session manager; the order in which the
     * injector methods are called is the order the fields are set.
     */
    private cashback.CashbackFragment injectCashbackFragment(cashback.CashbackFragment fragment) {
      cashback.CashbackFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      cashback.CashbackFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
      return fragment;
    }

    private app.transfers2.GetTransferReportingCodesUseCase getTransferReportingCodesUseCase() {
      return new app.transfers2.GetTransferReportingCodesUseCase(
          (app.transfers.TransferRepository) appComponent.transferRepositoryProvider.get());
    }

    private security.SecuritySettingsFragment injectSecuritySettingsFragment(
        security.SecuritySettingsFragment fragment) {
      security.SecuritySettingsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private app.transfers2.GetBanksByCountryUseCase getBanksByCountryUseCase() {
      return new app.transfers2.GetBanksByCountryUseCase(
          (app.transfers.TransferRepository) appComponent.transferRepositoryProvider.get());
    }

    /**
     * The fragment class is in settings.language but the injector is in package language.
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
      // Indices 0 to 21 are assigned in one run and 22 to 31 follow, so the order of the fields
      // above does not match these numbers.
      this.pinViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 0));
      this.onboardingViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 1));
      this.notificationSettingsViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 2));
      this.contactsViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 3));
      this.devicesViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 4));
      this.cardOverviewViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 5));
      this.cardRequestViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 6));
      this.cardTransactionsViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 7));
      this.cardActivationViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 8));
      this.cardLimitsViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 9));
      this.openAccountViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 10));
      this.loanOffersViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 11));
      this.loanCalculatorViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 12));
      this.loanRepaymentViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 13));
      this.loanScheduleViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 14));
      this.loanAgreementViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 15));
      this.loanConfirmationViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 16));
      this.beneficiariesViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 17));
      this.transferHistoryViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 18));
      this.recurringPaymentsViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 19));
      this.splitBillViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 20));
      this.bankSelectionViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 21));
      // Index 22: insurance purchase. The fields declared first in the class get the higher
      // indices.
      this.insurancePurchaseViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 22));
      this.accountDetailsViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 23));
      this.cardOrderViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 24));
      this.cardDeliveryViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 25));
      this.depositOpeningViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 26));
      this.transferPurposeViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 27));
      this.exchangeViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 28));
      this.standingOrdersViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 29));
      this.paymentOrdersViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 30));
      // Highest index used, 31: category filter. Any index added later must be matched inside
      // IndexedProviderFactory.
      this.categoryFilterViewModelFactoryProvider =
          SingleCheck.provider(new IndexedProviderFactory<>(appComponent, activityRetained, activity, self, 31));
    }

    /**
     * Uses the fully qualified type because only the analytics helper is injected and no import
     * covers this package.
     */
    private ge.bog.statement.presentation.filter.StatementFilterFragment
        injectStatementFilterFragment(
            ge.bog.statement.presentation.filter.StatementFilterFragment fragment) {
      ge.bog.statement.presentation.filter.StatementFilterFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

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
          fragment, appComponent.sessionManagerProvider.get());
      accountdetails.AccountDetailsFragmentInjector.injectDownloadAndSharer(
          fragment, appComponent.downloadAndSharer());
      accountdetails.AccountDetailsFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      return fragment;
    }

    /**
     * Uses index 0, the first provider assigned in initialize.
     */
    private pin.PinFragment injectPinFragment(pin.PinFragment fragment) {
      pin.PinFragmentInjector.injectViewModelFactory(fragment, pinViewModelFactoryProvider.get());
      return fragment;
    }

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
      return new zenvefen.SubmitFeatureFeedbackUseCase(
          (feedbackdata.FeedbackRepository) appComponent.feedbackRepositoryProvider.get());
    }

    private contacts.ContactsFragment injectContactsFragment(contacts.ContactsFragment fragment) {
      contacts.ContactsFragmentInjector.injectViewModelFactory(
          fragment, contactsViewModelFactoryProvider.get());
      return fragment;
    }

    private about.AboutFragment injectAboutFragment(about.AboutFragment fragment) {
      about.AboutFragmentInjector.injectLocaleManager(
          fragment, (LocaleManager) appComponent.localeManagerProvider.get());
      about.AboutFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * The notification use cases all read from notificationRepositoryProvider, and each call
     * builds a new use case instance.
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
          fragment, appComponent.sessionManagerProvider.get());
      insurance.InsuranceDetailsFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      return fragment;
    }

    private devices.DevicesFragment injectDevicesFragment(devices.DevicesFragment fragment) {
      devices.DevicesFragmentInjector.injectViewModelFactory(
          fragment, devicesViewModelFactoryProvider.get());
      return fragment;
    }

    private notificationdomain.MarkNotificationReadUseCase getMarkNotificationReadUseCase() {
      return new notificationdomain.MarkNotificationReadUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    /**
     * Uses the insurance purchase provider, index 22.
     */
    private insurancepurchase.InsurancePurchaseFragment injectInsurancePurchaseFragment(
        insurancepurchase.InsurancePurchaseFragment fragment) {
      insurancepurchase.InsurancePurchaseFragmentInjector.injectViewModelFactory(
          fragment, insurancePurchaseViewModelFactoryProvider.get());
      return fragment;
    }

    private investments.InvestmentsFragment injectInvestmentsFragment(
        investments.InvestmentsFragment fragment) {
      investments.InvestmentsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      investments.InvestmentsFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
      return fragment;
    }

    private carddomain.GetCardsUseCase getCardsUseCase() {
      return new carddomain.GetCardsUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    private support.SupportFragment injectSupportFragment(support.SupportFragment fragment) {
      support.SupportFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Four dependencies, all taken from app-component providers; no view-model factory is
     * involved, so this method does not depend on initialize having run.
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

    private notificationdomain.DeleteNotificationUseCase getDeleteNotificationUseCase() {
      return new notificationdomain.DeleteNotificationUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    private portfolio.PortfolioFragment injectPortfolioFragment(
        portfolio.PortfolioFragment fragment) {
      portfolio.PortfolioFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private recurringpayments.RecurringPaymentsFragment injectRecurringPaymentsFragment(
        recurringpayments.RecurringPaymentsFragment fragment) {
      recurringpayments.RecurringPaymentsFragmentInjector.injectViewModelFactory(
          fragment, recurringPaymentsViewModelFactoryProvider.get());
      return fragment;
    }

    private depositdomain.GetDepositRatesUseCase getDepositRatesUseCase() {
      return new depositdomain.GetDepositRatesUseCase(
          (depositdata.DepositRepository) appComponent.depositRepositoryProvider.get());
    }

    /**
     * Injects only the authenticator.
     */
    private biometrics.BiometricsFragment injectBiometricsFragment(
        biometrics.BiometricsFragment fragment) {
      biometrics.BiometricsFragmentInjector.injectAuthenticator(
          fragment, (auth.Authenticator) appComponent.authenticatorProvider.get());
      return fragment;
    }

    private mortgage.MortgageFragment injectMortgageFragment(mortgage.MortgageFragment fragment) {
      mortgage.MortgageFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
      mortgage.MortgageFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      mortgage.MortgageFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private statementdomain.GetStatementPageUseCase getStatementPageUseCase() {
      return new statementdomain.GetStatementPageUseCase(
          (app.statements.api.StatementService) appComponent.statementRepositoryProvider.get());
    }

    /**
     * The three calls here are repeated through the same injector in injectDepositSigningFragment,
     * which treats DepositSigningFragment as a SigningFragment.
     */
    private ge.bog.signing.presentation.base.BaseSigningFragment injectBaseSigningFragmentMembers(
        ge.bog.signing.presentation.base.BaseSigningFragment fragment) {
      ge.bog.signing.presentation.base.BaseSigningFragmentFieldInjector.setAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      ge.bog.signing.presentation.base.BaseSigningFragmentFieldInjector.setZalbetiaHelper(
          fragment, appComponent.zalbetiaHelperProvider.get());
      return fragment;
    }

    private notificationsettings.NotificationSettingsFragment injectNotificationSettingsFragment(
        notificationsettings.NotificationSettingsFragment fragment) {
      notificationsettings.NotificationSettingsFragmentInjector.injectViewModelFactory(
          fragment, notificationSettingsViewModelFactoryProvider.get());
      notificationsettings.NotificationSettingsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private app.usecase.GetNextOperationPageUseCase getNextOperationPageUseCase() {
      return new app.usecase.GetNextOperationPageUseCase(
          (app.statements.api.StatementService) appComponent.statementRepositoryProvider.get());
    }

    private cardlimits.CardLimitsFragment injectCardLimitsFragment(
        cardlimits.CardLimitsFragment fragment) {
      cardlimits.CardLimitsFragmentInjector.injectViewModelFactory(
          fragment, cardLimitsViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * The fragment is app.cards.activation2.CardActivationFragment while the injector is in
     * cardactivation. The factory comes from index 8.
     */
    private app.cards.activation2.CardActivationFragment injectCardActivationFragment(
        app.cards.activation2.CardActivationFragment fragment) {
      cardactivation.CardActivationFragmentInjector.injectViewModelFactory(
          fragment, cardActivationViewModelFactoryProvider.get());
      cardactivation.CardActivationFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private loyaltydomain.GetLoyaltyBalanceUseCase getLoyaltyBalanceUseCase() {
      return new loyaltydomain.GetLoyaltyBalanceUseCase(
          (loyaltydata.LoyaltyRepository) appComponent.loyaltyRepositoryProvider.get());
    }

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
     * Sets seven fields, the most of any fragment here. All come from app-level providers, so this
     * method also works before initialize.
     */
    private transferform.TransferFormFragment injectTransferFormFragment(
        transferform.TransferFormFragment fragment) {
      transferform.TransferFormFragmentInjector.injectTransferNavigator(
          fragment,
          (transfernavigation.TransferNavigator) appComponent.transferNavigatorProvider.get());
      transferform.TransferFormFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      transferform.TransferFormFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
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
     * Built on top of the result of getCardInfoUseCase instead of a repository, so each call also
     * builds a new GetCardInfoUseCase.
     */
    private payments.debitcards.usecases.GetCardDetailsUseCase getCardDetailsUseCase() {
      return new payments.debitcards.usecases.GetCardDetailsUseCase(getCardInfoUseCase());
    }

    private transferreceipt.TransferReceiptFragment injectTransferReceiptFragment(
        transferreceipt.TransferReceiptFragment fragment) {
      transferreceipt.TransferReceiptFragmentInjector.injectDateFormatter(
          fragment, (app.common.DateFormatter) appComponent.dateFormatterProvider.get());
      transferreceipt.TransferReceiptFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Goes through BaseRequestFragmentInjector and does not use an injector of RequestsFragment's
     * own.
     */
    private requests.RequestsFragment injectRequestsFragment(requests.RequestsFragment fragment) {
      requestsbase.BaseRequestFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      requestsbase.BaseRequestFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
      return fragment;
    }

    private loandomain.GetLoansUseCase getLoansUseCase() {
      return new loandomain.GetLoansUseCase(
          (loan.repository.LoanRepository) appComponent.loanRepositoryProvider.get());
    }

    private splitbill.SplitBillFragment injectSplitBillFragment(
        splitbill.SplitBillFragment fragment) {
      splitbill.SplitBillFragmentInjector.injectViewModelFactory(
          fragment, splitBillViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Sets the base-request fields first and then the fragment's own sharer through
     * RequestDetailsFragmentInjector.
     */
    private requestdetails.RequestDetailsFragment injectRequestDetailsFragment(
        requestdetails.RequestDetailsFragment fragment) {
      requestsbase.BaseRequestFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      requestsbase.BaseRequestFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
      requestdetails.RequestDetailsFragmentInjector.injectDownloadAndSharer(
          fragment, appComponent.downloadAndSharer());
      return fragment;
    }

    /**
     * The repository comes from a method on the app component, not a provider field, and is passed
     * without a cast.
     */
    private offersdomain.GetOffersUseCase getOffersUseCase() {
      return new offersdomain.GetOffersUseCase(appComponent.offersRepository());
    }

    /**
     * The deposit flow state comes from the app-level provider that DepositOpeningFragment also
     * uses, so both fragments see whatever that provider returns.
     */
    private depositsummary.DepositSummaryFragment injectDepositSummaryFragment(
        depositsummary.DepositSummaryFragment fragment) {
      depositsummary.DepositSummaryFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
      depositsummary.DepositSummaryFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      depositsummary.DepositSummaryFragmentInjector.injectDepositFlowState(
          fragment, (depositopening.DepositFlowState) appComponent.depositFlowStateProvider.get());
      return fragment;
    }

    /**
     * Fills the fields inherited from SigningFragment first and then adds the deposit signing
     * coordinator through the fragment's own injector.
     */
    private depositsigning.DepositSigningFragment injectDepositSigningFragment(
        depositsigning.DepositSigningFragment fragment) {
      ge.bog.signing.presentation.base.SigningFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      ge.bog.signing.presentation.base.SigningFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
      ge.bog.signing.presentation.base.SigningFragmentInjector.injectAuthenticator(
          fragment, (auth.Authenticator) appComponent.authenticatorProvider.get());
      depositsigning.DepositSigningFragmentInjector.injectSigningCoordinator(
          fragment,
          (depositopening.DepositSigningCoordinator)
              appComponent.depositSigningCoordinatorProvider.get());
      return fragment;
    }

    private contentdomain.GetBannersUseCase getBannersUseCase() {
      return new contentdomain.GetBannersUseCase(
          (contentdata.ContentRepository) appComponent.contentRepositoryProvider.get());
    }

    private cardproducts.CardProductsFragment injectCardProductsFragment(
        cardproducts.CardProductsFragment fragment) {
      cardproducts.CardProductsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private cardreissue.CardReissueFragment injectCardReissueFragment(
        cardreissue.CardReissueFragment fragment) {
      cardreissue.CardReissueFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private carddomain.BlockCardUseCase getBlockCardUseCase() {
      return new carddomain.BlockCardUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    private cardrequest.CardRequestFragment injectCardRequestFragment(
        cardrequest.CardRequestFragment fragment) {
      cardrequest.CardRequestFragmentInjector.injectViewModelFactory(
          fragment, cardRequestViewModelFactoryProvider.get());
      cardrequest.CardRequestFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private carddelivery.CardDeliveryFragment injectCardDeliveryFragment(
        carddelivery.CardDeliveryFragment fragment) {
      carddelivery.CardDeliveryFragmentInjector.injectViewModelFactory(
          fragment, cardDeliveryViewModelFactoryProvider.get());
      return fragment;
    }

    private carddomain.UnblockCardUseCase getUnblockCardUseCase() {
      return new carddomain.UnblockCardUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    private cardbenefits.CardBenefitsFragment injectCardBenefitsFragment(
        cardbenefits.CardBenefitsFragment fragment) {
      cardbenefits.CardBenefitsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      cardbenefits.CardBenefitsFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
      return fragment;
    }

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
     * The card use cases (GetCards, UpdateCardLimits, Block, Unblock, GetCardInfo, GetCardLimits)
     * all take cardRepositoryProvider's value at the time of the call.
     */
    private carddomain.GetCardInfoUseCase getCardInfoUseCase() {
      return new carddomain.GetCardInfoUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    /**
     * The fragment type is under app.signing.tabs while its injector is in dashboard. It sets five
     * fields, all from app-level providers.
     */
    private app.signing.tabs.DashboardFragment injectDashboardFragment(
        app.signing.tabs.DashboardFragment fragment) {
      dashboard.DashboardFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      dashboard.DashboardFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      dashboard.DashboardFragmentInjector.injectSessionManager(
          fragment, appComponent.sessionManagerProvider.get());
      dashboard.DashboardFragmentInjector.injectPromoManager(
          fragment, (promo.PromoManager) appComponent.promoManagerProvider.get());
      dashboard.DashboardFragmentInjector.injectAccountsCache(
          fragment, (accountscache.AccountsCache) appComponent.accountsCacheProvider.get());
      return fragment;
    }

    private depositopening.DepositResultFragment injectDepositResultFragment(
        depositopening.DepositResultFragment fragment) {
      depositopening.DepositResultFragmentInjector.injectZalbetiaHelper(
          fragment, (app.zalbetia.ZalbetiaHelper) appComponent.zalbetiaHelperProvider.get());
      depositopening.DepositResultFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private carddomain.GetCardLimitsUseCase getCardLimitsUseCase() {
      return new carddomain.GetCardLimitsUseCase(
          (card.service.CardRepository) appComponent.cardRepositoryProvider.get());
    }

    /**
     * Injects preferences, the environment list and target environment. The cast to TargetEnvironment
     * uses the import at the top of the file.
     */
    @Override
    public void injectDebugFragment(ge.bog.shared.debug.DebugSettingsFragment fragment) {
      ge.bog.shared.debug.DebugFragmentFieldInjector.setAppPreferences(
          fragment, (app.preferences2.AppSettings) appComponent.dataSourceProvider.get());
      ge.bog.shared.debug.DebugFragmentFieldInjector.setEnvironments(
          fragment, appComponent.environmentProvider.get());
      ge.bog.shared.debug.DebugFragmentFieldInjector.setTargetEnvironment(
          fragment, (TargetEnvironment) appComponent.targetEnvironmentProvider.get());
    }

    /**
     * Sets analytics before the view-model factory, unlike most fragments here; the two fields are
     * independent. The factory comes from index 21.
     */
    private bankselection.BankSelectionFragment injectBankSelectionFragment(
        bankselection.BankSelectionFragment fragment) {
      bankselection.BankSelectionFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      bankselection.BankSelectionFragmentInjector.injectViewModelFactory(
          fragment, bankSelectionViewModelFactoryProvider.get());
      return fragment;
    }

    private contentdomain.GetStoriesUseCase getStoriesUseCase() {
      return new contentdomain.GetStoriesUseCase(
          (contentdata.ContentRepository) appComponent.contentRepositoryProvider.get());
    }

    /**
     * Needs index 26 and the shared deposit flow state.
     */
    private depositopening.DepositOpeningFragment injectDepositOpeningFragment(
        depositopening.DepositOpeningFragment fragment) {
      depositopening.DepositOpeningFragmentInjector.injectViewModelFactory(
          fragment, depositOpeningViewModelFactoryProvider.get());
      depositopening.DepositOpeningFragmentInjector.injectDepositFlowState(
          fragment, (depositopening.DepositFlowState) appComponent.depositFlowStateProvider.get());
      return fragment;
    }

    private exchange.ExchangeFragment injectExchangeFragment(exchange.ExchangeFragment fragment) {
      exchange.ExchangeFragmentInjector.injectViewModelFactory(
          fragment, exchangeViewModelFactoryProvider.get());
      return fragment;
    }

    private notificationdomain.GetNotificationCategoriesUseCase
        getNotificationCategoriesUseCase() {
      return new notificationdomain.GetNotificationCategoriesUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    private cardsettings.CardSettingsFragment injectCardSettingsFragment(
        cardsettings.CardSettingsFragment fragment) {
      cardsettings.CardSettingsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Injected through the TransferFragment injector, so only the field declared on that type gets
     * set.
     */
    private internationaltransfer.InternationalTransferFragment
        injectInternationalTransferFragment(
            internationaltransfer.InternationalTransferFragment fragment) {
      ge.bog.transfers.presentation.transfer.TransferFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    private notificationdomain.UpdateNotificationEventCategoryUseCase
        getUpdateNotificationEventCategoryUseCase() {
      return new notificationdomain.UpdateNotificationEventCategoryUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    private cardtransactions.CardTransactionsFragment injectCardTransactionsFragment(
        cardtransactions.CardTransactionsFragment fragment) {
      cardtransactions.CardTransactionsFragmentInjector.injectViewModelFactory(
          fragment, cardTransactionsViewModelFactoryProvider.get());
      cardtransactions.CardTransactionsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * Uses index 29.
     */
    private standingorders.StandingOrdersFragment injectStandingOrdersFragment(
        standingorders.StandingOrdersFragment fragment) {
      standingorders.StandingOrdersFragmentInjector.injectViewModelFactory(
          fragment, standingOrdersViewModelFactoryProvider.get());
      return fragment;
    }

    private notificationdomain.GetUnreadNotificationCountUseCase
        getUnreadNotificationCountUseCase() {
      return new notificationdomain.GetUnreadNotificationCountUseCase(
          (notificationdata.NotificationRepository)
              appComponent.notificationRepositoryProvider.get());
    }

    private cardcontrols.CardControlsFragment injectCardControlsFragment(
        cardcontrols.CardControlsFragment fragment) {
      cardcontrols.CardControlsFragmentInjector.injectAnalyticsHelper(
          fragment, (analytics.AnalyticsHelper) appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    /**
     * The factory comes from this component's provider, so it reflects whatever scoping
     * initialize() applied to it. The same fragment is returned so the call can be chained.
     */
    private landing.LandingFragment injectLandingFragmentMembers(landing.LandingFragment fragment) {
      landing.LandingFragmentInjector.injectViewModelFactory(fragment, landingViewModelFactoryProvider.get());
      return fragment;
    }

    /**
     * Each call builds a new use case. Only the repository it wraps comes from the app-level
     * provider, so any sharing depends on how that provider is scoped.
     */
    private recordsdomain.LoadRecordsUseCase createLoadRecordsUseCase() {
      // The cast is needed because the app component's provider field is not typed as
      // RecordsRepository. If that field ever yields another type, this fails at runtime with
      // ClassCastException, not at compile time.
      return new recordsdomain.LoadRecordsUseCase((recordsdata.RecordsRepository) appComponent.recordsRepositoryProvider.get());
    }

    private wizard.WizardFragment injectWizardFragmentMembers(wizard.WizardFragment fragment) {
      wizard.WizardFragmentInjector.injectUserPreferences(fragment, (preferences.UserPreferences) appComponent.userPreferencesProvider.get());
      return fragment;
    }

    private info.InfoFragment injectInfoFragmentMembers(info.InfoFragment fragment) {
      info.InfoFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private recordsdomain.RefreshRecordsUseCase createRefreshRecordsUseCase() {
      return new recordsdomain.RefreshRecordsUseCase((recordsdata.RecordsRepository) appComponent.recordsRepositoryProvider.get());
    }

    private prompt.PromptFragment injectPromptFragmentMembers(prompt.PromptFragment fragment) {
      prompt.PromptFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private status.StatusFragment injectStatusFragmentMembers(status.StatusFragment fragment) {
      status.StatusFragmentInjector.injectViewModelFactory(fragment, statusViewModelFactoryProvider.get());
      return fragment;
    }

    private entriesdomain.GetEntriesUseCase createGetEntriesUseCase() {
      return new entriesdomain.GetEntriesUseCase((entriesdata.EntriesRepository) appComponent.entriesRepositoryProvider.get());
    }

    private spotlight.SpotlightFragment injectSpotlightFragmentMembers(spotlight.SpotlightFragment fragment) {
      spotlight.SpotlightFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      spotlight.SpotlightFragmentInjector.injectViewModelFactory(fragment, spotlightViewModelFactoryProvider.get());
      return fragment;
    }

    private highlights.HighlightsFragment injectHighlightsFragmentMembers(highlights.HighlightsFragment fragment) {
      ge.bog.transfers.presentation.transfer.TransferFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private entriesdomain.SaveEntryUseCase createSaveEntryUseCase() {
      return new entriesdomain.SaveEntryUseCase((entriesdata.EntriesRepository) appComponent.entriesRepositoryProvider.get());
    }

    private checklist.ChecklistFragment injectChecklistFragmentMembers(checklist.ChecklistFragment fragment) {
      // Members are set in this order: session manager, formatter, navigator, then view-model
      // factory. If a setter reads a member set earlier, reordering these lines would change what
      // it sees.
      checklist.ChecklistFragmentInjector.injectSessionManager(fragment, (SessionManager) appComponent.sessionManagerProvider.get());
      // Unlike the other members, the formatter comes from a method call, not a provider field.
      // Whether each fragment gets its own instance depends on amountFormatter().
      checklist.ChecklistFragmentInjector.injectAmountFormatter(fragment, appComponent.amountFormatter());
      checklist.ChecklistFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      checklist.ChecklistFragmentInjector.injectViewModelFactory(fragment, checklistViewModelFactoryProvider.get());
      return fragment;
    }

    private confirmation.ConfirmationFragment injectConfirmationFragmentMembers(confirmation.ConfirmationFragment fragment) {
      confirmation.ConfirmationFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private entriesdomain.DeleteEntryUseCase createDeleteEntryUseCase() {
      return new entriesdomain.DeleteEntryUseCase((entriesdata.EntriesRepository) appComponent.entriesRepositoryProvider.get());
    }

    private tutorial.TutorialFragment injectTutorialFragmentMembers(tutorial.TutorialFragment fragment) {
      tutorial.TutorialFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      tutorial.TutorialFragmentInjector.injectViewModelFactory(fragment, tutorialViewModelFactoryProvider.get());
      return fragment;
    }

    private progress.ProgressFragment injectProgressFragmentMembers(progress.ProgressFragment fragment) {
      progress.ProgressFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private itemsdomain.GetItemsUseCase createGetItemsUseCase() {
      return new itemsdomain.GetItemsUseCase((itemsdata.ItemsRepository) appComponent.itemsRepositoryProvider.get());
    }

    private warning.WarningFragment injectWarningFragmentMembers(warning.WarningFragment fragment) {
      warning.WarningFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      warning.WarningFragmentInjector.injectViewModelFactory(fragment, warningViewModelFactoryProvider.get());
      return fragment;
    }

    private placeholder.PlaceholderFragment injectPlaceholderFragmentMembers(placeholder.PlaceholderFragment fragment) {
      ge.bog.transfers.presentation.transfer.TransferFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private itemsdomain.UpdateItemUseCase createUpdateItemUseCase() {
      return new itemsdomain.UpdateItemUseCase((itemsdata.ItemsRepository) appComponent.itemsRepositoryProvider.get());
    }

    private pending.PendingFragment injectPendingFragmentMembers(pending.PendingFragment fragment) {
      pending.PendingFragmentInjector.injectViewModelFactory(fragment, pendingViewModelFactoryProvider.get());
      pending.PendingFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private contentdomain.GetContentUseCase createGetContentUseCase() {
      return new contentdomain.GetContentUseCase((contentdata.ContentRepository) appComponent.contentRepositoryProvider.get());
    }

    /**
     * Each public inject method forwards to its private inject…Members helper. The fragment's
     * returned reference is dropped because injection happens in place.
     */
    @Override
    public void injectOverviewFragment(overview.OverviewFragment fragment) {
      injectOverviewFragmentMembers(fragment);
    }

    @Override
    public void injectConfirmationFragment(confirmation.ConfirmationFragment fragment) {
      injectConfirmationFragmentMembers(fragment);
    }

    @Override
    public void injectDetailsFragment(details.DetailsFragment fragment) {
      injectDetailsFragmentMembers(fragment);
    }

    @Override
    public void injectListingFragment(listing.ListingFragment fragment) {
      injectListingFragmentMembers(fragment);
    }

    @Override
    public void injectFormFragment(form.FormFragment fragment) {
      injectFormFragmentMembers(fragment);
    }

    @Override
    public void injectSelectionFragment(selection.SelectionFragment fragment) {
      injectSelectionFragmentMembers(fragment);
    }

    @Override
    public void injectOutcomeFragment(outcome.OutcomeFragment fragment) {
      injectOutcomeFragmentMembers(fragment);
    }

    @Override
    public void injectPickerFragment(picker.PickerFragment fragment) {
      injectPickerFragmentMembers(fragment);
    }

    @Override
    public void injectInfoFragment(info.InfoFragment fragment) {
      injectInfoFragmentMembers(fragment);
    }

    @Override
    public void injectSummaryFragment(summary.SummaryFragment fragment) {
      injectSummaryFragmentMembers(fragment);
    }

    @Override
    public void injectHistoryFragment(history.HistoryFragment fragment) {
      injectHistoryFragmentMembers(fragment);
    }

    @Override
    public void injectEditorFragment(editor.EditorFragment fragment) {
      injectEditorFragmentMembers(fragment);
    }

    @Override
    public void injectCreationFragment(creation.CreationFragment fragment) {
      injectCreationFragmentMembers(fragment);
    }

    @Override
    public void injectStatusFragment(status.StatusFragment fragment) {
      injectStatusFragmentMembers(fragment);
    }

    @Override
    public void injectPreviewFragment(preview.PreviewFragment fragment) {
      injectPreviewFragmentMembers(fragment);
    }

    @Override
    public void injectIntroFragment(app.dordetro.IntroFragment fragment) {
      injectIntroFragmentMembers(fragment);
    }

    @Override
    public void injectReviewFragment(review.ReviewFragment fragment) {
      injectReviewFragmentMembers(fragment);
    }

    @Override
    public void injectWelcomeFragment(welcome.WelcomeFragment fragment) {
      injectWelcomeFragmentMembers(fragment);
    }

    @Override
    public void injectSuccessFragment(success.SuccessFragment fragment) {
      injectSuccessFragmentMembers(fragment);
    }

    @Override
    public void injectOptionsFragment(options.ui.OptionsFragment fragment) {
      injectOptionsFragmentMembers(fragment);
    }

    @Override
    public void injectFailureFragment(failure.FailureFragment fragment) {
      injectFailureFragmentMembers(fragment);
    }

    @Override
    public void injectMenuFragment(menu.MenuFragment fragment) {
      injectMenuFragmentMembers(fragment);
    }

    @Override
    public void injectWelcomeDialogFragment(welcome.WelcomeDialogFragment fragment) {
      injectWelcomeDialogFragmentMembers(fragment);
    }

    @Override
    public void injectTabsFragment(tabs.TabsFragment fragment) {
      injectTabsFragmentMembers(fragment);
    }

    @Override
    public void injectSheetFragment(sheet.SheetFragment fragment) {
      injectSheetFragmentMembers(fragment);
    }

    @Override
    public void injectBannerFragment(banner.BannerFragment fragment) {
      injectBannerFragmentMembers(fragment);
    }

    @Override
    public void injectTutorialFragment(tutorial.TutorialFragment fragment) {
      injectTutorialFragmentMembers(fragment);
    }

    @Override
    public void injectReviewDetailsFragment(review.ReviewDetailsFragment fragment) {
      injectReviewDetailsFragmentMembers(fragment);
    }

    @Override
    public void injectFeedbackFragment(app.feedback2.FeedbackFragment fragment) {
      injectFeedbackFragmentMembers(fragment);
    }

    @Override
    public void injectRatingFragment(rating.RatingFragment fragment) {
      injectRatingFragmentMembers(fragment);
    }

    @Override
    public void injectSelectionListFragment(selection.SelectionListFragment fragment) {
      injectSelectionListFragmentMembers(fragment);
    }

    @Override
    public void injectPromptFragment(prompt.PromptFragment fragment) {
      injectPromptFragmentMembers(fragment);
    }

    @Override
    public void injectNoticeFragment(notice.NoticeFragment fragment) {
      injectNoticeFragmentMembers(fragment);
    }

    @Override
    public void injectWarningFragment(warning.WarningFragment fragment) {
      injectWarningFragmentMembers(fragment);
    }

    @Override
    public void injectHintFragment(hint.HintFragment fragment) {
      injectHintFragmentMembers(fragment);
    }

    @Override
    public void injectGuideFragment(guide.GuideFragment fragment) {
      injectGuideFragmentMembers(fragment);
    }

    @Override
    public void injectWizardFragment(wizard.WizardFragment fragment) {
      injectWizardFragmentMembers(fragment);
    }

    @Override
    public void injectStepperFragment(stepper.StepperFragment fragment) {
      injectStepperFragmentMembers(fragment);
    }

    @Override
    public void injectAddNewBankFlowFragment(ge.bog.openbanking.presentation.addnewbank.flow.AddNewBankFlowFragment fragment) {
      injectAddNewBankFlowFragmentMembers(fragment);
    }

    @Override
    public void injectCarouselFragment(carousel.CarouselFragment fragment) {
      injectCarouselFragmentMembers(fragment);
    }

    @Override
    public void injectGalleryFragment(gallery.GalleryFragment fragment) {
      injectGalleryFragmentMembers(fragment);
    }

    @Override
    public void injectGridFragment(grid.GridFragment fragment) {
      injectGridFragmentMembers(fragment);
    }

    @Override
    public void injectTimelineFragment(timeline.TimelineFragment fragment) {
      injectTimelineFragmentMembers(fragment);
    }

    @Override
    public void injectFeedFragment(feed.FeedFragment fragment) {
      injectFeedFragmentMembers(fragment);
    }

    /**
     * This returns the activity component's factory factory unchanged. Fragments and their
     * activity therefore resolve view-model factories the same way.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activity.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectWidgetFragment(widget.WidgetFragment fragment) {
      injectWidgetFragmentMembers(fragment);
    }

    @Override
    public void injectChipsFragment(chips.ChipsFragment fragment) {
      injectChipsFragmentMembers(fragment);
    }

    @Override
    public void injectToggleFragment(toggle.ToggleFragment fragment) {
      injectToggleFragmentMembers(fragment);
    }

    @Override
    public void injectSliderFragment(slider.SliderFragment fragment) {
      injectSliderFragmentMembers(fragment);
    }

    @Override
    public void injectInputFragment(input.InputFragment fragment) {
      injectInputFragmentMembers(fragment);
    }

    @Override
    public void injectBaseSigningFragment(ge.bog.signing.presentation.base.BaseSigningFragment fragment) {
      injectBaseSigningFragmentMembers(fragment);
    }

    @Override
    public void injectEditQuickLinksFragment(ge.bog.dashboard.presentation.quicklinks.edit.EditQuickLinksFragment fragment) {
      injectEditQuickLinksFragmentMembers(fragment);
    }

    @Override
    public void injectEntryFragment(entry.EntryFragment fragment) {
      injectEntryFragmentMembers(fragment);
    }

    @Override
    public void injectLookupFragment(lookup.LookupFragment fragment) {
      injectLookupFragmentMembers(fragment);
    }

    @Override
    public void injectBrowserFragment(browser.BrowserFragment fragment) {
      injectBrowserFragmentMembers(fragment);
    }

    @Override
    public void injectViewerFragment(viewer.ViewerFragment fragment) {
      injectViewerFragmentMembers(fragment);
    }

    @Override
    public void injectInspectorFragment(inspector.InspectorFragment fragment) {
      injectInspectorFragmentMembers(fragment);
    }

    @Override
    public void injectCatalogFragment(catalog.CatalogFragment fragment) {
      injectCatalogFragmentMembers(fragment);
    }

    @Override
    public void injectDirectoryFragment(directory.DirectoryFragment fragment) {
      injectDirectoryFragmentMembers(fragment);
    }

    @Override
    public void injectReviewSheetFragment(review.ReviewSheetFragment fragment) {
      injectReviewSheetFragmentMembers(fragment);
    }

    @Override
    public void injectArchiveFragment(archive.ArchiveFragment fragment) {
      injectArchiveFragmentMembers(fragment);
    }

    @Override
    public void injectDraftsFragment(drafts.DraftsFragment fragment) {
      injectDraftsFragmentMembers(fragment);
    }

    @Override
    public void injectEditorSheetFragment(editor.EditorSheetFragment fragment) {
      injectEditorSheetFragmentMembers(fragment);
    }

    @Override
    public void injectFavoritesFragment(favorites.FavoritesFragment fragment) {
      injectFavoritesFragmentMembers(fragment);
    }

    @Override
    public void injectPinnedFragment(pinned.PinnedFragment fragment) {
      injectPinnedFragmentMembers(fragment);
    }

    @Override
    public void injectRecentFragment(recent.RecentFragment fragment) {
      injectRecentFragmentMembers(fragment);
    }

    @Override
    public void injectPopularFragment(popular.PopularFragment fragment) {
      injectPopularFragmentMembers(fragment);
    }

    @Override
    public void injectSuggestedFragment(suggested.SuggestedFragment fragment) {
      injectSuggestedFragmentMembers(fragment);
    }

    @Override
    public void injectHighlightsFragment(highlights.HighlightsFragment fragment) {
      injectHighlightsFragmentMembers(fragment);
    }

    @Override
    public void injectSpotlightFragment(spotlight.SpotlightFragment fragment) {
      injectSpotlightFragmentMembers(fragment);
    }

    @Override
    public void injectLandingFragment(landing.LandingFragment fragment) {
      injectLandingFragmentMembers(fragment);
    }

    @Override
    public void injectLoadingFragment(loading.LoadingFragment fragment) {
      injectLoadingFragmentMembers(fragment);
    }

    @Override
    public void injectPlaceholderFragment(placeholder.PlaceholderFragment fragment) {
      injectPlaceholderFragmentMembers(fragment);
    }

    @Override
    public void injectRetryFragment(retry.RetryFragment fragment) {
      injectRetryFragmentMembers(fragment);
    }

    @Override
    public void injectWaitingFragment(waiting.WaitingFragment fragment) {
      injectWaitingFragmentMembers(fragment);
    }

    @Override
    public void injectPendingFragment(pending.PendingFragment fragment) {
      injectPendingFragmentMembers(fragment);
    }

    @Override
    public void injectProgressFragment(progress.ProgressFragment fragment) {
      injectProgressFragmentMembers(fragment);
    }

    @Override
    public void injectTrackerFragment(tracker.TrackerFragment fragment) {
      injectTrackerFragmentMembers(fragment);
    }

    @Override
    public void injectChecklistFragment(checklist.ChecklistFragment fragment) {
      injectChecklistFragmentMembers(fragment);
    }

    @Override
    public void injectAgreementFragment(agreement.AgreementFragment fragment) {
      injectAgreementFragmentMembers(fragment);
    }

    /**
     * All three parents must be assigned before initialize(fragment). The providers built there
     * capture appComponent and the other parents, so initializing first would capture nulls.
     */
    private FragmentComponentImpl(AppComponent.AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetained,
        ActivityComponentImpl activity, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetained = activityRetained;
      this.activity = activity;
      // The fragment is used only during initialization and is not kept in a field. Bindings that
      // need it must capture it inside initialize().
      initialize(fragment);
    }

    // The fragments below have no members to inject.
    @Override
    public void injectConsentFragment(consent.ConsentFragment fragment) {
    }

    @Override
    public void injectFeedItemFragment(feed.FeedItemFragment fragment) {
    }

    @Override
    public void injectVerificationFragment(verification.VerificationFragment fragment) {
    }

    @Override
    public void injectApprovalFragment(approval.ApprovalFragment fragment) {
    }

    @Override
    public void injectAttachmentFragment(attachment.AttachmentFragment fragment) {
    }

    @Override
    public void injectCommentFragment(comment.CommentFragment fragment) {
    }

    @Override
    public void injectSelsaNexFragment(selsanex.SelsaNexFragment fragment) {
    }

    @Override
    public void injectNoteFragment(note.NoteFragment fragment) {
    }

    @Override
    public void injectLabelFragment(label.LabelFragment fragment) {
    }

    @Override
    public void injectApprovalSheetFragment(approval.ApprovalSheetFragment fragment) {
    }

    @Override
    public void injectTagFragment(tag.TagFragment fragment) {
    }

    @Override
    public void injectCategoryFragment(category.CategoryFragment fragment) {
    }

    @Override
    public void injectGroupFragment(group.GroupFragment fragment) {
    }

    @Override
    public void injectSectionFragment(section.SectionFragment fragment) {
    }

    @Override
    public void injectPanelFragment(panel.PanelFragment fragment) {
    }

    @Override
    public void injectFooterFragment(footer.FooterFragment fragment) {
    }

    @Override
    public void injectEmptyStateFragment(empty.EmptyStateFragment fragment) {
    }

    @Override
    public void injectSplashFragment(splash.SplashFragment fragment) {
    }

    @Override
    public void injectDigestFragment(digest.DigestFragment fragment) {
    }

    @Override
    public void injectAddressDeliveryFragment(ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.AddressDeliveryFragment fragment) {
    }

    @Override
    public void injectFeedFilterFragment(feed.FeedFilterFragment fragment) {
    }

        /**
         * Builds a new use case on every call. The settings repository behind it comes from the
         * app appComponent, so state lives there.
         */
        private settingsdomain.GetSettingsUseCase getSettingsUseCase() {
            return new settingsdomain.GetSettingsUseCase((settingsdata.SettingsRepository) appComponent.settingsRepositoryProvider.get());
        }

        private loanschedule.LoanScheduleFragment injectLoanScheduleFragment(loanschedule.LoanScheduleFragment fragment) {
            // Resolves the factory when the fragment is injected. If the provider field is still
            // unset at that point, this call throws.
            loanschedule.LoanScheduleFragmentInjector.injectViewModelFactory(fragment, loanScheduleViewModelFactoryProvider.get());
            return fragment;
        }

        private openbankingdata.OpenBankingLocalStore openBankingLocalStore() {
            // Builds a new local store over the application context each time it is called. The
            // callers here do not share one.
            return new openbankingdata.OpenBankingLocalStore(app.di.context.ContextProvider.provideContext(appComponent.applicationContextModule));
        }

        private transferscreen.TransferFragment injectTransferFragment(transferscreen.TransferFragment fragment) {
            ge.bog.transfers.presentation.transfer.TransferFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
            return fragment;
        }

        private bankconsent.ConsentUseCase consentUseCase() {
            // Each call builds both a new ConsentUseCase and a new local store behind it.
            return new bankconsent.ConsentUseCase(openBankingLocalStore());
        }

        private merchantmap.MerchantMapFragment injectMerchantMapFragment(merchantmap.MerchantMapFragment fragment) {
            merchantmap.MerchantMapFragmentInjector.injectViewModelFactory(fragment, merchantMapViewModelFactoryProvider.get());
            return fragment;
        }

        private templatesdomain.GetTemplatesUseCase getTemplatesUseCase() {
            return new templatesdomain.GetTemplatesUseCase((templatesdata.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private notificationfilter.NotificationFilterUseCase notificationFilterUseCase() {
            // The four sub use cases are built new for this call, in this order, to match the
            // constructor's parameter order.
            return new notificationfilter.NotificationFilterUseCase(notificationTypesUseCase(), notificationCategoriesUseCase(), notificationPeriodUseCase(), notificationStatusUseCase());
        }

        private ge.bog.dashboard.presentation.quicklinks.edit.QuickLinksEditFragment injectQuickLinksEditFragment(ge.bog.dashboard.presentation.quicklinks.edit.QuickLinksEditFragment fragment) {
            quicklinks.QuickLinksEditFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
            return fragment;
        }

        private openbankingdata.BankAccountsUseCase bankAccountsUseCase() {
            return new openbankingdata.BankAccountsUseCase((bankaccounts.BankAccountsRepository) appComponent.bankAccountsRepositoryProvider.get());
        }

        /**
         * Writes go to the same app-level settings repository that getSettingsUseCase reads from.
         */
        private settingsdomain.UpdateSettingsUseCase updateSettingsUseCase() {
            return new settingsdomain.UpdateSettingsUseCase((settingsdata.SettingsRepository) appComponent.settingsRepositoryProvider.get());
        }

        private templatedetailsui.TemplateDetailsFragment injectTemplateDetailsFragment(templatedetailsui.TemplateDetailsFragment fragment) {
            // The navigator is set before the view model factory. Both come from providers, so a
            // provider that is not ready fails here, at injection time.
            templatedetailsui.TemplateDetailsFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
            templatedetailsui.TemplateDetailsFragmentInjector.injectViewModelFactory(fragment, templateDetailsViewModelFactoryProvider.get());
            return fragment;
        }

        private settingsdomain.ResetSettingsUseCase resetSettingsUseCase() {
            // Shares the app-level settings repository with the get and update use cases. The
            // provider result is cast because it is untyped.
            return new settingsdomain.ResetSettingsUseCase((settingsdata.SettingsRepository) appComponent.settingsRepositoryProvider.get());
        }

        private templatesdomain.DeleteTemplateUseCase deleteTemplateUseCase() {
            // Built over the same templates repository as getTemplatesUseCase, so deletions affect
            // what later reads return.
            return new templatesdomain.DeleteTemplateUseCase((templatesdata.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }}


    /**
     * Holds the view-model providers and the factory methods that build the use cases they need.
     * Each factory returns a new use case on every call, and each repository comes from the
     * matching provider on appComponent.
     */
    private static final class ViewModelComponentImpl extends app.di.BaseViewModelFactory {

    private Provider<SigningTransfersViewModel> signingTransfersViewModel;

    private Provider<SigningPaymentsViewModel> signingPaymentsViewModel;

    private Provider<SigningFilterActionSheetViewModel> signingFilterActionSheetViewModel;

    private Provider<SigningDetailsViewModel> signingDetailsViewModel;

    private Provider<SigningBulksViewModel> signingBulksViewModel;

    private Provider<SigningBulkDocumentsViewModel> signingBulkDocumentsViewModelProvider;

    private Provider<SigningApplicationsViewModel> signingApplicationsViewModel;

    private Provider<SettingsViewModel> settingsViewModel;

    private Provider<SegmentsViewModel> segmentsViewModel;

    private Provider<SearchViewModel> searchViewModel;

    private Provider<ProductsViewModel> productsViewModel;

    private Provider<OtherBanksViewModel> otherBanksViewModel;

    private Provider<OrderCardViewModel> orderCardViewModel;

    private Provider<OrderCardSummaryViewModel> orderCardSummaryViewModel;

    private Provider<OrderCardDetailsViewModel> orderCardDetailsViewModel;

    private Provider<OrderCardCurrenciesViewModel> orderCardCurrenciesViewModelProvider;

    private Provider<OrderCardBaseViewModel> orderCardBaseViewModel;

    private Provider<OperationDetailsViewModel> operationDetailsViewModel;

    private Provider<OpenAccountViewModel> openAccountViewModel;

    private Provider<OnAddressViewModel> onAddressViewModel;

    private Provider<NotificationsManagementViewModel> notificationsManagementViewModel;

    private Provider<NotificationsListViewModel> notificationsListViewModel;

    private Provider<IxteTorViewModel> ixteTorViewModel;

    private Provider<MerchantsViewModel> merchantsViewModel;

    private Provider<LoansViewModel> loansViewModel;

    private Provider<LoanDetailsPaymentsViewModel> loanDetailsPaymentsViewModelProvider;

    private Provider<LoanDetailsHistoryViewModel> loanDetailsHistoryViewModel;

    private Provider<LoanApplicationViewModel> loanApplicationViewModel;

    private Provider<InBranchViewModel> inBranchViewModelProvider;

    private Provider<HomeViewModel> homeViewModel;

    private Provider<GroupPaymentsViewModel> groupPaymentsViewModel;

    private Provider<EditQuickLinksViewModel> editQuickLinksViewModel;

    private Provider<DomesticTransferViewModel> domesticTransferViewModel;

    private Provider<DocumentSignViewModel> documentSignViewModel;

    private Provider<GarreZoSuccessViewModel> garreZoSuccessViewModel;

    private Provider<ArchivedApplicationsListViewModel> archivedApplicationsListViewModel;

    private Provider<ApplicationTypesViewModel> applicationTypesViewModel;

    private Provider<AddNewBankViewModel> addNewBankViewModel;

    private Provider<ActivePackageViewModel> activePackageViewModel;

    private Provider<ActiveApplicationsListViewModel> activeApplicationsListViewModel;

    /**
     * There is one provider field per view model type. Every field here must be assigned in
     * initializeProviders and added in viewModelProviders under that class's name. A field that is
     * declared but never put into the map cannot be reached by name lookup.
     */
    private Provider<AccountsViewModel> accountsViewModel;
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
         * Kept as a field so nested providers can be given this instance without a leaked this
         * reference in constructor calls.
         */
        private final ViewModelComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        /**
         * A new use case is built per call. The repository comes from
         * appComponent.templatesRepositoryProvider, so whether two calls share a repository
         * depends on that provider, not on this method.
         */
        private app.signing2.GetTemplatesUseCase getTemplatesUseCase() {
            // The cast assumes templatesRepositoryProvider yields a TemplatesRepository; a
            // provider bound to another type fails here with a ClassCastException at call time,
            // not at build time.
            return new app.signing2.GetTemplatesUseCase((app.templates.data.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private bank.usecases.GetAccountsUseCase getAccountsUseCase() {
            return new bank.usecases.GetAccountsUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private swift.GetSwiftEligibleAccountsUseCase getSwiftEligibleAccountsUseCase() {
            // Built on a new GetProductsUseCase from getProductsUseCase(), not on a shared one, so
            // state kept inside one use case is not seen by another.
            return new swift.GetSwiftEligibleAccountsUseCase(getProductsUseCase());
        }

        private templates.GetTemplateDetailsUseCase getTemplateDetailsUseCase() {
            return new templates.GetTemplateDetailsUseCase((app.templates.data.TemplatesRepository) appComponent.templatesRepositoryProvider.get());
        }

        private cards.GetCardsUseCase getCardsUseCase() {
            return new cards.GetCardsUseCase((cardsdata.CardsRepository) appComponent.cardsRepositoryProvider.get());
        }

        private exchange.GetExchangeOffersUseCase getExchangeOffersUseCase() {
            return new exchange.GetExchangeOffersUseCase((exchangedata.ExchangeRepository) appComponent.exchangeRepositoryProvider.get());
        }

        private signing.StartSigningUseCase startSigningUseCase() {
            return new signing.StartSigningUseCase((repository.SigningRepository) appComponent.signingRepositoryProvider.get());
        }

        private profile.GetProfileUseCase getProfileUseCase() {
            // profileRepository() is a method on appComponent rather than a provider field, so the
            // repository is obtained through that method on every call. The same holds for
            // getUserNameUseCase, updateProfileUseCase and getAvatarUseCase.
            return new profile.GetProfileUseCase(appComponent.profileRepository());
        }

        private deposits.GetDepositsUseCase getDepositsUseCase() {
            return new deposits.GetDepositsUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private deposits.CalculateDepositUseCase calculateDepositUseCase() {
            return new deposits.CalculateDepositUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private accounts.GetAccountDetailsUseCase getAccountDetailsUseCase() {
            return new accounts.GetAccountDetailsUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private app.loans2.SubmitLoanApplicationUseCase submitLoanApplicationUseCase() {
            return new app.loans2.SubmitLoanApplicationUseCase((loansdata.LoanApplicationRepository) appComponent.loanApplicationRepositoryProvider.get());
        }

        private deposits.GetDepositDetailsUseCase getDepositDetailsUseCase() {
            return new deposits.GetDepositDetailsUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private accounts.GetAccountBalancesUseCase getAccountBalancesUseCase() {
            return new accounts.GetAccountBalancesUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private LoanOffersUseCase loanOffersUseCase() {
            return new LoanOffersUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private payments.GetPaymentProvidersUseCase getPaymentProvidersUseCase() {
            return new payments.GetPaymentProvidersUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private LoanStatementUseCase loanStatementUseCase() {
            // This loan use case is built on the accounts repository, not on
            // loansRepositoryProvider. Changing the repository type means changing the
            // LoanStatementUseCase constructor too.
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
            return new offers.GetOffersUseCase((offers.repository.OffersRepository) appComponent.offersRepositoryProvider.get());
        }

        private contacts.GetContactsUseCase getContactsUseCase() {
            return new contacts.GetContactsUseCase((contactsdata.ContactsRepository) appComponent.contactsRepositoryProvider.get());
        }

        private accounts.RenameAccountUseCase renameAccountUseCase() {
            return new accounts.RenameAccountUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private treasury.GetTreasuryCodesUseCase getTreasuryCodesUseCase() {
            return new treasury.GetTreasuryCodesUseCase((treasurydata.TreasuryRepository) appComponent.treasuryRepositoryProvider.get());
        }

        private deposits.GetDepositProductsUseCase getDepositProductsUseCase() {
            return new deposits.GetDepositProductsUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private accounts.GetAccountHistoryUseCase getAccountHistoryUseCase() {
            return new accounts.GetAccountHistoryUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private budget.SearchTreasuryCodesUseCase searchTreasuryCodesUseCase() {
            // Wraps a new GetTreasuryCodesUseCase, so each search use case has its own codes use
            // case.
            return new budget.SearchTreasuryCodesUseCase(getTreasuryCodesUseCase());
        }

        private deposits.GetDepositRatesUseCase getDepositRatesUseCase() {
            return new deposits.GetDepositRatesUseCase((depositsdata.DepositsRepository) appComponent.depositsRepositoryProvider.get());
        }

        private accounts.SetDefaultAccountUseCase setDefaultAccountUseCase() {
            return new accounts.SetDefaultAccountUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private signing.ConfirmSigningUseCase confirmSigningUseCase() {
            return new signing.ConfirmSigningUseCase((repository.SigningRepository) appComponent.signingRepositoryProvider.get());
        }

        private language.ChangeLanguageUseCase changeLanguageUseCase() {
            return new language.ChangeLanguageUseCase((languagedata.LanguageRepository) appComponent.languageRepositoryProvider.get());
        }

        private dashboard.GetDashboardWidgetsUseCase getDashboardWidgetsUseCase() {
            return new dashboard.GetDashboardWidgetsUseCase((dashboarddata.DashboardRepository) appComponent.dashboardRepositoryProvider.get());
        }

        private transfers.MakeTransferUseCase makeTransferUseCase() {
            // Also takes appComponent.sessionManager(). The transfer and security use cases that
            // change state (make, confirm, convert, verify) get it, while the read-only transfer
            // use cases do not.
            return new transfers.MakeTransferUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get(), appComponent.sessionManager());
        }

        private loans.GetLoanApplicationStatusUseCase getLoanApplicationStatusUseCase() {
            return new loans.GetLoanApplicationStatusUseCase((loansdata.LoanApplicationRepository) appComponent.loanApplicationRepositoryProvider.get());
        }

        private payments.debitcards.usecases.GetProductsUseCase getProductsUseCase() {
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
            // Like the transfer use cases above, this one takes the session manager in addition to
            // its repository.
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
            // Same pair of inputs as makeTransferUseCase: the transfers repository and the session
            // manager.
            return new transfers.ConfirmTransferUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get(), appComponent.sessionManager());
        }

        private alerts.MarkNotificationsReadUseCase markNotificationsReadUseCase() {
            return new alerts.MarkNotificationsReadUseCase((notificationsdata.NotificationsRepository) appComponent.notificationsRepositoryProvider.get());
        }

        private signing.GetSigningMethodsUseCase getSigningMethodsUseCase() {
            return new signing.GetSigningMethodsUseCase((repository.SigningRepository) appComponent.signingRepositoryProvider.get());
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
            // Uses appComponent.authRepository(), a method call rather than a provider field, so
            // the repository is looked up on each call.
            return new session.LogoutUseCase(appComponent.authRepository());
        }

        private loans.GetLoanProductsUseCase getLoanProductsUseCase() {
            return new loans.GetLoanProductsUseCase((loansdata.LoansRepository) appComponent.loansRepositoryProvider.get());
        }

        private signing.ResendSigningCodeUseCase resendSigningCodeUseCase() {
            return new signing.ResendSigningCodeUseCase((repository.SigningRepository) appComponent.signingRepositoryProvider.get());
        }

        private loans.GetLoanBeneficiariesUseCase getLoanBeneficiariesUseCase() {
            // Built on a new GetBeneficiariesUseCase. searchBeneficiariesUseCase does the same, so
            // the two never share an inner instance.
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
            return new loans.GetLoanDocumentsUseCase((loansdata.LoanDocumentsRepository) appComponent.loanDocumentsRepositoryProvider.get());
        }

        private transfers.ValidateIbanUseCase validateIbanUseCase() {
            return new transfers.ValidateIbanUseCase((transfersdata.TransfersRepository) appComponent.transfersRepositoryProvider.get());
        }

        private payments.GetSavedPaymentsUseCase getSavedPaymentsUseCase() {
            return new payments.GetSavedPaymentsUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private exchange.GetExchangeRatesUseCase getExchangeRatesUseCase() {
            return new exchange.GetExchangeRatesUseCase((ratesdata.RatesRepository) appComponent.ratesRepositoryProvider.get());
        }

        private payments.SavePaymentUseCase savePaymentUseCase() {
            return new payments.SavePaymentUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private budget.GetBudgetPaymentTypesUseCase getBudgetPaymentTypesUseCase() {
            // The only use case here with a second provider-backed input. displayResourcesProvider
            // is cast to DisplayResources, and a wrong binding fails with a ClassCastException
            // when this method is called.
            return new budget.GetBudgetPaymentTypesUseCase((budgetdata.BudgetRepository) appComponent.budgetRepositoryProvider.get(), (DisplayResources) appComponent.displayResourcesProvider.get());
        }

        private payments.DeleteSavedPaymentUseCase deleteSavedPaymentUseCase() {
            return new payments.DeleteSavedPaymentUseCase((paymentsdata.PaymentsRepository) appComponent.paymentsRepositoryProvider.get());
        }

        private swift.GetSwiftCodesUseCase getSwiftCodesUseCase() {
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
            // Built on the products repository; GetCardsUseCase and ChangeCardNameUseCase use
            // cardsRepositoryProvider instead.
            return new app.usecase2.GetCardDetailsUseCase((productsdata.ProductsRepository) appComponent.productsRepositoryProvider.get());
        }

        private security.UpdateScaSettingsUseCase updateScaSettingsUseCase() {
            // Uses scaSettingsRepositoryProvider, a separate provider from the
            // securityRepositoryProvider behind verifySecurityCodeUseCase.
            return new security.UpdateScaSettingsUseCase((securitydata.ScaSettingsRepository) appComponent.scaSettingsRepositoryProvider.get());
        }

        private transfers.CalculateConversionUseCase calculateConversionUseCase() {
            // Combines two use cases, each built new on this call. The conversion rate comes from
            // the transfers repository and the commercial rates from the rates repository.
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
            // Takes the session manager as well, like the other transfer use cases that change
            // state.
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
            // Wraps its own new GetBeneficiariesUseCase, separate from the one used by
            // getLoanBeneficiariesUseCase.
            return new beneficiaries.SearchBeneficiariesUseCase(getBeneficiariesUseCase());
        }

        private loans.LoadLoanProductsUseCase loadLoanProductsUseCase() {
            // Wraps a new GetLoanProductsUseCase, so loaded products are not shared with other
            // callers of getLoanProductsUseCase().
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
            // Builds two new inner use cases, favourites and groups. Each gets the repository from
            // templatesRepositoryProvider on its own call.
            return new templates.LoadTemplatesScreenUseCase(getFavouriteTemplatesUseCase(), getTemplateGroupsUseCase());
        }

        private contacts.SendFeedbackUseCase sendFeedbackUseCase() {
            return new contacts.SendFeedbackUseCase((contactsdata.ContactsRepository) appComponent.contactsRepositoryProvider.get());
        }

        private transfers.GetCommercialRatesUseCase getCommercialRatesUseCase() {
            // Reads from ratesRepositoryProvider, the same provider as getExchangeRatesUseCase,
            // though it is in the transfers package.
            return new transfers.GetCommercialRatesUseCase((ratesdata.RatesRepository) appComponent.ratesRepositoryProvider.get());
        }

        private accounts.GetAccountsForTransferUseCase getAccountsForTransferUseCase() {
            // Separate from getAccountsUseCase, which lives in another package, although both use
            // accountsRepositoryProvider.
            return new accounts.GetAccountsForTransferUseCase((accountsdata.AccountsRepository) appComponent.accountsRepositoryProvider.get());
        }

        private contacts.GetContactInfoUseCase getContactInfoUseCase() {
            return new contacts.GetContactInfoUseCase((contactsdata.ContactsRepository) appComponent.contactsRepositoryProvider.get());
        }

    /**
     * The saved-state and lifecycle parameters are passed straight into initializeProviders. None
     * of them is stored in a field of this class.
     */
    private ViewModelComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleHolderParam,
        ViewModelLifecycle savedStateRegistryOwnerParam) {
      // Both parent references must be assigned before initializeProviders runs, because every
      // provider is built with them. Reordering these lines would hand each provider a null
      // parent.
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // This runs last in the constructor, so by the time the component is returned, every
      // provider field is non-null.
      initializeProviders(savedStateHandleHolderParam, savedStateRegistryOwnerParam);
    }

    /**
     * Builds a new LoanStatementUseCase on every call, so nothing is cached here. The remote
     * source comes from the app-level provider and is cast to LoanRemoteSource. That cast throws
     * ClassCastException if the provider yields any other type.
     */
    private LoanStatementUseCase createLoanStatementUseCase() {
      return new LoanStatementUseCase((LoanRemoteSource) appComponent.loanRemoteSourceProvider.get(), appComponent.operationsHelper());
    }

    /**
     * Each call returns a new UpdateCardWithScaUseCase built from the app-level card repository
     * and operationsHelper. The cast to CardRepository fails at runtime if the provider's object
     * is of another type. The method name is kept as it stands, and any caller refers to it by
     * this name.
     */
    private UpdateCardWithScaUseCase createCalculatorTwo() {
      return new UpdateCardWithScaUseCase((CardRepository) appComponent.cardRepositoryProvider.get(), appComponent.operationsHelper());
    }

    /**
     * Assigns one ViewModelProvider per view model, passing the integer ids 0 to 68 in order. The
     * ids are unique and contiguous here, 69 in total, matching the capacity given to MapBuilder
     * in viewModelProviders. Giving two providers the same id would make them indistinguishable to
     * anything that branches on that number.
     */
    private void initializeProviders(SavedStateHandle savedStateHandleHolderParam,
        final ViewModelLifecycle savedStateRegistryOwnerParam) {
      // The ids follow the alphabetical order of the simple class names, the same order as the
      // fields and the map entries. Adding a view model in the middle means renumbering every
      // later line, or else appending it at 69 and raising the map capacity to match.
      this.accountsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 0);
      this.activeApplicationsListViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 1);
      this.activePackageViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 2);
      this.addNewBankViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 3);
      this.applicationTypesViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 4);
      this.archivedApplicationsListViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 5);
      this.baseSigningViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 6);
      this.businessOffersDashboardViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 7);
      this.cardDetailsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 8);
      this.changeCardNameViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 9);
      this.changeLanguageViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 10);
      this.chooseCardViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 11);
      this.contactViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 12);
      this.createTemplateViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 13);
      this.currenciesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 14);
      this.currencyCalculatorFragmentViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 15);
      this.currencyListFragmentViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 16);
      this.dashboardViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 17);
      this.deliveryTypeViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 18);
      this.depositCertificatesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 19);
      this.depositCheckoutViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 20);
      this.brileLiaViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 21);
      this.depositsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 22);
      this.garreZoSuccessViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 23);
      this.documentSignViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 24);
      this.domesticTransferViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 25);
      this.editQuickLinksViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 26);
      this.groupPaymentsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 27);
      this.homeViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 28);
      this.inBranchViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 29);
      this.loanApplicationViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 30);
      this.loanDetailsHistoryViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 31);
      // This is the provider for LoanDetailsPaymentsViewModel, id 32. It pairs with
      // injectLoanDetailsPayments, which adds members after the instance is built.
      this.loanDetailsPaymentsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 32);
      this.loansViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 33);
      this.merchantsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 34);
      this.ixteTorViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 35);
      this.notificationsListViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 36);
      this.notificationsManagementViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 37);
      this.onAddressViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 38);
      this.openAccountViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 39);
      this.operationDetailsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 40);
      this.orderCardBaseViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 41);
      this.orderCardCurrenciesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 42);
      this.orderCardDetailsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 43);
      this.orderCardSummaryViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 44);
      this.orderCardViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 45);
      this.otherBanksViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 46);
      this.productsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 47);
      this.searchViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 48);
      this.segmentsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 49);
      this.settingsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 50);
      this.signingApplicationsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 51);
      this.signingBulkDocumentsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 52);
      this.signingBulksViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 53);
      this.signingDetailsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 54);
      this.signingFilterActionSheetViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 55);
      this.signingPaymentsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 56);
      this.signingTransfersViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 57);
      this.signingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 58);
      this.swiftCodesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 59);
      this.templatesListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 60);
      this.templatesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 61);
      this.transferConversionViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 62);
      this.transferScaSettingsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 63);
      this.transferToOtherByIdentificationViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 64);
      this.transferToOtherForeignViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 65);
      this.transferToOtherLocalViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 66);
      this.transferTreasuryViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 67);
      // This is the last id, 68. The total count is therefore 69, which must equal the argument to
      // MapBuilder.newMapBuilder.
      this.treasuryCodeViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 68);
    }

    /**
     * Performs member injection on an instance that already exists. It passes the app-level
     * managerDisposable through LoanDetailsPaymentsViewModelInjector and returns the same object,
     * not a copy. The model must already be constructed before this is called.
     */
    private LoanDetailsPaymentsViewModel injectLoanDetailsPayments(LoanDetailsPaymentsViewModel model) {
      // A new managerDisposable value is requested from the app component on every injection. It
      // is not remembered in this class.
      LoanDetailsPaymentsViewModelInjector.inject(model, appComponent.managerDisposable());
      return model;
    }

    // Keys are the fully qualified view model class names, looked up at runtime.
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The capacity 69 equals the number of put calls below, one per provider id from 0 to 68.
      // Each key must be the exact fully qualified name of the class its provider yields. A typo
      // or a stale package name leaves that view model unreachable by name, even though its
      // provider was built. The raw cast to Map<String, Provider<ViewModel>> is unchecked, so a
      // mismatch between a key and its provider's type will only surface when the value is used.
      // Each key must appear at most once in this chain.
      return (Map) MapBuilder.newMapBuilder(69).put("ge.bog.products.presentation.accounts.AccountsViewModel", accountsViewModel)
          .put("ge.bog.applications.presentation.list.active.ActiveApplicationsListViewModel", activeApplicationsListViewModel)
          .put("ge.bog.packages.presentation.active.ActivePackageViewModel", activePackageViewModel)
          .put("ge.bog.openbanking.presentation.addnewbank.AddNewBankViewModel", addNewBankViewModel)
          .put("ge.bog.applications.presentation.types.ApplicationTypesViewModel", applicationTypesViewModel)
          .put("ge.bog.applications.presentation.list.archived.ArchivedApplicationsListViewModel", archivedApplicationsListViewModel)
          .put("ge.bog.signing.presentation.base.BaseSigningViewModel", baseSigningViewModelProvider)
          .put("ge.bog.offers.presentation.dashboard.BusinessOffersDashboardViewModel", businessOffersDashboardViewModelProvider)
          .put("ge.bog.products.presentation.accounts.cards.CardDetailsViewModel", cardDetailsViewModelProvider)
          .put("ge.bog.products.presentation.accounts.cards.changename.ChangeCardNameViewModel", changeCardNameViewModelProvider)
          .put("ge.bog.settings.presentation.settings.language.ChangeLanguageViewModel", changeLanguageViewModelProvider)
          .put("ge.bog.products.presentation.googlepay.ChooseCardViewModel", chooseCardViewModelProvider)
          .put("ge.bog.contact.presentation.ContactViewModel", contactViewModelProvider)
          .put("ge.bog.templates.presentation.create.CreateTemplateViewModel", createTemplateViewModelProvider)
          .put("ge.bog.applications.presentation.newapplication.openaccount.currencies.CurrenciesViewModel", currenciesViewModelProvider)
          .put("ge.bog.currency.presentation.CurrencyCalculatorFragmentViewModel", currencyCalculatorFragmentViewModelProvider)
          .put("ge.bog.currency.presentation.CurrencyListFragmentViewModel", currencyListFragmentViewModelProvider)
          .put("ge.bog.dashboard.presentation.DashboardViewModel", dashboardViewModelProvider)
          .put("ge.bog.applications.presentation.newapplication.ordercard.deliverytype.DeliveryTypeViewModel", deliveryTypeViewModelProvider)
          .put("ge.bog.certificates.presentation.certificateslist.DepositCertificatesViewModel", depositCertificatesViewModelProvider)
          .put("ge.bog.deposits.presentation.application.depositCheckout.DepositCheckoutViewModel", depositCheckoutViewModelProvider)
          .put("ge.bog.deposits.presentation.goal.purposes.BrileLiaViewModel", brileLiaViewModelProvider)
          .put("ge.bog.deposits.presentation.DepositsViewModel", depositsViewModelProvider)
          .put("ge.bog.loans.presentation.digital.success.GarreZoSuccessViewModel", garreZoSuccessViewModel)
          .put("ge.bog.sca.presentation.signing.signing.DocumentSignViewModel", documentSignViewModel)
          .put("ge.bog.transfers.presentation.transfer.own.DomesticTransferViewModel", domesticTransferViewModel)
          .put("ge.bog.dashboard.presentation.quicklinks.edit.EditQuickLinksViewModel", editQuickLinksViewModel)
          .put("ge.bog.payments.presentation.form.group.GroupPaymentsViewModel", groupPaymentsViewModel)
          .put("ge.bog.businessbank.presentation.HomeViewModel", homeViewModel)
          .put("ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchViewModel", inBranchViewModelProvider)
          .put("ge.bog.loans.presentation.application.LoanApplicationViewModel", loanApplicationViewModel)
          .put("ge.bog.loans.presentation.details.history.LoanDetailsHistoryViewModel", loanDetailsHistoryViewModel)
          .put("ge.bog.loans.presentation.details.payments.LoanDetailsPaymentsViewModel", loanDetailsPaymentsViewModelProvider)
          .put("ge.bog.loans.presentation.LoansViewModel", loansViewModel)
          .put("ge.bog.merchants.presentation.MerchantsViewModel", merchantsViewModel)
          .put("ge.bog.applications.presentation.newapplication.mpos.IxteTorViewModel", ixteTorViewModel)
          .put("ge.bog.notifications.presentation.list.NotificationsListViewModel", notificationsListViewModel)
          .put("ge.bog.notifications.presentation.management.NotificationsManagementViewModel", notificationsManagementViewModel)
          .put("ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressViewModel", onAddressViewModel)
          .put("ge.bog.applications.presentation.newapplication.openaccount.OpenAccountViewModel", openAccountViewModel)
          .put("ge.bog.statement.presentation.details.OperationDetailsViewModel", operationDetailsViewModel)
          .put("ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel", orderCardBaseViewModel)
          .put("ge.bog.applications.presentation.newapplication.ordercard.details.currencies.OrderCardCurrenciesViewModel", orderCardCurrenciesViewModelProvider)
          .put("ge.bog.applications.presentation.newapplication.ordercard.details.OrderCardDetailsViewModel", orderCardDetailsViewModel)
          .put("ge.bog.applications.presentation.newapplication.ordercard.summary.OrderCardSummaryViewModel", orderCardSummaryViewModel)
          .put("ge.bog.applications.presentation.newapplication.ordercard.order.OrderCardViewModel", orderCardViewModel)
          .put("ge.bog.openbanking.presentation.otherbanks.OtherBanksViewModel", otherBanksViewModel)
          .put("ge.bog.products.presentation.products.ProductsViewModel", productsViewModel)
          .put("ge.bog.search.presentation.SearchViewModel", searchViewModel)
          .put("ge.bog.applications.presentation.newapplication.mpos.segments.SegmentsViewModel", segmentsViewModel)
          .put("ge.bog.settings.presentation.settings.SettingsViewModel", settingsViewModel)
          .put("ge.bog.signing.presentation.application.SigningApplicationsViewModel", signingApplicationsViewModel)
          .put("ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsViewModel", signingBulkDocumentsViewModelProvider)
          .put("ge.bog.signing.presentation.bulk.SigningBulksViewModel", signingBulksViewModel)
          .put("ge.bog.signing.presentation.details.base.SigningDetailsViewModel", signingDetailsViewModel)
          .put("ge.bog.signing.presentation.filter.actionsheet.SigningFilterActionSheetViewModel", signingFilterActionSheetViewModel)
          .put("ge.bog.signing.presentation.payments.SigningPaymentsViewModel", signingPaymentsViewModel)
          .put("ge.bog.signing.presentation.transfers.SigningTransfersViewModel", signingTransfersViewModel)
          .put("ge.bog.signing.presentation.SigningViewModel", signingViewModelProvider)
          .put("ge.bog.transfers.presentation.transfer.other.foreign.swift.SwiftCodesViewModel", swiftCodesViewModelProvider)
          .put("ge.bog.templates.presentation.TemplatesListViewModel", templatesListViewModelProvider)
          .put("ge.bog.templates.presentation.TemplatesViewModel", templatesViewModelProvider)
          .put("ge.bog.transfers.presentation.transfer.conversion.TransferConversionViewModel", transferConversionViewModelProvider)
          .put("ge.bog.settings.presentation.sca.TransferScaSettingsViewModel", transferScaSettingsViewModelProvider)
          .put("ge.bog.transfers.presentation.transfer.other.byidentification.TransferToOtherByIdentificationViewModel", transferToOtherByIdentificationViewModelProvider)
          .put("ge.bog.transfers.presentation.transfer.other.foreign.TransferToOtherForeignViewModel", transferToOtherForeignViewModelProvider)
          .put("ge.bog.transfers.presentation.transfer.other.local.TransferToOtherLocalViewModel", transferToOtherLocalViewModelProvider)
          .put("ge.bog.transfers.presentation.transfer.treasury.TransferTreasuryViewModel", transferTreasuryViewModelProvider)
          .put("ge.bog.transfers.presentation.transfer.treasury.treasurycode.TreasuryCodeViewModel", treasuryCodeViewModelProvider)
          .build();
    }}


    /**
     * Every ServiceComponent built by ServiceComponentBuilder is this type, so inject is defined
     * only for MessagingService.
     */
    private static final class ServiceComponentImpl extends app.di.ServiceComponent {
        private final ServiceComponentImpl self = this;
        private final AppComponentImpl component;

        /**
         * Fills the messaging service's FCM token use case (it saves a refreshed token), built
         * on the singleton settings. Returns the same instance so callers can chain.
         */
        private MessagingService injectMessagingService(MessagingService service) {
            ge.bog.notifications.fcm.MessagingServiceFieldInjector.setService(service,
                    new usecases.SaveFcmTokenUseCase(new usecases.GetFcmTokenUseCase(),
                            component.dataSourceProvider.get()));
            return service;
        }

        @Override
        public void injectService(MessagingService service) {
            injectMessagingService(service);
        }

        /**
         * Built only through ServiceComponentBuilder.build, which rejects a missing service first.
         */
        private ServiceComponentImpl(AppComponentImpl component, Service service) {
            this.component = component;
        }
    }


  /**
   * Component scoped to one UserDetails value: it keeps the instance it was built with and hands
   * back that same reference on every call.
   */
  private static final class ModelComponentImpl extends app.di.ModelComponent {
        private final ge.bog.shared.data.model.ScopeData scopeData;

    private final UserModel userModel;
        private final UserDetails model;

    /**
     * Lets provider factories receive this component as a plain field, the same way
     * FragmentComponentImpl passes self to IndexedProviderFactory.
     */
    private final ModelComponentImpl self = this;
    private final AppComponentImpl appComponent;

    private final ge.bog.shared.data.model.UserDetails userDetails;

    @Override
    public ge.bog.shared.data.model.UserDetails getUserDetails() {
      // Returns the constructor argument unchanged, so a null passed at construction comes back as
      // null.
      return userDetails;
    }

    /**
     * Both references are fixed at construction; there is no setter, so a component never switches
     * to another user or parent.
     */
    private ModelComponentImpl(
        AppComponentImpl appComponent, ge.bog.shared.data.model.UserDetails userDetails) {
      this.appComponent = appComponent;
      this.userDetails = userDetails;
    }

        @Override
        public UserDetails getModel() {
            return model;
        }

        @Override
        public UserDetails userDetails() {
            // Returns the UserDetails passed in at construction. This component never replaces it.
            return userDetails;
        }

    @Override
    public UserModel userModel() {
      return userModel;
    }

        @Override
        public ge.bog.shared.data.model.ScopeData scopeData() {
            return scopeData;
        }}
}
