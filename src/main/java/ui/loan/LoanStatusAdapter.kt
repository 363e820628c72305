/*
 * Shows GarreZo items as action cards in a RecyclerView, and ListAdapter diffs list updates. Each
 * bind first resets the card's data from the item: texts, status color, a default thumbnail, the
 * footer icon, the selection radio and an optional dot badge. Next it either loads the item's icon
 * through Glide, swapping in a tinted oval icon at each loading stage, or sets the illustration
 * URL. Clicks go to onItemClickListener, which is read at click time.
 */
package ui.loan

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.loan7.GarreZo
import app.resources.ids.ColorIds
import app.resources.ids.Dimens
import app.resources.ids.ResourceIdGroupSix
import app.tint.ColorSource
import app.tint.ImageSource
import app.ui.binding3.ActionCardBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import ui.badge.Badge
import ui.badge.ThumbnailType

class LoanStatusAdapter(
    private val showNewBadge: Boolean = false
) : ListAdapter<GarreZo, LoanStatusAdapter.LoanStatusViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Read when a click happens, so it can be set after binding. While it is null, clicks do
     * nothing.
     */
    var onItemClickListener: ((GarreZo) -> Unit)? = null
    /**
     * Read only during bind, so a change reaches existing cards only after they are bound again.
     */
    var selectionEnabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanStatusViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActionCardBinding.inflate(inflater, parent, false)
        return LoanStatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoanStatusViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class LoanStatusViewHolder(
        private val binding: ActionCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps the pending Glide request for this holder so a later bind can cancel it.
         */
        private var iconTarget: CustomTarget<Drawable>? = null

        fun bind(item: GarreZo) {
            val card = binding.card
            // Cancels the previous item's icon load so a late result cannot land on a recycled
            // card that now shows another item.
            iconTarget?.let { Glide.with(card).clear(it) }
            iconTarget = null
            // Every bind resets image, thumbnail type and tints, so an icon from the previous item
            // does not stay when the new item has no icon and no illustration.
            card.data = card.data.copy(
                title = item.title,
                subtitle = item.subtitle,
                description = item.statusDescription,
                descriptionColor = ColorSource.ResourceColor(item.status.color),
                image = ImageSource.ColorResSource(Dimens.loan_thumbnail),
                thumbnailType = ThumbnailType.THUMBNAIL_4_3_BIG,
                imageTintColor = null,
                backgroundTintColor = null,
                showFooterIcon = !item.isInProgress,
                showSelectionRadio = selectionEnabled,
                accessibilityHint = card.context.getString(ResourceIdGroupSix.a11y_hint_show_status),
                badge = if (showNewBadge) {
                    // showNewBadge is fixed per adapter, so either every card gets the dot badge
                    // or none does.
                    Badge.DotBadge
                } else {
                    null
                }
            )

            // An icon takes priority over an illustration. When both are null, the default loan
            // thumbnail set above stays in place.
            when {
                item.icon != null -> {
                    iconTarget = Glide.with(card)
                        .load(item.icon)
                        .into(object : CustomTarget<Drawable>() {
                            // Without an error drawable the card keeps whatever image it already
                            // shows.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                if (errorDrawable != null) {
                                    card.data = card.data.copy(
                                        image = ImageSource.ThumbnailResultImpl(errorDrawable),
                                        thumbnailType = ThumbnailType.OVAL_ICON,
                                        backgroundTintColor = ColorSource.ResourceColor(ColorIds.icon_background),
                                        imageTintColor = ColorSource.ResourceColor(ColorIds.icon_tint)
                                    )
                                }
                            }

                            override fun onLoadStarted(placeholder: Drawable?) {
                                if (placeholder != null) {
                                    card.data = card.data.copy(
                                        image = ImageSource.ThumbnailResultImpl(placeholder),
                                        thumbnailType = ThumbnailType.OVAL_ICON,
                                        backgroundTintColor = ColorSource.ResourceColor(ColorIds.icon_background),
                                        imageTintColor = ColorSource.ResourceColor(ColorIds.icon_tint)
                                    )
                                }
                            }

                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                card.data = card.data.copy(
                                    image = ImageSource.ThumbnailResultImpl(resource),
                                    thumbnailType = ThumbnailType.OVAL_ICON,
                                    backgroundTintColor = ColorSource.ResourceColor(ColorIds.icon_background),
                                    imageTintColor = ColorSource.ResourceColor(ColorIds.icon_tint)
                                )
                            }

                            // Nothing to undo here, because the next bind rewrites the card data
                            // anyway.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }

                item.illustration != null -> {
                    // Unlike the icon path, this keeps the 4:3 big thumbnail and the null tints
                    // set above.
                    card.data = card.data.copy(image = ImageSource.UrlImage(item.illustration))
                }
            }

            // A new listener each bind captures this item, so a recycled card reports the item it
            // shows now.
            card.setOnClickListener {
                onItemClickListener?.invoke(item)
            }
        }
    }
}
