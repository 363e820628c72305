/*
 * Displays a list of payment Category items and picks a layout by subclass: top categories as
 * coloured thumbnails, child categories as selectable chips, and service categories and services
 * as single-line rows with a round icon. Every row forwards clicks to one optional listener, but
 * only chips change the selected position. Changing selectedPosition rebinds the old and new rows
 * and posts a smooth scroll through the RecyclerView reference held between attach and detach.
 * Each bind method casts the holder's binding to the layout chosen in onCreateViewHolder, so view
 * types and bind branches must stay in step.
 */
package ge.bog.payments.presentation

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import payment.catalog.Category
import com.bumptech.glide.Glide
import app.common.DiffCallbacks
import app.ui.ext.parseColorOrDefault
import app.ui.ext.toHexColor
import app.ui.ext.toTranslucentHexColor
import ge.bog.designsystem.components.chips_thumbnail.ChipThumbnail
import layout.pages.ChipThumbnailBinding
import layout.pages.ImageLayerListItemBinding
import layout.pages.ImageSingleLineItemBinding
import resources.Colors
import resources.Drawables
import androidx.viewbinding.ViewBinding

class PaymentItemsAdapter :
    ListAdapter<Category, PaymentItemsAdapter.PaymentViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Being a fun interface, it can be passed to setListener as a lambda.
     */
    fun interface ItemClickListener {
        fun onItemSelected(item: Category)
    }

    /**
     * Stays null until setListener is called; until then, clicks still run their other steps but
     * reach no callback because of the safe call.
     */
    private var listener: ItemClickListener? = null

    // Redraws the previous and the new selection, then scrolls to the new one
    private var selectedPosition: Int = 0
        set(value) {
            // The old value is captured before assignment so that both rows can be redrawn; for
            // example, moving from 0 to 3 rebinds rows 0 and 3.
            val old = field
            field = value

            if (value != old) {
                notifyItemChanged(old)
                notifyItemChanged(value)
            }
            // Scrolling is requested even when the value is unchanged.
            postScrollTo(value)
        }

    /**
     * Holds a value only while attached, so postScrollTo does nothing when the adapter is
     * detached.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Service and ServiceCategory share one layout; a new Category subclass needs a branch here
     * and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is Category.TopCategory -> TYPE_THUMBNAIL
        is Category.ChildCategory -> TYPE_CHIP
        is Category.ServiceCategory -> TYPE_SINGLE_LINE
        is Category.Service -> TYPE_SINGLE_LINE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        // Only chips receive a selection flag, computed by comparing the bound position with
        // selectedPosition.
        when (val item = getItem(position)) {
            is Category.ChildCategory -> holder.bindChip(item, position == selectedPosition)
            is Category.ServiceCategory -> holder.bindDetail(item)
            is Category.TopCategory -> holder.bindThumbnail(item)
            is Category.Service -> holder.bindImage(item)
        }
    }

    /**
     * The view type decides the binding class that the matching bind method later casts to; a
     * mismatch would throw ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return when (viewType) {
            TYPE_THUMBNAIL -> {
                val binding = ImageLayerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PaymentViewHolder(binding)
            }

            TYPE_CHIP -> {
                val binding = ChipThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PaymentViewHolder(binding)
            }

            TYPE_SINGLE_LINE -> {
                val binding = ImageSingleLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PaymentViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class PaymentViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindChip(item: Category.ChildCategory, isSelected: Boolean) {
            itemView.setOnClickListener {
                // The position is read at click time, not bind time, and clicking the already
                // active chip neither reselects nor notifies the listener.
                if (selectedPosition == adapterPosition) return@setOnClickListener
                // Selection is updated, redrawing the rows and scheduling a scroll, before the
                // listener is called.
                selectedPosition = adapterPosition

                listener?.onItemSelected(item)
            }

            with((binding as ChipThumbnailBinding).thumbnail) {
                setIcon(item.icon, colored = true)
                setTitle(item.categoryName)
                setStateType(if (isSelected) ChipThumbnail.StateType.ACTIVE else ChipThumbnail.StateType.ENABLE)
            }
        }

        fun bindImage(item: Category.Service) {
            itemView.setOnClickListener { listener?.onItemSelected(item) }
            (binding as ImageSingleLineItemBinding).apply {
                this.item.setText(item.categoryName)
                // The placeholder is loaded as a thumbnail request, so it shows until the real
                // icon arrives.
                Glide.with(icon)
                    .load(item.icon)
                    .thumbnail(Glide.with(icon).load(Drawables.iconPlaceholder))
                    .circleCrop()
                    .into(icon)
            }
        }

        fun bindDetail(item: Category.ServiceCategory) {
            itemView.setOnClickListener { listener?.onItemSelected(item) }
            (binding as ImageSingleLineItemBinding).apply {
                this.item.setText(item.categoryName)
                Glide.with(icon)
                    .load(item.icon)
                    .thumbnail(Glide.with(icon).load(Drawables.iconPlaceholder))
                    .circleCrop()
                    .into(icon)
            }
        }

        fun bindThumbnail(item: Category.TopCategory) {
            itemView.setOnClickListener { listener?.onItemSelected(item) }
            with(binding as ImageLayerListItemBinding) {
                this.item.setText(item.categoryName)
                // Without an icon, the background tint and image are cleared so that a recycled
                // view does not keep the previous item's colours or icon.
                if (item.icon == null) {
                    layer.setBackgroundResource(Drawables.iconPlaceholder)
                    layer.setBackgroundTintList(null)
                    icon.setImageDrawable(null)
                } else {
                    Glide.with(icon)
                        .load(item.icon)
                        .circleCrop()
                        .into(icon)

                    // A null colorHex falls through to the theme's icon background colour;
                    // otherwise its translucent form tints the layer.
                    val bgColor = item.colorHex?.toTranslucentHexColor()
                        .parseColorOrDefault(ContextCompat.getColor(root.context, Colors.iconBackground))

                    // The same colorHex in opaque form tints the icon, with iconTint as the
                    // fallback.
                    val iconColor = item.colorHex?.toHexColor()
                        .parseColorOrDefault(ContextCompat.getColor(root.context, Colors.iconTint))

                    layer.backgroundTintList = ColorStateList.valueOf(bgColor)
                    ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(iconColor))
                }
            }
        }
    }

    private fun postScrollTo(position: Int) {
        recyclerView?.let {
            val recycler = it
            // The scroll is queued with post, so it runs after the current call and the item
            // updates just issued.
            it.post { scrollRecyclerTo(recycler, position) }
        }
    }

    private fun scrollRecyclerTo(recycler: RecyclerView, position: Int) {
        recycler.smoothScrollToPosition(position)
    }

    companion object {
        /**
         * View type ids only need to be distinct from each other.
         */
        private const val TYPE_THUMBNAIL = 1
        private const val TYPE_CHIP = 2
        private const val TYPE_SINGLE_LINE = 3
    }
}
