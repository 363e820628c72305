package app.common

import app.validation.Validator

/**
 * Validator that applies [delegate] only when no input is blank.
 *
 *
 * @param delegate Delegate [Validator] to apply when all inputs are non-blank.
 */
internal class NonBlankInputValidator(private val delegate: Validator) : Validator by delegate {

    /**
     * @inheritDoc
     *
     * Input is valid if:
     *  - Any input is blank, or
     *  - [delegate] validation returns true
     */
    override fun validate(vararg inputs: String): Boolean {
        // Blank input counts as valid here and the delegate is not asked, so an empty field passes
        // and can be checked separately.
        return inputs.any { it.isBlank() } || delegate.validate(*inputs)
    }
}
