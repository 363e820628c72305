/*
 * Tap callback for FAQ cards; it is a fun interface, so a lambda works.
 */
package chat.adapters

fun interface FaqSliderItemClickListener {

    fun onFaqItemClick(position: Int)
}
