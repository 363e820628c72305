package app.di;

import android.app.Service;
import android.content.ComponentName;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import e70.Timeline;
import ge.bog.applications.presentation.newapplication.ApplicationResultNavigationLauncher;
import ge.bog.applications.presentation.newapplication.OpenAccountHandler;
import ge.bog.applications.presentation.newapplication.OrderCardHandler;
import ge.bog.applications.presentation.newapplication.RegisterPosHandler;
import ge.bog.businessbank.App;
import ge.bog.notifications.NotificationBroadcastReceiver;
import ge.bog.offers.presentation.details.OfferDeepLinkHandler;
import ge.bog.search.presentation.SearchLauncher;
import ge.bog.shared.TargetEnvironment;
import ge.bog.shared.domain.model.LauncherType;
import ge.bog.shared.navigation.NavigationLauncher;
import ge.bog.transfers.presentation.transfer.ConversionNavigationLauncher;
import ge.bog.transfers.presentation.transfer.WithinBankNavigationLauncher;
import ge.bog.transfers.presentation.transfer.BetweenMyAccountsNavigationLauncher;
import ge.bog.transfers.presentation.transfer.TreasuryNavigationLauncher;
import ge.bog.transfers.presentation.transfer.TransferNavigationLauncher;
import ge.bog.transfers.presentation.transfer.TransferNotificationRouter;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import app.common.LocaleManager;

public final class AppComponent {

  private static final class ServiceComponentBuilder implements ge.ServiceBuilder {
    private Service service;
    private final AppComponentImpl appComponent;

    @Override
    public app.di.ServiceComponent build() {
      // service stays null until setService runs and is passed through checkBuilderRequirement
      // here, so build must follow setService.
      le.KeyEncoder.checkBuilderRequirement(service, Service.class);
      return new MessagingServiceComponent(appComponent, service);
    }

    @Override
    public ServiceComponentBuilder setService(Service service) {
      // The argument goes through checkNotNull before it is stored; the builder returns itself so
      // calls can chain.
      this.service = le.KeyEncoder.checkNotNull(service);
      return this;
    }

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class FragmentComponentBuilder implements ge.FragmentBuilder {
    private Fragment fragment;
    private final AppComponentImpl component;
    private final ActivityRetainedComponentImpl activityComponent;
    private final ActivityComponentImpl activity;

    @Override
    public app.di.ComponentBase build() {
      // fragment stays null until setFragment runs and is passed through checkBuilderRequirement
      // here, so build must follow setFragment.
      le.KeyEncoder.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment component receives the app, retained and activity components passed to this
      // builder, so all three must outlive it.
      return new FragmentComponentImpl(component, activityComponent, activity, fragment);
    }

    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      // The argument goes through checkNotNull before it is stored.
      this.fragment = le.KeyEncoder.checkNotNull(fragment);
      return this;
    }

    private FragmentComponentBuilder(AppComponentImpl component,
        ActivityRetainedComponentImpl activityComponent, ActivityComponentImpl activity) {
      this.component = component;
      this.activityComponent = activityComponent;
      this.activity = activity;
    }
  }

