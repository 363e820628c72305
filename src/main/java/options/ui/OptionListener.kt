/*
 * Receives the OptionType that a user taps in the options list.
 */
package options.ui

interface OptionListener {
    fun onOptionSelected(optionType: OptionType)
}
