/*
 * Builds the view-model-scoped dependency component, which creates one provider for each view
 * model and exposes them in a map keyed by class name. On construction, ViewModelCImpl stores its
 * application-level and activity-retained parents, then creates 69 providers. Each provider gets
 * both parents, this component and a distinct integer from 0 to 68. viewModelProviders later packs
 * those same provider objects into a string-keyed map, in the same order. The private helpers
 * build use cases, or run member injection on a loan payments model, and they take every
 * dependency from the application-level parent.
 */
package app.di;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import card.service.CardRepository;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.MapBuilder;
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
import ge.bog.merchants.presentation.MerchantsViewModel;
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
import ge.bog.products.presentation.googlepay.ChooseCardViewModel;
import ge.bog.products.presentation.products.ProductsViewModel;
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel;
import ge.bog.search.presentation.SearchViewModel;
import ge.bog.settings.presentation.sca.TransferScaSettingsViewModel;
import ge.bog.settings.presentation.settings.SettingsViewModel;
import ge.bog.settings.presentation.settings.language.ChangeLanguageViewModel;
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
import java.util.Map;
import javax.inject.Provider;
import loanapi.LoanRemoteSource;
import loandetails.LoanDetailsPaymentsViewModelInjector;
import app.loans2.LoanStatementUseCase;
import payments.debitcards.usecases.UpdateCardWithScaUseCase;

/**
 * Final, so the outer class cannot be subclassed; the component behaviour lives entirely in the
 * nested class below.
 */
public final class AppComponent {

  /**
   * Each instance forms one view model scope, holding one fixed pair of parent components that all
   * of its providers are bound to. Being private and static, it can be created only from code
   * within AppComponent, and it holds no implicit reference to an enclosing AppComponent instance.
   */
  private static final class ViewModelCImpl extends BaseViewModelFactory {
    /**
     * Application-level parent. Every repository provider, remote source and helper used by the
     * use case builders and the injection helper comes from here. It is final and assigned before
     * initializeProviders, so it is never null when a provider receives it.
     */
    private final AppComponentImpl appComponent;

    /**
     * Activity-retained parent. It is passed unchanged into each of the 69 providers, and nothing
     * else in this class reads from it.
     */
    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Self-reference passed to each provider as its third argument. Instance field initializers
     * run right after the superclass constructor and before the constructor body. So this field
     * already holds the instance when initializeProviders hands it out.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is assigned exactly once, inside initializeProviders, and nothing here
     * reassigns it later. The fields cannot be final, because Java allows final fields to be
     * assigned only in a constructor or initializer, not in a helper method. Declaration order
     * matches both the ids handed out in initializeProviders and the insertion order of the map.
     */
    private Provider<AccountsViewModel> accountsViewModel;

    /**
     * Some field names end in Provider and some do not. This has no effect on lookups, because map
     * users see only the class-name key string and never the field name.
     */
    private Provider<ActiveApplicationsListViewModel> activeApplicationsListViewModel;

    private Provider<ActivePackageViewModel> activePackageViewModel;

    private Provider<AddNewBankViewModel> addNewBankViewModel;

    private Provider<ApplicationTypesViewModel> applicationTypesViewModel;

    private Provider<ArchivedApplicationsListViewModel> archivedApplicationsListViewModel;

    private Provider<BaseSigningViewModel> baseSigningViewModelProvider;

    private Provider<BusinessOffersDashboardViewModel> businessOffersDashboardViewModelProvider;

    private Provider<CardDetailsViewModel> cardDetailsViewModelProvider;

    private Provider<ChangeCardNameViewModel> changeCardNameViewModelProvider;

    private Provider<ChangeLanguageViewModel> changeLanguageViewModelProvider;

    private Provider<ChooseCardViewModel> chooseCardViewModelProvider;

    private Provider<ContactViewModel> contactViewModelProvider;

    private Provider<CreateTemplateViewModel> createTemplateViewModelProvider;

