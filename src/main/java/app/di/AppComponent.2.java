/*
 * Wires the app's objects into nested scopes: an application-wide AppComponentImpl, an
 * ActivityRetainedComponentImpl made from it, activity and fragment components built beneath
 * those, a ModelComponentImpl bound to one UserModel, and a service component that fills in
 * MessagingService. Each builder keeps the parent components it was handed plus one required
 * runtime value (a UserModel, Activity or Fragment); it rejects a null when that value is set and
 * refuses to build until it has been set. Objects inside AppComponentImpl are created by
 * SwitchingProvider, which maps an integer id to one constructor or factory call. That call pulls
 * its dependencies from the component's other providers, so asking for a repository first resolves
 * its data source, mapper and service factory. Child components and builders hold references to
 * their parents and read parent providers through them.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import app.repository.ProductRepositoryImpl;
import app.common.ContextResources;

import ge.FragmentBuilder;
import ge.bog.applications.presentation.list.active.ActiveApplicationsListViewModel;
import ge.bog.applications.presentation.list.archived.ArchivedApplicationsListViewModel;
import ge.bog.applications.presentation.newapplication.mpos.IxteTorViewModel;
import ge.bog.applications.presentation.newapplication.mpos.segments.SegmentsViewModel;
import ge.bog.applications.presentation.newapplication.openaccount.OpenAccountViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.delivery.inbranch.InBranchViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.details.OrderCardDetailsViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.details.currencies.OrderCardCurrenciesViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.order.OrderCardViewModel;
import ge.bog.applications.presentation.newapplication.ordercard.summary.OrderCardSummaryViewModel;
import ge.bog.applications.presentation.types.ApplicationTypesViewModel;
import ge.bog.businessbank.presentation.HomeViewModel;
import ge.bog.dashboard.presentation.quicklinks.edit.EditQuickLinksViewModel;
import ge.bog.loans.presentation.LoansViewModel;
import ge.bog.loans.presentation.application.LoanApplicationViewModel;
import ge.bog.loans.presentation.details.history.LoanDetailsHistoryViewModel;
import ge.bog.loans.presentation.details.payments.LoanDetailsPaymentsViewModel;
import ge.bog.loans.presentation.digital.success.GarreZoSuccessViewModel;
import ge.bog.merchants.presentation.MerchantsViewModel;
import ge.bog.notifications.fcm.MessagingService;
import ge.bog.notifications.presentation.list.NotificationsListViewModel;
import ge.bog.notifications.presentation.management.NotificationsManagementViewModel;
import ge.bog.openbanking.presentation.addnewbank.AddNewBankViewModel;
import ge.bog.openbanking.presentation.otherbanks.OtherBanksViewModel;
import ge.bog.packages.presentation.active.ActivePackageViewModel;
import ge.bog.payments.presentation.form.group.GroupPaymentsViewModel;
import ge.bog.products.presentation.accounts.AccountsViewModel;
import ge.bog.products.presentation.products.ProductsViewModel;
import ge.bog.sca.presentation.signing.signing.DocumentSignViewModel;
import ge.bog.search.presentation.SearchViewModel;
import ge.bog.settings.presentation.settings.SettingsViewModel;
import ge.bog.shared.data.model.UserModel;
import ge.bog.signing.presentation.application.SigningApplicationsViewModel;
import ge.bog.signing.presentation.bulk.SigningBulksViewModel;
import ge.bog.signing.presentation.bulk.documents.SigningBulkDocumentsViewModel;
import ge.bog.signing.presentation.details.base.SigningDetailsViewModel;
import ge.bog.signing.presentation.filter.actionsheet.SigningFilterActionSheetViewModel;
import ge.bog.signing.presentation.payments.SigningPaymentsViewModel;
import ge.bog.signing.presentation.transfers.SigningTransfersViewModel;
import ge.bog.statement.presentation.details.OperationDetailsViewModel;
import ge.bog.transfers.presentation.transfer.own.DomesticTransferViewModel;

import javax.inject.Provider;

import loandatasource.LoansRemoteDataSourceImpl;

import signingdatasource.SigningRemoteDataSourceImpl;

import transferdatasource.TransfersRemoteDataSourceImpl;
import transfers.data.TransfersRepositoryImpl;

/**
 * Holds only nested static classes; every component and builder is private, so they are reached
 * only through the interfaces and base classes they implement.
 */
