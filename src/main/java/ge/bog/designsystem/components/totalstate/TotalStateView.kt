/*
 * Shows a list of title, amount and currency totals inside a layered card, along with an action
 * button whose enabled and loading states are exposed as properties. Each setItems call rebuilds
 * the list's grid layout for that item count, then passes the items to one shared adapter.
 */
package ge.bog.designsystem.components.totalstate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding5.ButtonListBinding
import extensions.EnabledDelegate
import extensions.LoadingDelegate
import extensions.resolveColor
import ge.bog.designsystem.components.layersandshadows.LayerView
import resources.ColorTokens
import app.resources.DefaultValues
import app.totalstate.TotalStateAdapter
import app.totalstate.TotalStateSpacingDecoration
import java.math.BigDecimal

class TotalStateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LayerView(context, attributeSet, defStyleAttr) {
    /**
     * One adapter instance is reused across setItems calls and only gets new data.
     */
    private val adapter = TotalStateAdapter()
    private val binding = ButtonListBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    var actionButtonEnabled: Boolean by EnabledDelegate(binding.actionButton)
    var actionButtonLoading: Boolean by LoadingDelegate(binding.actionButton)

    init {
        setBackgroundColor(resolveColor(context, ColorTokens.background))
        setLayerStyle(DefaultValues.layerStyle)
    }

    fun setItems(items: List<TotalItem>) {
        setupRecycler(items)
    }

    private fun setupRecycler(items: List<TotalItem>) {
        with(binding) {
            repeat(list.itemDecorationCount) { list.removeItemDecorationAt(it) }
            // A single item takes the full width, otherwise items are laid out in two columns
            val spanCount = if (items.size == 1) 1 else 2
            // An empty list also gets two columns, since only exactly one item switches to a
            // single span.
            list.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            list.adapter = adapter
            list.addItemDecoration(TotalStateSpacingDecoration(context))
        }
        // Items are handed over only after the layout manager and adapter are attached.
        adapter.setItems(items)
    }

    companion object

    /**
     * BigDecimal keeps amounts as exact decimal values.
     */
    data class TotalItem(val title: String, val amount: BigDecimal, val currency: String)
}
