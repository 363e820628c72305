/*
 * Shows each ParametersRowDetails as one list item and reports taps through itemClickListener as
 * that row's RowType.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BadgeListItemBinding

class SettingsRowAdapter(private val rows: List<ParametersRowDetails>) :
    RecyclerView.Adapter<SettingsRowAdapter.RowViewHolder>() {

    /**
     * The listener is read when a tap happens, so it may be set after construction; while it is
     * null, taps are ignored.
     */
    var itemClickListener: ((RowType) -> Unit)? = null

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.bind(rows[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val binding = BadgeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowViewHolder(binding)
    }

    inner class RowViewHolder(private val binding: BadgeListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind replaces the click listener, so a recycled view reports the type of the row it
         * now shows.
         */
        fun bind(row: ParametersRowDetails) = with(binding) {
            titleItem.text = root.context.getString(row.stringId)
            secondaryIcon.setImageResource(row.iconId)
            root.setVisibleRightItemView(false)
            root.setOnClickListener {
                itemClickListener?.invoke(row.rowType)
            }
        }
    }
}
