/*
 * Wires dependencies for an Android app through nested component classes, each of which holds a
 * reference to one shared AppComponentImpl. Control runs from the activity-retained builder to a
 * retained component. That component starts activity-level builders, and fragment components sit
 * below them. The fragment component's inject methods push navigators, view-model factories, a
 * session manager, preferences and a formatter into fragment instances. Values come from calling
 * get() on InstanceProvider fields, either on the fragment component itself or on the shared
 * AppComponentImpl. Each level keeps references to its parent components rather than copying their
 * providers.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import factories.ViewModelFactories;
import ge.bog.shared.data.model.UserDetails;
import provision.InstanceProvider;
import retained.RetainedLifecycle;
import scoping.ScopedProviders;
import session.SessionManager;

/**
 * Outer holder for the nested component classes; it declares no state of its own, and each nested
 * class reaches shared bindings through an AppComponent.AppComponentImpl reference passed into its
 * constructor.
 */
public final class AppComponent {
  /**
   * Exposes a single UserDetails value through the ModelsComponent contract; the value is fixed at
   * construction and getModel returns that same reference on every call, including null if null
   * was passed in.
   */
  private static final class ModelHolder extends ModelsComponent {
    private final ModelHolder self = this;

    private final AppComponent.AppComponentImpl component;

    /**
     * The value getModel returns; final, so it cannot change after construction.
     */
    private final UserDetails model;

    @Override
    public UserDetails getModel() {
      return model;
    }

    /**
     * Private, so only code inside AppComponent can create a holder; both arguments are stored as
     * given, without checks.
     */
    private ModelHolder(AppComponent.AppComponentImpl component, UserDetails model) {
      this.component = component;
      this.model = model;
    }
  }

  /**
   * Builder for the activity-retained level; it carries only the application component, so every
   * retained component it makes shares that one parent.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponent.AppComponentImpl appComponent;

    @Override
    public ActivityRetainedComponent build() {
      // Each call constructs a fresh ActivityRetainedComponentImpl, so calling build twice yields
      // two independent retained components, each with its own lifecycle provider set up in its
      // constructor.
      return new ActivityRetainedComponentImpl(appComponent);
    }

    private ActivityRetainedComponentBuilder(AppComponent.AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Activity-retained level: keeps the app component, supplies the retained lifecycle and starts
   * activity-level builders that point back to this instance.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponent.AppComponentImpl appComponent;

    /**
     * Alias of this that is handed to child builders and to the switching provider so they can
     * reach this component.
     */
    private final ActivityRetainedComponentImpl self = this;

    /**
     * Assigned only in initialize; reading it earlier through getActivityRetainedLifecycle would
     * throw NullPointerException.
     */
    private InstanceProvider<RetainedLifecycle> cachedProvider;

