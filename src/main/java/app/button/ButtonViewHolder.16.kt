package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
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
import app.ui.binding5.LayeredImageBinding
import app.ui.binding5.LinearImageTextBinding
import com.bumptech.glide.Glide
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

// Binds the properties of a design-system button variant to the views of its binding.
internal sealed class ButtonViewHolder<B : ViewBinding>(
    val binding: B,
    minWidthRes: Int = 0,
    minHeightRes: Int = 0,
    iconSizeRes: Int = 0,
    prefixIconTintRes: Int = 0,
    textAppearanceRes: Int = 0,
) {

    /**
     * Binds the hub variant to a layered image binding. Only the minimum width is passed to the
     * base class, so every other size, tint and appearance argument stays at its default of zero.
     */
    open class HubButtonBinder(binding: LayeredImageBinding) :
        ButtonViewHolder<LayeredImageBinding>(binding, DimenAttrs.hubMinWidth) {

        /**
         * Every property this variant cannot show is backed by a delegate that throws
         * UnsupportedOperationException on access, so callers must check the variant before
         * touching these members.
         */
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {
            UnsupportedOperationException("Hub button does not support button icon background tint operations.")
        }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {
            UnsupportedOperationException("Hub button does not support button text tint operations.")
        }
        override var buttonIsLoading: Boolean by UnsupportedDelegate<Boolean> {
            UnsupportedOperationException("Hub button does not support button is loading operations.")
        }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate<CharSequence?> {
            UnsupportedOperationException("Hub button does not support button amount text operations.")
        }
        override var buttonBadgeCount: Int? by UnsupportedDelegate<Int?> {
            UnsupportedOperationException("Hub button does not support button badge count operations.")
        }
        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate<ThumbnailIconBadgeView> {
            UnsupportedOperationException("Hub button does not support thumbnail icon badge operations.")
        }
        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate<VerifiedBadgeView> {
            UnsupportedOperationException("Hub button does not support verification badge view operations.")
        }
        override var iconBeforeText: Boolean by UnsupportedDelegate<Boolean> {
            UnsupportedOperationException("Hub button does not support icon before text operations.")
        }
        override var textColor: ColorStateList? by UnsupportedDelegate<ColorStateList?> {
            UnsupportedOperationException("Hub button does not support text color operations.")
        }
        override var badgeColor: Int? by UnsupportedDelegate<Int?> {
            UnsupportedOperationException("Hub button does not support badge color operations.")
        }
        override var maxLines: Int by UnsupportedDelegate<Int> {
            UnsupportedOperationException("Hub button does not support max lines operations.")
        }
        override var buttonText: CharSequence? by TextContentDelegate(binding.hubTitle)
        /**
         * Kept in a field so getIconView and the tint delegate share the same view instance.
         */
        private var iconView: ImageView = binding.hubIcon
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
        /**
         * The background drawable is routed through BadgeProperty bound to the background view.
         */
        override var backgroundSelector: Drawable? by BadgeProperty(binding.hubBackground)

        override var buttonIcon: Drawable?
            get() = binding.hubIcon.drawable
            set(value) {
                // Loading goes through Glide, so the drawable appears asynchronously and the
                // getter can return the previous drawable until the load completes. The hub
                // default icon is passed for the case where the value cannot be shown.
                Glide.with(context)
                    .load(value)
                    .placeholder(ImageResources.hubIconDefault)
                    .into(binding.hubIcon)
            }

        override fun getIconView(): ImageView {
            return iconView
        }

        /**
         * Only enabled and pressed affect this button; checked, activated and badgeVisible are
         * ignored.
         */
        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean,
        ) {
            // The overlay is set as the background view's foreground, so it dims or highlights the
            // layered image without replacing the background selector drawable. Null clears any
            // earlier overlay once the button is enabled and released.
            binding.hubBackground.foreground = buildPressedOverlay(enabled, pressed)
        }

        private fun buildPressedOverlay(
            enabled: Boolean,
            pressed: Boolean,
        ): ColorDrawable? = when {
            // Disabled takes priority over pressed, so a disabled button keeps the disabled
            // overlay even while pressed.
            !enabled -> ColorDrawable(resolveColor(context, ColorResources.hubDisabledOverlay))
            pressed  -> ColorDrawable(resolveColor(context, ColorResources.hubPressedOverlay))
            else     -> null
        }
    }

    /**
     * Binds the icon-and-text variant to a linear binding. It passes a minimum height, a prefix
     * icon tint and a text appearance, and leaves the minimum width and icon size at zero.
     */
    open class IconTextButtonBinder(
        binding: LinearImageTextBinding,
    ) : ButtonViewHolder<LinearImageTextBinding>(
            binding = binding,
            minHeightRes = DimenAttrs.iconTextMinHeight,
            prefixIconTintRes = ImageResources.iconTextPrefixIcon,
            textAppearanceRes = DefaultValues.iconTextAppearance,
        ) {

        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by DrawableDelegate(binding.iconView)
        private var iconView: ImageView = binding.iconView
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
        /**
         * Properties this variant has no views for throw UnsupportedOperationException when used
         * rather than being silently ignored.
         */
        override var buttonIsLoading: Boolean by UnsupportedDelegate<Boolean> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support button is loading operations.",
            )
        }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support icon background tint operations.",
            )
        }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support button text tint operations.",
            )
        }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate<CharSequence?> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support button amount text operations.",
            )
        }
        override var buttonBadgeCount: Int? by UnsupportedDelegate<Int?> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support button badge count operations.",
            )
        }
        override var backgroundSelector: Drawable? by UnsupportedDelegate<Drawable?> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support background selector operations.",
            )
        }
        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate<ThumbnailIconBadgeView> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support thumbnail icon badge operations.",
            )
        }
        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate<VerifiedBadgeView> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support verification badge view operations.",
            )
        }
        override var iconBeforeText: Boolean by UnsupportedDelegate<Boolean> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support icon before text operations.",
            )
        }
        override var textColor: ColorStateList? by UnsupportedDelegate<ColorStateList?> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support text color operations.",
            )
        }
        override var badgeColor: Int? by UnsupportedDelegate<Int?> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support badge color operations.",
            )
        }
        override var maxLines: Int by UnsupportedDelegate<Int> {
            UnsupportedOperationException(
                "Primary Small Icon Text Button does not support max lines operations.",
            )
        }

        init {
            // The icon is forced visible at construction, so this variant always shows an icon
            // slot even before buttonIcon is set.
            binding.iconView.setVisibility(View.VISIBLE)
            // Sets the initial icon tint through the property so it passes through the same
            // delegate as later tint changes. applyState later replaces this tint on the icon view
            // directly.
            buttonIconTint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(binding.iconView.context, AttrIds.iconTextIconTint)
        }

        override fun getIconView(): ImageView {
            return iconView
        }

        /**
         * Text appearance and icon tint are recomputed from enabled and pressed on every call; the
         * other state flags have no effect on this variant.
         */
        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean,
        ) {
            val linearImageTextBindingBinding = binding

            // Applies a text appearance resource, not a colour, so the whole appearance switches
            // with the state.
            TextViewCompat.setTextAppearance(linearImageTextBindingBinding.textView, resolveIconColorId(enabled, pressed))
            // Setting the tint list here bypasses buttonIconTint, so the property delegate and the
            // view can hold different tints after a state change.
            ImageViewCompat.setImageTintList(linearImageTextBindingBinding.iconView, resolveIconTint(enabled, pressed))
        }

        private fun resolveIconColorId(enabled: Boolean, pressed: Boolean): Int = when {
            // A disabled but pressed button still gets the enabled text appearance; only the
            // disabled-and-not-pressed combination switches to the disabled one.
            !enabled && !pressed -> DefaultValues.iconTextDisabledAppearance
            else                 -> DefaultValues.iconTextEnabledAppearance
        }

        private fun resolveColorStateList(colorId: Int): ColorStateList? =
            androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, colorId)

        private fun resolveIconTint(enabled: Boolean, pressed: Boolean): ColorStateList? = when {
            // Mirrors resolveIconColorId: the disabled tint applies only when the button is both
            // disabled and not pressed, so text and icon always switch together.
            !enabled && !pressed -> resolveColorStateList(AttrIds.iconTextDisabledIconTint)
            else                 -> resolveColorStateList(AttrIds.iconTextEnabledIconTint)
        }
    }
}
