/*
 * Declares the final step that turns a built format into its string.
 */
package ge.bog.shared

interface FormattedText {

    fun render(): String

}
