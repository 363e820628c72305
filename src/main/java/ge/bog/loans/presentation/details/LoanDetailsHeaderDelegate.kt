/*
 * Binds a loan's details into a product header, showing a loader while the item is absent and the
 * header content once it arrives.
 */
package ge.bog.loans.presentation.details

import adapter.BaseBindingAdapter
import androidx.core.content.ContextCompat
import app.common.ThemeColorMapper
import ge.bog.loans.databinding.ItemLoanDetailsHeaderBinding
import header.HeaderModel
import app.loan7.LoanDetails
import amount.AmountEntry
import java.math.BigDecimal

class LoanDetailsHeaderDelegate : BaseBindingAdapter<ItemLoanDetailsHeaderBinding, LoanDetails>(
    inflater = ItemLoanDetailsHeaderBinding::inflate
) {

    override fun bindItem(
        item: LoanDetails,
        binding: ItemLoanDetailsHeaderBinding
    ) {
        // Switches the loader back to content, undoing the loading state that bindEmptyState set.
        binding.productHeaderLoaderView.showContent()
        with(binding.productHeader) {
            setHeaderType(ThemeColorMapper.getProductHeaderTheme(context))
            setData(item.toHeaderData())
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
    }

    override fun bindEmptyState(binding: ItemLoanDetailsHeaderBinding) {
        binding.productHeaderLoaderView.showLoading()
    }

    /**
     * Prefers the nickname, then the name, then an empty string. A null balance shows as 0.0 in
     * the loan's currency, and the balance is never hidden.
     */
    private fun LoanDetails.toHeaderData(): HeaderModel {
        return HeaderModel(
            productName = nickname ?: name.orEmpty(),
            mainCcy = listOf(
                AmountEntry(
                    amount = (balance ?: BigDecimal.ZERO).toDouble(),
                    currency = ccy
                )
            ),
            isBalanceHidden = false
        )
    }
}
