/*
 * Two chip modes, each tied to a fixed index, 0 or 1.
 */
package app.validation2

enum class ChipMode(val index: Int) {
    PARTIALLY(0),
    FULLY(1),
}
