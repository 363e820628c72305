/*
 * Builds ChatViewModel instances for the dependency-injection graph from twenty-nine providers,
 * one for each argument of the view model. The constructor and create only store the providers; no
 * dependency is resolved until get runs. get then calls each provider's get once, in declaration
 * order, and passes the results by position to createComponent, which is a plain constructor call.
 * Within this class each of the twenty-nine types is distinct, so a misordered argument between
 * get and createComponent fails to compile rather than silently swapping values. Adding a
 * dependency means extending the fields, constructor, create, createComponent and get together, at
 * matching positions.
 */
package app.chat;

import chat.usecases.ChatCallback;
import chat.usecases.ChatClearUseCase;
import chat.usecases.ChatCloseUseCase;
import chat.usecases.ChatConfig;
import chat.usecases.ChatConsentUpdater;
import chat.usecases.ChatEndUseCase;
import chat.usecases.ChatHistoryLoader;
import chat.usecases.ChatReplySender;
import chat.usecases.ChatResetUseCase;
import chat.usecases.ChatStateObserver;
import chat.usecases.Clock;
import chat.usecases.DisconnectUseCase;
import chat.usecases.EventTracker;
import chat.usecases.IsChatAvailableUseCase;
import chat.usecases.ObserveAgentsUseCase;
import chat.usecases.ObserveChatUseCase;
import chat.usecases.ObserveOnlineStatusUseCase;
import chat.usecases.ObserveQueueUseCase;
import chat.usecases.AttachmentSender;
import chat.usecases.StringResolver;
import chat.usecases.ChatCondition;
import chat.usecases.UserSetter;

import app.feature.FeatureFlags;
import app.auth.AuthState;
import app.view.UiComponentFactory;

