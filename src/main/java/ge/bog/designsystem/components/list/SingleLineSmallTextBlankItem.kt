/*
 * Shows one label inside a fixed-height frame. The label's text is read from XML attributes, and
 * its text appearance switches between enabled and disabled styles whenever the view's drawable
 * state changes.
 */
package ge.bog.designsystem.components.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import app.ui.binding5.LabelBinding2
import app.tint.TextContentDelegate
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ResourceIds

class SingleLineSmallTextBlankItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LabelBinding2 = LabelBinding2.inflate(LayoutInflater.from(context), this)
    private val textProperty = TextContentDelegate(binding.label)
    var text: CharSequence? by this.textProperty

    init {
        context.obtainStyledAttributes(
            attrs,
            ResourceIds.SingleLineSmallTextBlankItem,
            0,
            0,
        ).apply {
            // When the attribute is absent, getText returns null and the label stays empty;
            // recycle must follow the read.
            this@SingleLineSmallTextBlankItem.text = getText(ResourceIds.SingleLineSmallTextBlankItem_text)
            recycle()
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val states = this.drawableState
        // drawableState includes state_enabled only while the view is enabled, so disabling the
        // frame restyles the label.
        if (states.contains(android.R.attr.state_enabled)) {
            TextViewCompat.setTextAppearance(binding.label, DefaultValues.textAppearanceEnabled)
        } else {
            TextViewCompat.setTextAppearance(binding.label, DefaultValues.textAppearanceDisabled)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to the dimension with EXACTLY whatever the parent requested, so
        // wrap_content and match_parent both give the same height; width passes through unchanged.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(
                    DimenAttrs.singleLineSmallItemHeight,
                ),
                View.MeasureSpec.EXACTLY,
            ),
        )
    }
}
