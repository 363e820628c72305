package app.common

import app.validation.Validator

// Blank input always passes; anything else is checked by the delegate.
class BlankTolerantValidator(
  private val delegate: Validator
) : Validator {

  /**
   * Messages come from the delegate, so errors read the same as the wrapped validator's.
   */
  override fun getMessage(): String = delegate.getMessage()
  override fun getMessageArgs(): Array<Any> = delegate.getMessageArgs()

  override fun validate(vararg inputs: String): Boolean {
    // An empty inputs array also counts as all blank and passes.
    val allBlank = inputs.all { it.isBlank() }
    return if (allBlank) true else delegate.validate(*inputs)
  }
}
