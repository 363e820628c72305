/*
 * Builds the application's object graph as a table of javax.inject.Provider fields, one per
 * binding id, and uses some of them to fill in an App instance. Three initialize methods together
 * assign every id from 0 through 217 exactly once. Each id gets a SwitchingProvider built from
 * componentSelf and that id, then wrapped in CachedProvider.of, wrapped in
 * SingleCachedProvider.of, or stored bare. A few ids are stored twice, once bare and once wrapped,
 * so a reader can pick either path to the same SwitchingProvider. injectApp calls get on nine
 * first-batch providers and hands each value to an AppInjector setter, so it depends on
 * initializeFirstBindings having run.
 */
package di;
import android.content.ComponentName;
import android.content.SharedPreferences;

import app.navigation2.AccountNavigation;
import app.analytics.EventTracker;
import app.analytics2.AnalyticsModule;
import app.apollo.ApolloRxFactory;
import apolloclient.ApolloClientHolder;
import util.AppInfo;
import appinfodata.AppInfoRepository;
import appmodule.AppModule;
import app.appversion.ApolloAppVersionRepository;
import callbacks.ScreenCallbacks;
import data.di.CardApiProvider;
import cards.CardDetailsHandler;
import cards.CardListHandler;
import cards.CardOrderHandler;
import cards.CardSettingsHandler;
import app.chatcontroller.ChatController;
import app.cleanup.CleanupRunner;
import app.clipboard.ClipboardHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.navigation2.ApplicationListNavigation;
import app.navigation2.DepositNavigation;
import device.DeviceIdStore;
import deviceid.DeviceIdModule;
import errors.ErrorsModule;
import app.deeplink.ExternalEventRouter;
import fcmtoken.FcmTokenRepository;
import fcmtoken.FcmTokenStore;
import fcmtoken.FcmTokenSyncer;
import ge.bog.applications.presentation.newapplication.ApplicationResultNavigationLauncher;
import ge.bog.applications.presentation.newapplication.OpenAccountHandler;
import ge.bog.applications.presentation.newapplication.OpenDepositHandler;
import ge.bog.applications.presentation.newapplication.OrderCardHandler;
import ge.bog.applications.presentation.newapplication.RegisterPosHandler;
import ge.bog.businessbank.App;
import ge.bog.notifications.fcm.FcmTokenLogoutListener;
import ge.bog.offers.presentation.dashboard.DashboardEventObserver;
import ge.bog.offers.presentation.details.OfferDeepLinkHandler;
import ge.bog.offers.presentation.list.BusinessOffersNavigator;
import ge.bog.payments.presentation.CategoryEventHandler;
import ge.bog.payments.presentation.GroupPaymentsLauncher;
import ge.bog.payments.presentation.PaymentFormLauncher;
import ge.bog.payments.presentation.PaymentsLauncher;
import ge.bog.search.presentation.SearchLauncher;
import ge.bog.shared.EnvironmentPropertiesMap;
import ge.bog.shared.TargetEnvironment;
import ge.bog.transfers.presentation.transfer.BetweenMyAccountsNavigationLauncher;
import ge.bog.transfers.presentation.transfer.ConversionNavigationLauncher;
import ge.bog.transfers.presentation.transfer.TransferNavigationLauncher;
import ge.bog.transfers.presentation.transfer.TransferNotificationRouter;
import ge.bog.transfers.presentation.transfer.TreasuryNavigationLauncher;
import ge.bog.transfers.presentation.transfer.WithinBankNavigationLauncher;
import http.HttpClient;
import http.ServiceFactory;
import javax.inject.Provider;
import java.util.Set;
import app.search.launcher.CurrencyLauncherObserver;
import app.search.launcher.TemplatesLauncherObserver;
import app.loan.navigation.GarreZoActivationHandler;
import app.loan.navigation.GarreZoDetailsHandler;
import app.loan.navigation.FinancialLimitLandingHandler;
import app.loan.navigation.LoanLandingHandler;
import app.loan.navigation.LoanOfferDetailsHandler;
import app.navigation2.LoanRegisterNavigation;
import locale.LanguageSelector;
import app.common.LocaleManager;
import logging.LoggingModule;
import app.analytics3.ModuleLogTracker;
import app.remote.MaintenanceChecker;
import app.zalbetia.ZalbetiaFragmentCallbacks;
import network.RequestHeaderFactory;
import app.di6.DeviceInfoModule;
import app.di6.NetworkModule;
import networkmodules.OkHttpModule;
import app.openbanking.OpenBankingComponentProvider;
import openbanking.OpenBankingNavigation;
import platform.AndroidModule;
import app.navigation.events.ProductNavigationHandler;
import products.ProductRepository;
import products.data.ProductRepositoryImpl;
import push.NotificationChannelRegistry;
import app.deeplink.PushNotificationManager;
import app.evlerix.EvleRixRedirectHandler;
import qrauthmodule.EvleRixModule;
import routing.NavigationHandlerRegistry;
import navigation.events.NavigationRouter;
import scope.CachedProvider;
import scope.SingleCachedProvider;
import session.AuthUserManager;
import session.SessionManager;
import sessionmodule.SessionModule;
import app.preferences2.AppSettings;
import app.storage.SettingsStoreFactory;
import signing.event.SigningEventHandler;
import app.di6.StorageModule;
import support.SupportChatLauncher;
import galvelia.GalveLiaApi;
import tracking.AnalyticsHelper;
import app.version.AppVersionChecker;
import app.wallet.provisioning.GooglePayGateway;