    @Override
    public RetainedLifecycle getActivityRetainedLifecycle() {
      // Returns whatever the wrapper made by ScopedProviders.scoped yields, which sits between
      // this call and the switching provider's case 0.
      return cachedProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityBuilder() {
      // A new builder on every call, given both the app component and this retained component so
      // the activity component built from it can reach either parent.
      return new ActivityComponentBuilder(appComponent, self);
    }

    /**
     * Called only from the constructor; calling it again would replace cachedProvider with a new
     * wrapper around a new switching provider.
     */
    private void initialize() {
      // Creates the switching provider with id 0, the only id its get method accepts, and wraps it
      // with ScopedProviders.scoped before storing it.
      this.cachedProvider = ScopedProviders.scoped(new SwitchingProvider<RetainedLifecycle>(appComponent, self, 0));
    }

    private ActivityRetainedComponentImpl(AppComponent.AppComponentImpl appComponent) {
      // Must run before initialize, because the switching provider built there captures
      // appComponent at construction; swapping these two lines would hand it null.
      this.appComponent = appComponent;
      initialize();
    }

    /**
     * Maps an integer id to one binding; with a single case, this one only produces the retained
     * lifecycle, and adding a binding means a new case plus a caller that passes the matching id.
     */
    private static final class SwitchingProvider<T> implements InstanceProvider<T> {
      private final AppComponent.AppComponentImpl component;

      private final ActivityRetainedComponentImpl self;

      /**
       * Chosen by the caller and never changed afterwards; get dispatches on it each time.
       */
      private final int id;

      SwitchingProvider(AppComponent.AppComponentImpl component, ActivityRetainedComponentImpl self,
          int id) {
        this.component = component;
        this.self = self;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: an id of 0 returns the result of provideActivityRetainedLifecycle cast to T,
        // while an id of 1 reaches the default branch and throws an AssertionError carrying 1.
        switch (id) {
          // The unchecked cast holds only when T is RetainedLifecycle, as in initialize; with any
          // other T, the mismatch surfaces as a ClassCastException where the caller uses the
          // value.
          case 0: return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          // An unknown id fails on the first get() instead of quietly returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment level: each public inject method hands a fragment to a private helper, which sets
   * that fragment's dependencies from the view-model factory providers below or from the shared
   * app component.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    /**
     * The factory provider fields are neither final nor assigned at declaration. The inject
     * helpers call get() on them, so they must be set before any injection runs.
     */
    private InstanceProvider<tabs.TabsViewModel.Factory> tabsViewModelFactoryProvider;

    private InstanceProvider<input.InputViewModel.Factory> inputViewModelFactoryProvider;

    private InstanceProvider<schedule.ScheduleViewModel.Factory> scheduleViewModelFactoryProvider;

    private InstanceProvider<retry.RetryViewModel.Factory> retryViewModelFactoryProvider;

    private InstanceProvider<review.ReviewViewModel.Factory> reviewViewModelFactoryProvider;

    private InstanceProvider<status.StatusViewModel.Factory> statusViewModelFactoryProvider;

    private InstanceProvider<creation.CreationViewModel.Factory> creationViewModelFactoryProvider;

    private InstanceProvider<sheet.SheetViewModel.Factory> sheetViewModelFactoryProvider;

    private InstanceProvider<landing.LandingViewModel.Factory> landingViewModelFactoryProvider;

    private InstanceProvider<overview.OverviewViewModel.Factory> overviewViewModelFactoryProvider;

    private InstanceProvider<favorites.FavoritesViewModel.Factory> favoritesViewModelFactoryProvider;

    private InstanceProvider<selection.SelectionViewModel.Factory> selectionViewModelFactoryProvider;

    private InstanceProvider<success.SuccessViewModel.Factory> successViewModelFactoryProvider;

    private InstanceProvider<widget.WidgetViewModel.Factory> widgetViewModelFactoryProvider;

    private InstanceProvider<slider.SliderViewModel.Factory> sliderViewModelFactoryProvider;

    private InstanceProvider<calendar.CalendarViewModelFactory> calendarViewModelFactoryProvider;

    private InstanceProvider<preview.PreviewViewModel.Factory> previewViewModelFactoryProvider;

    private InstanceProvider<options.OptionsViewModel.Factory> optionsViewModelFactoryProvider;

    private InstanceProvider<directory.DirectoryViewModel.Factory> directoryViewModelFactoryProvider;

    private InstanceProvider<picker.PickerViewModel.Factory> pickerViewModelFactoryProvider;

    private InstanceProvider<inspector.InspectorViewModel.Factory> inspectorViewModelFactoryProvider;

    private InstanceProvider<spotlight.SpotlightViewModel.Factory> spotlightViewModelFactoryProvider;

    private InstanceProvider<checklist.ChecklistViewModel.Factory> checklistViewModelFactoryProvider;

    private InstanceProvider<tutorial.TutorialViewModel.Factory> tutorialViewModelFactoryProvider;

    private InstanceProvider<warning.WarningViewModel.Factory> warningViewModelFactoryProvider;

    private InstanceProvider<pending.PendingViewModel.Factory> pendingViewModelFactoryProvider;

    private InstanceProvider<browser.BrowserViewModel.Factory> browserViewModelFactoryProvider;

    private InstanceProvider<summary.SummaryViewModel.Factory> summaryViewModelFactoryProvider;

    private InstanceProvider<banner.BannerViewModel.Factory> bannerViewModelFactoryProvider;

    private InstanceProvider<feedback.FeedbackViewModel.Factory> feedbackViewModelFactoryProvider;

    private InstanceProvider<menu.MenuViewModel.Factory> menuViewModelFactoryProvider;

    private final FragmentComponentImpl self = this;

    /**
     * The parent references: appComponent supplies repositories, the navigator, the session
     * manager, preferences and the formatter, while activityComponent supplies the view-model
     * factory-factory.
     */
    private final AppComponent.AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    /**
     * Helpers of this shape take the fragment, set its fields through the matching injector class
     * and return the same instance so a caller could chain; the public inject methods ignore that
     * return.
     */
    private landing.LandingFragment injectLandingFragmentMembers(landing.LandingFragment fragment) {
      // The factory comes from this component's own provider field, not from the app component.
      landing.LandingFragmentInjector.injectViewModelFactory(fragment, landingViewModelFactoryProvider.get());
      return fragment;
    }

    private recordsdomain.LoadRecordsUseCase createLoadRecordsUseCase() {
      // Builds a new use case on every call instead of caching one; the repository comes from the
      // app component's provider and is cast to the concrete type the constructor expects.
      return new recordsdomain.LoadRecordsUseCase((recordsdata.RecordsRepository) appComponent.recordsRepositoryProvider.get());
    }

    private wizard.WizardFragment injectWizardFragmentMembers(wizard.WizardFragment fragment) {
      // Preferences come straight from the app component; this helper sets no view-model factory.
      wizard.WizardFragmentInjector.injectUserPreferences(fragment, (preferences.UserPreferences) appComponent.userPreferencesProvider.get());
      return fragment;
    }

    private info.InfoFragment injectInfoFragmentMembers(info.InfoFragment fragment) {
      // Info, prompt, confirmation and progress helpers each set only the navigator, taken from
      // the same app-level provider.
      info.InfoFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private recordsdomain.RefreshRecordsUseCase createRefreshRecordsUseCase() {
      // Shares recordsRepositoryProvider with createLoadRecordsUseCase, so both use cases receive
      // whatever that one provider returns.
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
      // The entries use cases here (get, save and delete) all read entriesRepositoryProvider.
      return new entriesdomain.GetEntriesUseCase((entriesdata.EntriesRepository) appComponent.entriesRepositoryProvider.get());
    }

    private spotlight.SpotlightFragment injectSpotlightFragmentMembers(spotlight.SpotlightFragment fragment) {
      spotlight.SpotlightFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      // The two fields are set in sequence; if this get() throws, the navigator has already been
      // written into the fragment.
      spotlight.SpotlightFragmentInjector.injectViewModelFactory(fragment, spotlightViewModelFactoryProvider.get());
      return fragment;
    }

    private highlights.HighlightsFragment injectHighlightsFragmentMembers(highlights.HighlightsFragment fragment) {
      // The navigator is set through TransferFragmentInjector, the same injector the placeholder
      // helper below uses.
      ge.bog.transfers.presentation.transfer.TransferFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private entriesdomain.SaveEntryUseCase createSaveEntryUseCase() {
      // Uses the same repository provider as createGetEntriesUseCase; the use case wraps whatever
      // instance that provider returns.
      return new entriesdomain.SaveEntryUseCase((entriesdata.EntriesRepository) appComponent.entriesRepositoryProvider.get());
    }

    private checklist.ChecklistFragment injectChecklistFragmentMembers(checklist.ChecklistFragment fragment) {
      // Four dependencies are set in this order, and if a later get() fails, the fields already
      // set stay set.
      checklist.ChecklistFragmentInjector.injectSessionManager(fragment, (SessionManager) appComponent.sessionManagerProvider.get());
      // The formatter comes from a method call on the app component rather than from a provider's
      // get().
      checklist.ChecklistFragmentInjector.injectAmountFormatter(fragment, appComponent.amountFormatter());
      checklist.ChecklistFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      // The view-model factory is set last, after the three app-level dependencies.
      checklist.ChecklistFragmentInjector.injectViewModelFactory(fragment, checklistViewModelFactoryProvider.get());
      return fragment;
    }

    private confirmation.ConfirmationFragment injectConfirmationFragmentMembers(confirmation.ConfirmationFragment fragment) {
      confirmation.ConfirmationFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private entriesdomain.DeleteEntryUseCase createDeleteEntryUseCase() {
      // Like the other create helpers, this returns a new instance; nothing in this class keeps a
      // reference to it.
      return new entriesdomain.DeleteEntryUseCase((entriesdata.EntriesRepository) appComponent.entriesRepositoryProvider.get());
    }

    private tutorial.TutorialFragment injectTutorialFragmentMembers(tutorial.TutorialFragment fragment) {
      tutorial.TutorialFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      // Navigator from the app component, factory from this component's own field.
      tutorial.TutorialFragmentInjector.injectViewModelFactory(fragment, tutorialViewModelFactoryProvider.get());
      return fragment;
    }

    private progress.ProgressFragment injectProgressFragmentMembers(progress.ProgressFragment fragment) {
      progress.ProgressFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private itemsdomain.GetItemsUseCase createGetItemsUseCase() {
      // The items use cases (get and update) share itemsRepositoryProvider.
      return new itemsdomain.GetItemsUseCase((itemsdata.ItemsRepository) appComponent.itemsRepositoryProvider.get());
    }

    private warning.WarningFragment injectWarningFragmentMembers(warning.WarningFragment fragment) {
      warning.WarningFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      // Same two fields in the same order as the spotlight helper.
      warning.WarningFragmentInjector.injectViewModelFactory(fragment, warningViewModelFactoryProvider.get());
      return fragment;
    }

    private placeholder.PlaceholderFragment injectPlaceholderFragmentMembers(placeholder.PlaceholderFragment fragment) {
      // Same injector as the highlights helper; only the navigator is set.
      ge.bog.transfers.presentation.transfer.TransferFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private itemsdomain.UpdateItemUseCase createUpdateItemUseCase() {
      return new itemsdomain.UpdateItemUseCase((itemsdata.ItemsRepository) appComponent.itemsRepositoryProvider.get());
    }

    private pending.PendingFragment injectPendingFragmentMembers(pending.PendingFragment fragment) {
      // Reversed from the spotlight and warning helpers: the factory is fetched and set before the
      // navigator.
      pending.PendingFragmentInjector.injectViewModelFactory(fragment, pendingViewModelFactoryProvider.get());
      pending.PendingFragmentInjector.injectNavigator(fragment, (navigation.Navigator) appComponent.navigatorProvider.get());
      return fragment;
    }

    private contentdomain.GetContentUseCase createGetContentUseCase() {
      // The content use case is built from contentRepositoryProvider, fresh on each call.
      return new contentdomain.GetContentUseCase((contentdata.ContentRepository) appComponent.contentRepositoryProvider.get());
    }

    @Override
    public void injectOverviewFragment(overview.OverviewFragment fragment) {
      // Public entry points like this one pass the fragment to its helper and discard the returned
      // fragment; they add no checks, so a null argument goes straight to the helper.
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
      // Reaches the status helper, which sets only the view-model factory from this component's
      // field.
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
    public void injectOptionsFragment(options.OptionsFragment fragment) {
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
    public void injectOnboardingFragment(onboarding.OnboardingFragment fragment) {
      injectOnboardingFragmentMembers(fragment);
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
      // Reaches the prompt helper, which sets only the navigator.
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
      // The wizard helper gives this fragment user preferences rather than a view-model factory.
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

    @Override
    public ViewModelFactories.FactoryFactory getHiltInternalFactoryFactory() {
      // Not a fragment-level binding: this delegates to the activity component, so fragments get
      // the same factory-factory the activity hands out.
      return activityComponent.getHiltInternalFactoryFactory();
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
    public void injectDebugFragment(ge.bog.shared.debug.DebugFragment fragment) {
      injectDebugFragmentMembers(fragment);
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
      // Goes to the helper that sets the navigator through TransferFragmentInjector.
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
      // The pending helper sets the factory first and the navigator second.
      injectPendingFragmentMembers(fragment);
    }

    @Override
    public void injectProgressFragment(progress.ProgressFragment fragment) {
      injectProgressFragmentMembers(fragment);
    }

    @Override
    public void injectStatementFilterFragment(ge.bog.statement.presentation.filter.StatementFilterFragment fragment) {
      injectStatementFilterFragmentMembers(fragment);
    }

    @Override
    public void injectTrackerFragment(tracker.TrackerFragment fragment) {
      injectTrackerFragmentMembers(fragment);
    }

    @Override
    public void injectChecklistFragment(checklist.ChecklistFragment fragment) {
      // Goes to the helper that sets the session manager, formatter, navigator and factory in that
      // order.
      injectChecklistFragmentMembers(fragment);
    }

    @Override
    public void injectAgreementFragment(agreement.AgreementFragment fragment) {
      injectAgreementFragmentMembers(fragment);
    }

    private FragmentComponentImpl(AppComponent.AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragment) {
      // The three parents are assigned first and initialize(fragment) is called last, so
      // initialize can already read all three; the fragment argument is passed on and not kept in
      // a field here.
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      initialize(fragment);
    }

    // The fragments below have no members to inject.
    @Override
    public void injectConsentFragment(consent.ConsentFragment fragment) {
    }

    /**
     * As with the rest of this group, the body is empty, so the call needs no initialized provider
     * and cannot fail.
     */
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

    /**
     * Also a no-op; the fragment passed in is left exactly as it was.
     */
    @Override
    public void injectAddressDeliveryFragment(ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.AddressDeliveryFragment fragment) {
    }

    /**
     * Last of the no-op group; giving any of these fragments a dependency means replacing the
     * empty body with a call to a members helper like those above.
     */
    @Override
    public void injectFeedFilterFragment(feed.FeedFilterFragment fragment) {
    }
  }
}
