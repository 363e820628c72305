/*
 * Connects a tree of dependency scopes. A root Builder fills in default modules, requires an
 * application context module, and creates the singleton-level object. Nested builders create the
 * service, activity-retained, activity, fragment, view-model and scoped-data objects, and each one
 * passes in the parent objects it was built with. Every builder takes its required input through a
 * setter that rejects null, and checks again in build() that the input was supplied. At fragment
 * level, an integer id selects a view-model factory. That factory combines the caller's arguments
 * with use cases, interactors and providers drawn from the fragment, activity or singleton
 * objects, and it gathers them only when create() runs.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import ge.bog.notifications.fcm.MessagingService;

public final class AppComponent {

    /**
     * Wraps one ScopeData value passed in through ScopedDataCBuilder and hands that same instance
     * back from scopeData(). The singleton reference is captured at construction alongside it.
     */
    private static final class ScopedDataCImpl extends app.di.ScopedDataC {
        private final ScopedDataCImpl scopedDataCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ge.bog.shared.data.model.ScopeData scopeData;

        @Override
        public ge.bog.shared.data.model.ScopeData scopeData() {
            // The builder has already refused null and checked that the value was set, so this
            // returns a non-null ScopeData for the whole life of the object.
            return scopeData;
        }

        /**
         * Private, so ScopedDataCBuilder.build() is the only route to an instance, and that route
         * runs the builder's checks first.
         */
        private ScopedDataCImpl(SingletonCImpl singletonCImpl, ge.bog.shared.data.model.ScopeData scopeData) {
            this.singletonCImpl = singletonCImpl;
            this.scopeData = scopeData;
        }
    }

    /**
     * Performs member injection for the messaging service. It fetches the push token manager from
     * the singleton level at the moment injection is requested.
     */
    private static final class ServiceCImpl extends app.di.ServiceC {
        private final ServiceCImpl serviceCImpl = this;
        private final SingletonCImpl singletonCImpl;

        /**
         * Resolves the dependency by calling get() on the singleton's pushTokenManagerProvider,
         * once per injection, and hands it to the injector's static setter. It returns the same
         * service object it was given, so callers can chain on it.
         */
        private MessagingService injectMembers(MessagingService service) {
            ge.bog.notifications.fcm.MessagingServiceInjector.injectPushTokenManager(service,
                    singletonCImpl.pushTokenManagerProvider.get());
            return service;
        }

        @Override
        public void injectMessagingService(MessagingService service) {
            // The public entry point simply delegates. It discards the returned service, because
            // injection mutates the passed object in place.
            injectMembers(service);
        }

        /**
         * Created only by ServiceCBuilder.build(), after that builder has confirmed that a
         * non-null Service was supplied.
         */
        private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Owns the lifecycle object for state that outlives a single activity instance. It also acts
     * as the parent from which activity-level builders are made.
     */
    private static final class ActivityRetainedCImpl extends app.di.ActivityRetainedC {
        /**
         * Not final because initialize() assigns it after the field initializers run. It is set
         * exactly once, from the constructor.
         */
        private supply.Provider<hiltlifecycle.ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
        /**
         * Field initializers run before the constructor body, so this self-reference is already
         * non-null when initialize() hands it to SwitchingProvider. It is also non-null when
         * activityComponentBuilder() passes it on.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private final SingletonCImpl singletonCImpl;

        private void initialize() {
            // Id 0 is the only id this class's SwitchingProvider accepts. Any other id would fail
            // with AssertionError on the first get(), not at this point.
            provideActivityRetainedLifecycleProvider = injection.ProviderCache.cached(
                    new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public hiltlifecycle.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Safe to call on any constructed instance, because the constructor runs initialize()
            // before returning.
            return provideActivityRetainedLifecycleProvider.get();
        }

        @Override
        public app.di.ActivityComponentBuilder activityComponentBuilder() {
            // Every call returns a fresh ActivityCBuilder tied to this retained object and its
            // singleton. Activities built from separate builders therefore share the same retained
            // parent.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            // This must be assigned before initialize(). SwitchingProvider copies singletonCImpl
            // at construction, so running initialize() first would leave the provider holding
            // null.
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        /**
         * A single-id provider. get() ignores the stored scope references and calls a static
         * factory method.
         */
        private static final class SwitchingProvider<T> implements supply.Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Guards the one supported id. A mismatch throws AssertionError carrying the bad
                // id, for example AssertionError(3) for id 3.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Unchecked cast to T. It holds only when T is ActivityRetainedLifecycle, which is
                // how the field that wraps this provider is declared.
                return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * The fragment-level object. Its SwitchingProvider reaches back into it and into the activity
     * and singleton objects to collect constructor arguments for view models.
     */
    private static final class FragmentCImpl extends app.di.FragmentC {
        private final FragmentCImpl fragmentCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityCImpl activityCImpl;

        /**
         * Built only by FragmentCBuilder.build(), which has already checked that a non-null
         * Fragment was supplied.
         */
        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityCImpl = activityCImpl;
        }

        /** Creates the factory selected by {@code id}. */
        private static final class SwitchingProvider<T> implements supply.Provider<T> {
            /**
             * These four references let each factory branch reach dependencies at any level. Which
             * level a given argument comes from is fixed per case below.
             */
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ActivityCImpl activityCImpl;
            private final FragmentCImpl fragmentCImpl;
            /**
             * Selects the switch branch in get(). Valid values run from 0 to 31, and anything else
             * reaches the default branch.
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.fragmentCImpl = fragmentCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Each get() builds a new factory object. Dependencies are resolved only when that
                // factory's create() runs, because the anonymous classes read them through
                // SwitchingProvider.this. For example, get() on id 1 returns a factory, and only a
                // later create("c1") calls fragmentCImpl.cardDetailsUseCase().
                switch (id) {
                    case 0:
                        // Case 0 takes nothing from any component. Both caller arguments go
                        // straight into the view model constructor.
                        return (T) new accounts.AccountDetailsViewModel.Factory() {
                            @Override
                            public accounts.AccountDetailsViewModel create(accountsdata.Account account, Long accountId) {
                                return new accounts.AccountDetailsViewModel(account, accountId);
                            }
                        };
                    case 1:
                        // Case 1 pairs the caller's card id with a use case asked from the
                        // fragment object on every create(). Two create() calls therefore make two
                        // separate cardDetailsUseCase() requests.
                        return (T) new cards.CardDetailsViewModel.Factory() {
                            @Override
                            public cards.CardDetailsViewModel create(String cardId) {
                                return new cards.CardDetailsViewModel(cardId,
                                        SwitchingProvider.this.fragmentCImpl.cardDetailsUseCase());
                            }
                        };
                    case 2:
                        // Case 2 passes the request first, then the use case, then the validator.
                        // The validator is fetched from the fragment object on each create(), just
                        // like the use case.
                        return (T) new cardorder.CardOrderViewModel.Factory() {
                            @Override
                            public cardorder.CardOrderViewModel create(cardorderdata.CardOrderRequest request) {
                                return new cardorder.CardOrderViewModel(request,
                                        SwitchingProvider.this.fragmentCImpl.cardOrderUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.cardOrderValidator());
                            }
                        };
                    case 3:
                        return (T) new cardlimits.CardLimitsViewModel.Factory() {
                            @Override
                            public cardlimits.CardLimitsViewModel create(String cardId) {
                                return new cardlimits.CardLimitsViewModel(cardId,
                                        SwitchingProvider.this.fragmentCImpl.cardLimitsUseCase());
                            }
                        };
                    case 4:
                        return (T) new cardpin.CardPinViewModel.Factory() {
                            @Override
                            public cardpin.CardPinViewModel create(String cardId) {
                                return new cardpin.CardPinViewModel(cardId,
                                        SwitchingProvider.this.fragmentCImpl.cardPinUseCase());
                            }
                        };
                    case 5:
                        // Case 5 returns a plain factory instance and passes it no component
                        // dependencies, unlike every anonymous factory in this switch.
                        return (T) new onboarding.OnboardingViewModelFactory();
                    case 6:
                        // Case 6 mixes levels: the exchange use case comes from the fragment
                        // object, and the analytics tracker comes from the singleton's
                        // analyticsTrackerProvider.get() at create time.
                        return (T) new currency.CurrencyExchangeViewModel.Factory() {
                            @Override
                            public currency.CurrencyExchangeViewModel create(currencydata.ExchangeArgs args) {
                                return new currency.CurrencyExchangeViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.currencyExchangeUseCase(),
                                        SwitchingProvider.this.singletonCImpl.analyticsTrackerProvider.get());
                            }
                        };
                    case 7:
                        return (T) new deposits.DepositViewModel.Factory() {
                            @Override
                            public deposits.DepositViewModel create(deposits.DepositArgs args) {
                                // Case 7 passes seven fragment-level use cases in a fixed order
                                // after the args. The order must match the DepositViewModel
                                // constructor positions, or arguments of the same type would be
                                // swapped without any error.
                                return new deposits.DepositViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.getDepositUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.depositInterestUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.depositActionsUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.depositStatementUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.depositSettingsUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.depositConfigUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.depositDocumentsUseCase());
                            }
                        };
                    case 8:
                        return (T) new ge.bog.deposits.presentation.goal.DepositGoalViewModel.Factory() {
                            @Override
                            public ge.bog.deposits.presentation.goal.DepositGoalViewModel create(depositgoaldata.GoalArgs args) {
                                // Case 8 makes a new GoalMapper directly for each view model,
                                // instead of obtaining one from a component.
                                return new ge.bog.deposits.presentation.goal.DepositGoalViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.depositGoalUseCase(),
                                        new ge.bog.deposits.presentation.goal.GoalMapper());
                            }
                        };
                    case 9:
                        return (T) new depositrename.DepositRenameViewModel.Factory() {
                            @Override
                            public depositrename.DepositRenameViewModel create(long depositId, String name) {
                                // Case 9 puts the use case first and the caller's id and name
                                // after it, which reverses the argument-first order most cases
                                // here use.
                                return new depositrename.DepositRenameViewModel(
                                        SwitchingProvider.this.fragmentCImpl.renameDepositUseCase(), depositId, name);
                            }
                        };
                    case 10:
                        return (T) new insurance.InsuranceViewModel.Factory() {
                            @Override
                            public insurance.InsuranceViewModel create(insurancedata.InsuranceArgs args) {
                                return new insurance.InsuranceViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.insuranceUseCase());
                            }
                        };
                    case 11:
                        return (T) new loans.LoanDetailsViewModel.Factory() {
                            @Override
                            public loans.LoanDetailsViewModel create(long loanId) {
                                // Case 11 calls the singleton's loansRepository() method directly
                                // rather than going through a provider field.
                                return new loans.LoanDetailsViewModel(loanId,
                                        SwitchingProvider.this.singletonCImpl.loansRepository());
                            }
                        };
                    case 12:
                        return (T) new loanpayment.LoanPaymentViewModel.Factory() {
                            @Override
                            public loanpayment.LoanPaymentViewModel create(loanpaymentdata.LoanPaymentArgs args) {
                                // Case 12 draws the payment interactor from the singleton and two
                                // use cases from the fragment object, in that order, after the
                                // args.
                                return new loanpayment.LoanPaymentViewModel(args,
                                        SwitchingProvider.this.singletonCImpl.paymentInteractor(),
                                        SwitchingProvider.this.fragmentCImpl.loanPaymentUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.loanAccountsUseCase());
                            }
                        };
                    case 13:
                        return (T) new loanapplication.LoanApplicationViewModel.Factory() {
                            @Override
                            public loanapplication.LoanApplicationViewModel create(
                                    loanapplication.LoanApplicationArgs args) {
                                // Case 13 takes every dependency from the singleton level,
                                // including loanCacheProvider.get(). Cases 15 and 16 also read
                                // that provider, so any sharing between these view models follows
                                // from that provider's binding.
                                return new loanapplication.LoanApplicationViewModel(args,
                                        SwitchingProvider.this.singletonCImpl.loanCacheProvider.get(),
                                        SwitchingProvider.this.singletonCImpl.offersInteractor(),
                                        SwitchingProvider.this.singletonCImpl.documentsInteractor());
                            }
                        };
                    case 14:
                        return (T) new loanschedule.LoanScheduleViewModel.Factory() {
                            @Override
                            public loanschedule.LoanScheduleViewModel create(loanrepayment.RepaymentArgs args) {
                                // Case 14 receives RepaymentArgs, the same argument type case 16
                                // uses, and pairs it with schedule and info use cases from the
                                // fragment object.
                                return new loanschedule.LoanScheduleViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.loanScheduleUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.loanInfoUseCase());
                            }
                        };
                    case 15:
                        return (T) new loanclosing.LoanClosingViewModel.Factory() {
                            @Override
                            public loanclosing.LoanClosingViewModel create(long loanId) {
                                // Case 15 passes three fragment use cases followed by the
                                // singleton's loan cache, matching the order of the
                                // LoanClosingViewModel constructor.
                                return new loanclosing.LoanClosingViewModel(loanId,
                                        SwitchingProvider.this.fragmentCImpl.closeLoanUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.loanBalanceUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.loanFeeUseCase(),
                                        SwitchingProvider.this.singletonCImpl.loanCacheProvider.get());
                            }
                        };
                    case 16:
                        return (T) new loanrepayment.RepaymentViewModel.Factory() {
                            @Override
                            public loanrepayment.RepaymentViewModel create(loanrepayment.RepaymentArgs args) {
                                // Case 16 takes the repayment and accounts use cases from the
                                // fragment object and the loan cache from the singleton.
                                return new loanrepayment.RepaymentViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.repayLoanUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.repaymentAccountsUseCase(),
                                        SwitchingProvider.this.singletonCImpl.loanCacheProvider.get());
                            }
                        };
                    case 17:
                        return (T) new rewards.RewardsViewModel.Factory() {
                            @Override
                            public rewards.RewardsViewModel create(boolean isEnabled) {
                                // Case 17 forwards the caller's boolean unchanged. Case 19 does
                                // the same with a different use case.
                                return new rewards.RewardsViewModel(isEnabled,
                                        SwitchingProvider.this.fragmentCImpl.rewardsUseCase());
                            }
                        };
                    case 18:
                        return (T) new rewarddetails.RewardDetailsViewModel.Factory() {
                            @Override
                            public rewarddetails.RewardDetailsViewModel create(rewardsdata.Reward reward) {
                                // Case 18 forwards the caller's Reward object along with a
                                // rewards-detail use case from the fragment object.
                                return new rewarddetails.RewardDetailsViewModel(reward,
                                        SwitchingProvider.this.fragmentCImpl.rewardDetailsUseCase());
                            }
                        };
                    case 19:
                        return (T) new rewardhistory.RewardHistoryViewModel.Factory() {
                            @Override
                            public rewardhistory.RewardHistoryViewModel create(boolean isEnabled) {
                                return new rewardhistory.RewardHistoryViewModel(isEnabled,
                                        SwitchingProvider.this.fragmentCImpl.rewardHistoryUseCase());
                            }
                        };
                    case 20:
                        return (T) new payments.PaymentViewModel.Factory() {
                            @Override
                            public payments.PaymentViewModel create(paymentsdata.PaymentArgs args) {
                                // Case 20 needs only the caller's args and one fragment-level use
                                // case.
                                return new payments.PaymentViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.paymentUseCase());
                            }
                        };
                    case 21:
                        return (T) new paymenttemplate.PaymentTemplateViewModel.Factory() {
                            @Override
                            public paymenttemplate.PaymentTemplateViewModel create(String templateId) {
                                // Case 21 combines two fragment-level use cases with the
                                // singleton's session interactor and transferStoreProvider.get().
                                return new paymenttemplate.PaymentTemplateViewModel(templateId,
                                        SwitchingProvider.this.fragmentCImpl.templateUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.templatePaymentUseCase(),
                                        SwitchingProvider.this.singletonCImpl.sessionInteractor(),
                                        SwitchingProvider.this.singletonCImpl.transferStoreProvider.get());
                            }
                        };
                    case 22:
                        return (T) new profile.ProfileViewModel.Factory() {
                            @Override
                            public profile.ProfileViewModel create(profiledata.ProfileArgs args) {
                                return new profile.ProfileViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.profileUseCase());
                            }
                        };
                    case 23:
                        return (T) new statement.StatementViewModel.Factory() {
                            @Override
                            public statement.StatementViewModel create(String accountId,
                                    ge.bog.statement.presentation.filter.StatementFilter filter) {
                                // Case 23 passes the caller's account id and filter first, then
                                // three fragment use cases, the singleton statement selection, the
                                // fragment share interactor and the singleton analytics tracker.
                                // statementSelectionProvider is also read by case 24.
                                return new statement.StatementViewModel(accountId, filter,
                                        SwitchingProvider.this.fragmentCImpl.statementUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.statementExportUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.statementSearchUseCase(),
                                        SwitchingProvider.this.singletonCImpl.statementSelectionProvider.get(),
                                        SwitchingProvider.this.fragmentCImpl.shareInteractor(),
                                        SwitchingProvider.this.singletonCImpl.analyticsTrackerProvider.get());
                            }
                        };
                    case 24:
                        return (T) new statementdetails.StatementDetailsViewModel.Factory() {
                            @Override
                            public statementdetails.StatementDetailsViewModel create(
                                    statementdetails.StatementDetailsArgs args) {
                                // Case 24 passes six fragment-level transaction use cases in fixed
                                // order, and ends with the singleton's statement selection.
                                return new statementdetails.StatementDetailsViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.transactionDetailsUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.transactionReceiptUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.repeatTransactionUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.transactionCategoryUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.transactionNoteUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.transactionDocumentUseCase(),
                                        SwitchingProvider.this.singletonCImpl.statementSelectionProvider.get());
                            }
                        };
                    case 25:
                        return (T) new statementreceipt.ReceiptViewModel.Factory() {
                            @Override
                            public statementreceipt.ReceiptViewModel create(statementreceipt.ReceiptArgs args) {
                                // Case 25 is the only branch that reads from activityCImpl: its
                                // receipt use case comes from the activity level, not the fragment
                                // level.
                                return new statementreceipt.ReceiptViewModel(args,
                                        SwitchingProvider.this.activityCImpl.receiptUseCase());
                            }
                        };
                    case 26:
                        return (T) new app.transfer.input.TransferDetailsViewModel.Factory() {
                            @Override
                            public app.transfer.input.TransferDetailsViewModel create(long transferId) {
                                // Case 26 pairs the caller's transfer id with a fragment-level
                                // details use case.
                                return new app.transfer.input.TransferDetailsViewModel(transferId,
                                        SwitchingProvider.this.fragmentCImpl.transferDetailsUseCase());
                            }
                        };
                    case 27:
                        return (T) new billpayment.BillPaymentViewModel.Factory() {
                            @Override
                            public billpayment.BillPaymentViewModel create(billpayment.BillPaymentArgs args) {
                                // Case 27 puts the caller's args last, after three fragment use
                                // cases and three singleton interactors.
                                return new billpayment.BillPaymentViewModel(
                                        SwitchingProvider.this.fragmentCImpl.billPaymentUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.billProvidersUseCase(),
                                        SwitchingProvider.this.fragmentCImpl.billDebtUseCase(),
                                        SwitchingProvider.this.singletonCImpl.paymentLimitsInteractor(),
                                        SwitchingProvider.this.singletonCImpl.commissionInteractor(),
                                        SwitchingProvider.this.singletonCImpl.sessionInteractor(), args);
                            }
                        };
                    case 28:
                        return (T) new billhistory.BillHistoryViewModel.Factory() {
                            @Override
                            public billhistory.BillHistoryViewModel create(String id) {
                                // Cases 28 to 30 share one pattern: a caller string id followed by
                                // a single fragment-level use case.
                                return new billhistory.BillHistoryViewModel(id,
                                        SwitchingProvider.this.fragmentCImpl.billHistoryUseCase());
                            }
                        };
                    case 29:
                        return (T) new billtemplates.BillTemplatesViewModel.Factory() {
                            @Override
                            public billtemplates.BillTemplatesViewModel create(String id) {
                                return new billtemplates.BillTemplatesViewModel(id,
                                        SwitchingProvider.this.fragmentCImpl.billTemplatesUseCase());
                            }
                        };
                    case 30:
                        return (T) new billdetails.BillDetailsViewModel.Factory() {
                            @Override
                            public billdetails.BillDetailsViewModel create(String id) {
                                return new billdetails.BillDetailsViewModel(id,
                                        SwitchingProvider.this.fragmentCImpl.billDetailsUseCase());
                            }
                        };
                    case 31:
                        return (T) new billform.BillFormViewModel.Factory() {
                            @Override
                            public billform.BillFormViewModel create(billform.BillFormScreen.Args args) {
                                // Case 31 makes a new BillFieldValidator directly for each view
                                // model, alongside the fragment's form use case.
                                return new billform.BillFormViewModel(args,
                                        SwitchingProvider.this.fragmentCImpl.billFormUseCase(),
                                        new bills.BillFieldValidator());
                            }
                        };
                    default:
                        // Reached for any id outside 0 to 31. The AssertionError carries the id,
                        // for example AssertionError(32).
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the single required ScopeData before creating a ScopedDataCImpl bound to the
     * singleton.
     */
    private static final class ScopedDataCBuilder implements scopedata.ScopedDataComponent.Builder {
        private ge.bog.shared.data.model.ScopeData scopeData;
        private final SingletonCImpl singletonCImpl;

        @Override
        public app.di.ScopedDataC build() {
            // The setter already refuses null, so this check covers the case where scopeData(...)
            // was never called before build().
            injection.Checks.checkBuilderRequirement(scopeData, ge.bog.shared.data.model.ScopeData.class);
            return new ScopedDataCImpl(singletonCImpl, scopeData);
        }

        @Override
        public ScopedDataCBuilder scopeData(ge.bog.shared.data.model.ScopeData scopeData) {
            // Calling the setter twice keeps only the last value. It returns this so a caller can
            // chain straight into build().
            this.scopeData = injection.Checks.checkNotNull(scopeData);
            return this;
        }

        private ScopedDataCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Requires a Service before building. The built ServiceCImpl injects members into the
     * messaging service.
     */
    private static final class ServiceCBuilder implements app.di.ServiceComponentBuilder {
        private Service service;
        private final SingletonCImpl singletonCImpl;

        @Override
        public app.di.ServiceC build() {
            injection.Checks.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // Null is rejected here, so a later build() can fail only when the setter was never
            // called.
            this.service = injection.Checks.checkNotNull(service);
            return this;
        }

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Requires both a SavedStateHandle and a ViewModelLifecycle. They can be set in either order,
     * because both are checked together in build().
     */
    private static final class ViewModelCBuilder implements app.di.ViewModelComponentBuilder {
        private androidx.lifecycle.SavedStateHandle savedStateHandle;
        private hiltlifecycle.ViewModelLifecycle viewModelLifecycle;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        @Override
        public app.di.ViewModelC build() {
            // Checks savedStateHandle first. When neither value was set, the reported missing
            // requirement is the SavedStateHandle.
            injection.Checks.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
            injection.Checks.checkBuilderRequirement(viewModelLifecycle, hiltlifecycle.ViewModelLifecycle.class);
            // Passes both the singleton and activity-retained parents, so the view-model object
            // can reach dependencies from either level.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            // Rejects null before storing, so build() only has to detect the case where the setter
            // was never called.
            savedStateHandle = injection.Checks.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(hiltlifecycle.ViewModelLifecycle lifecycle) {
            viewModelLifecycle = injection.Checks.checkNotNull(lifecycle);
            return this;
        }

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Carries the singleton, activity-retained and activity parents down to a new FragmentCImpl.
     * The only extra input is the Fragment itself.
     */
    private static final class FragmentCBuilder implements app.di.FragmentComponentBuilder {
        private Fragment fragment;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        @Override
        public app.di.FragmentC build() {
            injection.Checks.checkBuilderRequirement(fragment, Fragment.class);
            // The activity object given here is the one case 25 of the fragment SwitchingProvider
            // later reads.
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = injection.Checks.checkNotNull(fragment);
            return this;
        }

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Takes the Activity through its setter. Each build() creates a new ActivityCImpl under the
     * retained parent this builder was made from.
     */
    private static final class ActivityCBuilder implements app.di.ActivityComponentBuilder {
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = injection.Checks.checkNotNull(activity);
            return this;
        }

        @Override
        public app.di.ActivityC build() {
            // Fails when activity(...) was never called. A null argument would already have been
            // refused by the setter.
            injection.Checks.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Needs no inputs, so build() succeeds as soon as the builder exists. Each call creates a
     * separate ActivityRetainedCImpl.
     */
    private static final class ActivityRetainedCBuilder implements app.di.ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonCImpl;

        @Override
        public app.di.ActivityRetainedC build() {
            // The new instance runs initialize() inside its constructor, so its lifecycle provider
            // is ready as soon as build() returns.
            return new ActivityRetainedCImpl(singletonCImpl);
        }

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Root entry point. Only the application context module has a setter on this builder, and
     * every other module falls back to a default in build().
     */
    public static final class Builder {
        private core.CoreModule coreModule;
        private application.ApplicationModule applicationModule;
        private appcontext.ApplicationContextModule applicationContextModule;
        private data.DataModule dataModule;
        private app.di6.NetworkModule networkModule;
        private storage.PreferencesModule preferencesModule;
        private app.di6.StorageModule storageModule;
        private security.SecurityModule securityModule;
        private storage.DatabaseModule databaseModule;
        private session.SessionModule sessionModule;
        private chat.ChatModule chatModule;
        private config.ConfigModule configModule;

        public Builder applicationContextModule(appcontext.ApplicationContextModule module) {
            // Rejects null immediately, so a missing context module in build() can only mean this
            // setter was never called.
            applicationContextModule = injection.Checks.checkNotNull(module);
            return this;
        }

        /** Modules left unset get default instances; the application context module is required. */
        public app.di.SingletonC build() {
            // Defaults are filled only for modules still null. A module already set is kept as it
            // is.
            if (coreModule == null) {
                coreModule = new core.CoreModule();
            }
            if (applicationModule == null) {
                applicationModule = new application.ApplicationModule();
            }
            // A missing context module is reported only after the core and application defaults
            // have been assigned. Those defaults then stay on the builder.
            injection.Checks.checkBuilderRequirement(applicationContextModule, appcontext.ApplicationContextModule.class);
            if (dataModule == null) {
                dataModule = new data.DataModule();
            }
            if (networkModule == null) {
                networkModule = new app.di6.NetworkModule();
            }
            if (preferencesModule == null) {
                preferencesModule = new storage.PreferencesModule();
            }
            if (storageModule == null) {
                storageModule = new app.di6.StorageModule();
            }
            if (securityModule == null) {
                securityModule = new security.SecurityModule();
            }
            if (databaseModule == null) {
                databaseModule = new storage.DatabaseModule();
            }
            if (sessionModule == null) {
                sessionModule = new session.SessionModule();
            }
            if (chatModule == null) {
                chatModule = new chat.ChatModule();
            }
            if (configModule == null) {
                configModule = new config.ConfigModule();
            }
            // Argument order is fixed and must match the SingletonCImpl constructor. Several
            // arguments are module types that must not be swapped.
            return new SingletonCImpl(coreModule, applicationModule, applicationContextModule, dataModule,
                    networkModule, preferencesModule, storageModule, securityModule, databaseModule,
                    sessionModule, chatModule, configModule);
        }

        /**
         * Private, so a Builder can be created only inside AppComponent.
         */
        private Builder() {}
    }
}
