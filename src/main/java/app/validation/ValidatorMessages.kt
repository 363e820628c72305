package app.validation

/**
 * The same check as [validator], reporting [errorMessage] when it fails; a null message keeps the
 * validator's own.
 */
fun withMessage(validator: Validator, errorMessage: String?): Validator =
    if (errorMessage == null) validator else object : Validator {
        override fun validate(vararg inputs: String): Boolean = validator.validate(*inputs)

        override fun getMessage(): String = errorMessage

        override fun getMessageArgs(): Array<Any> = validator.getMessageArgs()
    }

@JvmName("withMessageInfix")
infix fun Validator.withMessage(errorMessage: String?): Validator = withMessage(this, errorMessage)
