/*
 * Binds a DepositDetails into a product header item. bindItem swaps the loader for content and
 * fills the header with the theme, the name, a single balance entry and the deposit thumbnail.
 * bindEmptyState only shows the loader, for the case where no details are present yet.
 */
package ge.bog.deposits.presentation.details

import adapter.BaseBindingAdapter

import amount.AmountEntry

import androidx.core.content.ContextCompat

import app.common.ThemeColorMapper

import app.deposit3.DepositDetails

import ge.bog.deposits.databinding.ItemDepositDetailsHeaderBinding

import header.HeaderModel

import icon.ColorRes

import app.tint.ImageSource

import java.math.BigDecimal

class DepositDetailsHeaderAdapter :
    BaseBindingAdapter<ItemDepositDetailsHeaderBinding, DepositDetails>(ItemDepositDetailsHeaderBinding::inflate) {

    override fun bindItem(item: DepositDetails, binding: ItemDepositDetailsHeaderBinding) = binding.run {
        // Switches the loader to content before the header is filled, so a reused view that was
        // loading now shows the bound item.
        productHeaderLoaderView.showContent()
        productHeader.run {
            // The header theme is resolved from the view's context on every bind, not taken from
            // the item.
            setHeaderType(ThemeColorMapper.getProductHeaderTheme(context))
            setData(item.toHeaderModel())
            // The thumbnail is always the DEPOSIT color resource, whatever deposit is bound.
            setThumbnailImage(ImageSource.ColorResSource(ColorRes.DEPOSIT))
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
    }

    override fun bindEmptyState(binding: ItemDepositDetailsHeaderBinding) = with(binding) {
        // No header data is set here, so a reused view keeps its previous header content behind
        // the loader.
        productHeaderLoaderView.showLoading()
    }

    /**
     * Falls back to prodTypeDesc when name is null, and to an empty string when both are null. A null
     * balance becomes 0.0, and a null currency becomes an empty string.
     */
    private fun DepositDetails.toHeaderModel(): HeaderModel = HeaderModel(
        name ?: prodTypeDesc.orEmpty(),
        listOf(
            AmountEntry(
                (depositBalance ?: BigDecimal.ZERO).toDouble(),
                ccy.orEmpty()
            )
        ),
        isBalanceHidden = false
    )
}
