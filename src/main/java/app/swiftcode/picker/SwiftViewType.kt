/*
 * Distinguishes the recipient and intermediate slots a SWIFT code selection can target.
 */
package app.swiftcode.picker

enum class SwiftViewType {
    RECIPIENT,
    INTERMEDIATE
}
