package app.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.resources.AttrIds
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.DrawableDelegate
import app.tint.ImageTintListDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.BadgeImageBinding
import app.ui.binding5.LinearImageTextBinding2
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView

// Button presenters that keep button state in delegates and apply it to the views of their binding.
abstract class ButtonViewHolder<B : ViewBinding> protected constructor(
    val binding: B,
    private val smallSize: Int = 0,
    private val regularSize: Int,
    private val largeSize: Int = 0,
    private val buttonImagePadding: Int = 0,
    private val activeAlpha: Int = 0
) {

    /**
     * Read from the root view on every access, so it always matches the context the binding was
     * inflated with.
     */
    protected val context: Context get() = binding.root.context

    open class IconButtonPresenter(
        binding: BadgeImageBinding
    ) : ButtonViewHolder<BadgeImageBinding>(binding, DimenAttrs.iconButtonSmallSize, DimenAttrs.iconButtonRegularSize) {

        private var buttonIcon by DrawableDelegate(binding.buttonIconImage)
        private val iconView: ImageView = binding.buttonIconImage

        /**
         * The delegate reads iconView, so iconView must be declared above this line; Kotlin runs
         * property initializers from top to bottom, and moving it below would hand the delegate an
         * uninitialized view.
         */
        private var buttonIconTint by ImageTintListDelegate(iconView)

        /**
         * The members from here to maxLines have no view behind them in this binding. Each one is
         * backed by UnsupportedDelegate with the message shown, and the overrides below only pass
         * calls through to these delegates.
         */
        private var buttonIsLoading: Boolean by UnsupportedDelegate { "Loading not supported for small icons" }
        private var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { "No background tint for small icons" }
        private var buttonTextTint: ColorStateList? by UnsupportedDelegate { "No text for small icons" }
        private var buttonAmountText: CharSequence? by UnsupportedDelegate { "No amount text for small icons" }
        private var buttonBadgeCount: Int? by UnsupportedDelegate { "No badges for small icons" }
        private var backgroundSelector: Drawable? by UnsupportedDelegate { "No background for small icons" }
        private val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { "No badges for small icons" }
        private val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { "No badges for small icons" }

        private var iconBeforeText: Boolean by UnsupportedDelegate { "No text alignment for small icons" }
        private var textColor: ColorStateList? by UnsupportedDelegate { "No text color for small icons" }
        private var maxLines: Int by UnsupportedDelegate { "No text lines for small icons" }

        /**
         * Text is only kept in this field and is never written to a view of this binding.
         */
        private var text: CharSequence? = null

        /**
         * The tint goes through the setter so the delegate applies it to the icon view when the
         * presenter is created, not only when a caller sets it later.
         */
        init {
            setButtonIconTint(AppCompatResources.getColorStateList(iconView.context, AttrIds.iconButtonIconTint))
        }

        override fun getButtonIcon() = buttonIcon
        override fun setButtonIcon(icon: Drawable?) { buttonIcon = icon }

        override fun getIconView(): ImageView = iconView

        override fun getButtonIconTint() = buttonIconTint
        override fun setButtonIconTint(tint: ColorStateList?) { buttonIconTint = tint }

        override fun isButtonIsLoading() = buttonIsLoading
        override fun setButtonIsLoading(isLoading: Boolean) { buttonIsLoading = isLoading }

        override fun getButtonIconBackgroundTint() = buttonIconBackgroundTint
        override fun setButtonIconBackgroundTint(tint: ColorStateList?) { buttonIconBackgroundTint = tint }

        override fun getButtonTextTint() = buttonTextTint
        override fun setButtonTextTint(tint: ColorStateList?) { buttonTextTint = tint }

        override fun getButtonAmountText() = buttonAmountText
        override fun setButtonAmountText(text: CharSequence?) { buttonAmountText = text }

        override fun getButtonBadgeCount() = buttonBadgeCount
        override fun setButtonBadgeCount(count: Int?) { buttonBadgeCount = count }

        override fun getBackgroundSelector() = backgroundSelector
        override fun setBackgroundSelector(selector: Drawable?) { backgroundSelector = selector }

        override fun getThumbnailIconBadge(): ThumbnailIconBadgeView = thumbnailIconBadge
        override fun getVerificationBadgeView(): VerifiedBadgeView = verificationBadgeView

        override fun getIconBeforeText() = iconBeforeText
        override fun setIconBeforeText(iconBeforeText: Boolean) { this.iconBeforeText = iconBeforeText }

        override fun getButtonText() = text
        override fun setButtonText(text: CharSequence?) { this.text = text }

        override fun getTextColor() = textColor
        override fun setTextColor(textColor: ColorStateList?) { this.textColor = textColor }

        override fun getMaxLines() = maxLines
        override fun setMaxLines(maxLines: Int) { this.maxLines = maxLines }

        private var badgeColor: Int? = null

        fun getBadgeColor(): Int? = badgeColor
        /**
         * A null resource only clears the stored value and leaves the view's current color in
         * place; the default comes back on the next applyState. A non-null resource is resolved
         * and applied to the badge at once.
         */
        override fun setBadgeColor(badgeColorRes: Int?) {
            badgeColor = badgeColorRes
            if (badgeColorRes != null) {
                binding.root.badgeView.setBadgeColor(ContextCompat.getColor(context, badgeColorRes))
            }
        }

        // Shows or hides the badge; without a custom badge color the inactive or active default is used.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // Visibility is set on every call, so a badge hidden here stays hidden until a later
            // applyState passes badgeVisible as true.
            if (badgeVisible) {
                binding.root.badgeView.visibility = View.VISIBLE
            } else {
                binding.root.badgeView.visibility = View.GONE
            }

            // Pressed wins over disabled: only a button that is both disabled and not pressed gets
            // the inactive default, and checked and activated never change the color. A custom
            // badge color set through setBadgeColor replaces both defaults, so it looks the same
            // in every state.
            if (!enabled && !pressed) {
                binding.root.badgeView.setBadgeColor(ContextCompat.getColor(context, getBadgeColor() ?: AttrIds.inactiveBadgeColor))
            } else {
                binding.root.badgeView.setBadgeColor(ContextCompat.getColor(context, getBadgeColor() ?: AttrIds.activeBadgeColor))
            }
        }
    }

    open class IconOnlyButton(binding: LinearImageTextBinding2) :
        ButtonViewHolder<LinearImageTextBinding2>(
            binding,
            regularSize = DimenAttrs.textButtonRegularSize,
            largeSize = DimenAttrs.textButtonLargeSize,
            buttonImagePadding = ImageResources.textButtonImage,
            activeAlpha = DefaultValues.textButtonStyle
        ) {

        /**
         * Text goes to binding.textView through the delegate, and the icon goes to
         * binding.iconView.
         */
        private var buttonText by TextContentDelegate(binding.textView)
        private var buttonIcon by DrawableDelegate(binding.iconView)
        private val iconView: ImageView = binding.iconView

        /**
         * Same order rule as in the icon presenter: iconView has to be initialized before this
         * delegate is built.
         */
        private var buttonIconTint by ImageTintListDelegate(iconView)

        /**
         * As in the icon presenter, these members have no view here and are backed by
         * UnsupportedDelegate.
         */
        private var buttonIsLoading: Boolean by UnsupportedDelegate { "Loading not supported for small icons" }
        private var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { "No background tint for small icons" }
        private var buttonTextTint: ColorStateList? by UnsupportedDelegate { "No text for small icons" }
        private var buttonAmountText: CharSequence? by UnsupportedDelegate { "No amount text for small icons" }
        private var buttonBadgeCount: Int? by UnsupportedDelegate { "No badges for small icons" }
        private var backgroundSelector: Drawable? by UnsupportedDelegate { "No background for small icons" }
        private val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { "No badges for small icons" }
        private val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { "No badges for small icons" }

        private var iconBeforeText: Boolean by UnsupportedDelegate { "No text alignment for small icons" }
        private var textColor: ColorStateList? by UnsupportedDelegate { "No text color for small icons" }
        private var badgeColor: Int? by UnsupportedDelegate { "No badges for small icons" }
        private var maxLines: Int by UnsupportedDelegate { "No text lines for small icons" }

        /**
         * The text-button icon tint is applied once at creation; a later setButtonIconTint call
         * replaces it.
         */
        init {
            setButtonIconTint(AppCompatResources.getColorStateList(iconView.context, AttrIds.textButtonIconTint))
        }

        override fun getBackgroundSelector() = backgroundSelector
        override fun setBackgroundSelector(selector: Drawable?) { backgroundSelector = selector }

        override fun getButtonText() = buttonText
        override fun setButtonText(text: CharSequence?) { buttonText = text }

        override fun getButtonIcon() = buttonIcon
        override fun setButtonIcon(icon: Drawable?) { buttonIcon = icon }

        override fun getIconView(): ImageView = iconView

        override fun getButtonIconTint() = buttonIconTint
        override fun setButtonIconTint(tint: ColorStateList?) { buttonIconTint = tint }

        override fun isButtonIsLoading() = buttonIsLoading
        override fun setButtonIsLoading(isLoading: Boolean) { buttonIsLoading = isLoading }

        override fun getButtonIconBackgroundTint() = buttonIconBackgroundTint
        override fun setButtonIconBackgroundTint(tint: ColorStateList?) { buttonIconBackgroundTint = tint }

        override fun getButtonTextTint() = buttonTextTint
        override fun setButtonTextTint(tint: ColorStateList?) { buttonTextTint = tint }

        override fun getButtonAmountText() = buttonAmountText
        override fun setButtonAmountText(text: CharSequence?) { buttonAmountText = text }

        override fun getButtonBadgeCount() = buttonBadgeCount
        override fun setButtonBadgeCount(count: Int?) { buttonBadgeCount = count }

        override fun getThumbnailIconBadge(): ThumbnailIconBadgeView = thumbnailIconBadge
        override fun getVerificationBadgeView(): VerifiedBadgeView = verificationBadgeView

        override fun getIconBeforeText() = iconBeforeText
        override fun setIconBeforeText(iconBeforeText: Boolean) { this.iconBeforeText = iconBeforeText }

        override fun getTextColor() = textColor
        override fun setTextColor(textColor: ColorStateList?) { this.textColor = textColor }

        /**
         * The color only goes to the delegate and nothing in this class applies it to a view.
         */
        override fun setBadgeColor(badgeColorRes: Int?) { badgeColor = badgeColorRes }

        override fun getMaxLines() = maxLines
        override fun setMaxLines(maxLines: Int) { this.maxLines = maxLines }

        /**
         * Only the text appearance follows the state, using the same disabled-and-not-pressed rule
         * as the icon presenter. The badgeVisible, checked and activated arguments are ignored
         * here.
         */
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            if (!enabled && !pressed) {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.inactiveTextAppearance)
            } else {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.activeTextAppearance)
            }
        }
    }
}
