package app.validation

/**
 * Checks one or more text inputs. The message (and the arguments it is formatted with) describes
 * what a failing input must satisfy; a validator that gives none reports an empty message.
 */
interface Validator {

    fun validate(vararg inputs: String): Boolean

    fun getMessage(): String = ""

    fun getMessageArgs(): Array<Any> = emptyArray()
}