  private static final class ActivityRetainedComponentBuilder implements ge.ActivityRetainedBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public app.di.ActivityRetainedComponent build() {
      // Each call creates a new retained component tied to the same app component.
      return new ActivityRetainedComponentImpl(appComponent);
    }

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class AppComponentImpl extends app.di.ActivityComponent2 {
    private t50.Provider<app.hilt.GarreZoConsentLauncher> aboutPresenter;
    private t50.Provider<ge.bog.payments.presentation.PaymentsLauncher> paymentDetailsPresenter;
    private t50.Provider<ge.bog.payments.presentation.PaymentFormLauncher> paymentFormLauncher;
    private t50.Provider<ge.bog.payments.presentation.GroupPaymentFormLauncher> groupPaymentFormLauncher;
    private t50.Provider<SearchLauncher> searchPresenter;
    private t50.Provider<TransferNavigationLauncher> transferPresenter;
    private t50.Provider<BetweenMyAccountsNavigationLauncher> ownTransferLauncher;
    private t50.Provider<ConversionNavigationLauncher> conversionTransferLauncher;
    private t50.Provider<app.company.details.SessionRepository> sessionRepositoryProvider;
    private t50.Provider<WithinBankNavigationLauncher> otherTransferLauncher;
    private t50.Provider<app.chatcontroller.ChatController> chatControllerProvider;
    private t50.Provider<TreasuryNavigationLauncher> transferHistoryPresenter;
    private t50.Provider<OrderCardHandler> orderCardHandlerProvider;
    private t50.Provider<ge.bog.applications.presentation.newapplication.DepositsHandler> depositsHandlerProvider;
    private t50.Provider<OpenAccountHandler> openAccountHandlerProvider;
    private t50.Provider<RegisterPosHandler> registerPosHandlerProvider;
    private t50.Provider<ge.bog.offers.presentation.dashboard.OffersDashboardHandler> offersDashboardHandlerProvider;
    private t50.Provider<ge.bog.offers.presentation.list.OffersListHandler> offersListHandlerProvider;
    private t50.Provider<OfferDeepLinkHandler> offerDetailsHandlerProvider;
    private t50.Provider<app.loan.navigation.LoanLimitHandler> loanLimitHandlerProvider;
    private t50.Provider<app.hilt.loans.ErrorMapper> errorMapperProvider;
    private t50.Provider<app.loan.navigation.LoanOfferHandler> loanOfferHandlerProvider;
    private t50.Provider<app.loan.navigation.LoanLandingHandler> loanLandingHandlerProvider;
    private t50.Provider<app.loan.navigation.GarreZoOfferHandler> garreZoOfferHandlerProvider;
    private t50.Provider<app.loan.navigation.GarreZoActivationHandler> garreZoActivationHandlerProvider;
    private t50.Provider<evravik.MerchantsHandler> merchantsHandlerProvider;
    private t50.Provider<app.notifications.lifecycle.NewMessageHandler> newMessageHandlerProvider;
    private t50.Provider<velsato.PackageListHandler> packageListHandlerProvider;
    private t50.Provider<velsato.PackagePageHandler> packagePageHandlerProvider;
    private t50.Provider<ge.bog.payments.presentation.PaymentUtilitiesHandler> paymentUtilitiesHandlerProvider;
    private t50.Provider<app.navigation.events.ProductsHandler> productsHandlerProvider;
    private t50.Provider<app.evlerix.EvleRixHandler> evleRixHandlerProvider;
    private t50.Provider<app.search.launcher.SearchTemplatesHandler> searchTemplatesHandlerProvider;
    private t50.Provider<app.search.launcher.SearchCurrenciesHandler> searchCurrenciesHandlerProvider;
    private t50.Provider<signing.event.SigningDocumentsHandler> signingDocumentsHandlerProvider;
    private t50.Provider<m20.TransactionsPresenter> transactionsPresenterProvider;
    private t50.Provider<String> tokenStoreNameProvider;
    private t50.Provider<m20.StatementsPresenter> statementsPresenterProvider;
    private t50.Provider<TransferNotificationRouter> transferNotificationRouterProvider;
    private t50.Provider<app.deeplink.NotificationHandler> notificationHandlerProvider;
    private t50.Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;
    private t50.Provider<app.repository.FeatureRepository> featureRepositoryProvider;
    private t50.Provider<app.preferences2.AppSettings> dataSourceProvider;
    private t50.Provider<Timeline> timelineProvider;
    private t50.Provider<app.mapper4.ResultMapper> resultMapperProvider;
    private t50.Provider<data.repository.ConfigRepository> configRepositoryProvider;
    private t50.Provider<LocaleManager> dispatcherProvider;
    private t50.Provider<app.navigation2.ApplicationsLauncher> appLauncherProvider;
    private t50.Provider<app.repository2.EventTracker> eventTrackerProvider;
    private t50.Provider<app.navigation2.RegisterLoanLauncher> registerLoanLauncher;
    private t50.Provider<app.banner.TokenManager> tokenManagerProvider;
    private t50.Provider<TargetEnvironment> targetEnvironmentProvider;
    private t50.Provider<ApplicationResultNavigationLauncher> onboardingPresenter;
    private t50.Provider<chat.ConfigSource> configSourceProvider;
    private t50.Provider<app.navigation2.OpenDepositLauncher> openDepositLauncher;
    private t50.Provider<card.service.CardRepository> cardRepositoryProvider;
    private t50.Provider<app.navigation2.OpenAccountLauncher> biometricPresenter;
    private t50.Provider<app.templates2.DocumentRepository> documentRepositoryProvider;
    private t50.Provider<quicklinks.AccountRepository> accountRepositoryProvider;
    private t50.Provider<app.navigation2.ActionSheetLauncher> actionSheetLauncher;
    private t50.Provider<quicklinks.AccountMapper> accountMapperProvider;
    private t50.Provider<ge.bog.contact.presentation.ContactLauncher> contactLauncher;
    private t50.Provider<gk.LoanRepository> loanRepositoryProvider;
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
    private Map<app.deeplink.DeepLinkType, t50.Provider<app.deeplink.DeepLinkHandler>> deepLinkHandlers() {
      return le.MapBuilder.<app.deeplink.DeepLinkType, t50.Provider<app.deeplink.DeepLinkHandler>>newBuilder(32)
          .put(app.deeplink.DeepLinkType.CARD_ORDER, orderCardHandlerProvider)
          .put(app.deeplink.DeepLinkType.DEPOSITS, depositsHandlerProvider)
          .put(app.deeplink.DeepLinkType.ORDER_PLASTIC_CARD, orderCardHandlerProvider)
          .put(app.deeplink.DeepLinkType.ORDER_DIGITAL_CARD, orderCardHandlerProvider)
          .put(app.deeplink.DeepLinkType.OPEN_ACCOUNT, openAccountHandlerProvider)
          .put(app.deeplink.DeepLinkType.REGISTER_POS, registerPosHandlerProvider)
          .put(app.deeplink.DeepLinkType.OFFERS_DASHBOARD, offersDashboardHandlerProvider)
          .put(app.deeplink.DeepLinkType.OFFERS, offersListHandlerProvider)
          .put(app.deeplink.DeepLinkType.OFFER_DETAILS, offerDetailsHandlerProvider)
          .put(app.deeplink.DeepLinkType.LOAN_LIMIT, loanLimitHandlerProvider)
          .put(app.deeplink.DeepLinkType.LOAN_OFFER, loanOfferHandlerProvider)
          .put(app.deeplink.DeepLinkType.LOAN_LANDING, loanLandingHandlerProvider)
          .put(app.deeplink.DeepLinkType.DIGITAL_LOAN_OFFER, garreZoOfferHandlerProvider)
          .put(app.deeplink.DeepLinkType.DIGITAL_LOAN_ACTIVATION, garreZoActivationHandlerProvider)
          .put(app.deeplink.DeepLinkType.LOAN_LANDING_PUSH, loanLandingHandlerProvider)
          .put(app.deeplink.DeepLinkType.MERCHANTS, merchantsHandlerProvider)
          .put(app.deeplink.DeepLinkType.NEW_MESSAGE, newMessageHandlerProvider)
          .put(app.deeplink.DeepLinkType.PACKAGE_LIST, packageListHandlerProvider)
          .put(app.deeplink.DeepLinkType.PACKAGE_PAGE, packagePageHandlerProvider)
          .put(app.deeplink.DeepLinkType.PAYMENT_UTILITIES, paymentUtilitiesHandlerProvider)
          .put(app.deeplink.DeepLinkType.PRODUCTS, productsHandlerProvider)
          .put(app.deeplink.DeepLinkType.QR_AUTH, evleRixHandlerProvider)
          .put(app.deeplink.DeepLinkType.SEARCH_TEMPLATES, searchTemplatesHandlerProvider)
          .put(app.deeplink.DeepLinkType.SEARCH_CURRENCIES, searchCurrenciesHandlerProvider)
          .put(app.deeplink.DeepLinkType.NEW_SIGNABLE, signingDocumentsHandlerProvider)
          .put(app.deeplink.DeepLinkType.SIGNING_DOCUMENTS, signingDocumentsHandlerProvider)
          .put(app.deeplink.DeepLinkType.TRANSACTIONS, transactionsPresenterProvider)
          .put(app.deeplink.DeepLinkType.STATEMENTS, statementsPresenterProvider)
          .put(app.deeplink.DeepLinkType.TRANSFER_ALL, transferNotificationRouterProvider)
          .put(app.deeplink.DeepLinkType.TRANSFER_OWN, transferNotificationRouterProvider)
          .put(app.deeplink.DeepLinkType.TRANSFER_TREASURY, transferNotificationRouterProvider)
          .put(app.deeplink.DeepLinkType.TRANSFER_CONVERSION, transferNotificationRouterProvider)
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

    private app.debts.GetStatementsUseCase getStatementsUseCase() {
      return new app.debts.GetStatementsUseCase(statementsRepository());
    }

    private delivery.place.GetSettingsUseCase getSettingsUseCase() {
      return new delivery.place.GetSettingsUseCase(settingsRepository());
    }

    @Override
    public void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver) {
      injectReceiverMembers(receiver);
    }

    @Override
    public ge.ServiceBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(componentSelf);
    }

