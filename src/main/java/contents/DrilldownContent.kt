package contents

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.hilt.loans.AmountFormatter
import app.ui.binding5.ChartCardBinding
import app.ui.binding5.DrilldownChartBinding
import app.ui.binding5.DrilldownChartBinding2
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import drilldown.DrilldownData
import ge.bog.designsystem.components.drilldown.DrilldownView
import ge.bog.designsystem.components.drilldown.chart.DrilldownChart
import java.math.BigDecimal

/**
 * What a [DrilldownView] shows, one kind per `type` attribute: the ring [chart] of a node's
 * segments, each drawn as its percent of the node's amount, and a title. Selecting a slice reports
 * its segment to [listener] and shows that segment's details until the selection is cleared.
 */
sealed class DrilldownContent<B : ViewBinding>(
    protected val binding: B,
    protected val chart: DrilldownChart,
    private val drilldownTextAppearance: Int
) {

    var listener: DrilldownView.DrilldownListener? = null

    /** The node shown; its segments become the slices. */
    var data: DrilldownData? = null
        set(value) {
            field = value
            chart.data = value?.let { toPieData(it) }
            chart.highlightValues(null)
            showDetails(value)
            chart.invalidate()
        }

    abstract var title: CharSequence?

    /** Width the content's layout fixes in pixels, or MATCH_PARENT where it fixes none. */
    val width: Int
        get() = fixedSize(binding.root.layoutParams?.width)

    /** Height the content's layout fixes in pixels, or MATCH_PARENT where it fixes none. */
    val height: Int
        get() = fixedSize(binding.root.layoutParams?.height)

    init {
        chart.setOnTouchListener(SliceTouchListener())
    }

    /** Highlights the slice at [index] and reports its segment; a negative index clears the selection. */
    private fun select(index: Int) {
        val segment = data?.segments?.getOrNull(index)
        if (segment == null) {
            chart.highlightValues(null)
            showDetails(data)
            return
        }
        chart.highlightValues(arrayOf(Highlight(index.toFloat(), 0)))
        showDetails(segment)
        listener?.onItemSelected(segment)
    }

    /** A tap on the ring selects the slice under it; a tap in the hole or outside the ring clears the selection. */
    private inner class SliceTouchListener : android.view.View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: android.view.View, event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                select(sliceAt(event.x, event.y))
                view.performClick()
            }
            return data != null
        }

        private fun sliceAt(x: Float, y: Float): Int {
            val box = chart.circleBox
            val dx = x - box.centerX()
            val dy = y - box.centerY()
            val distance = Math.hypot(dx.toDouble(), dy.toDouble())
            if (distance > chart.radius || distance < chart.radius * chart.holeRadius / 100f) return -1
            // Angles grow clockwise on screen from the chart's rotation angle, where the first slice starts.
            val angle = ((Math.toDegrees(Math.atan2(dy.toDouble(), dx.toDouble())) - chart.rotationAngle) % 360 + 360) % 360
            return chart.percentAbsoluteAngles.indexOfFirst { angle < it }
        }
    }

    /** Shows the details of [node]: the selected segment, or the whole node when none is. */
    protected abstract fun showDetails(node: DrilldownData?)

    protected fun applyTextAppearance(view: TextView) {
        // The default is the theme attribute, which names the style to use.
        val style = if (view.resources.getResourceTypeName(drilldownTextAppearance) == "attr") {
            TypedValue().takeIf { view.context.theme.resolveAttribute(drilldownTextAppearance, it, true) }?.resourceId
        } else {
            drilldownTextAppearance
        }
        style?.let { TextViewCompat.setTextAppearance(view, it) }
    }

    /** Draws the ring [bandWidthRes] wide; a selected slice grows outwards by [selectionShift] pixels. */
    protected fun setRingWidth(@DimenRes bandWidthRes: Int, selectionShift: Int) {
        val band = chart.resources.getDimensionPixelSize(bandWidthRes)
        chart.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (chart.radius > band) chart.holeRadius = 100f * (chart.radius - band) / chart.radius
        }
        ringSelectionShift = selectionShift
    }

    /** Pixels a selected slice grows outwards, once the ring width is set; the chart's default before. */
    private var ringSelectionShift: Int? = null

    protected fun formatAmount(node: DrilldownData?): String? =
        node?.let { AmountFormatter.formatAmount(BigDecimal.valueOf(it.amount.value), it.amount.currency) }

    private fun toPieData(node: DrilldownData): PieData {
        val total = node.amount.value
        val entries = node.segments.map { segment ->
            PieEntry(if (total == 0.0) 0f else (segment.amount.value / total * 100).toFloat())
        }
        val dataSet = PieDataSet(entries).apply {
            setColors(node.segments.map { ContextCompat.getColor(chart.context, it.colorResId) })
            ringSelectionShift?.let { setSelectionShift(it.toFloat()) }
        }
        return PieData(dataSet)
    }

    private fun fixedSize(size: Int?): Int =
        if (size == null || size < 0) ViewGroup.LayoutParams.MATCH_PARENT else size

    /** Title above the chart and the description of the node or selected segment below it. */
    class Simple(
        binding: DrilldownChartBinding,
        drilldownTextAppearance: Int
    ) : DrilldownContent<DrilldownChartBinding>(binding, binding.chart, drilldownTextAppearance) {

        init {
            applyTextAppearance(binding.titleText)
            applyTextAppearance(binding.subtitleText)
        }

        override var title: CharSequence?
            get() = binding.titleText.text
            set(value) {
                binding.titleText.text = value
            }

        override fun showDetails(node: DrilldownData?) {
            binding.subtitleText.text = node?.description
        }
    }

    /**
     * The chart alone, [barMinWidth] thick. With no text view of its own, the title and the
     * selected segment's title are given as the chart's content description.
     */
    class Extended(
        binding: DrilldownChartBinding2,
        drilldownTextAppearance: Int,
        @DimenRes barMinWidth: Int
    ) : DrilldownContent<DrilldownChartBinding2>(binding, binding.chart, drilldownTextAppearance) {

        private var chartTitle: CharSequence? = null

        init {
            setRingWidth(barMinWidth, 0)
        }

        override var title: CharSequence?
            get() = chartTitle
            set(value) {
                chartTitle = value
                chart.contentDescription = value
            }

        override fun showDetails(node: DrilldownData?) {
            chart.contentDescription = if (node == null || node == data) chartTitle else node.title
        }
    }

    /**
     * A card: the title, the ring [barMinWidth] thick whose selected slice grows to [barMaxWidth],
     * and the amount of the node or selected segment.
     */
    open class Card(
        binding: ChartCardBinding,
        drilldownTextAppearance: Int,
        @DimenRes barMinWidth: Int,
        @DimenRes barMaxWidth: Int
    ) : DrilldownContent<ChartCardBinding>(binding, binding.chart, drilldownTextAppearance) {

        init {
            applyTextAppearance(binding.titleText)
            applyTextAppearance(binding.valueText)
            setRingWidth(barMinWidth, selectionShift(barMinWidth, barMaxWidth))
        }

        override var title: CharSequence?
            get() = binding.titleText.text
            set(value) {
                binding.titleText.text = value
            }

        override fun showDetails(node: DrilldownData?) {
            binding.valueText.text = formatAmount(node)
        }
    }

    /** The card of [Card] describing the node or selected segment in words instead of its amount. */
    class CardAlternate(
        binding: ChartCardBinding,
        drilldownTextAppearance: Int,
        @DimenRes barMinWidth: Int,
        @DimenRes barMaxWidth: Int
    ) : Card(binding, drilldownTextAppearance, barMinWidth, barMaxWidth) {

        override fun showDetails(node: DrilldownData?) {
            binding.valueText.text = node?.description
        }
    }

    protected fun selectionShift(@DimenRes barMinWidth: Int, @DimenRes barMaxWidth: Int): Int =
        chart.resources.getDimensionPixelSize(barMaxWidth) - chart.resources.getDimensionPixelSize(barMinWidth)
}
