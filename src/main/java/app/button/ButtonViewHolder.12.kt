package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.LayerPropertyDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.IconLabelBinding
import app.ui.binding5.LayerTextBinding
import com.bumptech.glide.Glide
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

// Binds a button's text, icon, tints, loading, badge and layout state to the views of a view binding.
sealed class ButtonViewHolder<B : ViewBinding>(
    val binding: B,
    val cornerRadius: Int,
    val horizontalPadding: Int = 0,
    val verticalPadding: Int = 0,
    val iconInset: Int = 0,
    val iconSize: Int = 0
) {

    /**
     * The plain button uses zero icon inset and icon size, so the holder adds no spacing or sizing
     * around the icon.
     */
    class PlainButtonBinding(
        binding: IconLabelBinding
    ) : ButtonViewHolder<IconLabelBinding>(
        binding = binding,
        cornerRadius = DimenAttrs.plainButtonCornerRadius,
        iconInset = 0,
        iconSize = 0
    ) {
        override var buttonText by TextContentDelegate(binding.buttonText)

        /**
         * Properties backed by UnsupportedDelegate have no matching view in this layout.
         */
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { }

        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { }

        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }

        override var buttonIsLoading: Boolean by UnsupportedDelegate { }

        override var buttonAmountText: CharSequence? by UnsupportedDelegate { }

        override var buttonBadgeCount: Int? by UnsupportedDelegate { }

        // The icon is loaded through Glide, falling back to an error drawable
        override var buttonIcon: Drawable?
            get() = binding.iconImage.drawable
            set(value) {
                // The getter reads back whatever drawable the view currently shows. After a failed
                // load that is the error drawable, not the value that was set.
                Glide.with(context)
                    .load(value)
                    .error(ImageResources.iconLoadError)
                    .into(binding.iconImage)
            }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { }

        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { }

        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { }

        override var iconBeforeText: Boolean by UnsupportedDelegate { }

        override fun getIconView(): ImageView {
            return binding.iconImage
        }

        override var textColor: ColorStateList? by UnsupportedDelegate { }

        override var badgeColor: Int? by UnsupportedDelegate { }

        override var maxLines: Int by UnsupportedDelegate { }
    }

    /**
     * This class is open so other button variants can reuse the amount layout and its state
     * handling.
     */
    open class AmountButtonBinding(
        binding: LayerTextBinding
    ) : ButtonViewHolder<LayerTextBinding>(
        binding = binding,
        cornerRadius = DimenAttrs.amountButtonCornerRadius
    ) {
        override var buttonText by TextContentDelegate(binding.buttonText)

        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { }

        /**
         * In this layout the icon background tint is applied to the amount layer, because there is
         * no icon view to tint.
         */
        override var buttonIconBackgroundTint: ColorStateList? by LayerPropertyDelegate(binding.amountLayer)

        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }

        override var buttonIsLoading: Boolean by UnsupportedDelegate { }

        /**
         * The amount text has its own view, separate from the main button text.
         */
        override var buttonAmountText: CharSequence? by TextContentDelegate(binding.amountText)

        override var buttonBadgeCount: Int? by UnsupportedDelegate { }

        override var buttonIcon: Drawable? by UnsupportedDelegate { }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { }

        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { }

        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { }

        override var iconBeforeText: Boolean by UnsupportedDelegate { }

        override fun getIconView(): ImageView? {
            // This layout has no icon view, so callers must handle null.
            return null
        }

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
            // A disabled button still counts as active while pressed, so the amount text keeps the
            // active appearance during a press.
            val active = enabled || pressed

            // Only the amount text changes appearance here. The other state flags are accepted but
            // have no effect in this layout.
            TextViewCompat.setTextAppearance(
                binding.amountText,
                if (active) DefaultValues.amountTextActive else DefaultValues.amountTextInactive
            )
        }
    }
}
