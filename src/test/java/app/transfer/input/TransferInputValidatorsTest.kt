package app.transfer.input

import app.account2.PaymentField
import app.common.MatcherType
import app.common.Tuple3
import app.transfers.model.InputValidations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/**
 * The field rules a transfer form checks its inputs with, built from the server's input validations
 * (the transfer between own accounts and the other transfer forms): length first, then the pattern, then required.
 */
class TransferInputValidatorsTest {

    private val rules = InputValidations(
        additionalInfoMaxLength = BigDecimal(10), additionalInfoRegex = "[A-Za-z ]",
        commentMaxLength = null, commentRegex = null,
        recipientAddressRegex = null, recipientAddressMaxLength = null,
        recipientCityMaxLength = null, recipientCityRegex = null, recipientMaxTotalLength = null,
        recipientNameRegex = null, recipientNameMaxLength = null,
        recipientAccountRegex = "GE\\d{2}[A-Z]{2}\\d{16}"
    )
    private val messages = Tuple3<String?, String?, String?>("too long", "bad characters", "required")

    @Test
    fun additionalInfoIsCheckedForLengthCharactersAndPresence() {
        val validator = TransferInputViewModelImpl.buildValidators(
            rules, messages, PaymentField.ADDITIONAL_INFO, MatcherType.BY_CHARACTER, required = true
        )

        assertTrue(validator.validate("Rent May"))
        assertFalse(validator.validate("Rent for May"))
        assertEquals("too long", validator.getMessage())
        assertFalse(validator.validate("Rent #5"))
        assertEquals("bad characters", validator.getMessage())
        assertFalse(validator.validate("  "))
        assertEquals("required", validator.getMessage())
    }

    @Test
    fun accountNumberMustMatchAsAWholeAndUnlistedRulesAddNothing() {
        val account = TransferInputViewModelImpl.buildValidators(
            rules, messages, PaymentField.RECIPIENT_ACCOUNT, MatcherType.BY_TEXT
        )
        assertTrue(account.validate("GE00LB0000000000000102"))
        assertFalse(account.validate("GE00LB00"))

        // No rules loaded yet and the field is optional: anything passes.
        val name = TransferInputViewModelImpl.buildValidators(null, messages, PaymentField.RECIPIENT_NAME)
        assertTrue(name.validate(""))
    }
}
