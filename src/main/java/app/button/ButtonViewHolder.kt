/*
 * Maps many view-binding layouts onto one shared set of button properties, so a caller can set
 * text, icon, tints, badges and loading without knowing which layout is inflated. The sealed base
 * can read optional dimension resources into pixel sizes and apply a background and a layer style
 * to the LayerView that hosts the layout. Each nested variant then backs every abstract property
 * with a view delegate, a custom accessor, a plain field or an UnsupportedDelegate. State arrives
 * separately through applyState, which most variants turn into a text appearance, a color, a badge
 * or an overlay. The order of calls is: build the holder once the layout sits in its LayerView,
 * then set properties, then call applyState whenever the state changes.
 */
package app.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.resources.AttrIds
import app.resources.Attrs
import app.resources.ColorResources
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.Dimens
import app.resources.ImageResources
import app.resources.Styles
import app.tint.BadgeProperty
import app.tint.DrawableDelegate
import app.tint.ImageTintListDelegate
import app.tint.LayerPropertyDelegate
import app.tint.LoaderVisibilityDelegate
import app.tint.MaxLinesDelegate
import app.tint.TextColorDelegate
import app.tint.TextContentDelegate
import app.tint.UnsupportedDelegate
import app.ui.binding5.BadgeImageBinding
import app.ui.binding5.IconLabelBinding
import app.ui.binding5.IconTextBinding
import app.ui.binding5.IconTextLayerBinding
import app.ui.binding5.IconTextRowBinding
import app.ui.binding5.ImageBinding2
import app.ui.binding5.ImageProgressBinding
import app.ui.binding5.ImageTextRowBinding
import app.ui.binding5.LabelBinding
import app.ui.binding5.LayerIconBinding
import app.ui.binding5.LayerImageBinding
import app.ui.binding5.LayerImageBinding2
import app.ui.binding5.LayerTextBinding
import app.ui.binding5.LayeredCardBinding2
import app.ui.binding5.LayeredImageBinding
import app.ui.binding5.LinearImageBinding
import app.ui.binding5.LinearImageTextBinding
import app.ui.binding5.LinearImageTextBinding2
import app.ui.binding5.NotificationItemBinding
import app.ui.binding5.ProgressBinding
import app.ui.binding5.TextItemBinding
import app.ui.binding5.TextViewBinding
import app.ui.binding5.ThumbnailBadgeBinding
import app.ui.binding5.TitleIconItemBinding
import app.ui.binding5.TwoLabelImageBinding
import com.bumptech.glide.Glide
import designsystem.R
import extensions.resolveColor
import ge.bog.designsystem.components.layersandshadows.LayerView
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView
import ge.bog.designsystem.components.thumbnailiconbadge.ThumbnailIconBadgeView
import ge.bog.designsystem.components.verifiedbadge.VerifiedBadgeView
import resources.ButtonAttrs
import app.resources.R as AppR

// Base holder for the button layouts: keeps the size and layer state of the bound layout, and
// DefaultButtonBinder routes the button properties into delegated properties.
sealed class ButtonViewHolder<B : ViewBinding>(val binding: B) {

    /**
     * A value of -1 means no height resource was given. Only the resource constructor writes this
     * field, through getDimensionPixelSize. A call that passes just the binding resolves to the
     * one-argument primary constructor, so variants built that way keep -1 here and in the two
     * fields below.
     */
    var heightPx: Int = -1
        private set
    /**
     * Same rule as heightPx: it stays -1 unless a non-zero widthResId reaches the resource
     * constructor. Several variants pass their only size resource positionally or as widthResId,
     * so this is often the one size they set.
     */
    var widthPx: Int = -1
        private set
    /**
     * Same rule as heightPx: it stays -1 unless a non-zero minWidthResId is given. Among the
     * variants here, only PrimaryButton, IconOnlyButton and SimpleButtonPresenter pass a minimum
     * width.
     */
    var minWidthPx: Int = -1
        private set

    /**
     * A resource id of 0 is skipped, so each variant passes only the ids it needs. Sizes are
     * converted to whole pixels; for example, a 48dp dimension on a screen with density 2.0 gives
     * heightPx 96. The background and the layer style both go to the parent LayerView, so the
     * binding root must already be attached to a LayerView when the holder is built, or the cast
     * in layer fails.
     */
    constructor(
        binding: B,
        widthResId: Int = 0,
        heightResId: Int = 0,
        minWidthResId: Int = 0,
        backgroundResId: Int = 0,
        layerStyleResId: Int = 0,
    ) : this(binding) {
        // Each size is checked on its own, so a variant may set any mix of the three; for example,
        // TextButtonViewHolder sets only widthPx and leaves heightPx at -1.
        if (heightResId != 0) {
            heightPx = context.resources.getDimensionPixelSize(heightResId)
        }
        if (widthResId != 0) {
            widthPx = context.resources.getDimensionPixelSize(widthResId)
        }
        if (minWidthResId != 0) {
            minWidthPx = context.resources.getDimensionPixelSize(minWidthResId)
        }
        // The background is applied before the layer style, so setLayerStyle on the LayerView runs
        // against a view that already has its background.
        if (backgroundResId != 0) {
            layer.setBackgroundResource(backgroundResId)
        }
        // This calls LayerView.setLayerStyle on the parent, not the open setLayerStyle of this
        // class. An override such as ActionTypeButton's is therefore never reached from here, even
        // when a style id is passed.
        if (layerStyleResId != 0) {
            layer.setLayerStyle(layerStyleResId)
        }
    }

    /**
     * Read from the binding root on every access, so no Context is kept in the holder. Resource
     * lookups, Glide calls and color resolution in the variants all go through it.
     */
    protected val context: Context
        get() = binding.root.context

    // The bound layout is always hosted directly inside a LayerView.
    protected val layer: LayerView
        get() = binding.root.parent as LayerView

    /**
     * Does nothing by default. ActionTypeButton is the only variant that overrides it, and the
     * resource constructor does not call it, so a caller must invoke it directly for a style to
     * reach that variant's inner layer.
     */
    open fun setLayerStyle(layerStyleResId: Int) = Unit

    /**
     * By default this does nothing, so variants without an override, and without an inherited one,
     * do not react to state at all. No override here reads checked or activated. badgeVisible is
     * read only by IconTextButton and IconButtonPresenter.
     */
    open fun applyState(
        enabled: Boolean,
        pressed: Boolean,
        checked: Boolean,
        activated: Boolean,
        badgeVisible: Boolean
    ) = Unit

    /**
     * Every variant overrides all sixteen abstract members, the thirteen vars here and the three
     * vals below. A feature that a layout lacks is still given a backing, such as an
     * UnsupportedDelegate, a plain field or a null view, rather than being left out.
     */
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
    /**
     * Variants that support it route it to a text view through MaxLinesDelegate. The others give
     * UnsupportedDelegate blocks that yield Int.MAX_VALUE, 1, 0, Unit or a message.
     */
    abstract var maxLines: Int
    abstract var buttonIsLoading: Boolean

    /**
     * This is null in variants whose layout has no icon view. SimpleButtonPresenter declares it as
     * a var and can point it at a different view after construction, so a cached reference may go
     * stale there.
     */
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

