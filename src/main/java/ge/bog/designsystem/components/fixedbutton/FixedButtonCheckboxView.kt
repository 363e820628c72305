package ge.bog.designsystem.components.fixedbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.checkbox.CheckboxView

/**
 * The bottom area of a screen asking for a consent: a checkbox above the main button. The
 * checkbox's words come from the text attribute, followed by linkText as its link;
 * the button's from buttonText.
 */
class FixedButtonCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val checkbox = CheckboxView(context)

    val button = Button(context)

    init {
        orientation = VERTICAL
        val spacing = (8 * resources.displayMetrics.density).toInt()
        setPadding(spacing * 2, spacing, spacing * 2, spacing * 2)
        setBackgroundResource(R.color.ds_surface)
        addView(checkbox, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = spacing })
        val array = context.obtainStyledAttributes(attrs, R.styleable.FixedButtonCheckboxView, defStyleAttr, 0)
        array.getString(R.styleable.FixedButtonCheckboxView_text)?.let {
            checkbox.setTextWithLink(it, array.getString(R.styleable.FixedButtonCheckboxView_linkText))
        }
        button.buttonText = array.getText(R.styleable.FixedButtonCheckboxView_buttonText)
        array.recycle()
    }
}
