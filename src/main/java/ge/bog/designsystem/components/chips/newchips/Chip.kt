/*
 * A chip view that inflates a layout holding a title, a subtitle, an arrow and a two-child
 * switcher with an icon view and a thumbnail view. Title and subtitle text decide their own
 * visibility, and the title's presence also resizes the switcher. The selection state picks the
 * image. When selected, the chip shows the selected icon in the icon slot. Otherwise it shows the
 * unselected icon in the slot chosen by setIconType.
 */
package ge.bog.designsystem.components.chips.newchips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.ImageSource
import app.tint.LoaderVisibilityDelegate
import app.tint.TextContentDelegate
import app.tint.setImage
import app.ui.binding5.GuidelineLayoutBinding

class Chip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views directly under this FrameLayout.
     */
    private val binding = GuidelineLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var iconType: IconType = IconType.ICON
    /**
     * Never null: with no image given, it falls back to the placeholder color.
     */
    private var selectedIcon: ImageSource = placeholderIcon
    private var unselectedIcon: ImageSource? = null


    /**
     * A null or blank title hides the title and switches the icon to its smaller size.
     */
    private val titleDelegate = TextContentDelegate(binding.title) {
        val visible = !it.isNullOrBlank()
        updateTitleVisibility(visible)
    }

    private val textDelegate = TextContentDelegate(binding.subtitle) {
        val visible = !it.isNullOrBlank()
        binding.subtitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private val arrowDelegate = LoaderVisibilityDelegate(binding.arrow)

    var chipTitle: CharSequence? by titleDelegate
    var chipText: CharSequence? by textDelegate
    var showArrow: Boolean by arrowDelegate

    private fun updateTitleVisibility(visible: Boolean) {
        binding.title.visibility = if (visible) View.VISIBLE else View.GONE

        // A visible title uses the larger icon size dimension, and no title uses the plain one.
        val sizeDimen = if (visible) DimenAttrs.chipIconSizeWithTitle else DimenAttrs.chipIconSize
        val sizePx = context.resources.getDimensionPixelSize(sizeDimen)

        val layoutParams = binding.switcher.layoutParams
        layoutParams.apply {
            width = sizePx
            height = sizePx
        }
        // The params are assigned back so the new size is applied to the switcher.
        binding.switcher.layoutParams = layoutParams
    }

    /**
     * A URL image gets a placeholder and an error image where it has none. Other sources are kept
     * as they are. With a null icon, an unselected chip hides the switcher.
     */
    fun setIcon(icon: ImageSource?) {
        unselectedIcon = icon?.let {
            (it as? ImageSource.UrlImage)?.copy(
                placeholder = it.placeholder ?: ImageSource.ColorResSource(ImageResources.iconPlaceholder),
                error = it.error ?: ImageSource.ColorResSource(ImageResources.iconPlaceholder)
            ) ?: it
        }
        updateIconVisibility()
    }


    /**
     * Whether the chip shows its icon or a thumbnail.
     */
    enum class IconType { ICON, THUMBNAIL }

    fun setIconType(iconType: IconType) {
        this.iconType = iconType
        // This refreshes the image and the shown child but not the switcher's visibility.
        updateIconView()
    }

    private fun updateIconVisibility() {
        updateIconView()
        binding.switcher.isVisible = currentIcon != null
    }

    private fun updateIconView() {
        val target = when (currentIconType) {
            IconType.ICON -> binding.logo
            IconType.THUMBNAIL -> binding.badgeIcon
        }
        target.setImage(currentIcon)

        // The ordinal picks the child, so the switcher's children must follow the enum order: logo
        // first, badgeIcon second.
        binding.switcher.displayedChild = currentIconType.ordinal
    }

    override fun setSelected(selected: Boolean) {
        // The super call comes first so isSelected already holds the new state when the icons
        // refresh.
        super.setSelected(selected)
        updateIconVisibility()
    }

    private val currentIcon: ImageSource?
        get() = if (isSelected) selectedIcon else unselectedIcon

    private val currentIconType: IconType
        get() {
            val selected = isSelected
            // Selection forces the icon slot even when THUMBNAIL was chosen.
            return when {
                selected -> IconType.ICON
                else -> iconType
            }
        }

    private fun setSelectedImage(icon: ImageSource) {
        selectedIcon = (icon as? ImageSource.UrlImage)?.copy(
            placeholder = icon.placeholder ?: placeholderIcon,
            error = icon.error ?: placeholderIcon
        ) ?: icon
    }

    /**
     * Null resets to the placeholder. The view shows the new image on its next refresh, from
     * setSelected or setIcon.
     */
    fun setSelectedIcon(selectedIcon: ImageSource?) {
        setSelectedImage(selectedIcon ?: placeholderIcon)
    }

    companion object {
        private val placeholderIcon = ImageSource.ColorResSource(ImageResources.defaultSelectedIcon)
    }
}
