/*
 * Wires the app's dependency graph below the application level using Dagger and Hilt types: an
 * activity-retained component, an activity component, and builders for view-model and fragment
 * components. Each level keeps references to its parents (AppComponentImpl, then
 * ActivityRetainedComponentImpl, then ActivityComponentImpl) and passes them down when it creates
 * a builder or a child. That way objects built lower in the graph can reach bindings held higher
 * up. Builders collect required inputs through setters that reject null, and they refuse to build
 * until every required input is set. The activity component injects many activity types,
 * forwarding all but one inject call to a per-activity helper, and it exposes the set of
 * view-model keys together with a fresh view-model builder so view models can be created by key.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import java.util.Set;

import ge.FragmentBuilder;
import ge.ViewModelBuilder;
import ge.bog.applications.presentation.list.ApplicationListActivity;
import ge.bog.businessbank.presentation.SignInActivity;
import ge.bog.certificates.presentation.details.CertificateDetailsViewModel;
import ge.bog.contact.presentation.ContactActivity;
import ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaActivity;
import ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaViewModel;
import ge.bog.deposits.presentation.details.DepositDetailsActivity;
import ge.bog.deposits.presentation.details.DepositDetailsViewModel;
import ge.bog.deposits.presentation.goal.DepositGoalActivity;
import ge.bog.deposits.presentation.goal.DepositGoalViewModel2;
import ge.bog.loans.presentation.creditline.CreditLineActivity;
import ge.bog.loans.presentation.creditline.CreditLineViewModel;
import ge.bog.loans.presentation.details.LoanDetailsActivity;
import ge.bog.loans.presentation.details.LoanDetailsViewModel;
import ge.bog.loans.presentation.digital.details.GarreZoDetailsActivity;
import ge.bog.loans.presentation.digital.details.GarreZoDetailsViewModel;
import ge.bog.loans.presentation.digital.success.GarreZoSuccessActivity;
import ge.bog.loans.presentation.financiallimit.FinancialLimitLoanPresenter;
import ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingActivity;
import ge.bog.loans.presentation.financiallimit.landing.LimitLoanDecisionViewModel;
import ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaViewModel;
import ge.bog.loans.presentation.landing.LoanLandingActivity;
import ge.bog.loans.presentation.landing.LoansLandingViewModel;
import ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsActivity;
import ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaActivity;
import ge.bog.loans.presentation.loanofferdetails.evvavia.LoanOfferEvvaViaViewModel;
import ge.bog.loans.presentation.payment.PayLoanViewModel;
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentActivity;
import ge.bog.loans.presentation.prepayment.businessloan.BusinessLoanPrepaymentViewModel;
import ge.bog.loans.presentation.prepayment.creditline.CreditLinePrepaymentViewModel;
import ge.bog.loans.presentation.prepayment.creditline.LoanCreditLinePrepaymentActivity;
import ge.bog.loans.presentation.result.LoanResultActivity;
import ge.bog.maintenance.presentation.AppUpdateActivity;
import ge.bog.merchants.presentation.MerchantsActivity;
import ge.bog.merchants.presentation.details.MerchantOperationDetailsActivity;
import ge.bog.merchants.presentation.details.MerchantOperationDetailsViewModel;
import ge.bog.merchants.presentation.filter.OperationsFilterViewModel;
import ge.bog.notifications.presentation.details.NotificationDetailsActivity;
import ge.bog.notifications.presentation.details.NotificationDetailsViewModel;
import ge.bog.notifications.presentation.management.NotificationsManagementActivity;
import ge.bog.offers.presentation.details.BusinessOfferDetailsActivity;
import ge.bog.offers.presentation.details.BusinessOfferDetailsViewModel;
import ge.bog.offers.presentation.filter.BusinessOffersFilterViewModel;
import ge.bog.offers.presentation.leading.BusinessOfferLeadingActivity;
import ge.bog.offers.presentation.leading.OfferLeadingViewModel;
import ge.bog.offers.presentation.list.BusinessOffersActivity;
import ge.bog.offers.presentation.list.BusinessOffersViewModel;
import ge.bog.openbanking.presentation.otherbanks.details.OtherBankAccountDetailsActivity;
import ge.bog.packages.presentation.active.ActivePackageActivity;
import ge.bog.packages.presentation.list.PackageListActivity;
import ge.bog.packages.presentation.evvavia.PackageEvvaViaActivity;
import ge.bog.payments.presentation.PaymentsActivity;
import ge.bog.payments.presentation.result.GroupPaymentResultActivity;
import ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsActivity;
import ge.bog.search.presentation.SearchActivity;
import ge.bog.settings.presentation.sca.TransferScaSettingsActivity;
import ge.bog.shared.debug.DebugSettingsActivity;
import ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsActivity;
import ge.bog.signing.presentation.bulk.documents.details.SigningBulkDocumentsDetailsActivity;
import ge.bog.transfers.presentation.transfer.TransferActivity;
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity;
import javax.inject.Provider;
import internal.CachingProvider;
import dagger.internal.Preconditions;
import internal.SetBuilder;
import lifecycle.ActivityComponentHolder;
import app.di.ViewModule;
import users.UsersViewModelKey;
import viewmodel.ViewModelFactories;
import viewmodel.ViewModelFactoriesProvider;

/**
 * The suppressed unchecked warnings come from (T) casts such as the one in SwitchingProvider.get,
 * where a provider's type parameter is not checked at runtime.
 */
