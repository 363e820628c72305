package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBinding
import app.resources.Attrs
import app.resources.Dimens
import app.resources.Styles
import app.tint.BadgeProperty
import app.tint.LayerPropertyDelegate
import app.tint.TextColorDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.LayerIconBinding
import app.ui.binding5.ThumbnailBadgeBinding
import com.bumptech.glide.Glide
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

// Pushes button state (icon, text, tints, badges, loading) into a concrete view binding.
abstract class ButtonViewHolder<B : ViewBinding> {

    open class PrimaryButtonPresenter(binding: ThumbnailBadgeBinding) :
        ButtonViewHolder<ThumbnailBadgeBinding>(binding, Attrs.primaryButton) {
        override fun setButtonIcon(drawable: Drawable?) {
            // Glide loads into binding.image asynchronously, so reading buttonIcon right after
            // this call may still return the previous drawable.
            Glide.with(context).load(drawable).g().into(binding.image)
        }
        override var buttonIconBackgroundTint: ColorStateList? by LayerPropertyDelegate(binding.logoContainer)
        /**
         * Properties this layout cannot show use UnsupportedDelegate with a fallback value, so
         * callers can assign them unconditionally.
         */
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }
        override var buttonText: CharSequence? by TextContentDelegate(binding.buttonText)
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }
        override var badgeColor: Int? by UnsupportedDelegate { null }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }
        override val icon: ImageView
            get() = binding.image
        /**
         * Reads whatever binding.image currently holds, which is null until the Glide load
         * completes.
         */
        override val buttonIcon: Drawable? get() = binding.image.drawable
        override val thumbnailIconBadge: ThumbnailIconBadgeView
            get() = binding.thumbnail
        override val verificationBadgeView: VerifiedBadgeView
            get() = binding.verifiedBadge
        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }
        override var iconBeforeText: Boolean by UnsupportedDelegate { true }
        override var maxLines: Int by UnsupportedDelegate { 1 }

        override var textColor: ColorStateList? by UnsupportedDelegate { null }
    }

    open class SimpleButtonPresenter(binding: LayerIconBinding) :
        ButtonViewHolder<LayerIconBinding>(
            binding,
            backgroundAttr = Attrs.simpleButton,
            iconSize = Dimens.simpleButtonIcon,
            textAppearance = Styles.simpleButton
        ) {

        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }
        override var backgroundSelector: Drawable? by BadgeProperty(binding.root)
        override var textColor: ColorStateList? by TextColorDelegate(binding.textView)
        /**
         * A var rather than a fixed getter, because the iconBeforeText setter reassigns it.
         */
        override var icon: ImageView = binding.icon
        override var buttonIconBackgroundTint: ColorStateList? by LayerPropertyDelegate(binding.root)

        // When the icon goes after the text, the trailing image view takes over as the icon.
        override var iconBeforeText: Boolean = true
            set(value) {
                field = value
                // Setting true after false does not restore binding.icon; the swap to the trailing
                // view happens only in this direction.
                if (value.not()) {
                    // Later reads of icon return the trailing view, while buttonIcon and the
                    // buttonIconTint getter still read binding.icon.
                    icon = binding.badgeIcon
                    binding.icon.isGone = true
                    binding.badgeIcon.isGone = false
                }
            }
        /**
         * Nullable here, unlike PrimaryButtonPresenter, because this layout has no thumbnail or
         * verified badge views.
         */
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }
        override var maxLines: Int by UnsupportedDelegate { 1 }
        override var badgeColor: Int? by UnsupportedDelegate { null }

        /**
         * Both image views get the same drawable, so switching iconBeforeText afterwards shows the
         * icon without setting it again.
         */
        override fun setButtonIcon(icon: Drawable?) {
            binding.icon.setImageDrawable(icon)
            binding.badgeIcon.setImageDrawable(icon)
        }

        override val buttonIcon: Drawable?
            get() = binding.icon.drawable

        override var buttonIconTint: ColorStateList?
            get() = ImageViewCompat.getImageTintList(binding.icon)
            set(tint) {
                // Both views are tinted so the trailing view matches once iconBeforeText turns
                // false; the getter reads only binding.icon.
                ImageViewCompat.setImageTintList(binding.icon, tint)
                ImageViewCompat.setImageTintList(binding.badgeIcon, tint)
            }
    }
}
