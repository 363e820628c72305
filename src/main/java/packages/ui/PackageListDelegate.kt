/*
 * Binds a startup benefit to a list row, setting the row's clickability, its icon and its text
 * layout from whichever optional fields are filled.
 */
package packages.ui

import androidx.core.view.isVisible
import app.membership.ActivePackageStartupBenefit
import app.widgets.BaseBindingAdapter
import ge.bog.designsystem.components.list.SingleLineTextItem
import ge.bog.designsystem.components.list.TwoLineReverseTextItem
import ge.bog.packages.databinding.ItemPackageListBinding
import resources.DrawableResources

class PackageListDelegate : BaseBindingAdapter<ActivePackageStartupBenefit, ItemPackageListBinding>(
    inflater = ItemPackageListBinding::inflate
) {
    override fun bind(binding: ItemPackageListBinding, item: ActivePackageStartupBenefit) {
        // Clickability and icon visibility both follow hasLinkOrBenefits, so a row with neither is
        // inert and shows no icon layer.
        binding.root.isClickable = item.hasLinkOrBenefits()
        binding.iconLayerView.isVisible = item.hasLinkOrBenefits()
        binding.icon.setImageResource(
            if (item.link.isNullOrBlank()) DrawableResources.fallbackIcon else DrawableResources.imageIcon
        )
        // A null or blank subtitle gives a single-line item with the title. Otherwise a two-line
        // reverse item uses the subtitle as its title and the benefit title as its text. Both
        // allow wrapping.
        binding.root.middleItemView = (
            if (item.subtitle.isNullOrBlank()) {
                SingleLineTextItem(binding.root.context).apply {
                    setText(item.title)
                    setMultilineText(true)
                }
            } else {
                TwoLineReverseTextItem(binding.root.context).apply {
                    setText(item.title)
                    setTitle(item.subtitle)
                    setMultilineText(true)
                }
            }
        )
    }
}
