/*
 * Builds the object graph for an Android app as nested components, each tied to a lifetime: user,
 * service, activity retained across configuration changes, activity, and view model. Every
 * component keeps one SingletonComponentImpl reference, from which app-wide repositories, stores
 * and providers are read. Builders implementing Hilt's builder interfaces collect the required
 * Service or Activity, pass it through Checks, then construct the component. The retained
 * component hands out activity builders carrying both the singleton and itself. View models are
 * made on request by a SwitchingProvider whose fixed integer id selects one constructor call in a
 * switch.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import analytics.AnalyticsTracker;
import auth.AuthUserManager;
import dashboard.DashboardRepository;
import deposit5.DepositNameChangeRelay;
import ge.ServiceBuilder;
import ge.bog.applications.presentation.list.active.ActiveApplicationsListViewModel;
import ge.bog.applications.presentation.list.archived.ArchivedApplicationsListViewModel;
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
import ge.bog.applications.presentation.types.ApplicationTypesViewModel;
import ge.bog.businessbank.presentation.HomeViewModel;
import ge.bog.certificates.presentation.certificateslist.DepositCertificatesViewModel;
import ge.bog.contact.presentation.ContactViewModel;
import ge.bog.currency.presentation.CurrencyCalculatorFragmentViewModel;
import ge.bog.currency.presentation.CurrencyListFragmentViewModel;
import ge.bog.dashboard.presentation.DashboardViewModel;
import ge.bog.dashboard.presentation.quicklinks.edit.EditQuickLinksViewModel;
import ge.bog.deposits.presentation.DepositsViewModel;
import ge.bog.deposits.presentation.application.depositCheckout.DepositCheckoutViewModel;
import ge.bog.deposits.presentation.goal.purposes.BrileLiaViewModel;
import ge.bog.loans.presentation.LoansViewModel;
import ge.bog.loans.presentation.application.LoanApplicationViewModel;
import ge.bog.loans.presentation.details.history.LoanDetailsHistoryViewModel;
import ge.bog.loans.presentation.details.payments.LoanDetailsPaymentsViewModel;
import ge.bog.loans.presentation.digital.success.GarreZoSuccessViewModel;
import ge.bog.loans.presentation.financiallimit.FinancialLimitLoanPresenter;
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentViewModel;
import ge.bog.merchants.presentation.MerchantsViewModel;
import ge.bog.notifications.fcm.MessagingService;
import ge.bog.notifications.fcm.MessagingServiceFieldInjector;
import ge.bog.notifications.presentation.list.NotificationsListViewModel;
import ge.bog.notifications.presentation.management.NotificationsManagementViewModel;
import ge.bog.offers.presentation.dashboard.BusinessOffersDashboardViewModel;
import ge.bog.openbanking.presentation.addnewbank.AddNewBankViewModel;
import ge.bog.openbanking.presentation.otherbanks.OtherBanksViewModel;
import ge.bog.packages.presentation.active.ActivePackageViewModel;
import ge.bog.payments.presentation.form.group.GroupPaymentsViewModel;
import ge.bog.products.presentation.accounts.AccountsViewModel;
import ge.bog.products.presentation.accounts.cards.CardDetailsViewModel;
import ge.bog.products.presentation.accounts.cards.changename.ChangeCardNameViewModel;
import ge.bog.products.presentation.accounts.details.AccountDetailsViewModel;
import ge.bog.products.presentation.googlepay.ChooseCardViewModel;
import ge.bog.products.presentation.products.ProductsViewModel;
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel;
import ge.bog.search.presentation.SearchViewModel;
import ge.bog.settings.presentation.sca.TransferScaSettingsViewModel;
import ge.bog.settings.presentation.settings.SettingsViewModel;
import ge.bog.settings.presentation.settings.language.ChangeLanguageViewModel;
import ge.bog.shared.data.model.UserDetails;
import ge.bog.signing.presentation.SigningViewModel;
import ge.bog.signing.presentation.application.SigningApplicationsViewModel;
import ge.bog.signing.presentation.base.BaseSigningViewModel;
import ge.bog.signing.presentation.bulk.SigningBulksViewModel;
import ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsViewModel;
import ge.bog.signing.presentation.details.base.SigningDetailsViewModel;
import ge.bog.signing.presentation.filter.actionsheet.SigningFilterActionSheetViewModel;
import ge.bog.signing.presentation.payments.SigningPaymentsViewModel;
import ge.bog.signing.presentation.transfers.SigningTransfersViewModel;
import ge.bog.statement.presentation.details.OperationDetailsViewModel;
import ge.bog.templates.presentation.TemplatesListViewModel;
import ge.bog.templates.presentation.TemplatesViewModel;
import ge.bog.templates.presentation.create.CreateTemplateViewModel;
import ge.bog.transfers.presentation.transfer.conversion.TransferConversionViewModel;
import ge.bog.transfers.presentation.transfer.other.byidentification.TransferToOtherByIdentificationViewModel;
import ge.bog.transfers.presentation.transfer.other.foreign.TransferToOtherForeignViewModel;
import ge.bog.transfers.presentation.transfer.other.foreign.swift.SwiftCodesViewModel;
import ge.bog.transfers.presentation.transfer.other.local.TransferToOtherLocalViewModel;
import ge.bog.transfers.presentation.transfer.own.DomesticTransferViewModel;
import ge.bog.transfers.presentation.transfer.treasury.TransferTreasuryViewModel;
import ge.bog.transfers.presentation.transfer.treasury.treasurycode.TreasuryCodeViewModel;

import home.HomeNavigator;
import javax.inject.Provider;
import injection.Checks;
import injection.ScopedProviders;
import language.LanguageManager;
import lifecycle.RetainedLifecycle;
import loanpayments.LoanDetailsPaymentsViewModelFactory;
import app.hilt.loans.LoanPaymentSubject;
import app.hilt.loans.LoanSubjects;
import app.deeplink.NotificationCountStore;
import app.widgets.PageAccumulator;
import preferences.AppPreferences;
import push.PushTokenManager;
import quicklinks.QuickLinksStore;
import signing.PendingSignaturesStore;
import support.SupportNavigator;
import templatestore.TemplateEvents;
import templatestore.TemplatesStore;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and every nested
 * component and builder is private static with private constructors, so instances can be created
 * only from code inside this class.
 */
