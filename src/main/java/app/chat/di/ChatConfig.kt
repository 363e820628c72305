/*
 * Immutable bundle of the optional services the chat feature depends on, which ChatSdk.create
 * wraps in a ChatModule for the Dagger graph. Callers fill a ChatConfigBuilder through chained
 * setters and call build, which copies the builder's current fields into a new ChatConfig. Two
 * imports are renamed, so SolneDorCallbacks and VideoBankingAvailability here mean
 * chat.usecases.ChatConfig and chat.usecases.ChatCondition. Some property names differ from their
 * types, such as getTheme holding a QueueSizeProvider, so go by the declared types.
 */
package app.chat.di

import app.feature.FeatureFlags
import chat.presentation.ScaVerificationFragmentFactory
import chat.presentation.UserInteractionListener
import chat.usecases.ChatCallback
import chat.usecases.ChatGetToken
import chat.usecases.Clock
import chat.usecases.CustomerChatAccess
import chat.usecases.DisposableProvider
import chat.usecases.EventTracker
import chat.usecases.QueueSizeProvider
import chat.usecases.StringResolver
import chat.usecases.ChatConfig as SolneDorCallbacks
import chat.usecases.ChatCondition as VideoBankingAvailability

/**
 * The constructor is private, so only the nested builder creates instances. Every dependency is
 * nullable, so consumers must cope with any of them being absent.
 */
class ChatConfig private constructor(
    val getToken: ChatGetToken?,
    val refreshToken: DisposableProvider?,
    val getTheme: QueueSizeProvider?,
    val fileMaxSize: Clock?,
    val getGetTextByKey: StringResolver?,
    internal val analyticsHelper: EventTracker?,
    val getChatServiceUtils: ChatServiceUtils?,
    val accountPreferences: AccountPreferences?,
    val videoBankingPreferences: CustomerChatAccess?,
    val videoBankingAvailability: VideoBankingAvailability?,
    val launchChatVideoBankingUseCase: ChatCallback?,
    val solneDorCallbacks: SolneDorCallbacks?,
    val userInteractionListener: UserInteractionListener?,
    val scaVerificationFragmentFactory: ScaVerificationFragmentFactory?,
    val chatSupportFeatures: FeatureFlags?,
) {
    /**
     * Each setter stores one value and returns the same builder for chaining, and a repeated call
     * overwrites the earlier value. There are setters for five of the fifteen fields, so build
     * passes null for the other ten.
     */
    class ChatConfigBuilder {
        private var token: ChatGetToken? = null
        private var refreshToken: DisposableProvider? = null
        private var theme: QueueSizeProvider? = null
        private var fileMaxSize: Clock? = null
        private var textByKey: StringResolver? = null
        private var analyticsHelper: EventTracker? = null
        private var chatServiceUtils: ChatServiceUtils? = null
        private var accountPreferences: AccountPreferences? = null
        private var videoBankingPreferences: CustomerChatAccess? = null
        private var videoBankingAvailability: VideoBankingAvailability? = null
        private var launchChatVideoBankingUseCase: ChatCallback? = null
        private var solneDorCallbacks: SolneDorCallbacks? = null
        private var userInteractionListener: UserInteractionListener? = null
        private var scaVerificationFragmentFactory: ScaVerificationFragmentFactory? = null
        private var chatSupportFeatures: FeatureFlags? = null

        fun setAccountPreferences(accountPreferences: AccountPreferences): ChatConfigBuilder {
            this.accountPreferences = accountPreferences
            return this
        }

        fun setChatServiceUtils(chatServiceUtils: ChatServiceUtils): ChatConfigBuilder {
            this.chatServiceUtils = chatServiceUtils
            return this
        }

        fun setToken(getToken: ChatGetToken): ChatConfigBuilder {
            token = getToken
            return this
        }

        fun setRefreshToken(refreshToken: DisposableProvider): ChatConfigBuilder {
            this.refreshToken = refreshToken
            return this
        }

        fun setUserInteractionListener(listener: UserInteractionListener): ChatConfigBuilder {
            userInteractionListener = listener
            return this
        }

        fun build(): ChatConfig {
            // Arguments are positional and must follow the constructor's parameter order. build
            // can run repeatedly, each time producing a new config from the fields as they stand.
            return ChatConfig(
                token,
                refreshToken,
                theme,
                fileMaxSize,
                textByKey,
                analyticsHelper,
                chatServiceUtils,
                accountPreferences,
                videoBankingPreferences,
                videoBankingAvailability,
                launchChatVideoBankingUseCase,
                solneDorCallbacks,
                userInteractionListener,
                scaVerificationFragmentFactory,
                chatSupportFeatures
            )
        }
    }
}
