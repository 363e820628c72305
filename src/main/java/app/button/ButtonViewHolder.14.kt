package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.DrawableDelegate
import app.tint.ImageTintListDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.LayeredCardBinding
import app.ui.binding5.TitleIconItemBinding
import com.bumptech.glide.Glide
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

// Base for button bindings; each nested binder maps the button properties onto its own layout.
abstract class ButtonViewHolder<B : ViewBinding> protected constructor(
    val binding: B,
    cornerRadius: Int,
    iconSize: Int = 0,
    iconMargin: Int = 0,
    iconPadding: Int = 0,
    textPadding: Int = 0,
) {
    /**
     * Corner radius comes from DimenAttrs.iconButtonCornerRadius; icon size, margin and padding
     * keep their default of 0.
     */
    class IconButtonBinder(
        binding: LayeredCardBinding,
    ) : ButtonViewHolder<LayeredCardBinding>(
        binding = binding,
        cornerRadius = DimenAttrs.iconButtonCornerRadius,
    ) {
        override var buttonIcon: Drawable? by DrawableDelegate(binding.icon)
        override val iconView: ImageView = binding.icon

        /**
         * The tint is applied to the same view that iconView exposes, so both always refer to one
         * ImageView.
         */
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)

        override var buttonText: CharSequence? by TextContentDelegate(binding.buttonText)

        // Properties below without a view argument are not backed by a view in this layout.
        override var buttonIsLoading: Boolean by UnsupportedDelegate<Boolean> { false }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {
            null
        }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> { null }

        /**
         * Backed by a real view, unlike its neighbours, so the amount shows in this layout.
         */
        override var buttonAmountText: CharSequence? by TextContentDelegate(binding.amountText)
        override var buttonBadgeCount: Int? by UnsupportedDelegate<Int?> { null }

        override var backgroundSelector: Drawable? by UnsupportedDelegate<Drawable?> { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView?
                by UnsupportedDelegate<ThumbnailIconBadgeView?> { null }

        override val verificationBadgeView: VerifiedBadgeView?
                by UnsupportedDelegate<VerifiedBadgeView?> { null }

        override var iconBeforeText: Boolean by UnsupportedDelegate<Boolean> { false }
        override var textColor: ColorStateList? by UnsupportedDelegate<ColorStateList?> { null }
        override var badgeColor: Int? by UnsupportedDelegate<Int?> { null }
        /**
         * The getter falls back to Int.MAX_VALUE, which does not cap the line count, since this
         * layout has no text view for it.
         */
        override var maxLines: Int by UnsupportedDelegate<Int> { Int.MAX_VALUE }
    }

    /**
     * Corner radius comes from DimenAttrs.logoButtonCornerRadius; the other dimensions keep their
     * default of 0.
     */
    class LogoButtonBinder(
        binding: TitleIconItemBinding,
    ) : ButtonViewHolder<TitleIconItemBinding>(
        binding = binding,
        cornerRadius = DimenAttrs.logoButtonCornerRadius,
    ) {
        /**
         * The tint is applied to the logo view, which is also the view iconView exposes and the
         * one Glide loads into.
         */
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(binding.logo)
        override val iconView: ImageView? = binding.logo

        override var buttonText: CharSequence? by TextContentDelegate(binding.buttonText)

        // Properties below without a view argument are not backed by a view in this layout.
        override var backgroundSelector: Drawable? by UnsupportedDelegate<Drawable?> { null }

        override var buttonIsLoading: Boolean by UnsupportedDelegate<Boolean> { false }
        override var buttonIconBackgroundTint: ColorStateList? by
            UnsupportedDelegate<ColorStateList?> { null }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> { null }

        /**
         * Backed by a real view, unlike its neighbours, so the amount shows in this layout.
         */
        override var buttonAmountText: CharSequence? by TextContentDelegate(binding.amountText)
        override var buttonBadgeCount: Int? by UnsupportedDelegate<Int?> { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView?
                by UnsupportedDelegate<ThumbnailIconBadgeView?> { null }

        override val verificationBadgeView: VerifiedBadgeView?
                by UnsupportedDelegate<VerifiedBadgeView?> { null }
        override var iconBeforeText: Boolean by UnsupportedDelegate<Boolean> { false }
        override var textColor: ColorStateList? by UnsupportedDelegate<ColorStateList?> { null }
        override var badgeColor: Int? by UnsupportedDelegate<Int?> { null }
        /**
         * The getter falls back to Int.MAX_VALUE, which does not cap the line count, since this
         * layout has no text view for it.
         */
        override var maxLines: Int by UnsupportedDelegate<Int> { Int.MAX_VALUE }

        /**
         * The getter reads the logo view directly, so after a set it may not return the assigned
         * drawable until the Glide load has finished.
         */
        override var buttonIcon: Drawable?
            get() = binding.logo.drawable
            set(value) {
                // Loads asynchronously through Glide into the logo view, with
                // ImageResources.defaultLogo passed to c0; a null value still starts a load.
                Glide.with(context)
                    .load(value)
                    .g()
                    .placeholder(ImageResources.defaultLogo)
                    .into(binding.logo)
            }
    }
}
