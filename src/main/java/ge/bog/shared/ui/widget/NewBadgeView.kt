/*
 * Inflates the currency badge layout into itself at construction, so placing this view places the
 * badge.
 */
package ge.bog.shared.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.shimmer.CurrencyBadgeBinding

class NewBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated views here.
        CurrencyBadgeBinding.inflate(inflater, this, true)

    }
}
