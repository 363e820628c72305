/*
 * Builds the app's dependency graph as a tree of components. Builder.build() makes the singleton
 * AppComponentImpl, and from it come, on request, the activity-retained, activity, fragment,
 * view-model, service and user-details components, each holding its parents. Each singleton
 * binding is made on its first get() by an id switch in SwitchingProvider; DoubleCheck wraps the
 * ones that must be one instance. The activity-scoped view-model factories, the fragment factories
 * and the view-model providers build new repositories and use cases on each call, over the
 * singleton Apollo factory, base URL and shared event stores. Screens receive these values through
 * inject methods, usually the BaseActivity fields first and then their own. The card-order draft
 * lives in the retained component, and the class names in getViewModelKeys must match the keys of
 * getHiltViewModelMap.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.common.LocaleManager;
import app.hilt.loans.LoanPaymentSubject;
import app.hilt.loans.LoanSubjects;
import app.auth.session.AuthUserManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;
import ge.bog.applications.presentation.list.ApplicationListActivity;
import ge.bog.applications.presentation.list.active.ActiveApplicationsListViewModel;
import ge.bog.applications.presentation.list.archived.ArchivedApplicationsListViewModel;
import ge.bog.applications.presentation.newapplication.ApplicationResultNavigationLauncher;
import ge.bog.applications.presentation.newapplication.NewApplicationResultActivity;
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
import ge.bog.deposits.presentation.details.DepositDetailsActivity;
import ge.bog.deposits.presentation.goal.DepositGoalActivity;
import ge.bog.deposits.presentation.goal.purposes.BrileLiaViewModel;
import ge.bog.loans.presentation.LoansViewModel;
import ge.bog.loans.presentation.application.LoanApplicationViewModel;
import ge.bog.loans.presentation.creditline.CreditLineActivity;
import ge.bog.loans.presentation.details.LoanDetailsActivity;
import ge.bog.loans.presentation.details.history.LoanDetailsHistoryViewModel;
import ge.bog.loans.presentation.details.payments.LoanDetailsPaymentsViewModel;
import ge.bog.loans.presentation.digital.details.GarreZoDetailsActivity;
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
import ge.bog.merchants.presentation.details.MerchantOperationDetailsViewModel;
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
import ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsViewModel;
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
import ge.bog.qrauthorization.presentation.scanner.QrScannerActivity;
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel;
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
import ge.bog.shared.data.model.UserDetails;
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
import ge.bog.transfers.presentation.transfer.own.DomesticTransferViewModel;
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity;
import ge.bog.transfers.presentation.transfer.treasury.TransferTreasuryViewModel;
import ge.bog.transfers.presentation.transfer.treasury.treasurycode.TreasuryCodeViewModel;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * The application's generated singleton component: {@link #builder()} creates it (from
 * {@link HiltApplication}), and the nested builders create the activity-retained, activity,
 * fragment, view-model, service and user-scoped components below it. Each binding of the
 * singleton scope is created by {@code AppComponentImpl.SwitchingProvider} under a fixed id.
 */
public final class AppComponent {
  /**
   * The type is never instantiated. It only hosts builder() and the nested builder and component
   * classes, so every graph in the app starts from builder().
   */
  private AppComponent() {
  }

  /**
   * Each call returns a separate, empty Builder. Each AppComponentImpl holds its own DoubleCheck
   * providers, so two graphs built from two builders share no singleton: each would have its own
   * router, session manager and settings.
   */
  public static Builder builder() {
    return new Builder();
  }

      /**
   * Only the application context module must be supplied from outside. Every other module is
   * created by build() with its no-argument constructor when it was not set.
   */
  public static final class Builder {
    /**
     * Module slots stay null until build(), which fills each null slot with a new instance. Only
     * applicationContextModule has a setter, so the other slots always end up with the default
     * instance created there. Each slot is known by its type: appModule holds the AnalyticsModule,
     * analyticsModule the PaymentsModule, preferenceModule the NetworkModule, authModule the
     * DeviceInfoModule and contextModule the ChatServiceModule.
     */
    private app.analytics2.AnalyticsModule appModule;

    private app.environment.EnvironmentConfig environmentConfig;

    private app.di.context.ContextHolder applicationContextModule;

    private app.wallet.PaymentsModule analyticsModule;

    private app.di6.StorageModule repositoryModule;

    private app.di6.DeviceInfoModule authModule;

    private app.di6.NetworkModule preferenceModule;

    private notification.module.NotificationModule notificationModule;

    private app.openbanking.OpenBankingComponentProvider openBankingModule;

    private app.storage.SettingsStoreFactory settingsStoreModule;
    private data.di.CardApiProvider cardApiModule;
    private chat.module.ChatServiceModule contextModule;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * The ContextHolder given here becomes AppComponentImpl.networkModule, the one source of
     * Context and Application for every binding that needs one. checkNotNull throws
     * NullPointerException at once, so a null argument fails at this call, not later in build().
     */
    public Builder applicationContextModule(app.di.context.ContextHolder module) {
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Calling build() twice on one Builder passes the same module objects to two AppComponentImpl
     * instances. Each of those has its own set of singletons. The declared return type is the
     * abstract SingletonComponent, so callers outside this file see only its methods.
     */
    public app.di.SingletonComponent build() {
      // Defaults are created one after another, but each module has a no-argument constructor that
      // takes no other module, so the order of these checks does not change the result.
      if (appModule == null) {
        appModule = new app.analytics2.AnalyticsModule();
      }
      if (environmentConfig == null) {
        environmentConfig = new app.environment.EnvironmentConfig();
      }
      // The application context module has no default; build() throws when it was not set.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, app.di.context.ContextHolder.class);
      // The PaymentsModule later builds the GalveLia client (id 88) and the Google Pay gateway (id
      // 87).
      if (analyticsModule == null) {
        analyticsModule = new app.wallet.PaymentsModule();
      }
      // The StorageModule later backs the auth, settings, cache and raw stores, all over the
      // shared preferences of id 6.
      if (repositoryModule == null) {
        repositoryModule = new app.di6.StorageModule();
      }
      if (authModule == null) {
        authModule = new app.di6.DeviceInfoModule();
      }
      // The NetworkModule later builds both OkHttp clients, the interceptors, the header factory,
      // the Apollo client and the DownloadAndSharer.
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
      // The CardApiProvider turns an Apollo client into the ApolloRxFactory. Case 94 and the
      // sign-in and QR-login fallbacks use it.
      if (cardApiModule == null) {
        cardApiModule = new data.di.CardApiProvider();
      }
      if (contextModule == null) {
        contextModule = new chat.module.ChatServiceModule();
      }
      // Arguments follow the AppComponentImpl constructor order.
      return new AppComponentImpl(appModule, environmentConfig, applicationContextModule, analyticsModule, repositoryModule, authModule, preferenceModule, notificationModule, openBankingModule, settingsStoreModule, cardApiModule, contextModule);
    }
  }

  /**
   * Takes no seed value. build() only wraps the app component, so each call gives a fresh retained
   * component with its own retained lifecycle and its own card-order repository, which is still
   * empty and is built lazily.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    private final AppComponentImpl appComponent;

    @Override
    public ActivityRetainedComponent build() {
      // A new retained component on each call; nothing is shared between two of them except the
      // app component they point to.
      return new ActivityRetainedComponentImpl(appComponent);
    }

    private ActivityRetainedComponentBuilder(
        AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }}

  /**
   * Collects the Activity for one activity component. activity() must be called before build().
   * Without it, checkBuilderRequirement throws IllegalStateException naming the Activity class,
   * and no component is created.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetained;

    private Activity activity;

    @Override
    public ActivityComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new activity component keeps the app and retained parents this builder was made with.
      // Every activity built from one retained component therefore reaches the same card-order
      // repository.
      return new ActivityComponentImpl(appComponent, activityRetained, activity);
    }

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetained) {
      this.appComponent = appComponent;
      this.activityRetained = activityRetained;
    }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }}

  /**
   * Made by an activity component and carries all three ancestors, so fragment bindings can read
   * app, retained and activity state. build() needs the Fragment and returns the component typed
   * as ComponentBase.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    private Fragment fragment;
    private final AppComponentImpl component;
    private final ActivityRetainedComponentImpl activityComponent;
    private final ActivityComponentImpl activity;

    @Override
    public app.di.ComponentBase build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment component keeps the retained parent, and the view models it builds read that
      // parent's card-order repository.
      return new FragmentComponentImpl(component, activityComponent, activity, fragment);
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
   * Each call of ActivityComponentImpl.getHiltInternalFactoryFactory passes a new builder of this
   * kind. Hilt's factory sets the handle and lifecycle and then calls build(), so each view model
   * created through it gets its own ViewModelComponentImpl.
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
      // The component keeps the app and retained parents; those are what its providers read, so
      // the view models share the retained card-order draft.
      return new ViewModelComponentImpl(module, component, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at the setter with NullPointerException; build() then only has to detect a
      // setter that was never called.
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // The same null check as the handle; both values must be set before build() or it throws
      // IllegalStateException.
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
      return this;
    }

    private ViewModelComponentBuilder(AppComponentImpl module,
        ActivityRetainedComponentImpl component) {
      this.module = module;
      this.component = component;
    }
  }

  /**
   * Builds the component that injects MessagingService. The Service must be set before build(),
   * which otherwise throws IllegalStateException.
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

    private Service service;
    private final AppComponentImpl appComponent;

    @Override
    public app.di.ServiceComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      // The new service component holds only the app component; the Service argument goes into its
      // constructor.
      return new ServiceComponentImpl(appComponent, service);
    }

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }}

  /**
   * Builds the user-details component. Provider id 20 is not wrapped in DoubleCheck, so each get()
   * on authSessionFactoryProvider, the provider AuthUserManager holds, returns a new, empty
   * builder, and no UserDetails is carried from one builder to the next.
   */
  private static final class ModelComponentBuilder implements app.di4.UserComponent.Builder {

        private UserDetails model;
    private UserDetails userModel;

    private final AppComponentImpl appComponent;

    @Override
    public ModelComponent build() {
      // Checking again at build() catches a builder whose setUserDetails was never called,
      // rather than leaving a null inside ModelComponentImpl.
      dagger.internal.Preconditions.checkBuilderRequirement(model, UserDetails.class);
      // The built component only stores the UserDetails and returns that same object from
      // getUserDetails; it creates nothing else.
      return new ModelComponentImpl(appComponent, model);
    }

    private ModelComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

        @Override
        public ModelComponentBuilder setUserDetails(UserDetails model) {
            // Null is rejected here with NullPointerException, before build() runs its own
            // requirement check.
            this.model = Preconditions.checkNotNull(model);
            return this;
        }

}

  /**
   * Holds each singleton binding as a provider field, plus the module objects those bindings are
   * made from. Three fields are aliases of another field: analyticsHelperProvider of
   * analyticsTrackerProvider, localeManagerProvider of dispatcherProvider,
   * navigationRouterProvider of cardDetailsPresenter. Both names of a pair hold one DoubleCheck
   * and give one instance.
   */
  private static final class AppComponentImpl extends app.di.SingletonComponent {
    /**
     * Alias of analyticsTrackerProvider (id 0). Most screens read the analytics helper through
     * this name, and each gets the same object.
     */
    private javax.inject.Provider<analytics.AnalyticsHelper> analyticsHelperProvider;
    /**
     * Id 107, typed Object. It returns deviceInfoProvider's object, so both names yield one
     * AppInfo.
     */
    private javax.inject.Provider<Object> appInfoProvider;
    /**
     * Id 22, one poster shared by ChatController (17) and AuthNavigator (74).
     */
    private javax.inject.Provider<auth.flow.AuthUserChangedEventPoster> authChangeEventProvider;
    /**
     * Id 53, the OkHttp client with the request-header interceptor. The Apollo client (95), the
     * PDF downloads and the file uploads of the transfer forms all go through it.
     */
    private javax.inject.Provider<okhttp3.OkHttpClient> authHttpClientProvider;
    private javax.inject.Provider<okhttp3.Interceptor> requestHeaderInterceptorProvider;
    private javax.inject.Provider<okhttp3.Interceptor> loggingInterceptorProvider;
    /**
     * Id 20, with no DoubleCheck: each get() builds a new ModelComponentBuilder over this
     * component.
     */
    private javax.inject.Provider<app.di4.UserComponent.Builder> authSessionFactoryProvider;
    private javax.inject.Provider<app.auth.session.AuthUserManager> authUserManagerProvider;
    /**
     * Id 101, typed Object. Each reader casts the value to String.
     */
    private javax.inject.Provider<Object> baseUrlProvider;
    /**
     * Id 44, the one NavigationRouter. navigationRouterProvider is the same provider under a
     * second name.
     */
    private javax.inject.Provider<navigation.events.NavigationRouter> cardDetailsPresenter;
    /**
     * Id 18, the chat launcher; only ChatController (17) reads it.
     */
    private javax.inject.Provider<app.chat.di.ChatLauncher> chatClientProvider;
    /**
     * Id 46, the sign-in screen's ComponentName. EvleRixRedirectHandler (45) and AuthNavigator
     * (74) both read this one instance.
     */
    private javax.inject.Provider<ComponentName> componentNameOne;
    private javax.inject.Provider<ComponentName> componentNameThree;
    private javax.inject.Provider<ComponentName> componentNameTwo;
    private javax.inject.Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;
    /**
     * Id 25, the singleton ExternalEventRouter built with the push-category map of
     * deepLinkHandlers. BaseActivity's notification source, HomeActivity, SignInActivity and the
     * dashboard fragment all receive this one object.
     */
    private javax.inject.Provider<app.deeplink.ExternalEventRouter> deepLinkRouterProvider;
    /**
     * Id 13, the environment set. Case 7 picks the target environment from it, and the debug
     * fragment receives the whole set.
     */
    private javax.inject.Provider<ge.bog.shared.EnvironmentPropertiesMap> environmentProvider;
    private javax.inject.Provider<com.facebook.appevents.AppEventsLogger> eventLoggerProvider;
    private javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private javax.inject.Provider<tapandpayapi.GalveLiaApi> galveLiaProvider;
    /**
     * Id 87, the Google Pay gateway. The home screen, card details, the dashboard fragment and the
     * wallet view models share it.
     */
    private javax.inject.Provider<app.wallet.provisioning.GooglePayGateway> googlePayGatewayProvider;
    /**
     * Id 94, the ApolloRxFactory over which every repository in this file is built.
     */
    private javax.inject.Provider<app.apollo.ApolloRxFactory> graphqlClientProvider;
    /**
     * Id 95, the Apollo client over the authenticated OkHttp client (53).
     */
    private javax.inject.Provider<com.apollographql.apollo.ApolloClient> graphqlEngineProvider;
    /**
     * Id 55, the header factory. Both header interceptors, the DownloadAndSharer and the statement
     * repositories read it.
     */
    private javax.inject.Provider<network.RequestHeaderFactory> headersFactoryProvider;
    /**
     * Same provider as dispatcherProvider (id 4), so both names give one LocaleManager.
     */
    private javax.inject.Provider<app.common.LocaleManager> localeManagerProvider;
    private javax.inject.Provider<navigation.events.NavigationRouter> navigationRouterProvider;
    private javax.inject.Provider<androidx.core.app.NotificationManagerCompat> notificationManagerProvider;
    /**
     * Id 78, the CleanupRunner that AuthNavigator receives.
     */
    private javax.inject.Provider<app.cleanup.CleanupRunner> pushActionHandlerProvider;
    /**
     * Id 79, with no DoubleCheck: each get() builds a new Set of two new cleanables.
     */
    private javax.inject.Provider<java.util.Set<app.cleanup.CleanupRunner.Cleanable>> pushActionsProvider;
    private javax.inject.Provider<auth.flow.AuthNavigator> authNavigatorProvider;
    private javax.inject.Provider<jx.FragmentAttachListener> fragmentAttachListenerProvider;
    /**
     * Id 21, the device info. The header factory (55), ChatController (17) and appInfoProvider
     * (107) read this one instance.
     */
    private javax.inject.Provider<util.AppInfo> deviceInfoProvider;
    private javax.inject.Provider<ge.bog.shared.helper.DownloadAndSharer> downloadAndSharerProvider;
    /**
     * Id 221, one LoanSubjects. Loan view models and loan activities that take it all get this
     * object.
     */
    private javax.inject.Provider<app.hilt.loans.LoanSubjects> loanSubjectsProvider;
    private javax.inject.Provider<app.hilt.loans.LoanPaymentSubject> loanPaymentSubjectProvider;
    private javax.inject.Provider<app.templates.delete.TemplateDebtsStore> templateDebtsStoreProvider;
    private javax.inject.Provider<app.templates.delete.TemplateEventPoster> templateEventPosterProvider;
    private javax.inject.Provider<documents.sign.SigningDocsCounter> signingDocsCounterProvider;
    private javax.inject.Provider<deposit3.DepositService> depositServiceProvider;
    private javax.inject.Provider<app.transfers.TransferRepository> transferRepositoryProvider;
    private javax.inject.Provider<deposit5.DepositNameChangeRelay> depositNameChangeRelayProvider;
    /**
     * Id 230, one PackageActivatedSignal, shared by PackageEvvaViaActivity and SettingsViewModel.
     */
    private javax.inject.Provider<ge.bog.packages.presentation.checkout.PackageActivatedSignal> packageActivatedSignalProvider;
    /**
     * Id 231, one SCA repository. Every SCA use case built in this file goes through it.
     */
    private javax.inject.Provider<app.sca.ScaRepository> scaRepositoryProvider;
    private javax.inject.Provider<app.deeplink.NotificationCountStore> notificationCountStoreProvider;
    private javax.inject.Provider<app.quicklinks2.QuickLinksUpdateNotifier> quickLinksUpdateNotifierProvider;
    private javax.inject.Provider<ui.loan.LoanStatusUpdates> loanStatusUpdatesProvider;
    private javax.inject.Provider<ge.bog.openbanking.presentation.authorization.OpenBankingUrlCallbackPoster> openBankingUrlCallbackPosterProvider;
    private javax.inject.Provider<app.analytics3.ModuleLogTracker> moduleLogTrackerProvider;
    /**
     * Id 218, built by the environment config. The App, BaseActivity and the chat screen tracker
     * all share it.
     */
    private javax.inject.Provider<app.auth.session.SessionManager> sessionManagerProvider;
    /**
     * Id 6, the app's SharedPreferences. The settings, auth and cache stores, the recent searches,
     * the balance visibility store and the tooltip store are all built over it.
     */
    private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private javax.inject.Provider<app.zalbetia.ZalbetiaHelper> zalbetiaHelperProvider;

    /**
     * The launcher fields (ids 57 to 73) have no DoubleCheck, so each get() makes a new launcher.
     * They are reached through getNavigationLaunchers, whose map holds these providers.
     */
    private javax.inject.Provider<app.hilt.GarreZoConsentNavigator> aboutPresenter;
    private javax.inject.Provider<ge.bog.payments.presentation.PaymentsLauncher> paymentDetailsPresenter;
    private javax.inject.Provider<ge.bog.payments.presentation.PaymentFormLauncher> paymentFormLauncher;
    private javax.inject.Provider<ge.bog.payments.presentation.GroupPaymentsLauncher> groupPaymentFormLauncher;
    private javax.inject.Provider<TransferNavigationLauncher> transferPresenter;
    private javax.inject.Provider<BetweenMyAccountsNavigationLauncher> ownTransferLauncher;
    private javax.inject.Provider<ConversionNavigationLauncher> conversionTransferLauncher;
    private javax.inject.Provider<WithinBankNavigationLauncher> otherTransferLauncher;
    private javax.inject.Provider<ge.bog.search.presentation.SearchLauncher> searchPresenter;
    private javax.inject.Provider<app.navigation2.ApplicationListNavigation> appLauncherProvider;
    private javax.inject.Provider<app.navigation2.LoanRegisterNavigation> registerLoanLauncher;
    private javax.inject.Provider<app.navigation2.DepositNavigation> openDepositLauncher;
    private javax.inject.Provider<app.navigation2.AccountNavigation> biometricPresenter;
    private javax.inject.Provider<app.navigation2.TypesDialogNavigation> actionSheetLauncher;
    /**
     * Id 17, scoped, unlike the launcher fields around it: getChatController and ContactViewModel
     * share one ChatController.
     */
    private javax.inject.Provider<app.chatcontroller.ChatController> chatControllerProvider;
    private javax.inject.Provider<TreasuryNavigationLauncher> transferHistoryPresenter;
    /**
     * The handler fields down to signingDocumentsHandlerProvider (ids 26 to 43, 45 and 47 to 49)
     * have no DoubleCheck. The router's push map holds these providers, and each get() makes a new
     * handler.
     */
    private javax.inject.Provider<OrderCardHandler> orderCardHandlerProvider;
    private javax.inject.Provider<ge.bog.applications.presentation.newapplication.OpenDepositHandler> depositsHandlerProvider;
    private javax.inject.Provider<OpenAccountHandler> openAccountHandlerProvider;
    private javax.inject.Provider<RegisterPosHandler> registerPosHandlerProvider;
    private javax.inject.Provider<ge.bog.offers.presentation.dashboard.DashboardEventObserver> offersDashboardHandlerProvider;
    private javax.inject.Provider<ge.bog.offers.presentation.list.BusinessOffersNavigator> offersListHandlerProvider;
    private javax.inject.Provider<OfferDeepLinkHandler> offerDetailsHandlerProvider;
    private javax.inject.Provider<app.loan.navigation.FinancialLimitLandingHandler> loanLimitHandlerProvider;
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
    /**
     * Ids 50 and 51, each wrapped in DoubleCheck and each holding the router.
     */
    private javax.inject.Provider<m20.TransactionsPresenter> transactionsPresenterProvider;
    private javax.inject.Provider<m20.StatementsPresenter> statementsPresenterProvider;
    /**
     * Id 52, wrapped in DoubleCheck, so one router instance answers all four transfer push
     * categories.
     */
    private javax.inject.Provider<TransferNotificationRouter> transferNotificationRouterProvider;
    /**
     * Id 23, with no DoubleCheck: each receiver injection gets a new PushNotificationManager.
     */
    private javax.inject.Provider<app.deeplink.PushNotificationManager> notificationHandlerProvider;
    /**
     * Id 0, the analytics helper.
     */
    private javax.inject.Provider<analytics.AnalyticsHelper> analyticsTrackerProvider;
    /**
     * Id 5, the AppSettings. The locale manager, environment choice, Zalbetia helper, App, sign-in
     * screen and FCM token use cases read it.
     */
    private javax.inject.Provider<app.preferences2.AppSettings> dataSourceProvider;
    /**
     * Id 106, the client with only the user-agent header. getTimeline returns it, and the sign-in
     * checks and QR login go through it.
     */
    private javax.inject.Provider<okhttp3.OkHttpClient> timelineProvider;
    /**
     * Id 4, the LocaleManager.
     */
    private javax.inject.Provider<LocaleManager> dispatcherProvider;
    private javax.inject.Provider<app.analytics.EventTracker> eventTrackerProvider;
    /**
     * Id 7, the selected TargetEnvironment. Being wrapped in DoubleCheck, it is resolved once, on
     * its first get().
     */
    private javax.inject.Provider<TargetEnvironment> targetEnvironmentProvider;
    /**
     * Id 59, with no DoubleCheck.
     */
    private javax.inject.Provider<ApplicationResultNavigationLauncher> onboardingPresenter;
    private javax.inject.Provider<ge.bog.contact.presentation.ContactNavigationLauncher> contactLauncher;
    /**
     * Passed as the parent to every SwitchingProvider and sub-builder created here; it is this
     * instance.
     */
    private final AppComponentImpl componentSelf = this;
    private final app.analytics2.AnalyticsModule appModule;
    /**
     * The ContextHolder from Builder.applicationContextModule. Every Context and Application in
     * this file comes from it, never from an Activity.
     */
    private final app.di.context.ContextHolder networkModule;
    /**
     * The StorageModule, used for the auth, cache, settings and raw stores.
     */
    private final app.di6.StorageModule repositoryModule;

    /** The statement export's one report-number cache, which the operations list clears on a new filter. */
    final app.export.RepNoCache repNoCache = new app.export.RepNoCache();
    /**
     * The EnvironmentConfig. The target environment, session manager, sign-in and home component
     * names, clipboard handlers, environment set and open-banking URL all come from it.
     */
    private final app.environment.EnvironmentConfig environmentConfig;
    private final app.di6.DeviceInfoModule authModule;
    private final notification.module.NotificationModule notificationModule;
    private final app.di6.NetworkModule preferenceModule;
    private final app.openbanking.OpenBankingComponentProvider openBankingModule;
    /**
     * The PaymentsModule, despite the field name; cases 87 and 88 use it.
     */
    private final app.wallet.PaymentsModule analyticsModule;
    private final app.storage.SettingsStoreFactory settingsStoreModule;
    private final data.di.CardApiProvider cardApiModule;
    private final chat.module.ChatServiceModule contextModule;

    /**
     * Sets the receiver's one field. notificationHandlerProvider is not wrapped in DoubleCheck, so
     * each call builds a new PushNotificationManager (case 23) over the singleton notification
     * manager and router.
     */
    private NotificationBroadcastReceiver injectReceiverMembers(NotificationBroadcastReceiver receiver) {
      app.deeplink.NotificationReceiverInjector.injectNotificationHandler(receiver, notificationHandlerProvider.get());
      return receiver;
    }

