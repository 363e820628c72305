/*
 * A LinearLayout row for picking a currency that inflates an image pair into itself and uses the
 * currency-select background. setCurrency resets the row: it clears the label, sets its start
 * margin and hides the left icon, so the row shows text and the right icon only. setCurrencyState
 * reads the right icon as the up/down chevron.
 */
package ge.bog.designsystem.components.currencyButton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.ui.binding5.ImagePairBinding
import app.resources.DimenAttrs
import app.resources.ImageResources

class CurrencySelectItem : LinearLayout {
	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	/**
	 * Inflating with this as the parent puts the pair's views inside this item; it runs before the
	 * init block, in declaration order.
	 */
	private val binding = ImagePairBinding.inflate(LayoutInflater.from(context), this)

	init {
		setBackgroundResource(ImageResources.currencySelectItemBackground)
	}

	fun setCurrency(currencySelectModel: CurrencySelectModel) {
		binding.labelText.text = null
		binding.labelText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
			marginStart = context.resources.getDimensionPixelSize(DimenAttrs.currencyTextMarginStart)
		}
		// This second margin update runs last, so the label keeps the no-flag margin.
		binding.labelText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
			marginStart = context.resources.getDimensionPixelSize(DimenAttrs.currencyTextMarginStartNoFlag)
		}
		binding.leftIcon.visibility = View.GONE
	}

	fun setCurrencyState(state: CurrencySelectState) {
		val chevronUpDown = binding.rightIcon
		// No state subtypes exist, so no state can be applied.
		throw NullPointerException()
	}


	class CurrencySelectModel
	abstract class CurrencySelectState
}
