/*
 * Builds the chat feature's object graph with Dagger. A builder takes the Application and a
 * ChatModule, and ChatComponentImpl's constructor wires several dozen Provider fields in one pass.
 * The chain runs from Gson and the session cache, through one OkHttpClient, ChatApi,
 * ChatRestCoroutinesService, Scarlet and StompChatService, up to one ChatSessionController, the
 * use cases built on it and the ChatViewModel. Providers wrapped in DoubleCheck or SingleCheck
 * yield one object per component, which all consumers share; the rest add no caching here. The
 * inject methods write module objects and new view-model factories into screens, and
 * getChatLauncher builds a ChatInternal from the same graph.
 */
package app.chat.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Vibrator;

import androidx.lifecycle.ViewModel;

import app.accountselector.ViewModelHolder;
import app.accountselector.ViewModelFactoryBinder;
import app.auth.AuthState;
import app.chat6.ChatFieldSetters;
import app.chat6.ConversationActivityFieldSetter;
import app.chat6.ImageViewerActivityFieldSetter;
import app.chat6.LocalizedActivity;
import chat.api.ChatApi;
import chat.api.ChatRestCoroutinesService;
import chat.session.SessionCache;
import app.chat.cache.SessionCacheFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import app.chat.common.EventHandler;
import app.chat5.ChatSession;
import app.chat.presentation.ChatRepository;
import deserializer.ChatBotComponentDeserializer;
import deserializer.ChatBotComponentDeserializerFactory;
import app.chat.mapper.ChatMapper;
import app.chat.mapper.ChatMapperFactory;
import preferences.ChatPreferences;
import app.chat.preferences.ChatPreferencesFactory;
import app.chat.presentation.ChatDispatcherProvider;
import app.chat.presentation.ProcessorFactory;
import app.chat.presentation.ChatSocketHandler;
import app.chat.presentation.ChatRepository;
import app.chat.presentation.ServiceFactory;
import app.chat.presentation.ChatSessionController;
import app.chat.presentation.ChatStateHolder;
import app.chat.presentation.HandlerFactory;
import reply.ScaResponseSender;
import reply.ScaResponseSenderFactory;
import reply.ReplyStateSetter;
import reply.ReplyStateSetterFactory;
import reply.ReplyStateReceiver;
import reply.ReplyStateReceiverFactory;
import reply.ReplyStateProvider;
import reply.ScaRequestReceiver;
import reply.ScaRequestReceiverFactory;
import com.tinder.scarlet.Scarlet;
import app.chat2.ChatLifecycleHandler;
import app.chat2.SingletonProvider;
import app.chat2.StompChatService;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import app.chat7.ChatFragment;
import app.chat7.ConversationOverlayFragment;
import app.chat7.FragmentFieldSetters;
import app.chat7.ScreenFieldSetters;
import app.chat.ChatViewModel;
import app.chat3.AiClientFactory;
import app.chat3.AiServiceFactory;
import app.chat3.FeatureFactory;
import app.chat3.ScheduleFactory;
import app.chat3.ClientFactory;
import app.chat3.DispatcherFactory;
import app.chat3.SettingsFactory;
import app.chat3.ChatFactory;
import app.chat3.ChatModule;
import app.chat3.ChatNetworkModule;
import app.chat3.ConfigFactory;
import app.chat3.ChatSessionFactory;
import app.chat3.ChatViewModelFactory;
import app.chat3.DatabaseFactory;
import app.chat3.ResourceFactory;
import app.chat3.DefaultGsonFactory;
import app.chat3.StorageFactory;
import app.chat3.LoggerFactory;
import app.chat3.NetworkFactory;
import app.chat3.GsonFactory;
import app.chat3.PreferencesFactory;
import app.chat3.ProfileRepositoryFactory;
import app.chat3.SessionFactory;
import app.chat3.CacheFactory;
import app.chat3.UserFactory;
import app.chat3.TokenFactory;
import app.chat3.VibratorFactory;
import app.feature.FeatureFlags;
import app.haptics.VibratorHelper;
import app.haptics.VibratorHelperFactory;
import app.view.UiComponentFactory;
import app.view.SessionProvider;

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
import chat.usecases.ChatCondition;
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
 * Only builder() is public; each call returns a fresh builder, and every component it builds holds
 * its own set of DoubleCheck-cached objects.
 */
public final class ChatComponentFactory {

	public static ChatComponent.ChatComponentBuilder builder() {
		return new ChatComponentBuilder();
	}

	/**
	 * Holds the two required inputs; the setters may be called in any order and more than once,
	 * and the last value set wins.
	 */
	private static final class ChatComponentBuilder implements ChatComponent.ChatComponentBuilder {
		private Application application;

