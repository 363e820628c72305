/*
 * Shows beneficiaries as single-line text rows in a RecyclerView and reports a tapped row through
 * listener. ListAdapter diffs each submitted list against the previous one using the shared item
 * callback.
 */
package app.beneficiary2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.binding2.SingleLineItemBinding
import transferinfo.BeneficiaryInfoByIdentification

class BeneficiaryAdapter : ListAdapter<BeneficiaryInfoByIdentification, BeneficiaryAdapter.BeneficiaryViewHolder>(
    DiffCallbacks.itemCallback()
) {

    /**
     * Read when a row is clicked, not when it is bound, so it can be set or replaced after
     * submitList; taps are ignored while it is null.
     */
    var listener: BeneficiarySelectListener? = null

    inner class BeneficiaryViewHolder(private val binding: SingleLineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BeneficiaryInfoByIdentification) {
            binding.apply {
                textItem.text = item.beneficiaryName
                root.setOnClickListener {
                    listener?.onBeneficiarySelected(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val binding =
            SingleLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BeneficiaryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
