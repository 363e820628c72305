/*
 * Three quick-filter chips, each carrying a fixed integer index.
 */
package ge.bog.offers.presentation.list

enum class OfferChipType(val index: Int) {
    FINISH_SOON_CHIP(0),
    POPULAR_CHIP(1),
    NEW_ADDITION_CHIP(2)
}