		private ChatModule chatModule;

		@Override
		public ChatComponentBuilder setApplication(Application application) {
			// checkNotNull throws NullPointerException at once, so a null is never stored here and
			// later misreported as a missing requirement.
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
			// Each check throws IllegalStateException if its setter was never called; the network
			// module needs no input, so build creates a new ChatNetworkModule for every component.
			Preconditions.checkBuilderRequirement(application, Application.class);
			Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
			return new ChatComponentImpl(new ChatNetworkModule(), chatModule, application);
		}
	}

	/**
	 * Every provider field is assigned once, by initialize inside the constructor, and never
	 * reassigned, so the objects behind the DoubleCheck providers are shared by all inject calls
	 * and all launchers from this instance.
	 */
	private static final class ChatComponentImpl implements ChatComponent {
		/**
		 * The ChatModule given to the builder; the inject methods, repository building and the
		 * launcher call it directly, while initialize reaches the same object through its
		 * parameter.
		 */
		private final ChatModule baseComponent;

		private final ChatComponentImpl selfComponent = this;

		private Provider<com.google.gson.Gson> defaultGsonProvider;

		private Provider<SessionCache> sessionCacheProvider;

		private Provider<ChatLifecycleHandler> lifecycleProvider;

		private Provider<Application> applicationProvider;

		private Provider<Vibrator> systemVibratorProvider;

		private Provider<VibratorHelper> vibratorHelperProvider;

		private Provider<ChatServiceUtils> environmentProvider;

		private Provider<ChatMapper> chatMapperProvider;

		private Provider<ChatStateHolder> sessionManagerProvider;

		/**
		 * Holds the one OkHttpClient of this component, which is handed to ChatApi,
		 * ChatRestCoroutinesService and Scarlet alike.
		 */
		private Provider<OkHttpClient> timelineProvider;

		private Provider<com.google.gson.Gson> chatGsonHolderProvider;

		private Provider<ChatBotComponentDeserializer> chatGsonRegistryProvider;

		private Provider<GsonConverterFactory> chatTokenProvider;

		private Provider<ChatApi> chatApiProvider;

		private Provider<ChatRestCoroutinesService> chatRestServiceProvider;

		private Provider<ChatGetToken> getTokenProvider;

		private Provider<AccountPreferences> resourcesProvider;

		private Provider<ChatRepository> chatRemoteSourceProvider;

		private Provider<Scarlet> sessionHolderProvider;

		private Provider<StompChatService> stompChatServiceProvider;

		private Provider<com.google.gson.Gson> chatGsonProvider;

		private Provider<DisposableProvider> disposableProvider;

		private Provider<ChatSocketHandler> chatHandlerProvider;

		private Provider<CustomerChatAccess> customerChatAccessProvider;

		/**
		 * The single ChatSessionController of this component; every ChatSession, and through it
		 * every use case, is built around this one instance.
		 */
		private Provider<ChatSessionController> chatRepositoryImplProvider;

		private Provider<ChatSession> chatRepositoryProvider;

		private Provider<ChatReplySender> chatReplySenderProvider;

		private Provider<ReplyStateSetter> loadRoomUseCaseProvider;

		private Provider<ReplyStateReceiver> observeRoomUseCaseProvider;

		private Provider<CoroutineDispatcher> chatClientProvider;

		private Provider<ChatDispatcherProvider> chatDispatcherProvider;

		private Provider<ReplyStateProvider> roomEventsDispatcherProvider;

		private Provider<ScaResponseSender> chatNavigationProvider;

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

		private Provider<ChatCondition> chatSettingsProvider;

		private Provider<ChatCallback> chatCallbackProvider;

		private Provider<FeatureFlags> featureFlagsProvider;

		private Provider<UiComponentFactory> uiComponentFactoryProvider;

		private Provider<ObserveOnlineStatusUseCase> observeOnlineStatusProvider;

		private Provider<ChatConfig> chatConfigProvider;

		private Provider<ChatStateObserver> chatStateObserverProvider;

		private Provider<ScaRequestReceiver> typingStateHolderProvider;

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
			initialize(chatNetworkModuleParam, chatModuleParam, applicationParam);
		}

		/**
		 * Each of the six use cases gets its own chatRepository() result, but all six are built on
		 * the same controller instance held by chatRepositoryImplProvider.
		 */
		private ChatInternal createChat() {
			return new ChatInternal(createChatCloseUseCase(), createChatRepositoryHolder(), createObserveOnlineStatusUseCase(),
					createChannelInfoLoader(), createChatActionHolder(), createObserveUnreadCountUseCase());
		}

