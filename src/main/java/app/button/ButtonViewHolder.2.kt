package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.ui.binding5.ImageProgressBinding
import app.ui.binding5.ProgressBinding
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView
import resources.ButtonAttrs
import app.resources.DefaultValues
import app.resources.DimenAttrs
import tint.ProgressBarDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate

// Base for the button layouts: each nested layout keeps the text, icon, tint, amount, badge,
// loading and badge-colour state of a button and applies its pressed and enabled look.
abstract class ButtonViewHolder<B : ViewBinding>(
    val binding: B,
    private val sizeRes: Int = 0,
    private val buttonHeight: Int = 0,
    private val defStyleAttr: Int = 0,
    private val buttonAttrRes: Int = 0,
    private val layerStyleRes: Int = 0,
) {

    /**
     * Uses the default button height and layer style unless a subclass passes others.
     */
    open class DefaultButtonBinder(
        binding: ProgressBinding,
        buttonHeight: Int = DimenAttrs.defaultButtonHeight,
        layerStyleResId: Int = DefaultValues.defaultLayerStyle,
    ) : ButtonViewHolder<ProgressBinding>(
        binding,
        buttonHeight = buttonHeight,
        buttonAttrRes = ButtonAttrs.defaultButton,
        layerStyleRes = layerStyleResId,
    ) {
        override val iconView: ImageView? = null

        /**
         * Text is the one content property this layout backs with a real view; the rest go to
         * UnsupportedDelegate.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by UnsupportedDelegate { }
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { }
        /**
         * The loader in ProgressBinding is the only indicator; the text stays driven by
         * TextContentDelegate while loading.
         */
        override var buttonIsLoading: Boolean by ProgressBarDelegate(binding.loader)
        override var iconBeforeText: Boolean by UnsupportedDelegate { }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { }
        override var textColor: ColorStateList? by UnsupportedDelegate { }
        override var badgeColor: Int? by UnsupportedDelegate { }
        override var maxLines: Int by UnsupportedDelegate { }

        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean
        ) {
            // One text appearance for a disabled, unpressed button and one for every other state.
            val layerStyle = when {
                // Pressed wins over disabled: a disabled button that is pressed still gets the
                // enabled appearance.
                !enabled && !pressed -> DefaultValues.defaultTextDisabled
                else -> DefaultValues.defaultTextEnabled
            }
            // setTextAppearance replaces the text colour and size from the style, so any colour
            // set on textView earlier is overwritten on each state change.
            TextViewCompat.setTextAppearance(binding.textView, layerStyle)
        }
    }

    /**
     * Fixed height and shared layer style; only the text appearance per state differs from its
     * parent.
     */
    open class IconTintButtonLayout(
        binding: ProgressBinding,
    ) : ProgressButtonBinder(
        binding,
        DimenAttrs.iconTintButtonHeight,
        DefaultValues.sharedLayerStyle,
    ) {
        /**
         * No icon view is exposed even though the layout tints icons, so callers must not expect
         * one here.
         */
        override val iconView: ImageView? = null

        /**
         * These two tints are overridden again so this layout does not take the ones
         * ProgressButtonBinder provides.
         */
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }

        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean
        ) {
            val layerStyle = when {
                // A pressed button keeps the enabled appearance even while disabled, so the
                // disabled style shows only when neither pressed nor enabled; checked, activated
                // and badgeVisible do not change the look here.
                !enabled && !pressed -> DefaultValues.iconTintTextDisabled
                else -> DefaultValues.iconTintTextEnabled
            }
            // Runs on every state change and resets the text colour from the chosen style.
            TextViewCompat.setTextAppearance(binding.textView, layerStyle)
        }
    }

    /**
     * Shares its layer style with IconTintButtonLayout but uses its own height and button
     * attributes.
     */
    open class BaseButtonViewHolder(
        binding: ImageProgressBinding,
    ) : ButtonViewHolder<ImageProgressBinding>(
        binding,
        buttonHeight = DimenAttrs.baseButtonHeight,
        buttonAttrRes = ButtonAttrs.baseButton,
        layerStyleRes = DefaultValues.sharedLayerStyle,
    ) {
        /**
         * The binding has an icon view, but it is hidden in init and not exposed through iconView.
         */
        override val iconView: ImageView? = null

        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by UnsupportedDelegate { }
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { }
        override var buttonIsLoading: Boolean by ProgressBarDelegate(binding.loader)
        override var iconBeforeText: Boolean by UnsupportedDelegate { }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { }
        override var textColor: ColorStateList? by UnsupportedDelegate { }
        override var badgeColor: Int? by UnsupportedDelegate { }
        override var maxLines: Int by UnsupportedDelegate { }

        /**
         * Hiding the icon at construction keeps its space out of the layout, since buttonIcon
         * cannot be set to fill it.
         */
        init {
            // This layout does not show its icon view.
            binding.icon.setVisibility(View.GONE)
        }

        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean
        ) {
            val layerStyle = when {
                // Only enabled and pressed choose the style; checked, activated and badgeVisible
                // leave the text appearance as it is.
                !enabled && !pressed -> DefaultValues.baseTextDisabled
                else -> DefaultValues.baseTextEnabled
            }
            // Each call reapplies the whole style, so text colour changes made outside this method
            // do not survive a state change.
            TextViewCompat.setTextAppearance(binding.textView, layerStyle)
        }
    }

}
