package app.ui.ext

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

/**
 * A full-width one-pixel line to put between the rows [parent] lists.
 */
fun createDivider(parent: View): View =
    View(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        setBackgroundColor(Color.parseColor("#1F000000"))
    }
