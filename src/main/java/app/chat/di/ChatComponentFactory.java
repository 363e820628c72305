package app.chat.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Vibrator;

import androidx.lifecycle.ViewModel;

import app.accountselector.ViewModelHolder;
import app.accountselector.ViewModelHolderFieldSetter;
import app.auth.AuthState;
import app.chat6.ChatFieldSetters;
import app.chat6.ConversationActivityFieldSetter;
import app.chat6.ImageViewerActivityFieldSetter;
import app.chat6.LocalizedActivity;
import chat.api.ChatApi;
import app.chat.api.ChatRestService;
import chat.session.SessionCache;
import app.chat.cache.SessionCacheFactory;
import app.chat.client.ChatClient;
import app.chat.common.EventHandler;
import app.chat.presentation.ChatRepository;
import app.chat.json.ChatGsonHolder;
import app.chat.json.ChatGsonHolderFactory;
import app.chat.json.ChatGsonRegistry;
import app.chat.json.ChatGsonRegistryFactory;
import app.chat.mapper.ChatMapper;
import app.chat.mapper.ChatMapperFactory;
import preferences.ChatPreferences;
import app.chat.preferences.ChatPreferencesFactory;
import app.chat.presentation.ChatDispatcherProvider;
import app.chat.presentation.ChatDispatcherProviderFactory;
import app.chat.presentation.ChatHandler;
import app.chat.presentation.ChatRemoteSource;
import app.chat.presentation.ChatRemoteSourceFactory;
import app.chat.presentation.ChatRepositoryImpl;
import app.chat.presentation.ChatRepositoryImplFactory;
import app.chat.presentation.ChatSessionManager;
import app.chat.presentation.ChatSessionManagerFactory;
import app.chat.presentation.HandlerFactory;
import app.chat.rooms.ChatRoomProvider;
import app.chat.rooms.ChatRoomProviderFactory;
import app.chat.rooms.LoadRoomUseCase;
import app.chat.rooms.LoadRoomUseCaseFactory;
import app.chat.rooms.ObserveRoomUseCase;
import app.chat.rooms.ObserveRoomUseCaseFactory;
import app.chat.rooms.RoomEventsDispatcher;
import app.chat.rooms.TypingStateHolder;
import app.chat.rooms.TypingStateHolderFactory;
import app.chat.session.SessionHolder;
import app.chat2.ChatLifecycleHandler;
import app.chat.socket.ChatLifecycleHandlerFactory;
import app.chat2.StompChatService;
import app.chat.timeline.Timeline;
import app.chat.token.ChatToken;
import app.chat7.ChatFragment;
import app.chat7.ChatFragment2;
import app.chat.ui.ChatFragment2FieldSetter;
import app.chat.ui.ChatFragmentFieldSetter;
import app.chat.ChatViewModel;
import app.chat.viewmodel.ChatViewModel_Factory;
import app.chat3.AiClientFactory;
import app.chat3.AiServiceFactory;
import app.chat3.AuthStateFactory;
import app.chat3.ChatCallbackFactory;
import app.chat3.ChatClientFactory;
import app.chat3.ChatConfigFactory;
import app.chat3.ChatEnvironmentFactory;
import app.chat3.ChatLauncherFactory;
import app.chat3.ChatModule;
import app.chat3.ChatNetworkModule;
import app.chat3.ChatRepositoryFactory;
import app.chat3.ChatResourcesFactory;
import app.chat3.ChatSessionFactory;
import app.chat3.ChatSettingsFactory;
import app.chat3.ChatViewModelFactory;
import app.chat3.ClockFactory;
import app.chat3.CustomerChatAccessFactory;
import app.chat3.DefaultGsonFactory;
import app.chat3.DisposableFactory;
import app.chat3.EventTrackerFactory;
import app.chat3.FeatureFlagsFactory;
import app.chat3.GetTokenFactory;
import app.chat3.GsonFactory;
import app.chat3.PreferencesFactory;
import app.chat3.RoomEventsDispatcherFactory;
import app.chat3.StompChatServiceFactory;
import app.chat3.StringResolverFactory;
import app.chat3.TimelineFactory;
import app.chat3.TokenFactory;
import app.chat3.VibratorFactory;
import app.feature.FeatureFlags;
import app.haptics.VibratorHelper;
import app.haptics.VibratorHelperFactory;
import app.view.UiComponentFactory;
import app.view.UiComponentFactoryFactory;