import reply.ReplyStateSetter;
import reply.ScaResponseSender;
import reply.ReplyStateReceiver;
import reply.ScaRequestReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory implements Factory<ChatViewModel> {
    /**
     * Each Provider field is read only in get, so its get is called again for every view model
     * built. Whether that returns a shared or a new dependency is decided by the binding behind
     * the provider, not by this class.
     */
    private final Provider<ChatReplySender> chatReplySenderProvider;

    /**
     * Typed as ReplyStateSetter although named as a navigator. The same name carries through
     * create, createComponent and get, so trace this argument by its type, second in every list.
     */
    private final Provider<ReplyStateSetter> chatNavigatorProvider;

    /**
     * Supplies the ReplyStateReceiver under a session-store name; it is the third positional
     * argument throughout.
     */
    private final Provider<ReplyStateReceiver> chatSessionStoreProvider;

    /**
     * Supplies the ScaResponseSender, fourth in argument order, under a notifier name.
     */
    private final Provider<ScaResponseSender> chatNotifierProvider;

    private final Provider<ChatEndUseCase> chatEndUseCaseProvider;

    private final Provider<ChatClearUseCase> chatClearUseCaseProvider;

    /**
     * Resolved fresh on every get, like the other use cases, so each view model receives whatever
     * the history loader binding returns at that moment.
     */
    private final Provider<ChatHistoryLoader> chatHistoryLoaderProvider;

    private final Provider<AttachmentSender> attachmentSenderProvider;

    private final Provider<UserSetter> userSetterProvider;

    private final Provider<DisconnectUseCase> disconnectUseCaseProvider;

    private final Provider<ChatCloseUseCase> chatCloseUseCaseProvider;

    private final Provider<ChatConsentUpdater> chatConsentUpdaterProvider;

    private final Provider<IsChatAvailableUseCase> isChatAvailableUseCaseProvider;

    private final Provider<ChatResetUseCase> chatResetUseCaseProvider;

    /**
     * Supplies the ChatCondition, the fifteenth argument, under a mapper name.
     */
    private final Provider<ChatCondition> uiComponentMapperProvider;

    private final Provider<ChatCallback> chatCallbackProvider;

    private final Provider<FeatureFlags> featureFlagsProvider;

    /**
     * The UiComponentFactory is a separate dependency passed into the view model; it is unrelated
     * to this factory class despite the similar name.
     */
    private final Provider<UiComponentFactory> uiComponentFactoryProvider;

    private final Provider<ObserveOnlineStatusUseCase> observeOnlineStatusUseCaseProvider;

    private final Provider<ChatConfig> chatConfigProvider;

    private final Provider<ChatStateObserver> chatStateObserverProvider;

    /**
     * Supplies the ScaRequestReceiver, the twenty-second argument, under a token-provider name.
     */
    private final Provider<ScaRequestReceiver> chatTokenProviderProvider;

    private final Provider<ObserveChatUseCase> observeChatUseCaseProvider;

    private final Provider<ObserveAgentsUseCase> observeAgentsUseCaseProvider;

    private final Provider<ObserveQueueUseCase> observeQueueUseCaseProvider;

    /**
     * The Clock is resolved on each get call like every other dependency, so time handling is
     * decided by its binding, not here.
     */
    private final Provider<Clock> clockProvider;

    private final Provider<StringResolver> stringResolverProvider;

    private final Provider<EventTracker> eventTrackerProvider;

    /**
     * AuthState is the last argument in every parameter list in this class.
     */
    private final Provider<AuthState> authStateProvider;

    /**
     * Stores the providers without calling them, so building the factory creates no dependencies.
     * Null providers are not checked here and would throw only when get dereferences them.
     */
    public ComponentFactory(Provider <ChatReplySender> chatReplySenderProvider, Provider <ReplyStateSetter> chatNavigatorProvider, Provider <ReplyStateReceiver> chatSessionStoreProvider, Provider <ScaResponseSender> chatNotifierProvider, Provider <ChatEndUseCase> chatEndUseCaseProvider, Provider <ChatClearUseCase> chatClearUseCaseProvider, Provider <ChatHistoryLoader> chatHistoryLoaderProvider, Provider <AttachmentSender> attachmentSenderProvider, Provider <UserSetter> userSetterProvider, Provider <DisconnectUseCase> disconnectUseCaseProvider, Provider <ChatCloseUseCase> chatCloseUseCaseProvider, Provider <ChatConsentUpdater> chatConsentUpdaterProvider, Provider <IsChatAvailableUseCase> isChatAvailableUseCaseProvider, Provider <ChatResetUseCase> chatResetUseCaseProvider, Provider <ChatCondition> uiComponentMapperProvider, Provider <ChatCallback> chatCallbackProvider, Provider <FeatureFlags> featureFlagsProvider, Provider <UiComponentFactory> uiComponentFactoryProvider, Provider <ObserveOnlineStatusUseCase> observeOnlineStatusUseCaseProvider, Provider <ChatConfig> chatConfigProvider, Provider <ChatStateObserver> chatStateObserverProvider, Provider <ScaRequestReceiver> chatTokenProviderProvider, Provider <ObserveChatUseCase> observeChatUseCaseProvider, Provider <ObserveAgentsUseCase> observeAgentsUseCaseProvider, Provider <ObserveQueueUseCase> observeQueueUseCaseProvider, Provider <Clock> clockProvider, Provider <StringResolver> stringResolverProvider, Provider <EventTracker> eventTrackerProvider, Provider <AuthState> authStateProvider) {
        this.chatReplySenderProvider = chatReplySenderProvider;
        this.chatNavigatorProvider = chatNavigatorProvider;
        this.chatSessionStoreProvider = chatSessionStoreProvider;
        this.chatNotifierProvider = chatNotifierProvider;
        this.chatEndUseCaseProvider = chatEndUseCaseProvider;
        this.chatClearUseCaseProvider = chatClearUseCaseProvider;
        this.chatHistoryLoaderProvider = chatHistoryLoaderProvider;
        this.attachmentSenderProvider = attachmentSenderProvider;
        this.userSetterProvider = userSetterProvider;
        this.disconnectUseCaseProvider = disconnectUseCaseProvider;
        this.chatCloseUseCaseProvider = chatCloseUseCaseProvider;
        this.chatConsentUpdaterProvider = chatConsentUpdaterProvider;
        this.isChatAvailableUseCaseProvider = isChatAvailableUseCaseProvider;
        this.chatResetUseCaseProvider = chatResetUseCaseProvider;
        this.uiComponentMapperProvider = uiComponentMapperProvider;
        this.chatCallbackProvider = chatCallbackProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.uiComponentFactoryProvider = uiComponentFactoryProvider;
        this.observeOnlineStatusUseCaseProvider = observeOnlineStatusUseCaseProvider;
        this.chatConfigProvider = chatConfigProvider;
        this.chatStateObserverProvider = chatStateObserverProvider;
        this.chatTokenProviderProvider = chatTokenProviderProvider;
        this.observeChatUseCaseProvider = observeChatUseCaseProvider;
        this.observeAgentsUseCaseProvider = observeAgentsUseCaseProvider;
        this.observeQueueUseCaseProvider = observeQueueUseCaseProvider;
        this.clockProvider = clockProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.authStateProvider = authStateProvider;
    }

    /**
     * Static entry point that returns a new factory on each call. It behaves exactly like the
     * constructor and adds no caching or checks.
     */
    public static ComponentFactory create(Provider <ChatReplySender> chatReplySenderProvider, Provider <ReplyStateSetter> chatNavigatorProvider, Provider <ReplyStateReceiver> chatSessionStoreProvider, Provider <ScaResponseSender> chatNotifierProvider, Provider <ChatEndUseCase> chatEndUseCaseProvider, Provider <ChatClearUseCase> chatClearUseCaseProvider, Provider <ChatHistoryLoader> chatHistoryLoaderProvider, Provider <AttachmentSender> attachmentSenderProvider, Provider <UserSetter> userSetterProvider, Provider <DisconnectUseCase> disconnectUseCaseProvider, Provider <ChatCloseUseCase> chatCloseUseCaseProvider, Provider <ChatConsentUpdater> chatConsentUpdaterProvider, Provider <IsChatAvailableUseCase> isChatAvailableUseCaseProvider, Provider <ChatResetUseCase> chatResetUseCaseProvider, Provider <ChatCondition> uiComponentMapperProvider, Provider <ChatCallback> chatCallbackProvider, Provider <FeatureFlags> featureFlagsProvider, Provider <UiComponentFactory> uiComponentFactoryProvider, Provider <ObserveOnlineStatusUseCase> observeOnlineStatusUseCaseProvider, Provider <ChatConfig> chatConfigProvider, Provider <ChatStateObserver> chatStateObserverProvider, Provider <ScaRequestReceiver> chatTokenProviderProvider, Provider <ObserveChatUseCase> observeChatUseCaseProvider, Provider <ObserveAgentsUseCase> observeAgentsUseCaseProvider, Provider <ObserveQueueUseCase> observeQueueUseCaseProvider, Provider <Clock> clockProvider, Provider <StringResolver> stringResolverProvider, Provider <EventTracker> eventTrackerProvider, Provider <AuthState> authStateProvider) {
        return new ComponentFactory(chatReplySenderProvider, chatNavigatorProvider, chatSessionStoreProvider, chatNotifierProvider, chatEndUseCaseProvider, chatClearUseCaseProvider, chatHistoryLoaderProvider, attachmentSenderProvider, userSetterProvider, disconnectUseCaseProvider, chatCloseUseCaseProvider, chatConsentUpdaterProvider, isChatAvailableUseCaseProvider, chatResetUseCaseProvider, uiComponentMapperProvider, chatCallbackProvider, featureFlagsProvider, uiComponentFactoryProvider, observeOnlineStatusUseCaseProvider, chatConfigProvider, chatStateObserverProvider, chatTokenProviderProvider, observeChatUseCaseProvider, observeAgentsUseCaseProvider, observeQueueUseCaseProvider, clockProvider, stringResolverProvider, eventTrackerProvider, authStateProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved, passing them on
     * in the order received. get delegates here, so both routes construct the view model the same
     * way.
     */
    public static ChatViewModel createComponent(ChatReplySender chatReplySender, ReplyStateSetter chatNavigator, ReplyStateReceiver chatSessionStore, ScaResponseSender chatNotifier, ChatEndUseCase chatEndUseCase, ChatClearUseCase chatClearUseCase, ChatHistoryLoader chatHistoryLoader, AttachmentSender attachmentSender, UserSetter userSetter, DisconnectUseCase disconnectUseCase, ChatCloseUseCase chatCloseUseCase, ChatConsentUpdater chatConsentUpdater, IsChatAvailableUseCase isChatAvailableUseCase, ChatResetUseCase chatResetUseCase, ChatCondition uiComponentMapper, ChatCallback chatCallback, FeatureFlags featureFlags, UiComponentFactory uiComponentFactory, ObserveOnlineStatusUseCase observeOnlineStatusUseCase, ChatConfig chatConfig, ChatStateObserver chatStateObserver, ScaRequestReceiver chatTokenProvider, ObserveChatUseCase observeChatUseCase, ObserveAgentsUseCase observeAgentsUseCase, ObserveQueueUseCase observeQueueUseCase, Clock clock, StringResolver stringResolver, EventTracker eventTracker, AuthState authState) {
        return new ChatViewModel(chatReplySender, chatNavigator, chatSessionStore, chatNotifier, chatEndUseCase, chatClearUseCase, chatHistoryLoader, attachmentSender, userSetter, disconnectUseCase, chatCloseUseCase, chatConsentUpdater, isChatAvailableUseCase, chatResetUseCase, uiComponentMapper, chatCallback, featureFlags, uiComponentFactory, observeOnlineStatusUseCase, chatConfig, chatStateObserver, chatTokenProvider, observeChatUseCase, observeAgentsUseCase, observeQueueUseCase, clock, stringResolver, eventTracker, authState);
    }

    @Override
    public ChatViewModel get() {
        // Java evaluates these arguments left to right, so the providers are asked in declaration
        // order. If one throws, the providers after it are never called and no view model is
        // created.
        return createComponent(chatReplySenderProvider.get(), chatNavigatorProvider.get(), chatSessionStoreProvider.get(), chatNotifierProvider.get(), chatEndUseCaseProvider.get(), chatClearUseCaseProvider.get(), chatHistoryLoaderProvider.get(), attachmentSenderProvider.get(), userSetterProvider.get(), disconnectUseCaseProvider.get(), chatCloseUseCaseProvider.get(), chatConsentUpdaterProvider.get(), isChatAvailableUseCaseProvider.get(), chatResetUseCaseProvider.get(), uiComponentMapperProvider.get(), chatCallbackProvider.get(), featureFlagsProvider.get(), uiComponentFactoryProvider.get(), observeOnlineStatusUseCaseProvider.get(), chatConfigProvider.get(), chatStateObserverProvider.get(), chatTokenProviderProvider.get(), observeChatUseCaseProvider.get(), observeAgentsUseCaseProvider.get(), observeQueueUseCaseProvider.get(), clockProvider.get(), stringResolverProvider.get(), eventTrackerProvider.get(), authStateProvider.get());
    }
}
