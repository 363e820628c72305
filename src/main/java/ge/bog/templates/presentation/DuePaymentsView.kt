/*
 * Draws a layered card that summarises due template payments with their icons, the total in GEL, a
 * count badge and a pay text button. The button list layout is inflated into this view the first
 * time either setter touches binding, so the card has no content until one of them is called.
 */
package ge.bog.templates.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import design.BackgroundResources
import app.resources.DefaultValues
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttonlist.ButtonListView
import ge.bog.designsystem.components.layersandshadows.LayerView
import money.Money
import bindings2.ButtonListBinding
import app.payment.TemplateDebtResult
import java.math.BigDecimal

class DuePaymentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LayerView(context, attrs, defStyleAttr) {

    private val binding by lazy { ButtonListBinding.inflate(LayoutInflater.from(context), this) }

    init {
        applyLayerStyle()
    }

    private fun applyLayerStyle() {
        setLayerStyle(DefaultValues.DEFAULT)
        setBackgroundResource(BackgroundResources.BACKGROUND)
    }

    /**
     * Also switches the list to text-button mode, so this call decides the button's look as well
     * as its action.
     */
    fun setOnButtonClickListener(onClick: () -> Unit) {
        binding.buttonList.setType(ButtonListView.ButtonType.TEXT_BUTTON)
        binding.buttonList.setButtonText(context.getString(R.string.due_payments_pay))
        binding.buttonList.setOnButtonClicked(onClick)
    }

    fun setDebtItems(items: List<TemplateDebtResult>) {
        binding.buttonList.apply {
            setThumbnail {
                // Null icons become empty strings, which keeps one URL entry per item.
                setIconUrls(items.map { it.icon.orEmpty() })
            }
            // A missing debt amount counts as zero: amounts 10.50, null and 4.25 give 14.75 GEL,
            // with a badge of 3.
            var totalSum = BigDecimal.valueOf(0L)
            items.forEach {
                totalSum = totalSum.add(it.debtAmount ?: BigDecimal.ZERO)
            }
            setBottomText(Money(totalSum, "GEL").format())
            setBadgeCount(items.size)
        }
    }
}
