/*
 * Feeds a fixed list of menu rows to a RecyclerView. Each holder inflates one badge list item, and
 * every binding step is handed to the caller's bindFunction.
 */
package app.settings2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BadgeListItemBinding

internal class RowAdapter(
    private val rows: List<MenuRow>,
    private val bindFunction: (BadgeListItemBinding, MenuRow) -> Unit
) : RecyclerView.Adapter<RowAdapter.RowViewHolder>() {

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        holder.bind(rows[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BadgeListItemBinding.inflate(inflater, parent, false)
        return RowViewHolder(binding)
    }

    inner class RowViewHolder(private val binding: BadgeListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Because the holder is inner, it can call the adapter's bindFunction with its own binding
         * and the row at its position.
         */
        fun bind(row: MenuRow) = bindFunction(binding, row)
    }
}
