/*
 * Wraps another validator and passes validation and messages through to it, storing each result in
 * isValidated and passing it to onValidated after every validate call.
 */
package app.input

import app.validation.Validator

class ValidatingCallback(
    private val validator: Validator,
    private val onValidated: (passed: Boolean) -> Unit
) : Validator {

    var isValidated: Boolean = false
        private set

    override fun validate(vararg inputs: String): Boolean {
        return validator.validate(*inputs)
            .also {
                isValidated = it
                onValidated(it)
            }
    }

    override fun getMessage(): String = validator.getMessage()

    override fun getMessageArgs(): Array<Any> = validator.getMessageArgs()
}