public final class AppComponent {

    /**
     * Holds one UserDetails value for the lifetime of the component; the value is fixed at
     * construction and cannot change afterwards because the field is final.
     */
    private static final class UserComponentImpl extends UserComponent {
        /**
         * Refers to this same instance; the other components keep the same kind of self field, and
         * ActivityRetainedComponentImpl passes its own into the providers and builders it creates.
         */
        private final UserComponentImpl userComponentImpl = this;
        /**
         * Shared parent from which app-wide objects are drawn; components created from one
         * singleton all point at the same SingletonComponentImpl instance.
         */
        private final SingletonComponentImpl singletonComponent;
        private final UserDetails userDetails;

        /**
         * Returns exactly the object given to the constructor on every call, with no copy and no
         * null check, so a null passed in is returned as null.
         */
        @Override
        public UserDetails userDetails() {
            return userDetails;
        }

        /**
         * Private, so only code in AppComponent can create a user component; both arguments are
         * stored as given.
         */
        private UserComponentImpl(SingletonComponentImpl singletonComponent, UserDetails userDetails) {
            this.singletonComponent = singletonComponent;
            this.userDetails = userDetails;
        }
    }

    /**
     * Performs member injection into Android services, drawing each injected value from the
     * singleton component at the moment of injection.
     */
    private static final class ServiceComponentImpl extends ServiceComponent {
        private final ServiceComponentImpl serviceComponentImpl = this;
        /**
         * Source of the push token manager provider that is read during each injection.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Reads a PushTokenManager from the singleton's provider and hands it to
         * MessagingServiceFieldInjector, which writes it into the service; the same service object
         * is returned, so callers see the change on the instance they passed in.
         */
        private MessagingService injectMessagingServiceMembers(MessagingService service) {
            MessagingServiceFieldInjector.injectPushTokenManager(service,
                    (PushTokenManager) singletonComponent.pushTokenManagerProvider.get());
            return service;
        }

        /**
         * Entry point for a MessagingService; the helper's return value is ignored because
         * injection changes the service in place. Calling it twice performs the provider read and
         * the write again.
         */
        @Override
        public void injectMessagingService(MessagingService service) {
            injectMessagingServiceMembers(service);
        }

        /**
         * Private; ServiceComponentBuilder.build() creates it after passing the stored service
         * through Checks.requireBuilderValue.
         */
        private ServiceComponentImpl(SingletonComponentImpl singletonComponent, Service service) {
            this.singletonComponent = singletonComponent;
        }
    }

    /**
     * Lives for an activity's retained scope and parents the activity components built from it; it
     * owns the provider for the retained lifecycle.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        /**
         * Set once by initialize() during construction and read by every retainedLifecycle() call;
         * it holds SwitchingProvider id 0 wrapped by ScopedProviders.cache.
         */
        private Provider<RetainedLifecycle> retainedLifecycleProvider;
        /**
         * Passed to the SwitchingProvider and to each ActivityComponentBuilder so they can reach
         * this retained component.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private final SingletonComponentImpl singletonComponent;

        /**
         * Must run after singletonComponent is assigned: SwitchingProvider copies the reference at
         * construction, so calling this first would store null in the provider. The constructor
         * keeps that order.
         */
        private void initialize() {
            retainedLifecycleProvider = ScopedProviders.cache(
                    new SwitchingProvider<>(singletonComponent, activityRetainedComponentImpl, 0));
        }

        /**
         * Delegates to the provider built in initialize(); because the constructor always calls
         * initialize(), the field is set before any caller can reach this method.
         */
        @Override
        public RetainedLifecycle retainedLifecycle() {
            return retainedLifecycleProvider.get();
        }