@SuppressWarnings("unchecked")
public final class AppComponent {
  /**
   * Sits between the application component and activity components. It owns one provider for
   * ActivityComponentHolder and hands itself, with the application component, to every activity
   * builder it creates.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Self-reference kept as a field so nested providers and builders can be given the parent.
     * Instance field initializers run before the constructor body, so it is already set when
     * initialize() runs.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Assigned only in initialize(). It is non-final because it is set after the constructor has
     * stored appComponentImpl.
     */
    private Provider<ActivityComponentHolder> componentHolderProvider;

    private void initialize() {
      // The SwitchingProvider with id 0 does the actual work. CachingProvider.provider wraps it,
      // so getActivityComponent reads through one shared provider instance instead of creating a
      // new SwitchingProvider per call.
      this.componentHolderProvider = CachingProvider.provider(new SwitchingProvider<ActivityComponentHolder>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentHolder getActivityComponent() {
      // Delegates to the provider built in initialize(). Whether repeated calls return the same
      // holder depends on the CachingProvider wrapper.
      return componentHolderProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityBuilder() {
      // Creates a new builder per call, carrying both the application component and this retained
      // component so each activity component it builds can reach both levels.
      return new ActivityBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
    }

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      // Must come after the appComponentImpl assignment, because initialize() passes
      // appComponentImpl into the SwitchingProvider, which would otherwise capture null.
      initialize();
    }

    /**
     * Produces a binding chosen by an integer id, so one class can back several providers. The two
     * component references let a branch reach either level.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * Selects the branch taken in get() and is fixed at construction.
       */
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
        // Example: the provider built in initialize() has id 0, so get() takes the first case. Any
        // id without a case, such as 1, throws AssertionError with that id as its message.
        switch (id) {
          case 0:
          // The cast to T is unchecked, so no type check happens at this point; the value is
          // whatever the Hilt lifecycle factory call returns.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandle and ViewModule that a view-model component needs, then builds a
   * ViewModelCImpl that also keeps the application and retained components this builder was
   * created with.
   */
  private static final class ViewModelComponentBuilder implements ViewModelBuilder {
    private final AppComponentImpl module;

    private final ActivityRetainedComponentImpl component;

    /**
     * Required. It stays null until setSavedStateHandle is called, and build() checks it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModule viewModelModule;

    @Override
    public BaseViewModelFactory build(
     ) {
      // Both required inputs are checked before construction. Dagger's checkBuilderRequirement
      // throws IllegalStateException naming the missing class, so calling build() without, say,
      // setViewModelModule fails instead of passing null on.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelModule, ViewModule.class);
      // Each call returns a new ViewModelCImpl. Two build() calls after the same setters pass the
      // same handle and module references to both instances.
      return new ViewModelCImpl(module, component, savedStateHandle, viewModelModule);
    }

    @Override
    public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle savedStateHandle) {
      // checkNotNull rejects null at once with a NullPointerException, so build() can only see a
      // missing handle when this setter was never called. Returning this allows chained calls in
      // either order.
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setViewModelModule(ViewModule viewModelModule) {
      // Follows the same null rule as setSavedStateHandle; calling it again replaces the earlier
      // module.
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * The constructor is private, so only code inside AppComponent can create a builder;
     * getViewModelFactories does so with the application and retained components.
     */
    private ViewModelComponentBuilder(AppComponentImpl module,
        ActivityRetainedComponentImpl component) {
      this.module = module;
      this.component = component;
    }
  }

  /**
   * Builds a FragmentComponentImpl once a Fragment is supplied. The three parent components are
   * fixed at construction, so the fragment component is tied to the activity component that
   * created this builder.
   */
  private static final class FragmentComponentBuilder implements FragmentBuilder {
    private final AppComponentImpl module;

    private final ActivityRetainedComponentImpl component;

    private final ActivityComponentImpl activity;

    private Fragment fragment;

    @Override
    public ComponentBase build(
     ) {
      // Fails with IllegalStateException if setFragment was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(module, component, activity, fragment);
    }

    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      // Null is rejected here, so a stored fragment is never null; a second call replaces the
      // first.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentComponentBuilder(AppComponentImpl module,
        ActivityRetainedComponentImpl component, ActivityComponentImpl activity) {
      this.module = module;
      this.component = component;
      this.activity = activity;
    }
  }

  /**
   * Has no setters because build() needs only the application component. Each call yields a
   * separate ActivityRetainedComponentImpl with its own provider state.
   */
  private static final class ActivityRetainedComponentBuilder
      implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl module;

    @Override
    public ActivityRetainedComponent build(
     ) {
      return new ActivityRetainedComponentImpl(module);
    }

    private ActivityRetainedComponentBuilder(AppComponentImpl module) {
      this.module = module;
    }
  }

  /**
   * Per-activity component. It injects supported activities, creates fragment builders bound to
   * itself, and supplies view-model keys plus a builder tied to the retained component.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final AppComponentImpl module;

    private final ActivityRetainedComponentImpl component;

    /**
     * Provider slots for the view-model factory types named in their type arguments. They are
     * non-final so they can be assigned after module and component are stored.
     */
    private Provider<CertificateDetailsViewModel.Factory> certificateDetailsFactoryProvider;

    private Provider<DepositDetailsViewModel.Factory> depositDetailsFactoryProvider2;

    private Provider<DepositGoalViewModel2.Factory> depositGoalFactoryProvider;

    private Provider<DepositEvvaViaViewModel.Factory> depositEvvaViaFactoryProvider;

    private Provider<LoanDetailsViewModel.LoanDetailsViewModelFactory> loanDetailsViewModelFactoryProvider;

    private Provider<PayLoanViewModel.Factory> payLoanFactoryProvider;

    private Provider<CreditLinePrepaymentViewModel.Factory> creditLinePrepaymentFactoryProvider;

    private Provider<LimitLoanDecisionViewModel.LimitLoanDecisionViewModelFactory> limitLoanDecisionViewModelFactoryProvider;

    private Provider<GarreZoDetailsViewModel.Factory> garreZoDetailsFactoryProvider;

    private Provider<LoanEvvaViaViewModel.LoanEvvaViaViewModelFactory> loanEvvaViaViewModelFactoryProvider;

    private Provider<OfferLeadingViewModel.Factory> offerLeadingFactoryProvider;

    private Provider<BusinessLoanPrepaymentViewModel.Factory> businessLoanPrepaymentFactoryProvider;

    private Provider<BusinessOffersViewModel.BusinessOffersViewModelFactory> businessOffersViewModelFactoryProvider;

    private Provider<BusinessOfferDetailsViewModel.Factory> businessOfferDetailsFactoryProvider;

    private Provider<FinancialLimitLoanPresenter.Factory> financialLimitLoanPresenterFactoryProvider;

    private Provider<NotificationDetailsViewModel.Factory> notificationDetailsFactoryProvider;

    private Provider<BusinessOffersFilterViewModel.Factory> businessOffersFilterViewModelFactoryProvider;

    private Provider<CreditLineViewModel.Factory> creditLineFragmentFactoryProvider;

    private Provider<LoansLandingViewModel.Factory> loansLandingViewModelFactoryProvider;

    private Provider<OperationsFilterViewModel.Factory> operationsFilterFactoryProvider;

    private Provider<LoanOfferEvvaViaViewModel.Factory> loanOfferEvvaViaFactoryProvider;

    private Provider<MerchantOperationDetailsViewModel.Factory> operationDetailsViewModelFactoryProvider;

    /**
     * Self-reference handed to each FragmentComponentBuilder so fragment components can reach this
     * activity level.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponentImpl module,
        ActivityRetainedComponentImpl component, Activity activityParam) {
      this.module = module;
      this.component = component;

      // Runs after module and component are assigned, so anything initProviders sets up can
      // already use both. The activity reaches initProviders as an argument, not through a field.
      initProviders(activityParam);
    }

    @Override
    public void inject(BusinessOffersActivity activity) {
      // Each inject overload forwards to a private helper for that activity type. Java picks the
      // overload from the argument's static type, so an activity referenced only as a plain
      // Activity would not reach these methods.
      injectBusinessOffersActivity(activity);
    }

    @Override
    public ViewModelFactories.InternalFactory getViewModelFactories() {
      // A new ViewModelComponentBuilder is created per call and given the retained component, not
      // this activity component, so view models built through it draw on the retained level's
      // bindings. The key set is also rebuilt on each call.
      return ViewModelFactoriesProvider.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(module, component));
    }

    @Override
    public void inject(CreditLineActivity activity) {
      injectCreditLineActivity(activity);
    }

    @Override
    public void inject(SigningBulkDocumentsActivity activity) {
      injectSigningBulkDocumentsActivity(activity);
    }

    @Override
    public void inject(FinancialLimitLandingActivity activity) {
      injectFinancialLimitLanding(activity);
    }

    @Override
    public void inject(DepositDetailsActivity activity) {
      injectDepositDetails(activity);
    }

    @Override
    public void inject(OtherBankAccountDetailsActivity activity) {
      // The helper's name differs from the activity class name; it is still the one that fills
      // OtherBankAccountDetailsActivity.
      injectOtherBankDetailsMembers(activity);
    }

    @Override
    public void inject(DepositEvvaViaActivity activity) {
      injectDepositEvvaVia(activity);
    }

    @Override
    public void inject(TransferResultActivity activity) {
      injectTransferResultActivity(activity);
    }

    @Override
    public void inject(PaymentsActivity activity) {
      injectPaymentsActivity(activity);
    }

    @Override
    public void inject(TransferActivity activity) {
      injectTransferActivity(activity);
    }

    @Override
    public void inject(NotificationsManagementActivity activity) {
      injectNotificationsManagementMembers(activity);
    }

    @Override
    public void inject(MerchantsActivity activity) {
      injectMerchantsMembers(activity);
    }

    @Override
    public void inject(BusinessOfferLeadingActivity activity) {
      injectBusinessOfferLeadingActivity(activity);
    }

    @Override
    public void inject(LoanOfferEvvaViaActivity activity) {
      injectLoanOfferEvvaVia(activity);
    }

    @Override
    public void inject(AppUpdateActivity activity) {
      injectAppUpdateActivity(activity);
    }

    @Override
    public void inject(LoanOfferDetailsActivity activity) {
      injectLoanOfferDetails(activity);
    }

    @Override
    public void inject(LoanLandingActivity activity) {
      injectLoanLanding(activity);
    }

    @Override
    public void inject(GroupPaymentResultActivity activity) {
      injectGroupPaymentResult(activity);
    }

    @Override
    public void inject(SignInActivity activity) {
      injectSignInActivity(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void inject(ApplicationListActivity activity) {
      injectApplicationListActivity(activity);
    }

    @Override
    public void inject(PackageListActivity activity) {
      injectPackageListMembers(activity);
    }

    @Override
    public void inject(LoanResultActivity activity) {
      injectLoanResult(activity);
    }

    @Override
    public void inject(LoanCreditLinePrepaymentActivity activity) {
      injectLoanCreditLinePrepayment(activity);
    }

    @Override
    public FragmentBuilder fragmentComponentBuilder() {
      // Passes this component as the activity parent, so every fragment component built from the
      // returned builder shares this same activity component.
      return new FragmentComponentBuilder(module, component, activityComponentImpl);
    }

    @Override
    public void inject(EvleRixDetailsActivity activity) {
      injectEvleRixDetailsActivity(activity);
    }

    @Override
    public void inject(LoanDetailsActivity activity) {
      injectLoanDetails(activity);
    }

    @Override
    public void inject(ContactActivity activity) {
      injectContactActivity(activity);
    }

    @Override
    public void inject(GarreZoDetailsActivity activity) {
      injectGarreZoDetails(activity);
    }

    @Override
    public void inject(MerchantOperationDetailsActivity activity) {
      injectMerchantOperationDetails(activity);
    }

    @Override
    public void inject(DepositGoalActivity activity) {
      injectDepositGoal(activity);
    }

    @Override
    public void inject(PackageEvvaViaActivity activity) {
      injectPackageEvvaViaMembers(activity);
    }

    @Override
    public void inject(ActivePackageActivity activity) {
      injectActivePackageActivity(activity);
    }

    @Override
    public void inject(GarreZoSuccessActivity activity) {
      injectGarreZoSuccess(activity);
    }

    @Override
    public void inject(SigningBulkDocumentsDetailsActivity activity) {
      injectSigningBulkDocumentsDetailsActivity(activity);
    }

    @Override
    public void inject(BusinessOfferDetailsActivity activity) {
      injectBusinessOfferDetailsActivity(activity);
    }

    @Override
    public void inject(TransferScaSettingsActivity activity) {
      injectTransferScaSettingsActivity(activity);
    }

    @Override
    public void inject(BusinessLoanPrepaymentActivity activity) {
      injectBusinessLoanPrepaymentActivity(activity);
    }

    // Keys of the view models that can be created for this activity.
    public Set<String> getViewModelKeys() {
      // Built fresh on each call from 69 add calls, which matches the size given to newSetBuilder.
      // Each key comes from a static provide() on a per-feature key class. Because the result is a
      // Set, two keys that compare equal would appear only once.
      return SetBuilder.newSetBuilder(69).add(accounts.AccountsViewModelKey.provide()).add(activation.ActivationViewModelKey.provide()).add(ge.bog.packages.presentation.active.ActivePackageViewModelKey.provide()).add(agreements.AgreementsViewModelKey.provide())
          .add(ge.bog.applications.presentation.types.ApplicationTypesViewModelKey.provide()).add(authorization.AuthorizationViewModelKey.provide())
          .add(ge.bog.signing.presentation.base.BaseSigningViewModelKey.provide()).add(ge.bog.offers.presentation.dashboard.OffersDashboardViewModelKey.provide())
          .add(ge.bog.products.presentation.accounts.cards.CardsViewModelKey.provide()).add(cashflow.CashFlowViewModelKey.provide()).add(charts.ChartsViewModelKey.provide()).add(clients.ClientsViewModelKey.provide())
          .add(ge.bog.contact.presentation.ContactViewModelKey.provide()).add(conversion.ConversionViewModelKey.provide()).add(currency.CurrencyViewModelKey.provide()).add(dashboard.DashboardViewModelKey.provide()).add(dashboard.DashboardSettingsViewModelKey.provide())
          .add(depositlist.DepositListViewModelKey.provide()).add(details.DetailsViewModelKey.provide()).add(devices.DevicesViewModelKey.provide()).add(garrezo.GarreZoApplicationViewModelKey.provide()).add(digitalloanoffer.GarreZoOfferViewModelKey.provide()).add(digitalloanprecontract.GarreZoEvvaViaViewModelKey.provide())
          .add(ge.bog.loans.presentation.digital.success.GarreZoSuccessViewModelKey.provide()).add(documents.DocumentsViewModelKey.provide()).add(exchange.ExchangeViewModelKey.provide()).add(forms.FormsViewModelKey.provide())
          .add(ge.bog.payments.presentation.form.group.GroupPaymentFormViewModelKey.provide()).add(ge.bog.businessbank.presentation.BusinessBankViewModelKey.provide())
          .add(history.HistoryViewModelKey.provide()).add(invoices.InvoicesViewModelKey.provide()).add(limits.LimitsViewModelKey.provide()).add(loanlist.LoanListViewModelKey.provide()).add(menu.MenuViewModelKey.provide())
          .add(ge.bog.merchants.presentation.MerchantsViewModelKey.provide()).add(messages.MessagesViewModelKey.provide()).add(news.NewsViewModelKey.provide())
          .add(ge.bog.notifications.presentation.management.NotificationsManagementViewModelKey.provide()).add(onboarding.OnboardingViewModelKey.provide()).add(operations.OperationsViewModelKey.provide())
          .add(ge.bog.statement.presentation.details.StatementDetailsViewModelKey.provide()).add(orders.OrdersViewModelKey.provide()).add(passcode.PasscodeViewModelKey.provide()).add(payroll.PayrollViewModelKey.provide())
          .add(permissions.PermissionsViewModelKey.provide()).add(profile.ProfileViewModelKey.provide()).add(app.query.QrViewModelKey.provide()).add(requests.RequestsViewModelKey.provide()).add(ge.bog.search.presentation.SearchViewModelKey.provide())
          .add(security.SecurityViewModelKey.provide()).add(sessions.SessionsViewModelKey.provide()).add(signatures.SignaturesViewModelKey.provide()).add(ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsViewModelKey.provide())
          .add(app.signing3.SigningDetailsViewModelKey.provide()).add(signinghistory.SigningHistoryViewModelKey.provide()).add(signingresult.SigningResultViewModelKey.provide()).add(signingrules.SigningRulesViewModelKey.provide()).add(signingusers.SigningUsersViewModelKey.provide()).add(statements.StatementsViewModelKey.provide()).add(templates.TemplatesViewModelKey.provide())
          .add(transferform.TransferFormViewModelKey.provide()).add(transferform.TransferFormDetailsViewModelKey.provide()).add(transferhistory.TransferHistoryViewModelKey.provide()).add(ge.bog.settings.presentation.sca.TransferScaSettingsViewModelKey.provide())
          .add(treasury.TreasuryViewModelKey.provide()).add(UsersViewModelKey.provide()).add(userdetails.UserDetailsViewModelKey.provide()).add(verification.VerificationViewModelKey.provide()).add(widgets.WidgetsViewModelKey.provide()).build();
    }

    @Override
    public void inject(NotificationDetailsActivity activity) {
      // Forwards like the other overloads. Its position after getViewModelKeys has no effect,
      // since dispatch depends only on the argument type.
      injectNotificationDetailsMembers(activity);
    }

    /**
     * The body is empty, so the call does nothing and the debug activity receives no members from
     * this component.
     */
    @Override
    public void inject(DebugSettingsActivity activity) {}

    /**
     * Mirrors the retained component's SwitchingProvider but also carries this activity component,
     * so a binding chosen by id can reach all three levels.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
        // Fixed at construction; identifies which binding this provider stands for.
        this.id = id;
      }
    }
  }
}
