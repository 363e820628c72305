package app.button

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.resources.AttrIds
import app.resources.DefaultValues
import app.tint.DrawableDelegate
import app.tint.ImageTintListDelegate
import app.tint.LayerPropertyDelegate
import app.tint.LoaderVisibilityDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.ImageTextRowBinding
import app.ui.binding5.LinearImageBinding
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

/**
 * Each subclass maps one view binding onto the common button properties and gives a fixed value
 * for the properties its layout cannot show.
 */
internal sealed class ButtonViewHolder<BINDING : ViewBinding>(
    val binding: BINDING,
) {

    abstract var backgroundSelector: Drawable?
    abstract var buttonAmountText: CharSequence?
    abstract var buttonBadgeCount: Int?
    abstract var buttonIcon: Drawable?
    abstract var buttonIconBackgroundTint: ColorStateList?
    abstract val iconView: ImageView?
    abstract var buttonIconTint: ColorStateList?
    abstract var buttonIsLoading: Boolean
    abstract var buttonText: CharSequence?
    abstract var buttonTextTint: ColorStateList?
    abstract var iconBeforeText: Boolean
    abstract var maxLines: Int
    abstract var textColor: ColorStateList?
    abstract var badgeColor: Int?
    abstract val thumbnailIconBadge: ThumbnailIconBadgeView?
    abstract val verificationBadgeView: VerifiedBadgeView?

    open fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {}

    open class SwipeButtonHolder(
        binding: LinearImageBinding,
    ) : ButtonViewHolder<LinearImageBinding>(binding) {

        // The text is kept here; the getter reads what the text view shows.
        override var buttonText: CharSequence? = null
            get() = binding.buttonSwipeText.text
            set(value) {
                // The backing field is written, but the getter reads the text view, so a caller
                // gets back the text as the view stores it.
                field = value
                binding.buttonSwipeText.text = value
                // A null text hides the text view through LoaderVisibilityDelegate, and any
                // non-null text, even an empty one, shows it.
                isButtonTextVisible = value != null
            }

        override var buttonTextTint: ColorStateList? = null
            get() = binding.buttonSwipeText.textColors
            set(value) {
                // The getter returns the view's textColors, not this field, so reading it after a
                // null set gives the view's current colors, not null.
                field = value
                binding.buttonSwipeText.setTextColor(value)
            }

        private var isButtonTextVisible: Boolean by LoaderVisibilityDelegate(binding.buttonSwipeText)

        override var buttonIcon: Drawable? by DrawableDelegate(binding.buttonSwipeIcon)

        override val iconView: ImageView = binding.buttonSwipeIcon

        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)

        override var buttonIconBackgroundTint: ColorStateList? by LayerPropertyDelegate(binding.buttonSwipeLayerView)

        /**
         * Properties this layout has no view for use UnsupportedDelegate, with a fixed value for
         * reads.
         */
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }

        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }

        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }

        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }

        override var iconBeforeText: Boolean by UnsupportedDelegate { false }

        override var textColor: ColorStateList? by UnsupportedDelegate { null }

        override var badgeColor: Int? by UnsupportedDelegate { null }

        override var maxLines: Int by UnsupportedDelegate { 1 }

        init {
            with(binding) {
                with(buttonSwipeLayerView) {
                    // SRC_IN makes the background tint from buttonIconBackgroundTint take the
                    // shape of the layer's own drawable and not cover its bounds.
                    setBackgroundTintMode(PorterDuff.Mode.SRC_IN)
                }

                // The default icon tint is set in init, so a tint assigned later by a caller
                // replaces it.
                buttonIconTint = AppCompatResources.getColorStateList(
                    buttonSwipeIcon.context, AttrIds.swipeButtonIconTint
                )
            }
        }

    }

    open class TextButtonHolder(
        binding: ImageTextRowBinding,
    ) : ButtonViewHolder<ImageTextRowBinding>(binding) {

        override var buttonTextTint: ColorStateList? = null
            set(value) {
                // Only the view is changed here; applyState reads this field to decide whether to
                // leave the text appearance alone.
                field = value
                binding.textView.setTextColor(value)
            }

        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)

        override var buttonIcon: Drawable? by DrawableDelegate(binding.iconView)

        override val iconView: ImageView = binding.iconView

        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)

        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }

        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }

        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }

        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { null }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }

        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }

        override var iconBeforeText: Boolean by UnsupportedDelegate { false }

        override var textColor: ColorStateList? by UnsupportedDelegate { null }

        override var badgeColor: Int? by UnsupportedDelegate { null }

        override var maxLines: Int by UnsupportedDelegate { 1 }

        init {
            val set: View = binding.iconView
            set.visibility = View.VISIBLE
            // The icon view is made visible and given its default tint at construction, so the
            // icon shows before any icon is assigned.
            buttonIconTint = AppCompatResources.getColorStateList(set.context, AttrIds.textButtonIconTint)
        }

        // An explicit text tint takes precedence over the state-based text appearance.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // Once buttonTextTint is non-null, state changes stop resetting the text appearance,
            // so the explicit color stays. Setting it back to null brings the enabled/disabled
            // appearance back on the next applyState call.
            if (buttonTextTint != null) return
            TextViewCompat.setTextAppearance(
                binding.textView,
                if (enabled) DefaultValues.textButtonEnabled else DefaultValues.textButtonDisabled
            )
        }

    }
}
