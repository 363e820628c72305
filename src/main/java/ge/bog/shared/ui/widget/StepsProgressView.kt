/*
 * Shows a row of equal-width progress bars, one per step, with a divider between them. setSteps
 * builds the bars and setProgress fills them by position, because the bars are the only children
 * and a child's index is its step index.
 */
package ge.bog.shared.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import widget.ButtonStyle
import widget.StrokeThickness
import androidx.core.content.ContextCompat
import ge.bog.designsystem.components.progressbar.ProgressBarView
import ge.bog.shared.DrawableResourceIds

class StepsProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
{
    init{
        orientation = LinearLayout.HORIZONTAL
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, DrawableResourceIds.stepDivider)
    }
    /**
     * Casts every child, so a view added other than through setSteps makes this throw.
     */
    private fun stepViewAt(step: Int): ProgressBarView = getChildAt(step) as ProgressBarView
    private fun stepCount(): Int = childCount

    /**
     * With four bars and step 2 the values are 100, 100, 50, 0. A step at or past the count fills
     * every bar, and a negative step empties them all.
     */
    fun setProgress(step: Int) {
        repeat(stepCount()) { i ->
            stepViewAt(i).progress = when {
                i < step  -> 100f
                i == step -> 50f
                else      -> 0f
            }
        }
    }

    fun setSteps(steps: Int) {
        // The same count keeps the bars and their progress, and any other count rebuilds every bar
        // at 0.
        if (steps == stepCount()) return
        removeAllViews()
        repeat(steps) {
            addView(
                ProgressBarView(context).apply {
                    layoutParams = generateDefaultLayoutParams().apply {
                        weight = 1f
                        width = 0
                    }
                    this.progress = 0f
                    type = ButtonStyle.POSITIVE
                    progressBarTypeFull = ButtonStyle.POSITIVE
                    progressBarThicknessType = StrokeThickness.THIN
                }
            )
        }
    }
}