    private Provider<CurrenciesViewModel> currenciesViewModelProvider;

    private Provider<CurrencyCalculatorFragmentViewModel> currencyCalculatorFragmentViewModelProvider;

    private Provider<CurrencyListFragmentViewModel> currencyListFragmentViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DeliveryTypeViewModel> deliveryTypeViewModelProvider;

    private Provider<DepositCertificatesViewModel> depositCertificatesViewModelProvider;

    private Provider<DepositCheckoutViewModel> depositCheckoutViewModelProvider;

    private Provider<BrileLiaViewModel> brileLiaViewModelProvider;

    private Provider<DepositsViewModel> depositsViewModelProvider;

    private Provider<GarreZoSuccessViewModel> garreZoSuccessViewModel;

    private Provider<DocumentSignViewModel> documentSignViewModel;

    private Provider<DomesticTransferViewModel> domesticTransferViewModel;

    private Provider<EditQuickLinksViewModel> editQuickLinksViewModel;

    private Provider<GroupPaymentsViewModel> groupPaymentsViewModel;

    private Provider<HomeViewModel> homeViewModel;

    private Provider<InBranchViewModel> inBranchViewModelProvider;

    private Provider<LoanApplicationViewModel> loanApplicationViewModel;

    private Provider<LoanDetailsHistoryViewModel> loanDetailsHistoryViewModel;

    /**
     * Id 32 in the sequence. Its view model type is also the parameter type of
     * injectLoanDetailsPayments, the only member-injection helper in this class.
     */
    private Provider<LoanDetailsPaymentsViewModel> loanDetailsPaymentsViewModelProvider;

    private Provider<LoansViewModel> loansViewModel;

    private Provider<MerchantsViewModel> merchantsViewModel;

    private Provider<IxteTorViewModel> ixteTorViewModel;

    private Provider<NotificationsListViewModel> notificationsListViewModel;

    private Provider<NotificationsManagementViewModel> notificationsManagementViewModel;

    private Provider<OnAddressViewModel> onAddressViewModel;

    private Provider<OpenAccountViewModel> openAccountViewModel;

    private Provider<OperationDetailsViewModel> operationDetailsViewModel;

    private Provider<OrderCardBaseViewModel> orderCardBaseViewModel;

    private Provider<OrderCardCurrenciesViewModel> orderCardCurrenciesViewModelProvider;

    private Provider<OrderCardDetailsViewModel> orderCardDetailsViewModel;

    private Provider<OrderCardSummaryViewModel> orderCardSummaryViewModel;

    private Provider<OrderCardViewModel> orderCardViewModel;

    private Provider<OtherBanksViewModel> otherBanksViewModel;

    private Provider<ProductsViewModel> productsViewModel;

    private Provider<SearchViewModel> searchViewModel;

    private Provider<SegmentsViewModel> segmentsViewModel;

    private Provider<SettingsViewModel> settingsViewModel;

    private Provider<SigningApplicationsViewModel> signingApplicationsViewModel;

    private Provider<SigningBulkDocumentsViewModel> signingBulkDocumentsViewModelProvider;

    private Provider<SigningBulksViewModel> signingBulksViewModel;

    private Provider<SigningDetailsViewModel> signingDetailsViewModel;

    private Provider<SigningFilterActionSheetViewModel> signingFilterActionSheetViewModel;

    private Provider<SigningPaymentsViewModel> signingPaymentsViewModel;

    private Provider<SigningTransfersViewModel> signingTransfersViewModel;

    private Provider<SigningViewModel> signingViewModelProvider;

    private Provider<SwiftCodesViewModel> swiftCodesViewModelProvider;

    private Provider<TemplatesListViewModel> templatesListViewModelProvider;

    private Provider<TemplatesViewModel> templatesViewModelProvider;

    private Provider<TransferConversionViewModel> transferConversionViewModelProvider;

    private Provider<TransferScaSettingsViewModel> transferScaSettingsViewModelProvider;

