package faq.screen

/**
 * position is the adapter position of the row; expand is its requested new state.
 */
fun interface FaqItemClickListener {

  fun onItemToggled(position: Int, expand: Boolean)
}
