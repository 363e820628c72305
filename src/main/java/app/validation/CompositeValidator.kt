package app.validation

/**
 * Passes when all of its validators pass, checked in the order they were added; its message is
 * the message of the first validator that failed the last check.
 */
class CompositeValidator(validators: List<Validator> = emptyList()) : Validator {

    private val validators = validators.toMutableList()
    private var failed: Validator? = null

    fun add(validator: Validator) {
        validators.add(validator)
    }

    operator fun plusAssign(validator: Validator) = add(validator)

    /** True while no validator has been added. */
    fun isEmpty(): Boolean = validators.isEmpty()

    override fun validate(vararg inputs: String): Boolean {
        failed = validators.firstOrNull { !it.validate(*inputs) }
        return failed == null
    }

    override fun getMessage(): String = failed?.getMessage().orEmpty()

    override fun getMessageArgs(): Array<Any> = failed?.getMessageArgs() ?: emptyArray()
}
