/*
 * Shows BusinessOfferSegment items as chips in MultiSelectAdapter's toggle list; the base class
 * inflates a ChipBinding per row and passes each item's pick state to bind.
 */
package app.selection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.business.offer.BusinessOfferSegment
import app.ui.binding2.ChipBinding

/**
 * Offer segments as chips; a picked chip is shown activated.
 */
class ChipAdapter : MultiSelectAdapter<BusinessOfferSegment, ChipBinding>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ChipBinding =
        ChipBinding.inflate(inflater, parent, false)

    override fun bind(binding: ChipBinding, item: BusinessOfferSegment, isSelected: Boolean) {
        binding.chip.chipTitle = item.label
        // Set on every bind, so a recycled chip drops the previous item's activated state.
        binding.chip.isActivated = isSelected
    }
}
