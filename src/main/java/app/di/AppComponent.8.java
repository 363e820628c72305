/*
 * Builds the app's object graph from nested component classes that each hold the app-level
 * component, and the activity-scoped ones also hold their parents. The chain runs from the
 * retained activity component to the activity component and then to the fragment component, and
 * each is made by a builder that stores one required input before build. The activity-level
 * ScreenProvider picks a screen factory by an int id. Each factory's create call forwards the
 * caller's arguments and fills the remaining constructor parameters from use-case methods and
 * providers on the activity and app components at that moment. Separate branches build a
 * user-details holder and a component that injects the push handler into the messaging service.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import app.chat.presentation.CachingProvider;
import app.chat.presentation.Checks;

import ge.bog.loans.presentation.financiallimit.FinancialLimitLoanPresenter;
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentViewModel;
import ge.bog.notifications.fcm.MessagingService;
import ge.bog.products.presentation.accounts.details.AccountDetailsViewModel;
import ge.bog.shared.data.model.UserDetails;

import javax.inject.Provider;

import java.util.List;

import savingsdata.SavingsRepository;

/**
 * Declares no fields or methods of its own. It only groups private static nested classes, so those
 * classes and their private constructors can be reached only from code inside this outer class.
 */
public final class AppComponent {

    /**
     * Holds the UserDetails given to ModelComponentBuilder together with the app-level component,
     * and exposes the details through getModel.
     */
    private static final class ModelHolder extends ModelComponent {
        private final ModelHolder self = this;
        private final AppComponentImpl component;
        /**
         * Fixed at construction and never reassigned. ModelComponentBuilder only constructs this
         * holder after its requireSet check on the model.
         */
        private final UserDetails model;

        @Override
        public UserDetails getModel() {
            // Returns the same instance that was passed to setUserDetails on the builder, not a
            // copy made here.
            return model;
        }

        /**
         * Private, so instances come only through ModelComponentBuilder.build. Each build call
         * yields a new holder, and two holders built from one builder share the same UserDetails.
         */
        private ModelHolder(AppComponentImpl component, UserDetails model) {
            this.component = component;
            this.model = model;
        }
    }

    /**
     * Component for a Service. Its single job is to fill the push-message handler into a
     * MessagingService through the app-level provider.
     */
    private static final class MessagingServiceComponent extends ServiceComponent {
        private final MessagingServiceComponent self = this;
        private final AppComponentImpl component;

        /**
         * Returns the same service object it received, so the method can be chained. The public
         * inject method ignores the return value.
         */
        private MessagingService injectMessagingService(MessagingService service) {
            // The provider is read at injection time, not when this component is built. Each
            // injected service gets whatever pushMessageHandlerProvider returns at that call, cast
            // to PushMessageHandler.
            ge.bog.notifications.fcm.MessagingServiceInjector.injectPushMessageHandler(service,
                    (push.PushMessageHandler) component.pushMessageHandlerProvider.get());
            return service;
        }

        @Override
        public void inject(MessagingService service) {
            // Delegates to the private helper so the injection steps live in one place.
            injectMessagingService(service);
        }

        private MessagingServiceComponent(AppComponentImpl component, Service service) {
            this.component = component;
        }
    }

    /**
     * Retained activity component. It owns the provider for the retained lifecycle and hands out
     * builders for activity components that are tied to it.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        /**
         * Not final, because it is assigned in initialize() rather than in a field initializer. It
         * is null until the constructor has called initialize().
         */
        private Provider<lifecycle.RetainedLifecycle> retainedLifecycleProvider;
        /**
         * Field initializers run before the constructor body, so self already refers to this
         * object when initialize() and activityComponentBuilder() pass it on.
         */
        private final ActivityRetainedComponentImpl self = this;
        private final AppComponentImpl component;

        /**
         * Reads this.component, so it must run only after the constructor has assigned that field.
         * Otherwise the LifecycleProvider would capture null.
         */
        private void initialize() {
            // Id 0 is the only id LifecycleProvider.get accepts. The provider is wrapped with
            // CachingProvider.wrap before it is stored, and getRetainedLifecycle always reads
            // through that wrapper.
            retainedLifecycleProvider = CachingProvider.wrap(new LifecycleProvider<>(component, self, 0));
        }

        @Override
        public lifecycle.RetainedLifecycle getRetainedLifecycle() {
            // Goes through the wrapped provider and, for id 0, ends at
            // provideActivityRetainedLifecycle().
            return retainedLifecycleProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new builder on each call. Every activity component built from it receives
            // this retained component as its parent.
            return new ActivityComponentBuilder(component, self);
        }

        private ActivityRetainedComponentImpl(AppComponentImpl component) {
            this.component = component;
            // The field is assigned first and initialize() second. Swapping these two lines would
            // hand a null app component to the lifecycle provider.
            initialize();
        }

        /**
         * Provider that dispatches on an int id. It stores the app and retained components it was
         * created with.
         */
        private static final class LifecycleProvider<T> implements Provider<T> {
            private final AppComponentImpl component;
            private final ActivityRetainedComponentImpl retainedComponent;
            /**
             * Selects what get() returns. Only 0 is valid; any other value makes get() throw.
             */
            private final int id;

