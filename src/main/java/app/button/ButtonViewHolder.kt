package app.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.LoaderVisibilityDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.ProgressBinding
import ge.bog.designsystem.components.layersandshadows.LayerView
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

// Base holder for the button layouts: keeps the size and layer state of the bound layout, and
// DefaultButtonBinder routes the button properties into delegated properties.
sealed class ButtonViewHolder<B : ViewBinding>(val binding: B) {

    /**
     * -1 means no dimension resource was passed. A resource id of 0 leaves the size at this value.
     */
    var heightPx: Int = -1
        private set
    var widthPx: Int = -1
        private set
    var minWidthPx: Int = -1
        private set

    /**
     * An id of 0 means "not given", and that step is skipped. The fields above are set by the
     * primary constructor before this body runs, so the sizes written here are kept. The
     * background and layer steps read the layer property, so the root must already have a
     * LayerView parent here. Otherwise the cast fails.
     */
    constructor(
        binding: B,
        widthResId: Int = 0,
        heightResId: Int = 0,
        minWidthResId: Int = 0,
        backgroundResId: Int = 0,
        layerStyleResId: Int = 0,
    ) : this(binding) {
        if (heightResId != 0) {
            // getDimensionPixelSize rounds to whole pixels. A nonzero dimension never becomes 0
            // px.
            heightPx = context.resources.getDimensionPixelSize(heightResId)
        }
        if (widthResId != 0) {
            widthPx = context.resources.getDimensionPixelSize(widthResId)
        }
        if (minWidthResId != 0) {
            minWidthPx = context.resources.getDimensionPixelSize(minWidthResId)
        }
        // The background is applied before the layer style. Both act on the parent LayerView, not
        // on the bound root.
        if (backgroundResId != 0) {
            layer.setBackgroundResource(backgroundResId)
        }
        if (layerStyleResId != 0) {
            layer.setLayerStyle(layerStyleResId)
        }
    }

    protected val context: Context
        get() = binding.root.context

    // The bound layout is always hosted directly inside a LayerView.
    protected val layer: LayerView
        get() = binding.root.parent as LayerView

    /**
     * This is a no-op by default. Subclasses that style the layer override it.
     */
    open fun setLayerStyle(layerStyleResId: Int) = Unit

    /**
     * This is a no-op by default. Only subclasses that react to state override it. The checked,
     * activated and badge flags may be ignored.
     */
    open fun applyState(
        enabled: Boolean,
        pressed: Boolean,
        checked: Boolean,
        activated: Boolean,
        badgeVisible: Boolean
    ) = Unit

    abstract var buttonText: CharSequence?
    abstract var buttonIcon: Drawable?
    abstract var backgroundSelector: Drawable?
    abstract var textColor: ColorStateList?
    abstract var buttonBadgeCount: Int?
    abstract var badgeColor: Int?
    abstract var buttonIconTint: ColorStateList?
    abstract var buttonIconBackgroundTint: ColorStateList?
    abstract var buttonTextTint: ColorStateList?
    abstract var buttonAmountText: CharSequence?
    abstract var iconBeforeText: Boolean
    abstract var maxLines: Int
    abstract var buttonIsLoading: Boolean

    abstract val iconView: ImageView?
    abstract val verificationBadgeView: VerifiedBadgeView?
    abstract val thumbnailIconBadge: ThumbnailIconBadgeView?

    open class DefaultButtonBinder(
        binding: ProgressBinding,
        buttonHeight: Int = DimenAttrs.buttonHeight,
        layerStyleResId: Int = DefaultValues.buttonLayerStyle,
    ) : ButtonViewHolder<ProgressBinding>(
        binding,
        heightResId = buttonHeight,
        backgroundResId = ImageResources.buttonBackground,
        layerStyleResId = layerStyleResId
    ) {

        // Only the text and the loader are backed by real views in this layout. Every other
        // property goes through UnsupportedDelegate with the fallback value shown.
        override var buttonText: CharSequence? by TextContentDelegate(binding.label)
        override var buttonIcon: Drawable? by UnsupportedDelegate { null }
        override val iconView: ImageView? = null
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }
        override var buttonIsLoading: Boolean by LoaderVisibilityDelegate(binding.progressBar)
        override var iconBeforeText: Boolean by UnsupportedDelegate { false }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }
        override var textColor: ColorStateList? by UnsupportedDelegate { null }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }
        override var badgeColor: Int? by UnsupportedDelegate { null }
        // Int.MAX_VALUE is the fallback here rather than null, because maxLines is non-null.
        override var maxLines: Int by UnsupportedDelegate { Int.MAX_VALUE }

        // Only the text appearance follows the state: the disabled one is used when the button
        // is neither enabled nor pressed.
        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean
        ) {
            // A disabled button that is being pressed still gets the enabled appearance. Only the
            // state that is both not enabled and not pressed picks the disabled one.
            if ((enabled.not() && pressed.not())) {
                TextViewCompat.setTextAppearance(binding.label, DefaultValues.disabledTextAppearance)
            } else {
                TextViewCompat.setTextAppearance(binding.label, DefaultValues.enabledTextAppearance)

            }
        }
    }
}
