package app.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R
import ge.bog.designsystem.components.list.LinearDividerItemDecoration

/**
 * Divider decoration for linear lists: a line in the divider colour, [ySpaceDp] (a dimension
 * resource) high, between items, and optionally above the first item and below the last.
 *
 * @param context [Context] for resolving the colour and the dimension.
 * @param ySpaceDp Dimension resource giving the divider's height.
 * @param isTopDecorationEnabled Whether to draw a divider above the first item.
 * @param isBottomDecorationEnabled Whether to draw a divider below the last item.
 */
class ListDividerDecoration(
    context: Context,
    @DimenRes ySpaceDp: Int,
    isTopDecorationEnabled: Boolean,
    isBottomDecorationEnabled: Boolean
) : LinearDividerItemDecoration(
    GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.divider))
        setSize(0, context.resources.getDimensionPixelSize(ySpaceDp))
    },
    isTopDecorationEnabled,
    isBottomDecorationEnabled
)
