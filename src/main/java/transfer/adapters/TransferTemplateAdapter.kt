/*
 * Shows pages of transfer templates through a ListAdapter that diffs each submitted list, with an
 * optional loader row at the end. submitTemplates keeps its own accumulated list of template
 * items, copies it into a fresh list, appends the loader when the incoming page was full and
 * passes the result to submitList. getItemViewType picks a layout for each row, and
 * onBindViewHolder either binds a template or calls showLoader. Clicks go to the listener given to
 * setListener, and the class also serves LoadMoreScrollListener as its load-more adapter.
 */
package transfer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener
import app.payment.Template
import bindings2.FrameBinding
import bindings2.ListItemBinding
import com.bumptech.glide.Glide
import res.Drawables

class TransferTemplateAdapter : ListAdapter<TransferTemplateAdapter.ListItem, TransferTemplateAdapter.TemplateViewHolder>(
    DiffCallbacks.itemCallback()
), LoadMoreScrollListener.LoadMoreAdapter {

    /**
     * Template rows gathered across pages, kept apart from the list held by ListAdapter, which may
     * also contain the loader row; cleared only when clearData is true.
     */
    private val items = mutableListOf<ListItem.TemplateItem>()

    /**
     * Null until setListener is called; until then clicks do nothing.
     */
    private var listener: OnTemplateClickListener? = null

    /**
     * Counts templates only: after two full pages this is 30 while the adapter shows 31 rows.
     */
    val templateCount: Int get() = items.size

    /**
     * With clearData false, the new page is added to earlier pages. For example, two pages of
     * 15 give 30 templates plus a loader row.
     */
    fun submitTemplates(list: List<Template>, clearData: Boolean) {
        // A new list instance on each call, because submitList ignores a list that is the same
        // instance as the current one.
        val newItems = mutableListOf<ListItem>()
        if (clearData) items.clear()
        items += list.map { ListItem.TemplateItem(it) }
        newItems += items
        // The check uses the incoming page, not the total: a 15-item page followed by a 7-item
        // page gives 22 rows and no loader.
        if (list.size == 15) { // a full page gets a trailing loader item
            newItems += ListItem.LoaderItem
        }
        submitList(newItems)
    }

    fun setListener(templateClickEventListener: OnTemplateClickListener) {
        listener = templateClickEventListener
    }

    /**
     * Read by LoadMoreScrollListener through LoadMoreAdapter; this value does not depend on the
     * items.
     */
    override val hasMoreItems: Boolean get() = true

    /**
     * The when covers both subclasses of the sealed ListItem, so it needs no else branch.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ListItem.TemplateItem -> TEMPLATE_TYPE
        is ListItem.LoaderItem -> LOADER_TYPE
    }

    /**
     * Any view type other than the two constants throws IllegalStateException through error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder = when (viewType) {
        TEMPLATE_TYPE -> TemplateViewHolder(ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        LOADER_TYPE -> TemplateViewHolder(FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> error("No such view type")
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.TemplateItem -> holder.bind(item.transferTemplate)
            is ListItem.LoaderItem -> holder.showLoader()
        }
    }

    /**
     * Takes the base ViewBinding so both layouts share one holder class; bind casts to
     * ListItemBinding, so it may only be called on holders created for TEMPLATE_TYPE.
     */
    inner class TemplateViewHolder(private val binding: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun showLoader() {
            timber.log.Timber.d("showing loader")
        }

        fun bind(transferTemplate: Template?) = with(binding as ListItemBinding) {
            // With a null template, this bind leaves the text and icon as they were.
            transferTemplate?.let {
                textItem.text = it.templateName
                textItem.setTitle(it.templateDocTypeDescription)
                // The request is tied to the icon view, shows the placeholder while loading and
                // crops the result to a circle.
                Glide.with(icon)
                        .load(it.icon)
                        .placeholder(Drawables.placeholder)
                        .circleCrop()
                        .into(icon)
            }
            // Both the template and listener are checked at click time, and the click is dropped
            // if either is null.
            root.setOnClickListener { transferTemplate?.let { listener?.onTemplateClick(it) } }
        }
    }

    sealed class ListItem {
        data class TemplateItem(val transferTemplate: Template?) : ListItem()
        /**
         * An object, so every loader row is the same instance.
         */
        object LoaderItem : ListItem()
    }

    fun interface OnTemplateClickListener {
        fun onTemplateClick(transferTemplate: Template)
    }

    companion object {
        /**
         * The values returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val TEMPLATE_TYPE = 0
        private const val LOADER_TYPE = 1
    }
}
