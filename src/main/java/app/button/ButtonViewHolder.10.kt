package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.compat.ContextColors
import app.resources.R
import app.tint.DrawableDelegate
import app.tint.ImageTintListDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding.IconTextRowBinding
import app.ui.binding.LayerImageBinding
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

// Binds button properties to the views of a view binding.
internal sealed class ButtonViewHolder<B : ViewBinding>(val binding: B, leftRounded: Int = 0, rightRounded: Int = 0, textStartPadding: Int = 0, defaultIconSrc: Int, textStyle: Int) {

    // Text button with an optional icon; properties it does not support keep their defaults.
    open class TextButtonView(
        binding: IconTextRowBinding
    ) : ButtonViewHolder<IconTextRowBinding>(binding, defaultIconSrc = R.drawable.text_button_icon, textStyle = R.style.TextButtonLabel) {

        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)

        /**
         * Starts as whatever drawable the layout gives the icon, before any icon is set in code.
         */
        private var backgroundDrawable: Drawable? = binding.buttonIconImage.drawable

        override val buttonIconView: ImageView = binding.buttonIconImage

        /**
         * Must stay below buttonIconView: the delegate is built from that property while the
         * object is being constructed.
         */
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(buttonIconView)

        /**
         * Text buttons have no loading state; this value is fixed by the delegate.
         */
        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }

        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }

        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }

        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { null }

        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }

        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }

        /**
         * Defaults to the icon placed before the text. Setting this has no effect on the layout.
         */
        override var iconBeforeText: Boolean by UnsupportedDelegate { true }

        override var textColor: ColorStateList? by UnsupportedDelegate { null }

        override var badgeColor: Int? by UnsupportedDelegate { null }

        /**
         * Int.MAX_VALUE as the default means the label has no line limit.
         */
        override var maxLines: Int by UnsupportedDelegate { Int.MAX_VALUE }

        override var buttonIcon: Drawable?
            get() = binding.buttonIconImage.drawable
            set(value) {
                // Null hides the image but does not clear it, so the getter still returns the last
                // drawable while the view is gone.
                if (value == null) {
                    binding.buttonIconImage.visibility = View.GONE
                } else {
                    // Only non-null icons are remembered here, so a null leaves the previously set
                    // drawable recorded.
                    backgroundDrawable = value
                    binding.buttonIconImage.visibility = View.VISIBLE
                    binding.buttonIconImage.setImageDrawable(value)
                }
            }

        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // Only enabled and pressed choose the style. A pressed button keeps the enabled look
            // even when disabled. Checked, activated and badgeVisible do not change anything here.
            if (!enabled && !pressed) {
                TextViewCompat.setTextAppearance(binding.textView, R.style.TextButtonLabel_Disabled)
            } else {
                TextViewCompat.setTextAppearance(binding.textView, R.style.TextButtonLabel_Enabled)
            }
        }
    }

    // Icon-only button; properties it does not support keep their defaults.
    open class IconButtonView(
        binding: LayerImageBinding
    ) : ButtonViewHolder<LayerImageBinding>(binding, R.dimen.icon_button_left_radius, R.dimen.icon_button_right_radius, defaultIconSrc = R.drawable.icon_button_icon, textStyle = R.style.IconButtonLabel) {

        override var buttonIcon: Drawable? by DrawableDelegate(binding.buttonIconImage)

        override val buttonIconView: ImageView = binding.buttonIconImage

        /**
         * Must stay below buttonIconView: the delegate is built from that property while the
         * object is being constructed.
         */
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(buttonIconView)

        // Only stored: this button shows no text.
        override var buttonText: CharSequence? = null

        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }

        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { null }

        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }

        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }

        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }

        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }

        override var iconBeforeText: Boolean by UnsupportedDelegate { true }

        override var textColor: ColorStateList? by UnsupportedDelegate { null }

        override var badgeColor: Int? by UnsupportedDelegate { null }

        override var maxLines: Int by UnsupportedDelegate { Int.MAX_VALUE }

        /**
         * Runs after all property initializers, so the tint delegate already exists. The delegate,
         * not the layout, applies the default icon tint to every icon button.
         */
        init {
            buttonIconTint = ContextColors.getColorStateList(binding.buttonIconImage.context, R.color.icon_button_tint)
        }
    }

}
