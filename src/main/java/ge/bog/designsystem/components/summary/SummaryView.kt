/*
 * Shows a vertical list of summary rows, one SummaryItemView per SummaryItemModel. setSummaryItems
 * removes existing rows and rebuilds them, so each call replaces the list rather than adding to
 * it. Info-icon taps on every row go through the single listener stored on this view, which is
 * read at tap time.
 */
package ge.bog.designsystem.components.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.ui.binding5.EmptyViewBinding
import resources.ColorIds
import app.resources.DimenAttrs
import app.resources.ImageResources
import summaryitem.SummaryItemView
import app.tint.ColorSource

class SummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = EmptyViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Because this is read only when an icon is tapped, a listener set after setSummaryItems still
     * receives those taps; without one, taps do nothing.
     */
    private var infoIconClickListener: OnInfoIconClickListener? = null

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, ImageResources.summaryBackground)
    }

    private fun onItemInfoClicked(item: SummaryItemModel, position: Int) {
        infoIconClickListener?.onInfoIconClick(item, position)
    }

    /**
     * An empty list leaves the summary with no rows after clearItems.
     */
    fun setSummaryItems(summaryItems: List<SummaryItemModel>) {
        clearItems()
        summaryItems.forEachIndexed { index, item ->
            val view = SummaryItemView(context).apply {
                text = item.text
                title = item.title
                // getColor gives the resource id held by the Default or Negative variant, which is
                // wrapped here as a resource colour.
                titleColor = ColorSource.ResourceColor(item.titleColor.getColor())
                infoIconVisible = item.infoIconVisibility
            }

            // Only the final row matches; with three items, index 2 triggers the padding.
            if (index == summaryItems.size - 1) {
                // The summary itself gets extra bottom padding below its last item
                view.binding.rootContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setPadding(0, 0, 0, resources.getDimensionPixelSize(DimenAttrs.summaryBottomPadding))
                }
            }

            view.binding.infoIcon.setOnClickListener {
                // The captured index is the row's position in the list passed in, so the listener
                // gets the same position as that list.
                onItemInfoClicked(item, index)
            }
            addView(view)
        }
    }

    fun clearItems() {
        removeAllViews()
    }

    fun setOnInfoIconClickListener(listener: OnInfoIconClickListener) {
        this.infoIconClickListener = listener
    }


    interface OnInfoIconClickListener {
        fun onInfoIconClick(summaryItemModel: SummaryItemModel, position: Int)
    }

    data class SummaryItemModel(
        val text: String?,
        val title: String?,
        val titleColor: TitleColor = TitleColor.Default(),
        val infoIconVisibility: Boolean = false,
    )

    /**
     * Only two variants exist, and each returns the colour id it was built with, defaulting to its
     * own ColorIds entry.
     */
    sealed class TitleColor(private val color: Int) {

        data class Default(private val color: Int = ColorIds.defaultTitleColor) : TitleColor(color) {
            override fun getColor(): Int = color
        }

        data class Negative(private val color: Int = ColorIds.negativeTitleColor) : TitleColor(color) {
            override fun getColor(): Int = color
        }

        abstract fun getColor(): Int
    }
}