import chat.usecases.AttachmentSender;
import chat.usecases.AttachmentSenderFactory;
import chat.usecases.ChannelInfoLoader;
import chat.usecases.ChatActionHolder;
import chat.usecases.ChatCallback;
import chat.usecases.ChatClearUseCase;
import chat.usecases.ChatClearUseCaseFactory;
import chat.usecases.ChatCloseUseCase;
import chat.usecases.ChatCloseUseCaseFactory;
import chat.usecases.ChatConfig;
import chat.usecases.ChatConsentUpdater;
import chat.usecases.ChatConsentUpdaterFactory;
import chat.usecases.ChatEndUseCase;
import chat.usecases.ChatEndUseCaseFactory;
import chat.usecases.ChatGetToken;
import chat.usecases.ChatHistoryLoader;
import chat.usecases.ChatHistoryLoaderFactory;
import chat.usecases.ChatReplySender;
import chat.usecases.ChatReplySenderFactory;
import chat.usecases.ChatRepositoryHolder;
import chat.usecases.ChatResetUseCase;
import chat.usecases.ChatResetUseCaseFactory;
import chat.usecases.ChatSettings;
import chat.usecases.ChatStateObserver;
import chat.usecases.ChatStateObserverFactory;
import chat.usecases.Clock;
import chat.usecases.CustomerChatAccess;
import chat.usecases.DisconnectUseCase;
import chat.usecases.DisconnectUseCaseFactory;
import chat.usecases.DisposableProvider;
import chat.usecases.EventTracker;
import chat.usecases.IsChatAvailableUseCase;
import chat.usecases.IsChatAvailableUseCaseFactory;
import chat.usecases.ObserveAgentsUseCase;
import chat.usecases.ObserveAgentsUseCaseFactory;
import chat.usecases.ObserveChatUseCase;
import chat.usecases.ObserveChatUseCaseFactory;
import chat.usecases.ObserveOnlineStatusUseCase;
import chat.usecases.ObserveOnlineStatusUseCaseFactory;
import chat.usecases.ObserveQueueUseCase;
import chat.usecases.ObserveQueueUseCaseFactory;
import chat.usecases.ObserveUnreadCountUseCase;
import chat.usecases.StringResolver;
import chat.usecases.UserSetter;
import chat.usecases.UserSetterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import ge.bog.chat.ChatInternal;
import ge.bog.chat.presentation.activity.ConversationActivity;
import ge.bog.chat.presentation.activity.ImageViewerActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point for the chat component; builder returns a fresh builder each call, so every built
 * component holds its own scoped instances.
 */
public final class ChatComponentFactory {

	public static ChatComponent.ChatComponentBuilder builder() {
		return new ChatComponentBuilder();
	}

	private static final class ChatComponentBuilder implements ChatComponent.ChatComponentBuilder {
		private Application application;

		private ChatModule chatModule;

		@Override
		public ChatComponentBuilder setApplication(Application application) {
			// Null arguments fail here rather than at build.
			this.application = Preconditions.checkNotNull(application);
			return this;
		}

		@Override
		public ChatComponentBuilder setChatModule(ChatModule chatModule) {
			this.chatModule = Preconditions.checkNotNull(chatModule);
			return this;
		}

		@Override
		public ChatComponent build() {
			// Both the application and the chat module must be set before build, or it throws
			// naming the missing type.
			Preconditions.checkBuilderRequirement(application, Application.class);
			Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
			// A new network module is created for each component; only the chat module and
			// application come from the caller.
			return new ChatComponentImpl(new ChatNetworkModule(), chatModule, application);
		}
	}

	private static final class ChatComponentImpl implements ChatComponent {
		private final ChatModule baseComponent;

		/**
		 * Reference kept to the enclosing component itself.
		 */
		private final ChatComponentImpl selfComponent = this;

		private Provider<com.google.gson.Gson> defaultGsonProvider;

		private Provider<SessionCache> sessionCacheProvider;

		private Provider<ChatLifecycleHandler> lifecycleProvider;

		private Provider<Application> applicationProvider;

		private Provider<Vibrator> systemVibratorProvider;

		private Provider<VibratorHelper> vibratorHelperProvider;

		private Provider<ChatEnvironment> environmentProvider;

		private Provider<ChatMapper> chatMapperProvider;

		private Provider<ChatSessionManager> sessionManagerProvider;

