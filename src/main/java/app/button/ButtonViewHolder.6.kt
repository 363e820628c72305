package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import app.resources.AttrIds
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.DrawableDelegate
import app.tint.ImageTintListDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.IconTextBinding
import app.ui.binding5.ImageBinding2
import f.ContextDrawables
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView
import androidx.viewbinding.ViewBinding

// Holders that bind a button's text, icon, tint, loading state and badges to their views.
sealed class ButtonViewHolder<B : ViewBinding>(
    binding: B,
    backgroundAttrResId: Int = 0,
    compoundDrawablePaddingAttrResId: Int,
    additionalAttrResId: Int = 0,
    iconDefStyleAttrResId: Int,
    circularProgressTrackThicknessDefResId: Int,
) {

    /**
     * backgroundAttrResId and additionalAttrResId are left at their default of 0 here.
     */
    @Suppress("LongParameterList")
    open class PrimaryButton(binding: IconTextBinding) : ButtonViewHolder<IconTextBinding>(
        binding,
        compoundDrawablePaddingAttrResId = DimenAttrs.primaryButtonCompoundDrawablePadding,
        iconDefStyleAttrResId = ImageResources.primaryButtonIconStyle,
        circularProgressTrackThicknessDefResId = DefaultValues.primaryButtonProgressTrackThickness,
    ) {
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by DrawableDelegate(binding.iconView)
        override val iconView: ImageView = binding.iconView
        /**
         * iconView is declared just above because this delegate reads it while the object is being
         * built; swapping the two lines would pass a null view.
         */
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
        /**
         * Everything from here down has no matching view in IconTextBinding, so each goes through
         * UnsupportedDelegate with an empty block instead of touching the layout.
         */
        override var buttonIsLoading: Boolean by UnsupportedDelegate<Boolean> {}
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {}
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {}
        override var buttonAmountText: CharSequence? by UnsupportedDelegate<CharSequence?> {}
        override var buttonBadgeCount: Int? by UnsupportedDelegate<Int?> {}
        override var backgroundSelector: Drawable? by UnsupportedDelegate<Drawable?> {}
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate<ThumbnailIconBadgeView?> {}
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate<VerifiedBadgeView?> {}
        override var iconBeforeText: Boolean by UnsupportedDelegate<Boolean> {}
        override var textColor: ColorStateList? by UnsupportedDelegate<ColorStateList?> {}
        override var badgeColor: Int? by UnsupportedDelegate<Int?> {}
        override var maxLines: Int by UnsupportedDelegate<Int> {}

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so this block
         * must stay below the delegate declarations; placed above them it would write
         * buttonIconTint before its delegate exists.
         */
        init {
            binding.iconView.visibility = View.VISIBLE
            buttonIconTint = ContextDrawables.getColorStateList(binding.iconView.context, AttrIds.primaryButtonIconTint)
        }

        /**
         * The disabled text appearance applies only when the button is neither enabled nor
         * pressed, so a pressed but disabled button keeps the normal style. The checked, activated
         * and badgeVisible flags have no effect here.
         */
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            if (enabled || pressed) {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.primaryButtonTextAppearance)
            } else {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.primaryButtonTextAppearanceDisabled)
            }
        }

    }

    /**
     * The two positional arguments fill backgroundAttrResId and compoundDrawablePaddingAttrResId
     * in that order. additionalAttrResId keeps its default of 0.
     */
    @Suppress("LongParameterList")
    open class IconButtonBinding(binding: ImageBinding2) : ButtonViewHolder<ImageBinding2>(
        binding,
        DimenAttrs.iconButtonBackground,
        DimenAttrs.iconButtonCompoundDrawablePadding,
        iconDefStyleAttrResId = ImageResources.iconButtonIconStyle,
        circularProgressTrackThicknessDefResId = DefaultValues.iconButtonProgressTrackThickness,
    ) {
        /**
         * ImageBinding2 has no text view, so this is a plain field: the text is stored but never
         * shown.
         */
        override var buttonText: CharSequence? = null
        override var buttonIcon: Drawable? by DrawableDelegate(binding.buttonIconImage)
        override val iconView: ImageView = binding.buttonIconImage
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
        /**
         * As in PrimaryButton, these features have no view in ImageBinding2 and go through
         * UnsupportedDelegate.
         */
        override var buttonIsLoading: Boolean by UnsupportedDelegate<Boolean> {}
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {}
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {}
        override var buttonAmountText: CharSequence? by UnsupportedDelegate<CharSequence?> {}
        override var buttonBadgeCount: Int? by UnsupportedDelegate<Int?> {}
        override var backgroundSelector: Drawable? by UnsupportedDelegate<Drawable?> {}
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate<ThumbnailIconBadgeView?> {}
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate<VerifiedBadgeView?> {}
        override var iconBeforeText: Boolean by UnsupportedDelegate<Boolean> {}
        override var textColor: ColorStateList? by UnsupportedDelegate<ColorStateList?> {}
        override var badgeColor: Int? by UnsupportedDelegate<Int?> {}
        override var maxLines: Int by UnsupportedDelegate<Int> {}

        init {
            // The tint is looked up from AttrIds.iconButtonIconTint through the icon view's own
            // context.
            buttonIconTint = ContextDrawables.getColorStateList(binding.buttonIconImage.context, AttrIds.iconButtonIconTint)
        }

    }
}
