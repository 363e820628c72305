/*
 * Shows related companies as rows with a name and an icon bitmap, and reports a tapped row through
 * the callback given to the adapter. ListAdapter holds the current list and uses the diff callback
 * from ItemDiffsHolder to work out row changes when a new list is submitted.
 */
package company2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ListItemWithImageBinding
import ui.diff.ItemDiffsHolder
import ge.bog.sso_client.models.RelatedCompany

internal class CompanyAdapter(
    private val onCompanyChosen: (RelatedCompany) -> Unit,
) : ListAdapter<RelatedCompany, CompanyAdapter.CompanyViewHolder>(
    ItemDiffsHolder.relatedCompanyDiff()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompanyViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself; the parent
        // only supplies layout params.
        return CompanyViewHolder(
            binding = ListItemWithImageBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )
    }

    override fun onBindViewHolder(
        holder: CompanyViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Inner so that bind can reach the adapter's onCompanyChosen.
     */
    inner class CompanyViewHolder(
        private val binding: ListItemWithImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(company: RelatedCompany) {
            with(binding) {
                text.text = company.clientName
                icon.setImageBitmap(company.clientIconBitmap)
                // The listener is replaced on every bind, so a recycled row reports the company it
                // was last bound to.
                root.setOnClickListener { onCompanyChosen(company) }
            }
        }
    }
}
