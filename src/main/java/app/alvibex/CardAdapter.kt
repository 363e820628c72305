/*
 * Shows a paged list of cards and appends a loading row while more pages are expected. submitCards
 * keeps every page in the cards buffer and passes ListAdapter a freshly built list to diff.
 * getItemViewType and onCreateViewHolder choose between the card layout and a placeholder frame,
 * and onBindViewHolder sends each item to the matching bind method of CardViewHolder. Card clicks
 * go to the listener set through setOnCardClickListener. cardCount counts only real cards, so
 * callers can use it as the offset for the next page.
 */
package app.alvibex

import account.model.CardType as CardBrand
import account.model.DebitCard
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener
import app.common.ThemeController
import app.databinding2.CreditCardViewBinding
import app.ui.shimmer.FrameBinding
import cards.CardType
import ge.bog.designsystem.components.creditcard.CreditCardView
import payments.debitcards.usecases.GooglePayDebitCard

class CardAdapter :
    ListAdapter<CardAdapter.CardListItem, CardAdapter.CardViewHolder>(DiffCallbacks.itemCallback()),
    LoadMoreScrollListener.LoadMoreAdapter {
    /**
     * Holds the cards of every page received so far. ListAdapter's current list also holds the
     * loading row, so this buffer is the only source of the cards alone.
     */
    private val cards: ArrayList<CardListItem.CardItem> = ArrayList()
    private var hasMore = false

    private var cardClickListener: CardClickListener? = null

    sealed class CardListItem {
        data class CardItem(val card: GooglePayDebitCard) : CardListItem()
        object LoadingItem : CardListItem()
    }

    override val hasMoreItems: Boolean
        get() = hasMore

    /**
     * The when covers both subclasses of the sealed class, so it needs no else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CardListItem.CardItem -> VIEW_TYPE_CARD
            CardListItem.LoadingItem -> VIEW_TYPE_LOADING
        }
    }

    fun submitCards(
        list: List<GooglePayDebitCard>,
        clearPrevious: Boolean,
        hasMore: Boolean
    ) {
        this.hasMore = hasMore
        // A new list instance is built on every call because ListAdapter ignores a submitList call
        // that passes the list it already holds.
        val newList = ArrayList<CardListItem>()
        if (clearPrevious) {
            this.cards.clear()
        }
        // For example, a first page of 10 cards with hasMore true gives 11 items, the last one the
        // loading row. A next page of 5 with clearPrevious false and hasMore false gives 15 cards
        // and no loading row.
        val mapToCardItem = list.map { CardListItem.CardItem(it) }
        cards.addAll(mapToCardItem)
        newList.addAll(cards)

        if (hasMore) {
            newList.add(CardListItem.LoadingItem)
        }
        submitList(newList)
    }

    val cardCount: Int
        get() = cards.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is CardListItem.LoadingItem -> holder.bindLoading()
            is CardListItem.CardItem -> holder.bindCard(item.card)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return when (viewType) {
            VIEW_TYPE_CARD -> CardViewHolder(
                CreditCardViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_LOADING -> {
                CardViewHolder(FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> error("No Such View Type")
        }
    }

    fun setOnCardClickListener(cardItemClickListener: CardClickListener) {
        cardClickListener = cardItemClickListener
    }

    /**
     * The binding is typed as the base ViewBinding because one holder class serves both layouts.
     */
    inner class CardViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindCard(card: GooglePayDebitCard) {
            // This cast only holds for holders created for VIEW_TYPE_CARD, which onBindViewHolder
            // ensures by calling bindCard only for card items.
            val binding = (binding as CreditCardViewBinding)
            with(binding) {
                val cardDetails = CreditCardView.CreditCardModel(
                    id = card.debitCard.cardId.toString(),
                    nameAndSurname = card.debitCard.cardName.orEmpty(),
                    expireDate = card.debitCard.expDate.toString(),
                    cardType = mapCardType(card.debitCard.cardType),
                    cardIsSelected = card.isAddedToWallet,
                    cardIsFrozen = false,
                    contentColor = if (ThemeController.isNightMode(root.context)) {
                        CreditCardView.ContentColor.WHITE
                    } else {
                        CreditCardView.ContentColor.BLACK
                    },
                    cardProvider = card.debitCard.lastFourDigits.takeLast(4)
                )
                creditCard.setCreditCard((cardDetails))
                // The listener is read when the click happens, so one set after binding is still
                // used, and a null listener does nothing.
                creditCard.setOnClickListener { cardClickListener?.onCardClick(card.debitCard) }
                // This has to come after setOnClickListener, because setting a click listener
                // marks the view clickable again. Cards already added to the wallet end up not
                // clickable.
                creditCard.isClickable = card.isAddedToWallet.not()
            }
        }

        // The loading item shows a static placeholder, nothing to bind
        fun bindLoading() {
        }
    }

    /**
     * A null brand, or any brand other than the three listed, falls back to DIGITAL_CARD.
     */
    private fun mapCardType(cardBrand: CardBrand?): CardType {
        return when (cardBrand) {
            CardBrand.MC -> CardType.MASTER_CARD
            CardBrand.VISA -> CardType.VISA
            CardBrand.AMEX -> CardType.AMERICAN_EXPRESS
            else -> CardType.DIGITAL_CARD
        }
    }

    fun interface CardClickListener {
        fun onCardClick(card: DebitCard)
    }

    companion object {
        /**
         * These values tie getItemViewType to onCreateViewHolder, and both must use the same
         * constants.
         */
        private const val VIEW_TYPE_CARD = 0
        private const val VIEW_TYPE_LOADING = 1
    }
}
