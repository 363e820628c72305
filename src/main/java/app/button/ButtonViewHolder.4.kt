package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.base.ItemBinding
import app.ui.binding5.TextItemBinding
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

/**
 * Base for button variants. Each subclass passes its height and padding defaults to the
 * constructor and leaves defaultWidth and defaultDrawableStartPadding at 0 unless it overrides
 * them.
 */
internal abstract class ButtonViewHolder<B : ItemBinding>(
    binding: B,
    defaultWidth: Int = 0,
    defaultHeightDp: Int,
    defaultDrawableStartPadding: Int = 0,
    defaultPaddingTop: Int,
    defaultPaddingEnd: Int,
) : ComponentViewHolder<B>(binding) {

    /**
     * Text-only button. The style that applyState sets replaces the whole text appearance of
     * binding.textView on every state change.
     */
    open class PrimaryButton(
        binding: TextItemBinding,
    ) : ButtonViewHolder<TextItemBinding>(
        binding,
        defaultHeightDp = DimenAttrs.ButtonHeight,
        defaultDrawableStartPadding = DimenAttrs.ButtonDrawableStartPadding,
        defaultPaddingTop = ImageResources.PrimaryButtonImage,
        defaultPaddingEnd = DefaultValues.ButtonText,
    ) {

        /**
         * buttonText is the only property backed by the view, through binding.textView. Every
         * other override below goes to UnsupportedDelegate, tagged with its own ButtonFeatures
         * entry.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by UnsupportedDelegate { ButtonFeatures.ICON }
        private var iconView: ImageView? = null
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { ButtonFeatures.ICON_TINT }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { ButtonFeatures.AMOUNT_TEXT }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { ButtonFeatures.BADGE_COUNT }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { ButtonFeatures.LOADER }
        override var iconBeforeText: Boolean by UnsupportedDelegate { ButtonFeatures.ICON_BEFORE_TEXT }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate {
            ButtonFeatures.ICON_BACKGROUND_TINT
        }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { ButtonFeatures.TEXT_TINT }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { ButtonFeatures.BACKGROUND_SELECTOR }
        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { ButtonFeatures.THUMBNAIL_ICON_BADGE }
        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { ButtonFeatures.VERIFICATION_BADGE }
        override var textColor: ColorStateList? by UnsupportedDelegate { ButtonFeatures.TEXT_COLOR }
        override var badgeColor: Int? by UnsupportedDelegate { ButtonFeatures.BADGE_COLOR }
        override var maxLines: Int by UnsupportedDelegate { ButtonFeatures.MAX_LINES }

        /**
         * Returns the private iconView field, which is declared as null.
         */
        override fun getIconView(): ImageView? = iconView

        // Disabled text appearance unless enabled or pressed.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // A pressed button takes the active appearance even when it is disabled, so only the
            // case that is neither enabled nor pressed gets the disabled style. checked, activated
            // and badgeVisible never affect the result.
            if (!enabled && !pressed) {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.PrimaryButtonText_Disabled)
            } else {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.PrimaryButtonText_Critical)
            }
        }

    }

    /**
     * Unlike PrimaryButton, this variant does not pass defaultDrawableStartPadding, so it keeps
     * the base default of 0.
     */
    open class SecondaryButton(
        binding: TextItemBinding,
    ) : ButtonViewHolder<TextItemBinding>(
        binding,
        defaultHeightDp = DimenAttrs.ButtonHeight,
        defaultPaddingTop = ImageResources.SecondaryButtonImage,
        defaultPaddingEnd = DefaultValues.ButtonText,
    ) {

        /**
         * As in PrimaryButton, only buttonText is backed by binding.textView. The remaining
         * overrides are each routed to UnsupportedDelegate with their ButtonFeatures entry.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by UnsupportedDelegate { ButtonFeatures.ICON }
        private var iconView: ImageView? = null
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { ButtonFeatures.ICON_TINT }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { ButtonFeatures.AMOUNT_TEXT }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { ButtonFeatures.BADGE_COUNT }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { ButtonFeatures.LOADER }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate {
            ButtonFeatures.ICON_BACKGROUND_TINT
        }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { ButtonFeatures.TEXT_TINT }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { ButtonFeatures.BACKGROUND_SELECTOR }
        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { ButtonFeatures.THUMBNAIL_ICON_BADGE }
        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { ButtonFeatures.VERIFICATION_BADGE }
        override var iconBeforeText: Boolean by UnsupportedDelegate { ButtonFeatures.ICON_BEFORE_TEXT }
        override var textColor: ColorStateList? by UnsupportedDelegate { ButtonFeatures.TEXT_COLOR }
        override var badgeColor: Int? by UnsupportedDelegate { ButtonFeatures.BADGE_COLOR }
        override var maxLines: Int by UnsupportedDelegate { ButtonFeatures.MAX_LINES }

        /**
         * Returns the private iconView field, which is declared as null.
         */
        override fun getIconView(): ImageView? = iconView

        // Disabled text appearance unless enabled or pressed.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // A pressed button takes the accent appearance even when it is disabled; only the case
            // that is neither enabled nor pressed gets the disabled style. checked, activated and
            // badgeVisible are ignored.
            if (!enabled && !pressed) {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.SecondaryButtonText_Disabled)
            } else {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.SecondaryButtonText_Accent)
            }
        }

    }

}