/**
 * Outer class whose only shown member is the private nested AppComponentImpl, which holds every
 * provider field and the App injection logic.
 */
public final class DaggerAppComponent {

    /**
     * Component implementation over AppSingletonComponent whose only shown state is its Provider
     * fields. Until an initialize method assigns a field it holds null, and calling get on it
     * throws NullPointerException, so the fields must be filled before injectApp or any other
     * reader uses them.
     */
    private static final class AppComponentImpl extends AppSingletonComponent {
        /**
         * Id 13, wrapped in CachedProvider; injectApp reads it.
         */
        private Provider<AuthUserManager> authUserManagerProvider;
        private Provider<SupportChatLauncher> supportChatLauncherProvider;
        /**
         * Id 14, wrapped in CachedProvider; injectApp reads it.
         */
        private Provider<EventTracker> eventTrackerProvider;
        private Provider<CategoryEventHandler> categoryEventHandlerProvider;
        /**
         * Id 16, wrapped in CachedProvider and assigned just before cleanupRunnerProvider (id 15).
         */
        private Provider<SettingsStoreFactory> settingsStoreFactoryProvider;
        private Provider<GroupPaymentsLauncher> groupPaymentsLauncherProvider;
        /**
         * Id 15, wrapped in CachedProvider and read by injectApp. It shares its type with
         * logoutNotifierProvider (id 78), but the two come from separate SwitchingProviders, so
         * pick the field by name, not by type.
         */
        private Provider<CleanupRunner> cleanupRunnerProvider;
        private Provider<PaymentFormLauncher> paymentFormLauncherProvider;
        private Provider<ChatController> chatControllerProvider;
        private Provider<SearchLauncher> searchLauncherProvider;
        /**
         * The only field typed Provider<Object> (id 20, bare), so a caller receives an Object and
         * must cast it to use it.
         */
        private Provider<Object> objectBindingProvider;
        private Provider<TreasuryNavigationLauncher> treasuryNavigationLauncherProvider;
        /**
         * Id 19, wrapped in CachedProvider and assigned after the bare id-20 provider.
         */
        private Provider<SessionManager> sessionManagerProvider;
        private Provider<TransferNavigationLauncher> transferNavigationLauncherProvider;
        private Provider<DeviceIdStore> deviceIdStoreProvider;
        private Provider<BetweenMyAccountsNavigationLauncher> betweenMyAccountsNavigationLauncherProvider;
        private Provider<NotificationChannelRegistry> notificationChannelRegistryProvider;
        private Provider<ConversionNavigationLauncher> conversionNavigationLauncherProvider;
        /**
         * Id 17, wrapped in CachedProvider and assigned only after ids 18 through 22.
         */
        private Provider<ExternalEventRouter> externalEventRouterProvider;
        private Provider<TransferNotificationRouter> transferNotificationRouterProvider;
        /**
         * Uses the fully qualified AndroidX NotificationManagerCompat type; id 24, wrapped in
         * CachedProvider.
         */
        private Provider<androidx.core.app.NotificationManagerCompat> notificationManagerProvider;
        /**
         * One of three ComponentName providers, together with pushReceiverComponentProvider (76)
         * and accountComponentProvider (46). They are told apart only by field and id, so a wrong
         * field still compiles.
         */
        private Provider<ComponentName> pushActivityComponentProvider;
        private Provider<OrderCardHandler> orderCardHandlerProvider;
        private Provider<ComponentName> pushReceiverComponentProvider;
        private Provider<OpenAccountHandler> openAccountHandlerProvider;
        /**
         * A plain String binding (id 77, wrapped in CachedProvider); no other String provider is
         * declared here.
         */
        private Provider<String> pushChannelIdProvider;
        private Provider<OpenDepositHandler> openDepositHandlerProvider;
        /**
         * A single Cleanable (id 80, wrapped in CachedProvider), separate from the Set<Cleanable>
         * held by logoutListenersProvider (id 79).
         */
        private Provider<CleanupRunner.Cleanable> logoutListenerProvider;
        private Provider<RegisterPosHandler> registerPosHandlerProvider;
        /**
         * Id 82, wrapped in CachedProvider and assigned before fcmTokenLogoutListenerProvider (id
         * 81).
         */
        private Provider<FcmTokenRepository> fcmTokenRepositoryProvider;
        private Provider<DashboardEventObserver> dashboardEventObserverProvider;
        private Provider<FcmTokenLogoutListener> fcmTokenLogoutListenerProvider;
        private Provider<BusinessOffersNavigator> businessOffersNavigatorProvider;
        /**
         * Id 79, stored as a bare SwitchingProvider even though the single-listener and
         * CleanupRunner providers around it are all wrapped.
         */
        private Provider<Set<CleanupRunner.Cleanable>> logoutListenersProvider;
        private Provider<OfferDeepLinkHandler> offerDeepLinkHandlerProvider;
        /**
         * A second CleanupRunner provider (id 78, wrapped in CachedProvider), separate from
         * cleanupRunnerProvider (id 15), which is the one injectApp uses.
         */
        private Provider<CleanupRunner> logoutNotifierProvider;
        private Provider<LoanLandingHandler> loanLandingHandlerProvider;
        /**
         * Id 74, wrapped in CachedProvider and assigned only after ids 75 through 82.
         */
        private Provider<PushNotificationManager> pushNotificationManagerProvider;
        private Provider<LoanOfferDetailsHandler> loanOfferDetailsHandlerProvider;
        private Provider<ClipboardHelper> clipboardHelperProvider;
        private Provider<FinancialLimitLandingHandler> financialLimitLandingHandlerProvider;
        /**
         * Holds the bare SwitchingProvider for id 84 under the ZalbetiaFragmentCallbacks type,
         * while screenCallbacksProvider holds the wrapped view of that same object under
         * ScreenCallbacks.
         */
        private Provider<ZalbetiaFragmentCallbacks> zalbetiaFragmentCallbacksProvider;
        private Provider<GarreZoDetailsHandler> garreZoDetailsHandlerProvider;
        private Provider<ScreenCallbacks> screenCallbacksProvider;
        private Provider<GarreZoActivationHandler> garreZoActivationHandlerProvider;
        /**
         * Id 86, wrapped in CachedProvider and assigned before appInfoRepositoryProvider (id 85).
         */
        private Provider<AppInfo> appInfoProvider;
        private Provider<EvleRixRedirectHandler> evleRixRedirectHandlerProvider;
        private Provider<AppInfoRepository> appInfoRepositoryProvider;
        private Provider<SigningEventHandler> signingEventHandlerProvider;
        /**
         * Id 88, wrapped in CachedProvider and assigned before googlePayGatewayProvider (id 87).
         */
        private Provider<GalveLiaApi> galveLiaApiProvider;
        private Provider<CurrencyLauncherObserver> currencyLauncherObserverProvider;
        private Provider<GooglePayGateway> googlePayGatewayProvider;
        private Provider<TemplatesLauncherObserver> templatesLauncherObserverProvider;
        /**
         * One of three HttpClient providers, alongside httpClientProvider (54) and
         * plainHttpClientProvider (56). They differ only by field and id.
         */
        private Provider<HttpClient> secondHttpClientProvider;
        private Provider<PaymentsLauncher> paymentsLauncherProvider;
        /**
         * One of three ServiceFactory providers, alongside serviceFactoryProvider (53) and
         * thirdServiceFactoryProvider (96).
         */
        private Provider<ServiceFactory> secondServiceFactoryProvider;
        /**
         * The bare id-44 SwitchingProvider; reads through this field skip the CachedProvider held
         * in productRepositoryProvider.
         */
        private Provider<ProductRepositoryImpl> productRepositoryImplProvider;
        /**
         * Id 89, wrapped in CachedProvider and assigned after ids 91 and 90.
         */
        private Provider<CardApiProvider> cardApiProviderProvider;
        private Provider<ProductRepository> productRepositoryProvider;
        private Provider<ServiceFactory> thirdServiceFactoryProvider;
        /**
         * Id 43, stored bare and assigned only after the id-44 pair exists.
         */
        private Provider<ProductNavigationHandler> productNavigationHandlerProvider;
        private Provider<ApolloRxFactory> apolloRxFactoryProvider;
        /**
         * Id 46, wrapped in CachedProvider and assigned before the bare accountNavigationProvider
         * (id 45).
         */
        private Provider<ComponentName> accountComponentProvider;
        private Provider<ApolloClientHolder> apolloClientHolderProvider;
        private Provider<AccountNavigation> accountNavigationProvider;
        private Provider<ApolloAppVersionRepository> apolloAppVersionRepositoryProvider;
        private Provider<DepositNavigation> depositNavigationProvider;
        /**
         * Id 97, the only first-batch field wrapped in SingleCachedProvider rather than
         * CachedProvider.
         */
        private Provider<AppVersionChecker> appVersionCheckerProvider;
        private Provider<ApplicationListNavigation> applicationListNavigationProvider;
        /**
         * Id 92, wrapped in CachedProvider and assigned last in the first batch, after ids 93
         * through 97.
         */
        private Provider<MaintenanceChecker> maintenanceCheckerProvider;
        private Provider<LoanRegisterNavigation> loanRegisterNavigationProvider;
        private Provider<OpenBankingComponentProvider> openBankingComponentProviderProvider;
        private Provider<OpenBankingNavigation> openBankingNavigationProvider;
        private Provider<WithinBankNavigationLauncher> withinBankNavigationLauncherProvider;
        private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
        /**
         * Id 25, wrapped in CachedProvider and assigned only after the bare providers for ids 26
         * through 52.
         */
        private Provider<NavigationHandlerRegistry> navigationHandlerRegistryProvider;
        private Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;
        /**
         * Id 23, wrapped in CachedProvider and assigned right after id 25.
         */
        private Provider<NavigationRouter> navigationRouterProvider;
        private Provider<AnalyticsHelper> analyticsHelperProvider;
        /**
         * Id 55, wrapped in CachedProvider and assigned before the HttpClient providers (54, 56)
         * and serviceFactoryProvider (53).
         */
        private Provider<RequestHeaderFactory> requestHeaderFactoryProvider;
        /**
         * Id 0, the lowest id, yet assigned after ids 1, 2 and 3.
         */
        private Provider<ModuleLogTracker> moduleLogTrackerProvider;
        private Provider<HttpClient> httpClientProvider;
        /**
         * Id 6, assigned before appSettingsProvider (5) and localeManagerProvider (4).
         */
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<HttpClient> plainHttpClientProvider;
        /**
         * Id 5, wrapped in CachedProvider; injectApp reads it third.
         */
        private Provider<AppSettings> appSettingsProvider;
        private Provider<ServiceFactory> serviceFactoryProvider;
        /**
         * Id 4, wrapped in CachedProvider; it is the first provider injectApp calls get on.
         */
        private Provider<LocaleManager> localeManagerProvider;
        private Provider<CardDetailsHandler> cardDetailsHandlerProvider;
        /**
         * Id 8, assigned before targetEnvironmentProvider (id 7).
         */
        private Provider<EnvironmentPropertiesMap> environmentPropertiesMapProvider;
        private Provider<CardSettingsHandler> cardSettingsHandlerProvider;
        /**
         * Id 7, wrapped in CachedProvider; injectApp reads it second.
         */
        private Provider<TargetEnvironment> targetEnvironmentProvider;
        private Provider<ApplicationResultNavigationLauncher> applicationResultNavigationLauncherProvider;
        /**
         * Id 10, assigned before fcmTokenSyncerProvider (id 9).
         */
        private Provider<FcmTokenStore> fcmTokenStoreProvider;
        private Provider<CardListHandler> cardListHandlerProvider;
        /**
         * Id 9, wrapped in CachedProvider; injectApp reads it fourth.
         */
        private Provider<FcmTokenSyncer> fcmTokenSyncerProvider;
        private Provider<CardOrderHandler> cardOrderHandlerProvider;
        /**
         * Id 11, wrapped in CachedProvider; injectApp reads it fifth.
         */
        private Provider<LanguageSelector> languageSelectorProvider;

