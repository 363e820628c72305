package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.ui.binding5.LayerImageBinding
import app.ui.binding5.TwoLabelImageBinding
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.DrawableDelegate
import app.tint.ImageTintListDelegate
import app.tint.LayerPropertyDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate

/**
 * Base for button holders built on a view binding. Each subclass picks its binding type and
 * horizontal padding and backs every property with a delegate, either one that drives a view in
 * the binding or an UnsupportedDelegate.
 */
abstract class ButtonViewHolder<B : ViewBinding>(
    val binding: B,
    horizontalPadding: Int,
) {

    /**
     * Compact variant built on LayerImageBinding. It supports icon, text, icon tint, icon
     * background tint and amount text. Every other property is backed by an UnsupportedDelegate.
     */
    class CompactButtonBinder(
        binding: LayerImageBinding,
    ) : ButtonViewHolder<LayerImageBinding>(
        binding = binding,
        horizontalPadding = DimenAttrs.compactButtonPadding,
    ) {
        private val buttonIconProperty = DrawableDelegate(
            imageView = binding.image,
        )
        private val buttonTextProperty = TextContentDelegate(
            textView = binding.buttonText,
        )
        /**
         * The icon delegate and the icon tint delegate both act on binding.image, so icon and tint
         * changes reach the same view.
         */
        override val iconView: ImageView = binding.image
        private val iconTintProperty = ImageTintListDelegate(
            imageView = iconView,
        )
        /**
         * The message lambdas are evaluated only when the delegate asks for them, so no string is
         * built for properties that are never touched.
         */
        private val thumbnailIconBadgeProperty = UnsupportedDelegate<ThumbnailIconBadgeView?>(
            message = { "Thumbnail icon badge is not supported" },
        )
        private val verificationBadgeViewProperty = UnsupportedDelegate<VerifiedBadgeView?>(
            message = { "Verification badge is not supported" },
        )
        /**
         * Icon background tint goes to the layer view, not to the icon image, so it is independent
         * of buttonIconTint.
         */
        private val iconBackgroundTintProperty = LayerPropertyDelegate(
            layerDrawable = binding.iconLayerView,
        )
        private val buttonTextTintProperty = UnsupportedDelegate<ColorStateList?>(
            message = { "Text tint is not supported" },
        )
        private val buttonIsLoadingProperty = UnsupportedDelegate<Boolean>(
            message = { "Loading state is not supported" },
        )
        private val amountTextProperty = TextContentDelegate(
            textView = binding.amountText,
        )
        private val buttonBadgeCountProperty = UnsupportedDelegate<Int?>(
            message = { "Badge count is not supported" },
        )
        private val backgroundSelectorProperty = UnsupportedDelegate<Drawable?>(
            message = { "Background selector is not supported" },
        )
        private val iconBeforeTextProperty = UnsupportedDelegate<Boolean>(
            message = { "Icon position is not supported" },
        )
        private val textColorProperty = UnsupportedDelegate<ColorStateList?>(
            message = { "Text color is not supported" },
        )
        private val badgeColorProperty = UnsupportedDelegate<Int?>(
            message = { "Badge color is not supported" },
        )
        private val maxLinesProperty = UnsupportedDelegate<Int>(
            message = { "Max lines is not supported" },
        )

        /**
         * Each accessor passes the property reference at a fixed index of the companion's
         * properties array. The index must point at the entry naming this same property. Inserting
         * or reordering an entry in the array shifts every later index, so update all affected
         * accessors together.
         */
        override var buttonIcon: Drawable?
            get() = buttonIconProperty.getValue(this, properties[0])
            set(value) = buttonIconProperty.setValue(this, properties[0], value)

        override var buttonText: CharSequence?
            get() = buttonTextProperty.getValue(this, properties[1])
            set(value) = buttonTextProperty.setValue(this, properties[1], value)

        override var buttonIconTint: ColorStateList?
            get() = iconTintProperty.getValue(this, properties[2])
            set(value) = iconTintProperty.setValue(this, properties[2], value)

        /**
         * Index 9 is used here and index 8 just below, because the array lists buttonAmountText
         * before buttonBadgeCount. The accessor order in this class does not follow the array
         * order.
         */
        override var buttonBadgeCount: Int?
            get() = buttonBadgeCountProperty.getValue(this, properties[9])
            set(value) = buttonBadgeCountProperty.setValue(this, properties[9], value)

        override var buttonAmountText: CharSequence?
            get() = amountTextProperty.getValue(this, properties[8])
            set(value) = amountTextProperty.setValue(this, properties[8], value)

        override val thumbnailIconBadge: ThumbnailIconBadgeView?
            get() = thumbnailIconBadgeProperty.getValue(this, properties[3])
        override val verificationBadgeView: VerifiedBadgeView?
            get() = verificationBadgeViewProperty.getValue(this, properties[4])

        override var buttonIconBackgroundTint: ColorStateList?
            get() = iconBackgroundTintProperty.getValue(this, properties[5])
            set(value) = iconBackgroundTintProperty.setValue(this, properties[5], value)

        override var buttonTextTint: ColorStateList?
            get() = buttonTextTintProperty.getValue(this, properties[6])
            set(value) = buttonTextTintProperty.setValue(this, properties[6], value)

        override var buttonIsLoading: Boolean
            get() = buttonIsLoadingProperty.getValue(this, properties[7])
            set(value) = buttonIsLoadingProperty.setValue(this, properties[7], value)

        override var backgroundSelector: Drawable?
            get() = backgroundSelectorProperty.getValue(this, properties[10])
            set(value) = backgroundSelectorProperty.setValue(this, properties[10], value)

        override var badgeColor: Int?
            get() = badgeColorProperty.getValue(this, properties[13])
            set(value) = badgeColorProperty.setValue(this, properties[13], value)

        override var iconBeforeText: Boolean
            get() = iconBeforeTextProperty.getValue(this, properties[11])
            set(value) = iconBeforeTextProperty.setValue(this, properties[11], value)

        override var textColor: ColorStateList?
            get() = textColorProperty.getValue(this, properties[12])
            set(value) = textColorProperty.setValue(this, properties[12], value)

        override var maxLines: Int
            get() = maxLinesProperty.getValue(this, properties[14])
            set(value) = maxLinesProperty.setValue(this, properties[14], value)

        /**
         * The array order defines the indices used above. It holds one entry per delegated
         * property, 15 here, so the highest valid index is 14.
         */
        private companion object {
            // References to the delegated properties, handed to their delegates.
            private val properties = arrayOf(
                CompactButtonBinder::buttonIcon,
                CompactButtonBinder::buttonText,
                CompactButtonBinder::buttonIconTint,
                CompactButtonBinder::thumbnailIconBadge,
                CompactButtonBinder::verificationBadgeView,
                CompactButtonBinder::buttonIconBackgroundTint,
                CompactButtonBinder::buttonTextTint,
                CompactButtonBinder::buttonIsLoading,
                CompactButtonBinder::buttonAmountText,
                CompactButtonBinder::buttonBadgeCount,
                CompactButtonBinder::backgroundSelector,
                CompactButtonBinder::iconBeforeText,
                CompactButtonBinder::textColor,
                CompactButtonBinder::badgeColor,
                CompactButtonBinder::maxLines,
            )
        }
    }

    /**
     * Outline variant built on TwoLabelImageBinding. Its icon is loaded through Glide in a custom
     * setter rather than through a delegate, so buttonIcon has no entry in the properties array
     * below.
     */
    class OutlineButton(
        binding: TwoLabelImageBinding,
    ) : ButtonViewHolder<TwoLabelImageBinding>(
        binding = binding,
        horizontalPadding = DimenAttrs.outlineButtonPadding,
    ) {
        private val buttonTextProperty = TextContentDelegate(
            textView = binding.buttonText,
        )
        override val iconView: ImageView = binding.iconImage
        private val buttonIconTintProperty = UnsupportedDelegate<ColorStateList?>(
            message = { "Icon tint is not supported" },
        )
        private val buttonIconBackgroundTintProperty = UnsupportedDelegate<ColorStateList?>(
            message = { "Icon background tint is not supported" },
        )
        private val buttonTextTintProperty = UnsupportedDelegate<ColorStateList?>(
            message = { "Text tint is not supported" },
        )
        private val buttonIsLoadingProperty = UnsupportedDelegate<Boolean>(
            message = { "Loading state is not supported" },
        )
        private val amountTextProperty = TextContentDelegate(
            textView = binding.amountText,
        )
        private val buttonBadgeCountProperty = UnsupportedDelegate<Int?>(
            message = { "Badge count is not supported" },
        )
        private val backgroundSelectorProperty = UnsupportedDelegate<Drawable?>(
            message = { "Background selector is not supported" },
        )
        private val thumbnailIconBadgeProperty = UnsupportedDelegate<ThumbnailIconBadgeView?>(
            message = { "Thumbnail icon badge is not supported" },
        )
        private val verificationBadgeViewProperty = UnsupportedDelegate<VerifiedBadgeView?>(
            message = { "Verification badge is not supported" },
        )
        private val iconBeforeTextProperty = UnsupportedDelegate<Boolean>(
            message = { "Icon position is not supported" },
        )
        private val textColorProperty = UnsupportedDelegate<ColorStateList?>(
            message = { "Text color is not supported" },
        )
        private val badgeColorProperty = UnsupportedDelegate<Int?>(
            message = { "Badge color is not supported" },
        )
        private val maxLinesProperty = UnsupportedDelegate<Int>(
            message = { "Max lines is not supported" },
        )

        /**
         * The amount text appearance is reset on every call. Both branches set it, so a button
         * that becomes enabled again, or is pressed while disabled, leaves the dimmed appearance.
         * The other state flags have no effect here.
         */
        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean,
        ) {
            // A disabled button that is not pressed shows the amount in its dimmed appearance.
            if (!enabled && !pressed) {
                // The early return keeps the regular appearance from overwriting the dimmed one in
                // the same call.
                androidx.core.widget.TextViewCompat.setTextAppearance(binding.amountText, DefaultValues.disabledAmountTextAppearance)
                return
            }

            androidx.core.widget.TextViewCompat.setTextAppearance(binding.amountText, DefaultValues.amountTextAppearance)
        }

        /**
         * The getter reads whatever drawable the image view currently holds, which can differ from
         * the last value passed to the setter, for example while the placeholder is shown.
         */
        override var buttonIcon: Drawable?
            get() = binding.iconImage.drawable
            set(value) {
                // The load is keyed on the view's context and ends by targeting binding.iconImage.
                // ImageResources.iconPlaceholder is passed in the chain, and a null value is still
                // handed to the request.
                com.bumptech.glide.Glide.with(context)
                    .load(value)
                    .g()
                    .placeholder(ImageResources.iconPlaceholder)
                    .into(binding.iconImage)
            }

        override var buttonText: CharSequence?
            get() = buttonTextProperty.getValue(this, properties[0])
            set(value) = buttonTextProperty.setValue(this, properties[0], value)

        override var buttonIconTint: ColorStateList?
            get() = buttonIconTintProperty.getValue(this, properties[1])
            set(value) = buttonIconTintProperty.setValue(this, properties[1], value)

        override var buttonIconBackgroundTint: ColorStateList?
            get() = buttonIconBackgroundTintProperty.getValue(this, properties[2])
            set(value) = buttonIconBackgroundTintProperty.setValue(this, properties[2], value)

        override var buttonTextTint: ColorStateList?
            get() = buttonTextTintProperty.getValue(this, properties[3])
            set(value) = buttonTextTintProperty.setValue(this, properties[3], value)

        override var buttonIsLoading: Boolean
            get() = buttonIsLoadingProperty.getValue(this, properties[4])
            set(value) = buttonIsLoadingProperty.setValue(this, properties[4], value)

        override var buttonAmountText: CharSequence?
            get() = amountTextProperty.getValue(this, properties[5])
            set(value) = amountTextProperty.setValue(this, properties[5], value)

        override var buttonBadgeCount: Int?
            get() = buttonBadgeCountProperty.getValue(this, properties[6])
            set(value) = buttonBadgeCountProperty.setValue(this, properties[6], value)

        override var backgroundSelector: Drawable?
            get() = backgroundSelectorProperty.getValue(this, properties[7])
            set(value) = backgroundSelectorProperty.setValue(this, properties[7], value)

        override val thumbnailIconBadge: ThumbnailIconBadgeView?
            get() = thumbnailIconBadgeProperty.getValue(this, properties[8])
        override val verificationBadgeView: VerifiedBadgeView?
            get() = verificationBadgeViewProperty.getValue(this, properties[9])

        override var iconBeforeText: Boolean
            get() = iconBeforeTextProperty.getValue(this, properties[10])
            set(value) = iconBeforeTextProperty.setValue(this, properties[10], value)

        override var textColor: ColorStateList?
            get() = textColorProperty.getValue(this, properties[11])
            set(value) = textColorProperty.setValue(this, properties[11], value)

        override var badgeColor: Int?
            get() = badgeColorProperty.getValue(this, properties[12])
            set(value) = badgeColorProperty.setValue(this, properties[12], value)

        override var maxLines: Int
            get() = maxLinesProperty.getValue(this, properties[13])
            set(value) = maxLinesProperty.setValue(this, properties[13], value)

        /**
         * Indices here are independent of CompactButtonBinder's array. The same property has
         * different indices in the two classes, so copy accessors between them only with the index
         * rechecked against this list. It holds 14 entries, so the highest valid index is 13.
         */
        private companion object {
            // References to the delegated properties, handed to their delegates.
            private val properties = arrayOf(
                OutlineButton::buttonText,
                OutlineButton::buttonIconTint,
                OutlineButton::buttonIconBackgroundTint,
                OutlineButton::buttonTextTint,
                OutlineButton::buttonIsLoading,
                OutlineButton::buttonAmountText,
                OutlineButton::buttonBadgeCount,
                OutlineButton::backgroundSelector,
                OutlineButton::thumbnailIconBadge,
                OutlineButton::verificationBadgeView,
                OutlineButton::iconBeforeText,
                OutlineButton::textColor,
                OutlineButton::badgeColor,
                OutlineButton::maxLines,
            )
        }
    }
}