		/**
		 * Passes the shared controller to the module's provideRepository on every call, so whether
		 * callers end up with one ChatSession or several is decided by the module, not here.
		 */
		private ChatSession chatRepository() {
			return app.chat3.RepositoryFactory.provideRepository(baseComponent, chatRepositoryImplProvider.get());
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

		/**
		 * Order matters: a factory keeps the provider objects passed to it, so each field must be
		 * assigned before a later line passes it on; passing a field not yet assigned would store
		 * null and only fail when that part of the graph is first used.
		 */
		private void initialize(final ChatNetworkModule chatNetworkModuleParam,
				final ChatModule chatModuleParam, final Application applicationParam) {
			// Not wrapped, so no caching is added to the module's Gson here; the same provider
			// also feeds the bot-component deserializer further down.
			this.defaultGsonProvider = DefaultGsonFactory.create(chatModuleParam);
			// DoubleCheck builds the cache lazily on the first get() under a lock and returns that
			// same object afterwards, making it one per component.
			this.sessionCacheProvider = DoubleCheck.provider(SessionCacheFactory.create(defaultGsonProvider));
			this.lifecycleProvider = DoubleCheck.provider(SingletonProvider.getInstance());
			// InstanceFactory returns the Application passed to build on every get().
			this.applicationProvider = InstanceFactory.create(applicationParam);
			this.systemVibratorProvider = VibratorFactory.create(chatModuleParam, applicationProvider);
			this.vibratorHelperProvider = VibratorHelperFactory.create(systemVibratorProvider);
			this.environmentProvider = SettingsFactory.create(chatModuleParam);
			// SingleCheck caches without locking, so concurrent first calls could each build a
			// mapper, but once one is stored every later get() returns it.
			this.chatMapperProvider = SingleCheck.provider(ChatMapperFactory.create(environmentProvider));
			// The ChatStateHolder combines the cache, lifecycle handler, vibration helper and
			// mapper; it is one per component and is then passed to the remote source, the socket
			// handler and the controller.
			this.sessionManagerProvider = DoubleCheck.provider(app.chat.presentation.RepositoryFactory.create(sessionCacheProvider, lifecycleProvider, vibratorHelperProvider, chatMapperProvider));
			this.timelineProvider = DoubleCheck.provider(UserFactory.create(chatNetworkModuleParam, environmentProvider));
			// Aliases the default Gson provider, so the deserializer draws on the same Gson source
			// as the session cache.
			this.chatGsonHolderProvider = defaultGsonProvider;
			this.chatGsonRegistryProvider = ChatBotComponentDeserializerFactory.create(chatGsonHolderProvider);
			// The GsonConverterFactory is built once from the deserializer and shared by ChatApi
			// and ChatRestCoroutinesService, so both use one converter setup.
			this.chatTokenProvider = DoubleCheck.provider(TokenFactory.create(chatNetworkModuleParam, chatGsonRegistryProvider));
			this.chatApiProvider = DoubleCheck.provider(AiClientFactory.create(chatNetworkModuleParam, timelineProvider, environmentProvider, chatTokenProvider));
			this.chatRestServiceProvider = DoubleCheck.provider(AiServiceFactory.create(chatNetworkModuleParam, timelineProvider, environmentProvider, chatTokenProvider));
			this.getTokenProvider = NetworkFactory.create(chatModuleParam);
			this.resourcesProvider = ConfigFactory.create(chatModuleParam);
			// The remote source needs the state holder, both HTTP services, mapper, cache, token
			// getter and account preferences, so each of those must already be assigned above.
			this.chatRemoteSourceProvider = DoubleCheck.provider(ServiceFactory.create(sessionManagerProvider, chatApiProvider, chatRestServiceProvider, chatMapperProvider, sessionCacheProvider, getTokenProvider, resourcesProvider));
			// Scarlet is built from the lifecycle handler, settings and the shared OkHttpClient,
			// and StompChatService on the next line wraps that one Scarlet instance.
			this.sessionHolderProvider = DoubleCheck.provider(ChatSessionFactory.create(chatNetworkModuleParam, lifecycleProvider, environmentProvider, timelineProvider));
			this.stompChatServiceProvider = DoubleCheck.provider(SessionFactory.create(chatNetworkModuleParam, sessionHolderProvider));
			// A second Gson from the module, built with the deserializer registry and not cached
			// here; among the providers shown only the socket handler receives it.
			this.chatGsonProvider = GsonFactory.create(chatModuleParam, chatGsonRegistryProvider);
			this.disposableProvider = app.chat3.HandlerFactory.create(chatModuleParam);
			// The socket handler joins the remote source and StompChatService and uses the same
			// state holder, cache and lifecycle handler as the rest of the graph.
			this.chatHandlerProvider = DoubleCheck.provider(HandlerFactory.create(sessionManagerProvider, chatRemoteSourceProvider, stompChatServiceProvider, lifecycleProvider, chatMapperProvider, chatGsonProvider, sessionCacheProvider, getTokenProvider, disposableProvider));
			this.customerChatAccessProvider = ResourceFactory.create(chatModuleParam);
			// The controller combines state holder, remote source, socket handler, cache and
			// customer access; DoubleCheck makes it the single hub every ChatSession wraps.
			this.chatRepositoryImplProvider = DoubleCheck.provider(app.chat.presentation.ComponentFactory.create(sessionManagerProvider, chatRemoteSourceProvider, chatHandlerProvider, sessionCacheProvider, customerChatAccessProvider));
			// Not cached: the use-case factories below receive this provider rather than a fixed
			// ChatSession, leaving any reuse of the session to the module.
			this.chatRepositoryProvider = app.chat3.RepositoryFactory.create(chatModuleParam, chatRepositoryImplProvider);
			this.chatReplySenderProvider = ChatReplySenderFactory.create(chatRepositoryProvider);
			this.loadRoomUseCaseProvider = ReplyStateSetterFactory.create(chatRepositoryProvider);
			this.observeRoomUseCaseProvider = ReplyStateReceiverFactory.create(chatRepositoryProvider);
			this.chatClientProvider = ClientFactory.create(chatModuleParam);
			// The module's CoroutineDispatcher feeds ChatDispatcherProvider, which the module in
			// turn uses to supply the ReplyStateProvider.
			this.chatDispatcherProvider = ProcessorFactory.create(chatClientProvider);
			this.roomEventsDispatcherProvider = ProfileRepositoryFactory.create(chatModuleParam, chatDispatcherProvider);
			this.chatNavigationProvider = ScaResponseSenderFactory.create(chatRepositoryProvider);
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
			this.chatSettingsProvider = app.chat3.ClockFactory.create(chatModuleParam);
			this.chatCallbackProvider = ScheduleFactory.create(chatModuleParam);
			this.featureFlagsProvider = LoggerFactory.create(chatModuleParam);
			// Cached without locking, as with the mapper, so repeated lookups normally get one
			// UiComponentFactory.
			this.uiComponentFactoryProvider = SingleCheck.provider(SessionProvider.singleton());
			this.observeOnlineStatusProvider = ObserveOnlineStatusUseCaseFactory.create(chatRepositoryProvider);
			this.chatConfigProvider = DispatcherFactory.create(chatModuleParam);
			this.chatStateObserverProvider = ChatStateObserverFactory.create(chatRepositoryProvider);
			this.typingStateHolderProvider = ScaRequestReceiverFactory.create(chatRepositoryProvider);
			this.observeChatProvider = ObserveChatUseCaseFactory.create(chatRepositoryProvider);
			this.observeAgentsProvider = ObserveAgentsUseCaseFactory.create(chatRepositoryProvider);
			this.observeQueueProvider = ObserveQueueUseCaseFactory.create(chatRepositoryProvider);
			this.chatClockProvider = DatabaseFactory.create(chatModuleParam);
			this.stringResolverProvider = CacheFactory.create(chatModuleParam);
			this.eventTrackerProvider = StorageFactory.create(chatModuleParam);
			// SharedPreferences are opened once per component from the Application;
			// ChatPreferences wraps that instance, and AuthState comes from the module together
			// with those preferences.
			this.sharedPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(chatModuleParam, applicationProvider));
			this.chatPreferencesProvider = DoubleCheck.provider(ChatPreferencesFactory.create(sharedPreferencesProvider));
			this.authStateProvider = FeatureFactory.create(chatModuleParam, chatPreferencesProvider);
			// Receives twenty-nine providers rather than instances, so none of these use cases is
			// built until a ChatViewModel is requested; this provider is itself not cached here.
			this.chatViewModelProvider = app.chat.ComponentFactory.create(chatReplySenderProvider, loadRoomUseCaseProvider, observeRoomUseCaseProvider, chatNavigationProvider, chatEndUseCaseProvider, chatClearUseCaseProvider, chatHistoryLoaderProvider, attachmentSenderProvider, userSetterProvider, disconnectUseCaseProvider, chatCloseUseCaseProvider, chatConsentUpdaterProvider, isChatAvailableProvider, chatResetUseCaseProvider, chatSettingsProvider, chatCallbackProvider, featureFlagsProvider, uiComponentFactoryProvider, observeOnlineStatusProvider, chatConfigProvider, chatStateObserverProvider, typingStateHolderProvider, observeChatProvider, observeAgentsProvider, observeQueueProvider, chatClockProvider, stringResolverProvider, eventTrackerProvider, authStateProvider);
		}

