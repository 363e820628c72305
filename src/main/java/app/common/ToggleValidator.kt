package app.common

import app.validation.Validator

/**
 * A simple toggle that has to be checked to be valid input.
 *
 */
class ToggleValidator(private var isChecked: Boolean) : Validator {
    /**
     * @inheritDoc
     */
    override fun validate(vararg inputs: String): Boolean {
        // Inputs are ignored; the result depends only on the last value given to setChecked.
        return isChecked
    }

    /**
     * Toggles checked state.
     *
     *
     * @param checked New checked state.
     */
    fun setChecked(checked: Boolean) {
        this.isChecked = checked
    }
}