    private Provider<TransferToOtherByIdentificationViewModel> transferToOtherByIdentificationViewModelProvider;

    private Provider<TransferToOtherForeignViewModel> transferToOtherForeignViewModelProvider;

    private Provider<TransferToOtherLocalViewModel> transferToOtherLocalViewModelProvider;

    private Provider<TransferTreasuryViewModel> transferTreasuryViewModelProvider;

    /**
     * Last provider field. Together with the fields above it, this makes 69 providers, which
     * equals the size passed to MapBuilder and is one more than the highest id, 68.
     */
    private Provider<TreasuryCodeViewModel> treasuryCodeViewModelProvider;

    /**
     * Takes both parents plus the saved state handle and view model lifecycle for this scope. The
     * latter two are forwarded to initializeProviders and are not stored in any field.
     */
    private ViewModelCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleHolderParam,
        ViewModelLifecycle savedStateRegistryOwnerParam) {
      // Both parents must be assigned before initializeProviders runs, because every provider is
      // constructed from these fields. Moving that call above these two lines would hand each
      // provider null parents.
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs once per instance, so each component owns exactly one set of 69 providers for its
      // lifetime. Every later viewModelProviders call reuses that set.
      initializeProviders(savedStateHandleHolderParam, savedStateRegistryOwnerParam);
    }

    /**
     * Builds a new LoanStatementUseCase on every call and caches nothing, so two calls yield two
     * separate use case objects.
     */
    private LoanStatementUseCase createLoanStatementUseCase() {
      // The cast is checked at runtime, so if the parent's provider returns anything other than a
      // LoanRemoteSource, this line throws ClassCastException. operationsHelper is requested from
      // the parent on each call rather than kept in a field here.
      return new LoanStatementUseCase((LoanRemoteSource) appComponent.loanRemoteSourceProvider.get(), appComponent.operationsHelper());
    }

    /**
     * Builds a new UpdateCardWithScaUseCase per call, in the same way as
     * createLoanStatementUseCase, but with the card repository as the first dependency.
     */
    private UpdateCardWithScaUseCase createCalculatorTwo() {
      // The card repository comes from the application-level provider and is cast to
      // CardRepository. A provider of the wrong type therefore fails here at runtime with
      // ClassCastException rather than at compile time.
      return new UpdateCardWithScaUseCase((CardRepository) appComponent.cardRepositoryProvider.get(), appComponent.operationsHelper());
    }

