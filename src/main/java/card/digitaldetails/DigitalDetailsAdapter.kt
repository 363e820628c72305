/*
 * Shows one card's details as a fixed list of rows in a RecyclerView. Assigning item rebuilds the
 * row list through an observable delegate and redraws everything, and the order of the add calls
 * there is the display order. Each row's enum ordinal is its view type. onCreateViewHolder picks a
 * layout per ordinal, and onBindViewHolder casts the holder's binding back to that same layout
 * class. Tapping the card number row passes the number to the registered CardNumberListener, and
 * any null field is shown as a dash.
 */
package card.digitaldetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding2.ListItemImageTwoLineTextBinding
import app.databinding2.ListItemTwoLineBinding
import app.databinding2.TwoLineTextItemBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import com.bumptech.glide.Glide
import resources.AccountDetailsStrings
import resources.ColorResources
import resources.DrawableResources

class DigitalDetailsAdapter : RecyclerView.Adapter<DigitalDetailsAdapter.ViewHolder>() {

    companion object {
        /**
         * Text shown for any field whose value is null, so a missing cvv displays as "-".
         */
        private const val EMPTY_VALUE = "-"
    }

    /**
     * Row kinds whose ordinals serve as view type ids in both getItemViewType and
     * onCreateViewHolder.
     */
    enum class RowType {
        CARD_NUMBER_FULL,
        CARD_TYPE,
        CARD_OWNER,
        CARD_EXPIRE_DATE,
        CARD_CVC,
    }

    /**
     * The binding is kept untyped, so callers must cast it to the class that onCreateViewHolder
     * inflated for the row's view type.
     */
    class ViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): ViewBinding {
            return binding
        }
    }

    /**
     * Delegate backing item, so the row list is always derived from the value just assigned rather
     * than set separately.
     */
    private class ItemProperty(
        value: DigitalDetailsItem?,
        private val adapter: DigitalDetailsAdapter
    ) : ObservableProperty<DigitalDetailsItem?>(value) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: DigitalDetailsItem?,
            newValue: DigitalDetailsItem?
        ) {
            // This uses data class equality, so assigning an equal item, even a different
            // instance, skips the rebuild and the full refresh.
            if (oldValue != newValue) {
                adapter.items.run {
                    clear()

                    // A null item leaves the list empty, so getItemCount is 0 and requireItem is
                    // never reached during binding.
                    if (newValue != null) {
                        add(RowType.CARD_TYPE)
                        add(RowType.CARD_OWNER)
                        add(RowType.CARD_NUMBER_FULL)
                        add(RowType.CARD_EXPIRE_DATE)
                        add(RowType.CARD_CVC)
                    }
                }
                // A whole-list refresh is used because the row count may go from zero to five or
                // any row's content may change.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Displayed rows in order: empty while item is null, otherwise exactly the five row types.
     */
    private val items = mutableListOf<RowType>()
    private var listener: CardNumberListener? = null
    var item: DigitalDetailsItem? by ItemProperty(null, this)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // CARD_TYPE and CARD_NUMBER_FULL use the layout with an image, and expire date and CVC use
        // the plain two-line layout. CARD_OWNER falls to else, and the casts in onBindViewHolder
        // depend on this mapping.
        return when (viewType) {
            RowType.CARD_TYPE.ordinal,
            RowType.CARD_NUMBER_FULL.ordinal,
            -> ViewHolder(
                ListItemImageTwoLineTextBinding.inflate(layoutInflater, parent, false)
            )

            RowType.CARD_EXPIRE_DATE.ordinal,
            RowType.CARD_CVC.ordinal,
            -> ViewHolder(
                ListItemTwoLineBinding.inflate(layoutInflater, parent, false)
            )

            else -> ViewHolder(
                TwoLineTextItemBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    /**
     * Throws IllegalArgumentException when item is null. It is only read while binding rows, and
     * rows exist only for a non-null item.
     */
    private val requireItem: DigitalDetailsItem
        get() = requireNotNull(item)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (items[position]) {
            RowType.CARD_TYPE -> with(holder.getBinding() as ListItemImageTwoLineTextBinding) {
                textItem.run {
                    setTitle(context.getString(AccountDetailsStrings.cardTypeTitle))
                    setText(requireItem.typeName ?: EMPTY_VALUE)
                }

                // Clears any tint so the loaded card image keeps its own colors.
                image.imageTintList = null
                // Shows the placeholder drawable until Glide has loaded cardImage into the view.
                Glide.with(image)
                    .load(requireItem.cardImage)
                    .placeholder(DrawableResources.cardPlaceholder)
                    .into(image)
            }

            RowType.CARD_OWNER -> with(holder.getBinding() as TwoLineTextItemBinding) {
                textItem.run {
                    setTitle(context.getString(AccountDetailsStrings.cardOwnerTitle))
                    setText(requireItem.nameOnCard ?: EMPTY_VALUE)
                }
            }

            RowType.CARD_EXPIRE_DATE -> with(holder.getBinding() as ListItemTwoLineBinding) {
                textItem.run {
                    setTitle(context.getString(AccountDetailsStrings.expireDateTitle))
                    setText(requireItem.expDate ?: EMPTY_VALUE)
                }
            }

            RowType.CARD_NUMBER_FULL -> with(holder.getBinding() as ListItemImageTwoLineTextBinding) {
                val cardNumber = requireItem.cardNumber
                textItem.run {
                    setTitle(context.getString(AccountDetailsStrings.cardNumberTitle))
                    setText(cardNumber ?: EMPTY_VALUE)
                }

                // Holders are reused, so both branches set the image and click state explicitly.
                // With a number, the row shows a tinted copy icon and taps forward the number.
                // Without one, the icon and handler are cleared so a handler from an earlier bind
                // cannot fire.
                if (cardNumber != null) {
                    image.imageTintList = ContextCompat.getColorStateList(root.context, ColorResources.iconTint)
                    image.setImageResource(DrawableResources.copyIcon)
                    root.setOnClickListener { onCopyCardNumber(cardNumber) }
                } else {
                    image.setImageDrawable(null)
                    root.setOnClickListener(null)
                    root.isClickable = false
                }
            }

            RowType.CARD_CVC -> with(holder.getBinding() as ListItemTwoLineBinding) {
                textItem.run {
                    setTitle(context.getString(AccountDetailsStrings.cvcTitle))
                    setText(requireItem.cvv ?: EMPTY_VALUE)
                }
            }
        }
    }

    fun setListener(listener: CardNumberListener?) {
        this.listener = listener
    }

    /**
     * Does nothing when no listener has been set.
     */
    private fun onCopyCardNumber(cardNumber: String) {
        listener?.onCardNumberSelected(cardNumber)
    }

}
