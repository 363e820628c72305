/*
 * Presents two view-binding layouts through the single IButtonProperties surface, so button code
 * can set text, icons, tints and styles without knowing which layout is in use. The sealed base
 * class gives every property a default: reads return null, false or 0, and most writes go to
 * notSupportedException. Each nested subclass overrides only what its layout supports. It binds
 * those properties to concrete views through delegates and gives the remaining ones an
 * UnsupportedDelegate with a default value. Icon size, padding and loader dimensions are passed in
 * once at construction from DimenAttrs.
 */
package app.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding
import app.resources.DimenAttrs
import app.tint.DrawableDelegate
import app.tint.ImageTintListDelegate
import app.tint.LayerPropertyDelegate
import app.tint.MaxLinesDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.IconTextLayerBinding
import app.ui.binding5.LayerImageBinding2
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

/**
 * The dimension properties are final constructor values, so a subclass fixes them once in its
 * super call and cannot change them later; iconPadding and loaderSize fall back to 0 when a
 * subclass omits them.
 */
internal sealed class ButtonViewHolder<out B : ViewBinding>(
    val binding: B,
    final override val iconSize: Int,
    final override val iconPadding: Int = 0,
    final override val loaderSize: Int = 0,
    final override val loaderThickness: Int,
    final override val textPadding: Int
) : IButtonProperties {

    override var backgroundSelector: Drawable?
        get() = null
        set(value) {
            // A write to a property the layout lacks is routed to notSupportedException rather
            // than stored, while a read still returns the neutral default.
            notSupportedException()
        }

    override var buttonAmountText: CharSequence?
        get() = null
        set(value) {
            notSupportedException()
        }

    override var buttonBadgeCount: Int?
        get() = null
        set(value) {
            notSupportedException()
        }

    override var buttonIcon: Drawable?
        get() = null
        set(value) {
            notSupportedException()
        }

    override var buttonIconBackgroundTint: ColorStateList?
        get() = null
        set(value) {
            notSupportedException()
        }

    override var buttonIconTint: ColorStateList?
        get() = null
        set(value) {
            notSupportedException()
        }

    override var buttonIsLoading: Boolean
        get() = false
        set(value) {
            notSupportedException()
        }

    override var buttonText: CharSequence?
        get() = null
        set(value) {
            notSupportedException()
        }

    override var buttonTextTint: ColorStateList?
        get() = null
        set(value) {
            notSupportedException()
        }

    override var iconBeforeText: Boolean
        get() = false
        set(value) {
            notSupportedException()
        }

    override var maxLines: Int
        get() = 0
        set(value) {
            notSupportedException()
        }

    override var textColor: ColorStateList?
        get() = null
        set(value) {
            notSupportedException()
        }

    /**
     * Unlike the property setters, the default setLayerStyle does nothing, so calling it on a
     * layout without a layer view is silently ignored.
     */
    override fun setLayerStyle(@StyleRes resId: Int) {}

    /**
     * badgeColor is the one base property whose setter discards the value without calling
     * notSupportedException.
     */
    override var badgeColor: Int?
        get() = null
        set(value) {
        }

    override val thumbnailIconBadge: ThumbnailIconBadgeView? get() = null

    override val verificationBadgeView: VerifiedBadgeView? get() = null

    /**
     * Icon-and-text layout that uses only iconSize from DimenAttrs; the padding and loader values
     * are all 0.
     */
    class ActionTypeButton constructor(binding: IconTextLayerBinding) :
        ButtonViewHolder<IconTextLayerBinding>(
            binding,
            iconSize = DimenAttrs.actionTypeIconSize,
            loaderThickness = 0,
            textPadding = 0,
        ) {

        override var buttonText by TextContentDelegate(binding.actionTypeText)

        override var buttonIcon by DrawableDelegate(binding.actionButton)

        /**
         * This must be declared before buttonIconTint, because that delegate reads iconView while
         * the object is being constructed; swapping the two lines would pass a not-yet-assigned
         * view.
         */
        override val iconView: ImageView = binding.actionButton

        override var buttonIconTint by ImageTintListDelegate(iconView)

        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }

        /**
         * The background tint goes to iconLayerView, not to the image view, so icon tint and
         * background tint affect separate views.
         */
        override var buttonIconBackgroundTint by LayerPropertyDelegate(binding.iconLayerView)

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
         * maxLines and buttonText are backed by the same text view, actionTypeText.
         */
        override var maxLines by MaxLinesDelegate(binding.actionTypeText)

        /**
         * This targets the same iconLayerView that buttonIconBackgroundTint tints, so the two can
         * overwrite each other's look.
         */
        override fun setLayerStyle(resId: Int) {
            binding.iconLayerView.setLayerStyle(resId)
        }
    }

    /**
     * Icon-only layout; it is the only subclass that passes a non-zero iconPadding.
     */
    class DeleteButton constructor(binding: LayerImageBinding2) :
        ButtonViewHolder<LayerImageBinding2>(
            binding,
            iconSize = DimenAttrs.deleteIconSize,
            iconPadding = DimenAttrs.deleteIconPadding,
            loaderThickness = 0,
            textPadding = 0,
        ) {

        /**
         * A plain stored field: the text is kept and read back but shown by no view, and writes
         * never reach notSupportedException.
         */
        override var buttonText: CharSequence? = null

        override var buttonIcon by DrawableDelegate(binding.deleteButton)

        /**
         * As in ActionTypeButton, this has to come before buttonIconTint, whose delegate is built
         * from it.
         */
        override val iconView: ImageView = binding.deleteButton

        override var buttonIconTint by ImageTintListDelegate(iconView)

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
         * maxLines is not wired to any view in this layout.
         */
        override var maxLines: Int by UnsupportedDelegate { 0 }
    }
}
