/*
 * Base RecyclerView adapter that inflates one ViewBinding type per holder and passes each bound
 * entry to subclass hooks. The items list drives two counts: the pager indicator reads the raw
 * size through realItemCount, while RecyclerView gets a count and positions translated by the
 * current mode's realMapper.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.properties.Delegates
import app.tint.SliderMode
import ge.bog.designsystem.components.slider.InfinitePagerIndicator

@SuppressLint("NotifyDataSetChanged")
abstract class BaseBindingAdapter<V : ViewBinding, T>(
    private val inflater: (
        inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean
    ) -> V
) : RecyclerView.Adapter<BaseBindingAdapter<V, T>.BindingViewHolder>(), InfinitePagerIndicator.RealItemCount {
    var mode: SliderMode = SliderMode.SingleItemSliderMode

    override val realItemCount: Int
        get() = items.size

    /**
     * Every assignment, even of an equal list, triggers a full notifyDataSetChanged rebind.
     */
    var items: List<HeaderDetails<T>> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * This count comes from the mode's mapper, so it can differ from realItemCount;
     * onBindViewHolder maps each adapter position back with getRealPosition.
     */
    override fun getItemCount(): Int = mode.realMapper.getRealCount(items.size)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Skips binding when the list is empty, so items is never indexed with no entries.
        if (items.isNotEmpty()) {
            holder.bindHeader(
                items[mode.realMapper.getRealPosition(items.size, position)]
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: V = inflater(layoutInflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }

    abstract fun bindItem(item: T, binding: V)
    abstract fun bindEmptyState(binding: V)

    inner class BindingViewHolder(private val binding: V) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(headerData: HeaderDetails<T>) {
            // A null itemDetails routes to the subclass's empty-state rendering instead of
            // bindItem.
            if (headerData.itemDetails != null) {
                bindItem(headerData.itemDetails, binding)
            } else {
                bindEmptyState(binding)
            }
        }
    }

    data class HeaderDetails<T>(
        val itemDetails: T? = null
    )
}
