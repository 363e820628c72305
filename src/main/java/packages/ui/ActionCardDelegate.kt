/*
 * Binds an additional package benefit to an action card, showing its title, its icon loaded from a
 * URL when one is present, and a fixed background colour.
 */
package packages.ui

import androidx.core.content.ContextCompat
import app.membership.ActivePackageAdditionalBenefit
import app.tint.ColorSource
import app.tint.ImageSource
import app.widgets.BaseBindingAdapter
import ge.bog.packages.databinding.ItemPackageActionCardBinding
import resources.ColorResources
import ui.badge.ActionCardData

class ActionCardDelegate : BaseBindingAdapter<ActivePackageAdditionalBenefit, ItemPackageActionCardBinding>(
    inflater = ItemPackageActionCardBinding::inflate
) {

    override fun bind(binding: ItemPackageActionCardBinding, item: ActivePackageAdditionalBenefit) {
        // A null icon leaves the image null rather than substituting a placeholder. The colour
        // resource is resolved against the card's own context on every bind.
        binding.card.setData(
            ActionCardData(
                title = item.title,
                image = item.icon?.let(ImageSource::UrlImage),
                backgroundColor = ColorSource.RawColor(
                    ContextCompat.getColor(binding.card.context, ColorResources.actionCardColor)
                )
            )
        )
    }
}