    /**
     * Assigns all 69 provider fields. Every statement has the same shape: a new ViewModelProvider
     * built from the two parents, this component and an id, with only the id and target field
     * changing. Ids run from 0 to 68 without gaps or repeats, in field declaration order. The
     * method only constructs provider objects and never calls get on any of them.
     */
    private void initializeProviders(SavedStateHandle savedStateHandleHolderParam,
        final ViewModelLifecycle savedStateRegistryOwnerParam) {
      // Id 0 starts the sequence. Adding a view model means adding a field, an assignment here
      // with an id no other provider uses, and a map entry in viewModelProviders. All three lists
      // follow the same order.
      this.accountsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 0);
      this.activeApplicationsListViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 1);
      this.activePackageViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 2);
      // Ids are written as literals, so the compiler does not check that they are unique or
      // contiguous. A repeated or skipped number would compile without any warning.
      this.addNewBankViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 3);
      this.applicationTypesViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 4);
      this.archivedApplicationsListViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 5);
      this.baseSigningViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 6);
      this.businessOffersDashboardViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 7);
      this.cardDetailsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 8);
      this.changeCardNameViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 9);
      this.changeLanguageViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 10);
      this.chooseCardViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 11);
      // Worked example: contactViewModelProvider receives id 12, because it is the thirteenth
      // assignment in this sequence, counting from id 0.
      this.contactViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 12);
      this.createTemplateViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 13);
      this.currenciesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 14);
      this.currencyCalculatorFragmentViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 15);
      this.currencyListFragmentViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 16);
      this.dashboardViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 17);
      this.deliveryTypeViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 18);
      this.depositCertificatesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 19);
      this.depositCheckoutViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 20);
      this.brileLiaViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 21);
      this.depositsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 22);
      this.garreZoSuccessViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 23);
      this.documentSignViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 24);
      this.domesticTransferViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 25);
      this.editQuickLinksViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 26);
      this.groupPaymentsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 27);
      this.homeViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 28);
      this.inBranchViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 29);
      this.loanApplicationViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 30);
      this.loanDetailsHistoryViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 31);
      // Id 32 goes to the loan details payments provider, the thirty-third field, which sits
      // between the loan history provider (31) and the loans provider (33).
      this.loanDetailsPaymentsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 32);
      this.loansViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 33);
      this.merchantsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 34);
      this.ixteTorViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 35);
      this.notificationsListViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 36);
      this.notificationsManagementViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 37);
      this.onAddressViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 38);
      this.openAccountViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 39);
      // Worked example: id 40 goes to operationDetailsViewModel, the forty-first field.
      // viewModelProviders registers it as the forty-first entry, under the
      // OperationDetailsViewModel class name.
      this.operationDetailsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 40);
      this.orderCardBaseViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 41);
      this.orderCardCurrenciesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 42);
      this.orderCardDetailsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 43);
      this.orderCardSummaryViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 44);
      this.orderCardViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 45);
      this.otherBanksViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 46);
      this.productsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 47);
      this.searchViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 48);
      this.segmentsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 49);
      this.settingsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 50);
      this.signingApplicationsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 51);
      this.signingBulkDocumentsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 52);
      this.signingBulksViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 53);
      this.signingDetailsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 54);
      this.signingFilterActionSheetViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 55);
      this.signingPaymentsViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 56);
      this.signingTransfersViewModel = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 57);
      this.signingViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 58);
      this.swiftCodesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 59);
      // templatesListViewModelProvider is id 60 and templatesViewModelProvider is id 61. Their map
      // keys share the same package prefix and differ only in the final class-name segment.
      this.templatesListViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 60);
      this.templatesViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 61);
      this.transferConversionViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 62);
      this.transferScaSettingsViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 63);
      this.transferToOtherByIdentificationViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 64);
      this.transferToOtherForeignViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 65);
      this.transferToOtherLocalViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 66);
      this.transferTreasuryViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 67);
      // Id 68 is the highest. A new provider would take 69, and the MapBuilder size argument would
      // then go from 69 to 70 to stay equal to the entry count.
      this.treasuryCodeViewModelProvider = new ViewModelProvider<>(appComponent, activityRetainedCImpl, viewModelCImpl, 68);
    }

    /**
     * Runs member injection on an existing model rather than building one. It passes the model and
     * the application component's managerDisposable result to the injector, then returns the same
     * object so the call can wrap a constructor expression.
     */
    private LoanDetailsPaymentsViewModel injectLoanDetailsPayments(LoanDetailsPaymentsViewModel model) {
      // managerDisposable is requested from the parent on every call and is not cached in this
      // class.
      LoanDetailsPaymentsViewModelInjector.inject(model, appComponent.managerDisposable());
      // Returns the argument itself, so callers keep the same reference after injection has filled
      // it in.
      return model;
    }

    // Keys are the fully qualified view model class names, looked up at runtime.
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> viewModelProviders() {
      // Each call builds a new map from the same provider objects, so two maps from different
      // calls share identical providers. The raw Map cast is needed because each field is a
      // Provider of a specific view model type, and Java generics do not treat
      // Provider<AccountsViewModel> as a Provider<ViewModel>; the suppression covers that
      // unchecked conversion. The compiler does not tie the key strings to the imported classes.
      // Renaming or moving a view model class therefore leaves a stale key unless the matching
      // string is edited too. The size 69 equals the number of put calls below.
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
    }

  }
}