		/**
		 * Both values come from module getters on each injection; ConversationActivity and
		 * ImageViewerActivity get the same two fields through the same setters.
		 */
		private LocalizedActivity injectBaseActivity(LocalizedActivity localizedActivity) {
			ChatFieldSetters.setPresenter(localizedActivity, baseComponent.getChatCache());
			ChatFieldSetters.setCallback(localizedActivity, baseComponent.getChatRepositoryApi());
			return localizedActivity;
		}

		/**
		 * Each holder gets its own ChatViewModelFactory, though every factory resolves
		 * ChatViewModel through the one shared provider.
		 */
		private ViewModelHolder injectFragmentComponent(ViewModelHolder viewModelHolderParam) {
			ViewModelFactoryBinder.bindFactory(viewModelHolderParam, createViewModelFactory());
			return viewModelHolderParam;
		}

		private ConversationActivity injectConversationActivity2(ConversationActivity conversationActivity) {
			ChatFieldSetters.setPresenter(conversationActivity, baseComponent.getChatCache());
			ChatFieldSetters.setCallback(conversationActivity, baseComponent.getChatRepositoryApi());
			ConversationActivityFieldSetter.setViewModelFactory(conversationActivity, createViewModelFactory());
			return conversationActivity;
		}

		/**
		 * A new EventHandler per fragment, so handlers are not shared between fragment instances;
		 * the module's chat sync object is forwarded as returned.
		 */
		private ChatFragment injectNavigationFragment(ChatFragment chatFragment) {
			ScreenFieldSetters.setEventHandler(chatFragment, new EventHandler());
			ScreenFieldSetters.forwardEvent(chatFragment, baseComponent.getChatSync());
			return chatFragment;
		}

