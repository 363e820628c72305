/*
 * Shows one transaction's details as a list inside an action sheet. newInstance stores the
 * Transaction in the arguments, and the fragment reads it back lazily on first use. It inflates a
 * recycler into the sheet content and fills it once in onViewCreated with rows built from the
 * transaction. The binding lives only between inflateContent and onDestroyView, while the adapter
 * lives as long as the fragment.
 */
package transactions.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.bank.OtherBankAccountTransactions.Transaction
import app.common.DividerItemDecoration
import app.databinding.RecyclerListBinding
import app.transactions.format.formatAmount
import app.ui.actionsheet.BaseActionSheetFragment
import resources.Drawables
import resources.StringResources
import text.format.AmountFormatConfig
import util.FormatDelegates

class TransactionDetailsFragment : BaseActionSheetFragment() {

    companion object {

        private val TRANSACTION_DATE_FORMATTER by FormatDelegates.dateFormat("dd MMM, yyyy")

        fun newInstance(transaction: Transaction): TransactionDetailsFragment {
            return TransactionDetailsFragment().apply {
                // This key must match the one read back in transactionDetails.
                arguments = bundleOf("transactionDetailsItem" to transaction)
            }
        }
    }

    private var _binding: RecyclerListBinding? = null

    private val binding: RecyclerListBinding
        get() = _binding!!

    private var adapter = TransactionDetailsAdapter()

    /**
     * Read on first access, in buildItems. A fragment created without newInstance fails there with
     * IllegalArgumentException.
     */
    private val transactionDetails by lazy {
        arguments?.getParcelable<Transaction>("transactionDetailsItem")
            ?: throw IllegalArgumentException("Details not found".toString())
    }

    private val amountFormatter by lazy {
        AmountFormatConfig(pattern = "###,##0.00")
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = RecyclerListBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(StringResources.transaction_details_title))
        with(binding.recyclerView) {
            addItemDecoration(DividerItemDecoration(context, Drawables.divider, true, false))
            // The list is submitted before the adapter is attached, and both happen on every view
            // creation.
            this@TransactionDetailsFragment.adapter.submitList(buildItems())
            adapter = this@TransactionDetailsFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, so the binding getter throws after the view is destroyed.
        _binding = null
    }

    private fun buildItems(): List<TransactionDetailsItem> {
        // Builds up to four rows. A missing date or remittance gives an empty description. The
        // counterparty row is dropped when the name is blank, because takeIf yields null and
        // listOfNotNull skips it.
        return listOfNotNull(
            TransactionDetailsItem(
                title = StringResources.transaction_date,
                description = transactionDetails.transactionDate?.let { TRANSACTION_DATE_FORMATTER.format(it) }.orEmpty()
            ),
            TransactionDetailsItem(
                title = StringResources.sender_beneficiary,
                description = transactionDetails.counterpartyName
            ).takeIf { transactionDetails.counterpartyName.isNotBlank() },
            TransactionDetailsItem(
                title = StringResources.description,
                description = transactionDetails.remittanceInformation.orEmpty()
            ),
            TransactionDetailsItem(
                title = StringResources.amount,
                description = transactionDetails.formatAmount(amountFormatter)
            )
        )
    }
}
