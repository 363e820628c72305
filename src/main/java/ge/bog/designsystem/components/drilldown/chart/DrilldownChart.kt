package ge.bog.designsystem.components.drilldown.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import wm.DrilldownPieChartRenderer

/**
 * Ring chart of the drilldown component, drawn by [DrilldownPieChartRenderer]. Besides the usual
 * share-of-total angles it keeps percent angles: each entry value is taken as a percent of the
 * full ring, so a single entry of 75 fills three quarters of it.
 */
class DrilldownChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : PieChart(context, attrs, defStyle) {

    /** Colour of the full disc drawn under the slices, seen through gaps and skipped slices. */
    var borderBackgroundColor: Int = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }

    /** Colour of the shadow where a single entry above 100 percent overlaps its own start. */
    var shadowColor: Int = Color.argb(64, 0, 0, 0)
        set(value) {
            field = value
            invalidate()
        }

    /** Sweep of each entry as a percent of the ring, capped so that the ring closes at most once. */
    var percentDrawAngles: FloatArray = FloatArray(0)
        private set

    /** End angle of each entry in [percentDrawAngles]. */
    var percentAbsoluteAngles: FloatArray = FloatArray(0)
        private set

    /** Sum of the entry values, in percent. */
    var totalPercentage: Float = 0f
        private set

    init {
        mRenderer = DrilldownPieChartRenderer(this, mAnimator, mViewPortHandler)
    }

    override fun calcAngles() {
        super.calcAngles()
        val dataSet = mData?.dataSet
        val count = dataSet?.entryCount ?: 0
        val drawAngles = FloatArray(count)
        val absoluteAngles = FloatArray(count)
        var total = 0f
        var end = 0f
        for (i in 0 until count) {
            val percent = Math.abs(dataSet!!.getEntryForIndex(i).value)
            total += percent
            drawAngles[i] = (percent / 100f * maxAngle).coerceAtMost(maxAngle - end)
            end += drawAngles[i]
            absoluteAngles[i] = end
        }
        percentDrawAngles = drawAngles
        percentAbsoluteAngles = absoluteAngles
        totalPercentage = total
    }
}