        /**
         * Returns a new builder on each call; all builders from one retained component carry it as
         * parent, so every activity component they build points back at the same retained scope.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityBuilder() {
            return new ActivityComponentBuilder(singletonComponent, activityRetainedComponentImpl);
        }

        /**
         * Private; ActivityRetainedComponentBuilder.build() calls it, and each new instance gets
         * its own lifecycle provider through initialize().
         */
        private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
            initialize();
        }

        // Creates the dependency selected by id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonComponentImpl singletonComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            /**
             * Chooses what get() builds; it is fixed for the life of the provider, and only 0 is
             * handled.
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponent,
                              ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            /**
             * For id 0, returns the retained lifecycle from Hilt's
             * ActivityRetainedComponentManager lifecycle module factory. The (T) cast is
             * unchecked, so a caller asking for a different type fails with ClassCastException
             * only where the value is used.
             */
            @Override
            public T get() {
                // Any other id means the provider was created with a wrong selector; the
                // AssertionError carries it, so id 2 fails with message 2.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Builder for service components: service(...) must be called before build(), because the
     * service field starts null and build() passes it to Checks.requireBuilderValue before
     * constructing anything.
     */
    private static final class ServiceComponentBuilder implements ServiceBuilder {
        /**
         * Null until service(...) stores a value that has passed through Checks.requireNonNull.
         */
        private Service service;
        /**
         * Passed unchanged into every ServiceComponentImpl this builder creates.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Each call creates a new ServiceComponentImpl; calling build() twice after one
         * service(...) call yields two components sharing the same singleton.
         */
        @Override
        public ServiceComponent build() {
            Checks.requireBuilderValue(service, Service.class);
            return new ServiceComponentImpl(singletonComponent, service);
        }

        /**
         * Returns this builder so the call can chain into build(); a later call replaces the
         * stored service.
         */
        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Checks.requireNonNull(service);
            return this;
        }

        /**
         * Private; the builder starts with only the singleton and no service.
         */
        private ServiceComponentBuilder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }
    }

    /**
     * Builder for activity components, carrying both parents so each activity component it builds
     * sits under the same singleton and retained component.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        /**
         * Null until activity(...) stores a value that has passed through Checks.requireNonNull;
         * build() checks it again before use.
         */
        private Activity activity;
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Returns this builder for chaining; a second call replaces the stored activity.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Checks.requireNonNull(activity);
            return this;
        }

        /**
         * Creates a new ActivityComponentImpl on each call, passing the singleton, the retained
         * parent and the checked activity, in that order.
         */
        @Override
        public ActivityComponent build() {
            Checks.requireBuilderValue(activity, Activity.class);
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
        }

        /**
         * Private; created by ActivityRetainedComponentImpl.activityBuilder(), which passes itself
         * as the retained parent.
         */
        private ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
                                         ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Needs no runtime value, so build() has no check step and can be called without any setter
     * first.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        @Override
        public ActivityRetainedComponent build() {
            // A new instance per call; two builds do not share a retained lifecycle provider,
            // since each runs its own initialize().
            return new ActivityRetainedComponentImpl(singletonComponent);
        }

        private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }
    }

    /**
     * Serves view-model creation: its use-case methods and the singleton component supply the
     * constructor arguments used by SwitchingProvider.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponent {
        /**
         * Typed provider fields for six of the view models SwitchingProvider can build, in
         * declaration order ids 29, 32, 42, 52, 13 and 16.
         */
        private Provider<InBranchViewModel> inBranchViewModelProvider;
        private Provider<LoanDetailsPaymentsViewModel> loanDetailsPaymentsViewModelProvider;
        private Provider<OrderCardCurrenciesViewModel> orderCardCurrenciesViewModelProvider;
        private Provider<SigningBulkDocumentsViewModel> signingBulkDocumentsViewModelProvider;
        private Provider<CreateTemplateViewModel> createTemplateViewModelProvider;
        private Provider<CurrencyListFragmentViewModel> currencyListFragmentViewModelProvider;
        /**
         * Shared singleton, from which repositories and provider-held objects are read when view
         * models are built.
         */
        private final SingletonComponentImpl singletonComponent;

        /**
         * Private; stores only the singleton, so use cases come from this component's own methods.
         */
        private ViewModelComponentImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        // Creates the view model selected by id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Source of singleton-held dependencies such as repositories, stores and the analytics
             * tracker.
             */
            private final SingletonComponentImpl singletonComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            /**
             * Supplies use cases and order-card state; every case that needs a use case calls a
             * method on this reference.
             */
            private final ViewModelComponentImpl viewModelComponent;
            /**
             * Chooses which view model get() constructs; valid values are 0 to 68, one per case.
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponent,
                              ActivityRetainedComponentImpl activityRetainedComponent,
                              ViewModelComponentImpl viewModelComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            /**
             * Builds a new view model on every call by running the constructor selected by id;
             * nothing is cached here, so two get() calls with id 0 return two AccountsViewModel
             * instances. Singleton values read through a provider's get() are fetched again for
             * each creation.
             */
            @Override
            public T get() {
                // Each id is bound to one class, and the (T) cast is unchecked, so a provider
                // built with id N must be requested as that class's type or the mismatch surfaces
                // as ClassCastException at the caller.
                switch (id) {
                    case 0:
                        // Both arguments come from this component's use-case methods; nothing is
                        // read from the singleton.
                        return (T) new AccountsViewModel(viewModelComponent.accountsUseCase(),
                                viewModelComponent.accountActionsUseCase());
                    case 1:
                        return (T) new ActiveApplicationsListViewModel(viewModelComponent.activeApplicationsUseCase());
                    case 2:
                        return (T) new ActivePackageViewModel(viewModelComponent.activePackageUseCase());
                    case 3:
                        return (T) new AddNewBankViewModel(viewModelComponent.addNewBankUseCase());
                    case 4:
                        // The permission checker is taken from the singleton, as it is for ids 17,
                        // 30 and 33.
                        return (T) new ApplicationTypesViewModel(viewModelComponent.applicationTypesUseCase(),
                                singletonComponent.permissionChecker());
                    case 5:
                        return (T) new ArchivedApplicationsListViewModel(viewModelComponent.archivedApplicationsUseCase());
                    case 6:
                        // Signing family: ids 6, 51 to 54 and 56 to 58 all pass
                        // signingDocumentsUseCase, signingFilterUseCase, signDocumentsUseCase,
                        // signingAuthorizer and scaSettingsRepository, while id 24 passes only the
                        // last three. Changing a shared signing constructor means updating each of
                        // these cases.
                        return (T) new BaseSigningViewModel(viewModelComponent.signingDocumentsUseCase(),
                                viewModelComponent.signingFilterUseCase(), viewModelComponent.signDocumentsUseCase(),
                                singletonComponent.signingAuthorizer(), singletonComponent.scaSettingsRepository());
                    case 7:
                        return (T) new BusinessOffersDashboardViewModel(viewModelComponent.businessOffersUseCase());
                    case 8:
                        // Ten arguments in constructor order: the tracker, six card use cases,
                        // balance visibility, the singleton's cards repository and the signing
                        // authorizer. balanceVisibilityUseCase is also given to
                        // DashboardViewModel, id 17.
                        return (T) new CardDetailsViewModel(
                                (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get(),
                                viewModelComponent.cardDetailsUseCase(), viewModelComponent.cardBlockUseCase(),
                                viewModelComponent.cardLimitsUseCase(), viewModelComponent.cardPinUseCase(),
                                viewModelComponent.cardRequisitesUseCase(), viewModelComponent.cardStatusUseCase(),
                                viewModelComponent.balanceVisibilityUseCase(), singletonComponent.cardsRepository(),
                                singletonComponent.signingAuthorizer());
                    case 9:
                        return (T) new ChangeCardNameViewModel(viewModelComponent.changeCardNameUseCase());
                    case 10:
                        // The only argument is read from the singleton's language manager provider
                        // at creation time.
                        return (T) new ChangeLanguageViewModel(
                                (LanguageManager) singletonComponent.languageManagerProvider.get());
                    case 11:
                        return (T) new ChooseCardViewModel(viewModelComponent.googlePayCardsUseCase());
                    case 12:
                        // userProfileUseCase is also used by ids 35, 43 and 50; SupportNavigator
                        // comes from a singleton provider.
                        return (T) new ContactViewModel(viewModelComponent.contactInfoUseCase(),
                                viewModelComponent.userProfileUseCase(),
                                (SupportNavigator) singletonComponent.supportNavigatorProvider.get());
                    case 13:
                        return (T) new CreateTemplateViewModel(viewModelComponent.createTemplateUseCase(),
                                viewModelComponent.templateValidationUseCase());
                    case 14:
                        return (T) new CurrenciesViewModel(viewModelComponent.accountCurrenciesUseCase());
                    case 15:
                        // currencyRatesUseCase also feeds TransferConversionViewModel, id 62.
                        return (T) new CurrencyCalculatorFragmentViewModel(viewModelComponent.currencyCalculatorUseCase(),
                                viewModelComponent.currencyRatesUseCase(),
                                (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get());
                    case 16:
                        return (T) new CurrencyListFragmentViewModel(viewModelComponent.currencyListUseCase(),
                                viewModelComponent.currencyFavoritesUseCase());
                    case 17:
                        // Sixteen arguments, the most of any case: eight dashboard use cases from
                        // this component, five objects read from singleton providers, then cards
                        // repository, permission checker and signing authorizer.
                        // PendingSignaturesStore is also given to id 58 and LoanSubjects to id 33.
                        return (T) new DashboardViewModel(viewModelComponent.dashboardAccountsUseCase(),
                                viewModelComponent.pendingSigningUseCase(), viewModelComponent.quickLinksUseCase(),
                                viewModelComponent.dashboardProductsUseCase(), viewModelComponent.dashboardOffersUseCase(),
                                viewModelComponent.dashboardLoansUseCase(), viewModelComponent.balanceVisibilityUseCase(),
                                viewModelComponent.dashboardBannersUseCase(),
                                (DashboardRepository) singletonComponent.dashboardRepositoryProvider.get(),
                                (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get(),
                                (PendingSignaturesStore) singletonComponent.pendingSignaturesProvider.get(),
                                (QuickLinksStore) singletonComponent.quickLinksStoreProvider.get(),
                                (LoanSubjects) singletonComponent.loanSubjectsProvider.get(),
                                singletonComponent.cardsRepository(), singletonComponent.permissionChecker(),
                                singletonComponent.signingAuthorizer());
                    case 18:
                        // Order-card flow: ids 18, 29, 38, 41, 43, 44 and 45 each receive the
                        // value returned by orderCardState() on this same component;
                        // OrderCardCurrenciesViewModel, id 42, does not.
                        return (T) new DeliveryTypeViewModel(viewModelComponent.deliveryTypesUseCase(),
                                viewModelComponent.orderCardState());
                    case 19:
                        return (T) new DepositCertificatesViewModel(viewModelComponent.depositCertificatesUseCase());
                    case 20:
                        // DepositGoalEligibility is constructed with new for each view model, so
                        // no component shares it between instances.
                        return (T) new DepositCheckoutViewModel(viewModelComponent.depositCheckoutUseCase(),
                                new ge.bog.deposits.presentation.goal.DepositGoalEligibility(),
                                viewModelComponent.depositAgreementUseCase());
                    case 21:
                        return (T) new BrileLiaViewModel(viewModelComponent.brileLiaUseCase());
                    case 22:
                        // The deposit name-change relay is read from a singleton provider next to
                        // the singleton deposits repository and the tracker.
                        return (T) new DepositsViewModel(viewModelComponent.depositsUseCase(),
                                (DepositNameChangeRelay) singletonComponent.depositNameChangeRelayProvider.get(),
                                singletonComponent.depositsRepository(),
                                (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get());
                    case 23:
                        return (T) new GarreZoSuccessViewModel(viewModelComponent.garreZoSuccessUseCase());
                    case 24:
                        return (T) new DocumentSignViewModel(viewModelComponent.signDocumentsUseCase(),
                                singletonComponent.signingAuthorizer(), singletonComponent.scaSettingsRepository());
                    case 25:
                        // Transfer family: ids 25, 62, 64 and 67 share transferRepository,
                        // transferScaUseCase, transferLimitsRepository, transferValidator,
                        // transferEventLogger and transferResultHandler, at different argument
                        // positions, so each constructor's order must be checked separately.
                        return (T) new DomesticTransferViewModel(singletonComponent.transferRepository(),
                                singletonComponent.transferAccountsRepository(), viewModelComponent.ownAccountsUseCase(),
                                viewModelComponent.transferScaUseCase(), singletonComponent.transferLimitsRepository(),
                                singletonComponent.transferValidator(), singletonComponent.transferEventLogger(),
                                singletonComponent.transferResultHandler());
                    case 26:
                        return (T) new EditQuickLinksViewModel(viewModelComponent.editQuickLinksUseCase(),
                                viewModelComponent.saveQuickLinksUseCase(),
                                (QuickLinksStore) singletonComponent.quickLinksStoreProvider.get());
                    case 27:
                        return (T) new GroupPaymentsViewModel(viewModelComponent.groupPaymentsUseCase(),
                                viewModelComponent.groupPaymentItemsUseCase(),
                                viewModelComponent.groupPaymentSubmitUseCase(),
                                viewModelComponent.groupPaymentValidationUseCase());
                    case 28:
                        // Eight arguments, tracker first; NotificationCountStore is also given to
                        // ids 36 and 50, TemplateEvents to id 61, and AuthUserManager to id 50.
                        return (T) new HomeViewModel((AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get(),
                                viewModelComponent.homeUseCase(), viewModelComponent.homeAccountsUseCase(),
                                (NotificationCountStore) singletonComponent.notificationCountStoreProvider.get(),
                                (TemplateEvents) singletonComponent.templateEventsProvider.get(),
                                (HomeNavigator) singletonComponent.homeNavigatorProvider.get(),
                                singletonComponent.homeRepository(),
                                (AuthUserManager) singletonComponent.authUserManagerProvider.get());
                    case 29:
                        // Shares branchLocationsRepository with OnAddressViewModel, id 38.
                        return (T) new InBranchViewModel(viewModelComponent.branchesUseCase(),
                                viewModelComponent.orderCardState(), singletonComponent.branchLocationsRepository());
                    case 30:
                        return (T) new LoanApplicationViewModel(viewModelComponent.loanApplicationUseCase(),
                                viewModelComponent.loanApplicationFormUseCase(), viewModelComponent.loanCalculatorUseCase(),
                                viewModelComponent.loanApplicationSubmitUseCase(), singletonComponent.permissionChecker());
                    case 31:
                        // A fresh PageAccumulator is created per view model, so paging state from
                        // one history screen never carries into another; id 32 does the same.
                        return (T) new LoanDetailsHistoryViewModel(viewModelComponent.loanHistoryUseCase(),
                                new PageAccumulator<>());
                    // Built in two steps: the factory constructs the view model from the payments
                    // use case, the schedule use case and a new PageAccumulator, then
                    // injectLoanDetailsPaymentsViewModel sets further members on that instance
                    // before it is returned. The braces limit the local variable to this case.
                    case 32:
                        {
                            // Same reference as viewModelComponent; both names appear in the
                            // factory call below and reach the same component.
                            ViewModelComponentImpl component = viewModelComponent;
                            return (T) component.injectLoanDetailsPaymentsViewModel(
                                    LoanDetailsPaymentsViewModelFactory.create(component.loanPaymentsUseCase(),
                                            viewModelComponent.loanScheduleUseCase(), new PageAccumulator<>()));
                        }
                    case 33:
                        // LoanPaymentSubject and LoanSubjects are read from singleton providers
                        // each time a LoansViewModel is built.
                        return (T) new LoansViewModel(viewModelComponent.loansUseCase(),
                                (LoanPaymentSubject) singletonComponent.loanPaymentSubjectProvider.get(),
                                (LoanSubjects) singletonComponent.loanSubjectsProvider.get(),
                                singletonComponent.permissionChecker());
                    case 34:
                        return (T) new MerchantsViewModel(viewModelComponent.merchantsUseCase());
                    case 35:
                        return (T) new IxteTorViewModel(viewModelComponent.ixteTorUseCase(),
                                viewModelComponent.userProfileUseCase(), viewModelComponent.ixteTorSubmitUseCase());
                    case 36:
                        // Four notification use cases plus the notification count store that
                        // HomeViewModel and SettingsViewModel also receive.
                        return (T) new NotificationsListViewModel(viewModelComponent.notificationsUseCase(),
                                viewModelComponent.notificationReadUseCase(), viewModelComponent.notificationDeleteUseCase(),
                                viewModelComponent.notificationsPagingUseCase(),
                                (NotificationCountStore) singletonComponent.notificationCountStoreProvider.get());
                    case 37:
                        return (T) new NotificationsManagementViewModel(viewModelComponent.notificationSettingsUseCase(),
                                viewModelComponent.notificationSettingsUpdateUseCase(),
                                viewModelComponent.notificationChannelsUseCase(),
                                viewModelComponent.notificationPermissionUseCase());
                    case 38:
                        return (T) new OnAddressViewModel(viewModelComponent.addressesUseCase(),
                                viewModelComponent.citiesUseCase(), viewModelComponent.addressValidationUseCase(),
                                viewModelComponent.orderCardState(), singletonComponent.branchLocationsRepository());
                    case 39:
                        return (T) new OpenAccountViewModel(viewModelComponent.openAccountUseCase());
                    case 40:
                        // The second argument is a String read from a singleton provider and cast,
                        // so that provider must yield a String for this case to succeed.
                        return (T) new OperationDetailsViewModel(viewModelComponent.operationDetailsUseCase(),
                                (String) singletonComponent.operationDetailsKeyProvider.get());
                    case 41:
                        return (T) new OrderCardBaseViewModel(viewModelComponent.orderCardState());
                    case 42:
                        return (T) new OrderCardCurrenciesViewModel(viewModelComponent.orderCardCurrenciesUseCase());
                    case 43:
                        return (T) new OrderCardDetailsViewModel(viewModelComponent.orderCardDetailsUseCase(),
                                viewModelComponent.userProfileUseCase(), viewModelComponent.orderCardState());
                    case 44:
                        return (T) new OrderCardSummaryViewModel(viewModelComponent.orderCardSummaryUseCase(),
                                viewModelComponent.orderCardState());
                    case 45:
                        return (T) new OrderCardViewModel(viewModelComponent.orderCardUseCase(),
                                viewModelComponent.orderCardSummaryUseCase(), viewModelComponent.orderCardState());
                    case 46:
                        return (T) new OtherBanksViewModel(viewModelComponent.otherBanksUseCase(),
                                viewModelComponent.otherBankAccountsUseCase(), viewModelComponent.otherBankConsentUseCase());
                    case 47:
                        return (T) new ProductsViewModel(viewModelComponent.productsUseCase(),
                                singletonComponent.productsRepository(),
                                (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get());
                    case 48:
                        // quickLinksUseCase is the same method DashboardViewModel uses, and
                        // TemplatesStore is also given to id 60.
                        return (T) new SearchViewModel(viewModelComponent.searchUseCase(),
                                viewModelComponent.searchHistoryUseCase(), singletonComponent.templatesRepository(),
                                viewModelComponent.searchAccountsUseCase(), viewModelComponent.searchPaymentsUseCase(),
                                viewModelComponent.searchTransfersUseCase(), viewModelComponent.quickLinksUseCase(),
                                (TemplatesStore) singletonComponent.templatesStoreProvider.get());
                    case 49:
                        return (T) new SegmentsViewModel(viewModelComponent.segmentsUseCase());
                    case 50:
                        // Eleven arguments with use cases and singleton objects interleaved;
                        // PackageActivatedSignal is written fully qualified because it is not
                        // imported.
                        return (T) new SettingsViewModel(viewModelComponent.settingsUseCase(),
                                viewModelComponent.userProfileUseCase(), viewModelComponent.biometricsUseCase(),
                                viewModelComponent.logoutUseCase(), viewModelComponent.appVersionUseCase(),
                                (AuthUserManager) singletonComponent.authUserManagerProvider.get(),
                                (NotificationCountStore) singletonComponent.notificationCountStoreProvider.get(),
                                (AppPreferences) singletonComponent.appPreferencesProvider.get(),
                                viewModelComponent.packageInfoUseCase(),
                                (ge.bog.packages.presentation.checkout.PackageActivatedSignal) singletonComponent.packageActivatedSignalProvider.get(),
                                (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get());
                    case 51:
                        return (T) new SigningApplicationsViewModel(viewModelComponent.signingApplicationsUseCase(),
                                viewModelComponent.signingDocumentsUseCase(), viewModelComponent.signingFilterUseCase(),
                                viewModelComponent.signDocumentsUseCase(), singletonComponent.signingAuthorizer(),
                                singletonComponent.scaSettingsRepository());
                    case 52:
                        return (T) new SigningBulkDocumentsViewModel(viewModelComponent.signingBulkDocumentsUseCase(),
                                viewModelComponent.signingDocumentsUseCase(), viewModelComponent.signingFilterUseCase(),
                                viewModelComponent.signDocumentsUseCase(), singletonComponent.signingAuthorizer(),
                                singletonComponent.scaSettingsRepository());
                    case 53:
                        return (T) new SigningBulksViewModel(viewModelComponent.signingBulksUseCase(),
                                viewModelComponent.signingDocumentsUseCase(), viewModelComponent.signingFilterUseCase(),
                                viewModelComponent.signDocumentsUseCase(), singletonComponent.signingAuthorizer(),
                                singletonComponent.scaSettingsRepository());
                    case 54:
                        return (T) new SigningDetailsViewModel(viewModelComponent.signingDetailsUseCase(),
                                singletonComponent.signingDetailsRepository(), viewModelComponent.signingDocumentsUseCase(),
                                viewModelComponent.signingFilterUseCase(), viewModelComponent.signDocumentsUseCase(),
                                singletonComponent.signingAuthorizer(), singletonComponent.scaSettingsRepository());
                    case 55:
                        // Seven filter use cases and nothing from the singleton, unlike the other
                        // signing view models.
                        return (T) new SigningFilterActionSheetViewModel(viewModelComponent.signingFilterStatusesUseCase(),
                                viewModelComponent.signingFilterTypesUseCase(),
                                viewModelComponent.signingFilterAccountsUseCase(),
                                viewModelComponent.signingFilterCurrenciesUseCase(),
                                viewModelComponent.signingFilterDatesUseCase(),
                                viewModelComponent.signingFilterAmountsUseCase(),
                                viewModelComponent.signingFilterResetUseCase());
                    case 56:
                        return (T) new SigningPaymentsViewModel(viewModelComponent.signingPaymentsUseCase(),
                                viewModelComponent.signingDocumentsUseCase(), viewModelComponent.signingFilterUseCase(),
                                viewModelComponent.signDocumentsUseCase(), singletonComponent.signingAuthorizer(),
                                singletonComponent.scaSettingsRepository());
                    case 57:
                        return (T) new SigningTransfersViewModel(viewModelComponent.signingTransfersUseCase(),
                                viewModelComponent.signingDocumentsUseCase(), viewModelComponent.signingFilterUseCase(),
                                viewModelComponent.signDocumentsUseCase(), singletonComponent.signingAuthorizer(),
                                singletonComponent.scaSettingsRepository());
                    case 58:
                        // Adds pendingSigningUseCase and the PendingSignaturesStore ahead of the
                        // five signing-family arguments.
                        return (T) new SigningViewModel(viewModelComponent.pendingSigningUseCase(),
                                (PendingSignaturesStore) singletonComponent.pendingSignaturesProvider.get(),
                                viewModelComponent.signingDocumentsUseCase(), viewModelComponent.signingFilterUseCase(),
                                viewModelComponent.signDocumentsUseCase(), singletonComponent.signingAuthorizer(),
                                singletonComponent.scaSettingsRepository());
                    case 59:
                        return (T) new SwiftCodesViewModel(viewModelComponent.swiftCodesUseCase());
                    case 60:
                        return (T) new TemplatesListViewModel(viewModelComponent.templatesListUseCase(),
                                (TemplatesStore) singletonComponent.templatesStoreProvider.get(),
                                (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get());
                    case 61:
                        // The singleton templates repository comes first; TemplateEvents is read
                        // from the same provider HomeViewModel uses.
                        return (T) new TemplatesViewModel(singletonComponent.templatesRepository(),
                                viewModelComponent.templatesUseCase(), viewModelComponent.templateDeleteUseCase(),
                                (TemplateEvents) singletonComponent.templateEventsProvider.get(),
                                (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get());
                    case 62:
                        return (T) new TransferConversionViewModel(singletonComponent.transferRepository(),
                                viewModelComponent.currencyRatesUseCase(), singletonComponent.transferAccountsRepository(),
                                viewModelComponent.ownAccountsUseCase(), viewModelComponent.transferScaUseCase(),
                                singletonComponent.transferLimitsRepository(), singletonComponent.transferValidator(),
                                singletonComponent.transferEventLogger(), singletonComponent.transferResultHandler());
                    case 63:
                        return (T) new TransferScaSettingsViewModel(viewModelComponent.transferScaSettingsUseCase(),
                                singletonComponent.scaSettingsRepository());
                    case 64:
                        return (T) new TransferToOtherByIdentificationViewModel(singletonComponent.transferRepository(),
                                viewModelComponent.identificationTransferUseCase(), viewModelComponent.transferScaUseCase(),
                                singletonComponent.transferLimitsRepository(), singletonComponent.beneficiaryRepository(),
                                singletonComponent.transferValidator(), singletonComponent.transferEventLogger(),
                                singletonComponent.transferResultHandler());
                    case 65:
                        // Foreign and local transfers, ids 65 and 66, share
                        // beneficiaryBankUseCase, bankCodesRepository, transferFeesRepository,
                        // currencyRatesRepository and transferEventLogger and take no SCA use case
                        // or result handler; id 65 starts with torveFenUseCase where id 66 starts
                        // with transferRepository.
                        return (T) new TransferToOtherForeignViewModel(viewModelComponent.torveFenUseCase(),
                                viewModelComponent.beneficiaryBankUseCase(), singletonComponent.bankCodesRepository(),
                                singletonComponent.transferFeesRepository(), singletonComponent.currencyRatesRepository(),
                                singletonComponent.transferEventLogger());
                    case 66:
                        return (T) new TransferToOtherLocalViewModel(singletonComponent.transferRepository(),
                                viewModelComponent.beneficiaryBankUseCase(), singletonComponent.bankCodesRepository(),
                                singletonComponent.transferFeesRepository(), singletonComponent.currencyRatesRepository(),
                                singletonComponent.transferEventLogger());
                    case 67:
                        // Ten arguments, the most in the transfer family; bankCodesRepository is
                        // also used by ids 65 and 66, and beneficiaryRepository by id 64.
                        return (T) new TransferTreasuryViewModel(singletonComponent.transferRepository(),
                                singletonComponent.transferAccountsRepository(), singletonComponent.transferLimitsRepository(),
                                viewModelComponent.treasuryTransferUseCase(), singletonComponent.bankCodesRepository(),
                                singletonComponent.beneficiaryRepository(), viewModelComponent.transferScaUseCase(),
                                singletonComponent.transferValidator(), singletonComponent.transferEventLogger(),
                                singletonComponent.transferResultHandler());
                    case 68:
                        return (T) new TreasuryCodeViewModel(viewModelComponent.treasuryCodesUseCase());
                    // Any id outside 0 to 68 reaches here and throws AssertionError carrying the
                    // id, so a provider made with 69 fails on its first get().
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds Provider fields for view-model Factory types across open banking, packages, payments,
     * accounts, statements, certificates, deposits, loans, merchants, notifications and offers,
     * plus one for DocumentExportLinkBuilder.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        /**
         * Thirty-three provider fields follow; thirty-two are Factory types, and
         * documentExportLinkBuilderProvider is the one that is not.
         */
        private Provider<ge.bog.openbanking.presentation.authorization.AuthorizationViewModel.Factory> authorizationFactoryProvider;
        private Provider<ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsViewModel.Factory> otherBankAccountsFactoryProvider;
        private Provider<ge.bog.openbanking.presentation.otherbanks.details.AccountTransactionsViewModel.Factory> accountTransactionsFactoryProvider;
        private Provider<ge.bog.packages.presentation.checkout.PackageCreationViewModel.Factory> packageCreationFactoryProvider;
        private Provider<ge.bog.packages.presentation.list.PackagesViewModel.Factory> packagesFactoryProvider;
        private Provider<ge.bog.packages.presentation.evvavia.EvvaViaViewModel.Factory> evvaViaFactoryProvider;
        private Provider<ge.bog.payments.presentation.form.PaymentFormViewModel.Factory> paymentFormFactoryProvider;
        private Provider<ge.bog.shared.DocumentExportLinkBuilder> documentExportLinkBuilderProvider;
        private Provider<AccountDetailsViewModel.Factory> accountDetailsFactoryProvider;
        private Provider<ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsViewModel.Factory> evleRixDetailsFactoryProvider;
        private Provider<ge.bog.statement.presentation.filter.FilterViewModel.Factory> filterFactoryProvider;
        private Provider<ge.bog.certificates.presentation.details.CertificateDetailsViewModel.Factory> certificateDetailsFactoryProvider;
        private Provider<ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaViewModel.Factory> depositEvvaViaFactoryProvider;
        private Provider<ge.bog.deposits.presentation.details.DepositDetailsViewModel.Factory> depositDetailsFactoryProvider;
        private Provider<ge.bog.deposits.presentation.goal.DepositGoalViewModel2.Factory> depositGoalFactoryProvider;
        private Provider<ge.bog.loans.presentation.creditline.CreditLineViewModel.Factory> creditLineFactoryProvider;
        private Provider<ge.bog.loans.presentation.details.LoanDetailsViewModel.Factory> loanDetailsFactoryProvider;
        private Provider<ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel.Factory> garreZoDetailsFactoryProvider;
        /**
         * A presenter factory listed among the loan view-model factories.
         */
        private Provider<FinancialLimitLoanPresenter.Factory> financialLimitLoanFactoryProvider;
        private Provider<ge.bog.loans.presentation.financiallimit.landing.LimitLoanDecisionViewModel.Factory> limitLoanDecisionFactoryProvider;
        private Provider<ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaViewModel.Factory> loanEvvaViaFactoryProvider;
        private Provider<ge.bog.loans.presentation.landing.LoansLandingViewModel.Factory> loansLandingFactoryProvider;
        private Provider<ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsViewModel.Factory> loanOfferDetailsFactoryProvider;
        private Provider<ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaViewModel.Factory> loanOfferEvvaViaFactoryProvider;
        private Provider<ge.bog.loans.presentation.payment.PayLoanViewModel.Factory> payLoanFactoryProvider;
        private Provider<BusinessLoanPrepaymentViewModel.Factory> businessLoanPrepaymentFactoryProvider;
        private Provider<ge.bog.loans.presentation.prepayment.creditline.CreditLinePrepaymentViewModel.Factory> creditLinePrepaymentFactoryProvider;
        private Provider<ge.bog.merchants.presentation.details.MerchantOperationDetailsViewModel.Factory> merchantOperationDetailsFactoryProvider;
        private Provider<ge.bog.merchants.presentation.filter.OperationsFilterViewModel.Factory> operationsFilterFactoryProvider;
        private Provider<ge.bog.notifications.presentation.details.NotificationDetailsViewModel.Factory> notificationDetailsFactoryProvider;
        private Provider<ge.bog.offers.presentation.details.BusinessOfferDetailsViewModel.Factory> businessOfferDetailsFactoryProvider;
        private Provider<ge.bog.offers.presentation.filter.BusinessOffersFilterViewModel.Factory> businessOffersFilterFactoryProvider;
        private Provider<ge.bog.offers.presentation.leading.OfferLeadingViewModel.Factory> offerLeadingFactoryProvider;

        /**
         * Called only from ActivityComponentBuilder.build(), which passes the singleton, the
         * retained parent and an activity already passed through Checks.requireBuilderValue.
         */
        private ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                                      ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        }
    }
}