    /**
     * Builds a new 32-entry map on each call, keyed by push category. The values are providers,
     * not handlers, so building the map creates no handler, and most providers are unscoped, so
     * each get() makes a new one. Several categories share a provider: three card-order categories
     * go to OrderCardHandler; LOAN_LANDING and LOAN_LANDING_PUSH share one; NEW_SIGNABLE and
     * SIGNING_DOCUMENTS share one; the four transfer categories go to the one scoped
     * TransferNotificationRouter. Only case 25 calls this method, once.
     */
    private Map<app.deeplink.PushCategory, javax.inject.Provider<app.deeplink.ExternalEventHandler>> deepLinkHandlers() {
      return (Map) dagger.internal.MapBuilder.newMapBuilder(32)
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
     * Builds a new ChatConfig on each call from the selected environment (id 7). Case 18 calls it
     * once, because the chat launcher is scoped.
     */
    private session.ChatConfig chatEnvironment() {
      return new session.ChatConfig(targetEnvironmentProvider.get());
    }

    /**
     * Builds a new SessionInfoProvider on each call over the singleton AppSettings (id 5).
     */
    private session.SessionInfoProvider chatSettings() {
      return new session.SessionInfoProvider(dataSourceProvider.get());
    }

    @Override
    public void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver) {
      injectReceiverMembers(receiver);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on each call. Each ServiceComponentImpl it builds injects only
      // MessagingService.
      return new ServiceComponentBuilder(componentSelf);
    }

    @Override
    public analytics.AnalyticsHelper getAnalyticsHelper() {
      // The same singleton as analyticsHelperProvider, since both names share the DoubleCheck of
      // id 0.
      return analyticsTrackerProvider.get();
    }

    @Override
    public Map<LauncherType, javax.inject.Provider<NavigationLauncher>> getNavigationLaunchers() {
      // Rebuilt on each call with 17 LauncherType entries. The values are unscoped providers, so
      // each get() makes a new launcher. Case 44 calls this once to build the singleton router, so
      // a LauncherType left out of this map has no launcher in that router.
      return (Map) dagger.internal.MapBuilder.newMapBuilder(17)
          .put(LauncherType.MODULE_APPLICATIONS, appLauncherProvider)
          .put(LauncherType.NEW_APPLICATIONS_REGISTER_LOAN, registerLoanLauncher)
          .put(LauncherType.NEW_APPLICATIONS_OPEN_DEPOSIT, openDepositLauncher)
          .put(LauncherType.NEW_APPLICATIONS_OPEN_ACCOUNT, biometricPresenter)
          .put(LauncherType.NEW_APPLICATIONS_TYPES_ACTION_SHEET, actionSheetLauncher)
          .put(LauncherType.MODULE_SEARCH, searchPresenter)
          .put(LauncherType.NEW_APPLICATIONS_RESULT, onboardingPresenter)
          .put(LauncherType.MODULE_CONTACT, contactLauncher)
          .put(LauncherType.DIGITAL_LOAN_CONSENT, aboutPresenter)
          .put(LauncherType.MODULE_PAYMENTS, paymentDetailsPresenter)
          .put(LauncherType.MODULE_PAYMENT_FORM, paymentFormLauncher)
          .put(LauncherType.MODULE_GROUP_PAYMENT_FORM, groupPaymentFormLauncher)
          .put(LauncherType.MODULE_TRANSFERS, transferPresenter)
          .put(LauncherType.MODULE_TRANSFER_OWN, ownTransferLauncher)
          .put(LauncherType.MODULE_TRANSFER_CONVERSION, conversionTransferLauncher)
          .put(LauncherType.MODULE_TRANSFER_OTHER, otherTransferLauncher)
          .put(LauncherType.MODULE_TRANSFER_TREASURY, transferHistoryPresenter)
          .build();
    }

    @Override
    public void injectApp(App app) {
      // Fills the App's fields in the order of injectAppMembers; each singleton read there is
      // built on its first use.
      injectAppMembers(app);
    }

    @Override
    public okhttp3.OkHttpClient getTimeline() {
      // Returns id 106, the client without the authentication header interceptor of id 53.
      return timelineProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns a new empty set on each call; nothing in this component adds a value to it.
      return Collections.emptySet();
    }

    @Override
    public app.chatcontroller.ChatController getChatController() {
      // Id 17. The first call builds the chat launcher, auth user manager, environment, locale
      // manager, device info and auth-change poster, if none of them exists yet.
      return chatControllerProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained builder on each call. Each retained component it builds has its own
      // card-order draft and lifecycle.
      return new ActivityRetainedComponentBuilder(componentSelf);
    }

    /**
     * Stores the modules, then assigns the provider fields. No binding is built here, because a
     * SwitchingProvider reads the component's fields only inside get(). A case may therefore read
     * a field assigned later in these methods, as case 0 reads ids 1 to 3. All provider fields
     * must still be assigned before anyone calls get().
     */
    private AppComponentImpl(app.analytics2.AnalyticsModule appModule, app.environment.EnvironmentConfig environmentConfig,
        app.di.context.ContextHolder networkModule, app.wallet.PaymentsModule analyticsModule,
        app.di6.StorageModule repositoryModule, app.di6.DeviceInfoModule authModule,
        app.di6.NetworkModule preferenceModule, notification.module.NotificationModule notificationModule,
        app.openbanking.OpenBankingComponentProvider openBankingModule, app.storage.SettingsStoreFactory settingsStoreModule,
        data.di.CardApiProvider cardApiModule, chat.module.ChatServiceModule contextModule) {
      this.appModule = appModule;
      this.networkModule = networkModule;
      this.repositoryModule = repositoryModule;
      this.environmentConfig = environmentConfig;
      this.authModule = authModule;
      this.notificationModule = notificationModule;
      this.preferenceModule = preferenceModule;
      this.openBankingModule = openBankingModule;
      this.analyticsModule = analyticsModule;
      this.settingsStoreModule = settingsStoreModule;
      this.cardApiModule = cardApiModule;
      this.contextModule = contextModule;
      // The three calls group the fields roughly by id. initializeProviders also assigns ids 218
      // to 235 and 21, so the method that assigns a field does not tell which block builds it.
      initializeProviders(appModule, environmentConfig, networkModule, analyticsModule,
          repositoryModule, authModule, preferenceModule, notificationModule, openBankingModule,
          settingsStoreModule);
      initializeMoreProviders(appModule, environmentConfig, networkModule, analyticsModule,
          repositoryModule, authModule, preferenceModule, notificationModule, openBankingModule,
          settingsStoreModule);
      initializeRemainingProviders(appModule, environmentConfig, networkModule, analyticsModule,
          repositoryModule, authModule, preferenceModule, notificationModule, openBankingModule,
          settingsStoreModule);
    }

