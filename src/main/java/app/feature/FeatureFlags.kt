package app.feature

/**
 * Which parts of the support chat are switched on. The host app may pass its own through the
 * chat config; without one the chat uses [feature.DefaultFeatureFlags].
 */
interface FeatureFlags {
    val isChatSupportEnabled: Boolean
    val fileAttachmentEnabled: Boolean
    val avatarEnabled: Boolean
    val timeEnabled: Boolean
    val contextMenuEnabled: Boolean

    fun isOperatorNameVisible(): Boolean

    fun isEndChatVisible(): Boolean
}