public final class AppComponent {
  /**
   * Builds the user-bound component: userModel(...) must be called before build(), and the
   * resulting component exposes that same UserModel.
   */
  private static final class ModelComponentBuilder implements app.di4.UserComponent.Builder {
    /**
     * Stays null until userModel(...) is called; build() checks it rather than defaulting it.
     */
    private UserModel userModel;

    private final AppComponentImpl appComponent;

    @Override
    public ModelComponent build() {
      // Fails with an IllegalStateException when userModel(...) was never called, so a
      // ModelComponentImpl never holds a null user.
      dagger.internal.Preconditions.checkBuilderRequirement(userModel, UserModel.class);
      return new ModelComponentImpl(appComponent, userModel);
    }

    @Override
    public ModelComponentBuilder userModel(UserModel userModel) {
      // The null check happens here at set time, so a null argument fails at the call that passed
      // it instead of later in build().
      this.userModel = dagger.internal.Preconditions.checkNotNull(userModel);
      return this;
    }

    /**
     * Private, so only code inside AppComponent can start a builder; the parent component is fixed
     * here and shared by every component this builder makes.
     */
    private ModelComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Needs no runtime value, so build() can be called straight away; each call makes a new
   * ActivityRetainedComponentImpl over the same AppComponentImpl.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public ActivityRetainedComponent build() {
      // Constructing the retained component runs its initialize(), so its lifecycle provider is
      // ready before build() returns.
      return new ActivityRetainedComponentImpl(appComponent);
    }