    /**
     * Assigns the provider fields of ids 0 to 99. Nothing is created here: each field only
     * remembers its id, and the binding is built on the first get().
     */
    private void initializeProviders(app.analytics2.AnalyticsModule appModule, app.environment.EnvironmentConfig environmentConfig,
        app.di.context.ContextHolder networkModule, app.wallet.PaymentsModule analyticsModule,
        app.di6.StorageModule repositoryModule, app.di6.DeviceInfoModule authModule,
        app.di6.NetworkModule preferenceModule, notification.module.NotificationModule notificationModule,
        app.openbanking.OpenBankingComponentProvider openBankingModule, app.storage.SettingsStoreFactory settingsStoreModule) {
      // Id 0 reads ids 1, 2 and 3, which are assigned on the next lines. This works because those
      // reads happen only in get(), after the constructor has returned. The first get() also
      // builds Firebase Analytics, Crashlytics and the App Events logger.
      this.analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<analytics.AnalyticsHelper>(componentSelf, 0));
      this.firebaseAnalyticsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(componentSelf, 1));
      this.crashlyticsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.google.firebase.crashlytics.FirebaseCrashlytics>(componentSelf, 2));
      this.eventLoggerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.facebook.appevents.AppEventsLogger>(componentSelf, 3));
      // An alias, not a second provider: both fields hold the same DoubleCheck, so there is one
      // AnalyticsHelper.
      this.analyticsHelperProvider = this.analyticsTrackerProvider;
      // Id 4. When first built, LocaleManager reads the settings of id 5, which in turn read the
      // preferences of id 6.
      this.dispatcherProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LocaleManager>(componentSelf, 4));
      this.localeManagerProvider = this.dispatcherProvider;
      // Id 5 reads id 6, the shared preferences, when first built.
      this.dataSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.preferences2.AppSettings>(componentSelf, 5));
      this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(componentSelf, 6));
      // Id 7 reads ids 5 and 13 when first built. Once resolved it stays fixed for this component.
      this.targetEnvironmentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TargetEnvironment>(componentSelf, 7));
      this.zalbetiaHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.zalbetia.ZalbetiaHelper>(componentSelf, 12));
      this.environmentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ge.bog.shared.EnvironmentPropertiesMap>(componentSelf, 13));
      // Id 14 wraps the helper of id 0, so the tracker and the helper send to the same analytics
      // objects.
      this.eventTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.analytics.EventTracker>(componentSelf, 14));
      this.chatControllerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.chatcontroller.ChatController>(componentSelf, 17));
      this.chatClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.chat.di.ChatLauncher>(componentSelf, 18));
      // Id 19 keeps the provider of id 20, not a builder, so it can ask for a new builder each
      // time.
      this.authUserManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.auth.session.AuthUserManager>(componentSelf, 19));
      // Id 218 is built by getThirdBlock even though it is assigned in this method.
      this.sessionManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.auth.session.SessionManager>(componentSelf, 218));
      // No DoubleCheck: case 20 runs on every get() and returns a new ModelComponentBuilder.
      this.authSessionFactoryProvider = new SwitchingProvider<app.di4.UserComponent.Builder>(componentSelf, 20);
      this.authChangeEventProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<auth.flow.AuthUserChangedEventPoster>(componentSelf, 22));
      // No DoubleCheck: each get() runs case 23 and builds a new PushNotificationManager.
      this.notificationHandlerProvider = new SwitchingProvider<app.deeplink.PushNotificationManager>(componentSelf, 23);
      this.notificationManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<androidx.core.app.NotificationManagerCompat>(componentSelf, 24));
      // Id 25, wrapped in DoubleCheck, so case 25 and the map of deepLinkHandlers run once for the
      // app.
      this.deepLinkRouterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.deeplink.ExternalEventRouter>(componentSelf, 25));
      // Ids 26 to 43 have no DoubleCheck. The router's map holds these providers, and each get()
      // makes a new handler instance.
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
      // A second name for the router's DoubleCheck. ProductNavigationHandler (43) and the two
      // presenters (50, 51) read the same router through cardDetailsPresenter.
      this.navigationRouterProvider = this.cardDetailsPresenter;
      this.evleRixHandlerProvider = new SwitchingProvider<app.evlerix.EvleRixRedirectHandler>(componentSelf, 45);
      // Id 46, wrapped in DoubleCheck, so EvleRixRedirectHandler (45) and AuthNavigator (74) get
      // one ComponentName.
      this.componentNameOne = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ComponentName>(componentSelf, 46));
      this.searchTemplatesHandlerProvider = new SwitchingProvider<app.search.launcher.TemplatesLauncherObserver>(componentSelf, 47);
      this.searchCurrenciesHandlerProvider = new SwitchingProvider<app.search.launcher.CurrencyLauncherObserver>(componentSelf, 48);
      this.signingDocumentsHandlerProvider = new SwitchingProvider<signing.event.SigningEventHandler>(componentSelf, 49);
      // Ids 50 to 52 are wrapped in DoubleCheck, unlike the other handlers in the push map, so
      // each of them is one instance.
      this.transactionsPresenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<m20.TransactionsPresenter>(componentSelf, 50));
      this.statementsPresenterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<m20.StatementsPresenter>(componentSelf, 51));
      this.transferNotificationRouterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<TransferNotificationRouter>(componentSelf, 52));
      // Ids 54 and 56 are assigned before 53, which reads both. The order of assignment has no
      // effect, because nothing is built until get().
      this.requestHeaderInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<okhttp3.Interceptor>(componentSelf, 54));
      this.loggingInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<okhttp3.Interceptor>(componentSelf, 56));
      this.authHttpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(componentSelf, 53));
      // Id 55, read by the header interceptors of 53 and 106, by the DownloadAndSharer (220) and
      // by the statement repositories.
      this.headersFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<network.RequestHeaderFactory>(componentSelf, 55));
      // Ids 57 to 73 are the navigation launchers. None is wrapped in DoubleCheck, so each get()
      // makes a new one.
      this.onboardingPresenter = new SwitchingProvider<ApplicationResultNavigationLauncher>(componentSelf, 59);
      this.contactLauncher = new SwitchingProvider<ge.bog.contact.presentation.ContactNavigationLauncher>(componentSelf, 63);
      this.aboutPresenter = new SwitchingProvider<app.hilt.GarreZoConsentNavigator>(componentSelf, 64);
      this.paymentDetailsPresenter = new SwitchingProvider<ge.bog.payments.presentation.PaymentsLauncher>(componentSelf, 65);
      this.paymentFormLauncher = new SwitchingProvider<ge.bog.payments.presentation.PaymentFormLauncher>(componentSelf, 66);
      this.groupPaymentFormLauncher = new SwitchingProvider<ge.bog.payments.presentation.GroupPaymentsLauncher>(componentSelf, 67);
      this.transferPresenter = new SwitchingProvider<TransferNavigationLauncher>(componentSelf, 69);
      this.ownTransferLauncher = new SwitchingProvider<BetweenMyAccountsNavigationLauncher>(componentSelf, 70);
      this.conversionTransferLauncher = new SwitchingProvider<ConversionNavigationLauncher>(componentSelf, 71);
      this.otherTransferLauncher = new SwitchingProvider<WithinBankNavigationLauncher>(componentSelf, 72);
      this.appLauncherProvider = new SwitchingProvider<app.navigation2.ApplicationListNavigation>(componentSelf, 57);
      this.registerLoanLauncher = new SwitchingProvider<app.navigation2.LoanRegisterNavigation>(componentSelf, 58);
      this.openDepositLauncher = new SwitchingProvider<app.navigation2.DepositNavigation>(componentSelf, 60);
      this.biometricPresenter = new SwitchingProvider<app.navigation2.AccountNavigation>(componentSelf, 61);
      this.actionSheetLauncher = new SwitchingProvider<app.navigation2.TypesDialogNavigation>(componentSelf, 62);
      this.searchPresenter = new SwitchingProvider<ge.bog.search.presentation.SearchLauncher>(componentSelf, 68);
      this.transferHistoryPresenter = new SwitchingProvider<TreasuryNavigationLauncher>(componentSelf, 73);
      // Ids 75 and 76, the home and open-banking component names; only AuthNavigator (74) reads
      // them.
      this.componentNameTwo = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ComponentName>(componentSelf, 75));
      this.componentNameThree = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ComponentName>(componentSelf, 76));
      // Id 74, the AuthNavigator. Its first get() builds the three component names, the session
      // manager, the CleanupRunner and the auth-change poster.
      this.authNavigatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<auth.flow.AuthNavigator>(componentSelf, 74));
      // Id 219, the ZalbetiaFragmentCallbacks typed as FragmentAttachListener, which every
      // BaseActivity receives.
      this.fragmentAttachListenerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<jx.FragmentAttachListener>(componentSelf, 219));
      this.deviceInfoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<util.AppInfo>(componentSelf, 21));
      // Ids 220 to 235 are each wrapped in DoubleCheck. Every screen and view model that takes one
      // of them gets the same object, which is how a poster and its observers meet.
      this.downloadAndSharerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ge.bog.shared.helper.DownloadAndSharer>(componentSelf, 220));
      this.loanSubjectsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.hilt.loans.LoanSubjects>(componentSelf, 221));
      this.loanPaymentSubjectProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.hilt.loans.LoanPaymentSubject>(componentSelf, 222));
      this.templateDebtsStoreProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.templates.delete.TemplateDebtsStore>(componentSelf, 223));
      this.templateEventPosterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.templates.delete.TemplateEventPoster>(componentSelf, 225));
      this.signingDocsCounterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<documents.sign.SigningDocsCounter>(componentSelf, 226));
      this.depositServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<deposit3.DepositService>(componentSelf, 227));
      this.transferRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.transfers.TransferRepository>(componentSelf, 228));
      this.depositNameChangeRelayProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<deposit5.DepositNameChangeRelay>(componentSelf, 229));
      this.packageActivatedSignalProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ge.bog.packages.presentation.checkout.PackageActivatedSignal>(componentSelf, 230));
      this.scaRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.sca.ScaRepository>(componentSelf, 231));
      this.notificationCountStoreProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.deeplink.NotificationCountStore>(componentSelf, 232));
      this.quickLinksUpdateNotifierProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.quicklinks2.QuickLinksUpdateNotifier>(componentSelf, 233));
      this.loanStatusUpdatesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ui.loan.LoanStatusUpdates>(componentSelf, 234));
      this.openBankingUrlCallbackPosterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ge.bog.openbanking.presentation.authorization.OpenBankingUrlCallbackPoster>(componentSelf, 235));
      // Id 224 is assigned here, between 235 and 78, and getThirdBlock builds it after case 235.
      this.moduleLogTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.analytics3.ModuleLogTracker>(componentSelf, 224));
      this.pushActionHandlerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.cleanup.CleanupRunner>(componentSelf, 78));
      // No DoubleCheck: every get() builds a new set of two cleanables. CleanupRunner holds this
      // provider, not a set.
      this.pushActionsProvider = new SwitchingProvider<java.util.Set<app.cleanup.CleanupRunner.Cleanable>>(componentSelf, 79);
      // Id 88, which case 87 reads.
      this.galveLiaProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<tapandpayapi.GalveLiaApi>(componentSelf, 88));
      this.googlePayGatewayProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.wallet.provisioning.GooglePayGateway>(componentSelf, 87));
      // Id 94, the ApolloRxFactory behind every repository in this file. Its first get() builds,
      // as needed: the Apollo client (95); the auth OkHttp client (53) with its header interceptor
      // (54); the header factory (55) with the locale manager (4), settings (5), preferences (6)
      // and device info (21); the logging interceptor (56); and the environment (7) with its set
      // (13).
      this.graphqlClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<app.apollo.ApolloRxFactory>(componentSelf, 94));
      this.graphqlEngineProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.apollographql.apollo.ApolloClient>(componentSelf, 95));
    }

    /**
     * Assigns the provider fields of ids 100 to 199.
     */
    private void initializeMoreProviders(app.analytics2.AnalyticsModule appModule, app.environment.EnvironmentConfig environmentConfig,
        app.di.context.ContextHolder networkModule, app.wallet.PaymentsModule analyticsModule,
        app.di6.StorageModule repositoryModule, app.di6.DeviceInfoModule authModule,
        app.di6.NetworkModule preferenceModule, notification.module.NotificationModule notificationModule,
        app.openbanking.OpenBankingComponentProvider openBankingModule, app.storage.SettingsStoreFactory settingsStoreModule) {
      // Id 101 is typed Object, and each reader casts it to String. Case 101 must therefore return
      // a String, or those casts throw ClassCastException.
      this.baseUrlProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(componentSelf, 101));
      // Id 106, built by getSecondBlock.
      this.timelineProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(componentSelf, 106));
      // Id 107 returns deviceInfoProvider's instance, so the two names give one object.
      this.appInfoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Object>(componentSelf, 107));
    }

    /**
     * Assigns the provider fields of ids 200 to 217.
     */
    private void initializeRemainingProviders(app.analytics2.AnalyticsModule appModule, app.environment.EnvironmentConfig environmentConfig,
        app.di.context.ContextHolder networkModule, app.wallet.PaymentsModule analyticsModule,
        app.di6.StorageModule repositoryModule, app.di6.DeviceInfoModule authModule,
        app.di6.NetworkModule preferenceModule, notification.module.NotificationModule notificationModule,
        app.openbanking.OpenBankingComponentProvider openBankingModule, app.storage.SettingsStoreFactory settingsStoreModule) {
    }

    /**
     * Fills the App's injected fields. LocaleManager, environment, settings, the Zalbetia helper,
     * the session manager and the event tracker come from their singleton bindings; the FCM token
     * use case, theme controller and clipboard handler are created here, once, for the App.
     */
    private ge.bog.businessbank.App injectAppMembers(ge.bog.businessbank.App instance) {
      // Reading id 4 first builds LocaleManager over the settings of id 5, so the settings
      // singleton exists before the lines below read it.
      AppInjector.injectLocaleManager(instance, dispatcherProvider.get());
      AppInjector.injectEnvironment(instance, targetEnvironmentProvider.get());
      AppInjector.injectAppSettings(instance, dataSourceProvider.get());
      // A new SaveFcmTokenUseCase for the App. MessagingService gets a separate instance from
      // ServiceComponentImpl, and both are built over the same AppSettings.
      AppInjector.injectSaveFcmTokenUseCase(instance,
          new usecases.SaveFcmTokenUseCase(new usecases.GetFcmTokenUseCase(), dataSourceProvider.get()));
      // A new ThemeController on each injection. ThemeSettingsFragment builds its own over the
      // same settings singleton.
      AppInjector.injectThemeController(instance, new app.common.ThemeController(dataSourceProvider.get()));
      AppInjector.injectZalbetiaHelper(instance, zalbetiaHelperProvider.get());
      AppInjector.injectSessionManager(instance, sessionManagerProvider.get());
      AppInjector.injectEventTracker(instance, eventTrackerProvider.get());
      // The settings store is built new on each call from the StorageModule and the singleton
      // preferences (6). HomeViewModel builds a separate clipboard preferences handler the same
      // way.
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
      /**
       * The component whose module fields and provider fields each case reads.
       */
      private final AppComponentImpl component;
      /**
       * Fixed at construction; get() uses it to pick a block and a case.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      /**
       * Ids 0 to 99. Each case reads its modules and the component's other provider fields only
       * when it is called, and a provider wrapped in DoubleCheck calls it once.
       */
      private T getFirstBlock() {
        switch (id) {
          case 0:
            return (T) component.appModule.provideAnalyticsHelper(
                component.firebaseAnalyticsProvider.get(),
                component.crashlyticsProvider.get(),
                component.eventLoggerProvider.get());
          case 1:
            // Ids 1 and 2 come from the AnalyticsModule's no-argument methods.
            return (T) component.appModule.provideFirebaseAnalytics();
          case 2:
            return (T) component.appModule.provideFirebaseCrashlytics();
          case 3:
            // Id 3 needs the application context, which comes from the holder.
            return (T) component.appModule.provideAppEventsLogger(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 4:
            // Id 4 needs the settings of id 5.
            return (T) new LocaleManager(component.dataSourceProvider.get());
          case 5:
            // Id 5: the AppSettings come from ProvideAuthStore, over the StorageModule and the
            // shared preferences of id 6.
            return (T) app.di6.ProvideAuthStore.provideAuthStore(component.repositoryModule,
                component.sharedPreferencesProvider.get());
          case 6:
            // Id 6 is built from the application context.
            return (T) app.di6.ProvidePreferences.providePreferences(component.repositoryModule,
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 7:
            // The environment stored by the debug settings, else the default one, from this app's
            // environment set (id 13).
            return (T) component.environmentConfig.resolveSelectedEnvironment(
                component.dataSourceProvider.get(),
                component.environmentProvider.get());
          case 12:
            // Id 12, the Zalbetia helper, from the AnalyticsModule over the settings of id 5.
            return (T) component.appModule.providePreferencesRepository(
                component.dataSourceProvider.get());
          case 13:
            // Id 13, the environment set: case 7 picks from it and the debug fragment lists it.
            return (T) component.environmentConfig.createFirstEnvironmentSet();
          case 14:
            // Id 14 wraps the analytics helper of id 0.
            return (T) component.appModule.provideAnalyticsTracker(
                component.analyticsTrackerProvider.get());
          case 17:
            // Id 17 needs six singletons. Its first get() builds any of them that does not exist
            // yet, including the chat launcher of case 18.
            return (T) new app.chatcontroller.ChatController(component.chatClientProvider.get(),
                component.authUserManagerProvider.get(),
                component.targetEnvironmentProvider.get(),
                component.dispatcherProvider.get(),
                component.deviceInfoProvider.get(),
                component.authChangeEventProvider.get());
          // Id 18 also reads the session manager (218), so building the chat launcher also builds
          // the session manager if nothing has built it yet.
          case 18:
            // Chat config and account preferences come from component methods that build new
            // objects on each call; the token, refresh and screen-tracking parts are also new here.
            return (T) chat.module.ClientModule.provide(component.contextModule,
                app.di.context.ApplicationProvider.provideApplication(component.networkModule), component.chatEnvironment(),
                new session.EnvironmentProvider(), new session.RefreshTokenSourceProvider(), component.chatSettings(),
                new session.ScreenTracker(component.sessionManagerProvider.get()));
          case 19:
            // Id 19 receives the provider of id 20, not a builder.
            return (T) new app.auth.session.AuthUserManager(component.authSessionFactoryProvider);
          case 20:
            // Id 20 runs on each get() of its provider, which has no DoubleCheck, so each caller
            // gets its own builder over this component.
            return (T) new ModelComponentBuilder(component);
          case 21:
            // Id 21 comes from the DeviceInfoModule and the application context.
            return (T) app.di6.ProvideDeviceInfo.provideDeviceInfo(component.authModule,
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 22:
            return (T) new auth.flow.AuthUserChangedEventPoster();
          case 23:
            // Id 23 runs on each get(). It builds a new PushNotificationManager over the context,
            // the notification manager (24) and the router (25).
            return (T) component.notificationModule.createNotificationHandler(
                app.di.context.ContextProvider.provideContext(component.networkModule),
                component.notificationManagerProvider.get(),
                component.deepLinkRouterProvider.get());
          case 24:
            // Id 24, the NotificationManagerCompat of the application context.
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
            // Ids 26 to 42 build handlers that take no arguments. Their providers have no
            // DoubleCheck, so each get() from the router's map gives a new one.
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
            // Id 43 gets the singleton router (44) instead of building its own.
            return (T) new app.navigation.events.ProductNavigationHandler(component.cardDetailsPresenter.get());
          case 44:
            // Id 44 calls getNavigationLaunchers once, so the router receives the map built at
            // that moment, with 17 launcher providers.
            return (T) new navigation.events.NavigationRouterImpl(component.getNavigationLaunchers());
          case 45:
            // Id 45 gets the sign-in ComponentName of id 46.
            return (T) new app.evlerix.EvleRixRedirectHandler(component.componentNameOne.get());
          case 46:
            // The sign-in screen, where the navigator and the QR redirect send a signed-out user.
            return (T) component.environmentConfig.signInActivityComponent(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 47:
            // Ids 47 to 49 take no arguments and are not scoped.
            return (T) new app.search.launcher.TemplatesLauncherObserver();
          case 48:
            return (T) new app.search.launcher.CurrencyLauncherObserver();
          case 49:
            return (T) new signing.event.SigningEventHandler();
          case 50:
            // Ids 50 and 51 each receive the singleton router.
            return (T) new m20.TransactionsPresenter(component.cardDetailsPresenter.get());
          case 51:
            return (T) new m20.StatementsPresenter(component.cardDetailsPresenter.get());
          case 52:
            // Id 52 takes no arguments. Its provider is scoped, so four push categories share it.
            return (T) new TransferNotificationRouter();
          case 53:
            // The app's OkHttp client: every request gets the device and locale headers (case 54),
            // then the optional logger (case 56).
            return (T) app.di6.ProvideOkHttpClient.provideOkHttpClient(component.preferenceModule,
                component.requestHeaderInterceptorProvider.get(),
                component.loggingInterceptorProvider.get());
          case 54:
            // Id 54 wraps the header factory of id 55.
            return (T) app.di6.ProvideRequestHeaderInterceptor.provideRequestHeaderInterceptor(component.preferenceModule,
                component.headersFactoryProvider.get());
          case 55:
            // Id 55 reads the locale manager (4) and device info (21), so the headers it builds
            // come from those two singletons.
            return (T) app.di6.ProvideRequestHeaderFactory.provideRequestHeaderFactory(component.preferenceModule,
                component.dispatcherProvider.get(),
                component.deviceInfoProvider.get());
          case 56:
            // Comes straight from the module method with no other bindings; null means no logger.
            return (T) component.preferenceModule.provideNoInterceptor();
          case 57:
            // Ids 57 to 73 are launchers with no arguments, new on each get() because their
            // providers are not scoped.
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
            return (T) new ge.bog.search.presentation.SearchLauncher();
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
          // openBankingAuthUrlFor runs once, when id 74 is built, with the environment selected at
          // that moment. Choosing another environment later does not change the value this
          // navigator was given.
          case 74:
            // Needs all three component names (sign-in, home, open-banking web authorisation);
            // componentNameOne is also used by EvleRixRedirectHandler in case 45.
            return (T) new auth.flow.AuthNavigator(component.componentNameOne.get(),
                component.componentNameTwo.get(),
                component.componentNameThree.get(),
                component.sessionManagerProvider.get(),
                component.environmentConfig.openBankingAuthUrlFor(component.targetEnvironmentProvider.get()),
                component.pushActionHandlerProvider.get(),
                component.authChangeEventProvider.get());
          case 75:
            // The home screen, opened after a successful sign-in.
            return (T) component.environmentConfig.homeActivityComponent(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 76:
            // Id 76 comes from the open-banking module and the application context.
            return (T) component.openBankingModule.createOfferedBankWebAuthComponent(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 78:
            // Receives the provider for the cleanable set rather than the set, so the cleanables in
            // case 79 are built only when the runner asks for them.
            return (T) new app.cleanup.CleanupRunner(component.pushActionsProvider);
          case 79:
            // What log-out and "clear data" clean: the app's preferences and the FCM token listener.
            return (T) SetBuilder.<app.cleanup.CleanupRunner.Cleanable>newSetBuilder(2)
                .add(app.di6.ProvideCacheStore.provideCacheStore(component.repositoryModule,
                    component.sharedPreferencesProvider.get()))
                .add(new ge.bog.notifications.fcm.FcmTokenLogoutListener(new usecases.DeleteFcmTokenUseCase()))
                .build();
          case 87:
            // The wallet client needs the GalveLia API from case 88.
            return (T) component.analyticsModule.createWallet(
                component.galveLiaProvider.get());
          case 88:
            // Id 88 comes from the PaymentsModule and the application context.
            return (T) component.analyticsModule.getGalveLiaClient(
                app.di.context.ContextProvider.provideContext(component.networkModule));
          case 94:
            // Authentication innermost, then session expiry, then SCA handling, around the one
            // Apollo client (case 95).
            return (T) component.cardApiModule.provideBankApi(
                component.graphqlEngineProvider.get());
          case 95:
            // Id 95: the Apollo client over the authenticated OkHttp client (53) and the selected
            // environment (7).
            return (T) app.di6.ProvideApolloClient.provideApolloClient(component.preferenceModule,
                component.authHttpClientProvider.get(),
                component.targetEnvironmentProvider.get());
          // Any id from 0 to 99 without a case above, such as 8 to 11, 15, 16, 77 or 80 to 86,
          // throws here.
          default:
            throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      private T getSecondBlock() {
        // Ids 100 to 199.
        switch (id) {
          case 101:
            // Id 101, read as the base URL, from the environment config and the selected
            // environment. It stays fixed once built, because its provider is scoped.
            return (T) app.environment.EnvironmentNameProvider.provide(component.environmentConfig, component.targetEnvironmentProvider.get());
          // The sync header interceptor is built inside this case over the shared header factory
          // (55). The client of 106 thus has its own interceptor object but the same header source
          // as the client of 53.
          case 106:
            // The image client Glide fetches with (TimelineProvider): the user-agent header only,
            // then the optional logger (case 56).
            return (T) app.di6.ProvideUserAgentOkHttpClient.provideUserAgentOkHttpClient(component.preferenceModule,
                app.di6.ProvideSyncHeaderInterceptor.provideSyncHeaderInterceptor(component.preferenceModule,
                    component.headersFactoryProvider.get()),
                component.loggingInterceptorProvider.get());
          case 107:
            // The app info is the device info binding (case 21).
            return (T) component.deviceInfoProvider.get();
          // Any id from 100 to 199 other than 101, 106 and 107 throws.
          default:
            throw new AssertionError(id);
        }
      }

      @SuppressWarnings("unchecked")
      private T getThirdBlock() {
        // Ids 200 to 299.
        switch (id) {
          case 218:
            // The one session manager of the app (five-minute idle timeout), from the environment
            // module.
            return (T) component.environmentConfig.createSessionManager();
          case 219:
            // Reports fragment screens to Zalbetia through the shared helper (case 12).
            return (T) new app.zalbetia.ZalbetiaFragmentCallbacks(
                component.zalbetiaHelperProvider.get());
          case 220:
            // Id 220, the DownloadAndSharer, built over the application context and the header
            // factory (55).
            return (T) app.di6.ProvideDownloadAndSharer.provideDownloadAndSharer(component.preferenceModule,
                app.di.context.ContextProvider.provideContext(component.networkModule),
                component.headersFactoryProvider.get());
          case 221:
            // Shared by every screen that posts or observes loan events, so one instance.
            return (T) new app.hilt.loans.LoanSubjects();
          case 222:
            // Id 222, one LoanPaymentSubject. LoanResultActivity, LoanDetailsViewModel and
            // LoansViewModel all take this one instance.
            return (T) new app.hilt.loans.LoanPaymentSubject();
          case 223:
            // Id 223, one TemplateDebtsStore. GroupPaymentResultActivity, the payment documents
            // fragment, CategorySearchViewModel, HomeViewModel and TemplatesViewModel all take it.
            return (T) new app.templates.delete.TemplateDebtsStore();
          case 225:
            // One poster for the app: the create and delete screens post to it, and the template
            // list and search view models observe it.
            return (T) new app.templates.delete.TemplateEventPoster();
          case 226:
            // One counter for the app: signing screens post to it and the dashboard observes it.
            return (T) new documents.sign.SigningDocsCounter();
          case 227:
            // One deposit service for the app: it keeps the checkout of the deposit opening flow
            // in its checkout holder between the form and the checkout screens. Both of the
            // repository's Apollo factories are the one Apollo binding (case 94).
            return (T) new app.deposit.DepositServiceImpl(
                new app.deposit.ApolloDepositRepository(
                    component.graphqlClientProvider.get(),
                    component.graphqlClientProvider.get()),
                new app.mapper5.DepositMapper(new app.mapper4.ContractMapper(new app.mapper4.ResultMapper()),
                    new app.mapper4.ResultMapper(), new sca.mapper.SignRowMapper(),
                    (String) component.baseUrlProvider.get()),
                new app.deposit.CheckoutStore());
          case 228:
            // One transfer repository for the app: its form holder keeps the transfer form
            // between the screens of a transfer.
            return (T) new transfers.data.TransfersRepositoryImpl(
                new transferdatasource.TransfersRemoteDataSourceImpl(
                    component.graphqlClientProvider.get()),
                new app.transfer.form.TransferFormStore(),
                new transfer.mapping.TransferMapper(new sca.mapper.SignRowMapper(),
                    (String) component.baseUrlProvider.get()));
          case 229:
            // One relay for the app: the deposit details screen posts a rename to it and the
            // deposits list view model observes it.
            return (T) new deposit5.DepositNameChangeRelay();
          case 230:
            // One signal for the app: the package activation screen posts to it and the package
            // screens observe it.
            return (T) new ge.bog.packages.presentation.checkout.PackageActivatedSignal();
          case 231:
            // One SCA repository for the app: its in-memory store keeps the auth service list
            // for the whole signing flow.
            return (T) new sca.data.TransferScaRepository(
                new app.sca2.ApolloDocumentGateway(component.graphqlClientProvider.get()),
                new app.sca2.InMemoryAuthServiceInfoStore(), new sca.mapper.PaymentMapper());
          case 232:
            // One unread-count store for the app: the notification list posts the count and the
            // home and settings screens observe it.
            return (T) new app.deeplink.NotificationCountStore();
          case 233:
            // One notifier for the app: the quick-links editor posts to it and the dashboard
            // observes it.
            return (T) new app.quicklinks2.QuickLinksUpdateNotifier();
          case 234:
            // One loan status stream for the app: the contract screens post a status update to
            // it and the loans landing view model observes it.
            return (T) new ui.loan.LoanStatusUpdates();
          case 235:
            // One callback stream for the app: the open-banking authorization view model reads the
            // bank's redirect callbacks from it.
            return (T) new ge.bog.openbanking.presentation.authorization.OpenBankingUrlCallbackPoster();
          case 224:
            // Id 224, the ModuleLogTracker. The AnalyticsModule builds its preferences from the
            // shared preferences (6), and provideAppInsightsHelper wraps them.
            return (T) component.appModule.provideAppInsightsHelper(
                component.appModule.provideAppInsightsPreferences(
                    component.sharedPreferencesProvider.get()));
          default:
            // An id from 200 to 235 is handled above. Any other id in 200–299 lands here, so a
            // case added after 235 must also be added to this switch.
            throw new AssertionError(id);
        }
      }

      @Override
      public T get() {
        // Ids are grouped by hundreds, each group created by its own method.
        int block = id / 100;
        // Worked: id 227 / 100 = 2 goes to getThirdBlock; 106 gives 1 and getSecondBlock; 53 gives
        // 0 and getFirstBlock; 312 gives 3 and throws below. A negative id above -100 divides to 0
        // and fails in getFirstBlock's default instead.
        if (block != 0) {
          if (block != 1) {
            if (block != 2) {
              // Ids of 300 and above reach here.
              throw new AssertionError(id);
            }
            return getThirdBlock();
          }
          return getSecondBlock();
        }
        return getFirstBlock();
      }}}

  /**
   * The activity-retained component. It outlives the activities built from it and owns the
   * card-order draft and the retained lifecycle; Hilt keeps it across configuration changes.
   */
  private static final class ActivityRetainedComponentImpl extends app.di.ActivityRetainedComponent {
        private Provider<dagger.hilt.android.ActivityRetainedLifecycle> retainedLifecycleProvider;

    private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> cachedProvider;
    private final AppComponentImpl appComponentImpl;

    /**
     * This instance, passed to the activity builders and the retained SwitchingProvider.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> componentHolderProvider;

    /** The card order's draft, shared by the order steps' view models of one retained activity. */
    private data.repository.CardRepositoryImpl orderCardRepository;

    /**
     * Built on the first call and then returned to every caller in this retained component. It is
     * synchronized so that two threads calling at once still get one repository. A new retained
     * component starts with no draft.
     */
    synchronized data.repository.CardRepositoryImpl orderCardRepository() {
      if (orderCardRepository == null) {
        // The base URL is read once here and shared by both mappers.
        String baseUrl = (String) appComponentImpl.baseUrlProvider.get();
        orderCardRepository = new data.repository.CardRepositoryImpl(
            new app.repository.ProductRepositoryImpl(appComponentImpl.graphqlClientProvider.get()),
            new app.repository.FormHolderImpl(),
            new mapper.ApplicationsMapper(new sca.mapper.SignRowMapper(), new app.mapper4.ResultMapper(), baseUrl),
            new mapper.ModelMapper(baseUrl));
      }
      return orderCardRepository;
    }

    private void initialize() {
      // DoubleCheck makes the retained lifecycle a single instance per retained scope. Without the
      // wrapper, every getActivityRetainedLifecycle call would build a new one and lose the retained
      // state.
      this.cachedProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      // initialize runs after appComponentImpl is set, so the provider captures a non-null app
      // component.
      initialize();
    }

    /**
     * The same id dispatch as the app component's provider, for the retained scope's one binding.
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
        switch (id) {
          case 0:
          // Hilt's lifecycle factory makes a new lifecycle on each call. Only the DoubleCheck in
          // initialize keeps one per component.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call for this component.
      return cachedProvider.get();
    }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call builds a new activity builder with this component as parent. All
            // activities built through it share its card-order repository.
            return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
        }

}

  /**
   * The activity component. It sets the fields of one activity from singletons and from 34
   * view-model factories scoped to this component, and it hands out fragment builders and the Hilt
   * view-model factory for that activity.
   */
  private static final class ActivityComponentImpl extends app.di.ActivityComponent {

    private final ActivityComponentImpl activityComponentImpl = this;

    private Provider<AuthorizationViewModel.Factory> offeredBankAuthProvider;

    private Provider<OtherBankAccountsViewModel.Factory> otherBankAccounts;

    private Provider<AccountTransactionsViewModel.Factory> otherBankDetails;

    private Provider<PackageCreationViewModel.Factory> packageCheckout;

    private Provider<PackagesViewModel.PackagesViewModelFactory> packageList;

    private Provider<EvvaViaViewModel.EvvaViaFactory> packageEvvaViaProvider;

    private Provider<PaymentFormViewModel.Factory> paymentForm;

    /**
     * Id 30, the DocumentExportLinkBuilder given to GroupPaymentResultActivity.
     */
    private Provider<DocumentExportLinkBuilder> sharedProvider;

    private Provider<AccountDetailsViewModel.Factory> accountDetailsProvider;

    private Provider<FilterViewModel.FilterViewModelFactory> operationsFilterProvider;

    private Provider<FinancialLimitLoanPresenter.Factory> financialLimitProvider;

    private Provider<LimitLoanDecisionViewModel.LimitLoanDecisionViewModelFactory> financialLimitLandingProvider;

    private Provider<LoanEvvaViaViewModel.LoanEvvaViaViewModelFactory> loanEvvaViaProvider;

    private Provider<LoansLandingViewModel.Factory> loanLandingProvider;

    private Provider<LoanOfferDetailsViewModel.Factory> loanOfferDetailsProvider;

    private Provider<LoanOfferEvvaViaViewModel.Factory> loanOfferEvvaViaProvider;

    private Provider<PayLoanViewModel.Factory> loanPaymentProvider;

    private Provider<BusinessLoanPrepaymentViewModel.Factory> businessLoanPrepaymentProvider;

    private Provider<CreditLinePrepaymentViewModel.Factory> loanCreditLinePrepaymentProvider;

    private Provider<MerchantOperationDetailsViewModel.Factory> merchantOperationDetailsProvider;

    private Provider<OperationsFilterViewModel.Factory> merchantFilterProvider;

    private Provider<NotificationDetailsViewModel.Factory> notificationDetailsProvider;

    private Provider<BusinessOfferDetailsViewModel.Factory> businessOfferDetailsProvider;

    private Provider<BusinessOffersFilterViewModel.Factory> businessOfferFilterProvider;

    private Provider<OfferLeadingViewModel.Factory> offerLeadingProvider;

    private Provider<BusinessOffersViewModel.Factory> businessOffersProvider;

    private Provider<ge.bog.certificates.presentation.details.CertificateDetailsViewModel.Factory> certificateDetailsProvider;

    private Provider<ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaViewModel.Factory> depositEvvaViaProvider;

    private Provider<ge.bog.deposits.presentation.details.DepositDetailsViewModel.Factory> depositDetailsProvider;

    private Provider<ge.bog.deposits.presentation.goal.DepositGoalViewModel2.Factory> depositGoalProvider;

    private Provider<ge.bog.loans.presentation.creditline.CreditLineViewModel.Factory> creditLineProvider;

    private Provider<ge.bog.loans.presentation.details.LoanDetailsViewModel.LoanDetailsViewModelFactory> loanDetailsProvider;

    private Provider<ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel.Factory> garreZoDetailsProvider;

    private Provider<ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsViewModel.Factory> authDetailsProvider;

    /**
     * A second name for this instance. It is the one passed to the fragment builder and to the
     * activity SwitchingProviders.
     */
    private final ActivityComponentImpl activityComponentImpl2 = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * The fields every BaseActivity has (navigator, fragment attach listener, activity host and
     * session manager), through BaseInjections. A screen that extends BaseActivity calls this
     * before setting its own fields.
     */
    private <A extends BaseActivity> A injectBaseActivityMembers(A activity) {
      // The callback field gets the singleton AuthNavigator (74). The first time, this builds the
      // three component names, the session manager, the CleanupRunner and the auth-change poster.
      BaseInjections.setBaseActivityCallback(activity, appComponent.authNavigatorProvider.get());
      // The navigator field gets the ZalbetiaFragmentCallbacks of id 219.
      BaseInjections.setBaseActivityNavigator(activity, appComponent.fragmentAttachListenerProvider.get());
      // bindNotificationSource runs on each injection, over the singleton router (25).
      BaseInjections.setBaseActivityTracker(activity,
          appComponent.notificationModule.bindNotificationSource(appComponent.deepLinkRouterProvider.get()));
      // The session manager of id 218, the same one the App gets.
      BaseInjections.setBaseActivityRepository(activity, appComponent.sessionManagerProvider.get());
      return activity;
    }

    private TransferActivity injectTransferActivity2(TransferActivity activity) {
      injectBaseActivityMembers(activity);
      // Adds only the ModuleLogTracker (224) to the base fields.
      ge.bog.transfers.presentation.transfer.TransferActivityFieldInjector.injectRepository(activity, appComponent.moduleLogTrackerProvider.get());
      return activity;
    }

    /**
     * GarreZoSuccessActivity declares no injected fields of its own: only its BaseActivity fields.
     */
    private GarreZoSuccessActivity injectGarreZoSuccess(GarreZoSuccessActivity activity) {
      return injectBaseActivityMembers(activity);
    }

    /**
     * ApplicationListActivity declares no injected fields of its own: only its BaseActivity fields.
     */
    private ApplicationListActivity injectApplicationListActivity2(ApplicationListActivity activity) {
      return injectBaseActivityMembers(activity);
    }

    /**
     * The application types screen: its BaseActivity fields, then its analytics helper (it has no
     * injector class, so the field is set directly).
     */
    private ApplicationTypesActivity injectApplicationTypesActivityMembers(ApplicationTypesActivity activity) {
      injectBaseActivityMembers(activity);
      // This is a direct assignment from app.di, so the field must stay public; hiding it stops
      // this line from compiling.
      activity.analyticsHelper = appComponent.analyticsHelperProvider.get();
      return activity;
    }

    @Override
    public void injectApplicationTypesActivity(ApplicationTypesActivity activity) {
      injectApplicationTypesActivityMembers(activity);
    }

    @Override
    public void injectApplicationListActivity(ApplicationListActivity activity) {
      injectApplicationListActivity2(activity);
    }

    /**
     * The home screen: its BaseActivity fields, then its own (HomeActivity has no injector class,
     * so they are set directly, as a members injector would).
     */
    private HomeActivity injectHomeActivityMembers(HomeActivity activity) {
      injectBaseActivityMembers(activity);
      // All six fields are singletons, so the home screen shares the router, Zalbetia helper,
      // ModuleLogTracker, gateway and ExternalEventRouter with the rest of the app. These are
      // direct writes, so the fields must stay public.
      activity.zalbetiaHelper = appComponent.zalbetiaHelperProvider.get();
      activity.navigationController = appComponent.navigationRouterProvider.get();
      activity.analyticsHelper = appComponent.analyticsHelperProvider.get();
      activity.appInsightsHelper = appComponent.moduleLogTrackerProvider.get();
      // The GooglePayGateway of id 87, whose first get() also builds the GalveLia client (88).
      activity.googlePayClient = appComponent.googlePayGatewayProvider.get();
      activity.notificationDispatcher = appComponent.deepLinkRouterProvider.get();
      return activity;
    }

    // Member injection of the activities whose fields are set through their own injector
    // classes: the BaseActivity fields first (for screens built on BaseActivity), then the
    // screen's own, each from its binding in this or the singleton component.
    private AccountDetailsActivity injectAccountDetailsActivityMembers(AccountDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // The callback setter receives the analytics helper.
      ge.bog.products.presentation.accounts.details.AccountDetailsInjections.setAccountDetailsCallback(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.products.presentation.accounts.details.AccountDetailsInjections.setDownloadAndSharer(activity, appComponent.downloadAndSharerProvider.get());
      // The factory comes from provider id 31, scoped to this component, so repeated injection in
      // one activity reuses one factory.
      ge.bog.products.presentation.accounts.details.AccountDetailsInjections.setAccountDetailsViewModelFactory(activity, accountDetailsProvider.get());
      return activity;
    }

    private ActivePackageActivity injectActivePackageActivity2(ActivePackageActivity activity) {
      injectBaseActivityMembers(activity);
      // injectFactory receives the analytics helper, and injectViewModelFactory the singleton
      // ExternalEventRouter (25).
      ge.bog.packages.presentation.active.ActivePackageInjectionHelper.injectFactory(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.packages.presentation.active.ActivePackageInjectionHelper.injectViewModelFactory(activity, appComponent.deepLinkRouterProvider.get());
      return activity;
    }

    private AppUpdateActivity injectAppUpdateActivity2(AppUpdateActivity activity) {
      // No BaseActivity fields are set here; the only value is the AppSettings.
      ge.bog.maintenance.presentation.AppUpdateActivityInjector.setViewModelFactory(activity, appComponent.dataSourceProvider.get());
      return activity;
    }

    private BaseSigningActivity injectBaseSigningActivityMembers(BaseSigningActivity activity) {
      injectBaseActivityMembers(activity);
      // The signing screens add the Zalbetia helper to the base fields.
      // SigningBulkDocumentsActivity builds on this method.
      ge.bog.signing.presentation.base.BaseSigningActivityFieldInjector.setZalbetiaHelper(activity, appComponent.zalbetiaHelperProvider.get());
      return activity;
    }

    private BusinessLoanPrepaymentActivity injectBusinessLoanPrepaymentActivity2(BusinessLoanPrepaymentActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 14, then the LocaleManager.
      ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentInjections.injectDependency(activity, businessLoanPrepaymentProvider.get());
      ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentInjections.injectSecondDependency(activity, appComponent.dispatcherProvider.get());
      return activity;
    }

    private BusinessOfferDetailsActivity injectBusinessOfferDetailsActivity2(BusinessOfferDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // The shared DownloadAndSharer, then factory id 19 from this component's scoped provider.
      ge.bog.offers.presentation.details.BusinessOfferDetailsActivityInjector.setSharer(activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.offers.presentation.details.BusinessOfferDetailsActivityInjector.setViewModelFactory(activity, businessOfferDetailsProvider.get());
      return activity;
    }

    private BusinessOfferLeadingActivity injectBusinessOfferLeadingActivity2(BusinessOfferLeadingActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 21.
      ge.bog.offers.presentation.leading.BusinessOfferLeadingInjectionHelper.injectFactory(activity, offerLeadingProvider.get());
      return activity;
    }

    private BusinessOffersActivity injectBusinessOffersActivity2(BusinessOffersActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 22.
      ge.bog.offers.presentation.list.BusinessOffersInjectionHelper.injectFactory(activity, businessOffersProvider.get());
      return activity;
    }

    private BusinessOffersFilterActivity injectBusinessOffersFilterActivityMembers(BusinessOffersFilterActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 20.
      ge.bog.offers.presentation.filter.BusinessOffersFilterInjectionHelper.injectFactory(activity, businessOfferFilterProvider.get());
      return activity;
    }

    private CardDetailsActivity injectCardDetailsActivityMembers(CardDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // The primary factory setter receives the analytics helper, and the navigator setter the
      // GooglePayGateway (87).
      ge.bog.products.presentation.accounts.cards.CardDetailsInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.products.presentation.accounts.cards.CardDetailsInjectors.setSharer(activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.products.presentation.accounts.cards.CardDetailsInjectors.setNavigator(activity, appComponent.googlePayGatewayProvider.get());
      return activity;
    }

    private FinancialLimitActivity injectFinancialLimitActivityMembers(FinancialLimitActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.financiallimit.FinancialLimitInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      // Presenter factory id 7. Each create gets one loans repository, shared by its four loan use
      // cases.
      ge.bog.loans.presentation.financiallimit.FinancialLimitInjections.injectSecondDependency(activity, financialLimitProvider.get());
      ge.bog.loans.presentation.financiallimit.FinancialLimitInjections.injectThirdDependency(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private FinancialLimitLandingActivity injectFinancialLimitLanding(FinancialLimitLandingActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      // Factory id 8, between the analytics helper and the router.
      ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingInjections.injectSecondDependency(activity, financialLimitLandingProvider.get());
      ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingInjections.injectThirdDependency(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private GroupPaymentResultActivity injectGroupPaymentResult(GroupPaymentResultActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      // The result factory setter gets the DocumentExportLinkBuilder (30), the downloader setter
      // the Zalbetia helper, and the navigator setter the TemplateDebtsStore (223).
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setResultFactory(activity, sharedProvider.get());
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setSharer(activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setDownloader(activity, appComponent.zalbetiaHelperProvider.get());
      ge.bog.payments.presentation.result.GroupPaymentResultInjectors.setNavigator(activity, appComponent.templateDebtsStoreProvider.get());
      return activity;
    }

    private GroupPaymentsActivity injectGroupPaymentsActivityMembers(GroupPaymentsActivity activity) {
      injectBaseActivityMembers(activity);
      // Only the analytics helper besides the base fields; the group payment view model comes from
      // the Hilt map.
      ge.bog.payments.presentation.form.group.GroupPaymentsInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private LoanCreditLinePrepaymentActivity injectLoanCreditLinePrepayment(LoanCreditLinePrepaymentActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 15.
      ge.bog.loans.presentation.prepayment.creditline.LoanCreditLinePrepaymentInjections.injectDependency(activity, loanCreditLinePrepaymentProvider.get());
      return activity;
    }

    private LoanEvvaViaActivity injectLoanEvvaViaActivityMembers(LoanEvvaViaActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      // Factory id 9, then the singleton LoanSubjects (221) and the LocaleManager.
      ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaInjections.injectSecondDependency(activity, loanEvvaViaProvider.get());
      ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaInjections.injectThirdDependency(activity, appComponent.loanSubjectsProvider.get());
      ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaInjections.injectFourthDependency(activity, appComponent.dispatcherProvider.get());
      return activity;
    }

    private LoanLandingActivity injectLoanLanding(LoanLandingActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.landing.LoanLandingInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      // Factory id 10, between the analytics helper and the router.
      ge.bog.loans.presentation.landing.LoanLandingInjections.injectSecondDependency(activity, loanLandingProvider.get());
      ge.bog.loans.presentation.landing.LoanLandingInjections.injectThirdDependency(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private LoanOfferDetailsActivity injectLoanOfferDetails(LoanOfferDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectSecondDependency(activity, appComponent.downloadAndSharerProvider.get());
      // Factory id 11. The loan subjects and locale manager that follow are the singleton ones.
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectThirdDependency(activity, loanOfferDetailsProvider.get());
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectFourthDependency(activity, appComponent.loanSubjectsProvider.get());
      ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsInjections.injectFifthDependency(activity, appComponent.dispatcherProvider.get());
      return activity;
    }

    private LoanOfferEvvaViaActivity injectLoanOfferEvvaVia(LoanOfferEvvaViaActivity activity) {
      injectBaseActivityMembers(activity);
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectDependency(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectSecondDependency(activity, appComponent.downloadAndSharerProvider.get());
      // Factory id 12.
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectThirdDependency(activity, loanOfferEvvaViaProvider.get());
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectFourthDependency(activity, appComponent.loanSubjectsProvider.get());
      ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInjections.injectFifthDependency(activity, appComponent.dispatcherProvider.get());
      return activity;
    }

    private LoanPaymentActivity injectLoanPaymentActivityMembers(LoanPaymentActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 13.
      ge.bog.loans.presentation.payment.LoanPaymentInjections.injectDependency(activity, loanPaymentProvider.get());
      return activity;
    }

    // Members of the activities whose own inject methods below call them. Each view-model
    // factory field is left to the activity-scoped SwitchingProvider, which builds none yet.

    private BusinessOffersDashboardActivity injectBusinessOffersDashboardActivityMembers(
        BusinessOffersDashboardActivity activity) {
      // Only the four base fields are set.
      injectBaseActivityMembers(activity);
      return activity;
    }

    private DepositCertificateDetailsActivity injectDepositCertificateDetailsActivityMembers(
        DepositCertificateDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // Direct assignments, so both fields must stay public. The factory is id 0.
      activity.downloadAndSharer = appComponent.downloadAndSharerProvider.get();
      activity.factory = certificateDetailsProvider.get();
      return activity;
    }

    private CreditLineActivity injectCreditLineActivity2(CreditLineActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 4.
      ge.bog.loans.presentation.creditline.CreditLineActivityInjector.setViewModelFactory(activity, creditLineProvider.get());
      return activity;
    }

    private DepositDetailsActivity injectDepositDetails(DepositDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // The relay (229) is the same instance DepositsViewModel (view-model id 22) takes. The
      // presenter factory is id 2.
      ge.bog.deposits.presentation.details.DepositDetailsActivityInjector.setViewModelFactory(
          activity, appComponent.depositNameChangeRelayProvider.get());
      ge.bog.deposits.presentation.details.DepositDetailsActivityInjector.setSharer(
          activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.deposits.presentation.details.DepositDetailsActivityInjector.setPresenterFactory(
          activity, depositDetailsProvider.get());
      return activity;
    }

    private DepositEvvaViaActivity injectDepositEvvaVia(DepositEvvaViaActivity activity) {
      injectBaseActivityMembers(activity);
      // The analytics helper, then the LocaleManager as navigator, then factory id 1, whose view
      // models get a new PDF loader on each create.
      ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaActivityInjector.setViewModelFactory(
          activity, appComponent.analyticsHelperProvider.get());
      ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaActivityInjector.setNavigator(
          activity, appComponent.localeManagerProvider.get());
      ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaActivityInjector.setPresenterFactory(
          activity, depositEvvaViaProvider.get());
      return activity;
    }

    private LoanDetailsActivity injectLoanDetails(LoanDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 5.
      ge.bog.loans.presentation.details.LoanDetailsActivityInjector.setViewModelFactory(activity, loanDetailsProvider.get());
      return activity;
    }

    private ContactActivity injectContactActivity2(ContactActivity activity) {
      injectBaseActivityMembers(activity);
      // Only the analytics helper, passed to the setter named setViewModelFactory.
      ge.bog.contact.presentation.ContactActivityInjector.setViewModelFactory(
          activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private DepositGoalActivity injectDepositGoal(DepositGoalActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 3.
      ge.bog.deposits.presentation.goal.DepositGoalActivityInjector.setViewModelFactory(activity, depositGoalProvider.get());
      return activity;
    }

    private GarreZoDetailsActivity injectGarreZoDetails(GarreZoDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // The analytics helper, then factory id 6.
      ge.bog.loans.presentation.digital.details.GarreZoDetailsActivityInjector.setViewModelFactory(
          activity, appComponent.analyticsHelperProvider.get());
      ge.bog.loans.presentation.digital.details.GarreZoDetailsActivityInjector.setPresenterFactory(
          activity, garreZoDetailsProvider.get());
      return activity;
    }

    private TransferResultActivity injectTransferResultActivity2(TransferResultActivity activity) {
      injectBaseActivityMembers(activity);
      // The sharer and the Zalbetia helper, then a listener built here: a new
      // GetOperationDataUseCase over the singleton SCA repository (231), the one the signing view
      // models also use.
      ge.bog.transfers.presentation.transfer.sign.TransferResultActivityFieldInjector.injectSharer(
          activity, appComponent.downloadAndSharerProvider.get());
      ge.bog.transfers.presentation.transfer.sign.TransferResultActivityFieldInjector.injectCallback(
          activity, appComponent.zalbetiaHelperProvider.get());
      ge.bog.transfers.presentation.transfer.sign.TransferResultActivityFieldInjector.injectListener(
          activity, new sca.GetOperationDataUseCase(new sca.GetServiceInfoUseCase(appComponent.scaRepositoryProvider.get())));
      return activity;
    }

    /**
     * The QR details screen is not a BaseActivity; only its own fields are set.
     */
    private EvleRixDetailsActivity injectEvleRixDetailsActivity2(EvleRixDetailsActivity activity) {
      // The callback setter gets the analytics helper, the repository setter the AuthNavigator,
      // the navigator setter the Zalbetia helper, and the tracker setter factory id 32.
      ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsInjections.setEvleRixDetailsCallback(
          activity, appComponent.analyticsHelperProvider.get());
      ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsInjections.setEvleRixDetailsRepository(
          activity, appComponent.authNavigatorProvider.get());
      ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsInjections.setEvleRixDetailsNavigator(
          activity, appComponent.zalbetiaHelperProvider.get());
      ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsInjections.setEvleRixDetailsTracker(
          activity, authDetailsProvider.get());
      return activity;
    }

    private LoanResultActivity injectLoanResult2(LoanResultActivity activity) {
      injectBaseActivityMembers(activity);
      // The singleton LoanPaymentSubject (222), also held by LoanDetailsViewModel and
      // LoansViewModel.
      ge.bog.loans.presentation.result.LoanResultActivityInjector.injectPresenter(activity, appComponent.loanPaymentSubjectProvider.get());
      return activity;
    }

    private MerchantOperationDetailsActivity injectMerchantOperationDetails(MerchantOperationDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 16.
      ge.bog.merchants.presentation.details.MerchantOperationDetailsActivityInjector.setViewModelFactory(activity, merchantOperationDetailsProvider.get());
      return activity;
    }

    private MerchantOperationsFilterActivity injectMerchantOperationsFilterActivityMembers(MerchantOperationsFilterActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 17.
      ge.bog.merchants.presentation.filter.MerchantOperationsFilterActivityInjector.setViewModelFactory(activity, merchantFilterProvider.get());
      return activity;
    }

    private PaymentsActivity injectPaymentsActivity2(PaymentsActivity activity) {
      injectBaseActivityMembers(activity);
      // The primary factory setter gets the analytics helper, and setViewModelFactory the
      // ModuleLogTracker (224).
      ge.bog.payments.presentation.PaymentsInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.payments.presentation.PaymentsInjectors.setViewModelFactory(activity, appComponent.moduleLogTrackerProvider.get());
      return activity;
    }

    private QrScannerActivity injectQrScannerActivityMembers(QrScannerActivity activity) {
      // No base fields here: only the Zalbetia helper, passed to the navigator setter.
      ge.bog.qrauthorization.presentation.scanner.QrScannerInjections.setQrScannerNavigator(activity, appComponent.zalbetiaHelperProvider.get());
      return activity;
    }

    /**
     * The sign-in screen: its BaseActivity fields, then its own. The update check and the
     * maintenance check have no binding of their own and are built here for each activity.
     */
    private ge.bog.search.presentation.SearchActivity injectSearchActivity2(ge.bog.search.presentation.SearchActivity activity) {
      injectBaseActivityMembers(activity);
      // After its base fields, the search screen gets the analytics helper and, through the
      // repository setter, the singleton router.
      ge.bog.search.presentation.SearchInjections.setSearchCallback(activity, appComponent.analyticsHelperProvider.get());
      ge.bog.search.presentation.SearchInjections.setSearchRepository(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private SignInActivity injectSignInActivity2(SignInActivity activity) {
      injectBaseActivityMembers(activity);
      // The sign-in screen's settings are the singleton AppSettings, the same object the App and
      // the LocaleManager read.
      activity.setAppPreferences(appComponent.dataSourceProvider.get());
      // The version and maintenance checks run before anyone signs in: they go through the
      // user-agent-only client (case 106), not the signed-in one, which refuses calls until then.
      activity.setAppVersionInfoUseCase(new app.info.AppInfoSource(new app.info.data.AppInfoRepositoryImpl(
          new app.appversion.ApolloAppVersionRepository(appComponent.cardApiModule.provideBankApi(
              app.di6.ProvideApolloClientFallback.provideApolloClientFallback(appComponent.preferenceModule,
                  appComponent.timelineProvider.get(), appComponent.targetEnvironmentProvider.get()))),
          new app.version.AppVersionChecker(appComponent.dataSourceProvider.get()))));
      activity.setAnalyticsHelper(appComponent.analyticsHelperProvider.get());
      activity.setAuthHelper(appComponent.authNavigatorProvider.get());
      activity.setZalbetiaHelper(appComponent.zalbetiaHelperProvider.get());
      activity.setNotificationDispatcher(appComponent.deepLinkRouterProvider.get());
      // MaintenanceChecker is built new on each injection over the user-agent client (106) and the
      // environment resolved by id 7.
      activity.setUnderConstructionUseCase(new app.remote.MaintenanceChecker(appComponent.timelineProvider.get(),
          appComponent.targetEnvironmentProvider.get()));
      return activity;
    }

    private SearchNavigationActivity injectSearchNavigationActivityMembers(SearchNavigationActivity activity) {
      injectBaseActivityMembers(activity);
      // The repository setter receives the singleton router.
      ge.bog.search.presentation.SearchNavigationInjections.setSearchNavigationRepository(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private SigningBulkDocumentsActivity injectSigningBulkDocumentsActivity2(SigningBulkDocumentsActivity activity) {
      // Goes through injectBaseSigningActivityMembers, so it gets the base fields and the Zalbetia
      // helper before its analytics helper.
      injectBaseSigningActivityMembers(activity);
      ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsActivityInjector.setAnalyticsHelper(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private SigningBulkDocumentsDetailsActivity injectSigningBulkDocumentsDetailsActivity2(SigningBulkDocumentsDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // Uses only the plain base fields, then sets the Zalbetia helper through its own injector.
      ge.bog.signing.presentation.bulk.documents.details.SigningBulkDocumentsDetailsActivityInjector.setZalbetiaHelper(activity, appComponent.zalbetiaHelperProvider.get());
      return activity;
    }

    private TransferScaSettingsActivity injectTransferScaSettingsActivity2(TransferScaSettingsActivity activity) {
      injectBaseActivityMembers(activity);
      // Only the analytics helper, through the callback setter.
      ge.bog.settings.presentation.sca.TransferScaSettingsInjections.setTransferScaSettingsCallback(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }
    private MerchantsActivity injectMerchantsActivityMembers(MerchantsActivity activity) {
      injectBaseActivityMembers(activity);
      // setViewModelFactory receives the singleton router.
      MerchantsActivityInjector.setViewModelFactory(activity, appComponent.navigationRouterProvider.get());
      return activity;
    }

    private NewApplicationResultActivity injectNewApplicationResultActivityMembers(
        NewApplicationResultActivity activity) {
      injectBaseActivityMembers(activity);
      // Direct field writes, so these three fields must stay public.
      activity.navigationController = appComponent.navigationRouterProvider.get();
      activity.zalbetiaHelper = appComponent.zalbetiaHelperProvider.get();
      activity.analyticsHelper = appComponent.analyticsHelperProvider.get();
      return activity;
    }

    private NotificationDetailsActivity injectNotificationDetailsActivityMembers(
        NotificationDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // The screen's document downloader is the app's one DownloadAndSharer.
      NotificationDetailsActivityInjector.setSharer(activity, appComponent.downloadAndSharerProvider.get());
      // Factory id 18, whose view models share the NotificationCountStore (232) with the list,
      // home and settings view models.
      NotificationDetailsActivityInjector.setViewModelFactory(activity, notificationDetailsProvider.get());
      // The notificationsLink setter receives the analytics helper.
      NotificationDetailsActivityInjector.setNotificationsLink(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private NotificationsManagementActivity injectNotificationsManagementActivityMembers(
        NotificationsManagementActivity activity) {
      injectBaseActivityMembers(activity);
      NotificationsManagementActivityInjector.setNotificationsLink(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private OpenBankingOfferedBankWebAuthActivity injectOfferedBankWebAuthActivityMembers(
        OpenBankingOfferedBankWebAuthActivity activity) {
      // No base fields here: factory id 23, the notification source built over the router, and the
      // analytics helper.
      OpenBankingOfferedBankWebAuthInjectionHelper.injectViewModelFactory(activity, offeredBankAuthProvider.get());
      OpenBankingOfferedBankWebAuthInjectionHelper.injectUtility(activity,
          appComponent.notificationModule.bindNotificationSource(appComponent.deepLinkRouterProvider.get()));
      OpenBankingOfferedBankWebAuthInjectionHelper.injectFactory(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private OpenBankingTermsAndConditionsActivity injectTermsAndConditionsActivityMembers(
        OpenBankingTermsAndConditionsActivity activity) {
      injectBaseActivityMembers(activity);
      // Only the analytics helper besides the base fields.
      OpenBankingTermsInjectionHelper.injectFactory(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private OperationDetailsActivity injectOperationDetailsActivityMembers(
        OperationDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // The factory setter receives the analytics helper.
      OperationDetailsActivityFieldInjector.injectFactory(activity, appComponent.analyticsHelperProvider.get());
      OperationDetailsActivityFieldInjector.injectSharer(activity, appComponent.downloadAndSharerProvider.get());
      return activity;
    }

    private OperationsFilterActivity injectOperationsFilterActivityMembers(
        OperationsFilterActivity activity) {
      injectBaseActivityMembers(activity);
      // The factory setter gets the analytics helper, and the callback setter the statement
      // FilterViewModel factory (33).
      OperationsFilterActivityFieldInjector.injectFactory(activity, appComponent.analyticsHelperProvider.get());
      OperationsFilterActivityFieldInjector.injectCallback(activity, operationsFilterProvider.get());
      return activity;
    }

    private OtherBankAccountDetailsActivity injectOtherBankAccountDetailsActivityMembers(
        OtherBankAccountDetailsActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 25.
      OtherBankAccountDetailsInjectionHelper.injectViewModelFactory(activity, otherBankDetails.get());
      OtherBankAccountDetailsInjectionHelper.injectFactory(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private OtherBankAccountsActivity injectOtherBankAccountsActivityMembers(
        OtherBankAccountsActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 24.
      OtherBankAccountsInjectionHelper.injectViewModelFactory(activity, otherBankAccounts.get());
      OtherBankAccountsInjectionHelper.injectFactory(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private PackageCheckoutActivity injectPackageCheckoutActivityMembers(
        PackageCheckoutActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 26.
      PackageCheckoutInjectors.setPresenter(activity, packageCheckout.get());
      return activity;
    }

    private PackageListActivity injectPackageListActivityMembers(PackageListActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 27; the navigator setter gets the LocaleManager.
      PackageListInjectors.setViewModelFactory(activity, packageList.get());
      PackageListInjectors.setNavigator(activity, appComponent.localeManagerProvider.get());
      PackageListInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private PackageEvvaViaActivity injectPackageEvvaViaActivityMembers(
        PackageEvvaViaActivity activity) {
      injectBaseActivityMembers(activity);
      // Factory id 28. The checkout factory setter gets the PackageActivatedSignal (230), the same
      // object SettingsViewModel (view-model id 50) takes.
      PackageEvvaViaInjectors.setViewModelFactory(activity, packageEvvaViaProvider.get());
      PackageEvvaViaInjectors.setNavigator(activity, appComponent.localeManagerProvider.get());
      PackageEvvaViaInjectors.setCheckoutFactory(activity,
          appComponent.packageActivatedSignalProvider.get());
      PackageEvvaViaInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      return activity;
    }

    private PaymentFormActivity injectPaymentFormActivityMembers(PaymentFormActivity activity) {
      injectBaseActivityMembers(activity);
      PaymentFormInjectors.setPrimaryFactory(activity, appComponent.analyticsHelperProvider.get());
      PaymentFormInjectors.setViewModelFactory(activity, appComponent.moduleLogTrackerProvider.get());
      // Factory id 29, after the analytics helper and the ModuleLogTracker.
      PaymentFormInjectors.setFormFactory(activity, paymentForm.get());
      return activity;
    }

    // Every provider is scoped; the index tells the switching provider which factory to build.
    private void initialize(final Activity activity) {
      // Ids 0 to 33, each wrapped in DoubleCheck: a factory is built on its first get() and kept
      // for this activity component, and a new activity component starts with none built.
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
     * Sets no navigator and no view model factory. Only the base fields, the Zalbetia helper and
     * the document downloader are set.
     */
    private PaymentResultActivity injectPaymentResultActivityMembers(PaymentResultActivity activity) {
      // The downloader setter gets the Zalbetia helper, and the sharer setter the
      // DownloadAndSharer.
      injectBaseActivityMembers(activity);
      PaymentResultInjectors.setDownloader(activity, appComponent.zalbetiaHelperProvider.get());
      PaymentResultInjectors.setSharer(activity, appComponent.downloadAndSharerProvider.get());
      return activity;
    }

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

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivityMembers(baseActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity activity) {
      injectHomeActivityMembers(activity);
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the view-model keys with a new ViewModelComponentBuilder over this
      // activity's app and retained components. View models created through it therefore read the
      // retained card-order repository of this activity.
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
    public void injectSearchActivity(ge.bog.search.presentation.SearchActivity activity) {
      injectSearchActivity2(activity);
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
      // Lists 69 class names, one per entry of ViewModelComponentImpl.getHiltViewModelMap. A new
      // view model needs its class name added in both places, spelled the same, for Hilt to build
      // it through the map.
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

    /**
     * NotificationsListActivity has only the BaseActivity fields.
     */
    @Override
    public void injectNotificationsList(ge.bog.notifications.presentation.list.NotificationsListActivity activity) {
      injectBaseActivityMembers(activity);
    }

    @Override
    public void injectNotificationDetails(NotificationDetailsActivity activity) {
      injectNotificationDetailsActivityMembers(activity);
    }

    /**
     * Sets nothing on DebugSettingsActivity. The debug values go to DebugSettingsFragment through
     * the fragment component's injectDebugFragment.
     */
    @Override
    public void injectDebugSettingsActivity(DebugSettingsActivity activity) {}

    /**
     * Has the same id-based dispatch role as the retained scope's SwitchingProvider, but it also
     * carries the activity activityRetainedComponentImpl. This gives activity scoped bindings access to all three
     * levels.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Read by the factories for singletons such as the loan subjects, the environment config and
       * the callback poster.
       */
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl2;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl2, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl2 = activityComponentImpl2;
        this.id = id;
      }

      /**
       * The view-model switch's chain builders (Apollo, base URL, router, repositories, SCA,
       * profiling ...). They read only the app component, so an instance with no view-model id
       * serves them here as well.
       */
      private ViewModelComponentImpl.ViewModelProvider<Object> chains() {
        return new ViewModelComponentImpl.ViewModelProvider<>(appComponentImpl, activityRetainedComponentImpl, null, -1);
      }

      private android.content.Context context() {
        // The application context from the holder, not the Activity the builder received.
        // Resources and PDF rendering in these factories use it.
        return app.di.context.ContextProvider.provideContext(appComponentImpl.networkModule);
      }

      /**
       * Downloads a contract PDF over the app's authenticated OkHttp client (case 53) and renders
       * its pages for the agreement screens.
       */
      private app.pdf.PdfDocumentLoader pdfDocumentLoader() {
        return new app.pdf.PdfDocumentLoader(new app.common.ContextResources(context()),
            new app.pdf2.DocumentDownloader(context(), appComponentImpl.authHttpClientProvider.get()),
            new app.pdf2.PdfPageRenderer(context()));
      }

      private loan.repayment.LoanRepaymentViewModel loanRepayment(ViewModelComponentImpl.ViewModelProvider<Object> c,
          app.loans.LoansRepositoryImpl loans) {
        // PrepayLoan shares the caller's loans repository; the source-account use case gets a new
        // transfer-accounts repository.
        return new loan.repayment.LoanRepaymentViewModel(new app.loans2.PrepayLoan(loans),
            new payments.PaymentSourceAccountUseCase(c.transferAccountsRepository()));
      }

      /**
       * A web login is approved from the sign-in screen too, before anyone signs in: its calls go
       * through the user-agent-only client (case 106), as the sign-in screen's own, not the
       * signed-in one, which refuses calls until then.
       */
      private qrlogin.data.QrLoginRepositoryImpl qrLoginRepository(ViewModelComponentImpl.ViewModelProvider<Object> c) {
        return new qrlogin.data.QrLoginRepositoryImpl(new qrlogin.ApolloQrLoginRepository(appComponentImpl.cardApiModule.provideBankApi(
            app.di6.ProvideApolloClientFallback.provideApolloClientFallback(appComponentImpl.preferenceModule,
                appComponentImpl.timelineProvider.get(), appComponentImpl.targetEnvironmentProvider.get()))),
            new app.qrlogin.QrLoginMapper());
      }

      /**
       * Builds the factory registered under this provider's id (0 to 33, the ids of initialize).
       * Each factory builds its view model, with new use cases and repositories, when the screen
       * calls create; the shared event buses, stores and the deposit, transfer and SCA repositories
       * come from the singleton bindings of the app component. An id without a case throws
       * AssertionError with that id.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // chains() runs at the start of each get(), and the DoubleCheck around this provider makes
        // that once per factory. The factories capture c and call its builders inside create, so
        // each created view model gets new repositories while c itself stays the same.
        final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
        switch (id) {
          case 0:
            return (T) new ge.bog.certificates.presentation.details.CertificateDetailsViewModel.Factory() {
              @Override
              public ge.bog.certificates.presentation.details.CertificateDetailsViewModel create(deposit2.DepositCertificate depositCertificate) {
                // One certificate repository per create, over the singleton Apollo factory and the
                // base URL.
                return new ge.bog.certificates.presentation.details.CertificateDetailsViewModel(depositCertificate,
                    new app.certificates.CertificateLookupUseCase(new deposit.certificate.DepositCertificateRepositoryImpl(
                        new app.certificate.CertificateRepositoryImpl(c.apollo()), new mapper.DepositCertificateMapper(c.baseUrl()))));
              }
            };
          case 1:
            return (T) new ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaViewModel.Factory() {
              @Override
              public ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaViewModel create(signing.SigningApplication signingApplication) {
                // The deposit use case wraps the singleton deposit service (227). The PDF loader,
                // SCA signing, tmx and SCA config are new on each create.
                return new ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaViewModel(signingApplication,
                    new deposit4.AppDetailUseCase(c.depositService()), pdfDocumentLoader(), c.scaSigning(), c.tmx(), c.scaConfig());
              }
            };
          case 2:
            return (T) new ge.bog.deposits.presentation.details.DepositDetailsViewModel.Factory() {
              @Override
              public ge.bog.deposits.presentation.details.DepositDetailsViewModel create(long selectedDepositKey, java.util.List<Long> depositKeys) {
                // The deposit detail use case wraps the singleton service, and the router is the
                // app's one router.
                return new ge.bog.deposits.presentation.details.DepositDetailsViewModel(selectedDepositKey, depositKeys,
                    new deposit4.DepositDetailUseCase(c.depositService()),
                    new ge.bog.deposits.presentation.goal.DepositGoalEligibility(), c.router());
              }
            };
          case 3:
            return (T) new ge.bog.deposits.presentation.goal.DepositGoalViewModel2.Factory() {
              @Override
              public ge.bog.deposits.presentation.goal.DepositGoalViewModel2 create(ge.bog.deposits.presentation.goal.DepositGoalContract.Input input) {
                // Both use cases wrap the same singleton deposit service; the resources come from
                // the application context.
                return new ge.bog.deposits.presentation.goal.DepositGoalViewModel2(input, new app.common.ContextResources(context()),
                    new deposit4.OpenDepositUseCase(c.depositService()), new deposit4.GetAppDepositsUseCase(c.depositService()));
              }
            };
          case 4:
            return (T) new ge.bog.loans.presentation.creditline.CreditLineViewModel.Factory() {
              @Override
              public ge.bog.loans.presentation.creditline.CreditLineViewModel create(app.loan7.LoanDetails loanDetails) {
                // One loans repository per create, shared by the fee and issuance use cases.
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                return new ge.bog.loans.presentation.creditline.CreditLineViewModel(loanDetails,
                    new app.loans2.CalculateLoanFeeUseCase(loans), new app.loans2.SubmitLoanIssuance(loans, c.scaTransformer()));
              }
            };
          case 5:
            return (T) new ge.bog.loans.presentation.details.LoanDetailsViewModel.LoanDetailsViewModelFactory() {
              @Override
              public ge.bog.loans.presentation.details.LoanDetailsViewModel create(ge.bog.loans.presentation.details.LoanDetailsInfo loanDetailsInfo) {
                // The loan payment subject and the analytics helper are singletons; the loans
                // repository is new on each create.
                return new ge.bog.loans.presentation.details.LoanDetailsViewModel(loanDetailsInfo,
                    new app.loans2.LoanByKeyUseCase(c.loansRepository()), appComponentImpl.loanPaymentSubjectProvider.get(),
                    new app.loans2.LoanDetailsItemsMapper(), appComponentImpl.analyticsHelperProvider.get());
              }
            };
          case 6:
            return (T) new ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel.Factory() {
              @Override
              public ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel create(String loanType) {
                return new ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel(loanType,
                    new app.loans2.GetLoanTypeDetails(c.loansRepository()));
              }
            };
          case 7:
            return (T) new FinancialLimitLoanPresenter.Factory() {
              @Override
              public FinancialLimitLoanPresenter create(app.loan7.LimitInfo limitInfo,
                  app.loan7.LoanResponse.GetLimitLoanDecision limitLoanDecision) {
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                // The summary, decision, wait-for-result and decision-result use cases share the
                // one repository. The accounts view model gets its own transfer-accounts
                // repository.
                return new FinancialLimitLoanPresenter(limitInfo, limitLoanDecision, new app.loans2.GetLoanSummary(loans),
                    new app.loans2.SubmitLoanDecisionUseCase(loans),
                    new app.loans2.WaitForLoanOperationResultUseCase(new app.loans2.LoanOperationResultUseCase(loans)),
                    new app.loans2.LoanDecisionResultUseCase(loans),
                    new app.selvevia.SelveViaAccountsViewModel(new app.transfers.fetch.CurrencyAccountsFetcher(c.transferAccountsRepository())));
              }
            };
          case 8:
            return (T) new LimitLoanDecisionViewModel.LimitLoanDecisionViewModelFactory() {
              @Override
              public LimitLoanDecisionViewModel create(Long limitInfoId) {
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                // The limit-loan view models share the singleton LoanSubjects (221) with the other
                // loan screens.
                return new LimitLoanDecisionViewModel(limitInfoId, new app.loans2.GetLoanById(loans),
                    new app.loans2.GetLoanOperationResult(loans),
                    new app.loans2.AwaitLimitLoanDecision(new app.loans2.LoanOperationResultUseCase(loans)),
                    appComponentImpl.loanSubjectsProvider.get());
              }
            };
          case 9:
            return (T) new LoanEvvaViaViewModel.LoanEvvaViaViewModelFactory() {
              @Override
              public LoanEvvaViaViewModel create(app.loan7.EvvaVia loanEvvaViaRequest) {
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                // SubmitScaOperationUseCase and SubmitLoanOperation each get their own new SCA
                // transformer, both over the shared loans repository.
                return new LoanEvvaViaViewModel(loanEvvaViaRequest, new app.loans2.SubmitScaOperationUseCase(loans, c.scaTransformer()),
                    new app.loans2.AwaitRegisterLoanResult(new app.loans2.LoanOperationResultUseCase(loans)),
                    new loan.evvavia.LoanEvvaViaViewModelImpl(
                        new app.loans2.GenerateLoanEvvaViaPdfUseCase(new app.loans2.GenerateLoanEvvaViaUseCase(loans), pdfDocumentLoader()),
                        new app.loans2.SubmitLoanOperation(loans, c.scaTransformer())),
                    c.tmx());
              }
            };
          case 10:
            return (T) new LoansLandingViewModel.Factory() {
              @Override
              public LoansLandingViewModel create(Boolean hasLoanLeadPermission) {
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                // Two holders of the singleton LoanSubjects (221), in LoanOffersViewModel and in
                // loanInfo(), plus the LoanStatusUpdates of id 234. loanInfo() builds its own
                // loans repository.
                return new LoansLandingViewModel(hasLoanLeadPermission,
                    new app.applicationtypes.ApplicationTypeChecker(c.viewableApplicationTypes()), new app.loans2.GetLoanOffers(loans),
                    c.loanInfo(), new loan.LoanOffersViewModel(new app.loans2.LoanProductsUseCase(loans), appComponentImpl.loanSubjectsProvider.get()),
                    appComponentImpl.loanStatusUpdatesProvider.get());
              }
            };
          case 11:
            return (T) new LoanOfferDetailsViewModel.Factory() {
              @Override
              public LoanOfferDetailsViewModel create(long loanKey) {
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                // The status and details use cases share one loans repository.
                return new LoanOfferDetailsViewModel(loanKey, new app.loans2.RefreshLoanOfferDetailsUseCase(
                    new app.loans2.GetLoanStatus(loans), new app.loans2.LoanDetailsUseCase(loans)));
              }
            };
          case 12:
            return (T) new LoanOfferEvvaViaViewModel.Factory() {
              @Override
              public LoanOfferEvvaViaViewModel create(ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaInput input) {
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                // A new PDF loader on each create, over the authenticated OkHttp client.
                return new LoanOfferEvvaViaViewModel(input,
                    new app.loans2.GenerateEvvaViaWithCheckUseCase(new app.loans2.GenerateEvvaViaUseCase(loans)), pdfDocumentLoader(),
                    new app.loans2.SubmitLoan(loans, c.scaTransformer()), c.tmx());
              }
            };
          case 13:
            return (T) new PayLoanViewModel.Factory() {
              @Override
              public PayLoanViewModel create(app.hilt.loans.LoanPaymentArguments loanPaymentArguments) {
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                // The payment use case and the repayment view model share the create's loans
                // repository.
                return new PayLoanViewModel(loanPaymentArguments, new app.loans2.SubmitLoanPayment(loans, c.scaTransformer()),
                    loanRepayment(c, loans));
              }
            };
          case 14:
            return (T) new BusinessLoanPrepaymentViewModel.Factory() {
              @Override
              public BusinessLoanPrepaymentViewModel create(app.hilt.loans.LoanPaymentArguments loanData) {
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                // Four use cases and the repayment view model share one loans repository.
                return new BusinessLoanPrepaymentViewModel(loanData, new app.loans2.GetLoanByKey(loans), new app.loans2.PrepayLoan(loans),
                    new app.loans2.SubmitEarlyRepayment(loans, c.scaTransformer()), loanRepayment(c, loans));
              }
            };
          case 15:
            return (T) new CreditLinePrepaymentViewModel.Factory() {
              @Override
              public CreditLinePrepaymentViewModel create(app.hilt.loans.LoanPaymentArguments loanData) {
                app.loans.LoansRepositoryImpl loans = c.loansRepository();
                return new CreditLinePrepaymentViewModel(loanData, new app.loans2.SubmitLoanPayment(loans, c.scaTransformer()),
                    loanRepayment(c, loans));
              }
            };
          case 16:
            return (T) new ge.bog.merchants.presentation.details.MerchantOperationDetailsViewModel.Factory() {
              @Override
              public ge.bog.merchants.presentation.details.MerchantOperationDetailsViewModel create(app.ecommerce.model.OperationListItem operation) {
                // A new merchants repository on each create.
                return new ge.bog.merchants.presentation.details.MerchantOperationDetailsViewModel(operation,
                    new app.query.GetTransactionUseCase(c.merchantsRepository()));
              }
            };
          case 17:
            return (T) new OperationsFilterViewModel.Factory() {
              @Override
              public OperationsFilterViewModel create(ge.bog.merchants.presentation.filter.OperationsFilter filter) {
                // No repository: the view model takes only the filter.
                return new OperationsFilterViewModel(filter);
              }
            };
          case 18:
            return (T) new NotificationDetailsViewModel.Factory() {
              @Override
              public NotificationDetailsViewModel create(long notificationId) {
                // The two message use cases get separate PushPreferencesRepository instances. The
                // count store is the singleton of id 232.
                return new NotificationDetailsViewModel(notificationId, new usecases.IsMessageFlaggedUseCase(c.messageRepository()),
                    new usecases.IsMessageReadUseCase(c.messageRepository()), c.notificationCountStore());
              }
            };
          case 19:
            return (T) new BusinessOfferDetailsViewModel.Factory() {
              @Override
              public BusinessOfferDetailsViewModel create(String offerId) {
                // Two separate offers repositories, one per use case.
                return new BusinessOfferDetailsViewModel(offerId, new business.usecase.GetOfferUseCase(c.offersRepository()),
                    new business.usecase.GetOffersUseCase(c.offersRepository()));
              }
            };
          case 20:
            return (T) new BusinessOffersFilterViewModel.Factory() {
              @Override
              public BusinessOffersFilterViewModel create(app.business.offer.BusinessOfferFilterOptions savedFilter) {
                return new BusinessOffersFilterViewModel(savedFilter,
                    new usecase.GetBusinessOffersFilterObjectUseCase(c.offersRepository()));
              }
            };
          case 21:
            return (T) new OfferLeadingViewModel.Factory() {
              @Override
              public OfferLeadingViewModel create(app.business.offer.BusinessOfferLeadingRequest offerLeadingData) {
                return new OfferLeadingViewModel(offerLeadingData, new usecase.SendLeadInfoUseCase(c.offersRepository()));
              }
            };
          case 22:
            return (T) new BusinessOffersViewModel.Factory() {
              @Override
              public BusinessOffersViewModel create(app.business.offer.BusinessOffersFilter filter) {
                return new BusinessOffersViewModel(filter, new business.usecase.GetBusinessOffersUseCase(c.offersRepository()));
              }
            };
          case 23:
            return (T) new AuthorizationViewModel.Factory() {
              @Override
              public AuthorizationViewModel create(auth.flow.AuthorizationMode openBaningAuthMode) {
                // A new ConnectionChecker on each create. The callback poster is the singleton of
                // id 235, so the view model sees callbacks posted anywhere in the app.
                return new AuthorizationViewModel(openBaningAuthMode, new bank.usecases.GetBankDetailsUseCase(c.bankRepository()),
                    new app.remote.ConnectionChecker(), appComponentImpl.openBankingUrlCallbackPosterProvider.get());
              }
            };
          case 24:
            return (T) new OtherBankAccountsViewModel.Factory() {
              @Override
              public OtherBankAccountsViewModel create(int bankId, String bankConsentId) {
                // The bank id and consent id pass straight through; the consents use case gets a
                // new bank repository.
                return new OtherBankAccountsViewModel(bankId, bankConsentId, new bank.usecases.GetBankConsentsUseCase(c.bankRepository()));
              }
            };
          case 25:
            return (T) new AccountTransactionsViewModel.Factory() {
              @Override
              public AccountTransactionsViewModel create(app.bank.OtherBankAccount account) {
                return new AccountTransactionsViewModel(account, new bank.usecases.GetTransactionsUseCase(c.bankRepository()));
              }
            };
          case 26:
            return (T) new PackageCreationViewModel.Factory() {
              @Override
              public PackageCreationViewModel create(ge.bog.packages.presentation.checkout.Input input) {
                // A new PeriodProvider on each create, as for the package list (27).
                return new PackageCreationViewModel(input, new sca.usecase.StatisticsUseCase(c.packagesRepository()),
                    new sca.usecase.PeriodProvider());
              }
            };
          case 27:
            return (T) new PackagesViewModel.PackagesViewModelFactory() {
              @Override
              public PackagesViewModel createViewModel(app.membership.PricePeriod activePackagePeriod, boolean checkPackagesAvailability) {
                // The summary and types use cases each get their own packages repository.
                return new PackagesViewModel(activePackagePeriod, checkPackagesAvailability,
                    new sca.usecase.GetSummaryUseCase(c.packagesRepository()), new sca.usecase.TypesUseCase(c.packagesRepository()),
                    new sca.usecase.PeriodProvider());
              }
            };
          case 28:
            return (T) new EvvaViaViewModel.EvvaViaFactory() {
              @Override
              public EvvaViaViewModel create(ge.bog.packages.presentation.evvavia.EvvaViaInput input) {
                // The SCA use case builds a new transformer, and the two use cases get separate
                // packages repositories.
                return new EvvaViaViewModel(input, new sca.usecase.PackageUseCase(c.packagesRepository()),
                    new sca.usecase.ScaOperationUseCase(c.packagesRepository(), c.scaTransformer()));
              }
            };
          case 29:
            return (T) new PaymentFormViewModel.Factory() {
              @Override
              public PaymentFormViewModel create(int serviceId, Long templateId) {
                // One payment category repository per create, shared by the service, detail,
                // execute and template use cases. The account list uses a new transfer-accounts
                // repository.
                payment.category.PaymentCategoryRepositoryImpl payments = c.paymentCategoryRepository();
                return new PaymentFormViewModel(serviceId, templateId, new usecase.ServiceUseCase(payments),
                    new usecase.DetailUseCase(payments), new app.transfers.fetch.AccountListFetcher(c.transferAccountsRepository()),
                    new usecase.ExecuteUseCase(payments), new usecase.TemplateUseCase(payments));
              }
            };
          case 30:
            // The export link of the selected environment, through the environment module's
            // provider of that URL.
            return (T) new DocumentExportLinkBuilder(app.environment.EnvironmentStringProvider.provide(
                appComponentImpl.environmentConfig, appComponentImpl.targetEnvironmentProvider.get()));
          case 31:
            return (T) new AccountDetailsViewModel.Factory() {
              @Override
              public AccountDetailsViewModel create(long selectedAccountKey, java.util.List<Long> accountKeys) {
                // One product repository shared by the account details, debit cards, enable and
                // add-card use cases. The transfer types use a new templates repository.
                products.data.ProductRepositoryImpl products = c.productRepository();
                return new AccountDetailsViewModel(selectedAccountKey, accountKeys,
                    new app.debts.GetTransferTypesUseCase(c.templatesRepository()),
                    new payments.debitcards.usecases.GetAccountDetailsUseCase(products),
                    new payments.debitcards.usecases.GetDebitCardsUseCase(products),
                    new payments.debitcards.usecases.SetAccountCardsEnabledUseCase(products),
                    new payments.debitcards.usecases.AddCardWithScaUseCase(products, c.scaTransformer()), c.router());
              }
            };
          case 32:
            return (T) new ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsViewModel.Factory() {
              @Override
              public ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsViewModel create(long referenceId) {
                // One QR-login repository shared by both use cases. It goes through the user-agent
                // client, not the authenticated one.
                qrlogin.data.QrLoginRepositoryImpl references = qrLoginRepository(c);
                return new ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsViewModel(referenceId,
                    new app.domain.reference.OperationUseCase(references), new app.domain.reference.ReferenceUseCase(references));
              }
            };
          case 33:
            return (T) new FilterViewModel.FilterViewModelFactory() {
              @Override
              public FilterViewModel create(ge.bog.statement.presentation.filter.FilterDetailsArguments filterDetailsArguments) {
                // One operation repository shared by the three statement use cases.
                app.operation.OperationRepositoryImpl operations = c.operationRepository();
                return new FilterViewModel(filterDetailsArguments, new app.usecase.GetStatementsUseCase(operations),
                    new app.usecase.GetStatementTypesUseCase(operations), new app.usecase.GetStatementListUseCase(operations));
              }
            };
          default:
            // Ids outside 0 to 33 throw.
            throw new AssertionError(id);
        }
      }
    }}

  /**
   * The fragment component. It sets the fields of fragments in one activity, from singletons or
   * from view-model factories built over chains(). Its Hilt view-model factory is the host
   * activity's, so both use one set of keys and one retained scope.
   */
  private static final class FragmentComponentImpl extends app.di.ComponentBase {

    private final FragmentComponentImpl self = this;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponentImpl activityRetained;
    private final ActivityComponentImpl activity;

    private settings.SettingsFragment injectSettingsFragment(settings.SettingsFragment fragment) {
      // Seven fields. All are singletons except the recent-search repository built below, which
      // gets a new Gson.
      fragment.setAnalyticsHelper(appComponent.analyticsHelperProvider.get());
      fragment.setAuthHelper(appComponent.authNavigatorProvider.get());
      fragment.setZalbetiaHelper(appComponent.zalbetiaHelperProvider.get());
      fragment.setNavigationController(appComponent.navigationRouterProvider.get());
      fragment.setAppInsightsHelper(appComponent.moduleLogTrackerProvider.get());
      fragment.setAppPreferences(appComponent.dataSourceProvider.get());
      // The recent searches, on the same preferences the search screen keeps them in.
      fragment.setSearchPreferences(new app.search.PrefsRecentSearchesRepository(
          appComponent.sharedPreferencesProvider.get(), new com.google.gson.Gson()));
      return fragment;
    }

    /**
     * The fragment type sits under app.templates.delete; its field is set directly.
     */
    private app.templates.delete.TemplatesFragment injectTemplatesFragment(
        app.templates.delete.TemplatesFragment fragment) {
      fragment.setAnalyticsHelper(appComponent.analyticsHelperProvider.get());
      // setSettingsStore receives the ModuleLogTracker (224).
      fragment.setSettingsStore(appComponent.moduleLogTrackerProvider.get());
      fragment.setNavigationController(appComponent.navigationRouterProvider.get());
      return fragment;
    }

    /**
     * The analytics helper is the fragment's one injected field.
     */
    private ixtetor.IxteTorFragment injectIxteTorFragment(
        ixtetor.IxteTorFragment fragment) {
      fragment.setAnalyticsHelper(appComponent.analyticsHelperProvider.get());
      return fragment;
    }

    // Cached providers for the view-model factories, each resolved by its index.
    private void initialize(Fragment fragment) {
    }

    private ge.bog.signing.presentation.base.BaseSigningFragment injectBaseSigningFragmentMembers(
        ge.bog.signing.presentation.base.BaseSigningFragment fragment) {
      // The signing events poster setter receives the SigningDocsCounter (226), which
      // SigningViewModel and DashboardViewModel also hold.
      ge.bog.signing.presentation.base.BaseSigningFragmentFieldInjector.setAnalyticsHelper(
          fragment, appComponent.analyticsHelperProvider.get());
      ge.bog.signing.presentation.base.BaseSigningFragmentFieldInjector.setZalbetiaHelper(
          fragment, appComponent.zalbetiaHelperProvider.get());
      ge.bog.signing.presentation.base.BaseSigningFragmentFieldInjector.setSigningEventsPoster(
          fragment, appComponent.signingDocsCounterProvider.get());
      return fragment;
    }

    /**
     * Injects preferences, the environment list and target environment. The cast to TargetEnvironment
     * uses the import at the top of the file.
     */
    @Override
    public void injectDebugFragment(ge.bog.shared.debug.DebugSettingsFragment fragment) {
      // The debug fragment gets the singleton settings, the environment set (13) and the
      // TargetEnvironment that id 7 resolved on its first get().
      ge.bog.shared.debug.DebugFragmentFieldInjector.setAppPreferences(
          fragment, appComponent.dataSourceProvider.get());
      ge.bog.shared.debug.DebugFragmentFieldInjector.setEnvironments(
          fragment, appComponent.environmentProvider.get());
      ge.bog.shared.debug.DebugFragmentFieldInjector.setTargetEnvironment(
          fragment, appComponent.targetEnvironmentProvider.get());
    }

    @Override
    public void inject(app.dordetro.IntroFragment fragment) {
      injectIntroFragmentMembers(fragment);
    }

    @Override
    public void injectFragment(app.feedback2.FeedbackFragment fragment) {
      injectFeedbackFragmentMembers(fragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so fragment view models use the activity's keys and its
      // retained card-order repository.
      return activity.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectBaseSigningFragment(ge.bog.signing.presentation.base.BaseSigningFragment fragment) {
      injectBaseSigningFragmentMembers(fragment);
    }

    private FragmentComponentImpl(AppComponent.AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetained,
        ActivityComponentImpl activity, Fragment fragment) {
      // The parents are set before initialize, as in the other components.
      this.appComponent = appComponent;
      this.activityRetained = activityRetained;
      this.activity = activity;
      initialize(fragment);
    }

    @Override
    public void inject(selsanex.SelsaNexFragment fragment) {
      // Only the analytics helper, through the package's own setter class.
      selsanex.FragmentInjectorHelper.setInjector(fragment, appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(settings.SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(ixtetor.IxteTorFragment fragment) {
      injectIxteTorFragment(fragment);
    }

    /**
     * InBranchFragment has no injected fields.
     */
    @Override
    public void inject(ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchFragment fragment) {
    }

    // Member injection of the fragments whose Hilt bases cast the component to a readable
    // injector interface: each sets the fragment's @Inject fields (through the package's own
    // setter class where it has one) from the singleton bindings, the way a generated members
    // injector would. Fragments without injected fields get an inject method that sets nothing.

    @Override
    public void injectProductsFragment(app.summary.ui.ProductsFragment fragment) {
      // Direct writes, so the three fields must stay public.
      fragment.analyticsTracker = appComponent.analyticsHelperProvider.get();
      fragment.zalbetiaHelper = appComponent.zalbetiaHelperProvider.get();
      fragment.navigationController = appComponent.navigationRouterProvider.get();
    }

    @Override
    public void inject(app.di3.LoanCalculatorFragment fragment) {
      // The analytics field is set directly, and the factory is built per injection.
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.factory = new app.di3.GarreZoViewModel.Factory() {
        @Override
        public app.di3.GarreZoViewModel create(garrezo.GarreZoRequest loanRequest) {
          // Each create gets one loans repository, shared by the conditions and payment
          // calculation use cases.
          app.loans.LoansRepositoryImpl loans = c.loansRepository();
          return new app.di3.GarreZoViewModel(loanRequest, new app.loans2.GetLoanConditions(loans),
              new app.loans2.CalculateLoanPaymentsUseCase(loans));
        }
      };
    }

    @Override
    public void injectScreen(deliveryaddress.ScreenFragment screen) {
      screen.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    @Override
    public void inject(app.statement.list.OperationsFragment fragment) {
      fragment.navigationController = appComponent.navigationRouterProvider.get();
      fragment.downloadAndSharer = appComponent.downloadAndSharerProvider.get();
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.operationsViewModelFactory = new app.statement.list.OperationsViewModel.Factory() {
        @Override
        public app.statement.list.OperationsViewModel create(String searchString,
            ge.bog.statement.presentation.filter.FilterDetailsArguments filterData) {
          app.operation.OperationRepositoryImpl operations = c.operationRepository();
          // Shares repNoCache with StatementExportViewModel; it is the one cache field of the app
          // component. The three page use cases share one operation repository, and the tooltip
          // tracker reads the raw store over the shared preferences.
          return new app.statement.list.OperationsViewModel(searchString, filterData,
              new app.usecase.GetNextStatementPageUseCase(operations), new app.usecase.GetFilteredItemsUseCase(operations),
              new app.usecase.GetNextOperationPageUseCase(operations), appComponent.repNoCache,
              new app.remote.TooltipTracker(appComponent.repositoryModule.provideRawStore(
                  appComponent.sharedPreferencesProvider.get())),
              appComponent.navigationRouterProvider.get());
        }
      };
    }

    @Override
    public void inject(statement.export.ExportOptionsFragment fragment) {
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.factory = new app.export.StatementExportViewModel.ExportViewModelFactory() {
        @Override
        public app.export.StatementExportViewModel create(app.export.ExportParams params) {
          app.operation.OperationRepositoryImpl operations = c.operationRepository();
          // Six statement use cases share one repository; repNoCache is the same object the
          // operations list gets.
          return new app.export.StatementExportViewModel(params, new app.usecase.GetFilterOptionsUseCase(operations),
              new app.usecase.GetSecondaryFilterOptionsUseCase(operations), new app.usecase.CreateExportByLanguageUseCase(operations),
              new app.usecase.CreateExportIdUseCase(operations), new app.usecase.GetExportStatusUseCase(operations),
              appComponent.repNoCache);
        }
      };
    }

    @Override
    public void inject(torvefen.TorveFenFragment fragment) {
      // Only the analytics helper.
      fragment.setAnalyticsHelper(appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(app.transfer.OtherLocalTransferFragment fragment) {
      fragment.setAnalyticsHelper(appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(app.signing.tabs.DashboardFragment fragment) {
      // Five singletons, the same set HomeActivity gets: router, analytics, Zalbetia helper,
      // Google Pay gateway and ExternalEventRouter.
      fragment.navigationController = appComponent.navigationRouterProvider.get();
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      fragment.zalbetiaHelper = appComponent.zalbetiaHelperProvider.get();
      fragment.googlePayClient = appComponent.googlePayGatewayProvider.get();
      fragment.notificationDispatcher = appComponent.deepLinkRouterProvider.get();
    }

    @Override
    public void inject(app.renlerio.contract.EvvaViaFragment fragment) {
      fragment.localeManager = appComponent.localeManagerProvider.get();
      fragment.downloadAndSharer = appComponent.downloadAndSharerProvider.get();
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.factory = new app.renlerio.contract.RenleRioViewModel.Factory() {
        @Override
        public app.renlerio.contract.RenleRioViewModel create(app.renlerio.contract.GarreZoInput input) {
          app.loans.LoansRepositoryImpl loans = c.loansRepository();
          // Builds the same loader as the activity provider's pdfDocumentLoader, from the
          // application context and the authenticated OkHttp client (53).
          android.content.Context context = app.di.context.ContextProvider.provideContext(appComponent.networkModule);
          app.pdf.PdfDocumentLoader pdfLoader = new app.pdf.PdfDocumentLoader(new app.common.ContextResources(context),
              new app.pdf2.DocumentDownloader(context, appComponent.authHttpClientProvider.get()),
              new app.pdf2.PdfPageRenderer(context));
          // The contract view model shares the LoanStatusUpdates (234) that LoansLandingViewModel
          // observes. Its SubmitLoanOperation gets a new SCA transformer.
          return new app.renlerio.contract.RenleRioViewModel(input, appComponent.loanStatusUpdatesProvider.get(),
              new loan.evvavia.LoanEvvaViaViewModelImpl(
                  new app.loans2.GenerateLoanEvvaViaPdfUseCase(new app.loans2.GenerateLoanEvvaViaUseCase(loans), pdfLoader),
                  new app.loans2.SubmitLoanOperation(loans, c.scaTransformer())),
              c.tmx());
        }
      };
    }

    @Override
    public void injectPosTerminalFragment(app.merchants.pos.PosTerminalFragment fragment) {
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.factory = new app.merchants.pos.PosTerminalViewModel.PosTerminalViewModelFactory() {
        @Override
        public app.merchants.pos.PosTerminalViewModel create(boolean hasPermission) {
          // Paged payments from a new merchants repository on each create.
          return new app.merchants.pos.PosTerminalViewModel(hasPermission,
              new app.query.GetPagedPaymentsUseCase(c.merchantsRepository()));
        }
      };
    }

    @Override
    public void inject(app.transfer.other.RecipientTransferFragment fragment) {
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.factory = new app.transfer.other.TransferToOtherViewModel.Factory() {
        @Override
        public app.transfer.other.TransferToOtherViewModel create(app.transfer.other.TransferToOtherArguments arguments) {
          // The transfer repository is the singleton (228), so this form shares its form holder
          // with the other transfer view models; the source accounts get two new account
          // repositories.
          app.transfers.TransferRepository transfers = c.transferRepository();
          return new app.transfer.other.TransferToOtherViewModel(new app.transfers2.GetAccountBalanceUseCase(transfers),
              new app.transfers2.GetTransferSettingsUseCase(transfers), new app.transfers2.TransferFormStore(transfers),
              c.sourceAccounts(),
              new app.transfer.input.TransferTemplateDetailsViewModel(new app.transfers2.GetTransferDetailsUseCase(transfers)),
              c.transferPermissions(), arguments);
        }
      };
    }

    // Member injection of the fragments under the Hilt bases AccountSelectBaseFragment,
    // FragmentBase, BaseOpenAccountFragment, Hilt_OrderCardSummaryFragment, HiltBaseFragment and BaseOrderCardFragment,
    // as for the fragments above: each field from its singleton binding (through the package's
    // setter class where it has one), each assisted view-model factory as an implementation that
    // builds the view model from the chains' repositories.

    /**
     * The card templates of one card type come from the card order's shared repository.
     */
    @Override
    public void inject(accountselect.AccountSelectFragment fragment) {
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.factory = new accountselect.AccountSelectViewModel.Factory() {
        @Override
        public accountselect.AccountSelectViewModel create(String cardType) {
          // The card-order repository comes from the host's retained component, the same one the
          // card-order view models use.
          return new accountselect.AccountSelectViewModel(cardType, new app.usecase2.GetCardsByTypeUseCase(c.orderCard()));
        }
      };
    }

    /**
     * Payment categories are listed and searched through the payment category repository; the
     * payment permission check is the transfer permission view model.
     */
    @Override
    public void inject(app.fragments.CategoriesFragment fragment) {
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.factory = new app.fragments.CategorySearchViewModel.Factory() {
        @Override
        public app.fragments.CategorySearchViewModel create(String searchString) {
          // One category repository per create, shared by list and search. The transfer
          // permissions and the TemplateDebtsStore complete the view model.
          payment.category.PaymentCategoryRepositoryImpl categories = c.paymentCategoryRepository();
          return new app.fragments.CategorySearchViewModel(searchString, new usecase.ListUseCase(categories),
              new usecase.SearchUseCase(categories), c.transferPermissions(), appComponent.templateDebtsStoreProvider.get());
        }
      };
    }

    @Override
    public void injectOpenAccountFragment(app.openaccount.OpenAccountFragment fragment) {
      // Direct writes of the locale manager and the analytics helper.
      fragment.localeManager = appComponent.localeManagerProvider.get();
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    @Override
    public void inject(app.ordercard.ui.OrderCardSummaryFragment fragment) {
      // The metrics setter gets the analytics helper, and the navigator setter the LocaleManager.
      app.ordercard.ui.InjectableSetters.injectMetrics(fragment, appComponent.analyticsHelperProvider.get());
      app.ordercard.ui.InjectableSetters.injectNavigator(fragment, appComponent.localeManagerProvider.get());
    }

    @Override
    public void inject(app.ordercard2.CardholderDetailsFragment fragment) {
      // setComponent gets the analytics helper, and setFactory the LocaleManager.
      app.ordercard2.OrderCardFieldSetters.setComponent(fragment, appComponent.analyticsHelperProvider.get());
      app.ordercard2.OrderCardFieldSetters.setFactory(fragment, appComponent.localeManagerProvider.get());
    }

    /**
     * The card types of the chosen order type come from the card order's shared repository, and
     * the chosen card is saved into the order's shared form.
     */
    @Override
    public void inject(ordercard.OrderCardFragment fragment) {
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.factory = new ordercard.OrderCardViewModel2.ViewModelFactory() {
        @Override
        public ordercard.OrderCardViewModel2 create(app.order.CardType orderCardType) {
          // orderCardForm wraps the same retained repository as the card list use case.
          return new ordercard.OrderCardViewModel2(orderCardType,
              new app.usecase2.GetCardsByOrderTypeUseCase(c.orderCard()), c.orderCardForm());
        }
      };
    }

    private accountpicker2.AccountPickerFragment injectAccountPickerFragmentMembers(
        accountpicker2.AccountPickerFragment fragment) {
      // The view model takes only the two assisted arguments, so the factory needs no binding.
      fragment.factory = new accountpicker2.AccountSearchViewModel.Factory() {
        @Override
        public accountpicker2.AccountSearchViewModel create(accountpicker.model.AccountSelection accountsList,
            Long selectedAccountKey) {
          return new accountpicker2.AccountSearchViewModel(accountsList, selectedAccountKey);
        }
      };
      return fragment;
    }

    @Override
    public void injectAccountPickerFragment(accountpicker2.AccountPickerFragment fragment) {
      injectAccountPickerFragmentMembers(fragment);
    }

    @Override
    public void inject(addnewbank.ui.AddNewBankFragment fragment) {
      // Only the analytics helper, through the package's injection helper.
      addnewbank.ui.SelectBankFragmentInjectionHelper.injectAnalyticsHelper(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(app.accounts2.TransactionsFragment fragment) {
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    /**
     * ChooseCardFragment has no injected fields.
     */
    @Override
    public void inject(app.alvibex.ChooseCardFragment fragment) {
    }

    @Override
    public void injectApplicationsFragment(app.applications.ApplicationsFragment fragment) {
      // The applications list gets the SigningDocsCounter (226) as its signing events poster.
      fragment.signingEventsPoster = appComponent.signingDocsCounterProvider.get();
    }

    @Override
    public void inject(app.currency.CurrencyListFragment fragment) {
      app.currency.CurrencyFieldInjector.injectFactory(
          fragment, appComponent.analyticsHelperProvider.get());
      // The router setter receives the Zalbetia helper.
      app.currency.CurrencyFieldInjector.injectRouter(fragment, appComponent.zalbetiaHelperProvider.get());
    }

    private app.dordetro.IntroFragment injectIntroFragmentMembers(app.dordetro.IntroFragment fragment) {
      // The intro factory is built per injection, and each create reads assets through the
      // application context.
      app.dordetro.DordeTroFieldSetters.setPresenter(fragment, new app.dordetro.IntroViewModel.Factory() {
        @Override
        public app.dordetro.IntroViewModel create(app.resources2.IntroType introType) {
          return new app.dordetro.IntroViewModel(introType, new intro.IntroLoader(new app.remote.AssetReader(
              app.di.context.ContextProvider.provideContext(appComponent.networkModule))));
        }
      });
      app.dordetro.DordeTroFieldSetters.setFactory(fragment, appComponent.localeManagerProvider.get());
      return fragment;
    }

    private app.feedback2.FeedbackFragment injectFeedbackFragmentMembers(app.feedback2.FeedbackFragment fragment) {
      app.feedback2.FragmentFieldInjector.injectAnalyticsHelper(
          fragment, appComponent.analyticsHelperProvider.get());
      // feedbackApi is built once per injection and captured by the lambda, so every view model
      // this factory makes shares it. HomeViewModel builds its own the same way.
      feedback.FeedbackApi feedbackApi = new analytics.impl.AnalyticsRepositoryImpl(
          new mobile.ApolloMobileRepository(appComponent.graphqlClientProvider.get()), new feedback.mapping.FeedbackMapper());
      app.feedback2.FragmentFieldInjector.injectViewModelFactory(fragment, versionName ->
          new app.feedback2.FeatureFeedbackViewModel(versionName, new zenvefen.SubmitFeatureFeedbackUseCase(feedbackApi)));
      return fragment;
    }

    @Override
    public void injectBottomSheet(app.feedback2.StoreRedirectFragment fragment) {
      app.feedback2.BottomSheetFieldInjector.injectAnalyticsHelper(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    /**
     * SegmentsFragment has no injected fields.
     */
    @Override
    public void injectFragment(app.fragment.SegmentsFragment fragment) {
    }

    /**
     * LoanDetailsHistoryFragment has no injected fields.
     */
    @Override
    public void injectLoanDetailsHistoryFragment(app.loan.history.LoanDetailsHistoryFragment fragment) {
    }

    /**
     * PlaceSelectionFragment has no injected fields.
     */
    @Override
    public void inject(app.loan.place.PlaceSelectionFragment fragment) {
    }

    @Override
    public void injectLoanDetailsFragment(app.loans.details.LoanDetailsFragment fragment) {
      // Direct write of the shared DownloadAndSharer.
      fragment.downloadAndSharer = appComponent.downloadAndSharerProvider.get();
    }

    @Override
    public void inject(app.notifications.list.NotificationsListFragment fragment) {
      // Two direct singleton writes; both fields must stay public.
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      fragment.zalbetiaHelper = appComponent.zalbetiaHelperProvider.get();
    }

    @Override
    public void inject(ge.bog.dashboard.presentation.quicklinks.edit.QuickLinksEditFragment fragment) {
      app.quicklinks3.EditQuickLinksMembersInjector.injectDependency(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(app.settings.SettingsFragment fragment) {
      // preferencesHelper receives the ModuleLogTracker; all four values are singletons.
      fragment.authHelper = appComponent.authNavigatorProvider.get();
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      fragment.preferencesHelper = appComponent.moduleLogTrackerProvider.get();
      fragment.localeManager = appComponent.localeManagerProvider.get();
    }

    /**
     * The two fields come from app.signing3.SigningDetailsFragment, the class under the Hilt base.
     */
    private <F extends app.signing3.SigningDetailsFragment> F injectSigningDetailsFragmentMembers(F fragment) {
      app.signing3.SigningFieldSetters.setComponent(
          fragment, appComponent.analyticsHelperProvider.get());
      app.signing3.SigningFieldSetters.setFactory(fragment, appComponent.zalbetiaHelperProvider.get());
      return fragment;
    }

    @Override
    public void inject(app.signing.details.SigningDetailsFragment fragment) {
      // Only the two signing-details fields.
      injectSigningDetailsFragmentMembers(fragment);
    }

    /**
     * SigningFilterActionSheet has no injected fields.
     */
    @Override
    public void inject(app.signing4.SigningFilterActionSheet fragment) {
    }

    /**
     * The merchant filter's options sheet: its view model factory, over the merchant repository's option lists.
     */
    @Override
    public void inject(filter.options.FilterOptionsSheet fragment) {
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      // Four merchant option use cases, each over its own merchants repository.
      fragment.factory = filterOptionsType -> new filter.options.FilterOptionsViewModel(filterOptionsType,
          new app.query.GetPaymentOptionsUseCase(new app.query.GetEcommercePaymentMethodsUseCase(c.merchantsRepository()),
              new app.query.GetEcommerceStatusesUseCase(c.merchantsRepository()),
              new app.query.GetPosPaymentMethodsUseCase(c.merchantsRepository()),
              new app.query.GetPosStatusesUseCase(c.merchantsRepository())));
    }

    /**
     * The transfer forms (own accounts, conversion, by identification, treasury): the analytics
     * field of BaseTransferFragment; their view models come from the view-model map.
     */
    @Override
    public void inject(ge.bog.transfers.presentation.transfer.BaseTransferFragment<?> fragment) {
      // One method serves every BaseTransferFragment subtype, since the parameter is
      // BaseTransferFragment<?>. The delegate setter gets the analytics helper.
      ge.bog.transfers.presentation.transfer.ViewModelFieldInjector.setDelegate(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    /**
     * The nomination sheet's view model factory: the nominations of earlier transfers to the
     * recipient, from the transfer repository, searched by the sheet's text.
     */
    @Override
    public void inject(app.nomination.NominationSelectionFragment fragment) {
      // Each call of the lambda builds a view model over the singleton transfer repository (228)
      // and a new search filter.
      fragment.factory = arguments -> new app.nomination.NominationTemplatesViewModel(arguments,
          new app.transfers2.GetOperationsUseCase(appComponent.transferRepositoryProvider.get()),
          new app.transfers2.TransferSearchFilter());
    }

    /**
     * SigningResultFragment has no injected fields (its DocumentSignViewModel comes from the
     * view-model map).
     */
    @Override
    public void inject(app.signing.ui.SigningResultFragment fragment) {
    }

    /**
     * The template delete dialog: its view model factory over the templates repository, and the
     * template event poster the deletion is announced on.
     */
    @Override
    public void inject(app.templates.delete.TemplateDeleteFragment fragment) {
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      // The delete view model reads templates through a new repository. The poster is the
      // singleton of id 225, shared with the create screen and the templates and search view
      // models.
      fragment.factory = templateId -> new app.templates.delete.DeleteTemplateViewModel(templateId,
          new app.debts.GetTemplateByIdUseCase(c.templatesRepository()));
      fragment.templateEventPoster = appComponent.templateEventPosterProvider.get();
    }

    @Override
    public void inject(accounts.overview.AccountsOverviewFragment fragment) {
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    /**
     * The add-a-bank sheet has no injected fields (its AddNewBankViewModel comes from the
     * view-model map).
     */
    @Override
    public void inject(addbank.AddNewBankFragment fragment) {
    }

    /**
     * The deposit application's cards: the deposits with their info from the deposit service.
     */
    @Override
    public void inject(app.deposit.list.DepositApplicationFragment fragment) {
      // The factory is a lambda built per injection.
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      // Each call builds its view model over the singleton deposit service, with a new eligibility
      // check.
      fragment.factory = suggestedDepositType -> new app.deposit.list.DepositApplicationViewModel(suggestedDepositType,
          new deposit4.DepositsWithInfoUseCase(new deposit4.GetDepositInfoUseCase(appComponent.depositServiceProvider.get())),
          new ge.bog.deposits.presentation.goal.DepositGoalEligibility());
    }

    /**
     * The status sheet of a loan application in progress: the application's details from the
     * signing repository.
     */
    @Override
    public void inject(app.loanstatus.DocumentStatusFragment fragment) {
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      // A new signing repository on each create.
      fragment.factory = docKey -> new app.loanstatus.DocumentViewModel(docKey,
          new app.signing3.SigningDetailsPresenter(new app.signing2.GetSigningInfoUseCase(c.signingRepository())));
    }

    /**
     * The analytics field is set directly (its view model comes from the view-model map).
     */
    @Override
    public void inject(app.ordercard.OrderCardDetailsFragment fragment) {
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    /**
     * DeliveryTypeFragment has no injected fields (its view model comes from the view-model map).
     */
    @Override
    public void inject(app.ordering.deliverytype.DeliveryTypeFragment fragment) {
    }

    /**
     * The order types of a card type come from the card order's shared repository.
     */
    @Override
    public void inject(app.ordertype.OrderTypeFragment fragment) {
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      // Reads the card types of the order from the retained card-order repository.
      fragment.factory = cardType -> new app.ordertype.OrderTypeViewModel(cardType,
          new app.usecase2.GetCardTypeDetailsUseCase(c.orderCard()));
    }

    @Override
    public void injectFragment(app.hilt.fragments.ApplicationTypesFragment fragment) {
      // Only the analytics helper, through the package's field setter.
      app.hilt.fragments.FragmentFieldSetter.setFragmentHelper(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    /**
     * SwiftCodeSearchFragment has no injected fields.
     */
    @Override
    public void injectSwiftCodeSearchFragment(app.swiftcode.picker.SwiftCodeSearchFragment fragment) {
    }

    @Override
    public void inject(app.templates.create.CreateTemplateFragment fragment) {
      // The poster is the singleton template event poster (225).
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      fragment.zalbetiaHelper = appComponent.zalbetiaHelperProvider.get();
      fragment.templateEventPoster = appComponent.templateEventPosterProvider.get();
    }

    @Override
    public void inject(app.templates.delete.TemplatesFragment fragment) {
      injectTemplatesFragment(fragment);
    }

    @Override
    public void inject(app.templates.delete.TemplatesListFragment fragment) {
      // Two singleton writes: the router and the analytics helper.
      fragment.navigator = appComponent.navigationRouterProvider.get();
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    /**
     * The theme controller is built on the singleton settings, as for the App.
     */
    @Override
    public void inject(app.theme.ThemeSettingsFragment fragment) {
      // A new controller per injection, over the same singleton settings as the App's.
      fragment.appThemeManager = new app.common.ThemeController(appComponent.dataSourceProvider.get());
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    @Override
    public void inject(app.transfers.purpose.TransferPurposeFragment fragment) {
      fragment.factory = new app.transfers.purpose.TransferPurposeViewModel.Factory() {
        @Override
        public app.transfers.purpose.TransferPurposeViewModel create(String ccy) {
          // Purpose codes from the singleton transfer repository.
          return new app.transfers.purpose.TransferPurposeViewModel(ccy,
              new app.transfers2.GetTransferPurposeCodesUseCase(appComponent.transferRepositoryProvider.get()));
        }
      };
    }

    /**
     * BrileLiaFragment has no injected fields.
     */
    @Override
    public void inject(brilelia.BrileLiaFragment fragment) {
    }

    /**
     * ChangeCardNameFragment has no injected fields.
     */
    @Override
    public void inject(cardname.ChangeCardNameFragment fragment) {
    }

    /**
     * CurrencyContainerFragment has no injected fields.
     */
    @Override
    public void inject(currency.calculator.CurrencyContainerFragment fragment) {
    }

    /**
     * CurrencyCalculatorFragment has no injected fields.
     */
    @Override
    public void inject(currency.calculator.CurrencyCalculatorFragment fragment) {
    }

    @Override
    public void inject(currency.calculator.CurrencyCalculatorFragment2 fragment) {
      // Only the analytics helper.
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    @Override
    public void inject(deposit5.DepositsFragment fragment) {
      // Only the Zalbetia helper.
      fragment.zalbetiaHelper = appComponent.zalbetiaHelperProvider.get();
    }

    @Override
    public void inject(depositform.DepositFormFragment fragment) {
      // The factory setter here gets the analytics helper, and the navigator setter the view-model
      // factory.
      depositform.EvvaViaFieldInjector.injectFactory(
          fragment, appComponent.analyticsHelperProvider.get());
      depositform.EvvaViaFieldInjector.injectNavigator(fragment, new depositform.DepositFormViewModel.DepositFormViewModelFactory() {
        @Override
        public depositform.DepositFormViewModel create(depositform.DepositFormInput input) {
          // One deposit service (227) serves the five deposit use cases and the CheckoutStore; it
          // is the same service DepositCheckoutViewModel's CheckoutStore wraps. The two account
          // use cases each get their own transfer repository.
          deposit3.DepositService depositService = appComponent.depositServiceProvider.get();
          return new depositform.DepositFormViewModel(input, new deposit4.ProductsUseCase(depositService),
              new deposit4.DepositSettingsUseCase(depositService), new deposit4.DepositRatesUseCase(depositService),
              new deposit4.YieldCalculatorUseCase(depositService),
              new accounts.TransferSourceAccountsUseCase(accountsTransferRepository()),
              new accounts.BenefitSourceAccountsUseCase(accountsTransferRepository()),
              new deposit4.CheckoutStore(depositService));
        }
      });
    }

    /**
     * DepositCertificatesFragment has no injected fields.
     */
    @Override
    public void inject(deposits.certificates.ui.DepositCertificatesFragment fragment) {
    }

    @Override
    public void inject(deposits.checkout.DepositCheckoutFragment fragment) {
      // Only the analytics helper.
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    /**
     * Its own sharer, then the analytics and Zalbetia fields of app.signing3.SigningDetailsFragment.
     */
    @Override
    public void inject(documents.detail.DocumentDetailsFragment fragment) {
      injectSigningDetailsFragmentMembers(fragment);
      // The signing detail fields come first, then this screen's own sharer.
      documents.detail.DownloadAndSharerInjector.setDownloadAndSharer(
          fragment, appComponent.downloadAndSharerProvider.get());
    }

    /**
     * The payment documents screen is a BaseSigningFragment: the base fields, then its template
     * debts store.
     */
    @Override
    public void injectPaymentDocumentsFragment(signing.payments.documents.PaymentDocumentsFragment fragment) {
      injectBaseSigningFragmentMembers(fragment);
      // Direct write of the TemplateDebtsStore (223) after the base signing fields.
      fragment.templatesWithDebtsEventPoster = appComponent.templateDebtsStoreProvider.get();
    }

    /**
     * PaymentsFragment has no injected fields.
     */
    @Override
    public void injectPaymentsFragment(payments.PaymentsFragment fragment) {
    }

    @Override
    public void inject(ge.bog.openbanking.presentation.addnewbank.flow.AddNewBankFragment fragment) {
      // Only the analytics helper.
      ge.bog.openbanking.presentation.addnewbank.flow.AddNewBankFlowInjectionHelper.injectFactory(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(ge.bog.statement.presentation.filter.FilterMultiSelectSheet fragment) {
      // Only the analytics helper, through the statement filter's injector.
      ge.bog.statement.presentation.filter.OperationsFilterFragmentFieldInjector.injectFactory(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(sca2.ScaSettingsDialogFragment fragment) {
      // Only the analytics helper.
      sca2.FragmentFieldSetter.setInjectedField(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(settings.language.LanguageFragment fragment) {
      settings.language.ChangeLanguageInjectionHelper.setFirstDependency(
          fragment, appComponent.analyticsHelperProvider.get());
      // The second dependency is the AuthNavigator (74).
      settings.language.ChangeLanguageInjectionHelper.setSecondDependency(
          fragment, appComponent.authNavigatorProvider.get());
    }

    /**
     * TreasuryCodeFragment has no injected fields.
     */
    @Override
    public void injectTreasuryCodeFragment(treasury.code.ui.TreasuryCodeFragment fragment) {
    }

    /**
     * CurrenciesFragment has no injected fields.
     */
    @Override
    public void inject(ui.currencies.CurrenciesFragment fragment) {
    }

    /**
     * OnAddressFragment has no injected fields.
     */
    @Override
    public void injectOnAddress(
        ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressFragment fragment) {
    }

    @Override
    public void inject(app.loan.LoanApplicationFragment fragment) {
      app.loan.FieldInjector.setFactory(fragment, appComponent.analyticsHelperProvider.get());
      // The navigator setter receives the LocaleManager.
      app.loan.FieldInjector.setNavigator(fragment, appComponent.localeManagerProvider.get());
    }

    /**
     * The loans repository reads both of its Apollo factories from the one Apollo binding of the
     * singleton component.
     */
    private loan.repository.LoanRepository loanRepository() {
      return new app.loans.LoansRepositoryImpl(
          new app.loan4.ApolloLoanRepository(appComponent.graphqlClientProvider.get(), appComponent.graphqlClientProvider.get()),
          new app.loan.mapper.LoanResultMapper((String) appComponent.baseUrlProvider.get()));
    }

    @Override
    public void inject(cydeto.GarreZoActivationFragment fragment) {
      fragment.factory = new cydeto.SelveViaViewModel.Factory() {
        @Override
        public cydeto.SelveViaViewModel create(app.offer.OfferInput input) {
          // loanRepository() runs twice here, so the response and decision use cases get separate
          // repositories. The accounts view model gets a new transfer repository.
          return new cydeto.SelveViaViewModel(input,
              new app.selvevia.SelveViaAccountsViewModel(new app.transfers.fetch.CurrencyAccountsFetcher(accountsTransferRepository())),
              new app.loans2.LoanResponseUseCase(loanRepository()), new app.loans2.LoanDecisionUseCase(loanRepository()));
        }
      };
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    @Override
    public void inject(app.injection.EcommerceTabFragment fragment) {
      final ViewModelComponentImpl.ViewModelProvider<Object> c = chains();
      fragment.factory = new app.injection.EcommerceViewModel.EcommerceViewModelFactory() {
        @Override
        public app.injection.EcommerceViewModel create(boolean hasPermission) {
          // Paged transactions from a new merchants repository on each create.
          return new app.injection.EcommerceViewModel(hasPermission,
              new app.query.GetPagedTransactionsUseCase(c.merchantsRepository()));
        }
      };
    }

    // Repositories and use cases the fragment view-model factories below need, each built new on
    // every call over the singleton Apollo client and base URL, as the unscoped bindings are; the
    // deposit service and the transfer repository, which hold flow state, are singletons.

    private currency.usecase.GetCurrencyHistory getCurrencyHistory() {
      // A new currency repository on each call.
      return new currency.usecase.GetCurrencyHistory(new currency2.CurrencyRepositoryImpl(
          new exchange.ApolloExchangeApi(appComponent.graphqlClientProvider.get()), new app.mapping.AmountMapper()));
    }

    private app.usecase.GetStatementsUseCase getStatementsUseCase() {
      // The statement repository uses the header factory (55), as the view-model chain's
      // operationRepository does.
      return new app.usecase.GetStatementsUseCase(new app.operation.OperationRepositoryImpl(
          new app.documents.ApolloStatementRepository(appComponent.graphqlClientProvider.get(),
              appComponent.headersFactoryProvider.get()),
          new app.documents.StaticExportOptions(),
          new statement.mapping.StatementMapper((String) appComponent.baseUrlProvider.get())));
    }

    private usecase.ChildrenUseCase childrenUseCase() {
      // A new payment category repository on each call.
      return new usecase.ChildrenUseCase(new payment.category.PaymentCategoryRepositoryImpl(
          new app.paymentservices.ApolloPaymentServiceRepository(appComponent.graphqlClientProvider.get()),
          new app.api.mapper.ApiMapper(new sca.mapper.SignRowMapper(), (String) appComponent.baseUrlProvider.get())));
    }

    @Override
    public void inject(app.currency.history.ExchangeRateChartFragment fragment) {
      fragment.viewModelFactory = new app.currency.history.CurrencyHistoryViewModel.Factory() {
        @Override
        public app.currency.history.CurrencyHistoryViewModel create(currency3.CurrencyRate currencyRate) {
          // A new GetCurrencyHistory on each create, with the singleton router.
          return new app.currency.history.CurrencyHistoryViewModel(currencyRate, getCurrencyHistory(),
              appComponent.navigationRouterProvider.get());
        }
      };
    }

    @Override
    public void inject(app.filter.ui.FilterFragment2 fragment) {
      fragment.factory = new app.filter.ui.FilterViewModel.FilterViewModelFactory() {
        @Override
        public app.filter.ui.FilterViewModel create(app.filter.ui.FilterParams filterParams) {
          // Each create gets a statements use case over a new operation repository.
          return new app.filter.ui.FilterViewModel(filterParams, getStatementsUseCase());
        }
      };
    }

    @Override
    public void inject(payment.categories.PaymentCategoryFragment fragment) {
      payment.categories.ListenerSetter.setListener(fragment, new payment.categories.CategoryViewModel.Factory() {
        @Override
        public payment.categories.CategoryViewModel create(payment.catalog.Category category) {
          // Each create gets a new ChildrenUseCase.
          return new payment.categories.CategoryViewModel(category, childrenUseCase());
        }
      });
    }

    @Override
    public void inject(transfer.city.SelectTransferCityFragment fragment) {
      fragment.factory = new transfer.city.TransferCitiesViewModel.ViewModelFactory() {
        @Override
        public transfer.city.TransferCitiesViewModel create(String country) {
          // Banks by country come from the singleton transfer repository.
          return new transfer.city.TransferCitiesViewModel(country,
              new app.transfers2.GetBanksByCountryUseCase(appComponent.transferRepositoryProvider.get()));
        }
      };
    }

    @Override
    public void inject(ui.transferreporting.ReportingCodesFragment fragment) {
      fragment.factory = new ui.transferreporting.ReportingCodesViewModel.ReportingCodesViewModelFactory() {
        @Override
        public ui.transferreporting.ReportingCodesViewModel create(String swiftCode) {
          // Reporting codes come from the singleton transfer repository.
          return new ui.transferreporting.ReportingCodesViewModel(swiftCode,
              new app.transfers2.GetTransferReportingCodesUseCase(appComponent.transferRepositoryProvider.get()));
        }
      };
    }

    private payments.debitcards.usecases.GetCardDetailsUseCase getCardDetailsUseCase() {
      // The base URL is read once and passed to both mappers.
      String filesUrlBase = (String) appComponent.baseUrlProvider.get();
      return new payments.debitcards.usecases.GetCardDetailsUseCase(new products.data.ProductRepositoryImpl(
          new card.api.ApolloCardDataSource(appComponent.graphqlClientProvider.get()),
          new app.mapper.ResponseMapper(filesUrlBase, new app.mapper4.BackgroundMapper(filesUrlBase))));
    }

    private deposit4.RenameDepositUseCase renameDepositUseCase() {
      // Wraps the singleton deposit service, so a rename goes through the same service the deposit
      // screens use.
      return new deposit4.RenameDepositUseCase(appComponent.depositServiceProvider.get());
    }

    private repository.TransferRepository accountsTransferRepository() {
      // The same composition as the view-model chain's transferAccountsRepository, built new on
      // each call.
      return new repository.ApolloTransferRepository(appComponent.graphqlClientProvider.get(),
          new app.account.mapper.AccountMapper(new app.mapper4.BackgroundMapper((String) appComponent.baseUrlProvider.get())));
    }

    @Override
    public void inject(app.cards.activation2.CardActivationFragment fragment) {
      fragment.factory = new app.cards.activation2.CardLast4ViewModel.Factory() {
        @Override
        public app.cards.activation2.CardLast4ViewModel create(account.model.DebitCard debitCard) {
          // Each create gets a new card details use case.
          return new app.cards.activation2.CardLast4ViewModel(debitCard, getCardDetailsUseCase());
        }
      };
    }

    @Override
    public void inject(app.deposit4.DepositCardSheet sheet) {
      // Only the analytics helper.
      sheet.analyticsHelper = appComponent.analyticsHelperProvider.get();
    }

    @Override
    public void inject(deposit.DepositNameChangeFragment fragment) {
      fragment.factory = new deposit.DepositNameChangeViewModel.Factory() {
        @Override
        public deposit.DepositNameChangeViewModel create(long depositKey, String depositName) {
          // The use case comes first, then the key and name.
          return new deposit.DepositNameChangeViewModel(renameDepositUseCase(), depositKey, depositName);
        }
      };
    }

    @Override
    public void inject(app.banks.OtherBanksFragment fragment) {
      // setTracker receives the Zalbetia helper, and setHandler the analytics helper.
      app.banks.FragmentFieldSetter.setTracker(fragment, appComponent.zalbetiaHelperProvider.get());
      app.banks.FragmentFieldSetter.setHandler(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(app.hilt.loans.LoansFragment fragment) {
      // The analytics helper and the Zalbetia helper.
      app.hilt.loans.LoansFieldInjector.setAnalyticsHelper(
          fragment, appComponent.analyticsHelperProvider.get());
      app.hilt.loans.LoansFieldInjector.setZalbetiaHelper(fragment, appComponent.zalbetiaHelperProvider.get());
    }

    @Override
    public void inject(ixvorix.FinancialLimitFragment fragment) {
      // Only the analytics helper, through the host component setter.
      ixvorix.ComponentInjectors.setHostComponent(
          fragment, appComponent.analyticsHelperProvider.get());
    }

    @Override
    public void inject(accounts.overview.AccountsFragment fragment) {
      // Three direct singleton writes; the fields must stay public.
      fragment.zalbetiaHelper = appComponent.zalbetiaHelperProvider.get();
      fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
      fragment.navigationController = appComponent.navigationRouterProvider.get();
    }

    /**
     * CurrencyPickerFragment has no injected fields.
     */
    @Override
    public void inject(app.currency.picker.CurrencyPickerFragment fragment) {
    }

    /**
     * The SCA chain of the view-model switch, read through a provider with no view-model id (it
     * reads only the app component).
     */
    private ViewModelComponentImpl.ViewModelProvider<Object> chains() {
      return new ViewModelComponentImpl.ViewModelProvider<>(appComponent, activityRetained, null, -1);
    }

    @Override
    public void inject(app.hilt.GarreZoConsentFragment fragment) {
      app.hilt.FragmentWiring.setAnalyticsHelper(
          fragment, appComponent.analyticsHelperProvider.get());
      // Each create calls loanRepository() three times and chains() once, so its three loan use
      // cases have separate repositories. The status updates are the singleton of id 234.
      app.hilt.FragmentWiring.setFactoryHolder(fragment, new app.hilt.GarreZoConsentViewModel.Factory() {
        @Override
        public app.hilt.GarreZoConsentViewModel create(long appKey) {
          return new app.hilt.GarreZoConsentViewModel(appKey, new app.loans2.GetLoans(loanRepository()),
              new app.loans2.SubmitLoanApplication(loanRepository(), chains().scaTransformer()),
              new app.loans2.GetApprovalResult(loanRepository()), appComponent.loanStatusUpdatesProvider.get());
        }
      });
    }

    @Override
    public void inject(garrezo.GarreZoFinancialInfoFragment fragment) {
      garrezo.InjectedFragmentFieldSetters.setComponent(
          fragment, appComponent.analyticsHelperProvider.get());
      // Two separate loans repositories on each create, plus the shared LoanStatusUpdates.
      garrezo.InjectedFragmentFieldSetters.setFactory(fragment, new garrezo.GarreZoViewModel.Factory() {
        @Override
        public garrezo.GarreZoViewModel create(garrezo.GarreZoRequest loanRequest) {
          return new garrezo.GarreZoViewModel(loanRequest, new app.loans2.GetLoanLimits(loanRepository()),
              new app.loans2.SubmitGarreZoApplicationUseCase(loanRepository()), appComponent.loanStatusUpdatesProvider.get());
        }
      });
    }

}

    /**
     * The view-model component. Each instance comes from one ViewModelComponentBuilder build and
     * holds 69 unscoped providers, keyed by class name in getHiltViewModelMap.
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
        private javax.inject.Provider<ge.bog.transfers.presentation.transfer.other.local.TransferToOtherLocalViewModel> transferToOtherLocalViewModelProvider;
        private javax.inject.Provider<CurrenciesViewModel> currenciesViewModelProvider;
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
        private final ViewModelComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private ViewModelComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleHolderParam,
        ViewModelLifecycle savedStateRegistryOwnerParam) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initializeProviders(savedStateHandleHolderParam, savedStateRegistryOwnerParam);
    }

    private void initializeProviders(SavedStateHandle savedStateHandleHolderParam,
        final ViewModelLifecycle savedStateRegistryOwnerParam) {
      // Ids 0 to 68 with no DoubleCheck, so each get() builds a new view model. The field names
      // pair with the map keys below.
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
      this.treasuryCodeViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, self, 68);
    }

    /**
     * Builds the view model registered under the given id (0 to 68, the ids of initializeProviders).
     * Each call returns a new view model with new use cases; repositories are new as well, except
     * the shared ones (event posters, stores, the transfer, deposit and SCA repositories), which
     * come from the singleton bindings of appComponent. An id without a case throws
     * AssertionError with that id.
     */
    private static final class ViewModelProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      /**
       * Null for the instances chains() builds. The helpers never read this field, so those
       * instances still work.
       */
      private final ViewModelComponentImpl viewModelCImpl;

      /**
       * -1 for chains() instances, whose get() would throw. Only their helper methods are called.
       */
      private final int id;

      ViewModelProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedCImpl,
          ViewModelComponentImpl viewModelCImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      private app.apollo.ApolloRxFactory apollo() {
        // The singleton ApolloRxFactory (94).
        return appComponent.graphqlClientProvider.get();
      }

      private String baseUrl() {
        // Cast from the Object-typed binding of id 101.
        return (String) appComponent.baseUrlProvider.get();
      }

      private data.repository.CardRepositoryImpl orderCard() {
        // The card-order repository of the retained component passed in. All view models of one
        // retained scope read the same one.
        return activityRetainedCImpl.orderCardRepository();
      }

      private app.usecase2.ApplicationFormCacheUseCase orderCardForm() {
        // A new use case on each call, over that same repository.
        return new app.usecase2.ApplicationFormCacheUseCase(orderCard());
      }

      private navigation.events.NavigationRouter router() {
        return appComponent.navigationRouterProvider.get();
      }

      private products.data.ProductRepositoryImpl productRepository() {
        // baseUrl() is read twice, and both values are the same scoped string.
        return new products.data.ProductRepositoryImpl(new card.api.ApolloCardDataSource(apollo()),
            new app.mapper.ResponseMapper(baseUrl(), new app.mapper4.BackgroundMapper(baseUrl())));
      }

      private app.applicationtypes.ViewableApplicationTypes viewableApplicationTypes() {
        return new app.applicationtypes.ViewableApplicationTypes(new permission.data.PermissionsRepositoryImpl(
            new app.network.ApolloListSource(apollo()), new application.mapping.ApplicationTypeMapper(baseUrl())));
      }

      private mapper.ApplicationsMapper applicationsMapper() {
        return new mapper.ApplicationsMapper(new sca.mapper.SignRowMapper(), new app.mapper4.ResultMapper(), baseUrl());
      }

      private data.repository.ApplicationListRepositoryImpl applicationsRepository() {
        return new data.repository.ApplicationListRepositoryImpl(new app.repository.ApplicationRepositoryImpl(apollo()),
            applicationsMapper());
      }

      private app.loans.LoansRepositoryImpl loansRepository() {
        // Both Apollo arguments are the same singleton factory.
        return new app.loans.LoansRepositoryImpl(new app.loan4.ApolloLoanRepository(apollo(), apollo()),
            new app.loan.mapper.LoanResultMapper(baseUrl()));
      }

      private loan.LoanInfoViewModel loanInfo() {
        // A new loans repository; the LoanSubjects is the singleton.
        return new loan.LoanInfoViewModel(new app.loans2.LoanInfoUseCase(loansRepository()),
            appComponent.loanSubjectsProvider.get());
      }

      private signing2.SigningRepositoryImpl signingRepository() {
        return new signing2.SigningRepositoryImpl(new signingdatasource.SigningRemoteDataSourceImpl(apollo()),
            new app.signing.mapper.SigningResponseMapper(new sca.mapper.SignRowMapper(),
                new app.mapper4.ContractMapper(new app.mapper4.ResultMapper()), new sca.mapper.PaymentMapper(), baseUrl()));
      }

      private app.sca.ScaRepository scaRepository() {
        // The singleton (231), so every SCA use case built here shares its in-memory store.
        return appComponent.scaRepositoryProvider.get();
      }

      private sca.ScaOperationTransformerUseCase scaTransformer() {
        // A new transformer chain on each call, over that repository.
        return new sca.ScaOperationTransformerUseCase(
            new sca.GetOperationDataUseCase(new sca.GetServiceInfoUseCase(scaRepository())));
      }

      private sca.ScaSigningUseCase scaSigning() {
        // Builds its own transformer, separate from any passed elsewhere.
        return new sca.ScaSigningUseCase(new sca.data.ScaSigningRepository(new app.sca2.ApolloSignatureGateway(apollo()),
            new sca.mapper.SignResultMapper(), new sca.mapper.SignRowMapper()), scaTransformer());
      }

      private sca.transfer.ScaConfigViewModel scaConfig() {
        // The execute, save-config and signing-documents use cases, all over the singleton SCA
        // repository. The execute use case gets yet another new transformer.
        return new sca.transfer.ScaConfigViewModel(new sca.ExecuteScaOperationUseCase(scaRepository(), scaTransformer()),
            new sca.SaveTransferScaConfigUseCase(scaRepository()), new sca.GetSigningDocumentsUseCase(scaRepository()));
      }

      /**
       * Device profiling through the sign-in client's session provider: the client registers it as a
       * single in its Koin graph (AuthScreenConfig.initialize, run from Application.onCreate), on
       * its own settings store and Apollo client, so it is taken from there rather than built again.
       */
      private tmx.TmxProfilingImpl tmx() {
        return new tmx.TmxProfilingImpl(
            (app.tmx.session.SessionProvider) org.koin.java.KoinJavaComponent.get(app.tmx.session.SessionProvider.class));
      }

      private currency2.CurrencyRepositoryImpl currencyRepository() {
        // A new currency repository on each call.
        return new currency2.CurrencyRepositoryImpl(new exchange.ApolloExchangeApi(apollo()), new app.mapping.AmountMapper());
      }

      private app.templates2.TemplatesRepositoryImpl templatesRepository() {
        return new app.templates2.TemplatesRepositoryImpl(new app.documents2.ApolloTemplateRepository(apollo()),
            new templates.mapper.TemplatesMapper());
      }

      private payment.category.PaymentCategoryRepositoryImpl paymentCategoryRepository() {
        return new payment.category.PaymentCategoryRepositoryImpl(
            new app.paymentservices.ApolloPaymentServiceRepository(apollo()),
            new app.api.mapper.ApiMapper(new sca.mapper.SignRowMapper(), baseUrl()));
      }

      private repository.ApolloTransferRepository transferAccountsRepository() {
        // A new repository on each call, over a new account mapper.
        return new repository.ApolloTransferRepository(apollo(),
            new app.account.mapper.AccountMapper(new app.mapper4.BackgroundMapper(baseUrl())));
      }

      private app.transfers.TransferRepository transferRepository() {
        // The singleton transfer repository (228).
        return appComponent.transferRepositoryProvider.get();
      }

      private bank.repository.BankRepositoryImpl bankRepository() {
        return new bank.repository.BankRepositoryImpl(new openbanking.remote.ApolloOpenBankingService(apollo()),
            new app.mapper6.ResultMapper(baseUrl()));
      }

      private deposit3.DepositService depositService() {
        // The singleton deposit service (227).
        return appComponent.depositServiceProvider.get();
      }

      private data.repository.AccountRepositoryImpl accountRepository() {
        return new data.repository.AccountRepositoryImpl(new app.repository.CurrencyRepositoryImpl(apollo()),
            applicationsMapper());
      }

      private app.operation.OperationRepositoryImpl operationRepository() {
        // Needs the header factory (55) as well as Apollo.
        return new app.operation.OperationRepositoryImpl(
            new app.documents.ApolloStatementRepository(apollo(),
                appComponent.headersFactoryProvider.get()),
            new app.documents.StaticExportOptions(), new statement.mapping.StatementMapper(baseUrl()));
      }

      private app.pushnotifications.PushPreferencesRepository messageRepository() {
        // Apollo is passed twice; it is the same singleton.
        return new app.pushnotifications.PushPreferencesRepository(new app.messages2.ApolloMessageRepository(apollo(), apollo()),
            new app.files.FileMapper(baseUrl()));
      }

      private home.quicklinks.DefaultQuickLinksRepository quickLinksRepository() {
        return new home.quicklinks.DefaultQuickLinksRepository(new quicklinks.QuickLinksRepositoryImpl(apollo()),
            new app.quicklinks.QuickLinkMapper(baseUrl()));
      }

      private app.remote.RemoteDataSource userDetails() {
        // User details mapped with the LocaleManager; a new data source on each call.
        return new app.remote.RemoteDataSource(new user.details.UserDetailsRepositoryImpl(
            new network.apollo.ApolloQueryProvider(apollo()),
            new app.mapper4.UserDataMapper(appComponent.dispatcherProvider.get())));
      }

      private app.deeplink.NotificationCountStore notificationCountStore() {
        // The singleton unread-count store (232).
        return appComponent.notificationCountStoreProvider.get();
      }

      private packages.data.PackagesRepositoryImpl packagesRepository() {
        // A new packages repository on each call.
        return new packages.data.PackagesRepositoryImpl(new packages.PackageRepositoryImpl(apollo()),
            new app.mapper3.ResponseMapper(baseUrl(), new app.mapper4.BackgroundMapper(baseUrl()), new app.mapper4.ResultMapper()));
      }

      private offers.data.OffersRepositoryImpl offersRepository() {
        return new offers.data.OffersRepositoryImpl(new offers.LoanRepositoryImpl(apollo()),
            new app.offers.OfferResultMapper(new app.mapper4.ResultMapper()));
      }

      private merchantrepository.MerchantsRepositoryImpl merchantsRepository() {
        // A new merchants repository on each call.
        return new merchantrepository.MerchantsRepositoryImpl(new app.remote.apollo.ApolloRemoteDataSource(apollo()),
            new app.mapper2.ResponseMapper());
      }

      private velmelin.VelmeLinRepository walletOperations() {
        return new velmelin.VelmeLinRepository(new wallet.provisioning.ApolloProvisioningRepository(apollo()),
            new app.cards.CardResultMapper());
      }

      private app.wallet.provisioning.GooglePayGateway googlePayGateway() {
        // The singleton gateway (87).
        return appComponent.googlePayGatewayProvider.get();
      }

      private app.wallet.provisioning.WalletViewModel walletDelegate() {
        // A new wallet view model on each call: the SCA flow over new wallet operations, and a
        // readiness checker over the singleton gateway.
        return new app.wallet.provisioning.WalletViewModel(new payments.googlepay.GooglePayScaFlow(walletOperations(), scaTransformer()),
            new payments.googlepay.GooglePayReadinessChecker(googlePayGateway()));
      }

      private app.banner.BannerRepositoryImpl bannerRepository() {
        return new app.banner.BannerRepositoryImpl(new app.repository2.ApolloApplicationsRepository(apollo(), apollo()),
            new mapper.BannerMapper());
      }

      private app.transfer.input.SourceAccountsViewModel sourceAccounts() {
        // Two new transfer-accounts repositories, one per fetcher.
        return new app.transfer.input.SourceAccountsViewModel(
            new app.transfers.fetch.TransferTypeAccountsFetcher(transferAccountsRepository()),
            new app.transfers.fetch.RecipientAccountsFetcher(transferAccountsRepository()));
      }

      private app.templates.delete.TransferPermissionViewModel transferPermissions() {
        // A new templates repository on each call.
        return new app.templates.delete.TransferPermissionViewModel(
            new app.debts.TransferPermissionCheckUseCase(new app.debts.GetTransferTypesUseCase(templatesRepository())));
      }

      private ge.bog.transfers.presentation.transfer.TransferCommissionViewModelImpl transferCommission() {
        // Submit uses the singleton transfer repository; the two commission fetchers each get
        // their own accounts repository.
        return new ge.bog.transfers.presentation.transfer.TransferCommissionViewModelImpl(
            new app.transfers2.SubmitTransferUseCase(transferRepository()),
            new app.transfers.fetch.GetTransferCommissionAccountsForDomesticUseCase(transferAccountsRepository()),
            new app.transfers.fetch.GetTransferCommissionAccountsForForeignUseCase(transferAccountsRepository()));
      }

      private ge.bog.transfers.presentation.transfer.RecipientAccountViewModelImpl recipientAccount() {
        // Account info comes from the singleton transfer repository.
        return new ge.bog.transfers.presentation.transfer.RecipientAccountViewModelImpl(
            new app.transfers2.GetAccountInfoUseCase(transferRepository()));
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 68. The cases are not in numeric order; the switch dispatches by value.
        switch (id) {
          case 0:
            // Id 0: the product repository and the viewable application types are new for each
            // view model.
            return (T) new AccountsViewModel(new payments.debitcards.usecases.GetProductsUseCase(productRepository()),
                new app.applicationtypes.ApplicationTypeChecker(viewableApplicationTypes()));
          case 1:
            return (T) new ActiveApplicationsListViewModel(new app.usecase2.FilterProductsUseCase(applicationsRepository()));
          case 2:
            // Id 2 builds the packages repository inline, the same composition as
            // packagesRepository().
            return (T) new ActivePackageViewModel(new app.categories.source.CategoryRepositoryHolder(
                new packages.data.PackagesRepositoryImpl(new packages.PackageRepositoryImpl(apollo()),
                    new app.mapper3.ResponseMapper(baseUrl(), new app.mapper4.BackgroundMapper(baseUrl()),
                        new app.mapper4.ResultMapper()))));
          case 3:
            return (T) new AddNewBankViewModel(new bank.usecases.GetAccountsUseCase(bankRepository()));
          case 4:
            // Id 4: application types and loanInfo, each over new repositories.
            return (T) new ApplicationTypesViewModel(
                new app.usecase2.GetApplicationTypesWithFlagUseCase(viewableApplicationTypes()), loanInfo());
          case 5:
            return (T) new ArchivedApplicationsListViewModel(
                new app.usecase2.FilterProductsByCriteriaUseCase(applicationsRepository()));
          case 6:
            // Id 6 has the shape most of ids 51 to 58 share: document use cases over new signing
            // repositories, then SCA signing, tmx and SCA config.
            return (T) new BaseSigningViewModel(new app.signing2.GetDocumentsByTypeUseCase(signingRepository()),
                new app.signing2.GetDocumentUseCase(signingRepository()), scaSigning(), tmx(), scaConfig());
          case 7:
            // Id 7 builds the offers repository inline, as offersRepository() does.
            return (T) new BusinessOffersDashboardViewModel(new business.usecase.GetCatalogUseCase(
                new offers.data.OffersRepositoryImpl(new offers.LoanRepositoryImpl(apollo()),
                    new app.offers.OfferResultMapper(new app.mapper4.ResultMapper()))));
          case 8:
            // Id 8 gives each of its five product use cases its own product repository, and four
            // of them their own SCA transformer. The tokenizer wraps the singleton gateway.
            return (T) new CardDetailsViewModel(router(),
                new payments.debitcards.usecases.GetCardStatusWithScaUseCase(productRepository(), scaTransformer()),
                new payments.debitcards.usecases.GetCardByIdWithScaUseCase(productRepository(), scaTransformer()),
                new payments.debitcards.usecases.GetCardInfoUseCase(productRepository()),
                new payments.debitcards.usecases.UpdateCardWithScaUseCase(productRepository(), scaTransformer()),
                new payments.debitcards.usecases.SetCardStatusWithScaUseCase(productRepository(), scaTransformer()),
                new payments.googlepay.GooglePayCardTokenizer(googlePayGateway()),
                new payments.googlepay.GooglePayAvailabilityChecker(walletOperations()), walletDelegate(), tmx());
          case 9:
            return (T) new ChangeCardNameViewModel(new payments.debitcards.usecases.RenameCardUseCase(productRepository()));
          case 10:
            // Id 10 takes only the LocaleManager.
            return (T) new ChangeLanguageViewModel(appComponent.dispatcherProvider.get());
          case 11:
            // Id 11: wallet cards come from the singleton gateway.
            return (T) new ChooseCardViewModel(new payments.debitcards.usecases.GetGooglePayDebitCardsUseCase(
                new payments.debitcards.usecases.GetDebitCardsPageUseCase(productRepository()),
                new payments.debitcards.usecases.GetWalletCardsUseCase(
                    appComponent.googlePayGatewayProvider.get())));
          case 12:
            // The support navigator is the app's chat controller.
            return (T) new ContactViewModel(new contacts.GetContactInfoUseCase(new app.banking.BankerInfoRepositoryImpl(
                new contact.ContactRemoteDataSource(apollo()), new app.banker.BankerInfoMapper(baseUrl()))),
                userDetails(), appComponent.chatControllerProvider.get());
          case 13:
            // Id 13: two templates repositories.
            return (T) new CreateTemplateViewModel(new app.debts.GetTemplateByKeyUseCase(templatesRepository()),
                new app.debts.GetTemplateByProductGroupUseCase(templatesRepository()));
          case 14:
            return (T) new CurrenciesViewModel(new app.usecase2.GetProductListUseCase(accountRepository()));
          case 15:
            // Id 15: two currency repositories and the router.
            return (T) new CurrencyCalculatorFragmentViewModel(new currency.usecase.GetCurrencyList(currencyRepository()),
                new currency.usecase.ConvertCurrencyUseCase(currencyRepository()), router());
          case 16:
            // Id 16: two currency repositories.
            return (T) new CurrencyListFragmentViewModel(new currency.usecase.GetFavoriteCurrencies(currencyRepository()),
                new currency.usecase.GetCurrencies(currencyRepository()));
          case 17:
            // Id 17, the dashboard, takes four singletons that other screens post to: the
            // SigningDocsCounter, the QuickLinksUpdateNotifier, the LoanSubjects and the router.
            // Everything else is new for each view model, including two banner repositories.
            return (T) new DashboardViewModel(new payments.debitcards.usecases.GetProductsSummaryUseCase(productRepository()),
                new app.signing2.GetTemplatesUseCase(signingRepository()),
                new app.usecase.GetNextStatementPageUseCase(operationRepository()),
                new app.chat.usecase.ObserveChatHistory(bannerRepository()), new app.chat.usecase.ObserveChatItems(bannerRepository()),
                new app.query.GetAccountUseCase(merchantsRepository()),
                new payments.googlepay.GooglePayAvailabilityChecker(walletOperations()),
                new quicklinks.usecase.GetActiveQuickLinksUseCase(quickLinksRepository()),
                new app.prefs.SharedPreferencesBalanceVisibilityStore(appComponent.sharedPreferencesProvider.get()),
                router(), appComponent.signingDocsCounterProvider.get(),
                appComponent.quickLinksUpdateNotifierProvider.get(),
                appComponent.loanSubjectsProvider.get(), walletDelegate(), loanInfo(), tmx());
          case 19:
            // Id 19: a new certificate repository.
            return (T) new DepositCertificatesViewModel(new app.certificates.RepositoryListUseCase(
                new deposit.certificate.DepositCertificateRepositoryImpl(
                    new app.certificate.CertificateRepositoryImpl(apollo()), new mapper.DepositCertificateMapper(baseUrl()))));
          case 20:
            // Id 20: the CheckoutStore wraps the singleton deposit service, the same service the
            // deposit form's CheckoutStore wraps.
            return (T) new DepositCheckoutViewModel(new deposit4.CheckoutStore(depositService()),
                new ge.bog.deposits.presentation.goal.DepositGoalEligibility(),
                new deposit4.ApplyDepositUseCase(depositService()));
          case 21:
            // Id 21: offers over the singleton deposit service.
            return (T) new BrileLiaViewModel(new deposit4.DepositOffersUseCase(depositService()));
          case 22:
            // Id 22 holds the DepositNameChangeRelay (229), the same instance
            // DepositDetailsActivity gets.
            return (T) new DepositsViewModel(new deposit4.DepositTypesUseCase(depositService()),
                appComponent.depositNameChangeRelayProvider.get(),
                new app.usecase2.GetOfferBannersUseCase(viewableApplicationTypes()), router());
          case 23:
            // Id 23: a new loans repository.
            return (T) new GarreZoSuccessViewModel(new app.loans2.GetLoanOffers(loansRepository()));
          case 24:
            // Id 24: only the SCA signing, tmx and config chains.
            return (T) new DocumentSignViewModel(scaSigning(), tmx(), scaConfig());
          case 25: {
            // One CreateTransferUseCase, passed both to the view model and to its
            // OtherAccountTransferViewModel, so both submit through one object.
            app.transfers2.CreateTransferUseCase createTransfer = new app.transfers2.CreateTransferUseCase(transferRepository());
            return (T) new DomesticTransferViewModel(new app.transfers2.GetTransferDetailsUseCase(transferRepository()),
                new app.transfers.fetch.TransferTypeAccountsFetcher(transferAccountsRepository()),
                new app.transfers.fetch.TransferAccountsLoader(transferAccountsRepository()), createTransfer,
                new app.transfer.input.TransferInputViewModelImpl(new app.transfers2.GetTransferSettingsUseCase(transferRepository())),
                sourceAccounts(), new ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel(createTransfer),
                transferPermissions());
          }
          case 26:
            // Id 26 takes the QuickLinksUpdateNotifier (233) that DashboardViewModel observes.
            return (T) new EditQuickLinksViewModel(new usecases.GetQuickLinksUseCase(quickLinksRepository()),
                new usecases.SaveQuickLinksUseCase(quickLinksRepository()),
                appComponent.quickLinksUpdateNotifierProvider.get());
          case 27:
            // Id 27: three separate payment category repositories.
            return (T) new GroupPaymentsViewModel(new app.transfers.fetch.AccountListFetcher(transferAccountsRepository()),
                new usecase.CategoriesUseCase(paymentCategoryRepository()),
                new usecase.ExecuteUseCase(paymentCategoryRepository()),
                new usecase.DetailUseCase(paymentCategoryRepository()));
          case 28: {
            // One feedback API shared by the form and config use cases.
            feedback.FeedbackApi feedbackApi = new analytics.impl.AnalyticsRepositoryImpl(
                new mobile.ApolloMobileRepository(apollo()), new feedback.mapping.FeedbackMapper());
            // Home takes the NotificationCountStore, TemplateDebtsStore and AuthUserManager
            // singletons. The clipboard handler's settings store is built new over the shared
            // preferences.
            return (T) new HomeViewModel(router(), new zenvefen.FeedbackFormUseCase(feedbackApi),
                new zenvefen.FeedbackConfigUseCase(feedbackApi),
                appComponent.notificationCountStoreProvider.get(),
                appComponent.templateDebtsStoreProvider.get(),
                appComponent.environmentConfig.createClipboardPreferencesHandler(app.di6.ProvideSettingsStore
                    .provideSettingsStore(appComponent.repositoryModule, appComponent.sharedPreferencesProvider.get())),
                new dornetec.DorneTecViewModel(new bannerusecase.GetDorneTecUseCase(bannerRepository()),
                    new bannerusecase.MarkPopupAsReadUseCase(bannerRepository())),
                appComponent.authUserManagerProvider.get());
          }
          case 18:
            // Id 18 uses the retained card-order repository.
            return (T) new ge.bog.applications.presentation.newapplication.ordercard.deliverytype.DeliveryTypeViewModel(
                new app.usecase2.GetCardDetailsUseCase(orderCard()), orderCardForm());
          case 29: {
            // One GetPointRoutesUseCase shared by the filtered routes and the delivery place view
            // model.
            app.usecase2.GetPointRoutesUseCase routes = new app.usecase2.GetPointRoutesUseCase(orderCard());
            return (T) new ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchViewModel(
                new app.usecase2.GetFilteredPointRoutesUseCase(routes), orderCardForm(), new delivery.place.DeliveryPlaceViewModel(routes));
          }
          case 35:
            // Id 35: POS accounts over Apollo and a new account mapper. The SCA use case builds a
            // PosRepositoryImpl and a new transformer.
            return (T) new ge.bog.applications.presentation.newapplication.mpos.IxteTorViewModel(
                new posaccounts.GetIxteTorAccountsUseCase(apollo(), new app.account.mapper.AccountMapper(new app.mapper4.BackgroundMapper(baseUrl()))),
                userDetails(), new app.usecase2.ScaOperationUseCase(new data.repository.PosRepositoryImpl(
                    new app.repository.ApolloRepository(apollo()), applicationsMapper()), scaTransformer()));
          case 38:
            // Four card-order use cases and the form, all over the retained repository.
            return (T) new ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressViewModel(
                new app.usecase2.GetDistrictsByCityUseCase(orderCard()), new app.usecase2.GetBranchListUseCase(orderCard()),
                new app.usecase2.GetDistrictDetailsUseCase(orderCard()), orderCardForm(),
                new delivery.place.DeliveryPlaceViewModel(new app.usecase2.GetPointRoutesUseCase(orderCard())));
          case 41:
            // Id 41 takes only the order form.
            return (T) new ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel(orderCardForm());
          case 42:
            // Id 42: card types from the retained repository.
            return (T) new ge.bog.applications.presentation.newapplication.ordercard.details.currencies.OrderCardCurrenciesViewModel(
                new app.usecase2.GetCardTypesUseCase(orderCard()));
          case 43:
            // Id 43: customer lookup, user details and the order form.
            return (T) new ge.bog.applications.presentation.newapplication.ordercard.details.OrderCardDetailsViewModel(
                new app.usecase2.CustomerLookupUseCase(orderCard()), userDetails(), orderCardForm());
          case 44:
            // Id 44: submit and form over the retained repository.
            return (T) new ge.bog.applications.presentation.newapplication.ordercard.summary.OrderCardSummaryViewModel(
                new app.usecase2.SubmitApplicationFormUseCase(orderCard()), orderCardForm());
          case 45:
            // Id 45: residents, submit and form over the retained repository.
            return (T) new ge.bog.applications.presentation.newapplication.ordercard.order.OrderCardViewModel(
                new app.usecase2.GetResidentsByClientKeyUseCase(orderCard()),
                new app.usecase2.SubmitApplicationFormUseCase(orderCard()), orderCardForm());
          case 30:
            // Id 30 gives each of its four loan use cases its own repository, and loanInfo its own
            // as well.
            return (T) new LoanApplicationViewModel(new app.loans2.LoanListUseCase(loansRepository()),
                new app.loans2.LoanSummaryUseCase(loansRepository()), new app.loans2.LoanOptionsUseCase(loansRepository()),
                new app.loans2.SubmitLoanApplicationUseCase(loansRepository()), loanInfo());
          case 31:
            // A new PageAccumulator for each view model.
            return (T) new LoanDetailsHistoryViewModel(new app.loans2.LoanStatementUseCase(loansRepository()),
                new app.widgets.PageAccumulator<>());
          case 32: {
            LoanDetailsPaymentsViewModel viewModel = new LoanDetailsPaymentsViewModel(new app.loans2.LoanHistoryUseCase(loansRepository()),
                new app.loans2.GetLoanInfo(loansRepository()), new app.widgets.PageAccumulator<>());
            // The DownloadAndSharer is written to a field after construction, so the field must
            // stay public.
            viewModel.downloadManager = appComponent.downloadAndSharerProvider.get();
            return (T) viewModel;
          }
          case 33:
            // Id 33 takes both loan singletons, the payment subject (222) and the subjects (221).
            return (T) new LoansViewModel(new app.loans2.LoanOffersUseCase(loansRepository()),
                appComponent.loanPaymentSubjectProvider.get(),
                appComponent.loanSubjectsProvider.get(), loanInfo());
          case 34:
            // Id 34 builds the merchants repository inline, as merchantsRepository() does.
            return (T) new MerchantsViewModel(new app.query.GetMerchantUseCase(new merchantrepository.MerchantsRepositoryImpl(
                new app.remote.apollo.ApolloRemoteDataSource(apollo()), new app.mapper2.ResponseMapper())));
          case 36:
            // Four message repositories, one per use case; the count store is the singleton.
            return (T) new NotificationsListViewModel(new usecases.SearchMessagesUseCase(messageRepository()),
                new usecases.GetFlagUseCase(messageRepository()), new usecases.AreMessagesFlaggedUseCase(messageRepository()),
                new usecases.ObserveFlagUseCase(messageRepository()), notificationCountStore());
          case 37:
            // Id 37: four message repositories.
            return (T) new NotificationsManagementViewModel(new usecases.GetCategoriesUseCase(messageRepository()),
                new usecases.SetNotificationEnabledUseCase(messageRepository()),
                new usecases.GetArchiveSettingsUseCase(messageRepository()),
                new usecases.GetSettingsListUseCase(messageRepository()));
          case 39:
            // Id 39: a new account repository.
            return (T) new OpenAccountViewModel(new app.usecase2.GetCurrencyRateUseCase(accountRepository()));
          case 40:
            // Id 40 also gets the base URL string.
            return (T) new OperationDetailsViewModel(new app.usecase.GetDetailsUseCase(operationRepository()), baseUrl());
          case 46:
            // Id 46: three bank repositories.
            return (T) new OtherBanksViewModel(new bank.usecases.GetBanksUseCase(bankRepository()),
                new bank.usecases.GetBankInfoUseCase(bankRepository()),
                new bank.usecases.GetBankRequestUseCase(bankRepository()));
          case 47:
            // Id 47: the products and loan offers, with the singleton LoanSubjects and router.
            return (T) new ProductsViewModel(new payments.debitcards.usecases.GetProductsByTypeUseCase(productRepository()),
                new loan.LoanOffersViewModel(new app.loans2.LoanProductsUseCase(loansRepository()),
                    appComponent.loanSubjectsProvider.get()), router());
          case 48:
            // Module search logs through the app's module log tracker; recent queries are kept in
            // the app preferences.
            return (T) new SearchViewModel(new app.search3.ModuleSearchRepository(
                appComponent.moduleLogTrackerProvider.get(),
                new app.common.ContextResources(app.di.context.ContextProvider.provideContext(appComponent.networkModule))),
                viewableApplicationTypes(), new app.debts.GetTransferTypesUseCase(templatesRepository()),
                new usecase.SearchUseCase(paymentCategoryRepository()), new app.debts.SearchAccountsUseCase(templatesRepository()),
                new app.search3.RecentQueriesInteractor(new app.search2.SearchHistory(new app.search.PrefsRecentSearchesRepository(
                    appComponent.sharedPreferencesProvider.get(), new com.google.gson.Gson()))),
                new app.usecase.GetNextStatementPageUseCase(operationRepository()),
                appComponent.templateEventPosterProvider.get());
          case 49:
            // Id 49: a new POS repository.
            return (T) new SegmentsViewModel(new app.usecase2.GetCardCategoriesUseCase(new data.repository.PosRepositoryImpl(
                new app.repository.ApolloRepository(apollo()), applicationsMapper())));
          case 50:
            // Id 50 observes the PackageActivatedSignal (230) and the NotificationCountStore
            // (232); its use cases use new repositories.
            return (T) new SettingsViewModel(new settings.usecases.GetSettingsUseCase(new app.company.details.CompanyDetailsRepository(
                new app.statements.ApolloDocumentListSource(apollo()),
                new app.query2.QueryMapper(new app.mapper4.BackgroundMapper(baseUrl())))),
                userDetails(), new settings.usecases.MerchantPosUseCase(new app.query.GetMerchantUseCase(merchantsRepository())),
                new business.usecase.BusinessStatusUseCase(offersRepository()),
                new sca.usecase.GetSummaryUseCase(packagesRepository()),
                new usecases.GetUnreadCountUseCase(messageRepository()), notificationCountStore(),
                appComponent.packageActivatedSignalProvider.get(),
                router());
          case 51:
            return (T) new SigningApplicationsViewModel(new app.signing2.ArchiveItemFilter(signingRepository()),
                new app.signing2.GetDocumentsByTypeUseCase(signingRepository()),
                new app.signing2.GetDocumentUseCase(signingRepository()), scaSigning(), tmx(), scaConfig());
          case 52:
            return (T) new SigningBulkDocumentsViewModel(new app.signing2.GetImportPageUseCase(signingRepository()),
                new app.signing2.GetDocumentsByTypeUseCase(signingRepository()),
                new app.signing2.GetDocumentUseCase(signingRepository()), scaSigning(), tmx(), scaConfig());
          case 53:
            return (T) new SigningBulksViewModel(new app.signing2.RemoteItemFilter(signingRepository()),
                new app.signing2.GetDocumentsByTypeUseCase(signingRepository()),
                new app.signing2.GetDocumentUseCase(signingRepository()), scaSigning(), tmx(), scaConfig());
          case 54:
            return (T) new SigningDetailsViewModel(new app.signing2.GetDocumentStatusUseCase(signingRepository()),
                new app.signing3.SigningDetailsPresenter(new app.signing2.GetSigningInfoUseCase(signingRepository())),
                new app.signing2.GetDocumentsByTypeUseCase(signingRepository()),
                new app.signing2.GetDocumentUseCase(signingRepository()), scaSigning(), tmx(), scaConfig());
          case 55:
            // Id 55 has seven document queries over separate signing repositories and no SCA part.
            return (T) new SigningFilterActionSheetViewModel(new app.signing2.GetExpiredDocumentsUseCase(signingRepository()),
                new app.signing2.GetRejectedDocumentsUseCase(signingRepository()),
                new app.signing2.GetDraftDocumentsUseCase(signingRepository()),
                new app.signing2.GetCompletedDocumentsUseCase(signingRepository()),
                new app.signing2.GetArchivedDocumentsUseCase(signingRepository()),
                new app.signing2.GetPendingDocumentsUseCase(signingRepository()),
                new app.signing2.GetSignersUseCase(signingRepository()));
          case 56:
            return (T) new SigningPaymentsViewModel(new app.signing2.LocalItemFilter(signingRepository()),
                new app.signing2.GetDocumentsByTypeUseCase(signingRepository()),
                new app.signing2.GetDocumentUseCase(signingRepository()), scaSigning(), tmx(), scaConfig());
          case 57:
            return (T) new SigningTransfersViewModel(new app.signing2.SignedItemFilter(signingRepository()),
                new app.signing2.GetDocumentsByTypeUseCase(signingRepository()),
                new app.signing2.GetDocumentUseCase(signingRepository()), scaSigning(), tmx(), scaConfig());
          case 58:
            // Id 58 also holds the SigningDocsCounter (226).
            return (T) new SigningViewModel(new app.signing2.GetTemplatesUseCase(signingRepository()),
                appComponent.signingDocsCounterProvider.get(),
                new app.signing2.GetDocumentsByTypeUseCase(signingRepository()),
                new app.signing2.GetDocumentUseCase(signingRepository()), scaSigning(), tmx(), scaConfig());
          case 59:
            // Id 59 searches accounts through the singleton transfer repository.
            return (T) new SwiftCodesViewModel(new app.transfers2.SearchAccountsUseCase(transferRepository()));
          case 60:
            // Id 60 observes the TemplateEventPoster (225).
            return (T) new TemplatesListViewModel(new app.debts.SearchPagedUseCase(templatesRepository()),
                appComponent.templateEventPosterProvider.get(), router());
          case 61:
            // Id 61 holds the TemplateDebtsStore (223) and the router.
            return (T) new TemplatesViewModel(new app.debts.GetTransferTypesUseCase(templatesRepository()),
                new app.debts.GetDocumentTypesUseCase(templatesRepository()),
                new app.debts.DebtTemplatesUseCase(new app.debts.GetDebtRequestUseCase(templatesRepository()),
                    new app.debts.GetRequestResultUseCase(templatesRepository())),
                appComponent.templateDebtsStoreProvider.get(), router());
          case 62: {
            // As in id 25, one CreateTransferUseCase is shared by the view model and its
            // OtherAccountTransferViewModel.
            app.transfers2.CreateTransferUseCase createTransfer = new app.transfers2.CreateTransferUseCase(transferRepository());
            return (T) new TransferConversionViewModel(new app.transfers2.GetTransferDetailsUseCase(transferRepository()),
                new currency.usecase.ConvertCurrencyUseCase(currencyRepository()),
                new app.transfers.fetch.TransferTypeAccountsFetcher(transferAccountsRepository()),
                new app.transfers.fetch.TransferAccountsLoader(transferAccountsRepository()), createTransfer,
                new app.transfer.input.TransferInputViewModelImpl(new app.transfers2.GetTransferSettingsUseCase(transferRepository())),
                sourceAccounts(), new ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel(createTransfer),
                transferPermissions());
          }
          case 63:
            // Id 63: the SCA service config and the SCA config chain.
            return (T) new TransferScaSettingsViewModel(new sca.GetScaServiceConfigUseCase(scaRepository()), scaConfig());
          case 64: {
            // As in id 25, one CreateTransferUseCase is shared by the view model and its
            // OtherAccountTransferViewModel.
            app.transfers2.CreateTransferUseCase createTransfer = new app.transfers2.CreateTransferUseCase(transferRepository());
            return (T) new TransferToOtherByIdentificationViewModel(new app.transfers2.GetTransferDetailsUseCase(transferRepository()),
                new app.transfers2.GetAccountsByIdentificationUseCase(transferRepository()), createTransfer,
                new app.transfer.input.TransferInputViewModelImpl(new app.transfers2.GetTransferSettingsUseCase(transferRepository())),
                recipientAccount(), sourceAccounts(),
                new ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel(createTransfer), transferPermissions());
          }
          case 65: {
            // Documents are uploaded with the app's OkHttp client to the selected environment.
            android.content.Context context = app.di.context.ContextProvider.provideContext(appComponent.networkModule);
            // Here the OtherAccountTransferViewModel gets its own CreateTransferUseCase, unlike
            // ids 25, 62, 64 and 67, where one is shared.
            return (T) new TransferToOtherForeignViewModel(new app.transfers2.GetCurrenciesUseCase(transferRepository()),
                new app.transfers2.TransferFormStore(transferRepository()), transferCommission(),
                new app.transfer.other.CodesAvailabilityImpl(
                    new app.transfers2.HasTransferReportingCodesUseCase(
                        new app.transfers2.GetTransferReportingCodesUseCase(transferRepository())),
                    new app.transfers2.HasTransferPurposeCodesUseCase(
                        new app.transfers2.GetTransferPurposeCodesUseCase(transferRepository()))),
                new app.uri.UploadManager(context, new app.remote.FileUploader(context,
                    appComponent.authHttpClientProvider.get(),
                    appComponent.targetEnvironmentProvider.get())),
                new ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel(
                    new app.transfers2.CreateTransferUseCase(transferRepository())));
          }
          case 66: {
            // The same upload chain as id 65, over the authenticated client and the selected
            // environment.
            android.content.Context context = app.di.context.ContextProvider.provideContext(appComponent.networkModule);
            return (T) new ge.bog.transfers.presentation.transfer.other.local.TransferToOtherLocalViewModel(
                new app.transfers2.TransferFormStore(transferRepository()), transferCommission(),
                new app.uri.UploadManager(context, new app.remote.FileUploader(context,
                    appComponent.authHttpClientProvider.get(),
                    appComponent.targetEnvironmentProvider.get())),
                new ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel(
                    new app.transfers2.CreateTransferUseCase(transferRepository())));
          }
          case 67: {
            // As in id 25, one CreateTransferUseCase is shared by the view model and its
            // OtherAccountTransferViewModel.
            app.transfers2.CreateTransferUseCase createTransfer = new app.transfers2.CreateTransferUseCase(transferRepository());
            return (T) new TransferTreasuryViewModel(new app.transfers2.GetTransferDetailsUseCase(transferRepository()),
                new app.transfers.fetch.TransferTypeAccountsFetcher(transferAccountsRepository()),
                new app.transfer.input.TransferInputViewModelImpl(new app.transfers2.GetTransferSettingsUseCase(transferRepository())),
                new app.transfers2.GetBankByCodeUseCase(transferRepository()), transferCommission(), recipientAccount(),
                createTransfer, sourceAccounts(),
                new ge.bog.transfers.presentation.transfer.OtherAccountTransferViewModel(createTransfer), transferPermissions());
          }
          case 68:
            // Id 68: treasury codes from the singleton transfer repository.
            return (T) new TreasuryCodeViewModel(new treasuryusecase.GetTreasuryCodeListUseCase(transferRepository()));
          default:
            // Ids outside 0 to 68 throw, including the -1 of the chain-only instances.
            throw new AssertionError(id);
        }
      }
    }

    // Keys are the fully qualified view model class names, looked up at runtime.
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Built anew on every call with 69 entries, matching getViewModelKeys. The values are the
      // unscoped providers, so each lookup builds a new view model.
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
     * Injects MessagingService only; it holds the app component for the settings.
     */
    private static final class ServiceComponentImpl extends app.di.ServiceComponent {
        private final ServiceComponentImpl self = this;
        private final AppComponentImpl component;

        /**
         * Fills the messaging service's FCM token use case (it saves a refreshed token), built
         * on the singleton settings. Returns the same instance so callers can chain.
         */
        private MessagingService injectMessagingService(MessagingService service) {
            // A new SaveFcmTokenUseCase on each injection over the singleton AppSettings, separate
            // from the App's.
            ge.bog.notifications.fcm.MessagingServiceFieldInjector.setService(service,
                    new usecases.SaveFcmTokenUseCase(new usecases.GetFcmTokenUseCase(),
                            component.dataSourceProvider.get()));
            return service;
        }

        @Override
        public void injectService(MessagingService service) {
            injectMessagingService(service);
        }

        private ServiceComponentImpl(AppComponentImpl component, Service service) {
            this.component = component;
        }
    }

  /**
   * Holds the UserDetails given to its builder; no other binding lives here.
   */
  private static final class ModelComponentImpl extends app.di.ModelComponent {

    private final ModelComponentImpl self = this;
    private final AppComponentImpl appComponent;

    private final ge.bog.shared.data.model.UserDetails userDetails;

    @Override
    public ge.bog.shared.data.model.UserDetails getUserDetails() {
      // Returns the object given to setUserDetails, not a copy.
      return userDetails;
    }

    private ModelComponentImpl(
        AppComponentImpl appComponent, ge.bog.shared.data.model.UserDetails userDetails) {
      this.appComponent = appComponent;
      this.userDetails = userDetails;
    }

}
}
