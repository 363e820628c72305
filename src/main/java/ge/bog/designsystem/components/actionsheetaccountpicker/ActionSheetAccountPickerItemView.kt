/*
 * A selectable card row for an account picker that inflates CardListBinding and writes balance,
 * title, background, illustration and selection state into it, skipping work when a value is
 * unchanged. Two lists share the row: a horizontal flexbox strip of currencies, shown only while
 * collapsed with more than one entry, and a pack list shown only while expanded. Setting
 * isExpanded swaps these lists and rotates the icon inside an accordion transition, and the toggle
 * listener is called when that transition ends. setExpandable and singleChoice together decide
 * whether the radio button or the checkbox appears.
 */
package ge.bog.designsystem.components.actionsheetaccountpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.resources.AccordionTransitionConfig
import app.resources.ImageResources
import app.tint.EndTransitionListener
import app.tint.ViewGroupProperty
import tint.hide
import tint.loadImage
import app.ui.ext.setVisible
import tint.show
import app.ui.binding5.CardListBinding
import actionsheet.ActionSheetAccountPackItem
import actionsheet.ActionSheetContent
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import money.Money
import parcel.ColorOption
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import statement.SelectableCardAdapter
import statement.StatementAdapter
import ui.OnPositionListener
import java.math.BigDecimal
import kotlin.properties.Delegates

class ActionSheetAccountPickerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reacts only to real changes. runWithTransition starts the delayed transition before
     * updateExpanded changes the views, so those changes are what gets animated; the listener then
     * hears the new value once the transition ends, or at once if no laid-out container exists.
     */
    var isExpanded: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            runWithTransition {
                toggleListener?.onToggle(newValue)
            }
            updateExpanded(newValue)
        }
    }
    private var toggleListener: OnToggleListener? = null
    private var favorite: Boolean = false
    private var itemSelected: Boolean = false
    private var expandable: Boolean = false
    private var expandableVisible: Boolean = false

    private val binding: CardListBinding = CardListBinding.inflate(LayoutInflater.from(context), this, true)

    private val currencyAdapter = StatementAdapter()
    private val packAdapter = SelectableCardAdapter().apply { setHasStableIds(true) }
    /**
     * One transition instance is reused for every expand and collapse.
     */
    private val transition = TransitionInflater.from(context)
        .inflateTransition(AccordionTransitionConfig.accordion)
        .apply {
            setInterpolator(AccelerateDecelerateInterpolator())
            setStartDelay(0L)
        }

    /**
     * Optional container to animate; when it is null, runWithTransition falls back to the parent
     * if that is a ViewGroup.
     */
    private var transitionView: ViewGroup? by ViewGroupProperty()

    var balance: Money = Money(BigDecimal.valueOf(0.0), "")
        set(value) {
            if (value == field) return

            // The balance goes into the title view, while the title property below fills the
            // subtitle view.
            binding.title.text = value.toString()
            field = value
        }
    var cardIllustrationSlot: ActionSheetContent = ActionSheetContent.Cards(emptyList())
        set(value) {
            if (value == field) return
            // Exactly one of the card stack and the image is left visible, depending on the
            // content type.
            when (value) {
                is ActionSheetContent.Cards -> {
                    binding.image.hide()
                    binding.stack.show()
                    binding.stack.setCards(value.cards)
                }

                is ActionSheetContent.Illustration -> {
                    binding.image.show()
                    binding.stack.hide()
                    binding.image.loadImage(value.image)
                }
            }
            field = value
        }
    var title: String = ""
        set(value) {
            if (value == field) return
            binding.subtitle.text = value
            field = value
        }
    var background: ColorOption = ColorOption.DefaultColor
        set(value) {
            if (value == field) return
            binding.root.background = ColorDrawable(value.getColor().getRawColor(context))
            field = value
        }
    /**
     * There is no equality guard here. The radio button shows only for single choice and the
     * checkbox only for multiple choice, and neither shows while the row is expandable.
     */
    var singleChoice: Boolean = true
        set(value) {
            binding.radioButton.setVisible(value && !expandable)
            binding.checkbox.setVisible(!value && !expandable)
            packAdapter.isSelectable = value
            field = value
        }

    init {
        // The background setter returns early for its default value, so the initial colour must be
        // applied here.
        binding.root.background = ColorDrawable(background.getColor().getRawColor(context))
        setupPack()
        setupCurrencies()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCurrencies() {
        binding.list.layoutManager = FlexboxLayoutManager(context).apply {
            this.flexWrap = FlexWrap.NOWRAP
            this.justifyContent = JustifyContent.FLEX_START
            this.flexDirection = FlexDirection.ROW
        }
        binding.list.adapter = currencyAdapter
        binding.list.itemAnimator = null

        // Touches on this view are handled by the item itself
        binding.divider.setOnTouchListener { _, event ->
            onTouchEvent(event)
        }
    }

    private fun setupPack() {
        binding.secondList.run {
            itemAnimator = null
            adapter = packAdapter
            isNestedScrollingEnabled = false
        }
    }

    private fun runWithTransition(onEnd: () -> Unit) {
        // If the container is missing or not yet laid out, onEnd runs immediately without
        // animation.
        val view = transitionView ?: parent as? ViewGroup
        if (view != null && ViewCompat.isLaidOut(view)) {
            // Running transitions are finished first so a rapid re-toggle starts from a settled
            // layout.
            TransitionManager.endTransitions(view)
            transition.addListener(EndTransitionListener(onEnd))
            TransitionManager.beginDelayedTransition(view, transition)
        } else {
            onEnd.invoke()
        }
    }

    private fun updateExpanded(value: Boolean) {
        setExpandableContainerVisible(value)
        // isExpanded already holds the new value here, so expanding rotates the icon to -180° and
        // collapsing returns it to 0°. Each rotation takes 150 ms after a 150 ms delay.
        binding.icon.animate()?.rotation(if (isExpanded) -180f else 0f)?.setDuration(150L)?.setStartDelay(150L)
            ?.start()
    }

    private fun setExpandableContainerVisible(value: Boolean) {
        // For example, a collapsed row with two currencies shows the strip, while a row with one
        // currency, or any expanded row, hides it.
        binding.list.setVisible(!value && currencyAdapter.currentList.size > 1)
        binding.secondList.setVisible(value)
        expandableVisible = value
    }

    fun setCurrencies(currencies: List<Money>) {
        currencyAdapter.submitList(currencies)

        // Visibility uses the list just passed in together with the expanded state, so an expanded
        // row keeps the strip hidden.
        binding.list.setVisible(currencies.size > 1 && !expandableVisible)
    }

    /**
     * An expandable row shows the expand icon instead of either selection control.
     */
    fun setExpandable(value: Boolean) {
        binding.icon.setVisible(value)
        binding.radioButton.setVisible(!value && singleChoice)
        binding.checkbox.setVisible(!value && !singleChoice)
        expandable = value
    }

    fun setFavorite(value: Boolean) {
        if (favorite == value) return
        binding.badge.setVisible(value)
        favorite = value
    }

    fun setItemSelected(value: Boolean) {
        if (itemSelected == value) return
        // Both controls are set so whichever one is visible reflects the selection.
        binding.checkbox.isChecked = value
        binding.radioButton.isChecked = value
        if (value) {
            // A selected row gets the highlight drawable, and deselecting resets the background to
            // transparent.
            binding.layout.setBackgroundResource(ImageResources.selectedItemBackground)
        } else {
            binding.layout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
        itemSelected = value
    }

    fun setOnToggleListener(listener: OnToggleListener?) {
        toggleListener = listener
    }

    fun setPack(pack: List<ActionSheetAccountPackItem>) {
        // Only a pack with at least two items makes the row expandable, so an empty or single-item
        // pack leaves the selection control visible.
        setExpandable(pack.size > 1)
        packAdapter.submitList(pack)
    }

    fun setPackItemClickListener(clickListener: OnPositionListener) {
        packAdapter.setClickListener(clickListener)
    }

    fun interface OnToggleListener {
        fun onToggle(isExpanded: Boolean)
    }

    companion object
}
