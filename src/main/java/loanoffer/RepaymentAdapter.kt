/*
 * Lists a loan product's repayments, one row each. A row shows the product type and number, the
 * amount with its currency, and an icon loaded from the repayment's icon field. The list is
 * swapped through setRepayments, and the caller decides when the view refreshes.
 */
package loanoffer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.RepaymentItemBinding
import app.ui.ext.normalizeText
import java.text.DecimalFormat
import app.loan7.LoanProdRepayment
import provider.ImageLoader
import util.FormatDelegates

internal class RepaymentAdapter : RecyclerView.Adapter<RepaymentAdapter.RepaymentViewHolder>() {

    private var repayments: List<LoanProdRepayment> = emptyList()

    override fun getItemCount() = repayments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepaymentViewHolder {
        return LayoutInflater
            .from(parent.context)
            .let { RepaymentItemBinding.inflate(it, parent, false) }
            .let(::RepaymentViewHolder)
    }

    override fun onBindViewHolder(holder: RepaymentViewHolder, position: Int) {
        holder.bind(repayments[position])
    }

    // Only replaces the data; does not notify the adapter
    fun setRepayments(loanProdRepayments: List<LoanProdRepayment>) {
        repayments = loanProdRepayments
    }

    inner class RepaymentViewHolder(
        private val binding: RepaymentItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null amount sets titleText to null, so a recycled row never keeps an earlier
         * repayment's amount. An amount of 250 becomes "250.00" plus the normalized currency.
         */
        fun bind(loanProdRepayment: LoanProdRepayment) {
            binding.textItem.apply {
                title = loanProdRepayment.repaymentProductType
                text = loanProdRepayment.repaymentProductNo
            }
            binding.titleText.text = loanProdRepayment.repaymentAmount
                ?.let(AMOUNTS_FORMATTER::format)
                ?.let { it + loanProdRepayment.repaymentCcy.normalizeText().orEmpty() }
            // The loader is bound to this row's own icon view, so each rebind loads the current
            // repayment's icon into it.
            ImageLoader
                .with(binding.icon)
                .load(loanProdRepayment.icon)
                .applyDefaultOptions()
                .into(binding.icon)
        }
    }

    companion object {
        /**
         * The pattern fixes two decimals and groups thousands, so 1234567.8 becomes
         * "1,234,567.80".
         */
        private val AMOUNTS_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.00")
    }
}
