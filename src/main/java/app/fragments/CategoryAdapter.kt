/*
 * Shows payment categories and services in a RecyclerView, using one of three row layouts for each
 * Category subtype. getItemViewType maps each item to a type constant, onCreateViewHolder inflates
 * the binding for that type, and onBindViewHolder calls a CategoryViewHolder bind method that
 * casts the binding back to that same layout class, so these three mappings must stay in step.
 * Every row sends its click to the one listener the adapter holds, which is read when the click
 * happens.
 */
package app.fragments

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import payment.catalog.Category
import payment.catalog.SearchedCategory
import app.common.DiffCallbacks
import designsystem.Colors
import designsystem.Drawables
import ge.bog.payments.presentation.PaymentItemsAdapter.ItemClickListener
import layout.pages.ImageLayerListItemBinding
import layout.pages.ImageSingleLineItemBinding
import layout.pages.LayerListItemBinding
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBinding
import app.ui.ext.parseColorOrDefault
import app.ui.ext.toHexColor
import app.ui.ext.toTranslucentHexColor

class CategoryAdapter : ListAdapter<Category, CategoryAdapter.CategoryViewHolder>(DiffCallbacks.itemCallback()) {

    companion object {
        /**
         * These are view type ids; SERVICE_TYPE and CHILD_CATEGORY_TYPE are different ids but
         * inflate the same single-line layout.
         */
        private const val SERVICE_CATEGORY_TYPE = 1
        private const val SERVICE_TYPE = 2
        private const val CHILD_CATEGORY_TYPE = 3
        private const val TOP_CHILD_CATEGORY_TYPE = 4
    }

    /**
     * Stays null until setItemClickListener is called; clicks before then do nothing, because each
     * handler uses a safe call.
     */
    private var listener: ItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // ServiceCategory, and any other subtype not listed, falls to the else branch and gets
        // type 1, the layer-list row.
        return when (item) {
            is Category.Service -> SERVICE_TYPE
            is Category.ChildCategory -> CHILD_CATEGORY_TYPE
            is Category.TopCategory -> TOP_CHILD_CATEGORY_TYPE
            else -> SERVICE_CATEGORY_TYPE
        }
    }

    /**
     * Flattens the search results in order, putting each parent category before its child
     * services; for A with services a1 and a2, and B with none, the list becomes A, a1, a2, B.
     * ListAdapter then diffs it against the current list through DiffCallbacks.itemCallback.
     */
    fun showSearchResults(searchedCategories: List<SearchedCategory>) {
        val categories: MutableList<Category> = ArrayList()

        searchedCategories.forEach { oCategory ->
            categories.add(oCategory.serviceCategory)
            oCategory.childServices.forEach { service ->
                categories.add(service)
            }
        }

        submitList(categories)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is Category.ServiceCategory -> holder.bindServiceCategory(item)
            is Category.ChildCategory -> holder.bindChildCategory(item)
            is Category.TopCategory -> holder.bindChildCategoryWithColors(item)
            is Category.Service -> holder.bindService(item)
        }
    }

    /**
     * Throws IllegalArgumentException for any type outside the four constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder = when (viewType) {
        SERVICE_CATEGORY_TYPE -> CategoryViewHolder(
            LayerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        SERVICE_TYPE -> CategoryViewHolder(
            ImageSingleLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        CHILD_CATEGORY_TYPE -> CategoryViewHolder(
            ImageSingleLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        TOP_CHILD_CATEGORY_TYPE -> CategoryViewHolder(
            ImageLayerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> throw IllegalArgumentException("Unknown view type")
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    inner class CategoryViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindServiceCategory(serviceCategory: Category.ServiceCategory) {
            // The cast holds only because type 1 inflates LayerListItemBinding; here the click
            // goes on the layer view, not the root.
            val parent = binding as LayerListItemBinding
            parent.text.text = serviceCategory.categoryName
            parent.layer.setOnClickListener { listener?.onItemSelected(serviceCategory) }
        }

        fun bindService(service: Category.Service) {
            val parent = binding as ImageSingleLineItemBinding
            parent.item.text = service.categoryName
            // Glide shows the placeholder drawable as a thumbnail while the icon loads, then crops
            // the result to a circle.
            Glide.with(parent.icon)
                .load(service.icon)
                .thumbnail(com.bumptech.glide.Glide.with(parent.icon).load(Drawables.placeholderBackground))
                .circleCrop()
                .into(parent.icon)
            parent.root.setOnClickListener { listener?.onItemSelected(service) }
        }

        fun bindChildCategory(childCategory: Category.ChildCategory) {
            val parent = binding as ImageSingleLineItemBinding
            parent.item.text = childCategory.categoryName
            Glide.with(parent.icon)
                .load(childCategory.icon)
                .thumbnail(com.bumptech.glide.Glide.with(parent.icon).load(Drawables.placeholderBackground))
                .circleCrop()
                .into(parent.icon)
            parent.root.setOnClickListener { listener?.onItemSelected(childCategory) }
        }

        fun bindChildCategoryWithColors(childCategory: Category.TopCategory) {
            val parent = binding as ImageLayerListItemBinding
            parent.item.text = childCategory.categoryName

            val context = parent.root.context

            // Rows are recycled, so the null branch undoes what the icon branch sets: it restores
            // the placeholder background, drops any tint, and cancels a pending Glide load before
            // clearing the image, so an earlier request cannot fill this row later.
            if (childCategory.icon == null) {
                parent.layer.setBackgroundResource(Drawables.placeholderBackground)
                parent.layer.backgroundTintList = null
                Glide.with(parent.icon).clear(parent.icon)
                parent.icon.setImageDrawable(null)
            } else {
                Glide.with(parent.icon)
                    .load(childCategory.icon)
                    .circleCrop()
                    .into(parent.icon)

                // The background and icon colours both come from colorHex, the background through
                // its translucent form and the icon through its plain hex form; when colorHex is
                // null, the safe call passes null to parseColorOrDefault together with the theme
                // colour.
                val defaultBackground = androidx.core.content.ContextCompat.getColor(context, Colors.defaultIconBackground)
                val backgroundColor = childCategory.colorHex?.toTranslucentHexColor().parseColorOrDefault(
                    defaultBackground
                )

                val defaultIconColor = androidx.core.content.ContextCompat.getColor(context, Colors.defaultIconTint)
                val iconColor = childCategory.colorHex?.toHexColor().parseColorOrDefault(defaultIconColor)

                // The layer keeps its current background drawable here; only its tint is replaced.
                parent.layer.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                ImageViewCompat.setImageTintList(
                    parent.icon,
                    ColorStateList.valueOf(iconColor)
                )
            }
            // The whole row, not only the icon, reports the TopCategory when clicked.
            parent.root.setOnClickListener { listener?.onItemSelected(childCategory) }
        }
    }
}