		private Provider<Timeline> timelineProvider;

		private Provider<ChatGsonHolder> chatGsonHolderProvider;

		private Provider<ChatGsonRegistry> chatGsonRegistryProvider;

		private Provider<ChatToken> chatTokenProvider;

		private Provider<ChatApi> chatApiProvider;

		private Provider<ChatRestService> chatRestServiceProvider;

		private Provider<ChatGetToken> getTokenProvider;

		private Provider<ChatResources> resourcesProvider;

		private Provider<ChatRemoteSource> chatRemoteSourceProvider;

		private Provider<SessionHolder> sessionHolderProvider;

		private Provider<StompChatService> stompChatServiceProvider;

		private Provider<com.google.gson.Gson> chatGsonProvider;

		private Provider<DisposableProvider> disposableProvider;

		private Provider<ChatHandler> chatHandlerProvider;

		private Provider<CustomerChatAccess> customerChatAccessProvider;

		private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

		private Provider<ChatRepository> chatRepositoryProvider;

		private Provider<ChatReplySender> chatReplySenderProvider;

		private Provider<LoadRoomUseCase> loadRoomUseCaseProvider;

		private Provider<ObserveRoomUseCase> observeRoomUseCaseProvider;

		private Provider<ChatClient> chatClientProvider;

		private Provider<ChatDispatcherProvider> chatDispatcherProvider;

		private Provider<RoomEventsDispatcher> roomEventsDispatcherProvider;

		private Provider<ChatRoomProvider> chatNavigationProvider;

		private Provider<ChatEndUseCase> chatEndUseCaseProvider;

		private Provider<ChatClearUseCase> chatClearUseCaseProvider;

		private Provider<ChatHistoryLoader> chatHistoryLoaderProvider;

		private Provider<AttachmentSender> attachmentSenderProvider;

		private Provider<UserSetter> userSetterProvider;

		private Provider<DisconnectUseCase> disconnectUseCaseProvider;

		private Provider<ChatCloseUseCase> chatCloseUseCaseProvider;

		private Provider<ChatConsentUpdater> chatConsentUpdaterProvider;

		private Provider<IsChatAvailableUseCase> isChatAvailableProvider;

		private Provider<ChatResetUseCase> chatResetUseCaseProvider;

		private Provider<ChatSettings> chatSettingsProvider;

		private Provider<ChatCallback> chatCallbackProvider;

		private Provider<FeatureFlags> featureFlagsProvider;

		private Provider<UiComponentFactory> uiComponentFactoryProvider;

		private Provider<ObserveOnlineStatusUseCase> observeOnlineStatusProvider;

		private Provider<ChatConfig> chatConfigProvider;

		private Provider<ChatStateObserver> chatStateObserverProvider;

		private Provider<TypingStateHolder> typingStateHolderProvider;

		private Provider<ObserveChatUseCase> observeChatProvider;

		private Provider<ObserveAgentsUseCase> observeAgentsProvider;

		private Provider<ObserveQueueUseCase> observeQueueProvider;

		private Provider<Clock> chatClockProvider;

		private Provider<StringResolver> stringResolverProvider;

		private Provider<EventTracker> eventTrackerProvider;

		private Provider<SharedPreferences> sharedPreferencesProvider;

		private Provider<ChatPreferences> chatPreferencesProvider;

		private Provider<AuthState> authStateProvider;

		private Provider<ChatViewModel> chatViewModelProvider;

		private ChatComponentImpl(ChatNetworkModule chatNetworkModuleParam,
				ChatModule chatModuleParam, Application applicationParam) {
			this.baseComponent = chatModuleParam;
			// Every provider field is assigned in initialize before any injection or getter can
			// run.
			initialize(chatNetworkModuleParam, chatModuleParam, applicationParam);
		}

		/**
		 * Builds a new ChatInternal and new use cases on every call; only their scoped
		 * dependencies are shared.
		 */
		private ChatInternal createChat() {
			return new ChatInternal(createChatCloseUseCase(), createChatRepositoryHolder(), createObserveOnlineStatusUseCase(),
					createChannelInfoLoader(), createChatActionHolder(), createObserveUnreadCountUseCase());
		}

		/**
		 * Calls the module each time; no caching happens here beyond the scoped implementation
		 * provider.
		 */
		private ChatRepository chatRepository() {
			return ChatRepositoryFactory.provideChatRepository(baseComponent, chatRepositoryImplProvider.get());
		}

