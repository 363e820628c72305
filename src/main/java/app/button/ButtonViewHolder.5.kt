package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.ui.binding5.LabelBinding
import app.ui.binding5.NotificationItemBinding
import app.resources.AttrIds
import app.resources.ColorResources
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.BadgeProperty
import app.tint.DrawableDelegate
import extensions.resolveColor
import app.tint.ImageTintListDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

// TextButton and IconTextButton holders, which bind text, icon, badge and state to their layouts.
// Members used here and declared in other parts of this class:
//   protected val context: Context
//   protected val layer: LayerView
abstract class ButtonViewHolder<out B : ViewBinding>(
    val binding: B,
    private val layerAttrRes: Int = 0,
    private val pressedMarginAttrRes: Int,
    private val defaultPressedMaskRes: Int = 0,
    private val loaderXmlResId: Int,
    private val badgeAppearanceAttrRes: Int,
) {

    /**
     * Null when the layout has no separate icon view, as in TextButton.
     */
    abstract val iconView: ImageView?

    abstract var buttonText: CharSequence?
    abstract var buttonIcon: Drawable?
    abstract var buttonIconTint: ColorStateList?
    abstract var buttonIsLoading: Boolean
    abstract var buttonIconBackgroundTint: ColorStateList?
    abstract var buttonTextTint: ColorStateList?
    abstract var buttonAmountText: CharSequence?
    abstract var buttonBadgeCount: Int?
    abstract val thumbnailIconBadge: ThumbnailIconBadgeView?
    abstract val verificationBadgeView: VerifiedBadgeView?
    abstract var iconBeforeText: Boolean

    /**
     * The role of the property differs by holder: TextButton forwards it to BadgeProperty on the
     * layer, while IconTextButton rejects it as having no effect.
     */
    abstract var backgroundSelector: Drawable?
    abstract var textColor: ColorStateList?
    abstract var badgeColor: Int?
    abstract var maxLines: Int

    /**
     * Called with the combined view state. The base class does nothing, so holders that do not
     * override it ignore state changes.
     */
    open fun applyState(
        isEnabled: Boolean,
        isPressed: Boolean,
        isChecked: Boolean,
        isActivated: Boolean,
        badgeVisible: Boolean,
    ) = Unit

    // ---------------------------------------------------------------------------------------------
    // TextButton
    // ---------------------------------------------------------------------------------------------

    class TextButton(binding: LabelBinding) : ButtonViewHolder<LabelBinding>(
        binding,
        pressedMarginAttrRes = DimenAttrs.b0,
        loaderXmlResId = ImageResources.i0,
        badgeAppearanceAttrRes = DefaultValues.z
    ) {

        /**
         * Each delegate is created lazily on first access to its property, so no delegate exists
         * for a property that is never touched.
         */
        private val textHolder by lazy {
            TextContentDelegate(binding.textView)
        }

        /**
         * The unsupported holders carry a message chosen for their property. The lambda supplies
         * it only when the delegate needs it.
         */
        private val iconHolder by lazy {
            UnsupportedDelegate<Drawable?> { SmallTextIconUnsupported }
        }

        private val iconTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { SmallTextIconUnsupported }
        }

        private val amountTextHolder by lazy {
            UnsupportedDelegate<CharSequence?> { SmallTextNoOp }
        }

        private val badgeCountHolder by lazy {
            UnsupportedDelegate<Int?> { SmallTextBadgeUnsupported }
        }

        private val loadingHolder by lazy {
            UnsupportedDelegate<Boolean> { SmallTextLoaderUnsupported }
        }

        private val iconBackgroundTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { SmallTextNoOp }
        }

        private val textTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { SmallTextNoOp }
        }

        private val thumbnailIconBadgeHolder by lazy {
            UnsupportedDelegate<ThumbnailIconBadgeView?> { SmallTextNoOp }
        }

        private val verificationBadgeHolder by lazy {
            UnsupportedDelegate<VerifiedBadgeView?> { SmallTextNoOp }
        }

        private val iconBeforeTextHolder by lazy {
            UnsupportedDelegate<Boolean> { SmallTextNoOp }
        }

        private val backgroundSelectorHolder by lazy {
            // The only TextButton property backed by the layer rather than by the label binding.
            BadgeProperty(layer)
        }

        private val textColorHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { SmallTextNoOp }
        }

        private val badgeColorHolder by lazy {
            UnsupportedDelegate<Int?> { SmallTextNoOp }
        }

        private val maxLinesHolder by lazy {
            UnsupportedDelegate<Int> { SmallTextNoOp }
        }

        /**
         * A TextButton has no icon view, so callers must handle null here.
         */
        override val iconView: ImageView? = null

        override var buttonText by textHolder

        override var buttonIcon by iconHolder
        override var buttonIconTint by iconTintHolder
        override var buttonIconBackgroundTint by iconBackgroundTintHolder

        override var buttonAmountText by amountTextHolder
        override var buttonBadgeCount by badgeCountHolder

        override var buttonIsLoading by loadingHolder

        override var buttonTextTint by textTintHolder
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by thumbnailIconBadgeHolder
        override val verificationBadgeView: VerifiedBadgeView? by verificationBadgeHolder
        override var iconBeforeText by iconBeforeTextHolder

        override var backgroundSelector by backgroundSelectorHolder
        override var textColor by textColorHolder
        override var badgeColor by badgeColorHolder
        override var maxLines by maxLinesHolder

        override fun applyState(
            isEnabled: Boolean,
            isPressed: Boolean,
            isChecked: Boolean,
            isActivated: Boolean,
            badgeVisible: Boolean,
        ) {
            // A disabled button that is not pressed gets the Q color; every other combination gets
            // O. isChecked and isActivated are not used here.
            val textColor = if (!isEnabled && !isPressed) {
                resolveColor(context, ColorResources.Q)
            } else {
                resolveColor(context, ColorResources.O)
            }
            // The color is resolved on every state change rather than cached, so it follows the
            // current context.
            binding.textView.setTextColor(textColor)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // IconTextButton
    // ---------------------------------------------------------------------------------------------

    class IconTextButton(binding: NotificationItemBinding) : ButtonViewHolder<NotificationItemBinding>(
        binding = binding,
        pressedMarginAttrRes = DimenAttrs.a0,
        loaderXmlResId = ImageResources.g0,
        badgeAppearanceAttrRes = DefaultValues.r
    ) {

        /**
         * IconTextButton binds text, icon and icon tint to real views. The other properties are
         * rejected through UnsupportedDelegate, apart from the badge count, which is handled
         * below.
         */
        private val textHolder by lazy {
            TextContentDelegate(binding.textView)
        }

        private val iconHolder by lazy {
            DrawableDelegate(binding.iconView)
        }

        /**
         * Lazy so that iconTintHolder and later users share the same binding.iconView reference.
         */
        override val iconView by lazy {
            binding.iconView
        }

        private val iconTintHolder by lazy {
            ImageTintListDelegate(iconView)
        }

        private val loadingHolder by lazy {
            // The message names IconText even though the constant is prefixed SmallText.
            UnsupportedDelegate<Boolean> { SmallTextIconNoLoaderMessage }
        }

        private val iconBackgroundTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { IconTextIconBackgroundTintNoOp }
        }

        private val textTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { IconTextTextTintNoOp }
        }

        private val amountTextHolder by lazy {
            UnsupportedDelegate<CharSequence?> { IconTextAmountTextNoOp }
        }

        private val thumbnailIconBadgeHolder by lazy {
            UnsupportedDelegate<ThumbnailIconBadgeView?> { IconTextThumbnailBadgeNoOp }
        }

        private val verificationBadgeHolder by lazy {
            UnsupportedDelegate<VerifiedBadgeView?> { IconTextVerificationBadgeNoOp }
        }

        private val iconBeforeTextHolder by lazy {
            UnsupportedDelegate<Boolean> { IconTextIconBeforeTextNoOp }
        }

        private val backgroundSelectorHolder by lazy {
            UnsupportedDelegate<Drawable?> { IconTextBackgroundSelectorNoOp }
        }

        private val textColorHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { IconTextTextColorNoOp }
        }

        private val badgeColorHolder by lazy {
            UnsupportedDelegate<Int?> { IconTextBadgeColorNoOp }
        }

        private val maxLinesHolder by lazy {
            UnsupportedDelegate<Int> { IconTextMaxLinesNoOp }
        }

        override var buttonText by textHolder

        override var buttonIcon by iconHolder
        override var buttonIconTint by iconTintHolder
        override var buttonIconBackgroundTint by iconBackgroundTintHolder

        override var buttonAmountText by amountTextHolder
        override var buttonIsLoading by loadingHolder

        override var buttonTextTint by textTintHolder
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by thumbnailIconBadgeHolder
        override val verificationBadgeView: VerifiedBadgeView? by verificationBadgeHolder
        override var iconBeforeText by iconBeforeTextHolder
        override var backgroundSelector by backgroundSelectorHolder
        override var textColor by textColorHolder

        // Not implemented
        override var maxLines by maxLinesHolder

        /**
         * Backing field for buttonBadgeCount, so reads return exactly what was last set rather
         * than anything read back from the badge view.
         */
        private var badgeCount: Int? = null

        override var buttonBadgeCount: Int?
            get() = badgeCount
            set(value) {
                // A null count is shown as a zero CountBadge on the view, but the getter still
                // returns null because the raw value is kept separately.
                binding.badge.setBadge(NotificationBadgeView.BadgeState.CountBadge(value ?: 0))
                badgeCount = value
            }

        override var badgeColor by badgeColorHolder

        init {
            // The icon view is forced visible, since this holder always shows an icon.
            binding.iconView.isVisible = true
            // Runs during construction, so it goes through iconTintHolder and its lazy
            // ImageTintListDelegate, which reads iconView. Those lazy members are declared above
            // init, so they are initialized by the time this line runs.
            buttonIconTint = AppCompatResources.getColorStateList(binding.iconView.context, AttrIds.o0)
        }

        override fun applyState(
            isEnabled: Boolean,
            isPressed: Boolean,
            isChecked: Boolean,
            isActivated: Boolean,
            badgeVisible: Boolean,
        ) {
            // Badge visibility is applied on every state change; the color is set only while the
            // badge is visible, so a hidden badge keeps its last color.
            binding.badge.isVisible = badgeVisible
            // Selected here means neither enabled nor pressed, the same condition that picks the
            // dimmed text color in TextButton.
            val isSelected = !isEnabled && !isPressed
            when {
                isSelected -> {
                    if (badgeVisible) {
                        // Disabled and unpressed state uses the Y badge color and the f0 text
                        // appearance.
                        binding.badge.setBadgeColor(ContextCompat.getColor(context, AttrIds.Y))
                    }
                    TextViewCompat.setTextAppearance(binding.textView, DefaultValues.f0)
                }

                else -> {
                    if (badgeVisible) {
                        // Any other state uses the X badge color and the g0 text appearance.
                        binding.badge.setBadgeColor(ContextCompat.getColor(context, AttrIds.X))
                    }
                    TextViewCompat.setTextAppearance(binding.textView, DefaultValues.g0)
                }
            }
        }
    }

    companion object {

        /**
         * Messages passed to UnsupportedDelegate. The IconText constants alias SmallTextNoOp, so
         * their text still says small text button mode.
         */
        private const val SmallTextIconUnsupported = "Small text button does not support icon in mutable mode"
        private const val SmallTextLoaderUnsupported = "Small text button does not support loading mode"
        private const val SmallTextBadgeUnsupported = "Small text button does not support badge"
        private const val SmallTextNoOp = "This property has no effect in small text button mode"
        private const val IconTextBackgroundSelectorNoOp = SmallTextNoOp
        private const val IconTextBadgeColorNoOp = SmallTextNoOp
        private const val IconTextAmountTextNoOp = SmallTextNoOp
        private const val IconTextIconBackgroundTintNoOp = SmallTextNoOp
        private const val IconTextTextTintNoOp = SmallTextNoOp
        private const val IconTextIconBeforeTextNoOp = SmallTextNoOp
        private const val IconTextMaxLinesNoOp = SmallTextNoOp
        private const val IconTextTextColorNoOp = SmallTextNoOp
        private const val IconTextThumbnailBadgeNoOp = SmallTextNoOp
        private const val IconTextVerificationBadgeNoOp = SmallTextNoOp
        private const val SmallTextIconNoLoaderMessage = "IconText button does not support loading mode"
    }
}
