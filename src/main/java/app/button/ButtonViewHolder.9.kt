package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.resources.DefaultValues
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.TextViewBinding
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

// Binds button state (text, icon, tints, loading flag, badges) to the views of a button.
sealed class ButtonViewHolder<B : ViewBinding>(binding: B) {

    /**
     * Open so variants can override single properties with real delegates while keeping these
     * defaults.
     */
    open class IconButtonBinder(binding: TextViewBinding) : ButtonViewHolder<TextViewBinding>(binding) {
        /**
         * Null because this layout has no image view; callers must handle the missing icon.
         */
        override val iconView: ImageView? = null
        /**
         * Only the text is bound to a real view; every other property falls back to
         * UnsupportedDelegate with a fixed default.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        /**
         * Each lambda supplies the value this property reports, since this layout has no view to
         * back it.
         */
        override var buttonIcon: Drawable? by UnsupportedDelegate { null }
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }
        override var iconBeforeText: Boolean by UnsupportedDelegate { false }
        override var textColor: ColorStateList? by UnsupportedDelegate { null }
        override var badgeColor: Int? by UnsupportedDelegate { null }
        /**
         * Int.MAX_VALUE stands for no line limit, so reading maxLines never implies truncation for
         * this layout.
         */
        override var maxLines: Int by UnsupportedDelegate { Int.MAX_VALUE }

        // Neither enabled nor pressed gets the inactive text appearance.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // A pressed but disabled button keeps the enabled appearance; checked, activated and
            // badgeVisible never affect the result here.
            if (!enabled && !pressed) TextViewCompat.setTextAppearance(binding.textView, DefaultValues.iconButtonTextDisabled)
            else TextViewCompat.setTextAppearance(binding.textView, DefaultValues.iconButtonTextEnabled)
        }
    }

    /**
     * Its property set matches IconButtonBinder and differs only in the text appearances chosen in
     * applyState.
     */
    open class PrimaryButtonHolder(binding: TextViewBinding) : ButtonViewHolder<TextViewBinding>(binding) {
        override val iconView: ImageView? = null
        /**
         * Text goes straight to binding.textView through TextContentDelegate, as in
         * IconButtonBinder.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by UnsupportedDelegate { null }
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }
        override var iconBeforeText: Boolean by UnsupportedDelegate { false }
        override var textColor: ColorStateList? by UnsupportedDelegate { null }
        override var badgeColor: Int? by UnsupportedDelegate { null }
        /**
         * Int.MAX_VALUE stands for no line limit, as in IconButtonBinder.
         */
        override var maxLines: Int by UnsupportedDelegate { Int.MAX_VALUE }

        // Neither enabled nor pressed gets the inactive text appearance.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // As in IconButtonBinder, pressed alone is enough to keep the enabled appearance; the
            // other three flags are ignored.
            if (!enabled && !pressed) TextViewCompat.setTextAppearance(binding.textView, DefaultValues.primaryButtonTextDisabled)
            else TextViewCompat.setTextAppearance(binding.textView, DefaultValues.primaryButtonTextEnabled)
        }
    }
}
