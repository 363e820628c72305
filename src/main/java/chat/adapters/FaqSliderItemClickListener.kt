package chat.adapters

/**
 * Receives the clicked FAQ position within the adapter.
 */
interface FaqSliderItemClickListener {

    fun onFaqItemClick(position: Int)
}
