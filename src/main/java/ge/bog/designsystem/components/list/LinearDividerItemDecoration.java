/*
 * Draws a divider Drawable between the items of a RecyclerView whose layout manager is a
 * LinearLayoutManager, in either orientation. getItemOffsets opens a gap before each item except
 * position 0, sized to the drawable's intrinsic height when vertical or its width when horizontal.
 * onDraw paints the drawable into that gap just before each visible child's leading edge. Two
 * optional flags add a divider before position 0 and one at the end of the last visible child.
 */
package ge.bog.designsystem.components.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null turns the decoration off: no offsets and no drawing.
     */
    private Drawable divider;
    private boolean showFirstDivider = false;
    private boolean showLastDivider = false;

    public LinearDividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    public LinearDividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        this(divider);
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException("LinearDividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so each early return below leaves the item with no inset.
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }

        // Position 0 and NO_POSITION (-1, as for an item being removed) get no gap, so space is
        // reserved only between items.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        int left = 0, right = 0, top = 0, bottom = 0, size;
        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();

        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { //horizontal
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // Child index 0 is the first visible child, not necessarily adapter position 0, so the
        // first divider is skipped by adapter position instead.
        int i = 0;

        for (; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // With showFirstDivider set, position 0 also gets a divider above it, in space that no
            // offset reserved.
            if (!showFirstDivider && parent.getChildAdapterPosition(child) < 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // Example: a 2 px divider, child top 100 and top margin 4 give bottom 96 and top
                // 94, exactly the 2 px inset added in getItemOffsets.
                bottom = child.getTop() - params.topMargin;
                top = bottom - size;
            } else { //horizontal
                right = child.getLeft() - params.leftMargin;
                left = right - size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        // show last divider, drawn over the trailing edge of the last child
        if (showLastDivider && childCount > 0) {
            // This is the last attached child, which may not be the adapter's final item while the
            // list is scrolled.
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bounds end at the child's bottom plus its margin and reach size pixels back
                // into the child, with no space reserved.
                bottom = child.getBottom() + params.bottomMargin;
                top = bottom - size;
            } else { // horizontal
                right = child.getRight() + params.rightMargin;
                left = right - size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
