/*
 * Turns one AccountDetails into the header's display model and binds it, together with a
 * background image, into a header item. bindEmptyState shows the loader until data arrives.
 * bindItem switches the loader to content only when main amounts are present. buildHeaderModel
 * maps the three amount lists into AmountEntry values that the header view consumes through
 * setData.
 */
package ge.bog.products.presentation.accounts.details

import adapter.BaseBindingAdapter
import amount.AmountEntry
import androidx.core.content.ContextCompat
import app.common.ThemeColorMapper
import databinding.ItemAccountDetailsHeaderBinding
import app.ui.ext.hasSingleItem
import ge.bog.designsystem.components.productheader.NewProductHeaderView
import header.HeaderModel
import account.model.AccountDetails
import app.model.operation.Background
import accounts.overview.AccountCardBackgroundResolver
import com.bumptech.glide.Glide

class AccountDetailsHeaderAdapter :
    BaseBindingAdapter<ItemAccountDetailsHeaderBinding, AccountDetails>(ItemAccountDetailsHeaderBinding::inflate) {

    private fun buildHeaderModel(item: AccountDetails): HeaderModel {
        return with(item) {
            val mainCcy = currencyAmountsMain.map { AmountEntry(amount = it.amount.toDouble(), currency = it.currency) }
            HeaderModel(
                mainCcy = mainCcy,
                productName = accountName.orEmpty(),
                availableCcy = currencyAmountsAvailable.map {
                    AmountEntry(
                        amount = it.amount.toDouble(),
                        currency = it.currency
                    )
                },
                isDefaultProduct = isDefault,
                hideEquivalentClickHint = !mainCcy.hasSingleItem,
                equivalentCcy = mainAmountsInCurrencies.map { AmountEntry(amount = it.amount.toDouble(), currency = it.currency) },
            )
        }
    }

    override fun bindItem(
        item: AccountDetails,
        binding: ItemAccountDetailsHeaderBinding,
    ) = binding.run {
        // With an empty main amount list nothing is bound, so the loader keeps whatever state it
        // was in.
        if (item.currencyAmountsMain.isNotEmpty()) {
            productHeaderLoaderView.showContent()
            productHeader.run {
                val background = item.background
                val theme = background?.theme
                // Without a known background theme the app theme decides the header style
                val headerType = when (theme) {
                    Background.Theme.LIGHT -> NewProductHeaderView.HeaderType.WHITE
                    Background.Theme.DARK -> NewProductHeaderView.HeaderType.BLACK
                    else -> ThemeColorMapper.getProductHeaderTheme(context)
                }
                setHeaderType(headerType)
                setData(buildHeaderModel(item))
                // The header paints no fill of its own.
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            }

            with(cropImage) {
                // The gradient built from backgroundGradient is shown as the placeholder until
                // Glide has loaded the background file.
                Glide.with(context)
                    .load(item.background?.resolvedFile.orEmpty())
                    .placeholder(
                        AccountCardBackgroundResolver.createGradientDrawable(
                            backgroundGradient = item.backgroundGradient,
                        )
                    )
                    .into(this)
            }
        }
    }

    override fun bindEmptyState(binding: ItemAccountDetailsHeaderBinding) = binding.run {
        productHeaderLoaderView.showLoading()
    }
}
