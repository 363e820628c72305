package ge.bog.loans.presentation.creditline

import app.validation.Validator
import java.math.BigDecimal

/**
 * Treats the inputs as valid when any of them is blank, otherwise returns the result of the specified validator
 */
internal class BlankInputsValidator(
    private val min: BigDecimal = BigDecimal.valueOf(Long.MIN_VALUE),
    private val max: BigDecimal = BigDecimal.valueOf(Long.MAX_VALUE),
    private val delegate: Validator = Validator.NumberRangeValidator(min, max),
) : Validator by delegate {

    /**
     * A single blank input makes the whole set valid, so the delegate only ever sees fully filled
     * inputs.
     */
    override fun validate(vararg inputs: String): Boolean =
        if (inputs.none(String::isBlank)) delegate.validate(*inputs) else true
}