    @Override
    public LocaleManager localeManager() {
      return dispatcherProvider.get();
    }

    @Override
    public analytics.AnalyticsTracker analyticsTracker() {
      return analyticsTrackerProvider.get();
    }

    /**
     * Builds a new map on every call, sized for the 17 launchers below; it is also the map handed
     * to NavigationRouterImpl in case 44, so a launcher missing here cannot be reached through
     * that router. Values stay providers, so launchers are created only when looked up.
     */
    @Override
    public Map<LauncherType, t50.Provider<NavigationLauncher>> navigationLaunchers() {
      return le.MapBuilder.<LauncherType, t50.Provider<NavigationLauncher>>newBuilder(17)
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
    public Timeline timeline() {
      return timelineProvider.get();
    }

    @Override
    public Set<Boolean> fragmentGetContextFixFlags() {
      return Collections.emptySet();
    }

    @Override
    public app.chatcontroller.ChatController chatController() {
      return chatControllerProvider.get();
    }

    @Override
    public ge.ActivityRetainedBuilder activityRetainedComponentBuilder() {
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

    // Creates the binding registered under the given id.
    private static final class SwitchingProvider<T> implements t50.Provider<T> {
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
      private T createFirstHundred() {
        switch (id) {
          case 0:
            // Needs Firebase Analytics, Crashlytics and the event logger (cases 1 to 3); all three
            // are fetched from their providers at this point.
            return (T) app.analytics2.AnalyticsTrackerFactory.provide(component.appModule,
                (FirebaseAnalytics) component.firebaseAnalyticsProvider.get(),
                (com.google.firebase.crashlytics.FirebaseCrashlytics) component.crashlyticsProvider.get(),
                (t4.EventLogger) component.eventLoggerProvider.get());
          case 1:
            return (T) app.analytics2.FirebaseAnalyticsFactory.provide(component.appModule);
          case 2:
            return (T) app.analytics2.CrashlyticsFactory.provide(component.appModule);
          case 3:
            return (T) app.analytics2.EventLoggerFactory.provide(component.appModule,
                app.wallet.ContextFactory.provide(component.networkModule));
          case 4:
            return (T) new LocaleManager((app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 5:
            // Settings and secure settings in case 16 read the same SharedPreferences binding from
            // case 6.
            return (T) app.di6.SettingsFactory.provide(component.repositoryModule,
                (SharedPreferences) component.sharedPreferencesProvider.get());
          case 6:
            return (T) app.di6.SharedPreferencesFactory.provide(component.repositoryModule,
                app.wallet.ContextFactory.provide(component.networkModule));
          case 7:
            return (T) app.environment.AppConfigFactory.provide(component.environmentConfig,
                (app.preferences2.AppSettings) component.dataSourceProvider.get(),
                (ge.bog.shared.BuildInfo) component.buildInfoProvider.get());
          case 8:
            return (T) app.environment.BuildInfoFactory.provide(component.environmentConfig);
          case 9:
            return (T) new usecases.NotificationSettings((usecases.NotificationChannels) component.notificationChannelsProvider.get(),
                (app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 10:
            return (T) new usecases.NotificationChannels();
          case 11:
            return (T) new app.common.LanguageStore((app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 12:
            return (T) app.analytics2.UserPropertiesFactory.provide(component.appModule,
                (app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 13:
            return (T) app.environment.EnvironmentFactory.provide(component.environmentConfig);
          case 14:
            return (T) app.analytics2.ScreenTrackerFactory.provide(component.appModule,
                (analytics.AnalyticsTracker) component.analyticsTrackerProvider.get());
          case 15:
            return (T) app.environment.SecureStorageFactory.provide(component.environmentConfig,
                app.wallet.ContextFactory.provide(component.networkModule),
                (app.preferences2.SecureSettings) component.secureSettingsProvider.get());
          case 16:
            return (T) app.di6.SecureSettingsFactory.provide(component.repositoryModule,
                (SharedPreferences) component.sharedPreferencesProvider.get());
          case 17:
            // Reads six other bindings, including the chat client from case 18 and the auth user
            // manager from case 19, so those must be creatable before the controller is.
            return (T) new app.chatcontroller.ChatController((app.chat.di.ChatClient) component.chatClientProvider.get(),
                (ly.AuthUserManager) component.authUserManagerProvider.get(),
                (TargetEnvironment) component.targetEnvironmentProvider.get(),
                (LocaleManager) component.dispatcherProvider.get(),
                (util.UserSessionService) component.userSessionServiceProvider.get(),
                (auth.flow.AuthChangeEvent) component.authChangeEventProvider.get());
          // Chat environment, settings and credentials come from component methods that build new
          // objects on each call, and the two mappers are also new here.
          case 18:
            return (T) chat.module.ChatClientFactory.provide(component.contextModule,
                app.di.context.ApplicationFactory.provide(component.networkModule), component.chatEnvironment(),
                new session.ChatMessageMapper(), new session.ChatFileMapper(), component.chatSettings(),
                component.chatCredentials());
          case 19:
            // Takes the provider itself rather than a session factory instance, so the factory is
            // created only when AuthUserManager asks for it.
            return (T) new ly.AuthUserManager(component.authSessionFactoryProvider);
          case 20:
            // Receives the whole component, so the factory can reach any binding on it.
            return (T) new AuthSessionFactory(component);
          case 21:
            return (T) app.di6.DeviceInfoFactory.provide(component.authModule,
                app.wallet.ContextFactory.provide(component.networkModule));
          case 22:
            return (T) new auth.flow.AuthChangeEvent();
          case 23:
            return (T) notification.module.NotificationHandlerFactory.provide(component.notificationModule,
                app.wallet.ContextFactory.provide(component.networkModule),
                (androidx.core.app.NotificationManagerCompat) component.notificationManagerProvider.get(),
                (app.deeplink.DeepLinkRouter) component.deepLinkRouterProvider.get());
          case 24:
            return (T) notification.module.NotificationManagerFactory.provide(component.notificationModule,
                app.wallet.ContextFactory.provide(component.networkModule));
          case 25:
            // The router gets a fresh deep-link map and a new DeepLinkParser each time this case
            // runs, so handlers registered later in deepLinkHandlers appear only in routers
            // created after that change.
            return (T) notification.module.DeepLinkRouterFactory.provide(component.notificationModule,
                app.wallet.ContextFactory.provide(component.networkModule), component.deepLinkHandlers(),
                new usecases.DeepLinkParser());
          case 26:
            return (T) new OrderCardHandler();
          case 27:
            return (T) new ge.bog.applications.presentation.newapplication.DepositsHandler();
          case 28:
            return (T) new OpenAccountHandler();
          case 29:
            return (T) new RegisterPosHandler();
          case 30:
            return (T) new ge.bog.offers.presentation.dashboard.OffersDashboardHandler();
          case 31:
            return (T) new ge.bog.offers.presentation.list.OffersListHandler();
          case 32:
            return (T) new OfferDeepLinkHandler();
          case 33:
            return (T) new app.loan.navigation.LoanLimitHandler();
          case 34:
            return (T) new app.loan.navigation.LoanOfferHandler();
          case 35:
            return (T) new app.loan.navigation.LoanLandingHandler();
          case 36:
            return (T) new app.loan.navigation.GarreZoOfferHandler();
          case 37:
            return (T) new app.loan.navigation.GarreZoActivationHandler();
          case 38:
            return (T) new evravik.MerchantsHandler();
          case 39:
            return (T) new app.notifications.lifecycle.NewMessageHandler();
          case 40:
            return (T) new velsato.PackageListHandler();
          case 41:
            return (T) new velsato.PackagePageHandler();
          case 42:
            return (T) new ge.bog.payments.presentation.PaymentUtilitiesHandler();
          case 43:
            // The router is fetched through cardDetailsPresenter and cast to NavigationRouter;
            // cases 50 and 51 use the same field, so all three depend on it being bound to a
            // router.
            return (T) new app.navigation.events.ProductsHandler((navigation.events.NavigationRouter) component.cardDetailsPresenter.get());
          case 44:
            // Receives the launcher map built by navigationLaunchers at creation time.
            return (T) new navigation.events.NavigationRouterImpl(component.navigationLaunchers());
          case 45:
            return (T) new app.evlerix.EvleRixHandler((ComponentName) component.componentNameOne.get());
          case 46:
            return (T) app.environment.MainComponentNameFactory.provide(component.environmentConfig,
                app.wallet.ContextFactory.provide(component.networkModule));
          case 47:
            return (T) new app.search.launcher.SearchTemplatesHandler();
          case 48:
            return (T) new app.search.launcher.SearchCurrenciesHandler();
          case 49:
            return (T) new signing.event.SigningDocumentsHandler();
          case 50:
            return (T) new m20.TransactionsPresenter((navigation.events.NavigationRouter) component.cardDetailsPresenter.get());
          case 51:
            return (T) new m20.StatementsPresenter((navigation.events.NavigationRouter) component.cardDetailsPresenter.get());
          case 52:
            return (T) new TransferNotificationRouter();
          case 53:
            // Combines a specific client with the common client; cases 90 and 96 follow the same
            // pattern with their own first client, so changing the common client affects all
            // three.
            return (T) app.di6.HttpClientFactory.provide(component.preferenceModule,
                (e70.HttpClient) component.httpClient.get(),
                (e70.HttpClient) component.commonHttpClientProvider.get());
          case 54:
            return (T) app.di6.HeadersInterceptorFactory.provide(component.preferenceModule,
                (network.HeadersFactory) component.headersFactoryProvider.get());
          case 55:
            return (T) app.di6.RequestHeadersFactory.provide(component.preferenceModule,
                (LocaleManager) component.dispatcherProvider.get(),
                (util.UserSessionService) component.userSessionServiceProvider.get());
          case 56:
            // Comes straight from the module method with no other bindings.
            return (T) component.preferenceModule.provideBaseInterceptor();
          case 57:
            return (T) new app.navigation2.ApplicationsLauncher();
          case 58:
            return (T) new app.navigation2.RegisterLoanLauncher();
          case 59:
            return (T) new ApplicationResultNavigationLauncher();
          case 60:
            return (T) new app.navigation2.OpenDepositLauncher();
          case 61:
            return (T) new app.navigation2.OpenAccountLauncher();
          case 62:
            return (T) new app.navigation2.ActionSheetLauncher();
          case 63:
            return (T) new ge.bog.contact.presentation.ContactLauncher();
          case 64:
            return (T) new app.hilt.GarreZoConsentLauncher();
          case 65:
            return (T) new ge.bog.payments.presentation.PaymentsLauncher();
          case 66:
            return (T) new ge.bog.payments.presentation.PaymentFormLauncher();
          case 67:
            return (T) new ge.bog.payments.presentation.GroupPaymentFormLauncher();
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
            // Needs all three component names; componentNameOne is also used by EvleRixHandler in
            // case 45.
            return (T) new auth.flow.AppLauncher((ComponentName) component.componentNameOne.get(),
                (ComponentName) component.componentNameTwo.get(),
                (ComponentName) component.componentNameThree.get(),
                (ly.DeviceManager) component.deviceManagerProvider.get(),
                (String) component.stringProvider.get(),
                (app.cleanup.PushActionHandler) component.pushActionHandlerProvider.get(),
                (auth.flow.AuthChangeEvent) component.authChangeEventProvider.get());
          case 75:
            return (T) app.environment.LoginComponentNameFactory.provide(component.environmentConfig,
                app.wallet.ContextFactory.provide(component.networkModule));
          case 76:
            return (T) app.openbanking.OpenBankingComponentNameFactory.provide(component.openBankingModule,
                app.wallet.ContextFactory.provide(component.networkModule));
          case 77:
            return (T) app.environment.BaseUrlFactory.provide(component.environmentConfig,
                (TargetEnvironment) component.targetEnvironmentProvider.get());
          case 78:
            // Receives the provider for the action set rather than the set, so the actions in case
            // 79 are built only when the handler asks for them.
            return (T) new app.cleanup.PushActionHandler(component.pushActionsProvider);
          case 79:
            // Exactly two actions, added in this order: the FCM action first, then the deep-link
            // action. The builder is sized for two, so another action needs both a new add and a
            // larger size.
            return (T) le.SetBuilder.newSetBuilder(2)
                .add((app.cleanup.PushActionHandler.Action) component.fcmPushActionProvider.get())
                .add((app.cleanup.PushActionHandler.Action) component.deepLinkPushActionProvider.get())
                .build();
          case 80:
            return (T) app.di6.PushSettingsFactory.provide(component.repositoryModule,
                (SharedPreferences) component.sharedPreferencesProvider.get());
          case 81:
            return (T) new ge.bog.notifications.fcm.FcmPushAction(
                (usecases.PushMessageParser) component.pushMessageParserProvider.get());
          case 82:
            return (T) new usecases.PushMessageParser();
          case 83:
            return (T) notification.module.DeepLinkPushActionFactory.provide(component.notificationModule,
                (app.deeplink.DeepLinkRouter) component.deepLinkRouterProvider.get());
          case 84:
            return (T) new app.zalbetia.ConsentManager((app.zalbetia.ConsentStorage) component.consentStorageProvider.get());
          case 85:
            // Consent reads the analytics store from case 86, which is itself backed by the shared
            // preferences binding.
            return (T) app.analytics2.AnalyticsConsentFactory.provide(component.appModule,
                (bf.AnalyticsStore) component.analyticsStoreProvider.get());
          case 86:
            return (T) app.analytics2.AnalyticsStoreFactory.provide(component.appModule,
                (SharedPreferences) component.sharedPreferencesProvider.get());
          case 87:
            // The wallet client needs the GalveLia API from case 88.
            return (T) app.wallet.WalletClientFactory.provide(component.analyticsModule,
                (i8.GalveLiaApi) component.galveLiaProvider.get());
          case 88:
            return (T) app.wallet.GalveLiaFactory.provide(component.analyticsModule,
                app.wallet.ContextFactory.provide(component.networkModule));
          case 89:
            // The ApiClient takes a Timeline from authUserProvider, not from timelineProvider.
            return (T) new app.remote.ApiClient((Timeline) component.authUserProvider.get(),
                (TargetEnvironment) component.targetEnvironmentProvider.get());
          case 90:
            return (T) app.di6.AuthHttpClientFactory.provide(component.preferenceModule,
                (e70.HttpClient) component.authHttpClientProvider.get(),
                (e70.HttpClient) component.commonHttpClientProvider.get());
          case 91:
            return (T) app.di6.AuthHeadersInterceptorFactory.provide(component.preferenceModule,
                (network.HeadersFactory) component.headersFactoryProvider.get());
          case 92:
            // Needs both the API from case 93 and the cache from case 97; the API in turn needs
            // the GraphQL client from case 94.
            return (T) new app.repository.CurrencyRepositoryImpl((app.appversion.CurrencyApi) component.currencyApiProvider.get(),
                (app.version.CurrencyCache) component.currencyCacheProvider.get());
          case 93:
            return (T) new app.appversion.CurrencyApiImpl((app.apollo.GraphqlClient) component.graphqlClientProvider.get());
          case 94:
            return (T) data.di.GraphqlClientFactory.provide(component.cardApiModule,
                (logging.GraphqlEngine) component.graphqlEngineProvider.get());
          // Builds the GraphQL client from the engine in case 95, which reads
          // retrofitServiceProvider as a Timeline plus the target environment.
          case 95:
            return (T) app.di6.GraphqlEngineFactory.provide(component.preferenceModule,
                (Timeline) component.retrofitServiceProvider.get(),
                (TargetEnvironment) component.targetEnvironmentProvider.get());
          case 96:
            return (T) app.di6.GraphqlHttpClientFactory.provide(component.preferenceModule,
                (e70.HttpClient) component.httpClient.get(),
                (e70.HttpClient) component.commonHttpClientProvider.get());
          case 97:
            return (T) new app.version.CurrencyCache((app.preferences2.AppSettings) component.dataSourceProvider.get());
          case 98:
            // Needs the signing API from case 99 and a certificate mapper.
            return (T) new signing2.SigningRepositoryImpl((app.certificate.SigningApi) component.signingApiProvider.get(),
                (oh.SigningCertificateMapper) component.signingCertificateMapperProvider.get());
          case 99:
            return (T) new app.certificate.SigningApiImpl((app.apollo.GraphqlClient) component.graphqlClientProvider.get());
          default:
            // Reached only for ids this method does not handle.
            throw new AssertionError(id);
        }
      }
    }
  }
}
