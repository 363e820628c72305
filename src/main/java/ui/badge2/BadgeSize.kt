/*
 * Defines two badge sizes, each with an integer: Big is 1, Small is 0.
 */
package ui.badge2

internal enum class BadgeSize(val size: Int) {
    Big(1),
    Small(0),
}