		private ChannelInfoLoader createChannelInfoLoader() {
			return new ChannelInfoLoader(chatRepository());
		}

		private ChatCloseUseCase createChatCloseUseCase() {
			return new ChatCloseUseCase(chatRepository());
		}

		private ChatActionHolder createChatActionHolder() {
			return new ChatActionHolder(chatRepository());
		}

		private void initialize(final ChatNetworkModule chatNetworkModuleParam,
				final ChatModule chatModuleParam, final Application applicationParam) {
			// Order matters below: each provider may only be built from providers assigned above
			// it.
			this.defaultGsonProvider = DefaultGsonFactory.create(chatModuleParam);
			// DoubleCheck makes the wrapped value a thread-safe single instance per component;
			// SingleCheck, used for the mapper and UI factory, caches without locking.
			this.sessionCacheProvider = DoubleCheck.provider(SessionCacheFactory.create(defaultGsonProvider));
			this.lifecycleProvider = DoubleCheck.provider(ChatLifecycleHandlerFactory.create());
			this.applicationProvider = InstanceFactory.create(applicationParam);
			this.systemVibratorProvider = VibratorFactory.create(chatModuleParam, applicationProvider);
			this.vibratorHelperProvider = VibratorHelperFactory.create(systemVibratorProvider);
			this.environmentProvider = ChatEnvironmentFactory.create(chatModuleParam);
			this.chatMapperProvider = SingleCheck.provider(ChatMapperFactory.create(environmentProvider));
			// The session manager, remote source, handler and repository implementation all share
			// this one session cache instance.
			this.sessionManagerProvider = DoubleCheck.provider(ChatSessionManagerFactory.create(sessionCacheProvider, lifecycleProvider, vibratorHelperProvider, chatMapperProvider));
			this.timelineProvider = DoubleCheck.provider(TimelineFactory.create(chatNetworkModuleParam, environmentProvider));
			this.chatGsonHolderProvider = ChatGsonHolderFactory.create(defaultGsonProvider);
			this.chatGsonRegistryProvider = ChatGsonRegistryFactory.create(chatGsonHolderProvider);
			this.chatTokenProvider = DoubleCheck.provider(TokenFactory.create(chatNetworkModuleParam, chatGsonRegistryProvider));
			this.chatApiProvider = DoubleCheck.provider(AiClientFactory.create(chatNetworkModuleParam, timelineProvider, environmentProvider, chatTokenProvider));
			this.chatRestServiceProvider = DoubleCheck.provider(AiServiceFactory.create(chatNetworkModuleParam, timelineProvider, environmentProvider, chatTokenProvider));
			this.getTokenProvider = GetTokenFactory.create(chatModuleParam);
			this.resourcesProvider = ChatResourcesFactory.create(chatModuleParam);
			this.chatRemoteSourceProvider = DoubleCheck.provider(ChatRemoteSourceFactory.create(sessionManagerProvider, chatApiProvider, chatRestServiceProvider, chatMapperProvider, sessionCacheProvider, getTokenProvider, resourcesProvider));
			this.sessionHolderProvider = DoubleCheck.provider(ChatSessionFactory.create(chatNetworkModuleParam, lifecycleProvider, environmentProvider, timelineProvider));
			this.stompChatServiceProvider = DoubleCheck.provider(StompChatServiceFactory.create(chatNetworkModuleParam, sessionHolderProvider));
			this.chatGsonProvider = GsonFactory.create(chatModuleParam, chatGsonRegistryProvider);
			this.disposableProvider = DisposableFactory.create(chatModuleParam);
			this.chatHandlerProvider = DoubleCheck.provider(HandlerFactory.create(sessionManagerProvider, chatRemoteSourceProvider, stompChatServiceProvider, lifecycleProvider, chatMapperProvider, chatGsonProvider, sessionCacheProvider, getTokenProvider, disposableProvider));
			this.customerChatAccessProvider = CustomerChatAccessFactory.create(chatModuleParam);
			this.chatRepositoryImplProvider = DoubleCheck.provider(ChatRepositoryImplFactory.create(sessionManagerProvider, chatRemoteSourceProvider, chatHandlerProvider, sessionCacheProvider, customerChatAccessProvider));
			// Not scoped, so each repository request asks the module again, though it always wraps
			// the same scoped implementation.
			this.chatRepositoryProvider = ChatRepositoryFactory.create(chatModuleParam, chatRepositoryImplProvider);
			this.chatReplySenderProvider = ChatReplySenderFactory.create(chatRepositoryProvider);
			this.loadRoomUseCaseProvider = LoadRoomUseCaseFactory.create(chatRepositoryProvider);
			this.observeRoomUseCaseProvider = ObserveRoomUseCaseFactory.create(chatRepositoryProvider);
			this.chatClientProvider = ChatClientFactory.create(chatModuleParam);
			this.chatDispatcherProvider = ChatDispatcherProviderFactory.create(chatClientProvider);
			this.roomEventsDispatcherProvider = RoomEventsDispatcherFactory.create(chatModuleParam, chatDispatcherProvider);
			this.chatNavigationProvider = ChatRoomProviderFactory.create(chatRepositoryProvider, roomEventsDispatcherProvider);
			this.chatEndUseCaseProvider = ChatEndUseCaseFactory.create(chatRepositoryProvider);
			this.chatClearUseCaseProvider = ChatClearUseCaseFactory.create(chatRepositoryProvider);
			this.chatHistoryLoaderProvider = ChatHistoryLoaderFactory.create(chatRepositoryProvider);
			this.attachmentSenderProvider = AttachmentSenderFactory.create(chatRepositoryProvider);
			this.userSetterProvider = UserSetterFactory.create(chatRepositoryProvider);
			this.disconnectUseCaseProvider = DisconnectUseCaseFactory.create(chatRepositoryProvider);
			this.chatCloseUseCaseProvider = ChatCloseUseCaseFactory.create(chatRepositoryProvider);
			this.chatConsentUpdaterProvider = ChatConsentUpdaterFactory.create(chatRepositoryProvider);
			this.isChatAvailableProvider = IsChatAvailableUseCaseFactory.create(chatRepositoryProvider);
			this.chatResetUseCaseProvider = ChatResetUseCaseFactory.create(chatRepositoryProvider);
			this.chatSettingsProvider = ChatSettingsFactory.create(chatModuleParam);
			this.chatCallbackProvider = ChatCallbackFactory.create(chatModuleParam);
			this.featureFlagsProvider = FeatureFlagsFactory.create(chatModuleParam);
			this.uiComponentFactoryProvider = SingleCheck.provider(UiComponentFactoryFactory.create());
			this.observeOnlineStatusProvider = ObserveOnlineStatusUseCaseFactory.create(chatRepositoryProvider);
			this.chatConfigProvider = ChatConfigFactory.create(chatModuleParam);
			this.chatStateObserverProvider = ChatStateObserverFactory.create(chatRepositoryProvider);
			this.typingStateHolderProvider = TypingStateHolderFactory.create(chatRepositoryProvider);
			this.observeChatProvider = ObserveChatUseCaseFactory.create(chatRepositoryProvider);
			this.observeAgentsProvider = ObserveAgentsUseCaseFactory.create(chatRepositoryProvider);
			this.observeQueueProvider = ObserveQueueUseCaseFactory.create(chatRepositoryProvider);
			this.chatClockProvider = ClockFactory.create(chatModuleParam);
			this.stringResolverProvider = StringResolverFactory.create(chatModuleParam);
			this.eventTrackerProvider = EventTrackerFactory.create(chatModuleParam);
			// Shared preferences and chat preferences are created once per component and reused by
			// the auth state provider.
			this.sharedPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(chatModuleParam, applicationProvider));
			this.chatPreferencesProvider = DoubleCheck.provider(ChatPreferencesFactory.create(sharedPreferencesProvider));
			this.authStateProvider = AuthStateFactory.create(chatModuleParam, chatPreferencesProvider);
			// Every view model factory built here reads from this one provider, which produces a
			// new ChatViewModel per request.
			this.chatViewModelProvider = ChatViewModel_Factory.create(chatReplySenderProvider, loadRoomUseCaseProvider, observeRoomUseCaseProvider, chatNavigationProvider, chatEndUseCaseProvider, chatClearUseCaseProvider, chatHistoryLoaderProvider, attachmentSenderProvider, userSetterProvider, disconnectUseCaseProvider, chatCloseUseCaseProvider, chatConsentUpdaterProvider, isChatAvailableProvider, chatResetUseCaseProvider, chatSettingsProvider, chatCallbackProvider, featureFlagsProvider, uiComponentFactoryProvider, observeOnlineStatusProvider, chatConfigProvider, chatStateObserverProvider, typingStateHolderProvider, observeChatProvider, observeAgentsProvider, observeQueueProvider, chatClockProvider, stringResolverProvider, eventTrackerProvider, authStateProvider);
		}

