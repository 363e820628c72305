/*
 * Base RecyclerView adapter that flattens titled layers into one list of rows: a title row, then
 * that layer's content rows. Subclasses pass their layers to setLayers and fill their own binding
 * V in bindItem. Each new list triggers a full refresh. Content rows are wrapped in a container
 * frame, and the last row of each layer uses a separate layer frame.
 */
package ui.details.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding7.EmptyStateBinding
import app.ui.binding7.FrameContainerBinding
import app.ui.binding7.LayerFrameBinding
import kotlin.properties.Delegates
import androidx.viewbinding.ViewBinding

@SuppressLint("NotifyDataSetChanged")
abstract class BaseBindingAdapter<V : ViewBinding, T : Any>(
    private val inflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : RecyclerView.Adapter<BaseBindingAdapter<V, T>.ViewHolder>() {

    /**
     * Row kinds of the flattened list: each layer yields one TitleItem, a ContentItem for every
     * element except the last, and a LastContentItem for the last.
     */
    sealed class DetailItem {
        class ContentItem<T : Any>(val contentItem: T) : DetailItem()
        class LastContentItem<T : Any>(val contentItem: T) : DetailItem()
        class TitleItem(val title: String, val subtitle: String?) : DetailItem()
    }

    data class LayerItem<T>(val title: String?, val subTitle: String?, val items: List<T>?)

    private var itemClickListener: ((T) -> Unit)? = null

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged, so every row rebinds and
     * no per-item change events are sent.
     */
    private var itemsInternal by Delegates.observable(emptyList<DetailItem>()) { _, _, _ ->
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return itemsInternal.size
    }

    /**
     * View types are 0 for title, 1 for content and 2 for last content, and onCreateViewHolder
     * must use the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemsInternal[position]) {
            is DetailItem.TitleItem -> 0
            is DetailItem.ContentItem<*> -> 1
            is DetailItem.LastContentItem<*> -> 2
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemsInternal[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Title rows get no content binding, so their holder keeps contentBinding null.
            0 -> {
                ViewHolder(
                    binding = EmptyStateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            1 -> {
                val itemBinding =
                    FrameContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The subclass view is inflated and attached (true) into the frame's container, so
                // the holder keeps both the outer frame and V.
                ViewHolder(binding = itemBinding, contentBinding = inflater(
                    LayoutInflater.from(parent.context), itemBinding.container, true)
                )
            }

            else -> {
                // Every type other than 0 and 1, in practice 2, uses the layer frame.
                val itemBinding =
                    LayerFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(
                    binding = itemBinding, contentBinding = inflater(
                        LayoutInflater.from(parent.context), itemBinding.frame, true
                    )
                )
            }
        }
    }

    /**
     * Example: layer A with [x, y] and layer B with null items give Title(A), Content(x), Last(y),
     * Title(B). A layer with no items still gets its title row, and a null title becomes an empty
     * string.
     */
    protected fun setLayers(layerItems: List<LayerItem<T>>) {
        itemsInternal = layerItems.fold(mutableListOf<DetailItem>()) { transformed, layer ->
            val title = layer.title ?: ""
            val subTitle = layer.subTitle

            val items = layer.items ?: emptyList()
            val titleItem = DetailItem.TitleItem(title, subTitle)
            // For a one-element list, lastIndex is 0, so that only element becomes a
            // LastContentItem.
            val detailItem = items.foldIndexed(mutableListOf<DetailItem>()) { i, acc, item ->
                acc.add(
                    if (i == items.lastIndex) DetailItem.LastContentItem(item) else DetailItem.ContentItem(
                        item
                    )
                )
                acc
            }
            // The title row goes before its items, so each layer's rows stay together and in
            // order.
            transformed.addAll(listOf(titleItem) + detailItem)
            transformed
        }
    }

    /**
     * This only stores the listener. This class never calls it, so subclasses read it through
     * getItemClickListener.
     */
    fun setItemClickListener(listener: ((T) -> Unit)?) {
        this.itemClickListener = listener
    }

    fun getItemClickListener(): ((T) -> Unit)? = itemClickListener

    abstract fun bindItem(binding: V, item: T)

    inner class ViewHolder(
        private val binding: ViewBinding,
        private val contentBinding: V? = null,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(detailItem: DetailItem) = binding.root.let { container ->

            container.isClickable = false

            when (detailItem) {
                is DetailItem.ContentItem<*> -> requireNotNull(contentBinding).let {
                    // The unchecked cast to T holds because setLayers only wraps elements of
                    // List<T>.
                    bindItem(
                        binding = contentBinding,
                        item = detailItem.contentItem as T
                    )
                }

                is DetailItem.LastContentItem<*> -> requireNotNull(contentBinding).let {
                    bindItem(
                        binding = contentBinding,
                        item = detailItem.contentItem as T
                    )
                }

                is DetailItem.TitleItem -> {
                    (binding as EmptyStateBinding).emptyWidget.let { widget ->
                        widget.setTitle(detailItem.title)
                        widget.text = detailItem.subtitle
                        // Two-line mode is on only when the subtitle is neither null nor empty.
                        widget.setEnableTwoLineText(
                            !detailItem.subtitle.isNullOrEmpty()
                        )
                    }
                }
            }

        }
    }
}
