package ge.bog.designsystem.components.fixedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import fixedbutton.FixedButtonType
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.chips.ChipGroup

/**
 * The area fixed at the bottom of a screen: the main button, with an optional delete (clear)
 * button beside it, and above it either an information line or the sign-level chips, as the
 * fixed button type says.
 */
class FixedButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    @get:JvmName("chipGroupView")
    val chipGroup = ChipGroup(context)

    private val informationView = TextView(context)

    private val buttons = LinearLayout(context).apply { orientation = HORIZONTAL }

    /**
     * A secondary button beside the main one; it shows once it has a click listener.
     */
    val deleteButton = Button(context)

    @get:JvmName("mainButton")
    val button = Button(context)

    @get:JvmName("getFixedButtonTypeValue")
    @set:JvmName("setFixedButtonTypeValue")
    var fixedButtonType: FixedButtonType = FixedButtonType.EMPTY_BUTTON
        set(value) {
            field = value
            chipGroup.visibility = if (value == FixedButtonType.SIGN_BUTTON) View.VISIBLE else View.GONE
            informationView.visibility = if (value == FixedButtonType.INFORMATION_TEXT) View.VISIBLE else View.GONE
        }

    init {
        orientation = VERTICAL
        val padding = dp(16)
        setPadding(padding, dp(8), padding, padding)
        setBackgroundResource(R.color.ds_surface)
        addView(chipGroup, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(8) })
        addView(informationView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { bottomMargin = dp(8) })
        buttons.addView(deleteButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginEnd = dp(8) })
        buttons.addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(buttons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        deleteButton.visibility = View.GONE
        // The delete button's word (it deletes the picked documents or a filter's values), unless the screen gives it another.
        deleteButton.buttonText = context.getText(R.string.delete)
        fixedButtonType = FixedButtonType.EMPTY_BUTTON
        // The layout names the main button's word with the Button's own buttonText attribute.
        val array = context.obtainStyledAttributes(attrs, R.styleable.Button)
        array.getText(R.styleable.Button_buttonText)?.let { button.buttonText = it }
        array.recycle()
        // A signing layout names the sign type, whose chips the screen adds and reads.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.FixedButtonView)
        fixedButtonType = FixedButtonType.values()[typeArray.getInt(R.styleable.FixedButtonView_fixedButtonType, 0)]
        typeArray.recycle()
    }

    fun getButton(): Button = button

    /** The area's click is also a tap on its main button, which takes the taps inside the area. */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        button.setOnClickListener(listener?.let { OnClickListener { listener.onClick(this) } })
    }

    fun getChipGroup(): ChipGroup = chipGroup

    fun setFixedButtonType(type: FixedButtonType) {
        fixedButtonType = type
    }

    /**
     * The text of the information line shown with [FixedButtonType.INFORMATION_TEXT].
     */
    fun setInformationText(text: CharSequence?) {
        informationView.text = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        deleteButton.visibility = if (deleteButton.hasOnClickListeners()) View.VISIBLE else View.GONE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun dp(value: Int): Int = (value * density + 0.5f).toInt()
}