		private LocalizedActivity injectBaseActivity(LocalizedActivity localizedActivity) {
			// Activities get their presenter and callback straight from the module, not through
			// the provider graph.
			ChatFieldSetters.setPresenter(localizedActivity, baseComponent.getChatCache());
			ChatFieldSetters.setCallback(localizedActivity, baseComponent.getChatRepositoryApi());
			return localizedActivity;
		}

		private ViewModelHolder injectFragmentComponent(ViewModelHolder viewModelHolderParam) {
			ViewModelHolderFieldSetter.setViewModelFactory(viewModelHolderParam, createViewModelFactory());
			return viewModelHolderParam;
		}

		private ConversationActivity injectConversationActivity2(ConversationActivity conversationActivity) {
			ChatFieldSetters.setPresenter(conversationActivity, baseComponent.getChatCache());
			ChatFieldSetters.setCallback(conversationActivity, baseComponent.getChatRepositoryApi());
			ConversationActivityFieldSetter.setViewModelFactory(conversationActivity, createViewModelFactory());
			return conversationActivity;
		}

		private ChatFragment injectNavigationFragment(ChatFragment chatFragment) {
			// Each injected fragment receives its own new EventHandler.
			ChatFragmentFieldSetter.setEventHandler(chatFragment, new EventHandler());
			ChatFragmentFieldSetter.setChatSync(chatFragment, baseComponent.getChatSync());
			return chatFragment;
		}

