/*
 * Gives list adapters a ViewBinding-based holder. Subclasses pass an inflate function and
 * implement bind. The base inflates holders, diffs submitted lists with
 * DiffCallbacks.itemCallback(), and attaches an optional item click listener to each bound row.
 */
package app.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.DiffCallbacks

abstract class BaseBindingAdapter<T, VB : ViewBinding>(private val inflater: (LayoutInflater, ViewGroup, Boolean) -> VB) :
    ListAdapter<T, BaseBindingAdapter.BindingViewHolder<VB>>(DiffCallbacks.itemCallback()) {

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun bind(binding: VB, item: T)

    /**
     * Subclasses override this to put the click listener on a child view instead of the whole row.
     */
    protected open fun getRootView(binding: VB) : View {
        return binding.root
    }


    override fun onBindViewHolder(
        holder: BindingViewHolder<VB>,
        position: Int
    ) {
        // The click handler reads the holder's current position at click time, so it stays
        // correct after moves without a rebind.
        bind(holder.binding, getItem(position))
        // The listener is read at bind time, so it must be set before rows are bound; rows bound
        // earlier get no click handler until they are bound again.
        itemClickListener?.let { listener ->
            getRootView(holder.binding).setOnClickListener {
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(getItem(currentPosition))
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        return BindingViewHolder(this.inflater(inflater, parent, false))
    }

    fun interface OnItemClickListener<T> {
        fun onItemClick(item: T)
    }

    private var itemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>) {
        itemClickListener = onItemClickListener
    }

}
