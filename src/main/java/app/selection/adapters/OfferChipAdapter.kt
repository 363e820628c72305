/*
 * Shows BusinessOfferType items as thumbnail chips in MultiSelectAdapter's toggle list, each with
 * the item's title and colored icon.
 */
package app.selection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.business.offer.BusinessOfferType
import app.ui.binding2.OfferChipBinding
import ge.bog.designsystem.components.chips_thumbnail.ChipThumbnail

/**
 * Offer types as thumbnail chips with their icons; a picked chip is shown in the active state.
 */
class OfferChipAdapter : MultiSelectAdapter<BusinessOfferType, OfferChipBinding>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): OfferChipBinding =
        OfferChipBinding.inflate(inflater, parent, false)

    override fun bind(binding: OfferChipBinding, item: BusinessOfferType, isSelected: Boolean) {
        binding.thumbnail.setTitle(item.label)
        binding.thumbnail.setIcon(item.icon, colored = true)
        // Each rebind sets ACTIVE or ENABLE from the pick state, so a recycled view never keeps
        // the state of the item it showed before.
        binding.thumbnail.setStateType(
            if (isSelected) ChipThumbnail.StateType.ACTIVE else ChipThumbnail.StateType.ENABLE
        )
    }
}