		private ChatFragment2 injectViewerFragment(ChatFragment2 chatFragment2Param) {
			ChatFragment2FieldSetter.setViewModelFactory(chatFragment2Param, createViewModelFactory());
			return chatFragment2Param;
		}

		private ImageViewerActivity injectImageViewerActivity(ImageViewerActivity imageViewerActivity) {
			ChatFieldSetters.setPresenter(imageViewerActivity, baseComponent.getChatCache());
			ChatFieldSetters.setCallback(imageViewerActivity, baseComponent.getChatRepositoryApi());
			// The image viewer also gets a fresh EventHandler each injection.
			ImageViewerActivityFieldSetter.setViewer(imageViewerActivity, new EventHandler());
			return imageViewerActivity;
		}

		private ObserveOnlineStatusUseCase createObserveOnlineStatusUseCase() {
			return new ObserveOnlineStatusUseCase(chatRepository());
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelFactoryMap() {
			// The map holds only ChatViewModel; any other view model class has no entry in it. The
			// raw cast is needed because the provider is typed to the subclass.
			return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ChatViewModel.class, (Provider) chatViewModelProvider);
		}

		private ObserveUnreadCountUseCase createObserveUnreadCountUseCase() {
			return new ObserveUnreadCountUseCase(chatRepository());
		}

		private ChatRepositoryHolder createChatRepositoryHolder() {
			return new ChatRepositoryHolder(chatRepository());
		}

		/**
		 * A new factory and map are built per injection, but all wrap the same view model
		 * provider.
		 */
		private ChatViewModelFactory createViewModelFactory() {
			return new ChatViewModelFactory(createViewModelFactoryMap());
		}

		@Override
		public void injectConversationOverlay(ChatFragment2 chatFragment2) {
			injectViewerFragment(chatFragment2);
		}

		@Override
		public void injectImageViewer(ImageViewerActivity imageViewerActivity) {
			injectImageViewerActivity(imageViewerActivity);
		}

		@Override
		public void injectChatActivity(LocalizedActivity localizedActivity) {
			injectBaseActivity(localizedActivity);
		}

		@Override
		public void injectActionSheet(ViewModelHolder viewModelHolder) {
			injectFragmentComponent(viewModelHolder);
		}

		@Override
		public void injectConversationActivity(ConversationActivity conversationActivity) {
			injectConversationActivity2(conversationActivity);
		}

		@Override
		public void injectConversationFragment(ChatFragment chatFragment) {
			injectNavigationFragment(chatFragment);
		}

		@Override
		public ChatLauncher getChatLauncher() {
			// Each call creates a new ChatInternal for the launcher.
			return ChatLauncherFactory.provideChatLauncher(baseComponent, createChat());
		}
	}
}
