/*
 * Binds a package card to a progress card, using its total as progress and its used amount as
 * performed steps.
 */
package packages.ui

import app.membership.ActivePackageCard
import app.tint.ImageSource
import app.widgets.BaseBindingAdapter
import ge.bog.packages.databinding.ItemPackageCardBinding
import progresscard.ProgressCardTypes
import java.math.BigDecimal

class ProgressCardDelegate : BaseBindingAdapter<ActivePackageCard, ItemPackageCardBinding>(
    inflater = ItemPackageCardBinding::inflate
) {
    override fun bind(binding: ItemPackageCardBinding, item: ActivePackageCard) {
        with(binding.card) {
            // Null amounts count as zero and toInt drops any fraction, so all = 10.9 and used =
            // null give progress 10 and performedSteps 0.
            progress = (item.all ?: BigDecimal.ZERO).toInt()
            performedSteps = (item.used ?: BigDecimal.ZERO).toInt()
            drawableType = ProgressCardTypes.DrawableType.IMAGE
            image = item.icon?.let(ImageSource::UrlImage)
            title = item.title.orEmpty()
        }
    }
}
