/*
 * Builds one of four chart layouts chosen by a styled integer type and forwards its public
 * properties to the content object wrapping that layout. The init block reads the styled
 * attributes, inflates the chosen binding into this LinearLayout, then sets the title, recycling
 * the attributes in every case. Listener, data and title have no backing fields and read and write
 * content directly, and onMeasure sizes the view from content's width and height.
 */
package ge.bog.designsystem.components.drilldown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import contents.DrilldownContent
import app.ui.binding5.ChartCardBinding
import app.ui.binding5.DrilldownChartBinding
import app.ui.binding5.DrilldownChartBinding2
import drilldown.DrilldownData
import app.resources.AttrIds
import app.resources.DefaultValues
import resources.R

class DrilldownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in init; the when either sets it or throws, so every constructed view has one.
     */
    private var content: DrilldownContent<*>

    var listener: DrilldownListener?
        get() = content.listener
        set(listener) {
            content.listener = listener
        }

    var data: DrilldownData?
        get() = content.data
        set(value) {
            content.data = value
        }

    var title: CharSequence?
        get() = content.title
        set(value) {
            content.title = value
        }

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.Drilldown, 0, 0)

        try {
            val inflater = LayoutInflater.from(context)
            // Read as resource ids, not pixel sizes, and passed on unresolved; barMaxWidth is used
            // only by the two card types.
            val barMinWidth = ta.getResourceId(
                R.styleable.Drilldown_barMinWidth, DefaultValues.barMinWidth
            )
            val barMaxWidth = ta.getResourceId(
                R.styleable.Drilldown_barMaxWidth, DefaultValues.barMaxWidth
            )
            val type = ta.getInt(R.styleable.Drilldown_type, 0)
            val btnTextAppearance = ta.getResourceId(
                R.styleable.Drilldown_drilldownTextAppearance, AttrIds.drilldownTextAppearance
            )

            // 0 gives Simple, 1 Extended, 2 Card, 3 CardAlternate; 2 and 3 inflate the same
            // ChartCardBinding. Any other value throws and aborts construction.
            content = when (type) {
                0 -> DrilldownContent.Simple(
                    binding = DrilldownChartBinding.inflate(inflater, this, true),
                    drilldownTextAppearance = btnTextAppearance
                )

                1 -> DrilldownContent.Extended(
                    binding = DrilldownChartBinding2.inflate(inflater, this, true),
                    drilldownTextAppearance = btnTextAppearance,
                    barMinWidth = barMinWidth
                )

                2 -> DrilldownContent.Card(
                    binding = ChartCardBinding.inflate(inflater, this, true),
                    drilldownTextAppearance = btnTextAppearance,
                    barMinWidth = barMinWidth,
                    barMaxWidth = barMaxWidth
                )

                3 -> DrilldownContent.CardAlternate(
                    binding = ChartCardBinding.inflate(inflater, this, true),
                    drilldownTextAppearance = btnTextAppearance,
                    barMinWidth = barMinWidth,
                    barMaxWidth = barMaxWidth
                )

                else -> throw IllegalStateException("Unknown Button type")
            }

            try {
                // Set after content exists because the title setter writes into it; if the call
                // throws UnsupportedOperationException, the title stays as content left it.
                title = ta.getNonResourceString(R.styleable.Drilldown_drilldownTitle)
            } catch (e: UnsupportedOperationException) {
                // The title is left unset
            }
        } finally {
            // In finally so the array is recycled even when an unknown type throws.
            ta.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            if (content.width != LayoutParams.MATCH_PARENT) {
                MeasureSpec.makeMeasureSpec(content.width, MeasureSpec.EXACTLY)
            } else {
                widthMeasureSpec
            },
            if (content.height != LayoutParams.MATCH_PARENT) {
                MeasureSpec.makeMeasureSpec(content.height, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }

    /**
     * Type of content.listener, exposed through the listener property; onItemSelected receives a
     * DrilldownData item.
     */
    interface DrilldownListener {
        fun onItemSelected(item: DrilldownData)
    }


}
