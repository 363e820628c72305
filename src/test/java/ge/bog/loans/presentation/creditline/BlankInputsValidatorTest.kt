package ge.bog.loans.presentation.creditline

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** The credit-line draw-down amount: blank input is left alone, a typed amount must lie in the allowed range. */
class BlankInputsValidatorTest {

    private val validator = BlankInputsValidator(BigDecimal("100"), BigDecimal("5000"))

    @Test
    fun blankInputPassesUntilSomethingIsTyped() {
        assertTrue(validator.validate(""))
        assertTrue(validator.validate("250", " "))
    }

    @Test
    fun typedAmountMustBeANumberWithinTheLimits() {
        assertTrue(validator.validate("100"))
        assertTrue(validator.validate("5000.00"))
        assertFalse(validator.validate("99.99"))
        assertFalse(validator.validate("5000.01"))
        assertFalse(validator.validate("12a"))
    }
}
