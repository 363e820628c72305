package app.common

import app.validation.Validator

/**
 * Non-blank input validator.
 *
 */
fun Validator.asNonBlank(): Validator = NonBlankInputValidator(this)
