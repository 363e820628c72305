/*
 * Gives each grid cell symmetric insets. A lone item gets large side padding, while multiple items
 * get half the small padding per side, so neighbours sit one small padding apart. Vertically every
 * cell gets half the large padding top and bottom.
 */
package app.totalstate

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenAttrs

/**
 * [RecyclerView.ItemDecoration] for spacing total state item in grid.
 */
class TotalStateSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Dimensions are looked up on every call, once per item.
        val horizontalPaddingLarge = context.resources.getDimension(DimenAttrs.paddingLarge)
        val horizontalPaddingSmall = context.resources.getDimension(DimenAttrs.paddingSmall)
        val defaultSpacing = context.resources.getDimension(DimenAttrs.paddingLarge).toInt() / 2

        // Requires an attached adapter, since the !! throws without one.
        if (parent.adapter!!.itemCount == 1) {
            outRect.set(
                horizontalPaddingLarge.toInt(),
                defaultSpacing,
                horizontalPaddingLarge.toInt(),
                defaultSpacing,
            )
        } else {
            outRect.set(
                horizontalPaddingSmall.toInt() / 2,
                defaultSpacing,
                horizontalPaddingSmall.toInt() / 2,
                defaultSpacing,
            )
        }
    }
}
