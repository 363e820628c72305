package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ge.bog.designsystem.components.list.LinearDividerItemDecoration

/**
 * Divider decorator for linear recycler view layouts.
 *
 *
 * @param divider Divider [android.graphics.drawable.Drawable].
 * @param showFirstDivider Whether to show divider for first item.
 */
class DividerItemDecoration : LinearDividerItemDecoration {

    /**
     * Constructs [DividerItemDecoration].
     *
     *
     * @param context [Context] for creating divider drawable.
     * @param dividerResourceId Resource id for divider drawable.
     * @param showFirstDivider Whether to show divider for first item.
     * @param showLastDivider Whether to show divider for last item.
     */
    constructor(
        context: Context,
        @DrawableRes dividerResourceId: Int,
        showFirstDivider: Boolean,
        showLastDivider: Boolean
    ) : super(
        ContextCompat.getDrawable(context, dividerResourceId), showFirstDivider, showLastDivider
    )

    /**
     * Constructs [DividerItemDecoration].
     *
     *
     * @param divider Divider [android.graphics.drawable.Drawable].
     * @param showFirstDivider Whether to show divider for first item.
     */
    constructor(
        divider: Drawable?,
        showFirstDivider: Boolean,
        showLastDivider: Boolean
    ) : super(divider, showFirstDivider, showLastDivider)
}