        // Text and loading are the only features this layout renders, using the label and the
        // progress bar. Every other member goes to an UnsupportedDelegate whose block yields null,
        // false or Int.MAX_VALUE.
        override var buttonText: CharSequence? by TextContentDelegate(binding.label)
        override var buttonIcon: Drawable? by UnsupportedDelegate { null }
        override val iconView: ImageView? = null
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }
        // Loading is backed by LoaderVisibilityDelegate on the progress bar, and the label stays
        // bound to buttonText independently of it.
        override var buttonIsLoading: Boolean by LoaderVisibilityDelegate(binding.progressBar)
        override var iconBeforeText: Boolean by UnsupportedDelegate { false }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }
        override var textColor: ColorStateList? by UnsupportedDelegate { null }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }
        override var badgeColor: Int? by UnsupportedDelegate { null }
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
            // Worked case: with enabled false and pressed true, the else branch runs, so a press
            // on a disabled button still shows disabledTextAppearance's counterpart,
            // enabledTextAppearance.
            if ((enabled.not() && pressed.not())) {
                TextViewCompat.setTextAppearance(binding.label, DefaultValues.disabledTextAppearance)
            } else {
                TextViewCompat.setTextAppearance(binding.label, DefaultValues.enabledTextAppearance)

            }
        }
    }

    /**
     * Reuses DefaultButtonBinder with its own height and the shared layer style, passed
     * positionally as buttonHeight and layerStyleResId. The background is not a parameter, so it
     * stays the parent's ImageResources.buttonBackground.
     */
    open class IconTintButtonLayout(
        binding: ProgressBinding,
    ) : DefaultButtonBinder(
        binding,
        DimenAttrs.iconTintButtonHeight,
        DefaultValues.sharedLayerStyle,
    ) {
        /**
         * Overridden again with null, the same value the parent gives, so this layout still
         * exposes no icon view.
         */
        override val iconView: ImageView? = null

        /**
         * These two tints are overridden again so this layout does not take the ones
         * DefaultButtonBinder provides.
         */
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }

        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean
        ) {
            // This replaces the parent's applyState completely and does not call super, so only
            // these two text appearances are ever used for this layout. The parent's disabled and
            // enabled appearances are not applied first.
            val layerStyle = when {
                !enabled && !pressed -> DefaultValues.iconTintTextDisabled
                else -> DefaultValues.iconTintTextEnabled
            }
            TextViewCompat.setTextAppearance(binding.label, layerStyle)
        }
    }

    /**
     * Text-and-loader variant on ImageProgressBinding. The layout has an icon view, which this
     * class hides; IconButtonViewHolder extends it to show that icon and bind it.
     */
    open class BaseButtonViewHolder(
        binding: ImageProgressBinding,
    ) : ButtonViewHolder<ImageProgressBinding>(
        binding,
        heightResId = DimenAttrs.baseButtonHeight,
        backgroundResId = ButtonAttrs.baseButton,
        layerStyleResId = DefaultValues.sharedLayerStyle,
    ) {
        override val iconView: ImageView? = null

        override var buttonText: CharSequence? by TextContentDelegate(binding.label)
        /**
         * Each empty block lambda here yields Unit. What UnsupportedDelegate does with that result
         * depends on the delegate itself.
         */
        override var buttonIcon: Drawable? by UnsupportedDelegate { }
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { }
        /**
         * The progress bar is the only view besides the label that this variant drives. Loading is
         * toggled through LoaderVisibilityDelegate.
         */
        override var buttonIsLoading: Boolean by LoaderVisibilityDelegate(binding.progressBar)
        override var iconBeforeText: Boolean by UnsupportedDelegate { }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { }
        override var textColor: ColorStateList? by UnsupportedDelegate { }
        override var badgeColor: Int? by UnsupportedDelegate { }
        override var maxLines: Int by UnsupportedDelegate { }

        /**
         * A superclass init runs before any subclass init, so IconButtonViewHolder's init always
         * sees the icon hidden first and then turns it back on.
         */
        init {
            // This layout does not show its icon view.
            binding.icon.setVisibility(View.GONE)
        }

        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean
        ) {
            // Worked case: enabled true gives baseTextEnabled whatever pressed is. Enabled false
            // with pressed false gives baseTextDisabled. Enabled false with pressed true gives
            // baseTextEnabled.
            val layerStyle = when {
                !enabled && !pressed -> DefaultValues.baseTextDisabled
                else -> DefaultValues.baseTextEnabled
            }
            TextViewCompat.setTextAppearance(binding.label, layerStyle)
        }
    }

    // Text-only variant: the icon view is hidden and not exposed.
    open class TextButtonViewHolder(binding: ImageProgressBinding) : ButtonViewHolder<ImageProgressBinding>(
        binding,
        widthResId = R.dimen.text_button_padding,
        backgroundResId = R.drawable.text_button_background,
        layerStyleResId = R.style.text_button_text_appearance,
    ) {
        /**
         * This stays null even though the layout has an icon view, because the view is hidden
         * below. IconTextButtonViewHolder overrides it with the real view.
         */
        override val iconView: ImageView? = null

        /**
         * Besides the loader below, the label is the only view this variant writes text to.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.label)
        /**
         * Properties with an empty UnsupportedDelegate block have no visible effect in this
         * variant. Subclasses override the ones they actually render.
         */
        override var buttonIcon: Drawable? by UnsupportedDelegate { }
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { }
        /**
         * This is the same LoaderVisibilityDelegate wiring as BaseButtonViewHolder, on the
         * progress bar of the same binding type.
         */
        override var buttonIsLoading: Boolean by LoaderVisibilityDelegate(binding.progressBar)
        override var iconBeforeText: Boolean by UnsupportedDelegate { }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { }
        override var textColor: ColorStateList? by UnsupportedDelegate { }
        override var badgeColor: Int? by UnsupportedDelegate { }
        override var maxLines: Int by UnsupportedDelegate { }

        /**
         * This runs before IconTextButtonViewHolder's init, so that subclass always starts from a
         * hidden icon and makes it visible itself.
         */
        init {
            binding.icon.visibility = View.GONE
        }

        /**
         * Only the label's text appearance follows the state: R.style.size_3 when the button is
         * neither enabled nor pressed, and R.style.size_4 otherwise.
         */
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            if (!enabled && !pressed) {
                TextViewCompat.setTextAppearance(binding.label, R.style.size_3)
            } else {
                TextViewCompat.setTextAppearance(binding.label, R.style.size_4)
            }
        }
    }

    /**
     * Adds an icon to TextButtonViewHolder. buttonIcon, iconView and buttonIconTint now target
     * binding.icon, while text, the loader and applyState are inherited unchanged.
     */
    open class IconTextButtonViewHolder(binding: ImageProgressBinding) : TextButtonViewHolder(binding) {
        override var buttonIcon: Drawable? by DrawableDelegate(binding.icon)
        /**
         * Declared before buttonIconTint because that delegate reads iconView while the object is
         * built. Placed after it, the delegate would receive the backing field before it is set,
         * which is null.
         */
        override val iconView: ImageView = binding.icon
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { }
        override var textColor: ColorStateList? by UnsupportedDelegate { }
        override var badgeColor: Int? by UnsupportedDelegate { }

        /**
         * Runs after TextButtonViewHolder's init has hidden the icon, so the icon ends up visible.
         * The tint set here goes through ImageTintListDelegate and holds until a caller assigns
         * buttonIconTint again; the inherited applyState never touches it.
         */
        init {
            binding.icon.visibility = View.VISIBLE
            AppCompatResources.getColorStateList(binding.icon.context, R.color.controlIconPrimaryColor).also {
                buttonIconTint = it
            }
        }
    }

    /**
     * Adds the icon to BaseButtonViewHolder in the same way IconTextButtonViewHolder does for
     * TextButtonViewHolder, with binding.icon behind buttonIcon, iconView and the tint.
     */
    open class IconButtonViewHolder(binding: ImageProgressBinding) : BaseButtonViewHolder(binding) {
        override var buttonIcon: Drawable? by DrawableDelegate(binding.icon)
        /**
         * Must precede the buttonIconTint delegate, which is built from this property during
         * construction.
         */
        override val iconView: ImageView = binding.icon
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { }
        override var textColor: ColorStateList? by UnsupportedDelegate { }
        override var badgeColor: Int? by UnsupportedDelegate { }

        /**
         * BaseButtonViewHolder's init has already set the icon to GONE when this runs, so setting
         * VISIBLE here is what finally shows it. The initial tint comes from
         * R.color.controlIconPrimaryColor.
         */
        init {
            binding.icon.visibility = View.VISIBLE
            AppCompatResources.getColorStateList(binding.icon.context, R.color.controlIconPrimaryColor).also {
                buttonIconTint = it
            }
        }
    }

    /**
     * Text-only variant on TextItemBinding with a height, a minimum width, a background and a
     * layer style. Every feature other than text is backed by an UnsupportedDelegate whose block
     * yields the matching ButtonFeatures entry; loading is among them, because this layout has no
     * progress bar.
     */
    open class PrimaryButton(
        binding: TextItemBinding,
    ) : ButtonViewHolder<TextItemBinding>(
        binding,
        heightResId = DimenAttrs.ButtonHeight,
        minWidthResId = DimenAttrs.ButtonDrawableStartPadding,
        backgroundResId = ImageResources.PrimaryButtonImage,
        layerStyleResId = DefaultValues.ButtonText,
    ) {

        /**
         * Unlike the progress-based variants, text is the only feature with a view here,
         * binding.textView.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by UnsupportedDelegate { ButtonFeatures.ICON }
        override val iconView: ImageView? = null
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { ButtonFeatures.ICON_TINT }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { ButtonFeatures.AMOUNT_TEXT }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { ButtonFeatures.BADGE_COUNT }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { ButtonFeatures.LOADER }
        override var iconBeforeText: Boolean by UnsupportedDelegate { ButtonFeatures.ICON_BEFORE_TEXT }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate {
            ButtonFeatures.ICON_BACKGROUND_TINT
        }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { ButtonFeatures.TEXT_TINT }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { ButtonFeatures.BACKGROUND_SELECTOR }
        /**
         * Declared non-null here, which narrows the nullable type of the base property. The value
         * comes only from the delegate.
         */
        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { ButtonFeatures.THUMBNAIL_ICON_BADGE }
        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { ButtonFeatures.VERIFICATION_BADGE }
        override var textColor: ColorStateList? by UnsupportedDelegate { ButtonFeatures.TEXT_COLOR }
        override var badgeColor: Int? by UnsupportedDelegate { ButtonFeatures.BADGE_COLOR }
        override var maxLines: Int by UnsupportedDelegate { ButtonFeatures.MAX_LINES }

        // Disabled text appearance unless enabled or pressed.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // Worked case: disabled and not pressed gives PrimaryButtonText_Disabled; every other
            // combination, including disabled and pressed, gives PrimaryButtonText_Critical.
            if (!enabled && !pressed) {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.PrimaryButtonText_Disabled)
            } else {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.PrimaryButtonText_Critical)
            }
        }

    }

    /**
     * Unlike PrimaryButton, this variant does not pass a minimum width resource, so it keeps the
     * base default of 0.
     */
    open class SecondaryButton(
        binding: TextItemBinding,
    ) : ButtonViewHolder<TextItemBinding>(
        binding,
        heightResId = DimenAttrs.ButtonHeight,
        backgroundResId = ImageResources.SecondaryButtonImage,
        layerStyleResId = DefaultValues.ButtonText,
    ) {

        /**
         * The bindings match PrimaryButton one for one, each feature yielding the same
         * ButtonFeatures entry. The two classes differ in background, minimum width and the
         * enabled text appearance.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by UnsupportedDelegate { ButtonFeatures.ICON }
        override val iconView: ImageView? = null
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { ButtonFeatures.ICON_TINT }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { ButtonFeatures.AMOUNT_TEXT }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { ButtonFeatures.BADGE_COUNT }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { ButtonFeatures.LOADER }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate {
            ButtonFeatures.ICON_BACKGROUND_TINT
        }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { ButtonFeatures.TEXT_TINT }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { ButtonFeatures.BACKGROUND_SELECTOR }
        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { ButtonFeatures.THUMBNAIL_ICON_BADGE }
        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { ButtonFeatures.VERIFICATION_BADGE }
        override var iconBeforeText: Boolean by UnsupportedDelegate { ButtonFeatures.ICON_BEFORE_TEXT }
        override var textColor: ColorStateList? by UnsupportedDelegate { ButtonFeatures.TEXT_COLOR }
        override var badgeColor: Int? by UnsupportedDelegate { ButtonFeatures.BADGE_COLOR }
        override var maxLines: Int by UnsupportedDelegate { ButtonFeatures.MAX_LINES }

        // Disabled text appearance unless enabled or pressed.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // This follows the same rule as PrimaryButton, but the enabled branch uses
            // SecondaryButtonText_Accent.
            if (!enabled && !pressed) {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.SecondaryButtonText_Disabled)
            } else {
                TextViewCompat.setTextAppearance(binding.textView, DefaultValues.SecondaryButtonText_Accent)
            }
        }

    }

    /**
     * The features a button variant may not support, named in the message of its
     * UnsupportedDelegate.
     */
    enum class ButtonFeatures {
        /**
         * There are fourteen entries, one for each abstract member of ButtonViewHolder except
         * buttonText and iconView. Within this class, only PrimaryButton and SecondaryButton refer
         * to them.
         */
        ICON,
        ICON_TINT,
        AMOUNT_TEXT,
        BADGE_COUNT,
        LOADER,
        ICON_BEFORE_TEXT,
        ICON_BACKGROUND_TINT,
        TEXT_TINT,
        BACKGROUND_SELECTOR,
        THUMBNAIL_ICON_BADGE,
        VERIFICATION_BADGE,
        TEXT_COLOR,
        BADGE_COLOR,
        MAX_LINES,
    }

    // ---------------------------------------------------------------------------------------------
    // TextButton
    // ---------------------------------------------------------------------------------------------

    class TextButton(binding: LabelBinding) : ButtonViewHolder<LabelBinding>(
        binding,
        heightResId = DimenAttrs.b0,
        backgroundResId = ImageResources.i0,
        layerStyleResId = DefaultValues.z
    ) {

        /**
         * Every holder below is lazy, but each is read by its matching by clause while the object
         * is constructed. All of them are therefore created together with the holder, not on first
         * use.
         */
        private val textHolder by lazy {
            TextContentDelegate(binding.textView)
        }

        private val iconHolder by lazy {
            // The message comes from the outer companion's private constants, which nested classes
            // can read. The icon and its tint share SmallTextIconUnsupported.
            UnsupportedDelegate<Drawable?> { SmallTextIconUnsupported }
        }

        private val iconTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { SmallTextIconUnsupported }
        }

        /**
         * Amount text, icon background tint, text tint, both badge views, icon order, text color,
         * badge color and max lines all share SmallTextNoOp. Only the icon, the badge count and
         * the loader have their own messages.
         */
        private val amountTextHolder by lazy {
            UnsupportedDelegate<CharSequence?> { SmallTextNoOp }
        }

        private val badgeCountHolder by lazy {
            UnsupportedDelegate<Int?> { SmallTextBadgeUnsupported }
        }

        private val loadingHolder by lazy {
            UnsupportedDelegate<Boolean> { SmallTextLoaderUnsupported }
        }

        private val iconBackgroundTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { SmallTextNoOp }
        }

        private val textTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { SmallTextNoOp }
        }

        private val thumbnailIconBadgeHolder by lazy {
            UnsupportedDelegate<ThumbnailIconBadgeView?> { SmallTextNoOp }
        }

        private val verificationBadgeHolder by lazy {
            UnsupportedDelegate<VerifiedBadgeView?> { SmallTextNoOp }
        }

        private val iconBeforeTextHolder by lazy {
            UnsupportedDelegate<Boolean> { SmallTextNoOp }
        }

        /**
         * This is the one feature besides text that has a real target here: backgroundSelector
         * goes to BadgeProperty on the parent LayerView. The layer getter is evaluated when the
         * backgroundSelector clause forces this holder during construction.
         */
        private val backgroundSelectorHolder by lazy {
            BadgeProperty(layer)
        }

        private val textColorHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { SmallTextNoOp }
        }

        private val badgeColorHolder by lazy {
            UnsupportedDelegate<Int?> { SmallTextNoOp }
        }

        private val maxLinesHolder by lazy {
            UnsupportedDelegate<Int> { SmallTextNoOp }
        }

        /**
         * This layout has no icon view, matching the unsupported icon holders above.
         */
        override val iconView: ImageView? = null

        /**
         * The property types are inferred from the holders, so each type comes from the delegate's
         * type argument; for example, buttonIcon is Drawable? because iconHolder is
         * UnsupportedDelegate<Drawable?>.
         */
        override var buttonText by textHolder

        override var buttonIcon by iconHolder
        override var buttonIconTint by iconTintHolder
        override var buttonIconBackgroundTint by iconBackgroundTintHolder

        override var buttonAmountText by amountTextHolder
        override var buttonBadgeCount by badgeCountHolder

        override var buttonIsLoading by loadingHolder

        override var buttonTextTint by textTintHolder
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by thumbnailIconBadgeHolder
        override val verificationBadgeView: VerifiedBadgeView? by verificationBadgeHolder
        override var iconBeforeText by iconBeforeTextHolder

        override var backgroundSelector by backgroundSelectorHolder
        override var textColor by textColorHolder
        override var badgeColor by badgeColorHolder
        override var maxLines by maxLinesHolder

        /**
         * Unlike most variants, this one sets a resolved color on the text view instead of a text
         * appearance, so only the color changes with the state. The parameters are named
         * isEnabled, isPressed and so on, but they hold the same values the base signature passes.
         */
        override fun applyState(
            isEnabled: Boolean,
            isPressed: Boolean,
            isChecked: Boolean,
            isActivated: Boolean,
            badgeVisible: Boolean,
        ) {
            // Worked case: isEnabled false and isPressed false resolve ColorResources.Q; any other
            // combination, including a press on a disabled button, resolves ColorResources.O.
            val textColor = if (!isEnabled && !isPressed) {
                resolveColor(context, ColorResources.Q)
            } else {
                resolveColor(context, ColorResources.O)
            }
            binding.textView.setTextColor(textColor)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // IconTextButton
    // ---------------------------------------------------------------------------------------------

    class IconTextButton(binding: NotificationItemBinding) : ButtonViewHolder<NotificationItemBinding>(
        binding = binding,
        heightResId = DimenAttrs.a0,
        backgroundResId = ImageResources.g0,
        layerStyleResId = DefaultValues.r
    ) {

        /**
         * The title text view here plays the label role that other variants give to a view named
         * label or textView.
         */
        private val textHolder by lazy {
            TextContentDelegate(binding.titleText)
        }

        private val iconHolder by lazy {
            DrawableDelegate(binding.iconView)
        }

        /**
         * A lazy override. It is forced when iconTintHolder is built for the buttonIconTint clause
         * below, so it is resolved during construction like the holders.
         */
        override val iconView by lazy {
            binding.iconView
        }

        /**
         * Built from the iconView property, not directly from binding.iconView. The lazy iconView
         * above supplies the same view.
         */
        private val iconTintHolder by lazy {
            ImageTintListDelegate(iconView)
        }

        private val loadingHolder by lazy {
            // Only the loader has its own IconText message. The other unsupported features use the
            // IconText aliases, and each alias in the companion equals SmallTextNoOp.
            UnsupportedDelegate<Boolean> { SmallTextIconNoLoaderMessage }
        }

        private val iconBackgroundTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { IconTextIconBackgroundTintNoOp }
        }

        private val textTintHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { IconTextTextTintNoOp }
        }

        private val amountTextHolder by lazy {
            UnsupportedDelegate<CharSequence?> { IconTextAmountTextNoOp }
        }

        private val thumbnailIconBadgeHolder by lazy {
            UnsupportedDelegate<ThumbnailIconBadgeView?> { IconTextThumbnailBadgeNoOp }
        }

        private val verificationBadgeHolder by lazy {
            UnsupportedDelegate<VerifiedBadgeView?> { IconTextVerificationBadgeNoOp }
        }

        private val iconBeforeTextHolder by lazy {
            UnsupportedDelegate<Boolean> { IconTextIconBeforeTextNoOp }
        }

        private val backgroundSelectorHolder by lazy {
            UnsupportedDelegate<Drawable?> { IconTextBackgroundSelectorNoOp }
        }

        private val textColorHolder by lazy {
            UnsupportedDelegate<ColorStateList?> { IconTextTextColorNoOp }
        }

        private val badgeColorHolder by lazy {
            UnsupportedDelegate<Int?> { IconTextBadgeColorNoOp }
        }

        private val maxLinesHolder by lazy {
            UnsupportedDelegate<Int> { IconTextMaxLinesNoOp }
        }

        override var buttonText by textHolder

        override var buttonIcon by iconHolder
        override var buttonIconTint by iconTintHolder
        override var buttonIconBackgroundTint by iconBackgroundTintHolder

        override var buttonAmountText by amountTextHolder
        override var buttonIsLoading by loadingHolder

        override var buttonTextTint by textTintHolder
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by thumbnailIconBadgeHolder
        override val verificationBadgeView: VerifiedBadgeView? by verificationBadgeHolder
        override var iconBeforeText by iconBeforeTextHolder
        override var backgroundSelector by backgroundSelectorHolder
        override var textColor by textColorHolder

        // Not implemented
        override var maxLines by maxLinesHolder

        /**
         * Holds the last value given to buttonBadgeCount, including null; it is the only source
         * for the getter.
         */
        private var badgeCount: Int? = null

        override var buttonBadgeCount: Int?
            get() = badgeCount
            set(value) {
                // A null count still sets a CountBadge of 0 on the view, while the stored value
                // stays null. For example, setting 5 and then null shows 0 on the badge and reads
                // back null.
                binding.badgeView.setBadge(NotificationBadgeView.BadgeState.CountBadge(value ?: 0))
                badgeCount = value
            }

        override var badgeColor by badgeColorHolder

        /**
         * Runs after every holder has been created, so the tint goes through the already built
         * iconTintHolder to binding.iconView.
         */
        init {
            binding.iconView.isVisible = true
            buttonIconTint = AppCompatResources.getColorStateList(binding.iconView.context, AttrIds.o0)
        }

        override fun applyState(
            isEnabled: Boolean,
            isPressed: Boolean,
            isChecked: Boolean,
            isActivated: Boolean,
            badgeVisible: Boolean,
        ) {
            // Visibility follows badgeVisible on every call. The badge color below is set only
            // while the badge is visible, so a hidden badge keeps the color from its last visible
            // state.
            binding.badgeView.isVisible = badgeVisible
            // This is true only when the button is neither enabled nor pressed, and it chooses the
            // AttrIds.Y badge color with DefaultValues.f0. Any other combination chooses AttrIds.X
            // with DefaultValues.g0.
            val isSelected = !isEnabled && !isPressed
            when {
                isSelected -> {
                    if (badgeVisible) {
                        binding.badgeView.setBadgeColor(ContextCompat.getColor(context, AttrIds.Y))
                    }
                    TextViewCompat.setTextAppearance(binding.titleText, DefaultValues.f0)
                }

                else -> {
                    if (badgeVisible) {
                        binding.badgeView.setBadgeColor(ContextCompat.getColor(context, AttrIds.X))
                    }
                    TextViewCompat.setTextAppearance(binding.titleText, DefaultValues.g0)
                }
            }
        }
    }


    /**
     * The primary button with an icon; the width and minimum width resources are left at their
     * default of 0 here.
     */
    @Suppress("LongParameterList")
    open class PrimaryIconTextButton(binding: IconTextBinding) : ButtonViewHolder<IconTextBinding>(
        binding,
        heightResId = DimenAttrs.primaryButtonCompoundDrawablePadding,
        backgroundResId = ImageResources.primaryButtonIconStyle,
        layerStyleResId = DefaultValues.primaryButtonProgressTrackThickness,
    ) {
        /**
         * Text, icon and icon tint have views; the remaining features use UnsupportedDelegate with
         * empty blocks and explicit type arguments.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.text)
        override var buttonIcon: Drawable? by DrawableDelegate(binding.icon)
        /**
         * Must precede buttonIconTint, because the tint delegate is built from this property
         * during construction.
         */
        override val iconView: ImageView = binding.icon
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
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
         * The icon is made visible and given its initial tint. applyState changes only the text
         * appearance, so this tint holds until buttonIconTint is assigned again.
         */
        init {
            binding.icon.visibility = View.VISIBLE
            buttonIconTint = AppCompatResources.getColorStateList(binding.icon.context, AttrIds.primaryButtonIconTint)
        }

        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // This is the same split as the other variants, written the other way round. Enabled
            // or pressed picks the normal appearance, so only disabled-and-not-pressed gets
            // primaryButtonTextAppearanceDisabled.
            if (enabled || pressed) {
                TextViewCompat.setTextAppearance(binding.text, DefaultValues.primaryButtonTextAppearance)
            } else {
                TextViewCompat.setTextAppearance(binding.text, DefaultValues.primaryButtonTextAppearanceDisabled)
            }
        }

    }

    /**
     * The two positional resources are the width and the height. The minimum width keeps its
     * default of 0.
     */
    @Suppress("LongParameterList")
    open class IconButtonBinding(binding: ImageBinding2) : ButtonViewHolder<ImageBinding2>(
        binding,
        DimenAttrs.iconButtonBackground,
        DimenAttrs.iconButtonCompoundDrawablePadding,
        backgroundResId = ImageResources.iconButtonIconStyle,
        layerStyleResId = DefaultValues.iconButtonProgressTrackThickness,
    ) {
        /**
         * A plain field with no view behind it: the text is stored and read back, but this layout
         * displays none of it.
         */
        override var buttonText: CharSequence? = null
        /**
         * The icon and its tint both target binding.image. The tint delegate reads iconView, which
         * is declared just before it.
         */
        override var buttonIcon: Drawable? by DrawableDelegate(binding.image)
        override val iconView: ImageView = binding.image
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
        /**
         * As in PrimaryIconTextButton, these features have no view in ImageBinding2 and go through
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

        /**
         * There is no applyState override, so state changes do nothing for this variant and this
         * initial tint stays until it is reassigned.
         */
        init {
            buttonIconTint = AppCompatResources.getColorStateList(binding.image.context, AttrIds.iconButtonIconTint)
        }

    }

    /**
     * The two positional resources fill widthResId and heightResId. No background or layer style
     * is passed, so the constructor leaves the parent LayerView's background and style as they
     * are.
     */
    open class IconButtonPresenter(
        binding: BadgeImageBinding
    ) : ButtonViewHolder<BadgeImageBinding>(binding, DimenAttrs.iconButtonSmallSize, DimenAttrs.iconButtonRegularSize) {

        /**
         * The icon and its tint are the only view-backed features; text is a plain field below,
         * and the badge is handled through badgeColor and applyState.
         */
        override var buttonIcon: Drawable? by DrawableDelegate(binding.icon)
        override val iconView: ImageView = binding.icon

        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)

        /**
         * The members from here to maxLines have no view behind them in this binding. Each one is
         * backed by UnsupportedDelegate with the message shown.
         */
        override var buttonIsLoading: Boolean by UnsupportedDelegate { "Loading not supported for small icons" }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { "No background tint for small icons" }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { "No text for small icons" }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { "No amount text for small icons" }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { "No badges for small icons" }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { "No background for small icons" }
        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { "No badges for small icons" }
        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { "No badges for small icons" }

        override var iconBeforeText: Boolean by UnsupportedDelegate { "No text alignment for small icons" }
        override var textColor: ColorStateList? by UnsupportedDelegate { "No text color for small icons" }
        override var maxLines: Int by UnsupportedDelegate { "No text lines for small icons" }

        /**
         * Stored only: this layout has no text view, so the value is kept and returned but never
         * shown.
         */
        override var buttonText: CharSequence? = null

        /**
         * Holds a color resource id, not a color, because both this setter and applyState pass it
         * to ContextCompat.getColor. A null is stored without touching the view, so the badge
         * keeps its previous color until the next applyState falls back to a default.
         */
        override var badgeColor: Int? = null
            set(badgeColorRes) {
                field = badgeColorRes
                if (badgeColorRes != null) {
                    binding.root.badgeView.setBadgeColor(ContextCompat.getColor(context, badgeColorRes))
                }
            }

        /**
         * The initial icon tint comes from AttrIds.iconButtonIconTint; applyState never changes
         * it.
         */
        init {
            buttonIconTint = AppCompatResources.getColorStateList(iconView.context, AttrIds.iconButtonIconTint)
        }

        // Shows or hides the badge; without a custom badge color the inactive or active default is used.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // The badge is shown or hidden on every call. Its color is still set below even when
            // it is hidden.
            if (badgeVisible) {
                binding.root.badgeView.visibility = View.VISIBLE
            } else {
                binding.root.badgeView.visibility = View.GONE
            }

            // Pressed wins over disabled: only a button that is both disabled and not pressed gets
            // the inactive default, and checked and activated never change the color. A custom
            // badge color set through badgeColor replaces both defaults, so it looks the same
            // in every state.
            if (!enabled && !pressed) {
                // Worked case: enabled false, pressed false and badgeColor null give
                // AttrIds.inactiveBadgeColor. The same state with badgeColor set to a resource id
                // resolves that id instead.
                binding.root.badgeView.setBadgeColor(ContextCompat.getColor(context, badgeColor ?: AttrIds.inactiveBadgeColor))
            } else {
                binding.root.badgeView.setBadgeColor(ContextCompat.getColor(context, badgeColor ?: AttrIds.activeBadgeColor))
            }
        }
    }

    /**
     * Text-and-icon variant on LinearImageTextBinding2, with a height, a minimum width, a
     * background and a layer style. Text, icon and tint have views; every other feature is backed
     * by an UnsupportedDelegate whose block yields the message text.
     */
    open class IconOnlyButton(binding: LinearImageTextBinding2) :
        ButtonViewHolder<LinearImageTextBinding2>(
            binding,
            heightResId = DimenAttrs.textButtonRegularSize,
            minWidthResId = DimenAttrs.textButtonLargeSize,
            backgroundResId = ImageResources.textButtonImage,
            layerStyleResId = DefaultValues.textButtonStyle
        ) {

        /**
         * Text goes to binding.text through the delegate, and the icon goes to binding.image.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.text)
        /**
         * The icon goes to binding.image, which also serves as iconView below for the tint
         * delegate.
         */
        override var buttonIcon: Drawable? by DrawableDelegate(binding.image)
        override val iconView: ImageView = binding.image

        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)

        /**
         * Each block here yields a String, the message text, rather than a fallback value.
         */
        override var buttonIsLoading: Boolean by UnsupportedDelegate { "Loading not supported for small icons" }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { "No background tint for small icons" }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { "No text for small icons" }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { "No amount text for small icons" }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { "No badges for small icons" }
        override var backgroundSelector: Drawable? by UnsupportedDelegate { "No background for small icons" }
        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { "No badges for small icons" }
        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { "No badges for small icons" }

        override var iconBeforeText: Boolean by UnsupportedDelegate { "No text alignment for small icons" }
        override var textColor: ColorStateList? by UnsupportedDelegate { "No text color for small icons" }
        override var badgeColor: Int? by UnsupportedDelegate { "No badges for small icons" }
        override var maxLines: Int by UnsupportedDelegate { "No text lines for small icons" }

        /**
         * The text-button icon tint is applied once at creation; a later buttonIconTint assignment
         * replaces it.
         */
        init {
            buttonIconTint = AppCompatResources.getColorStateList(iconView.context, AttrIds.textButtonIconTint)
        }

        /**
         * Only the text appearance follows the state: inactiveTextAppearance when neither enabled
         * nor pressed, activeTextAppearance otherwise. The icon tint from init is left alone.
         */
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            if (!enabled && !pressed) {
                TextViewCompat.setTextAppearance(binding.text, DefaultValues.inactiveTextAppearance)
            } else {
                TextViewCompat.setTextAppearance(binding.text, DefaultValues.activeTextAppearance)
            }
        }
    }

    /**
     * Only a width resource is passed, so no height, background or layer style reaches the parent
     * LayerView. The icon layer's style is applied separately, through the setLayerStyle override
     * below. There is no applyState override, so state changes leave this variant as it is.
     */
    class ActionTypeButton constructor(binding: IconTextLayerBinding) :
        ButtonViewHolder<IconTextLayerBinding>(
            binding,
            widthResId = DimenAttrs.actionTypeIconSize,
        ) {

        /**
         * Text and maxLines both target the label, so the two settings apply to the same view.
         */
        override var buttonText by TextContentDelegate(binding.label)

        /**
         * The icon and its tint both go to binding.icon. The tint delegate reads iconView, which
         * is declared before it.
         */
        override var buttonIcon by DrawableDelegate(binding.icon)

        override val iconView: ImageView = binding.icon

        /**
         * The type is inferred from ImageTintListDelegate, because no explicit type is given here.
         */
        override var buttonIconTint by ImageTintListDelegate(iconView)

        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }

        /**
         * Sends the icon background tint to binding.layer through LayerPropertyDelegate. That is a
         * view inside the binding, so it is a different view from the parent LayerView that layer
         * returns.
         */
        override var buttonIconBackgroundTint by LayerPropertyDelegate(binding.layer)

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
         * Backed by MaxLinesDelegate on binding.label, so the line limit applies to the text bound
         * above.
         */
        override var maxLines by MaxLinesDelegate(binding.label)

        /**
         * Forwards to the icon layer, the same view that receives buttonIconBackgroundTint.
         */
        override fun setLayerStyle(layerStyleResId: Int) {
            // A caller must invoke this itself, because the resource constructor styles only the
            // parent LayerView.
            binding.layer.setLayerStyle(layerStyleResId)
        }
    }

    /**
     * Icon-only variant on LayerImageBinding2; it passes both a width and a height resource.
     */
    class DeleteButton constructor(binding: LayerImageBinding2) :
        ButtonViewHolder<LayerImageBinding2>(
            binding,
            widthResId = DimenAttrs.deleteIconSize,
            heightResId = DimenAttrs.deleteIconPadding,
        ) {

        /**
         * A plain field: this layout has no text view, so the text is stored but not shown.
         */
        override var buttonText: CharSequence? = null

        /**
         * Width and height both come from resources in the constructor; no background or style is
         * passed. There is no applyState override.
         */
        override var buttonIcon by DrawableDelegate(binding.image)

        override val iconView: ImageView = binding.image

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
         * Its block yields 0, whereas most other variants here use Int.MAX_VALUE or 1.
         */
        override var maxLines: Int by UnsupportedDelegate { 0 }
    }

    /**
     * Uses the one-argument constructor, so widthPx, heightPx and minWidthPx stay -1 and the
     * parent LayerView is left untouched. Only the text and its state appearance are handled.
     */
    open class IconButtonBinder(binding: TextViewBinding) : ButtonViewHolder<TextViewBinding>(binding) {
        override val iconView: ImageView? = null
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by UnsupportedDelegate { null }
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { null }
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
        override var maxLines: Int by UnsupportedDelegate { Int.MAX_VALUE }

        // Neither enabled nor pressed gets the inactive text appearance.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // Worked case: disabled and not pressed gives iconButtonTextDisabled; a disabled
            // button that is pressed gives iconButtonTextEnabled.
            if (!enabled && !pressed) TextViewCompat.setTextAppearance(binding.textView, DefaultValues.iconButtonTextDisabled)
            else TextViewCompat.setTextAppearance(binding.textView, DefaultValues.iconButtonTextEnabled)
        }
    }

    /**
     * Same shape as IconButtonBinder on TextViewBinding and also built through the one-argument
     * constructor. The two differ only in the text appearances that applyState uses.
     */
    open class PrimaryButtonHolder(binding: TextViewBinding) : ButtonViewHolder<TextViewBinding>(binding) {
        override val iconView: ImageView? = null
        override var buttonText: CharSequence? by TextContentDelegate(binding.textView)
        override var buttonIcon: Drawable? by UnsupportedDelegate { null }
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { null }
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
        override var maxLines: Int by UnsupportedDelegate { Int.MAX_VALUE }

        // Neither enabled nor pressed gets the inactive text appearance.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            if (!enabled && !pressed) TextViewCompat.setTextAppearance(binding.textView, DefaultValues.primaryButtonTextDisabled)
            else TextViewCompat.setTextAppearance(binding.textView, DefaultValues.primaryButtonTextEnabled)
        }
    }

    // Text button with an optional icon; properties it does not support keep their defaults.
    open class TextButtonView(
        binding: IconTextRowBinding
    ) : ButtonViewHolder<IconTextRowBinding>(binding, backgroundResId = AppR.drawable.text_button_icon, layerStyleResId = AppR.style.TextButtonLabel) {

        /**
         * The text goes to titleText. The icon below uses a custom accessor rather than
         * DrawableDelegate, so it can hide the view.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.titleText)

        /**
         * Starts as the drawable the layout inflated into iconImage and is replaced by each
         * non-null buttonIcon. The getter below reads the view, not this field.
         */
        private var backgroundDrawable: Drawable? = binding.iconImage.drawable

        /**
         * Must stay ahead of the buttonIconTint delegate, which is built from it during
         * construction.
         */
        override val iconView: ImageView = binding.iconImage

        /**
         * Must stay below iconView: the delegate is built from that property while the
         * object is being constructed.
         */
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)

        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }

        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }

        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }

        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { null }

        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }

        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }

        /**
         * Its block yields true, whereas most of the other unsupported flags here yield false.
         */
        override var iconBeforeText: Boolean by UnsupportedDelegate { true }

        override var textColor: ColorStateList? by UnsupportedDelegate { null }

        override var badgeColor: Int? by UnsupportedDelegate { null }

        override var maxLines: Int by UnsupportedDelegate { Int.MAX_VALUE }

        /**
         * A null hides the icon without clearing it, so the getter, which reads the view, still
         * returns the previous drawable. A non-null value shows the view and replaces the
         * drawable; for example, setting A, then null, then reading gives A with the view hidden.
         */
        override var buttonIcon: Drawable?
            get() = binding.iconImage.drawable
            set(value) {
                if (value == null) {
                    binding.iconImage.visibility = View.GONE
                } else {
                    backgroundDrawable = value
                    binding.iconImage.visibility = View.VISIBLE
                    binding.iconImage.setImageDrawable(value)
                }
            }

        /**
         * Text appearance follows the enabled-or-pressed rule, with TextButtonLabel_Disabled only
         * when neither is set. The icon's visibility and tint are not touched here.
         */
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            if (!enabled && !pressed) {
                TextViewCompat.setTextAppearance(binding.titleText, AppR.style.TextButtonLabel_Disabled)
            } else {
                TextViewCompat.setTextAppearance(binding.titleText, AppR.style.TextButtonLabel_Enabled)
            }
        }
    }

    // Icon-only button; properties it does not support keep their defaults.
    open class IconButtonView(
        binding: LayerImageBinding
    ) : ButtonViewHolder<LayerImageBinding>(binding, AppR.dimen.icon_button_left_radius, AppR.dimen.icon_button_right_radius, backgroundResId = AppR.drawable.icon_button_icon, layerStyleResId = AppR.style.IconButtonLabel) {

        /**
         * The icon and its tint share binding.icon. The two positional size resources above fill
         * widthResId and heightResId.
         */
        override var buttonIcon: Drawable? by DrawableDelegate(binding.icon)

        override val iconView: ImageView = binding.icon

        /**
         * Must stay below iconView: the delegate is built from that property while the
         * object is being constructed.
         */
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)

        // Only stored: this button shows no text.
        override var buttonText: CharSequence? = null

        /**
         * Every member from here down has no view in this layout. Each block yields false, null,
         * true or Int.MAX_VALUE.
         */
        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }

        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate { null }

        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }

        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }

        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }

        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }

        override var iconBeforeText: Boolean by UnsupportedDelegate { true }

        override var textColor: ColorStateList? by UnsupportedDelegate { null }

        override var badgeColor: Int? by UnsupportedDelegate { null }

        override var maxLines: Int by UnsupportedDelegate { Int.MAX_VALUE }

        /**
         * Sets the initial tint from AppR.color.icon_button_tint. There is no applyState override,
         * so this tint is changed only when buttonIconTint is assigned.
         */
        init {
            buttonIconTint = AppCompatResources.getColorStateList(binding.icon.context, AppR.color.icon_button_tint)
        }
    }


    /**
     * Uses the one-argument constructor, so no sizes, background or layer style are applied to the
     * parent LayerView. Text visibility follows whether any text was set, and the icon background
     * tint goes to binding.layer.
     */
    open class SwipeButtonHolder(
        binding: LinearImageBinding,
    ) : ButtonViewHolder<LinearImageBinding>(binding) {

        // The text is kept here; the getter reads what the text view shows.
        override var buttonText: CharSequence? = null
            get() = binding.label.text
            set(value) {
                // The field is written, but the getter above ignores it and returns label.text, so
                // a null written here reads back as the view's empty text.
                field = value
                binding.label.text = value
                // A null hides the label through the visibility delegate, while any non-null text,
                // even an empty one, shows it.
                isButtonTextVisible = value != null
            }

        /**
         * The getter always returns the label's current colors, never the field. A null write
         * therefore changes nothing on screen, and the label's existing colors are what reads
         * back.
         */
        override var buttonTextTint: ColorStateList? = null
            get() = binding.label.textColors
            set(value) {
                field = value
                if (value != null) binding.label.setTextColor(value)
            }

        /**
         * Uses LoaderVisibilityDelegate to show or hide the label. It is declared after
         * buttonText, but buttonText's initializer sets only the field, so the setter that reads
         * this delegate cannot run before it exists.
         */
        private var isButtonTextVisible: Boolean by LoaderVisibilityDelegate(binding.label)

        override var buttonIcon: Drawable? by DrawableDelegate(binding.image)

        override val iconView: ImageView = binding.image

        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)

        /**
         * The delegate targets binding.layer, the same view whose tint mode is set in init below.
         */
        override var buttonIconBackgroundTint: ColorStateList? by LayerPropertyDelegate(binding.layer)

        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }

        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }

        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }

        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }

        override var iconBeforeText: Boolean by UnsupportedDelegate { false }

        override var textColor: ColorStateList? by UnsupportedDelegate { null }

        override var badgeColor: Int? by UnsupportedDelegate { null }

        /**
         * Its block yields 1, matching a single-line swipe label.
         */
        override var maxLines: Int by UnsupportedDelegate { 1 }

        init {
            with(binding) {
                // Inside with(binding), the name layer resolves to binding.layer, because the
                // binding receiver is closer than the class. The parent LayerView from the base
                // getter is not affected here.
                with(layer) {
                    // With SRC_IN, a background tint replaces the drawable's colors inside its
                    // opaque area, so the layer takes the tint color in its own shape.
                    setBackgroundTintMode(PorterDuff.Mode.SRC_IN)
                }

                // The holder's buttonIconTint is still reachable inside with(binding), because the
                // binding has no member of that name. The tint is applied through
                // ImageTintListDelegate to binding.image.
                buttonIconTint = AppCompatResources.getColorStateList(
                    image.context, AttrIds.swipeButtonIconTint
                )
            }
        }

    }

    /**
     * Uses the one-argument constructor, so no sizes, background or layer style are applied. An
     * explicit text tint and the state appearance compete for the label's color, as applyState
     * shows.
     */
    open class TextButtonHolder(
        binding: ImageTextRowBinding,
    ) : ButtonViewHolder<ImageTextRowBinding>(binding) {

        /**
         * Stored in the field, which is also what the getter returns. A null write keeps the
         * label's last color on screen, and it lets applyState resume setting text appearances.
         */
        override var buttonTextTint: ColorStateList? = null
            set(value) {
                field = value
                if (value != null) binding.labelText.setTextColor(value)
            }

        /**
         * The label text and the text tint above both act on binding.labelText.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.labelText)

        override var buttonIcon: Drawable? by DrawableDelegate(binding.iconImage)

        override val iconView: ImageView = binding.iconImage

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
            // Makes the icon visible and applies the text-button tint through the delegate, using
            // the icon's own context.
            val set: View = binding.iconImage
            set.visibility = View.VISIBLE
            buttonIconTint = AppCompatResources.getColorStateList(set.context, AttrIds.textButtonIconTint)
        }

        // An explicit text tint takes precedence over the state-based text appearance.
        override fun applyState(enabled: Boolean, pressed: Boolean, checked: Boolean, activated: Boolean, badgeVisible: Boolean) {
            // After this check only enabled is read and pressed is ignored. A disabled button that
            // is pressed therefore gets textButtonDisabled, unlike most variants here.
            if (buttonTextTint != null) return
            TextViewCompat.setTextAppearance(
                binding.labelText,
                if (enabled) DefaultValues.textButtonEnabled else DefaultValues.textButtonDisabled
            )
        }

    }

    /**
     * Only a width resource is passed, so no height, background or style reaches the parent
     * LayerView. The icon is loaded with Glide, and the text goes to labelText.
     */
    class PlainButtonBinding(
        binding: IconLabelBinding
    ) : ButtonViewHolder<IconLabelBinding>(
        binding = binding,
        widthResId = DimenAttrs.plainButtonCornerRadius,
    ) {
        override var buttonText by TextContentDelegate(binding.labelText)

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
                // Each assignment starts a Glide load into iconImage. The load completes later, so
                // the getter can still return the previous drawable, or the error drawable, rather
                // than the value just set.
                Glide.with(context)
                    .load(value)
                    .error(ImageResources.iconLoadError)
                    .into(binding.iconImage)
            }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { }

        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { }

        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { }

        override var iconBeforeText: Boolean by UnsupportedDelegate { }

        /**
         * A getter rather than a stored field, so the view is read from the binding on every
         * access.
         */
        override val iconView: ImageView
            get() = binding.iconImage

        override var textColor: ColorStateList? by UnsupportedDelegate { }

        override var badgeColor: Int? by UnsupportedDelegate { }

        override var maxLines: Int by UnsupportedDelegate { }
    }

    /**
     * Width resource only. The title carries buttonText, the subtitle carries buttonAmountText,
     * and binding.layer receives the icon background tint, although this layout has no icon view.
     */
    open class AmountButtonBinding(
        binding: LayerTextBinding
    ) : ButtonViewHolder<LayerTextBinding>(
        binding = binding,
        widthResId = DimenAttrs.amountButtonCornerRadius
    ) {
        override var buttonText by TextContentDelegate(binding.title)

        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { }

        override var buttonIconBackgroundTint: ColorStateList? by LayerPropertyDelegate(binding.layer)

        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { }

        override var buttonIsLoading: Boolean by UnsupportedDelegate { }

        /**
         * The amount text has its own view, and it is the only view applyState restyles.
         */
        override var buttonAmountText: CharSequence? by TextContentDelegate(binding.subtitle)

        override var buttonBadgeCount: Int? by UnsupportedDelegate { }

        override var buttonIcon: Drawable? by UnsupportedDelegate { }

        override var backgroundSelector: Drawable? by UnsupportedDelegate { }

        override val thumbnailIconBadge: ThumbnailIconBadgeView by UnsupportedDelegate { }

        override val verificationBadgeView: VerifiedBadgeView by UnsupportedDelegate { }

        override var iconBeforeText: Boolean by UnsupportedDelegate { }

        override val iconView: ImageView? = null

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
            // Only the amount subtitle is restyled, and the title keeps its appearance. Worked
            // case: enabled false and pressed true give active true and amountTextActive.
            val active = enabled || pressed

            TextViewCompat.setTextAppearance(
                binding.subtitle,
                if (active) DefaultValues.amountTextActive else DefaultValues.amountTextInactive
            )
        }
    }

    /**
     * Width resource only. Every property is written out as an explicit accessor that calls a
     * delegate object by hand with its KProperty reference from the companion array, instead of
     * using by clauses.
     */
    class CompactButtonBinder(
        binding: LayerImageBinding,
    ) : ButtonViewHolder<LayerImageBinding>(
        binding = binding,
        widthResId = DimenAttrs.compactButtonPadding,
    ) {
        /**
         * The delegates are plain objects created in declaration order during construction. The
         * accessors below call getValue and setValue on them directly.
         */
        private val buttonIconProperty = DrawableDelegate(
            imageView = binding.icon,
        )
        private val buttonTextProperty = TextContentDelegate(
            textView = binding.title,
        )
        /**
         * The icon delegate and the icon tint delegate both act on binding.icon, so icon and tint
         * changes reach the same view.
         */
        override val iconView: ImageView = binding.icon
        /**
         * Must stay after iconView, because this is built from that property while the object is
         * constructed and would otherwise receive null.
         */
        private val iconTintProperty = ImageTintListDelegate(
            imageView = iconView,
        )
        private val thumbnailIconBadgeProperty = UnsupportedDelegate<ThumbnailIconBadgeView?>(
            lazyMessage = { "Thumbnail icon badge is not supported" },
        )
        private val verificationBadgeViewProperty = UnsupportedDelegate<VerifiedBadgeView?>(
            lazyMessage = { "Verification badge is not supported" },
        )
        /**
         * The layer delegate targets binding.layer, which is separate from the parent LayerView
         * that the base class styles.
         */
        private val iconBackgroundTintProperty = LayerPropertyDelegate(
            layerDrawable = binding.layer,
        )
        private val buttonTextTintProperty = UnsupportedDelegate<ColorStateList?>(
            lazyMessage = { "Text tint is not supported" },
        )
        private val buttonIsLoadingProperty = UnsupportedDelegate<Boolean>(
            lazyMessage = { "Loading state is not supported" },
        )
        /**
         * Amount text is view-backed here, on binding.subtitle, next to the title text.
         */
        private val amountTextProperty = TextContentDelegate(
            textView = binding.subtitle,
        )
        private val buttonBadgeCountProperty = UnsupportedDelegate<Int?>(
            lazyMessage = { "Badge count is not supported" },
        )
        private val backgroundSelectorProperty = UnsupportedDelegate<Drawable?>(
            lazyMessage = { "Background selector is not supported" },
        )
        private val iconBeforeTextProperty = UnsupportedDelegate<Boolean>(
            lazyMessage = { "Icon position is not supported" },
        )
        private val textColorProperty = UnsupportedDelegate<ColorStateList?>(
            lazyMessage = { "Text color is not supported" },
        )
        private val badgeColorProperty = UnsupportedDelegate<Int?>(
            lazyMessage = { "Badge color is not supported" },
        )
        private val maxLinesProperty = UnsupportedDelegate<Int>(
            lazyMessage = { "Max lines is not supported" },
        )

        /**
         * Uses index 0, the buttonIcon reference. Each accessor must pass the index of its own
         * reference; for example, buttonBadgeCount uses 9, the tenth entry, or its delegate would
         * receive another property's metadata.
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

        override var buttonBadgeCount: Int?
            get() = buttonBadgeCountProperty.getValue(this, properties[9])
            set(value) = buttonBadgeCountProperty.setValue(this, properties[9], value)

        /**
         * Index 8 is buttonAmountText in the array. The accessors are not declared in array order,
         * so each index has to be checked against the companion list.
         */
        override var buttonAmountText: CharSequence?
            get() = amountTextProperty.getValue(this, properties[8])
            set(value) = amountTextProperty.setValue(this, properties[8], value)

        /**
         * Read-only: only a getter exists, and it still passes its reference, index 3, to the
         * delegate.
         */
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
         * Built once for the class. A new property needs its reference appended here and the new
         * index, 15, used in its accessors; reordering this array would shift every index above.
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
     * Width resource only. The icon goes through Glide with a circular crop, and title and
     * subtitle texts are view-backed. All other members use hand-written accessors over this
     * class's own properties array.
     */
    class OutlineButton(
        binding: TwoLabelImageBinding,
    ) : ButtonViewHolder<TwoLabelImageBinding>(
        binding = binding,
        widthResId = DimenAttrs.outlineButtonPadding,
    ) {
        private val buttonTextProperty = TextContentDelegate(
            textView = binding.titleText,
        )
        /**
         * iconView exposes iconImage, but its tint is unsupported and the icon itself is set only
         * through the Glide accessor below.
         */
        override val iconView: ImageView = binding.iconImage
        private val buttonIconTintProperty = UnsupportedDelegate<ColorStateList?>(
            lazyMessage = { "Icon tint is not supported" },
        )
        private val buttonIconBackgroundTintProperty = UnsupportedDelegate<ColorStateList?>(
            lazyMessage = { "Icon background tint is not supported" },
        )
        private val buttonTextTintProperty = UnsupportedDelegate<ColorStateList?>(
            lazyMessage = { "Text tint is not supported" },
        )
        private val buttonIsLoadingProperty = UnsupportedDelegate<Boolean>(
            lazyMessage = { "Loading state is not supported" },
        )
        private val amountTextProperty = TextContentDelegate(
            textView = binding.subtitleText,
        )
        private val buttonBadgeCountProperty = UnsupportedDelegate<Int?>(
            lazyMessage = { "Badge count is not supported" },
        )
        private val backgroundSelectorProperty = UnsupportedDelegate<Drawable?>(
            lazyMessage = { "Background selector is not supported" },
        )
        private val thumbnailIconBadgeProperty = UnsupportedDelegate<ThumbnailIconBadgeView?>(
            lazyMessage = { "Thumbnail icon badge is not supported" },
        )
        private val verificationBadgeViewProperty = UnsupportedDelegate<VerifiedBadgeView?>(
            lazyMessage = { "Verification badge is not supported" },
        )
        private val iconBeforeTextProperty = UnsupportedDelegate<Boolean>(
            lazyMessage = { "Icon position is not supported" },
        )
        private val textColorProperty = UnsupportedDelegate<ColorStateList?>(
            lazyMessage = { "Text color is not supported" },
        )
        private val badgeColorProperty = UnsupportedDelegate<Int?>(
            lazyMessage = { "Badge color is not supported" },
        )
        private val maxLinesProperty = UnsupportedDelegate<Int>(
            lazyMessage = { "Max lines is not supported" },
        )

        /**
         * Only the amount subtitle follows the state; the title and the icon are left alone.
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
                androidx.core.widget.TextViewCompat.setTextAppearance(binding.subtitleText, DefaultValues.disabledAmountTextAppearance)
                return
            }

            androidx.core.widget.TextViewCompat.setTextAppearance(binding.subtitleText, DefaultValues.amountTextAppearance)
        }

        override var buttonIcon: Drawable?
            get() = binding.iconImage.drawable
            set(value) {
                // A circular crop with a placeholder: while the load runs, the getter can return
                // the placeholder instead of the new drawable.
                com.bumptech.glide.Glide.with(context)
                    .load(value)
                    .circleCrop()
                    .placeholder(ImageResources.iconPlaceholder)
                    .into(binding.iconImage)
            }

        /**
         * buttonIcon is missing from this array because its accessor goes to Glide. Indices here
         * therefore start with buttonText at 0 and differ from CompactButtonBinder's.
         */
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
         * There are fourteen references, numbered 0 to 13, and each must sit at the index its
         * accessor uses. The order differs from CompactButtonBinder's, so indices cannot be copied
         * between the two classes.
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

    /**
     * The first size resource comes from DimenAttrs.iconButtonCornerRadius; the other resources
     * keep their default of 0.
     */
    class CardIconButtonBinder(
        binding: LayeredCardBinding2,
    ) : ButtonViewHolder<LayeredCardBinding2>(
        binding = binding,
        widthResId = DimenAttrs.iconButtonCornerRadius,
    ) {
        /**
         * The icon and its tint share binding.iconImage. There is no applyState override, so state
         * changes leave this variant unchanged.
         */
        override var buttonIcon: Drawable? by DrawableDelegate(binding.iconImage)
        override val iconView: ImageView = binding.iconImage

        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)

        /**
         * Title text and amount text are both view-backed, on titleText and subtitleText.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.titleText)

        // Properties below without a view argument are not backed by a view in this layout.
        override var buttonIsLoading: Boolean by UnsupportedDelegate<Boolean> { false }
        override var buttonIconBackgroundTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> {
            null
        }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> { null }

        override var buttonAmountText: CharSequence? by TextContentDelegate(binding.subtitleText)
        override var buttonBadgeCount: Int? by UnsupportedDelegate<Int?> { null }

        override var backgroundSelector: Drawable? by UnsupportedDelegate<Drawable?> { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView?
                by UnsupportedDelegate<ThumbnailIconBadgeView?> { null }

        override val verificationBadgeView: VerifiedBadgeView?
                by UnsupportedDelegate<VerifiedBadgeView?> { null }

        override var iconBeforeText: Boolean by UnsupportedDelegate<Boolean> { false }
        override var textColor: ColorStateList? by UnsupportedDelegate<ColorStateList?> { null }
        override var badgeColor: Int? by UnsupportedDelegate<Int?> { null }
        override var maxLines: Int by UnsupportedDelegate<Int> { Int.MAX_VALUE }
    }

    /**
     * The first size resource comes from DimenAttrs.logoButtonCornerRadius; the other resources
     * keep their default of 0.
     */
    class LogoButtonBinder(
        binding: TitleIconItemBinding,
    ) : ButtonViewHolder<TitleIconItemBinding>(
        binding = binding,
        widthResId = DimenAttrs.logoButtonCornerRadius,
    ) {
        /**
         * Built from binding.icon directly rather than from iconView, so its position relative to
         * iconView does not matter here.
         */
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(binding.icon)
        override val iconView: ImageView? = binding.icon

        override var buttonText: CharSequence? by TextContentDelegate(binding.titleText)

        // Properties below without a view argument are not backed by a view in this layout.
        override var backgroundSelector: Drawable? by UnsupportedDelegate<Drawable?> { null }

        override var buttonIsLoading: Boolean by UnsupportedDelegate<Boolean> { false }
        override var buttonIconBackgroundTint: ColorStateList? by
            UnsupportedDelegate<ColorStateList?> { null }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate<ColorStateList?> { null }

        /**
         * As in CardIconButtonBinder, the amount text is shown in the subtitle.
         */
        override var buttonAmountText: CharSequence? by TextContentDelegate(binding.subtitleText)
        override var buttonBadgeCount: Int? by UnsupportedDelegate<Int?> { null }

        override val thumbnailIconBadge: ThumbnailIconBadgeView?
                by UnsupportedDelegate<ThumbnailIconBadgeView?> { null }

        override val verificationBadgeView: VerifiedBadgeView?
                by UnsupportedDelegate<VerifiedBadgeView?> { null }
        override var iconBeforeText: Boolean by UnsupportedDelegate<Boolean> { false }
        override var textColor: ColorStateList? by UnsupportedDelegate<ColorStateList?> { null }
        override var badgeColor: Int? by UnsupportedDelegate<Int?> { null }
        override var maxLines: Int by UnsupportedDelegate<Int> { Int.MAX_VALUE }

        /**
         * The load uses a circular crop with a default logo as placeholder. The getter reads the
         * view, so it may return the placeholder until Glide finishes.
         */
        override var buttonIcon: Drawable?
            get() = binding.icon.drawable
            set(value) {
                Glide.with(context)
                    .load(value)
                    .circleCrop()
                    .placeholder(ImageResources.defaultLogo)
                    .into(binding.icon)
            }
    }

    /**
     * Only a background is passed. This is the only variant in this class whose thumbnailIconBadge
     * and verificationBadgeView return real views. There is no applyState override.
     */
    open class PrimaryButtonPresenter(binding: ThumbnailBadgeBinding) :
        ButtonViewHolder<ThumbnailBadgeBinding>(binding, backgroundResId = Attrs.primaryButton) {
        override var buttonIcon: Drawable?
            get() = binding.image.drawable
            set(drawable) {
                // A circular crop with no placeholder, so the previous image stays visible until
                // the load completes.
                Glide.with(context).load(drawable).circleCrop().into(binding.image)
            }
        /**
         * Routes the icon background tint to binding.layer rather than to the parent LayerView.
         */
        override var buttonIconBackgroundTint: ColorStateList? by LayerPropertyDelegate(binding.layer)
        override var buttonIconTint: ColorStateList? by UnsupportedDelegate { null }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }
        override var buttonText: CharSequence? by TextContentDelegate(binding.text)
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }
        override var badgeColor: Int? by UnsupportedDelegate { null }
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }
        override val iconView: ImageView
            get() = binding.image
        /**
         * A getter that returns the binding's view on each read, so callers configure the badge on
         * that view themselves.
         */
        override val thumbnailIconBadge: ThumbnailIconBadgeView
            get() = binding.thumbnail
        override val verificationBadgeView: VerifiedBadgeView
            get() = binding.verifiedBadge
        override var backgroundSelector: Drawable? by UnsupportedDelegate { null }
        override var iconBeforeText: Boolean by UnsupportedDelegate { true }
        override var maxLines: Int by UnsupportedDelegate { 1 }

        override var textColor: ColorStateList? by UnsupportedDelegate { null }
    }

    /**
     * Text, text color, background selector and icon background tint have views. The icon can sit
     * before or after the text, using two image views that are kept in sync. There is no
     * applyState override.
     */
    open class SimpleButtonPresenter(binding: LayerIconBinding) :
        ButtonViewHolder<LayerIconBinding>(
            binding,
            backgroundResId = Attrs.simpleButton,
            minWidthResId = Dimens.simpleButtonIcon,
            layerStyleResId = Styles.simpleButton
        ) {

        override var buttonText: CharSequence? by TextContentDelegate(binding.label)
        override var buttonAmountText: CharSequence? by UnsupportedDelegate { null }
        override var buttonBadgeCount: Int? by UnsupportedDelegate { null }
        override var buttonIsLoading: Boolean by UnsupportedDelegate { false }
        override var buttonTextTint: ColorStateList? by UnsupportedDelegate { null }
        /**
         * Both this and the icon background tint below act on binding.root.
         */
        override var backgroundSelector: Drawable? by BadgeProperty(binding.root)
        override var textColor: ColorStateList? by TextColorDelegate(binding.label)
        /**
         * Declared as a var so that iconBeforeText can point it at the trailing image view.
         */
        override var iconView: ImageView = binding.icon
        override var buttonIconBackgroundTint: ColorStateList? by LayerPropertyDelegate(binding.root)

        // When the icon goes after the text, the trailing image view takes over as the icon.
        override var iconBeforeText: Boolean = true
            set(value) {
                // The initializer value true sets only the field, so at construction both views
                // keep their layout visibility. Only a false write swaps the views; a later true
                // updates just this flag and leaves badgeIcon showing.
                field = value
                if (value.not()) {
                    // Later reads of iconView return the trailing view, while buttonIcon and the
                    // buttonIconTint getter still read binding.icon.
                    iconView = binding.badgeIcon
                    binding.icon.isGone = true
                    binding.badgeIcon.isGone = false
                }
            }
        override val thumbnailIconBadge: ThumbnailIconBadgeView? by UnsupportedDelegate { null }
        override val verificationBadgeView: VerifiedBadgeView? by UnsupportedDelegate { null }
        override var maxLines: Int by UnsupportedDelegate { 1 }
        override var badgeColor: Int? by UnsupportedDelegate { null }

        /**
         * Writes to both views, so the same icon shows whichever one is visible. Reads come from
         * binding.icon only.
         */
        override var buttonIcon: Drawable?
            get() = binding.icon.drawable
            set(icon) {
                binding.icon.setImageDrawable(icon)
                binding.badgeIcon.setImageDrawable(icon)
            }

        /**
         * The tint is kept in sync on both views, the same way as buttonIcon, and the getter reads
         * binding.icon.
         */
        override var buttonIconTint: ColorStateList?
            get() = ImageViewCompat.getImageTintList(binding.icon)
            set(tint) {
                ImageViewCompat.setImageTintList(binding.icon, tint)
                ImageViewCompat.setImageTintList(binding.badgeIcon, tint)
            }
    }

    /**
     * Binds the hub variant to a layered image binding. Only the width is passed to the base
     * class, so every other size, background and style argument stays at its default of zero.
     */
    open class HubButtonBinder(binding: LayeredImageBinding) :
        ButtonViewHolder<LayeredImageBinding>(binding, DimenAttrs.hubMinWidth) {

        /**
         * Each block builds an UnsupportedOperationException with its message and returns the
         * object rather than throwing it. What happens next depends on UnsupportedDelegate.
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
        /**
         * Title text is view-backed. The icon uses Glide, and the background selector goes to
         * BadgeProperty on layerView.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.titleText)
        /**
         * Kept in a field so iconView and the tint delegate share the same view instance.
         */
        override val iconView: ImageView = binding.iconImage
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
        /**
         * This targets binding.layerView, the same view whose foreground applyState replaces.
         */
        override var backgroundSelector: Drawable? by BadgeProperty(binding.layerView)

        override var buttonIcon: Drawable?
            get() = binding.iconImage.drawable
            set(value) {
                // Loads with a placeholder and no crop. The getter may return the placeholder
                // until the load finishes.
                Glide.with(context)
                    .load(value)
                    .placeholder(ImageResources.hubIconDefault)
                    .into(binding.iconImage)
            }

        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean,
        ) {
            // The foreground is replaced on every call, and a null result clears any overlay left
            // from an earlier state.
            binding.layerView.foreground = buildPressedOverlay(enabled, pressed)
        }

        private fun buildPressedOverlay(
            enabled: Boolean,
            pressed: Boolean,
        ): ColorDrawable? = when {
            // Disabled is checked first, so a button that is disabled and pressed gets the
            // disabled overlay, whereas in the text variants a press wins. An enabled button that
            // is not pressed gets null.
            !enabled -> ColorDrawable(resolveColor(context, ColorResources.hubDisabledOverlay))
            pressed  -> ColorDrawable(resolveColor(context, ColorResources.hubPressedOverlay))
            else     -> null
        }
    }

    /**
     * Binds the icon-and-text variant to a linear binding. It passes a height, a background and a
     * style, and leaves the width and minimum width at zero.
     */
    open class IconTextButtonBinder(
        binding: LinearImageTextBinding,
    ) : ButtonViewHolder<LinearImageTextBinding>(
            binding = binding,
            heightResId = DimenAttrs.iconTextMinHeight,
            backgroundResId = ImageResources.iconTextPrefixIcon,
            layerStyleResId = DefaultValues.iconTextAppearance,
        ) {

        /**
         * Text, icon and icon tint share the binding; every other feature returns an
         * UnsupportedOperationException object from its block.
         */
        override var buttonText: CharSequence? by TextContentDelegate(binding.text)
        override var buttonIcon: Drawable? by DrawableDelegate(binding.icon)
        /**
         * Must precede the tint delegate below, which reads this property during construction.
         */
        override val iconView: ImageView = binding.icon
        override var buttonIconTint: ColorStateList? by ImageTintListDelegate(iconView)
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

        /**
         * The tint set here holds only until the first applyState, which writes its own tint to
         * the icon directly.
         */
        init {
            binding.icon.setVisibility(View.VISIBLE)
            buttonIconTint = androidx.appcompat.content.res.AppCompatResources.getColorStateList(binding.icon.context, AttrIds.iconTextIconTint)
        }

        override fun applyState(
            enabled: Boolean,
            pressed: Boolean,
            checked: Boolean,
            activated: Boolean,
            badgeVisible: Boolean,
        ) {
            val linearImageTextBindingBinding = binding

            TextViewCompat.setTextAppearance(linearImageTextBindingBinding.text, resolveIconColorId(enabled, pressed))
            // This bypasses buttonIconTint and writes the tint straight to the icon view, so any
            // tint set through buttonIconTint is overwritten on every state change.
            ImageViewCompat.setImageTintList(linearImageTextBindingBinding.icon, resolveIconTint(enabled, pressed))
        }

        /**
         * Returns a text appearance style resource for the text view, chosen by the usual rule
         * that a press on a disabled button counts as enabled.
         */
        private fun resolveIconColorId(enabled: Boolean, pressed: Boolean): Int = when {
            !enabled && !pressed -> DefaultValues.iconTextDisabledAppearance
            else                 -> DefaultValues.iconTextEnabledAppearance
        }

        /**
         * AppCompatResources resolves the id against the holder's context and may return null;
         * setImageTintList then clears the icon tint.
         */
        private fun resolveColorStateList(colorId: Int): ColorStateList? =
            androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, colorId)

        /**
         * Same condition as resolveIconColorId. Worked case: enabled false and pressed true give
         * iconTextEnabledIconTint.
         */
        private fun resolveIconTint(enabled: Boolean, pressed: Boolean): ColorStateList? = when {
            !enabled && !pressed -> resolveColorStateList(AttrIds.iconTextDisabledIconTint)
            else                 -> resolveColorStateList(AttrIds.iconTextEnabledIconTint)
        }
    }

    /**
     * Message strings for the UnsupportedDelegate blocks of TextButton and IconTextButton. They
     * are private to this companion, and the nested classes can still read them.
     */
    companion object {

        /**
         * Used for both buttonIcon and buttonIconTint in TextButton.
         */
        private const val SmallTextIconUnsupported = "Small text button does not support icon in mutable mode"
        private const val SmallTextLoaderUnsupported = "Small text button does not support loading mode"
        private const val SmallTextBadgeUnsupported = "Small text button does not support badge"
        private const val SmallTextNoOp = "This property has no effect in small text button mode"
        /**
         * Every IconText alias equals SmallTextNoOp, so IconTextButton's unsupported features
         * share the small-text wording. Only its loader uses SmallTextIconNoLoaderMessage.
         */
        private const val IconTextBackgroundSelectorNoOp = SmallTextNoOp
        private const val IconTextBadgeColorNoOp = SmallTextNoOp
        private const val IconTextAmountTextNoOp = SmallTextNoOp
        private const val IconTextIconBackgroundTintNoOp = SmallTextNoOp
        private const val IconTextTextTintNoOp = SmallTextNoOp
        private const val IconTextIconBeforeTextNoOp = SmallTextNoOp
        private const val IconTextMaxLinesNoOp = SmallTextNoOp
        private const val IconTextTextColorNoOp = SmallTextNoOp
        private const val IconTextThumbnailBadgeNoOp = SmallTextNoOp
        private const val IconTextVerificationBadgeNoOp = SmallTextNoOp
        private const val SmallTextIconNoLoaderMessage = "IconText button does not support loading mode"
    }
}
