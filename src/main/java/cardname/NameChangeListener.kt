/*
 * Callback that receives a card's new name once it has been saved.
 */
package cardname

interface NameChangeListener {
    fun onNameChanged(name: String)
}
