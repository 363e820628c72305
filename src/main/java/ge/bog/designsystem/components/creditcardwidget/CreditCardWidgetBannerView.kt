package ge.bog.designsystem.components.creditcardwidget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.creditcard.CreditCardInfo
import app.tint.setImage
import ge.bog.businessbank.R

/**
 * A banner for one card (e.g. the card being ordered): the card picture, the card's name, a title
 * under it (e.g. the order type), a status text in its own colour (e.g. the fee) and a mark when
 * the card is digital.
 */
class CreditCardWidgetBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val cardImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = true
    }
    private val nameView = text(16f, R.color.ds_text_dark, bold = true)
    private val titleView = text(14f, R.color.ds_text_secondary)
    private val statusView = text(14f, R.color.ds_text_dark)
    private val digitalMark = text(12f, R.color.ds_text_secondary, bold = true).apply {
        setText(R.string.digital_card)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        addView(cardImage, LayoutParams(dp(72), LayoutParams.WRAP_CONTENT).apply { marginEnd = dp(12) })
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(nameView)
            addView(titleView)
            addView(statusView)
            addView(digitalMark)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        digitalMark.visibility = GONE
    }

    val nameText: CharSequence get() = nameView.text
    val titleText: CharSequence get() = titleView.text
    val statusText: CharSequence get() = statusView.text

    /** Shows [info]: its image, name, card title and info text (coloured by infoColor when set). */
    fun setInfoData(info: CreditCardInfo) {
        cardImage.setImage(info.image)
        show(nameView, info.cardName)
        show(titleView, info.cardTitle)
        show(statusView, info.infoText)
        statusView.setTextColor(info.infoColor ?: ContextCompat.getColor(context, R.color.ds_text_dark))
        digitalMark.visibility = if (info.isDigital) VISIBLE else GONE
    }

    private fun show(view: TextView, value: CharSequence?) {
        view.text = value
        view.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun text(sizeSp: Float, colorRes: Int, bold: Boolean = false) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(ContextCompat.getColor(context, colorRes))
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    private fun dp(value: Int): Int = (value * density).toInt()
}
