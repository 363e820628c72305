package feature

import app.feature.FeatureFlags

/**
 * The chat's own flags, used when the host app passes none: every chat feature is on, as in the
 * app's `FeatureFlagsImpl`, where all flags but the legacy one are on.
 */
class DefaultFeatureFlags : FeatureFlags {
    override val isChatSupportEnabled: Boolean = true
    override val fileAttachmentEnabled: Boolean = true
    override val avatarEnabled: Boolean = true
    override val timeEnabled: Boolean = true
    override val contextMenuEnabled: Boolean = true

    override fun isOperatorNameVisible(): Boolean = true

    override fun isEndChatVisible(): Boolean = true
}