            LifecycleProvider(AppComponentImpl component, ActivityRetainedComponentImpl retainedComponent, int id) {
                this.component = component;
                this.retainedComponent = retainedComponent;
                this.id = id;
            }

            @Override
            public T get() {
                // Only the retained lifecycle is served by this provider.
                if (id != 0) {
                    // For example, a provider created with id 3 throws AssertionError(3) on its
                    // first get(), before any lifecycle is created.
                    throw new AssertionError(id);
                }
                // The cast to T is unchecked because of erasure. A caller whose T is not the
                // retained lifecycle type fails with ClassCastException where it uses the result,
                // not here.
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Builder for the user-scoped component. setUserDetails must be called before build.
     */
    private static final class ModelComponentBuilder implements app.di4.UserComponent.Builder {
        /**
         * Mutable and starts out null. Calling setUserDetails again replaces the earlier value.
         */
        private UserDetails model;
        private final AppComponentImpl component;

        private ModelComponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ModelComponentBuilder setUserDetails(UserDetails model) {
            // The argument goes through Checks.notNull before it is stored. The builder itself is
            // returned so that calls can be chained.
            this.model = Checks.notNull(model);
            return this;
        }

        @Override
        public ModelComponent build() {
            // Checks that setUserDetails stored a value before any holder is built.
            Checks.requireSet(model, UserDetails.class);
            // Each build makes a new ModelHolder. A builder can be built repeatedly, and every
            // result shares the stored UserDetails.
            return new ModelHolder(component, model);
        }
    }

    /**
     * Builder for the service component. It takes one Service and must have setService called
     * before build.
     */
    private static final class ServiceComponentBuilder implements ge.ServiceBuilder {
        private Service service;
        private final AppComponentImpl component;

        private ServiceComponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ServiceComponentBuilder setService(Service service) {
            // Goes through Checks.notNull like the other setters, then returns this for chaining.
            // A second call overwrites the stored service.
            this.service = Checks.notNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // Runs before construction, so the component is never made unless setService stored a
            // value first.
            Checks.requireSet(service, Service.class);
            // Always returns a MessagingServiceComponent, whatever Service subclass was passed to
            // setService.
            return new MessagingServiceComponent(component, service);
        }
    }

    /**
     * Builder for fragment components. It carries the app, retained and activity components chosen
     * by its creator, and only the fragment is supplied later through setFragment.
     */
    private static final class FragmentComponentBuilder implements ge.FragmentBuilder {
        private Fragment fragment;
        private final AppComponentImpl component;
        /**
         * The three parent references are final and come from the constructor, so every component
         * built here hangs under the same activity.
         */
        private final ActivityRetainedComponentImpl activityComponent;
        private final ActivityComponentImpl activity;

        private FragmentComponentBuilder(AppComponentImpl component,
                ActivityRetainedComponentImpl activityComponent,
                ActivityComponentImpl activity) {
            this.component = component;
            this.activityComponent = activityComponent;
            this.activity = activity;
        }

        @Override
        public FragmentComponentBuilder setFragment(Fragment fragment) {
            // Checked with Checks.notNull and stored, replacing any earlier fragment. It returns
            // this so build can follow in the same expression.
            this.fragment = Checks.notNull(fragment);
            return this;
        }

        @Override
        public ComponentBase build() {
            // setFragment must have been called first; this check runs before the component is
            // created.
            Checks.requireSet(fragment, Fragment.class);
            // Passes all three parent components and the fragment in that order, matching the
            // FragmentComponentImpl constructor parameters.
            return new FragmentComponentImpl(component, activityComponent, activity, fragment);
        }
    }

    /**
     * Builder for activity components under one retained component. It is created by
     * ActivityRetainedComponentImpl.activityComponentBuilder with both parents already set.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl component;
        private final ActivityRetainedComponentImpl activityComponent;

        private ActivityComponentBuilder(AppComponentImpl component,
                ActivityRetainedComponentImpl activityComponent) {
            this.component = component;
            this.activityComponent = activityComponent;
        }

        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
            // Stored after Checks.notNull; a later call replaces the earlier activity.
            this.activity = Checks.notNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Ensures setActivity ran before build. Each successful build gives a new
            // ActivityComponentImpl.
            Checks.requireSet(activity, Activity.class);
            return new ActivityComponentImpl(component, activityComponent, activity);
        }
    }

    /**
     * Needs no input besides the app-level component it was made with, so build can be called
     * straight away.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl component;

        private ActivityRetainedComponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each call yields a separate retained component whose constructor runs initialize()
            // and so sets up its own lifecycle provider.
            return new ActivityRetainedComponentImpl(component);
        }
    }

    /**
     * Activity-level component. Its nested ScreenProvider reads this component's use-case methods
     * to build screen factories.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        /**
         * Typed for the certificate details factory, which ScreenProvider builds under id 0.
         */
        private Provider<ge.bog.certificates.presentation.details.CertificateDetailsViewModel.Factory> certificateDetailsViewModelFactoryProvider;
        private final ActivityComponentImpl self = this;
        private final AppComponentImpl component;

        private ActivityComponentImpl(AppComponentImpl component,
                ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            this.component = component;
        }

        /**
         * Provider keyed by an int id from 0 to 33. Each get() returns a new factory object for
         * the screen registered under that id.
         */
        private static final class ScreenProvider<T> implements Provider<T> {
            private final AppComponentImpl component;
            private final ActivityComponentImpl activityComponent;
            /**
             * Fixed for the provider's lifetime. The switch in get() maps it to one concrete type,
             * so a given instance always yields the same kind of object.
             */
            private final int id;

            ScreenProvider(AppComponentImpl component, ActivityComponentImpl activityComponent, int id) {
                this.component = component;
                this.activityComponent = activityComponent;
                this.id = id;
            }

            // Builds the screen factory registered under this provider's id.
            @Override
            public T get() {
                // Every branch casts to T without a check. The caller must ask for the T that
                // matches this id, or a ClassCastException appears later where the result is used.
                switch (id) {
                    case 0:
                        // The factory is cheap to build, because the use case is only fetched
                        // inside create. Each create call asks the activity component for
                        // certificateDetailsUseCase anew and passes it after args.
                        return (T) new ge.bog.certificates.presentation.details.CertificateDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.certificates.presentation.details.CertificateDetailsViewModel create(certificatemodel.CertificateDetailsArgs args) {
                                return new ge.bog.certificates.presentation.details.CertificateDetailsViewModel(args, ScreenProvider.this.activityComponent.certificateDetailsUseCase());
                            }
                        };
                    case 1:
                        // The args come first, followed by three activity-level use cases and then
                        // two from the app component, contractSigningUseCase and
                        // depositOptionsUseCase. All are fetched when create runs.
                        return (T) new ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaviaViewModel.Factory() {
                            @Override
                            public ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaviaViewModel create(depositmodel.DepositEvvaviaArgs args) {
                                return new ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaviaViewModel(args,
                                        ScreenProvider.this.activityComponent.depositEvvaviaUseCase(), ScreenProvider.this.activityComponent.evvaviaDocumentUseCase(),
                                        ScreenProvider.this.activityComponent.depositConditionsUseCase(), ScreenProvider.this.component.contractSigningUseCase(),
                                        ScreenProvider.this.component.depositOptionsUseCase());
                            }
                        };
                    case 2:
                        // Forwards both ids unchanged and builds a new GoalUiMapper on every
                        // create. Product preferences come from the app-level provider, cast to
                        // ProductPreferences.
                        return (T) new ge.bog.deposits.presentation.details.DepositDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.deposits.presentation.details.DepositDetailsViewModel create(long productId, List<Long> productIds) {
                                return new ge.bog.deposits.presentation.details.DepositDetailsViewModel(productId, productIds, ScreenProvider.this.activityComponent.depositDetailsUseCase(),
                                        new ge.bog.deposits.presentation.goal.GoalUiMapper(), (productcommon.ProductPreferences) ScreenProvider.this.component.productPreferencesProvider.get());
                            }
                        };
                    case 3:
                        // The savings repository is read from the app component's provider and
                        // cast. The two goal use cases come from the activity component, in the
                        // order the constructor expects.
                        return (T) new ge.bog.deposits.presentation.goal.DepositGoalViewModel.Factory() {
                            @Override
                            public ge.bog.deposits.presentation.goal.DepositGoalViewModel create(ge.bog.deposits.presentation.goal.DepositGoalScreen.Params params) {
                                return new ge.bog.deposits.presentation.goal.DepositGoalViewModel(params, (SavingsRepository) ScreenProvider.this.component.savingsRepositoryProvider.get(),
                                        ScreenProvider.this.activityComponent.depositGoalUseCase(), ScreenProvider.this.activityComponent.goalOptionsUseCase());
                            }
                        };
                    case 4:
                        // Two activity-level credit-line use cases follow the args. Nothing from
                        // the app component is used here.
                        return (T) new ge.bog.loans.presentation.creditline.CreditLineViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.creditline.CreditLineViewModel create(loanmodel.CreditLineArgs args) {
                                return new ge.bog.loans.presentation.creditline.CreditLineViewModel(args, ScreenProvider.this.activityComponent.creditLineUseCase(),
                                        ScreenProvider.this.activityComponent.creditLineActionsUseCase());
                            }
                        };
                    case 5:
                        // Combines an activity-level use case with the app-level loan details
                        // repository, and creates a fresh LoanMapper per create call.
                        return (T) new ge.bog.loans.presentation.details.LoanDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.details.LoanDetailsViewModel create(ge.bog.loans.presentation.details.LoanDetailsArgs args) {
                                return new ge.bog.loans.presentation.details.LoanDetailsViewModel(args, ScreenProvider.this.activityComponent.loanDetailsUseCase(),
                                        (loandata.LoanDetailsRepository) ScreenProvider.this.component.loanDetailsRepositoryProvider.get(), new loandomain.LoanMapper());
                            }
                        };
                    case 6:
                        // The only input from the caller is the loan id string, which is passed
                        // straight through with one activity-level use case.
                        return (T) new ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel create(String loanId) {
                                return new ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel(loanId, ScreenProvider.this.activityComponent.garreZoDetailsUseCase());
                            }
                        };
                    case 7:
                        // For example, create(args, kind) passes args and kind first, then four
                        // financial-limit use cases from the activity component, and last
                        // loanConfigUseCase from the app component.
                        return (T) new FinancialLimitLoanPresenter.Factory() {
                            @Override
                            public FinancialLimitLoanPresenter create(loanmodel.FinancialLimitArgs args, loanmodel.FinancialLimitSource.Kind kind) {
                                return new FinancialLimitLoanPresenter(args, kind, ScreenProvider.this.activityComponent.financialLimitUseCase(), ScreenProvider.this.activityComponent.financialLimitOffersUseCase(), ScreenProvider.this.activityComponent.financialLimitAccountsUseCase(),
                                        ScreenProvider.this.activityComponent.financialLimitSubmitUseCase(), ScreenProvider.this.component.loanConfigUseCase());
                            }
                        };
                    case 8:
                        // limitId is a boxed Long, so callers may pass null; it is handed to the
                        // view model unchanged. The repository comes from the app component and
                        // the three use cases from the activity component.
                        return (T) new ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingViewModel create(Long limitId) {
                                return new ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingViewModel(limitId, ScreenProvider.this.activityComponent.financialLimitLandingUseCase(),
                                        ScreenProvider.this.activityComponent.financialLimitStatusUseCase(), ScreenProvider.this.activityComponent.financialLimitHistoryUseCase(), (loandata.FinancialLimitRepository) ScreenProvider.this.component.financialLimitRepositoryProvider.get());
                            }
                        };
                    case 9:
                        // The Evvavia and document use cases are activity-level, while the
                        // agreement and contract-signing use cases come from the app component.
                        return (T) new ge.bog.loans.presentation.financiallimit.evvavia.FinancialLimitEvvaviaViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.financiallimit.evvavia.FinancialLimitEvvaviaViewModel create(loanmodel.FinancialLimitEvvaviaArgs args) {
                                return new ge.bog.loans.presentation.financiallimit.evvavia.FinancialLimitEvvaviaViewModel(args,
                                        ScreenProvider.this.activityComponent.financialLimitEvvaviaUseCase(), ScreenProvider.this.activityComponent.financialLimitDocumentUseCase(), ScreenProvider.this.component.evvaviaAgreementUseCase(), ScreenProvider.this.component.contractSigningUseCase());
                            }
                        };
                    case 10:
                        // The Boolean flag is forwarded as is, null included. The two landing use
                        // cases are activity-level; the banners and products use cases and the
                        // landing repository come from the app component.
                        return (T) new ge.bog.loans.presentation.landing.LoansLandingViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.landing.LoansLandingViewModel create(Boolean flag) {
                                return new ge.bog.loans.presentation.landing.LoansLandingViewModel(flag, ScreenProvider.this.activityComponent.loansLandingUseCase(), ScreenProvider.this.activityComponent.loanOffersUseCase(),
                                        ScreenProvider.this.component.loanBannersUseCase(), ScreenProvider.this.component.loanProductsUseCase(), (loanlanding.LoansLandingRepository) ScreenProvider.this.component.loansLandingRepositoryProvider.get());
                            }
                        };
                    case 11:
                        // Takes a primitive long offer id, so null cannot reach this view model
                        // through create.
                        return (T) new ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsViewModel create(long offerId) {
                                return new ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsViewModel(offerId, ScreenProvider.this.activityComponent.loanOfferDetailsUseCase());
                            }
                        };
                    case 12:
                        // evvaviaDocumentUseCase is the same activity-level method used by the
                        // deposit Evvavia factory under id 1. contractSigningUseCase is shared
                        // with ids 1 and 9.
                        return (T) new ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaviaViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaviaViewModel create(ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaviaArgs args) {
                                return new ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaviaViewModel(args,
                                        ScreenProvider.this.activityComponent.loanOfferEvvaviaUseCase(), ScreenProvider.this.activityComponent.evvaviaDocumentUseCase(), ScreenProvider.this.activityComponent.loanOfferConditionsUseCase(), ScreenProvider.this.component.contractSigningUseCase());
                            }
                        };
                    case 13:
                        // The account list comes from the app-level accountsUseCase, which ids 14
                        // and 15 also use.
                        return (T) new ge.bog.loans.presentation.payment.LoanPaymentViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.payment.LoanPaymentViewModel create(loandata.LoanInfo loan) {
                                return new ge.bog.loans.presentation.payment.LoanPaymentViewModel(loan, ScreenProvider.this.activityComponent.loanPaymentUseCase(), ScreenProvider.this.component.accountsUseCase());
                            }
                        };
                    case 14:
                        // The prepayment calculator use case is app-level, while the prepayment
                        // and confirm use cases are activity-level. They are passed in the order
                        // the view model constructor declares.
                        return (T) new BusinessLoanPrepaymentViewModel.Factory() {
                            @Override
                            public BusinessLoanPrepaymentViewModel create(loandata.LoanInfo loan) {
                                return new BusinessLoanPrepaymentViewModel(loan, ScreenProvider.this.activityComponent.businessLoanPrepaymentUseCase(), ScreenProvider.this.component.prepaymentCalculatorUseCase(), ScreenProvider.this.activityComponent.prepaymentConfirmUseCase(), ScreenProvider.this.component.accountsUseCase());
                            }
                        };
                    case 15:
                        // Reuses the same loanPaymentUseCase method as id 13, together with the
                        // app-level accounts use case.
                        return (T) new ge.bog.loans.presentation.prepayment.creditline.CreditLinePrepaymentViewModel.Factory() {
                            @Override
                            public ge.bog.loans.presentation.prepayment.creditline.CreditLinePrepaymentViewModel create(loandata.LoanInfo loan) {
                                return new ge.bog.loans.presentation.prepayment.creditline.CreditLinePrepaymentViewModel(loan, ScreenProvider.this.activityComponent.loanPaymentUseCase(),
                                        ScreenProvider.this.component.accountsUseCase());
                            }
                        };
                    case 16:
                        return (T) new ge.bog.merchants.presentation.details.MerchantDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.merchants.presentation.details.MerchantDetailsViewModel create(merchantmodel.MerchantArgs args) {
                                return new ge.bog.merchants.presentation.details.MerchantDetailsViewModel(args, ScreenProvider.this.activityComponent.merchantDetailsUseCase());
                            }
                        };
                    case 17:
                        // The only factory in this switch whose view model receives nothing but
                        // the caller's args, with no use case or repository.
                        return (T) new ge.bog.merchants.presentation.filter.MerchantFilterViewModel.Factory() {
                            @Override
                            public ge.bog.merchants.presentation.filter.MerchantFilterViewModel create(ge.bog.merchants.presentation.filter.MerchantFilterArgs args) {
                                return new ge.bog.merchants.presentation.filter.MerchantFilterViewModel(args);
                            }
                        };
                    case 18:
                        // Three activity-level notification use cases are passed before the
                        // app-level notification repository, which is cast from its provider.
                        return (T) new ge.bog.notifications.presentation.details.NotificationDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.notifications.presentation.details.NotificationDetailsViewModel create(long notificationId) {
                                return new ge.bog.notifications.presentation.details.NotificationDetailsViewModel(notificationId, ScreenProvider.this.activityComponent.notificationDetailsUseCase(),
                                        ScreenProvider.this.activityComponent.markNotificationReadUseCase(), ScreenProvider.this.activityComponent.notificationActionsUseCase(), (notificationdata.NotificationRepository) ScreenProvider.this.component.notificationRepositoryProvider.get());
                            }
                        };
                    case 19:
                        // The offer id here is a String, unlike the long ids used for
                        // notifications and loan offers.
                        return (T) new ge.bog.offers.presentation.details.OfferDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.offers.presentation.details.OfferDetailsViewModel create(String offerId) {
                                return new ge.bog.offers.presentation.details.OfferDetailsViewModel(offerId, ScreenProvider.this.activityComponent.offerDetailsUseCase(), ScreenProvider.this.activityComponent.offerActivationUseCase());
                            }
                        };
                    case 20:
                        return (T) new ge.bog.offers.presentation.filter.OfferFilterViewModel.Factory() {
                            @Override
                            public ge.bog.offers.presentation.filter.OfferFilterViewModel create(offermodel.OfferFilterArgs args) {
                                return new ge.bog.offers.presentation.filter.OfferFilterViewModel(args, ScreenProvider.this.activityComponent.offerFilterUseCase());
                            }
                        };
                    case 21:
                        return (T) new ge.bog.offers.presentation.leading.LeadingOffersViewModel.Factory() {
                            @Override
                            public ge.bog.offers.presentation.leading.LeadingOffersViewModel create(offermodel.LeadingOffersArgs args) {
                                return new ge.bog.offers.presentation.leading.LeadingOffersViewModel(args, ScreenProvider.this.activityComponent.leadingOffersUseCase());
                            }
                        };
                    case 22:
                        return (T) new ge.bog.offers.presentation.list.OfferListViewModel.Factory() {
                            @Override
                            public ge.bog.offers.presentation.list.OfferListViewModel create(offermodel.OfferListArgs args) {
                                return new ge.bog.offers.presentation.list.OfferListViewModel(args, ScreenProvider.this.activityComponent.offerListUseCase());
                            }
                        };
                    case 23:
                        // Both the repository and the authorization state holder come from
                        // app-level providers. Every view model created here therefore gets
                        // whatever those providers return at create time.
                        return (T) new ge.bog.openbanking.presentation.authorization.OpenBankingAuthorizationViewModel.Factory() {
                            @Override
                            public ge.bog.openbanking.presentation.authorization.OpenBankingAuthorizationViewModel create(openbankingmodel.AuthorizationArgs args) {
                                return new ge.bog.openbanking.presentation.authorization.OpenBankingAuthorizationViewModel(args, ScreenProvider.this.activityComponent.openBankingAuthorizationUseCase(),
                                        (openbankingdata.OpenBankingRepository) ScreenProvider.this.component.openBankingRepositoryProvider.get(),
                                        (ge.bog.openbanking.presentation.authorization.AuthorizationStateHolder) ScreenProvider.this.component.authorizationStateHolderProvider.get());
                            }
                        };
                    case 24:
                        // bankId and bankName are forwarded unchanged, followed by the
                        // activity-level accounts use case.
                        return (T) new ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsViewModel.Factory() {
                            @Override
                            public ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsViewModel create(int bankId, String bankName) {
                                return new ge.bog.openbanking.presentation.otherbanks.accounts.OtherBankAccountsViewModel(bankId, bankName,
                                        ScreenProvider.this.activityComponent.otherBankAccountsUseCase());
                            }
                        };
                    case 25:
                        return (T) new ge.bog.openbanking.presentation.otherbanks.details.OtherBankDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.openbanking.presentation.otherbanks.details.OtherBankDetailsViewModel create(otherbanksmodel.OtherBankArgs args) {
                                return new ge.bog.openbanking.presentation.otherbanks.details.OtherBankDetailsViewModel(args, ScreenProvider.this.activityComponent.otherBankDetailsUseCase());
                            }
                        };
                    case 26:
                        // Builds a new PackagePriceFormatter for every view model; id 27 does the
                        // same, so the two never share a formatter through this code.
                        return (T) new ge.bog.packages.presentation.checkout.PackageCheckoutViewModel.Factory() {
                            @Override
                            public ge.bog.packages.presentation.checkout.PackageCheckoutViewModel create(ge.bog.packages.presentation.checkout.PackageCheckoutArgs args) {
                                return new ge.bog.packages.presentation.checkout.PackageCheckoutViewModel(args, ScreenProvider.this.activityComponent.packageCheckoutUseCase(), new packageui.PackagePriceFormatter());
                            }
                        };
                    case 27:
                        return (T) new ge.bog.packages.presentation.list.PackageListViewModel.Factory() {
                            // The selectable flag is passed between the args and the two
                            // activity-level package use cases.
                            @Override
                            public ge.bog.packages.presentation.list.PackageListViewModel create(packagemodel.PackageListArgs args, boolean selectable) {
                                return new ge.bog.packages.presentation.list.PackageListViewModel(args, selectable, ScreenProvider.this.activityComponent.packageListUseCase(),
                                        ScreenProvider.this.activityComponent.currentPackageUseCase(), new packageui.PackagePriceFormatter());
                            }
                        };
                    case 28:
                        return (T) new ge.bog.packages.presentation.evvavia.PackageEvvaviaViewModel.Factory() {
                            @Override
                            public ge.bog.packages.presentation.evvavia.PackageEvvaviaViewModel create(ge.bog.packages.presentation.evvavia.PackageEvvaviaArgs args) {
                                return new ge.bog.packages.presentation.evvavia.PackageEvvaviaViewModel(args, ScreenProvider.this.activityComponent.packageEvvaviaUseCase(),
                                        ScreenProvider.this.activityComponent.packageDocumentUseCase());
                            }
                        };
                    case 29:
                        // templateId is a boxed Long and may be null, while serviceId is a
                        // primitive int. Five activity-level payment use cases follow the two ids.
                        return (T) new ge.bog.payments.presentation.form.PaymentFormViewModel.Factory() {
                            @Override
                            public ge.bog.payments.presentation.form.PaymentFormViewModel create(int serviceId, Long templateId) {
                                return new ge.bog.payments.presentation.form.PaymentFormViewModel(serviceId, templateId, ScreenProvider.this.activityComponent.paymentFormUseCase(),
                                        ScreenProvider.this.activityComponent.paymentCommissionUseCase(), ScreenProvider.this.activityComponent.paymentValidationUseCase(), ScreenProvider.this.activityComponent.paymentAccountsUseCase(), ScreenProvider.this.activityComponent.paymentSubmitUseCase());
                            }
                        };
                    case 30:
                        // Unlike the other ids, this returns a StringValue object rather than a
                        // factory. It is built immediately from the app-level stringValueProvider,
                        // so the string is read at get() time, not later.
                        return (T) new ge.bog.shared.StringValue((String) component.stringValueProvider.get());
                    case 31:
                        // Mirrors id 2: two ids forwarded, then five activity-level account use
                        // cases, and last the app-level product preferences.
                        return (T) new AccountDetailsViewModel.Factory() {
                            @Override
                            public AccountDetailsViewModel create(long accountId, List<Long> accountIds) {
                                return new AccountDetailsViewModel(accountId, accountIds, ScreenProvider.this.activityComponent.accountDetailsUseCase(), ScreenProvider.this.activityComponent.accountStatementUseCase(), ScreenProvider.this.activityComponent.accountCardsUseCase(),
                                        ScreenProvider.this.activityComponent.accountActionsUseCase(), ScreenProvider.this.activityComponent.accountRequisitesUseCase(), (productcommon.ProductPreferences) ScreenProvider.this.component.productPreferencesProvider.get());
                            }
                        };
                    case 32:
                        // The request id is a primitive long and goes first, then the details and
                        // confirm use cases.
                        return (T) new ge.bog.qrauthorization.presentation.authdetails.QrAuthorizationDetailsViewModel.Factory() {
                            @Override
                            public ge.bog.qrauthorization.presentation.authdetails.QrAuthorizationDetailsViewModel create(long requestId) {
                                return new ge.bog.qrauthorization.presentation.authdetails.QrAuthorizationDetailsViewModel(requestId, ScreenProvider.this.activityComponent.qrAuthorizationDetailsUseCase(),
                                        ScreenProvider.this.activityComponent.qrAuthorizationConfirmUseCase());
                            }
                        };
                    case 33:
                        // Needs three activity-level statement use cases besides the caller's
                        // args.
                        return (T) new ge.bog.statement.presentation.filter.StatementFilterViewModel.Factory() {
                            @Override
                            public ge.bog.statement.presentation.filter.StatementFilterViewModel create(ge.bog.statement.presentation.filter.StatementFilterArgs args) {
                                return new ge.bog.statement.presentation.filter.StatementFilterViewModel(args, ScreenProvider.this.activityComponent.statementFilterUseCase(),
                                        ScreenProvider.this.activityComponent.statementAccountsUseCase(), ScreenProvider.this.activityComponent.statementCategoriesUseCase());
                            }
                        };
                    default:
                        // Any id outside 0 to 33 reaches here. For example, id 34 throws
                        // AssertionError(34) instead of returning null.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Fragment-level component. Its fragment injectors read view-model factories from its provider
     * fields, and its helpers build use cases from app-level repositories.
     */
    private static final class FragmentComponentImpl extends ComponentBase {
        private Provider<cards.CardDetailsViewModel.Factory> cardDetailsViewModelFactoryProvider;
        private Provider<templates.TemplateListViewModel.Factory> templateListViewModelFactoryProvider;
        private Provider<templatedetails.TemplateDetailsViewModel.Factory> templateDetailsViewModelFactoryProvider;
        private Provider<templateedit.TemplateEditViewModel.Factory> templateEditViewModelFactoryProvider;
        private Provider<templatedelete.TemplateDeleteViewModel.Factory> templateDeleteViewModelFactoryProvider;
        private Provider<transferhistory.TransferHistoryViewModel.Factory> transferHistoryViewModelFactoryProvider;
        private Provider<transferconfirm.TransferConfirmViewModel.Factory> transferConfirmViewModelFactoryProvider;
        private Provider<transferresult.TransferResultViewModel.Factory> transferResultViewModelFactoryProvider;
        private Provider<transferlimits.TransferLimitsViewModel.Factory> transferLimitsViewModelFactoryProvider;
        private Provider<transferform.TransferFormViewModel.Factory> transferFormViewModelFactoryProvider;
        private Provider<accountpicker.AccountPickerViewModel.Factory> accountPickerViewModelFactoryProvider;
        private Provider<applicationform.ApplicationFormViewModel.Factory> applicationFormViewModelFactoryProvider;
        private Provider<authsettings.AuthSettingsViewModel.Factory> authSettingsViewModelFactoryProvider;
        private Provider<biometrics.BiometricsViewModel.Factory> biometricsViewModelFactoryProvider;
        private Provider<cardlimits.CardLimitsViewModel.Factory> cardLimitsViewModelFactoryProvider;
        private Provider<cardorder.CardOrderViewModelFactory> cardOrderViewModelFactoryProvider;
        private Provider<contacts.ContactListViewModel.Factory> contactListViewModelFactoryProvider;
        private Provider<dashboard.DashboardViewModel.Factory> dashboardViewModelFactoryProvider;
        private Provider<dashboardwidgets.WidgetSettingsViewModel.Factory> widgetSettingsViewModelFactoryProvider;
        private Provider<dashboardbanners.BannerViewModel.Factory> bannerViewModelFactoryProvider;
        private Provider<loanapplication.LoanApplicationViewModel.Factory> loanApplicationViewModelFactoryProvider;
        private Provider<loanschedule.LoanScheduleViewModel.Factory> loanScheduleViewModelFactoryProvider;
        private Provider<loanrequest.LoanRequestViewModel.Factory> loanRequestViewModelFactoryProvider;
        private Provider<loan.repayment.LoanRepaymentViewModel.Factory> loanRepaymentViewModelFactoryProvider;
        private Provider<loancalculator.LoanCalculatorViewModel.Factory> loanCalculatorViewModelFactoryProvider;
        private Provider<loancontract.LoanContractViewModel.Factory> loanContractViewModelFactoryProvider;
        private Provider<loanstatus.LoanStatusViewModel.Factory> loanStatusViewModelFactoryProvider;
        private Provider<merchantmap.MerchantMapViewModel.Factory> merchantMapViewModelFactoryProvider;
        private Provider<merchantlist.MerchantListViewModel.Factory> merchantListViewModelFactoryProvider;
        private Provider<notificationlist.NotificationListViewModel.Factory> notificationListViewModelFactoryProvider;
        private Provider<paymenttemplates.PaymentTemplateViewModel.Factory> paymentTemplateViewModelFactoryProvider;
        private Provider<paymentsearch.PaymentSearchViewModel.Factory> paymentSearchViewModelFactoryProvider;
        private final FragmentComponentImpl self = this;
        /**
         * The three parent components are final and set only in the constructor. The helper
         * methods below read the app component for repositories and the activity component for the
         * loan formatter.
         */
        private final AppComponentImpl component;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        private FragmentComponentImpl(AppComponentImpl component,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, Fragment fragment) {
            this.component = component;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        private settingsdomain.GetSettingsUseCase getSettingsUseCase() {
            // Each call makes a new GetSettingsUseCase around the repository returned by the
            // app-level settingsRepositoryProvider at that moment.
            return new settingsdomain.GetSettingsUseCase((settingsdata.SettingsRepository) component.settingsRepositoryProvider.get());
        }

        private loanschedule.LoanScheduleFragment injectLoanScheduleFragment(loanschedule.LoanScheduleFragment fragment) {
            // Reads loanScheduleViewModelFactoryProvider at injection time. That field has to be
            // assigned before a LoanScheduleFragment is injected.
            loanschedule.LoanScheduleFragmentInjector.injectViewModelFactory(fragment, loanScheduleViewModelFactoryProvider.get());
            return fragment;
        }

        private openbankingdata.OpenBankingLocalStore openBankingLocalStore() {
            // Builds a new local store on every call, using the application Context that
            // ContextFactory obtains from the app component's applicationContextModule.
            return new openbankingdata.OpenBankingLocalStore(appcontext.ContextFactory.provideContext(component.applicationContextModule));
        }

        private cardsdomain.GetCardsUseCase getCardsUseCase() {
            // A fresh use case per call, wrapping the cards repository from the app-level
            // provider.
            return new cardsdomain.GetCardsUseCase((cardsdata.CardsRepository) component.cardsRepositoryProvider.get());
        }

        private transferscreen.TransferFragment injectTransferFragment(transferscreen.TransferFragment fragment) {
            // Only the navigator is injected into TransferFragment; no view-model factory is set
            // here.
            ge.bog.transfers.presentation.transfer.TransferFragmentInjector.injectNavigator(fragment, (navigation.Navigator) component.navigatorProvider.get());
            return fragment;
        }

        private loandomain.GetLoansUseCase getLoansUseCase() {
            // Mixes scopes: the loan repository comes from the app component and the formatter
            // from the activity component.
            return new loandomain.GetLoansUseCase((loan.repository.LoanRepository) component.loanRepositoryProvider.get(), activityComponent.loanFormatter());
        }

        private bankconsent.ConsentUseCase consentUseCase() {
            // Calls openBankingLocalStore(), so each consent use case gets its own newly built
            // store rather than sharing one.
            return new bankconsent.ConsentUseCase(openBankingLocalStore());
        }

        private merchantmap.MerchantMapFragment injectMerchantMapFragment(merchantmap.MerchantMapFragment fragment) {
            // Same pattern as the loan schedule injector: the merchant map factory provider is
            // read when the fragment is injected.
            merchantmap.MerchantMapFragmentInjector.injectViewModelFactory(fragment, merchantMapViewModelFactoryProvider.get());
            return fragment;
        }

        private templatesdomain.GetTemplatesUseCase getTemplatesUseCase() {
            return new templatesdomain.GetTemplatesUseCase((templatesdata.TemplatesRepository) component.templatesRepositoryProvider.get());
        }

        private notificationfilter.NotificationFilterUseCase notificationFilterUseCase() {
            // Java evaluates the four arguments left to right, so the type, category, period and
            // status use cases are created in that order.
            return new notificationfilter.NotificationFilterUseCase(notificationTypesUseCase(), notificationCategoriesUseCase(), notificationPeriodUseCase(), notificationStatusUseCase());
        }

        private ge.bog.dashboard.presentation.quicklinks.edit.QuickLinksEditFragment injectQuickLinksEditFragment(ge.bog.dashboard.presentation.quicklinks.edit.QuickLinksEditFragment fragment) {
            // Only the navigator is set, cast from the app-level navigatorProvider.
            quicklinks.QuickLinksEditFragmentInjector.injectNavigator(fragment, (navigation.Navigator) component.navigatorProvider.get());
            return fragment;
        }

        private openbankingdata.BankAccountsUseCase bankAccountsUseCase() {
            // Returns a new use case over the bank accounts repository from the app-level provider
            // on each call.
            return new openbankingdata.BankAccountsUseCase((bankaccounts.BankAccountsRepository) component.bankAccountsRepositoryProvider.get());
        }

        private settingsdomain.UpdateSettingsUseCase updateSettingsUseCase() {
            // Built over the same settingsRepositoryProvider as the get and reset helpers.
            return new settingsdomain.UpdateSettingsUseCase((settingsdata.SettingsRepository) component.settingsRepositoryProvider.get());
        }

        private templatedetailsui.TemplateDetailsFragment injectTemplateDetailsFragment(templatedetailsui.TemplateDetailsFragment fragment) {
            // The navigator is injected before the view-model factory. Both come from providers
            // read during this call, and the same fragment object is returned.
            templatedetailsui.TemplateDetailsFragmentInjector.injectNavigator(fragment, (navigation.Navigator) component.navigatorProvider.get());
            templatedetailsui.TemplateDetailsFragmentInjector.injectViewModelFactory(fragment, templateDetailsViewModelFactoryProvider.get());
            return fragment;
        }

        private settingsdomain.ResetSettingsUseCase resetSettingsUseCase() {
            // Like the get and update helpers, this creates a separate use case per call over the
            // settings repository provider.
            return new settingsdomain.ResetSettingsUseCase((settingsdata.SettingsRepository) component.settingsRepositoryProvider.get());
        }

        private templatesdomain.DeleteTemplateUseCase deleteTemplateUseCase() {
            // Uses the same templatesRepositoryProvider as getTemplatesUseCase, building a new
            // delete use case each time it is called.
            return new templatesdomain.DeleteTemplateUseCase((templatesdata.TemplatesRepository) component.templatesRepositoryProvider.get());
        }
    }
}