        // The number passed to each SwitchingProvider selects the binding it creates.
        private void initializeFirstBindings(LoggingModule loggingModule, AppModule appModule, AndroidModule androidModule,
                ErrorsModule errorsModule, DeviceIdModule deviceIdModule, OkHttpModule okHttpModule,
                NetworkModule networkModule, AnalyticsModule analyticsModule, DeviceInfoModule deviceInfoModule,
                StorageModule storageModule, SessionModule sessionModule, EvleRixModule evleRixModule) {
            // Every line passes the same componentSelf, so all bindings resolve through one
            // component instance. The lines run in a fixed order that is not ascending by id: ids
            // 1, 2 and 3 are set before 0.
            firebaseAnalyticsProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 1));
            crashlyticsProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 2));
            analyticsHelperProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 3));
            // Id 0 comes after ids 1 to 3; this is the first of several places where a lower id
            // follows higher ones.
            moduleLogTrackerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 0));
            // Runs as 6, then 5, then 4, so the shared-preferences field is set before the
            // settings and locale fields.
            sharedPreferencesProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 6));
            appSettingsProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 5));
            localeManagerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 4));
            // Id 8 is set before id 7, following the same higher-id-first pattern.
            environmentPropertiesMapProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 8));
            targetEnvironmentProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 7));
            // Id 10 is set before id 9.
            fcmTokenStoreProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 10));
            fcmTokenSyncerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 9));
            languageSelectorProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 11));
            // Id 12 is assigned here and read by injectApp, between the language selector and the
            // auth user manager.
            zalbetiaHelperProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 12));
            authUserManagerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 13));
            eventTrackerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 14));
            // Id 16 is set before id 15, so settingsStoreFactoryProvider exists before
            // cleanupRunnerProvider is assigned.
            settingsStoreFactoryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 16));
            cleanupRunnerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 15));
            chatControllerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 18));
            // Left bare with no wrapper, so each get goes straight to the SwitchingProvider for id
            // 20. It sits between ids 18 and 19.
            objectBindingProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 20);
            sessionManagerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 19));
            deviceIdStoreProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 21));
            notificationChannelRegistryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 22));
            // Id 17 is set after ids 18 through 22, so its field is filled only once those five
            // exist.
            externalEventRouterProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 17));
            notificationManagerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 24));
            // From here through id 52, most handler and navigation fields store the bare
            // SwitchingProvider, so their reads skip CachedProvider. The exceptions are the
            // wrapped view of id 44 and id 46.
            orderCardHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 26);
            openAccountHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 27);
            openDepositHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 28);
            registerPosHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 29);
            dashboardEventObserverProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 30);
            businessOffersNavigatorProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 31);
            offerDeepLinkHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 32);
            loanLandingHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 33);
            loanOfferDetailsHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 34);
            financialLimitLandingHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 35);
            garreZoDetailsHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 36);
            garreZoActivationHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 37);
            evleRixRedirectHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 38);
            signingEventHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 39);
            currencyLauncherObserverProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 40);
            templatesLauncherObserverProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 41);
            paymentsLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 42);
            // The inner assignment stores the bare id-44 provider in
            // productRepositoryImplProvider, and the outer one stores its CachedProvider wrapper
            // in productRepositoryProvider. Both fields lead to the same SwitchingProvider, so
            // changing id 44 affects both paths.
            productRepositoryProvider = CachedProvider.of(productRepositoryImplProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 44));
            // Id 43 is set after id 44, so the pair above already exists when this field is
            // filled.
            productNavigationHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 43);
            // Id 46 is wrapped and set before the bare id-45 field on the next line.
            accountComponentProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 46));
            accountNavigationProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 45);
            depositNavigationProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 47);
            applicationListNavigationProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 48);
            loanRegisterNavigationProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 49);
            openBankingComponentProviderProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 50);
            openBankingNavigationProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 51);
            withinBankNavigationLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 52);
            // Ids 25 and then 23 are placed after every bare handler provider for ids 26 through
            // 52 has been assigned.
            navigationHandlerRegistryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 25));
            navigationRouterProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 23));
            // The order here is 55, 54, 56, then 53, so all three network fields are filled before
            // serviceFactoryProvider.
            requestHeaderFactoryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 55));
            httpClientProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 54));
            plainHttpClientProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 56));
            serviceFactoryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 53));
            // Ids 57 through 73 return to the bare SwitchingProvider form used for the other
            // handler and launcher fields.
            cardDetailsHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 57);
            cardSettingsHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 58);
            applicationResultNavigationLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 59);
            cardListHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 60);
            cardOrderHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 61);
            binding62Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 62);
            binding63Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 63);
            supportChatLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 64);
            categoryEventHandlerProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 65);
            groupPaymentsLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 66);
            paymentFormLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 67);
            searchLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 68);
            treasuryNavigationLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 69);
            transferNavigationLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 70);
            betweenMyAccountsNavigationLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 71);
            conversionNavigationLauncherProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 72);
            transferNotificationRouterProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 73);
            // Ids 75, 76 and 77 are set here, well before id 74 at the end of this push-related
            // run.
            pushActivityComponentProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 75));
            pushReceiverComponentProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 76));
            pushChannelIdProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 77));
            // Runs as 80, 82, 81, 79, 78, so the single listener, token repository and token
            // logout listener fields are filled before the Set and CleanupRunner fields.
            logoutListenerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 80));
            fcmTokenRepositoryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 82));
            fcmTokenLogoutListenerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 81));
            // The Set<Cleanable> binding for id 79 is stored bare, unlike every other provider in
            // this push-related run.
            logoutListenersProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 79);
            // Id 78 is the second CleanupRunner binding; it is wrapped in CachedProvider and is
            // separate from id 15.
            logoutNotifierProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 78));
            // Id 74 is set last in this run, after ids 75 through 82.
            pushNotificationManagerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 74));
            clipboardHelperProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 83));
            // Same split as productRepository: screenCallbacksProvider is the wrapped view of id
            // 84, and zalbetiaFragmentCallbacksProvider is the bare SwitchingProvider behind it.
            // Reads through the bare field skip CachedProvider.
            screenCallbacksProvider = CachedProvider.of(zalbetiaFragmentCallbacksProvider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 84));
            // Id 86 is set before id 85.
            appInfoProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 86));
            appInfoRepositoryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 85));
            // Id 88 is set before id 87.
            galveLiaApiProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 88));
            googlePayGatewayProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 87));
            // Runs in descending order 91, 90, 89: the second HttpClient, then the second
            // ServiceFactory, then the card API provider.
            secondHttpClientProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 91));
            secondServiceFactoryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 90));
            cardApiProviderProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 89));
            // Ids 96 down to 93 are set in descending order, then 97, and id 92 comes last.
            thirdServiceFactoryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 96));
            apolloRxFactoryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 95));
            apolloClientHolderProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 94));
            apolloAppVersionRepositoryProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 93));
            // The only use of SingleCachedProvider in this method; every other wrapped field here
            // uses CachedProvider.of.
            appVersionCheckerProvider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 97));
            // Id 92 closes the first batch, so all ids from 0 through 97 are assigned by the end
            // of this method.
            maintenanceCheckerProvider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 92));
        }

        /**
         * Assigns ids 98 through 189 plus 191 and 192; id 190 is left to initializeThirdBindings.
         * Every stored field is wrapped in CachedProvider or SingleCachedProvider, and the only
         * bare SwitchingProviders kept are the inner halves of the scopedBinding pairs.
         */
        private void initializeSecondBindings(LoggingModule loggingModule, AppModule appModule, AndroidModule androidModule,
                ErrorsModule errorsModule, DeviceIdModule deviceIdModule, OkHttpModule okHttpModule,
                NetworkModule networkModule, AnalyticsModule analyticsModule, DeviceInfoModule deviceInfoModule,
                StorageModule storageModule, SessionModule sessionModule, EvleRixModule evleRixModule) {
            // A typical group: 99 and 101 use CachedProvider, 100 uses SingleCachedProvider, and
            // the group's lowest id, 98, is set last.
            binding99Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 99));
            binding101Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 101));
            binding100Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 100));
            binding98Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 98));
            // Ids 107 down to 103 are set in descending order, all with CachedProvider.
            binding107Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 107));
            binding106Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 106));
            binding105Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 105));
            binding104Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 104));
            binding103Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 103));
            // Ids 110, 109, 111 and 108 all use SingleCachedProvider, the longest such run in this
            // method.
            binding110Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 110));
            binding109Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 109));
            binding111Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 111));
            binding108Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 108));
            binding112Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 112));
            // Id 102 is set only after ids 103 through 112.
            binding102Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 102));
            binding113Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 113));
            binding115Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 115));
            binding116Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 116));
            // A scoped pair: binding114Provider keeps the bare id-114 SwitchingProvider and
            // scopedBinding114Provider keeps its CachedProvider wrapper. Reads through
            // binding114Provider skip CachedProvider.
            scopedBinding114Provider = CachedProvider.of(binding114Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 114));
            binding118Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 118));
            binding119Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 119));
            binding120Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 120));
            binding117Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 117));
            binding121Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 121));
            binding123Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 123));
            binding124Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 124));
            binding122Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 122));
            binding125Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 125));
            // Ids 127 and 126 form two more scoped pairs, with the SingleCachedProvider fields 129
            // and 128 set between them.
            scopedBinding127Provider = CachedProvider.of(binding127Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 127));
            binding129Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 129));
            binding128Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 128));
            scopedBinding126Provider = CachedProvider.of(binding126Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 126));
            binding130Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 130));
            binding132Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 132));
            binding133Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 133));
            binding131Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 131));
            binding134Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 134));
            binding136Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 136));
            binding137Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 137));
            binding135Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 135));
            binding139Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 139));
            binding140Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 140));
            binding138Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 138));
            binding141Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 141));
            binding143Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 143));
            binding144Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 144));
            binding142Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 142));
            binding146Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 146));
            binding147Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 147));
            binding145Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 145));
            binding148Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 148));
            binding149Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 149));
            binding151Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 151));
            binding152Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 152));
            binding150Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 150));
            binding153Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 153));
            binding155Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 155));
            binding156Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 156));
            binding154Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 154));
            binding157Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 157));
            binding158Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 158));
            binding160Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 160));
            binding161Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 161));
            // Id 159 is another scoped pair, set after 160 and 161.
            scopedBinding159Provider = CachedProvider.of(binding159Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 159));
            binding163Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 163));
            binding164Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 164));
            binding162Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 162));
            binding166Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 166));
            binding167Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 167));
            binding165Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 165));
            binding169Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 169));
            binding170Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 170));
            binding171Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 171));
            binding168Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 168));
            binding173Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 173));
            binding174Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 174));
            binding172Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 172));
            binding175Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 175));
            // Ids 177 through 180 are set before 176; 179 and 180 use SingleCachedProvider.
            binding177Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 177));
            binding178Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 178));
            binding179Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 179));
            binding180Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 180));
            binding176Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 176));
            binding181Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 181));
            binding182Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 182));
            binding184Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 184));
            binding185Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 185));
            // Id 183 is a scoped pair, set after 184 and 185.
            scopedBinding183Provider = CachedProvider.of(binding183Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 183));
            binding186Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 186));
            binding187Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 187));
            binding188Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 188));
            binding189Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 189));
            // Id 191 is a scoped pair set here, before id 190, which is assigned only in
            // initializeThirdBindings.
            scopedBinding191Provider = CachedProvider.of(binding191Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 191));
            // Id 192 is the last id this method assigns.
            binding192Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 192));
        }

        /**
         * Assigns id 190 and ids 193 through 217, so after all three methods every id from 0 to
         * 217 is held by exactly one provider field or scoped pair.
         */
        private void initializeThirdBindings(LoggingModule loggingModule, AppModule appModule, AndroidModule androidModule,
                ErrorsModule errorsModule, DeviceIdModule deviceIdModule, OkHttpModule okHttpModule,
                NetworkModule networkModule, AnalyticsModule analyticsModule, DeviceInfoModule deviceInfoModule,
                StorageModule storageModule, SessionModule sessionModule, EvleRixModule evleRixModule) {
            // Scoped pair for id 190: a bare field plus a CachedProvider-wrapped field that both
            // reach the same SwitchingProvider.
            scopedBinding190Provider = CachedProvider.of(binding190Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 190));
            binding194Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 194));
            binding193Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 193));
            binding196Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 196));
            // Id 197 uses SingleCachedProvider and is set between 196 and 195, following the
            // higher-ids-first grouping.
            binding197Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 197));
            binding195Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 195));
            binding198Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 198));
            binding199Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 199));
            binding201Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 201));
            binding202Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 202));
            binding200Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 200));
            binding204Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 204));
            binding203Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 203));
            binding206Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 206));
            // Ids 205 and 209 are both scoped pairs, with the SingleCachedProvider field for 208
            // placed between them.
            scopedBinding205Provider = CachedProvider.of(binding205Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 205));
            binding208Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 208));
            scopedBinding209Provider = CachedProvider.of(binding209Provider = new AppComponentImpl.SwitchingProvider<>(componentSelf, 209));
            binding207Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 207));
            binding210Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 210));
            binding211Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 211));
            binding212Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 212));
            binding214Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 214));
            binding213Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 213));
            binding216Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 216));
            binding217Provider = SingleCachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 217));
            // Id 215 is set last, after 216 and the SingleCachedProvider field for 217.
            binding215Provider = CachedProvider.of(new AppComponentImpl.SwitchingProvider<>(componentSelf, 215));
        }

        /**
         * Fills an already-constructed App by calling get on nine providers and passing each value
         * to a static AppInjector setter; it returns the same App reference it was given. Every
         * field it reads is assigned in initializeFirstBindings, so calling it earlier throws
         * NullPointerException on the first null provider.
         */
        private App injectApp(App app) {
            // The gets run in a fixed order (locale manager id 4, environment 7, settings 5, token
            // syncer 9, language 11, then 12, 13, 14 and 15). Any work a provider does on get
            // happens in this order, and a failure stops injection partway through.
            AppInjector.injectLocaleManager(app, localeManagerProvider.get());
            AppInjector.injectEnvironment(app, targetEnvironmentProvider.get());
            AppInjector.injectAppSettings(app, appSettingsProvider.get());
            AppInjector.injectFcmTokenSyncer(app, fcmTokenSyncerProvider.get());
            AppInjector.injectLanguageSelector(app, languageSelectorProvider.get());
            AppInjector.injectZalbetiaHelper(app, zalbetiaHelperProvider.get());
            AppInjector.injectAuthUserManager(app, authUserManagerProvider.get());
            AppInjector.injectEventTracker(app, eventTrackerProvider.get());
            AppInjector.injectCleanupRunner(app, cleanupRunnerProvider.get());
            // Returns its argument, so callers can inject and use the App in one expression.
            return app;
        }
    }
}