		private ConversationOverlayFragment injectViewerFragment(ConversationOverlayFragment conversationOverlayFragmentParam) {
			FragmentFieldSetters.setDefaultFactory(conversationOverlayFragmentParam, createViewModelFactory());
			return conversationOverlayFragmentParam;
		}

		/**
		 * Same two fields as the base activity plus a new EventHandler as viewer; unlike
		 * ConversationActivity, no view-model factory is set.
		 */
		private ImageViewerActivity injectImageViewerActivity(ImageViewerActivity imageViewerActivity) {
			ChatFieldSetters.setPresenter(imageViewerActivity, baseComponent.getChatCache());
			ChatFieldSetters.setCallback(imageViewerActivity, baseComponent.getChatRepositoryApi());
			ImageViewerActivityFieldSetter.setViewer(imageViewerActivity, new EventHandler());
			return imageViewerActivity;
		}

		private ObserveOnlineStatusUseCase createObserveOnlineStatusUseCase() {
			return new ObserveOnlineStatusUseCase(chatRepository());
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelFactoryMap() {
			// Generics are invariant, so Provider<ChatViewModel> is cast through the raw type to
			// fit Provider<ViewModel>; the key ChatViewModel.class only compiles as Class<?
			// extends ViewModel>, so the provider does yield ViewModels. The map is immutable and
			// holds just this one entry.
			return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ChatViewModel.class, (Provider) chatViewModelProvider);
		}

		private ObserveUnreadCountUseCase createObserveUnreadCountUseCase() {
			return new ObserveUnreadCountUseCase(chatRepository());
		}

		private ChatRepositoryHolder createChatRepositoryHolder() {
			return new ChatRepositoryHolder(chatRepository());
		}

		/**
		 * A new factory and a new map on every call, both over the same chatViewModelProvider.
		 */
		private ChatViewModelFactory createViewModelFactory() {
			return new ChatViewModelFactory(createViewModelFactoryMap());
		}

		/**
		 * Each public inject method delegates to one private injector and drops the target it
		 * returns.
		 */
		@Override
		public void injectConversationOverlay(ConversationOverlayFragment conversationOverlayFragment) {
			injectViewerFragment(conversationOverlayFragment);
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

		/**
		 * Builds a new ChatInternal on every call and lets the module's ChatFactory turn it into
		 * the returned ChatLauncher.
		 */
		@Override
		public ChatLauncher getChatLauncher() {
			return ChatFactory.provideChat(baseComponent, createChat());
		}
	}
}