    private ActivityRetainedComponentBuilder(
        AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Reached through ActivityRetainedComponentImpl.activityBuilder(), which passes both parents;
   * setActivity(...) must come before build().
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    /**
     * Carried through so the activity component can reach objects scoped to the retained component
     * as well as the application ones.
     */
    private final ActivityRetainedComponentImpl activityRetained;

    private Activity activity;

    /**
     * Returns this builder so setActivity(...) and build() can be chained; a null activity throws
     * here.
     */
    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Fails with an IllegalStateException when setActivity(...) was not called first.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetained, activity);
    }

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetained) {
      this.appComponent = appComponent;
      this.activityRetained = activityRetained;
    }
  }

  /**
   * Needs three parents; the field named activityComponent holds the
   * ActivityRetainedComponentImpl, while the field named activity holds the ActivityComponentImpl.
   */
  private static final class FragmentComponentBuilder implements FragmentBuilder {
    private final AppComponentImpl component;

    /**
     * Despite its name this is the retained component, not the activity component; it is passed
     * second to FragmentComponentImpl.
     */
    private final ActivityRetainedComponentImpl activityComponent;

    /**
     * The activity-level component, passed third, so a fragment component can reach
     * activity-scoped objects.
     */
    private final ActivityComponentImpl activity;

    private Fragment fragment;

    /**
     * A null fragment throws here; a later call replaces any fragment set earlier, and only the
     * last one reaches build().
     */
    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ComponentBase build() {
      // Fails with an IllegalStateException when setFragment(...) was not called; otherwise the
      // four values are passed in the same order the constructor below received them.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(component, activityComponent, activity, fragment);
    }

    /**
     * The parameter order (application, retained, activity) must match how callers construct this
     * builder, since two of the parameters have similar names.
     */
    private FragmentComponentBuilder(AppComponentImpl component,
        ActivityRetainedComponentImpl activityComponent, ActivityComponentImpl activity) {
      this.component = component;
      this.activityComponent = activityComponent;
      this.activity = activity;
    }
  }

  /**
   * Root component: owns the modules passed to its constructor and the providers that
   * SwitchingProvider reads to build application-wide objects.
   */
  private static final class AppComponentImpl extends SingletonComponent {
    /**
     * Typed provider fields are read as component.<name>Provider.get() from the SwitchingProvider
     * cases; a field that is still null when read fails with a NullPointerException.
     */
    private Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;

    private Provider<paymentrepository.PaymentsRepositoryImpl> paymentsRepositoryProvider;

    /**
     * Modules are final and set once in the constructor; SwitchingProvider reads them directly, as
     * case 113 does with applicationContextModule and case 188 does with storageModule.
     */
    private final featuremodule.FeaturesModule featuresModule;

    private final appcontext.ApplicationContextModule applicationContextModule;

    private final app.di6.StorageModule storageModule;

    /**
     * Private, so instances come only from code in AppComponent; the three modules must be
     * supplied here because the fields cannot be reassigned later.
     */
    private AppComponentImpl(featuremodule.FeaturesModule featuresModule,
        appcontext.ApplicationContextModule applicationContextModule,
        app.di6.StorageModule storageModule) {
      this.featuresModule = featuresModule;
      this.applicationContextModule = applicationContextModule;
      this.storageModule = storageModule;
    }

    /**
     * Resolves one binding per instance: the id chosen at construction decides which object get()
     * creates, and every dependency is looked up through the owning component at call time.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl component;

      /**
       * The id range selects the block method in get(): 0–99, 100–199 or 200–299.
       */
      private final int id;

      /**
       * Stores only the component and id; nothing is built until get() is called.
       */
      SwitchingProvider(AppComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      /**
       * Unchecked because the cast to T is erased at runtime; if a caller's T does not match what
       * the case builds, the ClassCastException appears where the caller uses the result, not
       * here.
       */
      @SuppressWarnings("unchecked")
      private T getSecondBlock() {
        // Handles ids 100–199; get() sends only those ids here, so any other value falls to the
        // default branch.
        switch (id) {
          case 100:
            // Depends on the base URL, which case 101 builds from the target environment, so both
            // change together when the environment changes.
            return (T) new imageurls.ImageUrlResolver(component.baseUrlProvider.get());
          case 101:
            // The base URL comes from appModule plus the current target environment; case 157
            // builds the web URL from the same two inputs.
            return (T) appmodule.ProvideBaseUrlFactory.provideBaseUrl(component.appModule, component.targetEnvironmentProvider.get());
          case 102:
            // A card repository needs three dependencies resolved first: remote data source (case
            // 103), mapper (case 108) and local data source (case 112).
            return (T) new cardrepository.CardsRepositoryImpl(component.cardsRemoteDataSourceProvider.get(), component.cardsMapperProvider.get(), component.cardsLocalDataSourceProvider.get());
          case 103:
            // Takes two service factories; several remote data sources in this switch take both,
            // while others take only the primary one.
            return (T) new carddatasource.CardsRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.secondaryServiceFactoryProvider.get());
          case 104:
            // Chained through the network layer: the service factory needs an api client (case
            // 105), which needs a timeline (case 106), which needs the session store and app info
            // (case 107).
            return (T) servicemodule.ProvideServiceFactoryFactory.provideServiceFactory(component.serviceModule, component.apiClientProvider.get());
          case 105:
            return (T) coremodule.ProvideApiClientFactory.provideApiClient(component.networkModule, component.timelineProvider.get(), component.environmentProvider.get());
          case 106:
            return (T) appmodule.ProvideTimelineFactory.provideTimeline(component.appModule, component.sessionStoreProvider.get(), component.appInfoProvider.get());
          case 107:
            return (T) appmodule.ProvideAppInfoFactory.provideAppInfo(component.appModule);
          case 108:
            // Mapper with four inputs: a period formatter (case 109, itself built on the date
            // formatter of case 110), the date formatter, an amount mapper and the base URL.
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
            // The application context is taken from applicationContextModule on every call and
            // wrapped in a new ContextResources.
            return (T) new ContextResources(appcontext.ProvideContextFactory.provideContext(component.applicationContextModule));
          case 114:
            return (T) new depositrepository.DepositsRepositoryImpl(component.depositsRemoteDataSourceProvider.get(), component.currencyMapperProvider.get(), component.amountMapperProvider.get());
          case 115:
            return (T) new depositdatasource.DepositsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 116:
            return (T) new amounts.CurrencyMapper();
          case 117:
            // Savings combine a remote source (case 118), a local source (case 119) and a balance
            // mapper (case 120); the argument order must match the constructor.
            return (T) new depositrepository.SavingsRepositoryImpl(component.savingsRemoteDataSourceProvider.get(), component.savingsLocalDataSourceProvider.get(), component.balanceMapperProvider.get());
          case 118:
            return (T) new depositdatasource.SavingsRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 119:
            return (T) new depositdatasource.SavingsLocalDataSourceImpl();
          case 120:
            return (T) new amounts.BalanceMapper();
          case 121:
            // Created with no arguments; whether the same dispatcher is shared depends on how the
            // provider for this id is wrapped by its caller.
            return (T) new events.EventDispatcher();
          case 122:
            return (T) new app.loans.LoansRepositoryImpl(component.loansRemoteDataSourceProvider.get(), component.loansMapperProvider.get());
          case 123:
            return (T) new LoansRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.secondaryServiceFactoryProvider.get());
          case 124:
            return (T) new loanmapper.LoansMapper(component.dateFormatterProvider.get(), component.baseUrlProvider.get());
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
            // Same inputs as case 101 but a different factory, giving the web URL rather than the
            // API base URL.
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
            // The remote SCA source also needs a signature generator, unlike the other remote
            // sources here, which need only service factories.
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
            // Signing repository with four inputs, both a general signing mapper and a separate
            // document mapper (case 180).
            return (T) new signing2.SigningRepositoryImpl(component.signingRemoteDataSourceProvider.get(), component.signingLocalDataSourceProvider.get(), component.signingMapperProvider.get(),
                component.signingDocumentMapperProvider.get());
          case 177:
            return (T) new SigningRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 178:
            return (T) new signingdatasource.SigningLocalDataSourceImpl();
          case 179:
            return (T) new signingmapper.SigningMapper(component.amountMapperProvider.get(), component.dateFormatterProvider.get(), component.baseUrlProvider.get());
          case 180:
            return (T) new signingmapper.SigningDocumentMapper(component.baseUrlProvider.get());
          case 181:
            return (T) new statementdatasource.StatementRemoteDataSourceImpl(component.secondaryServiceFactoryProvider.get());
          case 182:
            return (T) new statement.mapping.StatementMapper();
          case 183:
            return (T) new TransfersRepositoryImpl(component.transfersRemoteDataSourceProvider.get(), component.transfersMapperProvider.get());
          case 184:
            return (T) new TransfersRemoteDataSourceImpl(component.serviceFactoryProvider.get());
          case 185:
            return (T) new transfermapper.TransfersMapper(component.amountMapperProvider.get(), component.periodFormatterProvider.get(), component.balanceMapperProvider.get(),
                component.baseUrlProvider.get());
          case 186:
            // Settings and preference stores (case 188) are both built on the same shared
            // preferences, through two different modules.
            return (T) settingsmodule.ProvideSettingsStoreFactory.provideSettingsStore(component.settingsModule, component.sharedPreferencesProvider.get());
          case 187:
            return (T) new quicklinks.QuickLinksState();
          case 188:
            // Uses the storageModule field set in the AppComponentImpl constructor.
            return (T) coremodule.ProvidePreferenceStoreFactory.providePreferenceStore(component.storageModule, component.sharedPreferencesProvider.get());
          case 189:
            return (T) new paymentstate.PaymentTemplateState();
          case 190:
            // The mapper comes from the component method templatesMapper() rather than from a
            // provider field.
            return (T) new app.templates2.TemplatesRepositoryImpl(component.templatesRemoteDataSourceProvider.get(), component.templatesLocalDataSourceProvider.get(), component.templatesMapper());
          case 191:
            return (T) new templatedatasource.TemplatesRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.secondaryServiceFactoryProvider.get());
          case 192:
            return (T) new templatedatasource.TemplatesLocalDataSourceImpl();
          case 193:
            // Bulk signing reuses the signing mapper of case 179, as do the application (case 203)
            // and transfer (case 213) signing repositories.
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
          // Reached only for an id between 100 and 199 that has no case; the AssertionError
          // carries the id.
          default:
            throw new AssertionError(id);
        }
      }

      /**
       * Handles ids 200–299; only 200 to 217 have cases, so an id such as 250 reaches the default
       * and throws.
       */
      @SuppressWarnings("unchecked")
      private T getThirdBlock() {
        switch (id) {
          case 200:
            // The dashboard repository uses a localized text formatter (case 202), which depends
            // on the locale manager.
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
            // Like case 190, the mapper is created by a component method rather than read from a
            // provider.
            return (T) new applicationrepository.ApplicationsRepositoryImpl(component.applicationsRemoteDataSourceProvider.get(), component.applicationsMapper());
          case 206:
            return (T) new applicationdatasource.ApplicationsRemoteDataSourceImpl(component.serviceFactoryProvider.get(), component.secondaryServiceFactoryProvider.get());
          case 207:
            // Arguments are passed mapper first and remote data source last, unlike the other
            // repositories here; the order must match the RatesRepositoryImpl constructor.
            return (T) new raterepository.RatesRepositoryImpl(component.ratesMapperProvider.get(), component.dateFormatterProvider.get(), component.ratesRemoteDataSourceProvider.get());
          case 208:
            return (T) new ratemapper.RatesMapper(component.baseUrlProvider.get());
          case 209:
            return (T) new ratedatasource.RatesRemoteDataSourceImpl(component.secondaryServiceFactoryProvider.get());
          case 210:
            // Rate preferences are stored in the same shared preferences used by cases 186 and
            // 188.
            return (T) new ratepreferences.RatePreferences(component.sharedPreferencesProvider.get());
          case 211:
            return (T) new conversion.ConversionState();
          case 212:
            // The session state is derived from the session manager through appModule.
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
          // Any id from 218 to 299 ends here with an AssertionError naming the id.
          default:
            throw new AssertionError(id);
        }
      }

      /**
       * Splits the id by integer division: for example 157 / 100 = 1, so getSecondBlock() runs
       * case 157 and returns the web URL; 217 / 100 = 2 goes to getThirdBlock(); 300 / 100 = 3
       * throws here.
       */
      @Override
      public T get() {
        // Ids are grouped by hundreds, each group created by its own method.
        int block = id / 100;
        // Java division truncates toward zero, so any id from -99 to 99 gives block 0 and is
        // routed to getFirstBlock().
        if (block != 0) {
          if (block != 1) {
            if (block != 2) {
              // Ids of 300 or more, or -100 or less, fall outside the three blocks and fail here
              // before any switch runs.
              throw new AssertionError(id);
            }
            return getThirdBlock();
          }
          return getSecondBlock();
        }
        return getFirstBlock();
      }
    }
  }

  /**
   * Component tied to one signed-in user's UserModel, created only through
   * ModelComponentBuilder.build(), which guarantees the model is not null.
   */
  private static final class ModelComponentImpl extends ModelComponent {
    private final ModelComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final UserModel userModel;

    /**
     * Returns the exact instance passed to the builder; no copy is made.
     */
    @Override
    public UserModel userModel() {
      return userModel;
    }

    /**
     * Receives the root component so objects in this scope can depend on application-wide ones.
     */
    private ModelComponentImpl(AppComponentImpl appComponent, UserModel userModel) {
      this.appComponent = appComponent;
      this.userModel = userModel;
    }
  }

  /**
   * Holds one Provider field for each view-model type the factory can supply, from the home and
   * accounts screens through the signing, loan, card-order and notification flows.
   */
  private static final class ViewModelCImpl extends BaseViewModelFactory {
    /**
     * Each field is typed to a single view-model class, so the provider read decides which view
     * model is returned.
     */
    private Provider<HomeViewModel> homeViewModel;

    private Provider<AccountsViewModel> accountsViewModel;

    private Provider<SettingsViewModel> settingsViewModel;

    private Provider<ApplicationTypesViewModel> applicationTypesViewModel;

    private Provider<AddNewBankViewModel> addNewBankViewModel;

    private Provider<OpenAccountViewModel> openAccountViewModel;

    private Provider<OrderCardViewModel> orderCardViewModel;

    private Provider<DocumentSignViewModel> documentSignViewModel;

    private Provider<SearchViewModel> searchViewModel;

    private Provider<OnAddressViewModel> onAddressViewModel;

    private Provider<InBranchViewModel> inBranchViewModelProvider;

    private Provider<OrderCardBaseViewModel> orderCardBaseViewModel;

    private Provider<LoanDetailsPaymentsViewModel> loanDetailsPaymentsViewModelProvider;

    private Provider<DomesticTransferViewModel> domesticTransferViewModel;

    private Provider<ActiveApplicationsListViewModel> activeApplicationsListViewModel;

    private Provider<OtherBanksViewModel> otherBanksViewModel;

    private Provider<SigningPaymentsViewModel> signingPaymentsViewModel;

    private Provider<LoanDetailsHistoryViewModel> loanDetailsHistoryViewModel;

    private Provider<GarreZoSuccessViewModel> garreZoSuccessViewModel;

    private Provider<OrderCardCurrenciesViewModel> orderCardCurrenciesViewModelProvider;

    private Provider<LoanApplicationViewModel> loanApplicationViewModel;

    private Provider<LoansViewModel> loansViewModel;

    private Provider<ArchivedApplicationsListViewModel> archivedApplicationsListViewModel;

    private Provider<GroupPaymentsViewModel> groupPaymentsViewModel;

    private Provider<SigningTransfersViewModel> signingTransfersViewModel;

    private Provider<SigningDetailsViewModel> signingDetailsViewModel;

    private Provider<MerchantsViewModel> merchantsViewModel;

    private Provider<EditQuickLinksViewModel> editQuickLinksViewModel;

    private Provider<OrderCardDetailsViewModel> orderCardDetailsViewModel;

    private Provider<ProductsViewModel> productsViewModel;

    private Provider<SigningFilterActionSheetViewModel> signingFilterActionSheetViewModel;

    private Provider<OperationDetailsViewModel> operationDetailsViewModel;

    private Provider<SigningBulksViewModel> signingBulksViewModel;

    private Provider<IxteTorViewModel> ixteTorViewModel;

    private Provider<SegmentsViewModel> segmentsViewModel;

    private Provider<NotificationsListViewModel> notificationsListViewModel;

    private Provider<SigningBulkDocumentsViewModel> signingBulkDocumentsViewModelProvider;

    private Provider<ActivePackageViewModel> activePackageViewModel;

    private Provider<NotificationsManagementViewModel> notificationsManagementViewModel;

    private Provider<SigningApplicationsViewModel> signingApplicationsViewModel;

    private Provider<OrderCardSummaryViewModel> orderCardSummaryViewModel;
  }

  /**
   * Service-scope component whose only job shown here is filling the MessagingService field
   * through inject(...).
   */
  private static final class MessagingServiceComponent extends ServiceComponent {
    private final AppComponentImpl appComponent;

    private final MessagingServiceComponent self = this;

    /**
     * The service argument is accepted but not stored; only the root component is kept.
     */
    private MessagingServiceComponent(AppComponentImpl appComponent, Service service) {
      this.appComponent = appComponent;
    }

    /**
     * Called with the running service instance; injection happens on that object in place.
     */
    @Override
    public void inject(MessagingService service) {
      injectMessagingService(service);
    }

    /**
     * Returns the same instance it received, after its field has been set.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      // Pulls a save-FCM-token use case from the root component's provider on each injection and
      // hands it to the service's field injector.
      ge.bog.notifications.fcm.MessagingServiceFieldInjector.injectSaveFcmTokenUseCase(instance, appComponent.saveFcmTokenUseCaseProvider.get());
      return instance;
    }
  }

  /**
   * Scope that lives across activity recreation; it owns the provider of the retained lifecycle
   * and creates activity builders bound to itself.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl self = this;

    /**
     * Assigned only in initialize(), which the constructor calls, so it is set before any public
     * method can run.
     */
    private Provider<retained.RetainedLifecycle> cachedProvider;

    /**
     * Stores the root component before initialize() runs, because initialize() passes appComponent
     * to the new SwitchingProvider.
     */
    private ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;

      // Must follow the field assignment above; calling it earlier would give the provider a null
      // root component.
      initialize();

    }

    private void initialize() {
      // Wraps the id-0 provider in injection.DoubleCheck.provider(...);
      // getActivityRetainedLifecycle() reads through this wrapper.
      this.cachedProvider = injection.DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 0));
    }

    /**
     * Each call returns a new ActivityComponentBuilder tied to this retained component, so
     * activities built from it share its retained lifecycle provider.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityBuilder() {
      return new ActivityComponentBuilder(appComponent, self);
    }

    /**
     * Throws a NullPointerException if called before initialize() has set the field; the
     * constructor prevents that.
     */
    @Override
    public retained.RetainedLifecycle getActivityRetainedLifecycle() {
      return cachedProvider.get();
    }

    /**
     * Same id-switch pattern as the root SwitchingProvider, with only one binding (id 0).
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl self;

      private final int id;

      /**
       * Keeps the root and retained components so future cases could use either; case 0 uses
       * neither.
       */
      SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl self, int id) {
        this.appComponent = appComponent;
        this.self = self;
        this.id = id;
      }

      /**
       * The unchecked cast has the same erasure caveat as the root provider: a wrong T surfaces at
       * the caller.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The retained lifecycle comes from Hilt's ActivityRetainedComponentManager lifecycle
          // module factory, which takes no arguments.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring error and throws with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
