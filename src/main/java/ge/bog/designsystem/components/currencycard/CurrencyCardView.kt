/*
 * A pressable layered card that shows a currency name and three rates over an inflated
 * change-badge layout. Each public text or rate property is backed by a delegate that writes
 * straight into one view of the binding, so setting a property updates the card. The look is set
 * once in init and then reset on every drawable-state change, where background and layer style
 * switch together between pressed and default.
 */
package ge.bog.designsystem.components.currencycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding5.ChangeBadgeBinding
import ge.bog.designsystem.components.changebadge.ChangeBadgeView
import ge.bog.designsystem.components.currencybadge.CurrencyBadgeView
import ge.bog.designsystem.components.layersandshadows.LayerView
import app.resources.AttrIds
import resources.ColorResources
import app.resources.DefaultValues
import app.tint.DecimalTextDelegate
import extensions.resolveColor
import app.tint.TextContentDelegate

class CurrencyCardView : LayerView {
	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	/**
	 * Attached to this view at once, so the delegates below can wrap its views when they are
	 * built.
	 */
	private val cardBinding = ChangeBadgeBinding.inflate(LayoutInflater.from(context), this, true)

	private val currencyNameDelegate = TextContentDelegate(cardBinding.title)
	var currencyName: CharSequence? by currencyNameDelegate
	/**
	 * Each rate has its own view: rate to the footer amount, buyRate to oldValue and sellRate to
	 * newValue, all with the same "0.0000" pattern.
	 */
	private val rateDelegate = DecimalTextDelegate(cardBinding.footer.amountText, "0.0000")
	var rate: Float by rateDelegate
	private val buyRateDelegate = DecimalTextDelegate(cardBinding.oldValue, "0.0000")
	var buyRate: Float by buyRateDelegate
	private val sellRateDelegate = DecimalTextDelegate(cardBinding.newValue, "0.0000")
	var sellRate: Float by sellRateDelegate

	init {
		setBackgroundColor(resolveColor(context, ColorResources.cardBackgroundColor))
		layerStyle = DefaultValues.defaultLayerStyle
	}

	/**
	 * Both branches set background and layerStyle together, so releasing a press restores exactly
	 * the init look.
	 */
	override fun drawableStateChanged() {
		super.drawableStateChanged()
		val pressedState = drawableState.contains(android.R.attr.state_pressed)
		if (pressedState) {
			setBackgroundResource(AttrIds.cardPressedBackground)
			layerStyle = DefaultValues.pressedLayerStyle
		} else {
			setBackgroundColor(resolveColor(context, ColorResources.cardBackgroundColor))
			layerStyle = DefaultValues.defaultLayerStyle
		}
	}

	/**
	 * Exposed so callers can set up the footer badge and change badge directly.
	 */
	val currencyBadge: CurrencyBadgeView
		get() = cardBinding.footer.currencyBadge
	val rateChangeBadge: ChangeBadgeView
		get() = cardBinding.changeBadge

	companion object
}
