package app.validation

/**
 * Checks one or more text inputs. The message (and the arguments it is formatted with) describes
 * what a failing input must satisfy; a validator that gives none reports an empty message.
 */
interface Validator {

    fun validate(vararg inputs: String): Boolean

    fun getMessage(): String = ""

    fun getMessageArgs(): Array<Any> = emptyArray()

    /**
     * Passes when every input is a number within [min, max] (either bound may be left open); an
     * input that is not a number fails.
     */
    class NumberRangeValidator(
        private val min: java.math.BigDecimal? = null,
        private val max: java.math.BigDecimal? = null,
    ) : Validator {
        override fun validate(vararg inputs: String): Boolean = inputs.all { input ->
            val number = input.trim().toBigDecimalOrNull() ?: return@all false
            (min == null || number >= min) && (max == null || number <= max)
        }
    }

    /** Passes when every input has a non-blank text. */
    object NotBlankValidator : Validator {
        override fun validate(vararg inputs: String): Boolean = inputs.all { it.isNotBlank() }
    }

    /** Passes when every input is an e-mail address. */
    object EmailValidator : Validator {
        override fun validate(vararg inputs: String): Boolean =
            inputs.all { android.util.Patterns.EMAIL_ADDRESS.matcher(it).matches() }
    }

    /** Passes when every input's length is within [min, max]; either bound may be left open. */
    class LengthRangeValidator(
        private val min: Int? = null,
        private val max: Int? = null,
    ) : Validator {
        override fun validate(vararg inputs: String): Boolean = inputs.all { input ->
            (min == null || input.length >= min) && (max == null || input.length <= max)
        }
    }

    /** Passes when every input is exactly [length] characters long. */
    class ExactLengthValidator(private val length: Int) : Validator {
        override fun validate(vararg inputs: String): Boolean = inputs.all { it.length == length }
    }

    /** Passes when every input as a whole matches the regex. */
    class RegexValidator(private val regex: Regex) : Validator {
        override fun validate(vararg inputs: String): Boolean = inputs.all { regex.matches(it) }
    }

    /** Passes when each character of every input matches the regex on its own. */
    class CharsRegexValidator(private val regex: Regex) : Validator {
        override fun validate(vararg inputs: String): Boolean =
            inputs.all { input -> input.all { regex.matches(it.toString()) } }
    }
}
